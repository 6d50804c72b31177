/*
 * Encodes a string with ZXing into a square bit matrix and paints it into an ARGB bitmap pixel by
 * pixel. When a logo is given, it is drawn over the centre. createQRImage is the fixed 500-pixel
 * entry point and does not use its context.
 */
package com.dalrivio.bbbang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/** QR code bitmaps (black on white), optionally with a logo in the middle. Null for empty content. */
public class QRCodeUtil {

    private static final int DEFAULT_SIZE = 500;

    public static Bitmap createQRImage(Context context, String content, Bitmap logo) {
        return createQRCodeWithLogo(content, DEFAULT_SIZE, logo);
    }

    public static Bitmap createQRCodeWithLogo(String content, int size, Bitmap logo) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H lets about 30% of the code be lost and still read, which is what the centre logo
        // relies on.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Keeps a narrow quiet zone of one module around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            ILog.e("QR encode failed " + e);
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Pixels are row-major: (x, y) sits at y * size + x, which matches createBitmap's
                // layout with stride size.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // createBitmap from an int array gives an immutable bitmap. The mutable copy is what
        // Canvas needs in order to draw the logo.
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        if (logo != null) {
            // High error correction keeps the code readable under a logo of a fifth of its width.
            int half = size / 10;
            // With size 500, half is 50, and the whole logo is stretched into the square from 200
            // to 300 on both axes, whatever its own shape.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(size / 2 - half, size / 2 - half, size / 2 + half, size / 2 + half), null);
        }
        return bitmap;
    }
}
