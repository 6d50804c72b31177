/*
 * Loads banner images with Glide, center-cropped to each ImageView, with no corner transform.
 */
package com.dalrivio.bbbang.app;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoaderInterface;

/**
 * Banner loader like GlideImageLoader, but with square corners.
 */
public class NoRadiusGlideImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Uses centerCrop alone, so the corners stay square.
        Glide.with(context).load(path).centerCrop().into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
