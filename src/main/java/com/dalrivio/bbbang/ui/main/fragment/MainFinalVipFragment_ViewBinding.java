/*
 * Wires a MainFinalVipFragment to its inflated layout. The constructor looks up ten views in
 * source, stores each in a field of the target, and routes clicks on four of them (share image,
 * open text, renew text, search image) to the target's onClick. Those four views are also kept in
 * this object's own fields so unbind can detach their listeners later. Binding needs the layout to
 * exist already, and unbind may run only once. After it, every bound field on the fragment is
 * null.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainFinalVipFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MainFinalVipFragment target;

  private View view7f0a03db;

  private View view7f0a03ce;

  private View view7f0a03d0;

  private View view7f0a03d1;

  public MainFinalVipFragment_ViewBinding(final MainFinalVipFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and castView throws
    // when the view has another type, so a layout that does not match fails here instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.final_vip_share_img, "field 'finalVipShareImg' and method 'onClick'");
    target.finalVipShareImg = Utils.castView(view, R.id.final_vip_share_img, "field 'finalVipShareImg'", ImageView.class);
    view7f0a03db = view;
    // All four listeners forward to the same target.onClick and pass the clicked view, so that
    // method has to tell the sources apart by it. The debouncing base class drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.final_vip_open_tv, "field 'finalVipOpenTv' and method 'onClick'");
    target.finalVipOpenTv = Utils.castView(view, R.id.final_vip_open_tv, "field 'finalVipOpenTv'", TextView.class);
    view7f0a03ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and typed, not kept here, since there is
    // nothing to detach from them.
    target.finalVipRecyc = Utils.findRequiredViewAsType(source, R.id.final_vip_recyc, "field 'finalVipRecyc'", RecyclerView.class);
    target.finalVipSmart = Utils.findRequiredViewAsType(source, R.id.final_vip_smart, "field 'finalVipSmart'", SmartRefreshLayout.class);
    target.finalVipName = Utils.findRequiredViewAsType(source, R.id.final_vip_name, "field 'finalVipName'", TextView.class);
    target.finalVipTime = Utils.findRequiredViewAsType(source, R.id.final_vip_time, "field 'finalVipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.final_vip_renew, "field 'finalVipRenew' and method 'onClick'");
    target.finalVipRenew = Utils.castView(view, R.id.final_vip_renew, "field 'finalVipRenew'", TextView.class);
    view7f0a03d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.finalVipInfoLine = Utils.findRequiredViewAsType(source, R.id.final_vip_info_line, "field 'finalVipInfoLine'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.final_vip_search, "field 'finalVipSearch' and method 'onClick'");
    target.finalVipSearch = Utils.castView(view, R.id.final_vip_search, "field 'finalVipSearch'", ImageView.class);
    view7f0a03d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.finalVipAvatar = Utils.findRequiredViewAsType(source, R.id.final_vip_avatar, "field 'finalVipAvatar'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MainFinalVipFragment target = this.target;
    // Clearing target before the field resets makes any later unbind fail fast with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finalVipShareImg = null;
    target.finalVipOpenTv = null;
    target.finalVipRecyc = null;
    target.finalVipSmart = null;
    target.finalVipName = null;
    target.finalVipTime = null;
    target.finalVipRenew = null;
    target.finalVipInfoLine = null;
    target.finalVipSearch = null;
    target.finalVipAvatar = null;

    // Removing each listener drops the anonymous class holding the fragment, so the views no
    // longer keep it reachable.
    view7f0a03db.setOnClickListener(null);
    view7f0a03db = null;
    view7f0a03ce.setOnClickListener(null);
    view7f0a03ce = null;
    view7f0a03d0.setOnClickListener(null);
    view7f0a03d0 = null;
    view7f0a03d1.setOnClickListener(null);
    view7f0a03d1 = null;
  }
}
