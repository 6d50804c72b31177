/*
 * A concrete AbastractDragFloatActionButton. It names its layout resource through getLayoutId, and
 * in renderView it looks up its image from the view it is handed. setData does nothing with its
 * string.
 */
package com.dalrivio.bbbang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dalrivio.bbbang.R;

public class MyButton extends AbastractDragFloatActionButton {

    ImageView iv;

    public MyButton(Context context) {
        super(context);
    }


    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(String serializedObject) {

    }

    @Override
    public void renderView(View view) {
        // iv stays null until renderView runs, and it is set from whatever view is passed in here.
        iv = view.findViewById(R.id.consult_audiocall_img);

    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_button;
    }

}
