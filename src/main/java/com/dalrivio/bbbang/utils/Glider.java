package com.dalrivio.bbbang.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide shortcuts: loadCrop fills the view (center-crop), loadInside fits the whole image in it,
 * loadHead crops to a circle for avatars. A placeholder resource, when given, shows while loading
 * and on failure.
 */
public class Glider {

    public static void loadCrop(Context context, ImageView iv, String url) {
        Glide.with(context).load(url).centerCrop().into(iv);
    }

    public static void loadCrop(Context context, ImageView iv, String url, int placeholder) {
        Glide.with(context).load(url).centerCrop().placeholder(placeholder).error(placeholder).into(iv);
    }

    /** model is a url String or a Uri. */
    public static void loadInside(Context context, ImageView iv, Object model) {
        Glide.with(context).load(model).fitCenter().into(iv);
    }

    public static void loadInside(Context context, ImageView iv, Object model, int placeholder) {
        Glide.with(context).load(model).fitCenter().placeholder(placeholder).error(placeholder).into(iv);
    }

    public static void loadHead(Context context, ImageView iv, String url) {
        Glide.with(context).load(url).circleCrop().into(iv);
    }

    /** Like loadInside, but the drawable is handed to the view through a callback target. */
    public static void loadInsideCallback(Context context, final ImageView iv, String url) {
        Glide.with(context).load(url).fitCenter().into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                iv.setImageDrawable(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                iv.setImageDrawable(placeholder);
            }
        });
    }
}
