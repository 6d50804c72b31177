/*
 * A dialog with bottom gravity, built from doalog_live_request, that binds request and lianmai
 * text views, two cancel texts, a time text and a small image for the caller to fill and wire. It
 * adds no listeners and its onClick is empty, so every action depends on the caller.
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

public class LiveRequestDialog extends BaseDialog {
    TextView requesttv;
    TextView requestcancel;
    TextView lianmaicancel;
    TextView requesttime;
    ImageView small;
    private TextView lianmaitv;


    public LiveRequestDialog(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM,
                0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.doalog_live_request;
    }

    @Override
    public void initView() {
        requestcancel = findViewById(R.id.request_cancel);
        lianmaicancel = findViewById(R.id.lianmai_cancel);
        requesttime = findViewById(R.id.request_time);
        small = findViewById(R.id.request_small);
        // lianmaitv is the only private view field; the other fields are package-private and can
        // also be reached directly from within this package.
        lianmaitv = findViewById(R.id.lianmai_tv);
        requesttv = findViewById(R.id.request_tv);
       
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * getCancel returns the request_cancel view, while the lianmai_cancel view is returned
     * separately by getLianmaicancel.
     */
    public TextView getCancel() {
        return requestcancel;
    }

    public ImageView getSmall() {
        return small;
    }

    public TextView getLianmaicancel() {
        return lianmaicancel;
    }

    public TextView getRequesttime() {
        return requesttime;
    }

    public TextView getLianmaitv() {
        return lianmaitv;
    }

    public TextView getRequesttv() {
        return requesttv;
    }
}
