package com.dalrivio.bbbang.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's layout dialogs. The layout is set and initView() runs when the dialog is first
 * shown, so views found in initView exist only after show(). The window has no title and a
 * transparent background, so the layout draws the whole dialog.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    private final Activity mActivity;
    private final int mHeight;
    private final int mGravity;
    private final int mAnimStyle;
    private final int mWidth;

    /**
     * @param height    window height, a size in px or a LayoutParams constant
     * @param gravity   window gravity, e.g. Gravity.CENTER or Gravity.BOTTOM
     * @param animStyle window animation style resource, 0 for the default
     * @param width     window width, a size in px or a LayoutParams constant
     */
    public BaseDialog(Activity activity, int height, int gravity, int animStyle, int width) {
        super(activity);
        mActivity = activity;
        mHeight = height;
        mGravity = gravity;
        mAnimStyle = animStyle;
        mWidth = width;
    }

    public abstract int dialogLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(dialogLayoutId());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            params.gravity = mGravity;
            window.setAttributes(params);
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle);
            }
        }
        initView();
    }

    /**
     * Shows the dialog unless its activity is already finishing.
     */
    public void showDialog() {
        if (!mActivity.isFinishing()) {
            show();
        }
    }
}
