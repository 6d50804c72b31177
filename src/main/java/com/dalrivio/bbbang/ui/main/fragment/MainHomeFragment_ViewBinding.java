/*
 * Butter Knife binding for MainHomeFragment. The constructor finds the pager and the tab indicator
 * in the inflated view and assigns them to the fragment's fields, and fails if either one is
 * missing or has the wrong type.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainHomeFragment_ViewBinding implements Unbinder {
  private MainHomeFragment target;

  public MainHomeFragment_ViewBinding(MainHomeFragment target, View source) {
    this.target = target;

    target.homeTopViewpager = Utils.findRequiredViewAsType(source, R.id.home_top_viewpager, "field 'homeTopViewpager'", NoScrollViewPager.class);
    target.homeMagic = Utils.findRequiredViewAsType(source, R.id.home_magic, "field 'homeMagic'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    MainHomeFragment target = this.target;
    // target is set to null by the first unbind, so a second call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTopViewpager = null;
    target.homeMagic = null;
  }
}
