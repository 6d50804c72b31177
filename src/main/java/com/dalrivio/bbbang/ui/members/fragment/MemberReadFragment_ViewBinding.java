/*
 * Binds MemberReadFragment's views by id and routes clicks on its two tab TextViews to the
 * fragment's onClick through debouncing listeners. Those two views are kept in fields so that
 * unbind can detach their listeners. Each required lookup throws if a view is missing or has the
 * wrong type. unbind nulls every bound field and can run only once.
 */
package com.dalrivio.bbbang.ui.members.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberReadFragment_ViewBinding implements Unbinder {
  private MemberReadFragment target;

  /**
   * Holds the 已学 tab view (item_members_yixue) so its listener can be removed in unbind; the field
   * below holds the 未学 tab view.
   */
  private View view7f0a05bb;

  private View view7f0a05ba;

  public MemberReadFragment_ViewBinding(final MemberReadFragment target, View source) {
    this.target = target;

    target.itemMembersReadtit = Utils.findRequiredViewAsType(source, R.id.item_members_readtit, "field 'itemMembersReadtit'", LinearLayout.class);
    target.itemRaedRv = Utils.findRequiredViewAsType(source, R.id.item_raed_rv, "field 'itemRaedRv'", RecyclerView.class);
    View view;
    // The view is looked up first and cast separately because the same object serves as the field
    // and as the host of the click listener.
    view = Utils.findRequiredView(source, R.id.item_members_yixue, "field 'itemMembersYixue' and method 'onClick'");
    target.itemMembersYixue = Utils.castView(view, R.id.item_members_yixue, "field 'itemMembersYixue'", TextView.class);
    view7f0a05bb = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current click has
    // been handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_members_weixue, "field 'itemMembersWeixue' and method 'onClick'");
    target.itemMembersWeixue = Utils.castView(view, R.id.item_members_weixue, "field 'itemMembersWeixue'", TextView.class);
    view7f0a05ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout and empty image have no click handling, so they are bound with a single
    // typed lookup.
    target.itemRaedFresh = Utils.findRequiredViewAsType(source, R.id.item_raed_fresh, "field 'itemRaedFresh'", SmartRefreshLayout.class);
    target.itemRaedEmpty = Utils.findRequiredViewAsType(source, R.id.item_raed_empty, "field 'itemRaedEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberReadFragment target = this.target;
    // A second unbind throws because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMembersReadtit = null;
    target.itemRaedRv = null;
    target.itemMembersYixue = null;
    target.itemMembersWeixue = null;
    target.itemRaedFresh = null;
    target.itemRaedEmpty = null;

    // The listeners are cleared through the saved view references, because the target's fields
    // have already been set to null.
    view7f0a05bb.setOnClickListener(null);
    view7f0a05bb = null;
    view7f0a05ba.setOnClickListener(null);
    view7f0a05ba = null;
  }
}
