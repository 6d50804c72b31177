package com.dalrivio.bbbang.utils.imagepicker.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** The picker's image loader backed by Glide: thumbnails cropped, previews whole. */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView iv, String url) {
        Glide.with(iv.getContext()).load(url).centerCrop().into(iv);
    }

    @Override
    public void loadPreImage(ImageView iv, String url) {
        Glide.with(iv.getContext()).load(url).fitCenter().into(iv);
    }

    @Override
    public void clearMemoryCache() {
        // Glide keeps its memory cache per application; it is trimmed by the system on demand.
    }
}
