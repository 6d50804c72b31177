/*
 * Centred prompt dialog on the consult_nocreate_room_dialog layout whose single action view closes
 * it and opens a web page in WebViewActivity.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class ConsultNoCreateRoomDialog extends BaseDialog {

    TextView dialogok;
    public ConsultNoCreateRoomDialog(Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        dialogok=findViewById(R.id.nocreate_room_gocreate);
        dialogok.setOnClickListener(v -> {
            // Cancels before launching; the page address and the title passed to
            // WebViewActivity.launch are fixed here, so changing where the action leads means
            // editing this call.
            cancel();
            WebViewActivity.launch(getContext(), "https://h5.example/app/createRoom",
                    "", "创建咨询室", "");
        });
    }


    @Override
    public int dialogLayoutId() {
        return R.layout.consult_nocreate_room_dialog;
    }

    public void initdata() {

    }

    @Override
    public void onClick(View v) {

    }
}
