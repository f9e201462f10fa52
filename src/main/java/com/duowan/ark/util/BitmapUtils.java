/*
 * Resizes bitmaps, and returns the input itself whenever no new bitmap is needed.
 */
package com.duowan.ark.util;

import android.graphics.Bitmap;

/**
 * Bitmap helpers.
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The bitmap scaled (filtered) to the given size; null stays null.
     */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        // A zero or negative width or height also returns the input unchanged rather than failing.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
