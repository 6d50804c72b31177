/*
 * Binds the single view bottom_view_vip into a HomeVipFragment field and clears it again on
 * unbind, which throws if called twice.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class HomeVipFragment_ViewBinding implements Unbinder {

  private HomeVipFragment target;

  public HomeVipFragment_ViewBinding(HomeVipFragment target, View source) {
    this.target = target;

    target.bottomViewVip = Utils.findRequiredView(source, R.id.bottom_view_vip, "field 'bottomViewVip'");
  }

  @Override
  public void unbind() {
    HomeVipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomViewVip = null;
  }
}
