package com.dalrivio.bbbang.utils.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.dalrivio.bbbang.utils.imagepicker.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Fluent set-up of a picture pick. start() opens ImagePickerActivity, which returns the whole
 * selection (the earlier paths plus the new picks, at most maxCount) as file paths in the
 * "selectItems" string-list extra.
 */
public class ImagePicker {

    public static final String EXTRA_SELECT_ITEMS = "selectItems";
    private static final ImagePicker INSTANCE = new ImagePicker();

    String title;
    boolean showCamera;
    boolean showImage = true;
    boolean showVideo;
    boolean filterGif;
    int maxCount = 1;
    boolean singleType;
    ArrayList<String> imagePaths = new ArrayList<>();
    ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    /** The system picker has no camera button; kept for the call chain. */
    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker filterGif(boolean filterGif) {
        this.filterGif = filterGif;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Images and videos are never mixed in one pick. */
    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    /** The current selection, kept at the front of the result; null means none. */
    public ImagePicker setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths == null ? new ArrayList<>() : new ArrayList<>(imagePaths);
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}
