/*
 * Wires OrderDetailActivity's fields to views in its window and routes clicks on the copy button
 * to onViewClicked. Views are found once, in the constructor, which throws if any required id is
 * missing or has the wrong type. unbind reverses this by nulling every bound field and removing
 * the click listener, and may be called only once.
 */
package com.dalrivio.bbbang.ui.user.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view after the target's field
   * has been cleared.
   */
  private View detailOrderNumCopyView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.detailImg = Utils.findRequiredViewAsType(source, R.id.detail_img, "field 'detailImg'", ImageView.class);
    target.detailName = Utils.findRequiredViewAsType(source, R.id.detail_name, "field 'detailName'", TextView.class);
    target.detailPrice = Utils.findRequiredViewAsType(source, R.id.detail_price, "field 'detailPrice'", TextView.class);
    target.detailPriceYouhui = Utils.findRequiredViewAsType(source, R.id.detail_price_youhui, "field 'detailPriceYouhui'", TextView.class);
    target.detailPriceShifu = Utils.findRequiredViewAsType(source, R.id.detail_price_shifu, "field 'detailPriceShifu'", TextView.class);
    target.detailOrderNum = Utils.findRequiredViewAsType(source, R.id.detail_order_num, "field 'detailOrderNum'", TextView.class);
    // The copy view is first fetched as a plain View because it is both stored in a field and
    // given a click listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.detail_order_num_copy, "field 'detailOrderNumCopy' and method 'onViewClicked'");
    target.detailOrderNumCopy = Utils.castView(view, R.id.detail_order_num_copy, "field 'detailOrderNumCopy'", TextView.class);
    detailOrderNumCopyView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a rapid
    // second tap does not copy again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detailTime'", TextView.class);
    target.detailTimePay = Utils.findRequiredViewAsType(source, R.id.detail_time_pay, "field 'detailTimePay'", TextView.class);
    target.detailPaytype = Utils.findRequiredViewAsType(source, R.id.detail_paytype, "field 'detailPaytype'", TextView.class);
    target.detailOrderLine = Utils.findRequiredViewAsType(source, R.id.detail_order_line, "field 'detailOrderLine'", LinearLayout.class);
    target.detailPriceYouhuiTv = Utils.findRequiredViewAsType(source, R.id.detail_price_youhui_tv, "field 'detailPriceYouhuiTv'", TextView.class);
    target.detailNumTotal = Utils.findRequiredViewAsType(source, R.id.detail_num_total, "field 'detailNumTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Throws on a second call, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailImg = null;
    target.detailName = null;
    target.detailPrice = null;
    target.detailPriceYouhui = null;
    target.detailPriceShifu = null;
    target.detailOrderNum = null;
    target.detailOrderNumCopy = null;
    target.detailTime = null;
    target.detailTimePay = null;
    target.detailPaytype = null;
    target.detailOrderLine = null;
    target.detailPriceYouhuiTv = null;
    target.detailNumTotal = null;

    // Removing the listener releases the anonymous class's reference to the captured final target
    // activity.
    detailOrderNumCopyView.setOnClickListener(null);
    detailOrderNumCopyView = null;
  }
}
