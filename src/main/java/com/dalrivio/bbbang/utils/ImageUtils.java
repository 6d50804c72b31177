/*
 * Save flows run from a bitmap, or from a url loaded through loadBitmap, into writeJpeg,
 * optionally via saveToGallery. They end in one of several callback styles. The
 * saveBitmapWithGlide overloads wrap one another: the two adapter overloads call the url one,
 * which calls the bitmap one. The remaining methods are independent helpers for snapshots,
 * compression, unit conversion and camera or crop intents.
 */
package com.dalrivio.bbbang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalrivio.bbbang.ui.interfaces.SaveImageCallBack;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers: view snapshots, JPEG files, gallery saves (the file is written to the app's
 * picture directory and then added to the system gallery), camera/crop intents. Callbacks run on
 * the calling (main) thread.
 */
public class ImageUtils {

    /** Thumbnail load result. */
    public interface saveBitmapCallBack {
        /**
         * Called by loadBitmap with its own copy once Glide has decoded the image.
         */
        void onSaveSuccess(Bitmap thumbBitmap);

        /**
         * From loadBitmap the code is -1.
         */
        void onFailure(int errorCode, String errorInfo);
    }

    /** Save result carrying a message fit for a toast. */
    public interface onDownLoadImg {
        /**
         * msg is a fixed text for display, not a file path.
         */
        void onSuccess(String msg);

        void onfail(String fail);
    }

    /**
     * Bare success or failure signals, with no path or message.
     */
    public interface DownLoadImgCallBack {
        void SaveSuccess();

        void SaveFa();
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5, which truncates to 28.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect here.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Recycling comes only after compress has read the pixels; the bitmap is unusable
        // afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }

    /** Re-encodes as JPEG, lowering the quality until the data is at most 100 KB (or quality 10). */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps down by 10 per pass (100, 90, …, 10), so there are at most ten encodings.
        // At quality 10 the data may still exceed 100 KB.
        while (out.size() > 100 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] data = out.toByteArray();
        // A new bitmap decoded from the compressed bytes is returned; the input bitmap is not
        // recycled.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** Snapshot of a view at its laid-out size. */
    public static Bitmap getViewBitmap(View view) {
        // createBitmap rejects a zero width or height, so a view that has not been laid out still
        // yields a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Snapshot of a scrolling container's whole content (all children stacked), on white. */
    public static Bitmap getBitmapByView(ViewGroup scrollView) {
        int height = 0;
        // Summing the child heights covers the full scrolled content, not just the visible area.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, scrollView.getWidth()), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is drawn first so that transparent areas do not turn black once the bitmap is
        // saved as JPEG.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    public static Bitmap getBitmapByScorw(ViewGroup view) {
        return getBitmapByView(view);
    }

    public static Intent getCaptureIntent(Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The grant flags let the camera app write to the output uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /** Square system crop of source into output; the result also carries the bitmap as "data". */
    public static void startPhotoCrop(Activity activity, Uri source, Uri output, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 300 x 300 pixel output at a 1:1 aspect ratio.
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The crop result arrives in the activity's onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void scanFile(Context context, String path) {
        // With no mime types and no listener, the scanner infers the type, and the call returns
        // before scanning finishes.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** Writes the bitmap as a JPEG into the app's picture directory; null on failure. */
    private static File writeJpeg(Context context, Bitmap bitmap, String name) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // A name ending in .jpg or .png is kept; any other name gets .jpg appended, so "bbb_123"
        // becomes "bbb_123.jpg".
        File file = new File(dir, name.endsWith(".jpg") || name.endsWith(".png") ? name : name + ".jpg");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // An existing file with the same name is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** Saves into the app directory and adds a copy to the gallery; null on failure. */
    private static File saveToGallery(Context context, Bitmap bitmap, String name) {
        File file = bitmap == null ? null : writeJpeg(context, bitmap, name);
        if (file != null) {
            try {
                // insertImage copies the file into the system gallery. A failure is only logged,
                // and the app file is still returned.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            } catch (Exception e) {
                ILog.e("insertImage " + e);
            }
            // Runs even when the insert fails.
            scanFile(context, file.getAbsolutePath());
        }
        return file;
    }

    /** Saves a bitmap (e.g. an avatar) as a file without adding it to the gallery. */
    public static void onSaveBitmap(Bitmap bitmap, Context context, String name, OnSaveFileCallBack callBack) {
        File file = writeJpeg(context, bitmap, name);
        if (file != null) {
            callBack.onSaveSuccess(file.getAbsolutePath());
        } else {
            callBack.onFailure(-1, "保存失败");
        }
    }

    /** Saves to the gallery under a time-stamped name and reports the file path; nothing on failure. */
    public static void saveImageToGallery(Context context, Bitmap bitmap, SaveImageCallBack callBack) {
        // The name becomes bbb_<milliseconds>.jpg, so saves made in different milliseconds get
        // distinct files.
        File file = saveToGallery(context, bitmap, "bbb_" + System.currentTimeMillis());
        if (file != null) {
            callBack.saveimg(file.getAbsolutePath());
        } else {
            // The callback is not invoked on failure.
            ILog.e("saveImageToGallery failed");
        }
    }

    public static void saveBitmapWithGlide(Context context, Bitmap bitmap, String name, OnSaveFileCallBack callBack) {
        File file = saveToGallery(context, bitmap, name);
        if (file != null) {
            callBack.onSaveSuccess(file.getAbsolutePath());
        } else {
            callBack.onFailure(-1, "保存失败");
        }
    }

    /** Downloads url with Glide and saves it to the gallery as name. */
    public static void saveBitmapWithGlide(final Context context, String url, final String name, final OnSaveFileCallBack callBack) {
        // Chains the asynchronous Glide load into the bitmap overload, so both outcomes reach the
        // same callback.
        loadBitmap(context, url, new saveBitmapCallBack() {
            @Override
            public void onSaveSuccess(Bitmap bitmap) {
                saveBitmapWithGlide(context, bitmap, name, callBack);
            }

            @Override
            public void onFailure(int errorCode, String errorInfo) {
                callBack.onFailure(errorCode, errorInfo);
            }
        });
    }

    public static void saveBitmapWithGlide(Context context, String url, String name, final onDownLoadImg callBack) {
        // The path is dropped and fixed display messages are passed on instead.
        saveBitmapWithGlide(context, url, name, new OnSaveFileCallBack() {
            @Override
            public void onSaveSuccess(String localPath) {
                callBack.onSuccess("保存成功");
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callBack.onfail("保存失败，请重试");
            }
        });
    }

    public static void saveBitmapWithGlide(Context context, String url, String name, final DownLoadImgCallBack callBack) {
        saveBitmapWithGlide(context, url, name, new OnSaveFileCallBack() {
            @Override
            public void onSaveSuccess(String localPath) {
                callBack.SaveSuccess();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callBack.SaveFa();
            }
        });
    }

    /** Loads an image as a bitmap the callback owns (it may recycle it). */
    public static void loadThumbBitmap(Context context, String url, saveBitmapCallBack callBack) {
        loadBitmap(context, url, callBack);
    }

    private static void loadBitmap(Context context, String url, final saveBitmapCallBack callBack) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Glide may reuse the bitmap it handed over once the target is cleared, so an
                // immutable ARGB_8888 copy is passed on.
                callBack.onSaveSuccess(resource.copy(Bitmap.Config.ARGB_8888, false));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callBack.onFailure(-1, "图片加载失败");
            }

            // Nothing to release here, because the callback already holds its own copy.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
