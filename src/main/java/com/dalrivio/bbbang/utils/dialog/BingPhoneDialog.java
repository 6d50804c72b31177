/*
 * Centred dialog on the dialog_bindphone layout with phone and code inputs, a get-code view, a
 * skip view, a close icon and a confirm view. initView only looks these views up and registers no
 * listeners, so every getter hands one out and the caller supplies all behaviour.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class BingPhoneDialog extends BaseDialog {

    TextView dialogok;
    ImageView closedialog;
    EditText phoneedit;
    EditText codeedit;
    TextView getcode;

    TextView skiptv;

    public BingPhoneDialog(Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * Assigns all six fields, and every getter returns null before this has run.
     */
    @Override
    public void initView() {

        getcode = findViewById(R.id.getcode_tv);
        skiptv = findViewById(R.id.skip_tv);
        closedialog = findViewById(R.id.dialog_close);
        phoneedit = findViewById(R.id.phone_edit);
        codeedit = findViewById(R.id.code_edit);
        dialogok = findViewById(R.id.dialog_ok);

    }


    public TextView getDialogok() {
        return dialogok;
    }


    public ImageView getClosedialog() {
        return closedialog;
    }

    /**
     * Hands out the EditText itself, so callers read the typed text with getText at the moment
     * they need it instead of receiving a copy here.
     */
    public EditText getPhoneedit() {
        return phoneedit;
    }

    public EditText getCodeedit() {
        return codeedit;
    }

    public TextView getGetcode() {
        return getcode;
    }

    public TextView getSkiptv() {
        return skiptv;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_bindphone;
    }

    public void initdata() {

    }

    @Override
    public void onClick(View v) {

    }


}
