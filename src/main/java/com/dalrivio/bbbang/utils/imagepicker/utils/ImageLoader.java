/*
 * Serializable contract for loading full and preview images into an ImageView from a URL, and for
 * clearing the loader's memory cache.
 */
package com.dalrivio.bbbang.utils.imagepicker.utils;

import android.widget.ImageView;

import java.io.Serializable;

/**
 * @Description: 图片加载接口
 */

public interface ImageLoader extends Serializable {

    void loadImage(ImageView iv, String url);
    void loadPreImage(ImageView iv, String url);

    void clearMemoryCache();
}
