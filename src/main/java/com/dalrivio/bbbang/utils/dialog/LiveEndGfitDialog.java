/*
 * A centred dialog built from live_end_gift_dialog that shows a title, an image and a text button,
 * and closes itself when its close image is tapped. The caller fills the title, image and button
 * through the getters once initView has bound the views.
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

public class LiveEndGfitDialog extends BaseDialog {

    ImageView code;
    ImageView close;
    TextView button;
    TextView title;

    public LiveEndGfitDialog(Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.live_end_gift_dialog;
    }

    @Override
    public void initView() {
        title = findViewById(R.id.gift_dialog_title);
        code = findViewById(R.id.gift_dialog_code);
        // The button field is bound to the view with id gift_dialog_title1, so any text or
        // listener set through getButton goes to that view.
        button = findViewById(R.id.gift_dialog_title1);
        close = findViewById(R.id.gift_dialog_close);

        close.setOnClickListener(v -> {
            cancel();
        });

    }

    @Override
    public void onClick(View v) {

    }

    public void initdata() {

    }

    public TextView getTitle() {
        return title;
    }

    public ImageView getCode() {
        return code;
    }

    public TextView getButton() {
        return button;
    }
}
