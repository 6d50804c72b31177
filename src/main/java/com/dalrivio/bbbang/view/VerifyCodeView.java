/*
 * Builds the code field from two layers stacked in a FrameLayout: a row of bordered boxes, added
 * first, and a number-only edit field, added second so it lies on top and takes the taps and the
 * keyboard. The field's text is transparent and its cursor is hidden, so only the boxes show what
 * is typed. After every change, a text watcher copies each character into the box with the same
 * index and then reports to the listener, if one has been set.
 */
package com.dalrivio.bbbang.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A six-digit code entry: six boxes show the digits typed into an invisible field laid over
 * them. Typing the sixth digit calls inputComplete; any other change calls invalidContent.
 */
public class VerifyCodeView extends FrameLayout {

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    /**
     * One value sets the number of boxes, the field's length cap and the length the watcher treats
     * as complete.
     */
    private static final int LENGTH = 6;
    public final VerifyCodeEditText editText;
    private final TextView[] boxes = new TextView[LENGTH];
    private InputCompleteListener listener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density turns dp into pixels: at density 2 the stroke is 2 px, the corners 8 px and the
        // boxes 88 px tall.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.parseColor("#323232"));
            GradientDrawable border = new GradientDrawable();
            border.setStroke((int) density, Color.parseColor("#DDDDDD"));
            border.setCornerRadius(4 * density);
            box.setBackground(border);
            // A width of 0 with weight 1 splits the row evenly among the six boxes once the 4 dp
            // side margins are taken out.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (44 * density), 1);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText = new VerifyCodeEditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Typed or pasted text is cut at six characters, so the completion check sees a length of
        // exactly six.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.setCursorVisible(false);
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        // It has the boxes' 44 dp height, so the field covers the row and a tap on any box focuses
        // it.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density)));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // Boxes past the text's length are blanked: "123" fills boxes 0 to 2 and
                    // clears 3 to 5, so a deletion empties the last filled box.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (listener != null) {
                    if (s.length() == LENGTH) {
                        listener.inputComplete();
                    } else {
                        // This fires on every shorter text, down to empty, so it can be called
                        // many times in a row.
                        listener.invalidContent();
                    }
                }
            }
        });
    }

    /**
     * Gives "" instead of null when the field has no text.
     */
    public String getEditContent() {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }
}
