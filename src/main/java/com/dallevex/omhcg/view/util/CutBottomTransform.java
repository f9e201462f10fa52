/*
 * Glide transformation that crops the source to the target's aspect ratio, keeping the top rows
 * and centring horizontally, then scales the crop to exactly the output size. The class has no
 * settings, so all instances are equal and share one memory and disk cache key.
 */
package com.dallevex.omhcg.view.util;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Fills the target with the top part of the picture: scaled to the target's width and cut off at
 * the bottom (for a background whose top shows the subject).
 */
public class CutBottomTransform extends BitmapTransformation {
    private static final String ID = "com.dallevex.omhcg.view.util.CutBottomTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cover scale, traced: 400x800 into 200x200 gives scale 0.5 and a 400x400 crop at left 0
        // from the top. 1000x500 into 200x200 gives scale 0.4 and a 500x500 crop starting at left
        // 250.
        float scale = Math.max(outWidth / (float) toTransform.getWidth(), outHeight / (float) toTransform.getHeight());
        int srcWidth = Math.min(toTransform.getWidth(), Math.round(outWidth / scale));
        int srcHeight = Math.min(toTransform.getHeight(), Math.round(outHeight / scale));
        int left = (toTransform.getWidth() - srcWidth) / 2;
        Bitmap cut = Bitmap.createBitmap(toTransform, left, 0, srcWidth, srcHeight);
        return Bitmap.createScaledBitmap(cut, outWidth, outHeight, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CutBottomTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
