/*
 * Converts camera YUV frames to packed ARGB ints, builds a Matrix that rotates and scales a source
 * frame into a destination size, and writes a Bitmap as a PNG into a "binbinbang" folder on
 * external storage. The two public converters first try the native routines loaded in the static
 * block. On their first UnsatisfiedLinkError they clear the shared useNativeConversion flag, so
 * later calls go straight to the Java loops. Both Java loops hand each pixel's Y, U and V values
 * to YUV2RGB, which does the colour math and packing.
 */
package com.dalrivio.bbbang.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;

public class ImgDonwloads {
    /**
     * Upper clamp for the fixed-point channel sums in YUV2RGB: 262143 is 2^18 - 1, so each channel
     * holds an 18-bit value before it is shifted down to 8 bits.
     */
    static final int kMaxChannelValue = 262143;
    private static boolean useNativeConversion;

    static {
        try {
            System.loadLibrary("tensorflow_demo");
        } catch (UnsatisfiedLinkError e) {
            // native library is optional; Java fallback is used on first link failure
        }
        // Set to true even when loading failed, so the first conversion call still tries native
        // code and learns of the failure from its UnsatisfiedLinkError.
        ImgDonwloads.useNativeConversion = true;
    }

    public ImgDonwloads() {
    }

    /**
     * Example: 3x3 gives ySize 9 and uvSize ((3+1)/2)*((3+1)/2)*2 = 8, so 17 bytes.
     */
    public static int getYUVByteSize(final int width, final int height) {
        // The luminance plane requires 1 byte per pixel.
        final int ySize = width * height;

        // The UV plane works on 2x2 blocks, so dimensions with odd size must be rounded up.
        // Each 2x2 block takes 2 bytes to encode, one each for U and V.
        final int uvSize = ((width + 1) / 2) * ((height + 1) / 2) * 2;

        return ySize + uvSize;
    }


    /**
     * The file name is the current time in milliseconds plus ".png", so calls in the same
     * millisecond target the same file.
     */
    public static String saveBitmap(Context mcontext, Bitmap bt) {
        return saveBitmap(mcontext, bt, System.currentTimeMillis() + ".png");
    }


    /**
     * Returns the absolute path of the written file on success, or "" if anything in the write or
     * broadcast throws.
     */
    public static String saveBitmap(Context mcontext, final Bitmap bmp, String name) {
        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + "binbinbang";
        File dirPath = new File(path);
        dirPath.mkdirs();
        File file = new File(dirPath, name);
        // An existing file with the same name is removed first, so the new image replaces it.
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 99, out);
            out.flush();
            out.close();
            // The media-scan broadcast uses the same directory and name as the written file, so
            // the gallery picks up this exact image.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(path + "/" + name));
            Logger.d("-----------uri==" + uri);
            intent.setData(uri);
            mcontext.sendBroadcast(intent);// 这个广播的目的就是更新图库，发了这个广播进入相册就可以找到你保存的图片了！，记得要传你更新的file哦
            IToast.show("保存成功");
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Java fallback layout: input holds width*height luma bytes followed by interleaved chroma
     * pairs read V first, then U; output must hold at least width*height ints, written row-major.
     */
    public static void convertYUV420SPToARGB8888(byte[] input, int width, int height, int[] output) {
        if (useNativeConversion) {
            try {
                convertYUV420SPToARGB8888(input, output, width, height, false);
                return;
            } catch (UnsatisfiedLinkError e) {
                useNativeConversion = false;
            }
        }

        int y = 0;

        // The loop variable named halfHeight holds width*height, the offset where the chroma bytes
        // begin.
        for(int halfHeight = width * height; y < height; ++y) {
            int u = 0;
            int v = 0;
            // Two luma rows share one chroma row: with width 4 and height 2, rows 0 and 1 both
            // start reading chroma at index 8.
            int uvp = halfHeight + (y >> 1) * width;

            for(int x = 0; x < width; ++x) {
                int yp = y * width + x;
                int y1 = input[yp] & 255;
                // A V,U pair is read only on even x and reused for the next odd x, so each pair
                // covers two horizontal pixels.
                if ((x & 1) == 0) {
                    int ypx = uvp++;
                    v = input[ypx] & 255;
                    ypx = uvp++;
                    u = input[ypx] & 255;
                }

                output[yp] = YUV2RGB(y1, u, v);
            }
        }

    }




    private static int YUV2RGB(int y, int u, int v) {
        // Luma below 16 is clamped to 0, and chroma is centred by subtracting 128. Example: y=235,
        // u=v=128 gives yScaled 219*1192 = 261048 for all three channels, which is under the
        // clamp.
        y = y - 16 < 0 ? 0 : y - 16;
        u -= 128;
        v -= 128;
        int yScaled = y * 1192;
        int r = yScaled + v * 1634;
        int g = yScaled - v * 833 - u * 400;
        int b = yScaled + u * 2066;
        r = r > kMaxChannelValue ? kMaxChannelValue : (r < 0 ? 0 : r);
        g = g > kMaxChannelValue ? kMaxChannelValue : (g < 0 ? 0 : g);
        b = b > kMaxChannelValue ? kMaxChannelValue : (b < 0 ? 0 : b);
        // Bits 10 to 17 of each 18-bit channel become the 8-bit colour with alpha forced to 0xff.
        // Continuing the example, 261048 >> 10 = 254, giving 0xfffefefe.
        return 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
    }

    /**
     * Fallback for separate Y, U and V planes with their own strides; out is filled row-major with
     * exactly width*height entries.
     */
    public static void convertYUV420ToARGB8888(byte[] yData, byte[] uData, byte[] vData, int width, int height, int yRowStride, int uvRowStride, int uvPixelStride, int[] out) {
        if (useNativeConversion) {
            try {
                convertYUV420ToARGB8888(yData, uData, vData, out, width, height, yRowStride, uvRowStride, uvPixelStride, false);
                return;
            } catch (UnsatisfiedLinkError e) {
                useNativeConversion = false;
            }
        }

        int yp = 0;

        for(int j = 0; j < height; ++j) {
            int pY = yRowStride * j;
            int pUV = uvRowStride * (j >> 1);

            for(int i = 0; i < width; ++i) {
                // Example: with uvPixelStride 2, uvRowStride 8, j=3 and i=5, the chroma index is
                // 8*1 + 2*2 = 12 in both uData and vData.
                int uv_offset = pUV + (i >> 1) * uvPixelStride;
                out[yp++] = YUV2RGB(yData[pY + i] & 255, uData[uv_offset] & 255, vData[uv_offset] & 255);
            }
        }

    }

    /**
     * The Java wrappers always pass halfSize false to their native counterparts.
     */
    private static native void convertYUV420SPToARGB8888(byte[] input, int[] output, int width, int height, boolean halfSize);

    private static native void convertYUV420SPToRGB565(byte[] input, byte[] output, int width, int height);

    private static native void convertARGB8888ToYUV420SP(int[] input, byte[] output, int width, int height);

    private static native void convertRGB565ToYUV420SP(byte[] input, byte[] output, int width, int height);

    private static native void convertYUV420ToARGB8888(byte[] yData, byte[] uData, byte[] vData, int[] out, int width, int height, int yRowStride, int uvRowStride, int uvPixelStride, boolean halfSize);

    /**
     * When rotating, the source centre is moved to the origin, then rotated, scaled and moved to
     * the destination centre. Without rotation, scaling is about the origin only.
     */
    public static Matrix getTransformationMatrix(int srcWidth, int srcHeight, int dstWidth, int dstHeight, int applyRotation, boolean maintainAspectRatio) {
        Matrix matrix = new Matrix();
        if (applyRotation != 0) {
            matrix.postTranslate(-srcWidth / 2.0f, -srcHeight / 2.0f);
            matrix.postRotate((float)applyRotation);
        }

        // True for 90 and 270 but false for 0 and 180. Example: 640x480 rotated by 90 into 300x300
        // is measured as 480x640, giving scales 0.625 and 0.46875.
        boolean transpose = (Math.abs(applyRotation) + 90) % 180 == 0;
        int inWidth = transpose ? srcHeight : srcWidth;
        int inHeight = transpose ? srcWidth : srcHeight;
        if (inWidth != dstWidth || inHeight != dstHeight) {
            float scaleFactorX = (float)dstWidth / (float)inWidth;
            float scaleFactorY = (float)dstHeight / (float)inHeight;
            if (maintainAspectRatio) {
                // The larger factor is used, so the image covers the whole destination and can
                // overflow one side. In the example above, both axes use 0.625.
                float scaleFactor = Math.max(scaleFactorX, scaleFactorY);
                matrix.postScale(scaleFactor, scaleFactor);
            } else {
                matrix.postScale(scaleFactorX, scaleFactorY);
            }
        }

        if (applyRotation != 0) {
            matrix.postTranslate(dstWidth / 2.0f, dstHeight / 2.0f);
        }

        return matrix;
    }
}
