/*
 * Centered prompt that copies a WeChat account and then calls Lazy.openWx. The three-argument
 * constructor stores the account and a type. When the open button is tapped, the type chooses
 * which analytics element is sent. The cancel button closes the dialog and then calls the optional
 * OncancelListen. The text setters need the views found in initView.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.utils.Lazy;

public class JoinGroupDialog extends BaseDialog {

    private TextView tvTitle, tvContent, openwx;
    private ImageView cancleimg;
    private String wexin;
    private int type;

    public JoinGroupDialog(Activity context, String wechatAccount, int payType) {
        super(context, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, WindowManager.LayoutParams.MATCH_PARENT);

        // Account copied to the clipboard when the open button is tapped.
        wexin = wechatAccount;
        // 1 and 2 choose an analytics element; any other value, including the 0 left by the
        // one-argument constructor, sends no event.
        type = payType;
    }

    /**
     * Leaves the account null and the type 0.
     */
    public JoinGroupDialog(Activity context) {
        super(context, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, WindowManager.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_vippopup_title);
        tvContent = findViewById(R.id.tv_vippopup_content);
        openwx = findViewById(R.id.tv_vippopup_openwx);

        // cancel() runs first, then the listener is told, if one is set.
        findViewById(R.id.dialog_btn_cancel).setOnClickListener(view -> {
            cancel();

            if (oncancelListen != null)
                oncancelListen.oncancel();

        });


        // Order is event, dismiss, copy, then Lazy.openWx. The clipboard therefore holds the
        // account before Lazy.openWx is called.
        openwx.setOnClickListener(view -> {

            //埋点
            switch (type) {
                case 1:
                    submitEvent("my_sjwx_copy");
                    break;
                case 2:
                    submitEvent("psy_wxpop_copy");
                    break;

            }

            dismiss();

            Lazy.copyText(getContext(), wexin);
            Lazy.openWx(getContext());

        });


    }


    //埋点
    private void submitEvent(String element) {
        // Sends a "click" event with the given element name through BBAnalytics.
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click")
                .element(element)
                .create());

    }

    /**
     * Works only after initView, since tvTitle is null until then.
     */
    public void setTvTitle(String title) {
        tvTitle.setText(title);

    }

    public void setTvContent(String title) {
        tvContent.setText(title);

    }

    public void setOpenwx(String title) {
        openwx.setText(title);

    }

    public TextView getOpenwx() {
        return openwx;
    }

    public void initdata() {

    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_join_group;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Public and settable directly or by the setter; null means no callback.
     */
    public OncancelListen oncancelListen;

    public void setOncancelListen(OncancelListen oncancelListen) {
        this.oncancelListen = oncancelListen;
    }

    public interface OncancelListen {
        void oncancel();

    }


}
