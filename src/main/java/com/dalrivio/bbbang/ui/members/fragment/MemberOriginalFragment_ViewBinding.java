/*
 * Fills MemberOriginalFragment's three bound view fields by id from the inflated layout and sets
 * them back to null on unbind. findRequiredViewAsType throws if an id is missing or the view is of
 * another type.
 */
package com.dalrivio.bbbang.ui.members.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberOriginalFragment_ViewBinding implements Unbinder {
  private MemberOriginalFragment target;

  public MemberOriginalFragment_ViewBinding(MemberOriginalFragment target, View source) {
    this.target = target;

    target.itemMemberRv = Utils.findRequiredViewAsType(source, R.id.item_member_rv, "field 'itemMemberRv'", RecyclerView.class);
    target.loveShareSmart = Utils.findRequiredViewAsType(source, R.id.love_share_smart, "field 'loveShareSmart'", SmartRefreshLayout.class);
    target.loveShareEmpty = Utils.findRequiredViewAsType(source, R.id.love_share_empty, "field 'loveShareEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberOriginalFragment target = this.target;
    // Unbind works only once: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMemberRv = null;
    target.loveShareSmart = null;
    target.loveShareEmpty = null;
  }
}
