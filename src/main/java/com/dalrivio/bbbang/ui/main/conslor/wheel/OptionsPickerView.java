/*
 * The builder's fields are read once in the constructor. Call setPicker or setNPicker before show;
 * each call rebuilds the wheels. returnData reports their current positions, 0 for an absent
 * wheel, along with the content view.
 */
package com.dalrivio.bbbang.ui.main.conslor.wheel;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.dalrivio.bbbang.ui.main.conslor.wheel.listen.OnOptionsSelectListener;

import java.util.List;

/**
 * Option picker shown in a dialog: the builder's custom layout on top, then one NumberPicker wheel
 * per option list, side by side. The wheels are independent of each other.
 */
public class OptionsPickerView {
    private final OnOptionsSelectListener selectListener;
    private final Dialog dialog;
    private final LinearLayout content;
    private final LinearLayout wheels;
    /**
     * Slot i holds the wheel for option list i+1, or null when that list was null.
     */
    private final NumberPicker[] pickers = new NumberPicker[3];

    OptionsPickerView(OptionsPickerBuilder builder) {
        selectListener = builder.selectListener;
        content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        // A layoutRes of 0 means no custom top layout, so only the wheels are shown.
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, content, false);
            content.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        wheels = new LinearLayout(builder.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(wheels);
        dialog = new Dialog(builder.context);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        // Only the bottom placement is set here; with isDialog(true) the window keeps its default
        // position.
        if (!builder.dialog && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * One wheel.
     */
    public void setPicker(List<String> options1) {
        setNPicker(options1, null, null);
    }

    /**
     * Up to three independent wheels; a null list leaves its wheel out.
     */
    public void setNPicker(List<String> options1, List<String> options2, List<String> options3) {
        // Old wheels are removed first, so a second call replaces them rather than adding to them.
        wheels.removeAllViews();
        List<?>[] lists = {options1, options2, options3};
        for (int i = 0; i < lists.length; i++) {
            pickers[i] = lists[i] == null ? null : wheel(lists[i]);
        }
    }

    private NumberPicker wheel(List<?> options) {
        NumberPicker picker = new NumberPicker(content.getContext());
        // An empty list still gets one blank entry, because the range 0 to values.length - 1 must
        // not be empty. Size 0 gives one empty label and max 0; size 3 gives max 2.
        String[] values = new String[Math.max(options.size(), 1)];
        for (int i = 0; i < values.length; i++) {
            values[i] = i < options.size() ? String.valueOf(options.get(i)) : "";
        }
        // Old labels are cleared before the range changes, so the new range is never checked
        // against a label array of another length.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Zero width with weight 1 shares the row equally among the wheels.
        wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Reports the current wheel positions to the builder's OnOptionsSelectListener.
     */
    public void returnData() {
        selectListener.onOptionsSelect(position(0), position(1), position(2), content);
    }

    private int position(int wheel) {
        // The value is the index into that wheel's list; an empty list, filled with one blank
        // label, reports 0.
        return pickers[wheel] == null ? 0 : pickers[wheel].getValue();
    }
}
