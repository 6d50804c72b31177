/*
 * Connects ChangeWmInfoDialog's annotated fields and click handler to the views in its layout, and
 * undoes that on unbind. Each required lookup throws if its ID is missing or has the wrong type,
 * naming the field in the message. The three buttons each get a debouncing listener that forwards
 * to onViewClicked, where the view's ID picks the action.
 */
package com.dalrivio.bbbang.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class ChangeWmInfoDialog_ViewBinding implements Unbinder {
  private ChangeWmInfoDialog target;

  /**
   * These button references are kept only so unbind can detach their click listeners.
   */
  private View view7f0a1089;

  private View view7f0a108a;

  private View view7f0a108b;

  public ChangeWmInfoDialog_ViewBinding(ChangeWmInfoDialog target) {
    // With no root given, lookups search the dialog window's decor view, so the content view must
    // be set before binding, as the dialog's constructor does.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeWmInfoDialog_ViewBinding(final ChangeWmInfoDialog target, View source) {
    this.target = target;

    View view;
    target.civPostinginfoHead = Utils.findRequiredViewAsType(source, R.id.civ_postinginfo_head, "field 'civPostinginfoHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_postinginfo_changehead, "field 'tvPostinginfoChangehead' and method 'onViewClicked'");
    target.tvPostinginfoChangehead = Utils.castView(view, R.id.tv_postinginfo_changehead, "field 'tvPostinginfoChangehead'", TextView.class);
    view7f0a1089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPostinginfoNike = Utils.findRequiredViewAsType(source, R.id.et_postinginfo_nike, "field 'etPostinginfoNike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_postinginfo_changenike, "field 'tvPostinginfoChangenike' and method 'onViewClicked'");
    target.tvPostinginfoChangenike = Utils.castView(view, R.id.tv_postinginfo_changenike, "field 'tvPostinginfoChangenike'", TextView.class);
    view7f0a108a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_postinginfo_submit, "field 'tvPostinginfoSubmit' and method 'onViewClicked'");
    target.tvPostinginfoSubmit = Utils.castView(view, R.id.tv_postinginfo_submit, "field 'tvPostinginfoSubmit'", TextView.class);
    view7f0a108b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeWmInfoDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civPostinginfoHead = null;
    target.tvPostinginfoChangehead = null;
    target.etPostinginfoNike = null;
    target.tvPostinginfoChangenike = null;
    target.tvPostinginfoSubmit = null;

    // Detaching the listeners means the buttons no longer reach the dialog through the anonymous
    // listeners.
    view7f0a1089.setOnClickListener(null);
    view7f0a1089 = null;
    view7f0a108a.setOnClickListener(null);
    view7f0a108a = null;
    view7f0a108b.setOnClickListener(null);
    view7f0a108b = null;
  }
}
