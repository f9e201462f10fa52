/*
 * Turns a file path into a decoded Bitmap through BitmapFactory.decodeFile; a null path returns
 * null without calling the decoder, and loadBitmap only forwards to decodeBitmap.
 */
package com.dallevex.niko.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads the pictures of downloaded gift and room resources (nine-patch backgrounds among them)
 * from their files.
 */
public class NinePatchUtils {

    /**
     * The file's picture, or null when it is missing or no picture.
     */
    public static Bitmap decodeBitmap(String path) {
        if (path == null) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /** Same as decodeBitmap. */
    public static Bitmap loadBitmap(String path) {
        return decodeBitmap(path);
    }
}
