package com.dalrivio.bbbang.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Sizes views against the screen width, from a 375-wide design: change(v, 345, 194) gives a view
 * 345/375 of the screen wide with the same 345:194 shape on every phone.
 */
public class ScreenSizeChange {

    private static final int DESIGN_WIDTH = 375;

    private static int scaled(View view, int designSize) {
        return MobleInfo.getScreenWidth(view.getContext()) * designSize / DESIGN_WIDTH;
    }

    private static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        }
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /** Width and height from the 375-wide design. */
    public static void change(ImageView view, int width, int height) {
        setSize(view, scaled(view, width), scaled(view, height));
    }

    /** Width and height already in pixels. */
    public static void change1(ImageView view, int widthPx, int heightPx) {
        setSize(view, widthPx, heightPx);
    }

    /** Design width only; the height follows the image's own shape. */
    public static void change2(ImageView view, int width) {
        view.setAdjustViewBounds(true);
        setSize(view, scaled(view, width), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** A 345 x 150 design banner. */
    public static void changeBanner(View banner) {
        changeBanner(banner, 345, 150);
    }

    /** Full width with the given design height. */
    public static void changeBanner(View banner, int height) {
        setSize(banner, ViewGroup.LayoutParams.MATCH_PARENT, scaled(banner, height));
    }

    public static void changeBanner(View banner, int width, int height) {
        setSize(banner, scaled(banner, width), scaled(banner, height));
    }

    /** Full width at 16:9. */
    public static void changeVideo(View view) {
        int width = MobleInfo.getScreenWidth(view.getContext());
        setSize(view, width, width * 9 / 16);
    }

    /** The live float window's video: half the screen width, at 16:9. */
    public static void changeHeight(View view) {
        int width = MobleInfo.getScreenWidth(view.getContext()) / 2;
        setSize(view, width, width * 9 / 16);
    }
}
