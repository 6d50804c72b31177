/*
 * Centered share dialog from dialog_schol_faceshare that binds a close image, a code image, a
 * large image, three share or download controls and a RelativeLayout around the image area. Every
 * view is exposed through a getter and none gets a listener here, so the caller loads the images
 * and wires each control, including close.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

/***
 * @usa 奖学金分享
 */
public class ScholFaceShareDialog extends BaseDialog {
    /**
     * All of these are assigned only in initView; clockShareWx and clockShareWxLine are two
     * separate views, an ImageView and a LinearLayout, read from different ids.
     */
    ImageView close, qrcode, bigimg,clockDownImg,clockShareWx;
    RelativeLayout imageRealte;
    LinearLayout clockShareCircle,clockShareWxLine;
    public ScholFaceShareDialog(Activity context) {
        super(context, ConstraintLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER,0, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }
    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_schol_faceshare;
    }

    @Override
    public void initView() {
        close = (ImageView) findViewById(R.id.dialog_faceshare_close);
        qrcode = (ImageView) findViewById(R.id.share_qode);
        bigimg = (ImageView) findViewById(R.id.share_img_big);
        clockShareCircle = (LinearLayout) findViewById(R.id.clock_share_circle);
        clockShareWx = (ImageView) findViewById(R.id.clock_share_wx);
        clockDownImg = (ImageView) findViewById(R.id.clock_down_img);
        clockShareWxLine = (LinearLayout) findViewById(R.id.clock_share_wx_line);
        imageRealte = (RelativeLayout)findViewById(R.id.image_realte);
    }

    public void initdata(){

    }


    public ImageView getBigimg() {
        return bigimg;
    }

    public ImageView getClockDownImg() {
        return clockDownImg;
    }

    public ImageView getClockShareWx() {
        return clockShareWx;
    }

    public LinearLayout getClockShareCircle() {
        return clockShareCircle;
    }

    public LinearLayout getClockShareWxLine() {
        return clockShareWxLine;
    }

    public ImageView getQrcode() {
        return qrcode;
    }

    /**
     * Returns the image_realte RelativeLayout, the only view of that type this dialog binds, or
     * null before initView.
     */
    public RelativeLayout getImageRealte() {
        return imageRealte;
    }

    public ImageView getClose() {
        return close;
    }

    @Override
    public void onClick(View v) {

    }
}
