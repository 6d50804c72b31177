/*
 * Success screen after a counselor request. launch packs the mobile number, a source string and a
 * bind flag into the intent. onCreate shows the number in a contact message and wires the OK view
 * to finish the screen. The warning that the number is held by another account shows only when the
 * flag equals -1.
 */
package com.dalrivio.bbbang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;

/**
 * 提交成功页面
 */
public class CounselorSuccessActivity extends BaseActivity {

    public static void launch(Context context, String mobile, int isBind, String source) {
        Intent intent = new Intent(context, CounselorSuccessActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("source", source);
        intent.putExtra("isBind", isBind);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("", R.layout.a_counselorsuccess);
        // If the extra is absent, moblenum is null and string concatenation writes "null" into
        // both messages.
        String moblenum = getIntent().getStringExtra("mobile");
        ((TextView) findViewById(R.id.tv_csuccess)).setText("客服人员会尽快与手机号" + moblenum + "取得联系\n请保持电话畅通");
        TextView tvTip = findViewById(R.id.tv_csuccess_tip);
        tvTip.setText("提示：手机号（" + moblenum + "）\n已被其他账号占用，绑定失败");
        View tvOK = findViewById(R.id.tv_csuccess_ok);
        tvOK.setOnClickListener(v -> finish());

        // The default of 1 keeps the warning hidden when the extra is missing; launch(..., -1,
        // ...) gives VISIBLE, and any other value, 0 included, gives GONE.
        int isBind = getIntent().getIntExtra("isBind", 1);
        if (isBind == -1) {
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPage() {
        return "zxslistsuc";
    }
}
