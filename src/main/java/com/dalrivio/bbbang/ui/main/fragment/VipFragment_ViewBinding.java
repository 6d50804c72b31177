/*
 * Binds VipFragment's single bottomViewVip field to the bottom_view_vip view and nulls it on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class VipFragment_ViewBinding implements Unbinder {
  private VipFragment target;

  public VipFragment_ViewBinding(VipFragment target, View source) {
    this.target = target;

    target.bottomViewVip = Utils.findRequiredView(source, R.id.bottom_view_vip, "field 'bottomViewVip'");
  }

  @Override
  public void unbind() {
    VipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomViewVip = null;
  }
}
