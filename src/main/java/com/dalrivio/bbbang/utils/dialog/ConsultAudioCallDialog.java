/*
 * Centred call-screen dialog on the dialog_consult_audiocall layout that passes
 * R.style.imageFolderAnimator to BaseDialog where the other dialogs pass 0. initView looks up
 * receive-side views (receiveHugu, receiveAccept, receiveLine) and give-side views (giveHugu,
 * giveMute, giveLoad, their icons and giveLine), plus smallImg and the name, time and avatar
 * views. Every view is a public field with a matching getter, and no listener is set here, so the
 * caller decides which side's line container to show and wires all clicks.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.view.CircleImageView;

public class ConsultAudioCallDialog extends BaseDialog {



    public ConsultAudioCallDialog(Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, R.style.imageFolderAnimator, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * These fields are public and mutable, so outside code can read or replace them without the
     * getters; all stay null until initView runs.
     */
    public LinearLayout receiveHugu,receiveAccept;

    public LinearLayout giveHugu,giveMute,giveLoad;
    public ImageView giveMuteImg,giveLoadImg,smallImg;
    public TextView nameTv,timeTv;
    public CircleImageView avatarImg;

    public LinearLayout giveLine,receiveLine;
    @Override
    public void initView() {
        receiveHugu=findViewById(R.id.audiocall_huge_receive);
        receiveAccept=findViewById(R.id.audiocall_receive);

        giveHugu=findViewById(R.id.audiocall_huge);
        giveMute=findViewById(R.id.audiocall_mute);
        giveLoad=findViewById(R.id.audiocall_load);

        giveMuteImg=findViewById(R.id.audiocall_mute_img);
        giveLoadImg=findViewById(R.id.audiocall_load_img);
        smallImg=findViewById(R.id.audiocall_small);

        nameTv=findViewById(R.id.audioclaa_name);
        timeTv=findViewById(R.id.audioclaa_time);
        avatarImg=findViewById(R.id.audioclaa_avatar);

        giveLine=findViewById(R.id.audiocall_huge_give_line);
        receiveLine=findViewById(R.id.audiocall_huge_receive_line);
    }



    public LinearLayout getReceiveHugu() {
        return receiveHugu;
    }

    public LinearLayout getReceiveAccept() {
        return receiveAccept;
    }

    public LinearLayout getGiveHugu() {
        return giveHugu;
    }

    public LinearLayout getGiveMute() {
        return giveMute;
    }

    public LinearLayout getGiveLoad() {
        return giveLoad;
    }

    public ImageView getGiveMuteImg() {
        return giveMuteImg;
    }

    public ImageView getGiveLoadImg() {
        return giveLoadImg;
    }

    public ImageView getSmallImg() {
        return smallImg;
    }

    public TextView getNameTv() {
        return nameTv;
    }

    public TextView getTimeTv() {
        return timeTv;
    }

    public CircleImageView getAvatarImg() {
        return avatarImg;
    }

    public LinearLayout getGiveLine() {
        return giveLine;
    }

    public LinearLayout getReceiveLine() {
        return receiveLine;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_consult_audiocall;
    }


    @Override
    public void onClick(View view) {

    }

}
