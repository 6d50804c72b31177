/*
 * Shows a payment screen with two payment rows and a pay button. Tapping a row relabels the button
 * and swaps the border drawables of the two rows, so the chosen row is the one drawn with the
 * gray1 stroke. ButterKnife binds the three views and sends their clicks to onClick once
 * setContentWithTitle has inflated the layout.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;

public class PsyCholPayActivity extends BaseActivity {

    @BindView(R.id.psychol_class_pay_pay)
    TextView psycholClassPayPay;
    @BindView(R.id.psychol_class_pay_wx_relate)
    RelativeLayout psycholClassPayWxRelate;
    @BindView(R.id.psychol_class_pay_ali_relate)
    RelativeLayout psycholClassPayAliRelate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place for anything the base class
        // does during its own onCreate.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("支付", R.layout.activity_psy_chol_pay);
        // Binding has to come after setContentWithTitle, because the bound views are looked up in
        // the inflated layout. If it ran earlier, the required lookups would not find them.
        ButterKnife.bind(this);
    }

    /**
     * Starts this screen and stores from under the extra key "source". Nothing in this class reads
     * that extra back.
     */
    public static void lunch(Context context,String from){
        Intent intent =  new Intent(context, PsyCholPayActivity.class);
        intent.putExtra("source",from);
        context.startActivity(intent);
    }
    @OnClick({R.id.psychol_class_pay_pay, R.id.psychol_class_pay_wx_relate, R.id.psychol_class_pay_ali_relate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.psychol_class_pay_pay:
                break;
            case R.id.psychol_class_pay_wx_relate:
                // The wx row gets the gray1 stroke and the ali row gets the 999 stroke. The ali
                // case mirrors this, so after either tap exactly one row carries the gray1 border.
                psycholClassPayPay.setText("微信支付￥3520");
                psycholClassPayWxRelate.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.corner5_stroke1_gray1));
                psycholClassPayAliRelate.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.corner5_stroke1_999));
                break;
            case R.id.psychol_class_pay_ali_relate:
                psycholClassPayPay.setText("支付宝支付￥3520");
                psycholClassPayAliRelate.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.corner5_stroke1_gray1));
                psycholClassPayWxRelate.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.corner5_stroke1_999));
                break;
        }
    }

    @Override
    public String getPage() {
        // Returns null, so this screen supplies no page name.
        return null;
    }
}
