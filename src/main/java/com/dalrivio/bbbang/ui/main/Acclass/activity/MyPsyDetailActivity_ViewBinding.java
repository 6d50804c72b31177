/*
 * Binds the hub screen's two badge images and sets debounced click listeners on five rows, each
 * calling onViewClicked with the clicked view. The badges get no listener. unbind nulls the badge
 * fields, removes the five listeners and may run once per binding.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyPsyDetailActivity_ViewBinding implements Unbinder {
  private MyPsyDetailActivity target;

  private View view7f0a09cb;

  private View view7f0a09ef;

  private View view7f0a0a1e;

  private View view7f0a0a51;

  private View view7f0a0a2e;

  /**
   * The decor view is used as root, so the content view must be set before binding.
   */
  public MyPsyDetailActivity_ViewBinding(MyPsyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPsyDetailActivity_ViewBinding(final MyPsyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids make the required-view lookup throw during binding.
    target.psyClassNew = Utils.findRequiredViewAsType(source, R.id.psy_class_new, "field 'psyClassNew'", ImageView.class);
    target.psyWorkNew = Utils.findRequiredViewAsType(source, R.id.psy_work_new, "field 'psyWorkNew'", ImageView.class);
    // The rows have no activity fields; each is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.psy_class_relate, "method 'onViewClicked'");
    view7f0a09cb = view;
    // Debouncing drops a quick second tap, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psy_work_relate, "method 'onViewClicked'");
    view7f0a0a51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psy_point_relate, "method 'onViewClicked'");
    view7f0a0a1e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psy_down_relate, "method 'onViewClicked'");
    view7f0a09ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psy_shoucang_relate, "method 'onViewClicked'");
    view7f0a0a2e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPsyDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise run on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psyClassNew = null;
    target.psyWorkNew = null;

    // Each row's listener is removed before its reference is dropped, so no click reaches the
    // activity after unbind.
    view7f0a09cb.setOnClickListener(null);
    view7f0a09cb = null;
    view7f0a0a51.setOnClickListener(null);
    view7f0a0a51 = null;
    view7f0a0a1e.setOnClickListener(null);
    view7f0a0a1e = null;
    view7f0a09ef.setOnClickListener(null);
    view7f0a09ef = null;
    view7f0a0a2e.setOnClickListener(null);
    view7f0a0a2e = null;
  }
}
