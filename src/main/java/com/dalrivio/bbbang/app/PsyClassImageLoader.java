/*
 * Supplies banner slides: createImageView builds a rounded-corner image view, and displayImage
 * loads the given path into that view with Glide, tied to the passed context.
 */
package com.dalrivio.bbbang.app;

import android.content.Context;

import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoaderInterface;

public class PsyClassImageLoader implements ImageLoaderInterface<RoundAngleImageView> {

    @Override
    public void displayImage(Context context, Object path, RoundAngleImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public RoundAngleImageView createImageView(Context context) {
        return new RoundAngleImageView(context);
    }
}
