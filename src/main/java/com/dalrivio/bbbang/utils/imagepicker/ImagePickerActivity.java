/*
 * Builds a system content-picker request from the ImagePicker singleton's settings. It turns the
 * returned URIs into file paths and returns them, after the earlier paths, in EXTRA_SELECT_ITEMS.
 * The settings must be made on getInstance() before start(), because the intent carries none.
 */
package com.dalrivio.bbbang.utils.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dalrivio.bbbang.utils.FileUtils;

import java.util.ArrayList;

/**
 * Runs the system document picker for ImagePicker's settings and turns the picked items into
 * readable file paths. Needs an <activity> entry in the manifest.
 */
public class ImagePickerActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After re-creation the chooser is already running and its result still comes back here,
        // so it is not launched a second time.
        if (savedInstanceState != null) {
            return;
        }
        ImagePicker picker = ImagePicker.getInstance();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(picker.showVideo && !picker.showImage ? "video/*" : "image/*");
        if (picker.showVideo && picker.showImage && !picker.singleType) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        // Multiple selection is allowed only when more than one slot is left. For example,
        // maxCount 9 with 3 earlier paths leaves 6 slots, while maxCount 1 with none leaves a
        // single pick.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, picker.maxCount - picker.imagePaths.size() > 1);
        startActivityForResult(Intent.createChooser(intent, picker.title), REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press or an empty result returns RESULT_CANCELED with no list, so the caller
        // keeps its current selection.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ImagePicker picker = ImagePicker.getInstance();
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // Starts from the earlier paths so they stay first. Picks beyond maxCount are dropped,
        // GIFs are skipped when filtered, and paths that are unresolvable or already present are
        // left out.
        ArrayList<String> selected = new ArrayList<>(picker.imagePaths);
        for (Uri uri : uris) {
            if (selected.size() >= picker.maxCount) {
                break;
            }
            if (picker.filterGif && "image/gif".equals(getContentResolver().getType(uri))) {
                continue;
            }
            String path = FileUtils.getPath(this, uri);
            if (path != null && !selected.contains(path)) {
                selected.add(path);
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_ITEMS, selected));
        finish();
    }
}
