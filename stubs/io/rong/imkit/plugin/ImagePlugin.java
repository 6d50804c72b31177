// Stand-in for RongCloud IMKit 2.x-4.x (io.rong.imkit.plugin): the default "picture" plugin; picks an image and
// hands it to the input bar's click listener (the conversation by default).
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

import java.util.LinkedHashMap;

public class ImagePlugin implements IPluginModule {
    private static final int REQUEST_IMAGE = 23;
    private RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, android.R.drawable.ic_menu_gallery);
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.extension = extension;
        // Picks one image with the system picker and never sends originals; the kit's plugin opens
        // its own picker for several images with an original-size option.
        extension.startActivityForPluginResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                && extension.clickListener() != null) {
            LinkedHashMap<String, Integer> selected = new LinkedHashMap<>();
            selected.put(data.getData().toString(), 1);
            extension.clickListener().onImageResult(selected, false);
        }
    }
}
