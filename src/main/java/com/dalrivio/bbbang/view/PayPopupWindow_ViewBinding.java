/*
 * Connects a PayPopupWindow to the views inside its inflated layout and later releases them. The
 * constructor looks up each view by id in the source view, checks its type, and stores it in the
 * matching field of the target. A missing id or a wrong type makes the lookup throw, naming the
 * field in the message. That failure happens at construction instead of as a later null access.
 * unbind is the reverse step. It nulls every field it set and drops its own reference to the
 * target, so the popup no longer holds on to the layout. Each binding may be unbound only once.
 * The ids and field names must stay in step with the popup's layout, because a renamed id breaks
 * binding at runtime, not at compile time.
 */
package com.dalrivio.bbbang.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class PayPopupWindow_ViewBinding implements Unbinder {
  private PayPopupWindow target;

  /**
   * Runs view lookups, so it must be called on the UI thread after the popup's layout has been
   * inflated into source.
   */
  @UiThread
  public PayPopupWindow_ViewBinding(PayPopupWindow target, View source) {
    this.target = target;

    // The quoted string only labels the field in the exception thrown when the lookup fails.
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_pay_agree, "field 'tvAgree'", TextView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_pay_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_pay_show, "field 'llShow'", LinearLayout.class);
    target.tvPopupPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_popup_pay_title, "field 'tvPopupPayTitle'", TextView.class);
    target.tvPopupPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_popup_pay_price, "field 'tvPopupPayPrice'", TextView.class);
    target.recyclePayCoupon = Utils.findRequiredViewAsType(source, R.id.recycle_pay_coupon, "field 'recyclePayCoupon'", RecyclerView.class);
    target.rvPopupPayPrices = Utils.findRequiredViewAsType(source, R.id.rv_popup_pay_prices, "field 'rvPopupPayPrices'", RecyclerView.class);
    // WeChat, Alipay and coin each bind a checked text view and a group container. WeChat and
    // Alipay also bind an icon, while coin has no icon field.
    target.payTypeWechat = Utils.findRequiredViewAsType(source, R.id.pay_type_wechat, "field 'payTypeWechat'", ImageView.class);
    target.tvPayTypeWechat = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_wechat, "field 'tvPayTypeWechat'", AppCompatCheckedTextView.class);
    target.groupWechat = Utils.findRequiredViewAsType(source, R.id.group_wechat, "field 'groupWechat'", RelativeLayout.class);
    target.payTypeAlipay = Utils.findRequiredViewAsType(source, R.id.pay_type_alipay, "field 'payTypeAlipay'", ImageView.class);
    target.tvPayTypeAlipay = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_alipay, "field 'tvPayTypeAlipay'", AppCompatCheckedTextView.class);
    target.groupAlipay = Utils.findRequiredViewAsType(source, R.id.group_alipay, "field 'groupAlipay'", RelativeLayout.class);
    // The field name differs from its id, so a search for tv_dialog_btn_ok in the layout is how to
    // find tvPayOk.
    target.tvPayOk = Utils.findRequiredViewAsType(source, R.id.tv_dialog_btn_ok, "field 'tvPayOk'", TextView.class);
    target.tvPopupPayCoupon = Utils.findRequiredViewAsType(source, R.id.tv_pay_couponprice, "field 'tvPopupPayCoupon'", TextView.class);
    target.tvLastPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_lastprice, "field 'tvLastPrice'", TextView.class);
    target.tvPayTypeCoin = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_coin, "field 'tvPayTypeCoin'", AppCompatCheckedTextView.class);
    target.groupCoin = Utils.findRequiredViewAsType(source, R.id.group_coin, "field 'groupCoin'", RelativeLayout.class);
    target.tvPayVipAgree = Utils.findRequiredViewAsType(source, R.id.tv_pay_vip_agree, "field 'tvPayVipAgree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the field be cleared before the views are released.
    PayPopupWindow target = this.target;
    // A second unbind finds target already null and fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field nulled here matches one assignment in the constructor, so a field added to one
    // list must be added to the other.
    target.tvAgree = null;
    target.rlCoupon = null;
    target.llShow = null;
    target.tvPopupPayTitle = null;
    target.tvPopupPayPrice = null;
    target.recyclePayCoupon = null;
    target.rvPopupPayPrices = null;
    target.payTypeWechat = null;
    target.tvPayTypeWechat = null;
    target.groupWechat = null;
    target.payTypeAlipay = null;
    target.tvPayTypeAlipay = null;
    target.groupAlipay = null;
    target.tvPayOk = null;
    target.tvPopupPayCoupon = null;
    target.tvLastPrice = null;
    target.tvPayTypeCoin = null;
    target.groupCoin = null;
    target.tvPayVipAgree = null;
  }
}
