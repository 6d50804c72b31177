/*
 * Shows the details of one consumption record. launch requires login and passes the record as a
 * Gson JSON string in the "bean" extra, and onCreate parses it back with Gson to fill the text
 * views. An empty or absent extra leaves the views as laid out.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.RecordBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

public class RecordsInfoActivity extends BaseActivity {

    @BindView(R.id.tv_record_info_price)
    TextView tvRecordInfoPrice;
    @BindView(R.id.tv_records_info_dec)
    TextView tvRecordsInfoDec;
    @BindView(R.id.tv_records_info_state)
    TextView tvRecordsInfoState;
    @BindView(R.id.tv_records_info_paytype)
    TextView tvRecordsInfoPaytype;
    @BindView(R.id.tv_records_info_change)
    TextView tvRecordsInfoChange;
    @BindView(R.id.tv_records_info_date)
    TextView tvRecordsInfoDate;

    public static void launch(Context context, RecordBean.DataBean.RecordsBean recordsBean, String source) {
        if (!SPManager.isLogin()) {
            IToast.show("请登录");
            return;
        }
        Intent intent = new Intent(context, RecordsInfoActivity.class);
        intent.putExtra("source", source);
        // The record travels as a JSON string, which gson() parses back into the same class.
        intent.putExtra("bean", new Gson().toJson(recordsBean));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("消费记录详情", R.layout.a_records_info);
        ButterKnife.bind(this);
        gson(getIntent().getStringExtra("bean"));
    }

    void gson(String json) {
        if (!TextUtils.isEmpty(json)) {
            RecordBean.DataBean.RecordsBean recordsBean = new Gson().fromJson(json, RecordBean.DataBean.RecordsBean.class);
            tvRecordInfoPrice.setText("¥" + recordsBean.getPrice());
            tvRecordsInfoDec.setText(recordsBean.getTradeDesc());
            // Status 1 shows the completed label; any other value shows the not-completed one.
            tvRecordsInfoState.setText(recordsBean.getTradeStatus() == 1 ? "完成" : "未完成");
            tvRecordsInfoPaytype.setText(getPayType(recordsBean.getTradeType()));
            // Unlike the list row, a price of 0 gets a plus sign here; -8 shows as minus 8.
            tvRecordsInfoChange.setText((recordsBean.getPrice() >= 0 ? "+" : "-") + Math.abs(recordsBean.getPrice()));
            // Concatenating with an empty string turns the trade time into text whatever its type.
            tvRecordsInfoDate.setText(recordsBean.getTradeTime() + "");
        }
    }

    @Override
    public String getPage() {
        return null;
    }

    /**
     * Maps trade type codes 1 to 4 to their labels; any other code yields an empty string.
     */
    String getPayType(int type) {
        switch (type) {
            case 1:
                return "API充值";
            case 2:
                return "彬币支付";
            case 3:
                return "微信充值";
            case 4:
                return "支付宝支付";
        }
        return "";
    }
}
