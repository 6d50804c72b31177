/*
 * A dialog placed with top gravity, unlike the centred dialogs beside it, built from
 * dialog_live_procla; it binds an edit field, an image, and cancel and push texts. Because onClick
 * is empty, the caller reads the typed text from the EditText and wires the cancel and push
 * actions through the getters.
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

public class LiveProclaDialog extends BaseDialog {
    TextView liveproclacancel;
    TextView liveproclapush;
    ImageView showprocla;
    EditText liveproclaedit;

    public LiveProclaDialog(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP,
               0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_live_procla;
    }

    @Override
    public void initView() {
        liveproclacancel = findViewById(R.id.live_procla_cancel);
        liveproclapush = findViewById(R.id.live_procla_push);
        showprocla = findViewById(R.id.live_show_procla);
        // liveproclaedit is the only input view; getLiveproclaedit returns it directly, so callers
        // read and clear its text themselves.
        liveproclaedit = findViewById(R.id.live_procla_edit);
    }

    public void initdata() {

    } 

    @Override
    public void onClick(View v) {

    }

    public EditText getLiveproclaedit() {
        return liveproclaedit;
    }

    public ImageView getShowprocla() {
        return showprocla;
    }

    public TextView getLiveproclacancel() {
        return liveproclacancel;
    }

    public TextView getLiveproclapush() {
        return liveproclapush;
    }
}
