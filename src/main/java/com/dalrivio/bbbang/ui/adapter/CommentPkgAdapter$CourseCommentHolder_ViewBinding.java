/*
 * Connects each view field of a comment row holder to its widget in an inflated row layout, and
 * later clears those fields. The constructor looks up every id under the source view and assigns
 * the result to the matching holder field. `unbind` then nulls the same fields and the stored
 * target, so the holder no longer refers to any view. Binding happens first, and each binding can
 * be unbound only once.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;
import com.dalrivio.bbbang.view.SubListView;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * Implements `Unbinder`, so whoever creates this object can later call `unbind` to release the
 * holder's view references.
 */
public class CommentPkgAdapter$CourseCommentHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so `unbind` can reach the holder; `unbind` sets it to null, which also marks this
     * binding as spent.
     */
    private CommentPkgAdapter.CourseCommentHolder target;

    public CommentPkgAdapter$CourseCommentHolder_ViewBinding(CommentPkgAdapter.CourseCommentHolder target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws if the id is not found under the source or the view
        // cannot be cast to the given class. The quoted string names the field in that error
        // message.
        target.pRelative = Utils.findRequiredViewAsType(source, R.id.percent_comment, "field 'pRelative'", PercentRelativeLayout.class);
        // Uses the untyped lookup because the field is a plain `View`, so no cast check is needed.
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
        CommentPkgAdapter.CourseCommentHolder target = this.target;
        // A second call finds the target already null and throws, instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list mirrors the constructor's assignments, so any field bound there must also be
        // nulled here.
        target.pRelative = null;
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
