/*
 * Inflates the custom_button layout into this FrameLayout and keeps references to the call timer
 * text and its surrounding layout; both fields are package-private, so other classes in this
 * package can reach them.
 */
package com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrivio.bbbang.R;

public class VoiceSmallView extends FrameLayout {
    TextView mTimerView;
    RelativeLayout smallWin;
    public VoiceSmallView(Context context) {
        super(context, null);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.custom_button, this);

        mTimerView = findViewById(R.id.consult_audiocall_time);
        smallWin = findViewById(R.id.consult_audiocall_relate);
    }


}
