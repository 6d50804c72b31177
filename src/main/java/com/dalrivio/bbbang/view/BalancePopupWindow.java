/*
 * Popup that asks the user to confirm paying a price from a coin balance. The constructor inflates
 * the layout, binds the annotated fields through ButterKnife and fills the price and balance
 * texts. It also dims the host activity to half opacity until dismiss restores it, and wires the
 * OK button to call BalancePay and then close.
 */
package com.dalrivio.bbbang.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;

/**
 * 余额购买插件
 */
public class BalancePopupWindow extends PopupWindow {

    //赋view
    private View mPopView;
    @BindView(R.id.tv_dialog_btn_ok)
    TextView tvDialogBtnOk;
    @BindView(R.id.tv_popup_pay_title)
    TextView tvPopupPayTitle;
    @BindView(R.id.tv_popup_pay_price)
    TextView tvPopupPayPrice;
    @BindView(R.id.tv_popup_pay_balance)
    TextView tvPopupPayBalance;

    public BalancePopupWindow(Activity context, int price, double balance,BalancePay pay) {
        super(context);
        mPopView = LayoutInflater.from(context).inflate(R.layout.popup_balance_coin, null);
        // Fills the @BindView fields through BalancePopupWindow_ViewBinding; they are null before
        // this line, so it must precede any use of them.
        ButterKnife.bind(this,mPopView);
        // For example, price 30 shows 价格：30彬币.
        tvPopupPayPrice.setText("价格：" + price + "彬币");
        // The Html markup colors the label grey and the amount pink; for example, balance 12.5
        // renders 余额：12.5彬币 with 12.5彬币 in pink.
        String info = "<font  color=\"#333333\">余额：</font><font  color=\"#FF3CC8\">" + balance + "彬币</font>";
        tvPopupPayBalance.setText(Html.fromHtml(info));
        backgroundAlpha(context, 0.5f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity however the popup closes, including the dismiss on the OK
                // path.
                backgroundAlpha(context, 1f);
            }
        });
        setPopupWindow();
        //设置点击事件
        tvDialogBtnOk.setOnClickListener(view -> {
            // Payment runs before dismiss, so the callback runs while the popup is still showing.
            pay.balancePay();
            dismiss();
        });
    }

    //设置样式
    private void setPopupWindow() {
        this.setContentView(mPopView);//设置View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置高
        // Focusable lets the popup take touches and the back key ahead of the activity beneath it.
        this.setFocusable(true);//可点击
        this.setAnimationStyle(R.style.mypopwindow_anim_style);//设置动画
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));//设置背景透明
    }

    /**
     * Sets the alpha of the activity's whole window, 0.5 while showing and 1 after dismiss;
     * FLAG_DIM_BEHIND is added on each call and not cleared here.
     */
    private void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public interface BalancePay{
        void balancePay();
    }
}
