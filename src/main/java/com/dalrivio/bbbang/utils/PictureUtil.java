package com.dalrivio.bbbang.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.dalrivio.bbbang.app.BBBApplication;

import java.io.File;

/** Where avatar photos and crops are kept, and reading picked gallery images. */
public class PictureUtil {

    /** The app's own picture directory on external storage (no permission needed). */
    public static File getMyPetRootDirectory() {
        Context context = BBBApplication.getConText();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return dir != null ? dir : new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
    }

    public static void mkdirMyPetRootDirectory() {
        File dir = getMyPetRootDirectory();
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** The image picked in a gallery result, or null. */
    public static Uri getImageUri(Context context, Intent data) {
        return data == null ? null : data.getData();
    }

    /** The file path behind a media uri (file uris give their own path), or null. */
    public static String getImagePath(Context context, Uri uri, String selection) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
