/*
 * Wires seven views of MyConsultIMActivity from a root view into its fields. Six of them get a
 * debounced click listener that passes the clicked view to the activity's single onViewClicked,
 * while publicConsultLine is only looked up. Each clickable view is also kept in a private field
 * so unbind can detach its listener. Unbind clears the activity fields first, then the listeners.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultIMActivity_ViewBinding implements Unbinder {
  private MyConsultIMActivity target;

  /**
   * One field per clickable view, each pointing at the same object as the matching activity field,
   * so listeners can still be removed after those fields are nulled.
   */
  private View view7f0a01cb;

  private View view7f0a01d0;

  private View view7f0a01cc;

  private View view7f0a01b9;

  private View view7f0a0247;

  private View view7f0a01cd;

  public MyConsultIMActivity_ViewBinding(MyConsultIMActivity target) {
    // Uses the window's decor view as the search root, so the content view must have been set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultIMActivity_ViewBinding(final MyConsultIMActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws an IllegalStateException naming the field and method in this
    // description if the id is absent, so a layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.consult_im_back, "field 'consultImBack' and method 'onViewClicked'");
    target.consultImBack = Utils.castView(view, R.id.consult_im_back, "field 'consultImBack'", ImageView.class);
    view7f0a01cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_im_title, "field 'consultImTitle' and method 'onViewClicked'");
    target.consultImTitle = Utils.castView(view, R.id.consult_im_title, "field 'consultImTitle'", TextView.class);
    view7f0a01d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_im_callphone, "field 'consultImCallPhone' and method 'onViewClicked'");
    target.consultImCallPhone = Utils.castView(view, R.id.consult_im_callphone, "field 'consultImCallPhone'", ImageView.class);
    view7f0a01cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_suginup, "field 'consultSuginup' and method 'onViewClicked'");
    target.consultSuginup = Utils.castView(view, R.id.consult_suginup, "field 'consultSuginup'", TextView.class);
    view7f0a0247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_buy, "field 'consultBuy' and method 'onViewClicked'");
    target.consultBuy = Utils.castView(view, R.id.consult_buy, "field 'consultBuy'", TextView.class);
    view7f0a01b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by type only, with no click handler, so no private view field is kept for it and
    // unbind just nulls the activity field.
    target.publicConsultLine = Utils.findRequiredViewAsType(source, R.id.public_consult_line, "field 'publicConsultLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.consult_im_detail, "field 'consultImDetail' and method 'onViewClicked'");
    target.consultImDetail = Utils.castView(view, R.id.consult_im_detail, "field 'consultImDetail'", ImageView.class);
    view7f0a01cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyConsultIMActivity target = this.target;
    // Guards against unbinding twice, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultImBack = null;
    target.consultImTitle = null;
    target.consultImCallPhone = null;
    target.consultSuginup = null;
    target.consultBuy = null;
    target.publicConsultLine = null;
    target.consultImDetail = null;

    // Setting each listener to null drops the anonymous listener, which holds a reference to the
    // activity.
    view7f0a01cb.setOnClickListener(null);
    view7f0a01cb = null;
    view7f0a01d0.setOnClickListener(null);
    view7f0a01d0 = null;
    view7f0a01cc.setOnClickListener(null);
    view7f0a01cc = null;
    view7f0a0247.setOnClickListener(null);
    view7f0a0247 = null;
    view7f0a01b9.setOnClickListener(null);
    view7f0a01b9 = null;
    view7f0a01cd.setOnClickListener(null);
    view7f0a01cd = null;
  }
}
