/*
 * Binds the three @BindView fields of LiveCourseFragment from the inflated view and routes clicks
 * on the VIP label to the fragment's onClick through a debouncing listener. unbind nulls the
 * fields, removes the listener and throws if it is called twice.
 */
package com.dalrivio.bbbang.ui.courselive.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveCourseFragment_ViewBinding implements Unbinder {
  private LiveCourseFragment target;

  private View liveCourseVipView;

  @UiThread
  public LiveCourseFragment_ViewBinding(final LiveCourseFragment target, View source) {
    this.target = target;

    View view;
    // The VIP view is looked up untyped so the same instance can take the listener and be kept for
    // unbind; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.live_course_vip, "field 'liveCourseVip' and method 'onClick'");
    target.liveCourseVip = Utils.castView(view, R.id.live_course_vip, "field 'liveCourseVip'", TextView.class);
    liveCourseVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveCourseRecyc = Utils.findRequiredViewAsType(source, R.id.live_course_recyc, "field 'liveCourseRecyc'", RecyclerView.class);
    target.liveCourseSmart = Utils.findRequiredViewAsType(source, R.id.live_course_smart, "field 'liveCourseSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCourseFragment target = this.target;
    // target is cleared on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveCourseVip = null;
    target.liveCourseRecyc = null;
    target.liveCourseSmart = null;

    // Clearing the listener drops its reference to the fragment.
    liveCourseVipView.setOnClickListener(null);
    liveCourseVipView = null;
  }
}
