/*
 * Builds the whole sheet in code in the constructor: a title, a needed/balance line, one
 * selectable row per coin product, two equal-width payment channels and a pay button, all stacked
 * in a padded white vertical LinearLayout. Taps on product and channel rows record the choice in
 * chosen and channel, and select repaints the borders of that group. The pay button requires a
 * chosen product, passes the channel and the product id to PayUtils.moneyPay, and dismisses the
 * sheet. The host window is dimmed from construction until dismissal.
 */
package com.dalrivio.bbbang.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrivio.bbbang.bean.CoinListBean;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.payutils.PayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet shown when the coins offered for a post exceed the balance: it shows both, lets the
 * user pick a coin package and WeChat or Alipay, and starts the recharge through PayUtils
 * ("coin_product_id"). The balance is refreshed by the page's PaySucessEvent handler.
 */
public class RechargePopupWindow extends PopupWindow {

    private static final int PINK = Color.parseColor("#FF3CC8");
    private static final int GREY = Color.parseColor("#DDDDDD");
    private final AppCompatActivity activity;
    private final float density;
    private final List<TextView> productViews = new ArrayList<>();
    private final List<TextView> channelViews = new ArrayList<>();
    /**
     * Stays null until the user taps a product; no product is preselected.
     */
    private CoinListBean.DataBean.ListBean chosen;
    private String channel = PayUtils.WX_PAY;

    public RechargePopupWindow(AppCompatActivity activity, int coin, double balance,
                               List<CoinListBean.DataBean.ListBean> products, int channelResource) {
        super(activity);
        this.activity = activity;
        this.density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(16);
        root.setPadding(pad, pad, pad, pad);
        root.addView(text("彬币不足，请充值", 16, Color.parseColor("#323232")));
        // The balance is a double, so a balance of 12 prints as "12.0".
        root.addView(text("需要：" + coin + "彬币    余额：" + balance + "彬币", 13, Color.parseColor("#999999")));
        for (CoinListBean.DataBean.ListBean product : products) {
            TextView item = text(product.getPrice() + "元    " + product.getProductDesc(), 14, Color.parseColor("#323232"));
            item.setPadding(dp(12), dp(10), dp(12), dp(10));
            // Each lambda captures its own product and row, so a tap selects exactly that package.
            // With an empty product list there are no rows and paying only shows the toast.
            item.setOnClickListener(v -> {
                chosen = product;
                select(productViews, item);
            });
            productViews.add(item);
            addWithMargin(root, item);
        }
        LinearLayout channels = new LinearLayout(activity);
        addChannel(channels, "微信支付", PayUtils.WX_PAY);
        addChannel(channels, "支付宝支付", PayUtils.ALI_PAY);
        // Highlights WeChat, the first channel added, to match the field's default. If the
        // addChannel calls were reordered, the highlight and the value actually paid with would
        // disagree.
        select(channelViews, channelViews.get(0));
        addWithMargin(root, channels);
        TextView pay = text("立即充值", 16, Color.WHITE);
        pay.setGravity(Gravity.CENTER);
        pay.setPadding(0, dp(12), 0, dp(12));
        pay.setBackground(box(PINK, PINK));
        pay.setOnClickListener(v -> {
            // Without a chosen product, the sheet shows a prompt and stays open.
            if (chosen == null) {
                IToast.show("请选择要充值的数额");
                return;
            }
            PayUtils.moneyPay(activity, channel, "coin_product_id", chosen.getId(), 0, channelResource, 0);
            // Dismissing also triggers the listener that restores the window's full opacity.
            dismiss();
        });
        addWithMargin(root, pay);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes touches and the back key while it shows.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Dims as soon as the sheet is constructed, not when it is shown.
        dim(activity, 0.5f);
        setOnDismissListener(() -> dim(activity, 1f));
    }

    private void addChannel(LinearLayout parent, String label, String value) {
        TextView view = text(label, 14, Color.parseColor("#323232"));
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dp(10), 0, dp(10));
        view.setOnClickListener(v -> {
            channel = value;
            select(channelViews, view);
        });
        channelViews.add(view);
        // Zero width with weight 1 makes the two channel buttons share the row equally.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        lp.setMargins(dp(4), 0, dp(4), 0);
        parent.addView(view, lp);
    }

    private void select(List<TextView> group, TextView selected) {
        for (TextView view : group) {
            // Gives every view in the group a new box: a pink border for the tapped view and grey
            // for the rest, so exactly one looks selected.
            view.setBackground(box(Color.WHITE, view == selected ? PINK : GREY));
        }
    }

    private TextView text(String s, int sp, int color) {
        TextView view = new TextView(activity);
        view.setText(s);
        view.setTextSize(sp);
        view.setTextColor(color);
        return view;
    }

    private GradientDrawable box(int fill, int stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(fill);
        d.setStroke(dp(1), stroke);
        d.setCornerRadius(dp(4));
        return d;
    }

    private void addWithMargin(LinearLayout parent, View child) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(10);
        parent.addView(child, lp);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. 10 dp at density 2.75 is 27.5 + 0.5 = 28 px.
        return (int) (value * density + 0.5f);
    }

    private static void dim(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
