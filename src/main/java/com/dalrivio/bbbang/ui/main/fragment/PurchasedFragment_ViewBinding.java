/*
 * Binds PurchasedFragment's five view fields by id from a source view and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which fails when a view is missing or
 * has the wrong type. unbind nulls those fields and may run only once.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchasedFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also serves as the "still bound" flag.
   */
  private PurchasedFragment target;

  public PurchasedFragment_ViewBinding(PurchasedFragment target, View source) {
    this.target = target;

    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_purchased_login, "field 'tvLogin'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_purchased, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llPurchased = Utils.findRequiredViewAsType(source, R.id.ll_purchased_login, "field 'llPurchased'", LinearLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_default_null, "field 'tvNull'", TextView.class);
    target.recycleRefreshDefault = Utils.findRequiredViewAsType(source, R.id.recycle_refresh_default, "field 'recycleRefreshDefault'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchasedFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;
    target.refreshLayout = null;
    target.llPurchased = null;
    target.tvNull = null;
    target.recycleRefreshDefault = null;
  }
}
