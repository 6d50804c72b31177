/*
 * Supplies banner pages by inflating home_sku_item on each createImageView call, with no parent
 * and attachToRoot false, so the returned view is not yet attached anywhere; displayImage leaves
 * the inflated view as it is.
 */
package com.dalrivio.bbbang.ui.main.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalrivio.bbbang.R;
import com.youth.banner.loader.ImageLoaderInterface;

public class HomeSkuLoader implements ImageLoaderInterface<View> {

    @Override
    public void displayImage(Context context, Object path, View imageView) {

    }

    @Override
    public View createImageView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.home_sku_item, null, false);
        return inflate;
    }
}
