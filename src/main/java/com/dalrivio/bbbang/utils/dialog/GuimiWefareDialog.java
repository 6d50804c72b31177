/*
 * Centred welfare dialog that exposes a text view, a close image and a background view for the
 * caller to fill and wire. It attaches no listener itself, so even the close image needs a
 * listener from the caller to dismiss the dialog. Every getter returns null until initView has
 * looked the views up.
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

public class GuimiWefareDialog extends BaseDialog {
    private TextView wefare_guimi;
    private ImageView wefare_close;
    private TextView wefarebg;

    public GuimiWefareDialog(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {

        wefare_close = findViewById(R.id.wefare_close);
        wefare_guimi = findViewById(R.id.wefare_guimi);
        wefarebg =findViewById(R.id.wefare_bg);

    }

    public TextView getWefareGuimi() {
        return wefare_guimi;
    }

    public ImageView getWefareClose() {
        return wefare_close;
    }

    public TextView getWefarebg() {
        return wefarebg;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_guimi_welfare;
    }

    public void initdata() {

    }
}
