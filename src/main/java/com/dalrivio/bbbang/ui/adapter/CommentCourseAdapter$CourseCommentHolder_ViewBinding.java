/*
 * Binds the views of a CourseCommentHolder from one inflated comment row, and later releases them.
 * The constructor finds each view by its id inside the source view and stores it in the matching
 * holder field. If an id is missing, or the view is not of the expected class, the lookup fails
 * and the quoted field name goes into the error message. unbind clears every field and the stored
 * holder, so it can succeed only once.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;
import com.dalrivio.bbbang.view.SubListView;

public class CommentCourseAdapter$CourseCommentHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private CommentCourseAdapter.CourseCommentHolder target;

  @UiThread
  public CommentCourseAdapter$CourseCommentHolder_ViewBinding(CommentCourseAdapter.CourseCommentHolder target,
      View source) {
    this.target = target;

    // viewLine is looked up as a plain View, so only its presence is checked. The other lookups
    // also check that the view is an instance of the given class.
    target.viewLine = Utils.findRequiredView(source, R.id.view_course_comment_line, "field 'viewLine'");
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_course_comment_head, "field 'rivHead'", CircleImageView.class);
    target.ivIsvip = Utils.findRequiredViewAsType(source, R.id.iv_isvip, "field 'ivIsvip'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_course_comment_nickname, "field 'tvNickname'", TextView.class);
    target.tvMembernum = Utils.findRequiredViewAsType(source, R.id.tv_course_comment_membernum, "field 'tvMembernum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_course_comment_content, "field 'tvContent'", TextView.class);
    target.subgrid = Utils.findRequiredViewAsType(source, R.id.subgrid_course_comment, "field 'subgrid'", RecyclerView.class);
    target.tvDelte = Utils.findRequiredViewAsType(source, R.id.tv_course_comment_delete, "field 'tvDelte'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_course_comment_time, "field 'tvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_course_comment_comment, "field 'tvComment'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_course_comment_praise, "field 'tvPraise'", TextView.class);
    target.ivUptop = Utils.findRequiredViewAsType(source, R.id.iv_course_comment_uptop, "field 'ivUptop'", ImageView.class);
    target.ivOnePicture = Utils.findRequiredViewAsType(source, R.id.iv_course_comment_onepicture, "field 'ivOnePicture'", ImageView.class);
    target.sublist = Utils.findRequiredViewAsType(source, R.id.sublist_course_comment, "field 'sublist'", SubListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentCourseAdapter.CourseCommentHolder target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views once the binding is
    // released.
    target.viewLine = null;
    target.rivHead = null;
    target.ivIsvip = null;
    target.tvNickname = null;
    target.tvMembernum = null;
    target.tvContent = null;
    target.subgrid = null;
    target.tvDelte = null;
    target.tvTime = null;
    target.tvComment = null;
    target.tvPraise = null;
    target.ivUptop = null;
    target.ivOnePicture = null;
    target.sublist = null;
  }
}
