/*
 * Binds the views of an AccDetailActivity layout to that activity's fields, and sends clicks on
 * its left and right buttons to its onViewClicked method, following ButterKnife's Unbinder
 * contract. The constructor looks up each view by id, and ButterKnife throws if a required view is
 * absent. unbind then clears the fields and the click listeners, and it may run only once.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class AccDetailActivity_ViewBinding implements Unbinder {
  private AccDetailActivity target;

  private View view7f0a06fa;

  private View view7f0a0c4a;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public AccDetailActivity_ViewBinding(AccDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccDetailActivity_ViewBinding(final AccDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_button_acclass, "field 'leftButtonAcclass' and method 'onViewClicked'");
    target.leftButtonAcclass = Utils.castView(view, R.id.left_button_acclass, "field 'leftButtonAcclass'", TextView.class);
    // Kept so that unbind can later detach this view's listener.
    view7f0a06fa = view;
    // Debounced so that rapid repeat taps are dropped. Both buttons call the same handler, which
    // receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_button_acclass, "field 'rightButtonAcclass' and method 'onViewClicked'");
    target.rightButtonAcclass = Utils.castView(view, R.id.right_button_acclass, "field 'rightButtonAcclass'", TextView.class);
    view7f0a0c4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.webviewAcclass = Utils.findRequiredViewAsType(source, R.id.webview_acclass, "field 'webviewAcclass'", WebView.class);
    target.priceYuan = Utils.findRequiredViewAsType(source, R.id.price_yuan, "field 'priceYuan'", TextView.class);
    target.priceLine = Utils.findRequiredViewAsType(source, R.id.price_line, "field 'priceLine'", LinearLayout.class);
    target.bottompriceLine = Utils.findRequiredViewAsType(source, R.id.bottom_price_line, "field 'bottompriceLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftButtonAcclass = null;
    target.rightButtonAcclass = null;
    target.webviewAcclass = null;
    target.priceYuan = null;
    target.priceLine = null;
    target.bottompriceLine = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view7f0a06fa.setOnClickListener(null);
    view7f0a06fa = null;
    view7f0a0c4a.setOnClickListener(null);
    view7f0a0c4a = null;
  }
}
