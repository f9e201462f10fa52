/*
 * Glide transformation that scales a bitmap uniformly to fit inside the requested size and flips
 * it left to right. transform hands off to mirror, which picks the scale, builds the flip matrix,
 * takes the output bitmap from the pool and draws into it through drawMirrored. All instances
 * compare equal and share one hash and disk-cache key built from ID, so Glide treats them as one
 * cached transformation.
 */
package com.dallevex.omhcg.view.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class MirrorTransform  extends BitmapTransformation {

    public static final int VERSION = 6;

    private static final String ID = "com.dallevex.omhcg.view.util.MirrorTransform";
    private static final byte[] idBytes = ID.getBytes(CHARSET);

    /**
     * One static paint is shared by all draws. Bitmap filtering smooths the scaled pixels.
     */
    private static final Paint paint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return mirror(pool, toTransform, outWidth, outHeight);
    }

    public static Bitmap mirror(BitmapPool pool, @NonNull Bitmap inBitmap, int destWidth, int destHeight) {
        Bitmap outBitmap;
        // The smaller ratio makes the whole image fit. Example: 200x100 into 100x100 gives ratios
        // 0.5 and 1.0, so the scale is 0.5 and the output is 100x50.
        float widthPercentage = destWidth / (float) inBitmap.getWidth();
        float heightPercentage = destHeight / (float) inBitmap.getHeight();
        float shortScale = Math.min(widthPercentage, heightPercentage);
        if (inBitmap.getWidth() == destWidth && inBitmap.getHeight() == destHeight) {
            shortScale = 1;
        }
        int roundedWidth = Math.round(inBitmap.getWidth() * shortScale);
        int roundedHeight = Math.round(inBitmap.getHeight() * shortScale);

        // If the scaled size rounds back to the input size, the scale is reset to 1 so the bitmap
        // is copied pixel for pixel instead of resampled.
        if (inBitmap.getWidth() == roundedWidth && inBitmap.getHeight() == roundedHeight) {
            shortScale = 1;
        }

        // These truncate rather than round. With a scale of 1 they give the input size exactly.
        int targetWidth = (int) (inBitmap.getWidth() * shortScale);
        int targetHeight = (int) (inBitmap.getHeight() * shortScale);

        //创建transformation
        Matrix m = new Matrix();
        // Scale first, then negate x, then shift right by targetWidth so the flipped image lands
        // back in 0..targetWidth. Example: with width 100, a pixel at scaled x 10 goes to -10 and
        // then to 90.
        m.setScale(shortScale, shortScale);
        m.postScale(-1, 1);
        m.postTranslate(targetWidth, 0);

        // The output comes from Glide's pool instead of a new allocation and uses the input's
        // config.
        outBitmap = pool.get(targetWidth, targetHeight, configFor(inBitmap));

        // Copies the input's hasAlpha setting to the output so opaque images stay marked opaque.
        TransformationUtils.setAlpha(inBitmap, outBitmap);

        drawMirrored(inBitmap, outBitmap, m);
        return outBitmap;
    }

    @NonNull
    private static Bitmap.Config configFor(@NonNull Bitmap bitmap) {
        // getConfig can return null, so ARGB_8888 is used in that case.
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    private static void drawMirrored(@NonNull Bitmap inBitmap, @NonNull Bitmap result,Matrix m) {
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(inBitmap, m, paint);
        releaseCanvas(canvas);
    }

    private static void releaseCanvas(Canvas canvas) {
        // Detaches the bitmap so the throwaway canvas holds no reference to it.
        canvas.setBitmap(null);
    }

    /**
     * equals, hashCode and updateDiskCacheKey must stay consistent: every MirrorTransform counts
     * as the same transformation for both memory and disk caching.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof MirrorTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }
}
