/*
 * Fills the fragment's view fields from the inflated layout and connects the join-group view's
 * click to onViewClicked; unbind undoes both. The constructor must run before the fragment touches
 * any bound field, and each lookup fails with an exception if its id is missing or has the wrong
 * type.
 */
package com.dalrivio.bbbang.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;
import com.dalrivio.bbbang.view.CustomWebView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CourseInfoFragment_ViewBinding implements Unbinder {
  private CourseInfoFragment target;

  /**
   * Keeps the clickable view so unbind can remove its listener.
   */
  private View view2131366098;

  public CourseInfoFragment_ViewBinding(final CourseInfoFragment target, View source) {
    this.target = target;

    View view;
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvRen = Utils.findRequiredViewAsType(source, R.id.video_duoshaoren, "field 'tvRen'", TextView.class);
    target.mVideoCourseTitle = Utils.findRequiredViewAsType(source, R.id.video_course_title, "field 'mVideoCourseTitle'", TextView.class);
    target.imgTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.img_teacher_avatar, "field 'imgTeacherAvatar'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherDesc = Utils.findRequiredViewAsType(source, R.id.tv_teacher_desc, "field 'tvTeacherDesc'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CustomWebView.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tfl_label, "field 'mTagLayout'", TagFlowLayout.class);
    target.yuyueCourseTv = Utils.findRequiredViewAsType(source, R.id.yuyue_course_tv, "field 'yuyueCourseTv'", TextView.class);
    // A single lookup supplies both the field and the click source, so its error message names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_train_joingroup, "field 'tvTrainJoingroup' and method 'onViewClicked'");
    target.tvTrainJoingroup = Utils.castView(view, R.id.tv_train_joingroup, "field 'tvTrainJoingroup'", TextView.class);
    view2131366098 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseInfoFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.tvRen = null;
    target.mVideoCourseTitle = null;
    target.imgTeacherAvatar = null;
    target.tvTeacherName = null;
    target.tvTeacherDesc = null;
    target.webView = null;
    target.mTagLayout = null;
    target.yuyueCourseTv = null;
    target.tvTrainJoingroup = null;

    // Removing the listener breaks the view's reference to the fragment through the listener.
    view2131366098.setOnClickListener(null);
    view2131366098 = null;
  }
}
