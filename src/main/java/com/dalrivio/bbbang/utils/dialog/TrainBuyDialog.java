/*
 * Centered dialog built from the dialog_train_buy layout that shows a title, a content text, an
 * action text and a close image. It attaches no click handling of its own: callers set the texts
 * through the setters, and reach the action text and the close image through the getters to add
 * listeners. Every setter and getter depends on initView having run first, since the view fields
 * stay null until then.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class TrainBuyDialog extends BaseDialog {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView openwx;
    private String wexin;

    private ImageView cancleimg;

    private int type = 0;

    /**
     * Stores the passed string and type in fields; the view setup is the same as the one-argument
     * constructor.
     */
    public TrainBuyDialog(Activity activity, String wexin, int type) {
        super(activity, WindowManager.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER, 0, -1);
        this.wexin = wexin;
        this.type = type;
    }

    public TrainBuyDialog(Activity activity) {
        super(activity, WindowManager.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER, 0, -1);
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_train_buy;
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_vippopup_title);
        tvContent = findViewById(R.id.tv_vippopup_content);
        openwx = findViewById(R.id.tv_vippopup_openwx);
        cancleimg = findViewById(R.id.train_close_img);
    }

    /**
     * Throws NullPointerException if called before initView has bound tvTitle.
     */
    public void setTvTitle(String s) {
        tvTitle.setText(s);
    }


    public void setTvContent(String s) {
        tvContent.setText(s);
    }

    public void setOpenwx(String s) {
        openwx.setText(s);
    }

    public TextView getOpenwx() {
        return openwx;
    }

    public void initdata() {


    }

    @Override
    public void onClick(View v) {


    }


    public ImageView getCancleimg() {
        return cancleimg;
    }
}
