/*
 * Loads banner images with Glide, center-cropping each to its ImageView and rounding the corners
 * by a fixed radius in dp.
 */
package com.dalrivio.bbbang.app;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.youth.banner.loader.ImageLoaderInterface;

/**
 * Banner loader: Glide crops each page to the view and rounds its corners.
 */
public class GlideImageLoader implements ImageLoaderInterface<ImageView> {
    private static final int RADIUS_DP = 8;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Converts dp to pixels. At density 3.0 the 8 dp radius becomes 24 px; the int cast
        // truncates, so density 1.75 gives 14 px.
        int radius = (int) (RADIUS_DP * context.getResources().getDisplayMetrics().density);
        // CenterCrop runs first so the corners are rounded on the cropped bitmap; in the other
        // order the crop could cut the rounded corners away.
        Glide.with(context).load(path).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
