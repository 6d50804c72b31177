package com.dalrivio.bbbang.ui.main.conslor.wheel;

import android.content.Context;

import com.dalrivio.bbbang.ui.main.conslor.wheel.listen.CustomListener;
import com.dalrivio.bbbang.ui.main.conslor.wheel.listen.OnOptionsSelectListener;

/**
 * Builds an OptionsPickerView: a custom top layout (with the caller's confirm and cancel buttons)
 * above up to three wheels.
 */
public class OptionsPickerBuilder {
    final Context context;
    final OnOptionsSelectListener selectListener;
    int layoutRes;
    CustomListener customListener;
    boolean dialog;
    boolean outSideCancelable = true;

    /**
     * style is the callers' picker style number; the wheels look the same for every value.
     */
    public OptionsPickerBuilder(Context context, int style, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        this.layoutRes = res;
        this.customListener = listener;
        return this;
    }

    /**
     * true shows the picker as a centred dialog, false at the bottom of the screen.
     */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        this.dialog = isDialog;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
