/*
 * Centered dialog from dialog_red_pacs that binds an action text, a close image, a price text and
 * a title text, and exposes all four through getters; no listeners are set here, so closing
 * through the close image depends on a listener set through getCheck_in_close.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class RenewiLinglDialog extends BaseDialog {
    private TextView dialog_reneywp_shiyon;

    private ImageView check_in_close;//关闭
    private TextView  member_price,member_title;
    public RenewiLinglDialog(Activity context) {
        super(context, ConstraintLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER,0, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        dialog_reneywp_shiyon = (TextView) findViewById(R.id.dialog_reneywp_shiyon);
        check_in_close = (ImageView) findViewById(R.id.check_in_close);
        member_price = (TextView) findViewById(R.id.member_price);
        // The member_title field is bound to memeber_monet_title, an id spelled differently from
        // the field.
        member_title = (TextView) findViewById(R.id.memeber_monet_title);
    }

    public void initdata(){

    }


    @Override
    public void onClick(View v) {

    }

    /**
     * The getter name says lingqu, but it returns dialog_reneywp_shiyon, which is bound to the id
     * of the same name.
     */
    public TextView getDialog_reneywp_lingqu() {
        return dialog_reneywp_shiyon;
    }

    public TextView getMember_price() {
        return member_price;
    }

    public ImageView getCheck_in_close() {
        return check_in_close;
    }

    public TextView getMember_title() {
        return member_title;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_red_pacs;
    }
}
