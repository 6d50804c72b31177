/*
 * Binds VipTestActivity's grid, refresh layout and image fields to views looked up by id, using
 * the window's decor view unless another root is given, and clears all three in unbind. A view
 * that is missing or of the wrong type makes construction fail. The cleared target reference marks
 * the binding as spent, so a second unbind call throws IllegalStateException.
 */
package com.dalrivio.bbbang.ui.members;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipTestActivity_ViewBinding implements Unbinder {
  private VipTestActivity target;

  @UiThread
  public VipTestActivity_ViewBinding(VipTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipTestActivity_ViewBinding(VipTestActivity target, View source) {
    this.target = target;

    target.vipTestRecycleview = Utils.findRequiredViewAsType(source, R.id.vip_test_recycleview, "field 'vipTestRecycleview'", RecyclerView.class);
    target.vipTestSmart = Utils.findRequiredViewAsType(source, R.id.vip_test_smart, "field 'vipTestSmart'", SmartRefreshLayout.class);
    target.vipTestImg = Utils.findRequiredViewAsType(source, R.id.vip_test_img, "field 'vipTestImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields keeps a repeated call from reaching them.
    this.target = null;

    target.vipTestRecycleview = null;
    target.vipTestSmart = null;
    target.vipTestImg = null;
  }
}
