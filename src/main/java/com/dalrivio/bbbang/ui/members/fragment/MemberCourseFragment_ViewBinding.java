/*
 * Wires MemberCourseFragment's @BindView fields. The constructor looks up four views by id in
 * source and casts each one to the field's type; Utils.findRequiredViewAsType fails if a view is
 * missing or of another type. unbind clears those fields and drops the fragment, and a second call
 * throws IllegalStateException. The ids and types here must match the annotations and fields in
 * MemberCourseFragment.
 */
package com.dalrivio.bbbang.ui.members.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberCourseFragment_ViewBinding implements Unbinder {
  private MemberCourseFragment target;

  @UiThread
  public MemberCourseFragment_ViewBinding(MemberCourseFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing.
    target.itemMemberRv = Utils.findRequiredViewAsType(source, R.id.item_member_rv, "field 'itemMemberRv'", RecyclerView.class);
    target.itemCourseTitle = Utils.findRequiredViewAsType(source, R.id.item_course_title, "field 'itemCourseTitle'", RecyclerView.class);
    target.loveShareSmart = Utils.findRequiredViewAsType(source, R.id.love_share_smart, "field 'loveShareSmart'", SmartRefreshLayout.class);
    // love_share_empty_line is bound as a LinearLayout, so the layout must have that id on a
    // LinearLayout.
    target.loveShareEmpty = Utils.findRequiredViewAsType(source, R.id.love_share_empty_line, "field 'loveShareEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCourseFragment target = this.target;
    // target is set to null on the first unbind, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMemberRv = null;
    target.itemCourseTitle = null;
    target.loveShareSmart = null;
    target.loveShareEmpty = null;
  }
}
