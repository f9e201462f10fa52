/*
 * Glide transformation that draws the source into a pooled output bitmap through a matrix. The
 * matrix scales the picture to cover the target, aligns its top and centres its sides, so any
 * overhang at the bottom or sides is cut off. A subclass that overrides roundCorners makes it draw
 * through a shader into a rounded rectangle instead, and an optional border is drawn over the
 * result. Equality, the hash and the disk cache key all come from one string built from the
 * runtime class name and the three settings.
 */
package com.dallevex.omhcg.view.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Fills the target keeping the top of the picture: scaled until it covers the target and cut off
 * at the bottom (and evenly at the sides). With a stroke width above 0 a border of that width and
 * colour is drawn along the edge, its corners rounded by the given radius (the card around the
 * image clips the corners itself).
 */
public class CutTopTransform extends BitmapTransformation {
    private static final String ID = "com.dallevex.omhcg.view.util.CutTopTransform";

    protected final int strokeWidth;
    protected final int strokeColor;
    protected final float radius;

    public CutTopTransform() {
        this(0, 0, 0f);
    }

    public CutTopTransform(int strokeWidth, int strokeColor, float radius) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.radius = radius;
    }

    /** Whether the picture itself is clipped to the rounded corners. */
    protected boolean roundCorners() {
        return false;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        // Alpha is enabled so the corners that the rounded-rectangle path leaves undrawn can be
        // transparent.
        result.setHasAlpha(true);
        float scale = Math.max(outWidth / (float) toTransform.getWidth(), outHeight / (float) toTransform.getHeight());
        // Only the horizontal overflow is centred; there is no vertical offset, so extra height
        // hangs off the bottom. 800x400 into 200x200 gives scale 0.5, a scaled width of 400 and dx
        // = -100.
        float dx = (outWidth - toTransform.getWidth() * scale) / 2f;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, 0);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        RectF bounds = new RectF(0, 0, outWidth, outHeight);
        if (roundCorners() && radius > 0) {
            // A shader with the same local matrix places the scaled picture inside the round
            // rectangle exactly where drawBitmap would put it.
            BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            canvas.drawRoundRect(bounds, radius, radius, paint);
            paint.setShader(null);
        } else {
            canvas.drawBitmap(toTransform, matrix, paint);
        }
        if (strokeWidth > 0) {
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(strokeWidth);
            stroke.setColor(strokeColor);
            float half = strokeWidth / 2f;
            // A stroke is centred on its path, so the edge is inset by half the stroke width.
            // Width 4 on 200x200 gives edges at 2 and 198, which keeps the whole border inside the
            // bitmap.
            RectF edge = new RectF(half, half, outWidth - half, outHeight - half);
            canvas.drawRoundRect(edge, radius, radius, stroke);
        }
        return result;
    }

    private String key() {
        // The runtime class name is part of the key, so this class and a subclass with the same
        // settings never share a cached result.
        return ID + "#" + getClass().getName() + "#" + strokeWidth + "#" + strokeColor + "#" + radius;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && key().equals(((CutTopTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }
}
