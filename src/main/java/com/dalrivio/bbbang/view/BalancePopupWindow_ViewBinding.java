/*
 * Binding class for BalancePopupWindow, which ButterKnife.bind finds by its class name. The
 * constructor assigns the four @BindView fields from the inflated view, and unbind clears them
 * again.
 */
package com.dalrivio.bbbang.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class BalancePopupWindow_ViewBinding implements Unbinder {
  private BalancePopupWindow target;

  public BalancePopupWindow_ViewBinding(BalancePopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view is not a TextView, so a
    // mismatched layout fails at bind time.
    target.tvPopupPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_popup_pay_title, "field 'tvPopupPayTitle'", TextView.class);
    target.tvPopupPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_popup_pay_price, "field 'tvPopupPayPrice'", TextView.class);
    target.tvPopupPayBalance = Utils.findRequiredViewAsType(source, R.id.tv_popup_pay_balance, "field 'tvPopupPayBalance'", TextView.class);
    target.tvDialogBtnOk = Utils.findRequiredViewAsType(source, R.id.tv_dialog_btn_ok, "field 'tvDialogBtnOk'", TextView.class);
  }

  @Override
  public void unbind() {
    BalancePopupWindow target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPopupPayTitle = null;
    target.tvPopupPayPrice = null;
    target.tvPopupPayBalance = null;
    target.tvDialogBtnOk = null;
  }
}
