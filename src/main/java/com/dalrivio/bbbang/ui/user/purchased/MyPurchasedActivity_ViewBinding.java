/*
 * Assigns MyPurchasedActivity's tab layout and pager fields by id when ButterKnife.bind runs,
 * looking the views up in the window's decor view unless another root is given. unbind nulls both
 * fields and the target.
 */
package com.dalrivio.bbbang.ui.user.purchased;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.google.android.material.tabs.TabLayout;

public class MyPurchasedActivity_ViewBinding implements Unbinder {
  private MyPurchasedActivity target;

  @UiThread
  public MyPurchasedActivity_ViewBinding(MyPurchasedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPurchasedActivity_ViewBinding(MyPurchasedActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent or the view has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_main, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPurchasedActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
