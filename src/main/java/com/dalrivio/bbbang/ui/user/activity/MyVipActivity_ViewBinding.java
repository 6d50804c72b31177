/*
 * Binds MyVipActivity's single field, bottomViewVip, from a root view that defaults to the
 * window's decor view, with no click handling. unbind nulls that field once and throws
 * IllegalStateException on any later call.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyVipActivity_ViewBinding implements Unbinder {
  private MyVipActivity target;

  @UiThread
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipActivity_ViewBinding(MyVipActivity target, View source) {
    this.target = target;

    // findRequiredView fails if the id is missing and does no cast, so any View type satisfies the
    // field.
    target.bottomViewVip = Utils.findRequiredView(source, R.id.bottom_view_vip, "field 'bottomViewVip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomViewVip = null;
  }
}
