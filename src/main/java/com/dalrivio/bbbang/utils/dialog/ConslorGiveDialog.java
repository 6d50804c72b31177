/*
 * Centred dialog on the dialog_conslor_give layout with three price-and-title pairs and two action
 * text views. initView looks them all up, and getters hand them out for the caller to fill and
 * wire. No listener is registered here, so the dialog does nothing on click by itself.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class ConslorGiveDialog extends BaseDialog {
    ImageView close;
    TextView  price1,price2,price3;

    TextView  title1,title2,title3;
    TextView  know,pay;

    public ConslorGiveDialog(Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        know=findViewById(R.id.conslor_give_know);
        pay=findViewById(R.id.conslor_give_pay);

        // The numbered views pair up by digit: price1 and title1 come from the conslor_coupe ids
        // ending in 1, and so on for 2 and 3.
        price1=findViewById(R.id.conslor_coupe_price1);
        price2=findViewById(R.id.conslor_coupe_price2);
        price3=findViewById(R.id.conslor_coupe_price3);

        title1=findViewById(R.id.conslor_coupe_tv1);
        title2=findViewById(R.id.conslor_coupe_tv2);
        title3=findViewById(R.id.conslor_coupe_tv3);
    }

    public ImageView getClose() {
        return close;
    }

    /**
     * Like every assigned getter here, returns null until initView has run.
     */
    public TextView getKnow() {
        return know;
    }

    public TextView getPay() {
        return pay;
    }

    public TextView getPrice1() {
        return price1;
    }

    public TextView getPrice2() {
        return price2;
    }

    public TextView getPrice3() {
        return price3;
    }

    public TextView getTitle1() {
        return title1;
    }

    public TextView getTitle2() {
        return title2;
    }

    public TextView getTitle3() {
        return title3;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_conslor_give;
    }

    public void initdata() {

    }

    @Override
    public void onClick(View v) {

    }



}
