/*
 * Binds MainHomeCourseFragment's tab layout, pager, login button and logged-out container from the
 * inflated view, and sends clicks on the button to onViewClicked.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.google.android.material.tabs.TabLayout;

public class MainHomeCourseFragment_ViewBinding implements Unbinder {
  private MainHomeCourseFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View view7f0a0f35;

  public MainHomeCourseFragment_ViewBinding(final MainHomeCourseFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // shows up at bind time.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_main, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_but, "field 'course_login_tv' and method 'onViewClicked'");
    target.course_login_tv = Utils.castView(view, R.id.tv_but, "field 'course_login_tv'", TextView.class);
    view7f0a0f35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.course_longin_line = Utils.findRequiredViewAsType(source, R.id.ll_morentu, "field 'course_longin_line'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainHomeCourseFragment target = this.target;
    // Because target is cleared first, a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.course_login_tv = null;
    target.course_longin_line = null;

    // Detaching the listener drops the anonymous class that holds the fragment.
    view7f0a0f35.setOnClickListener(null);
    view7f0a0f35 = null;
  }
}
