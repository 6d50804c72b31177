/*
 * Wires MemberFragment's @BindView fields. The constructor finds four views by id in source and
 * casts each one to its field's type; a missing view or a view of another type fails the lookup.
 * unbind nulls the fields and drops the fragment, and calling it again throws
 * IllegalStateException. The ids and types here must stay in step with MemberFragment's
 * annotations and fields.
 */
package com.dalrivio.bbbang.ui.members.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  @UiThread
  public MemberFragment_ViewBinding(MemberFragment target, View source) {
    this.target = target;

    target.itemMemberRv = Utils.findRequiredViewAsType(source, R.id.item_member_rv, "field 'itemMemberRv'", RecyclerView.class);
    target.itemCourseTitle = Utils.findRequiredViewAsType(source, R.id.item_course_title, "field 'itemCourseTitle'", RecyclerView.class);
    target.loveShareSmart = Utils.findRequiredViewAsType(source, R.id.love_share_smart, "field 'loveShareSmart'", SmartRefreshLayout.class);
    // love_share_empty is bound as an ImageView, so the layout must have an ImageView with that
    // id.
    target.loveShareEmpty = Utils.findRequiredViewAsType(source, R.id.love_share_empty, "field 'loveShareEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberFragment target = this.target;
    // target is cleared on the first unbind, so a second unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMemberRv = null;
    target.itemCourseTitle = null;
    target.loveShareSmart = null;
    target.loveShareEmpty = null;
  }
}
