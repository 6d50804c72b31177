/*
 * Centred dialog on the conslor_end_dialog layout whose close icon dismisses it with cancel; the
 * icon is also exposed by getter.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class ConslorEndDialog extends BaseDialog {



    ImageView close;

    public ConslorEndDialog(Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
       close=findViewById(R.id.vip_psy_close);
       // Registered here so the dialog closes on its own. A View keeps a single click listener, so
       // a caller that sets another listener through getClose replaces this one.
       close.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               cancel();
           }
       });
    }

    public ImageView getClose() {
        return close;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.conslor_end_dialog;
    }

    public void initdata() {

    }

    @Override
    public void onClick(View v) {

    }



}
