/*
 * Cuts a centred square from the loaded image, draws it as a circle, and strokes a border ring of
 * the given width and colour over its edge. transform ignores the requested output size and passes
 * only the source to cropCircle, so the result's side comes from the source's shorter side. The
 * border paint is built once in the constructor and reused on every call.
 */
package com.dallevex.omhcg.util.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 圆形边框
 */
public class GlideCircleFrameTransform extends BitmapTransformation {
    private static final String CLASS_NAME = "com.dallevex.omhcg.util.imageloader.GlideCircleFrameTransform";
    private static final byte[] idBytes;
    private Paint borderPaint;

    private int halfBorder;
    private float borderWidth;

    public GlideCircleFrameTransform(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(this.borderWidth);
    }

    private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // The cast applies to borderWidth before halving, so a width of 5 gives 2. The result is
        // kept in a field for the drawing steps below.
        halfBorder = (int) borderWidth / 2;
        // For a 200x300 source and a border of 4: size = (int)(200 - 2.0) = 198, x = 1, y = 51, so
        // the square comes from the vertical middle.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - borderWidth / 2);
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap cropBitmap = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader =
                new BitmapShader(cropBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = size / 2f;

        // Continuing with size 198 and border 4: r = 99, and since halfBorder/2 is integer
        // division, 1, the image circle is centred at (98, 98) with radius 97.
        canvas.drawCircle(r - halfBorder / 2, r - halfBorder / 2, r - halfBorder, paint);

        if (borderPaint != null) {
            // The ring is centred at (r, r) with radius r - borderWidth/2, so a 4-pixel stroke
            // covers 95 to 99 from the centre, over the image's edge.
            canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);
        }
        return result;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return cropCircle(pool, toTransform);
    }

    /**
     * Instances are equal and share cache keys only when border width and colour match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCircleFrameTransform)) return false;
        GlideCircleFrameTransform other = (GlideCircleFrameTransform) o;
        return borderWidth == other.borderWidth
                && borderPaint.getColor() == other.borderPaint.getColor();
    }

    @Override
    public int hashCode() {
        // Mixes the class name, the width's float bits and the colour, so instances that are equal
        // hash the same.
        return 31 * (31 * CLASS_NAME.hashCode() + Float.floatToIntBits(borderWidth))
                + borderPaint.getColor();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        // The text is the float width printed with a decimal point, such as 4.0, then a colon and
        // the colour as an int.
        messageDigest.update((borderWidth + ":" + borderPaint.getColor()).getBytes(CHARSET));
    }

    static {
        idBytes = "com.dallevex.omhcg.util.imageloader.GlideCircleFrameTransform".getBytes(CHARSET);
    }
}
