/*
 * Binds VipPsyActivity's list and refresh-layout fields to views found by id under a root view,
 * which is the window's decor view by default, and sets them back to null in unbind. A missing or
 * mistyped view makes construction fail. A second unbind throws, because the first one clears the
 * target reference.
 */
package com.dalrivio.bbbang.ui.members;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipPsyActivity_ViewBinding implements Unbinder {
  private VipPsyActivity target;

  @UiThread
  public VipPsyActivity_ViewBinding(VipPsyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPsyActivity_ViewBinding(VipPsyActivity target, View source) {
    this.target = target;

    target.vipPsyRecyc = Utils.findRequiredViewAsType(source, R.id.vip_psy_recyc, "field 'vipPsyRecyc'", RecyclerView.class);
    target.vipPsySmart = Utils.findRequiredViewAsType(source, R.id.vip_psy_smart, "field 'vipPsySmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPsyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipPsyRecyc = null;
    target.vipPsySmart = null;
  }
}
