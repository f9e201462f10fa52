/*
 * Blurs the loaded image, crops its centre to the target aspect ratio and draws it with rounded
 * corners, optionally over a filled border colour. transform hands off to blurAndRound, which
 * blurs a copy of the source, works out the crop size, scales the corner radius to it and paints
 * through a BitmapShader into a pooled bitmap. setCorners and setBorder change state that every
 * later transform call reads, so they must be called before the instance is given to Glide.
 */
package com.dallevex.omhcg.util.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.renderscript.RSRuntimeException;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;
import com.dallevex.omhcg.base.BaseApp;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

public class BlurCornerTransform extends BitmapTransformation {
    private static final String CLASS_NAME = "com.dallevex.omhcg.util.imageloader.BlurCornerTransform";
    private static final byte[] idBytes;
    /**
     * Corner radius in output pixels, also used as the blur radius; not changed by blurAndRound.
     */
    private float radius;
    private int strokeWidth = 0;  //画笔宽度
    private int offsetX = 0;  //有画笔时的x偏移量
    private int offsetY = 0;  // 有画笔时的y偏移量
    private boolean roundTopLeft;   //四个圆角
    private boolean roundTopRight;
    private boolean roundBottomLeft;
    private boolean roundBottomRight;
    private Paint paint;
    private int scale;
    private static int defaultScale = 1;

    public BlurCornerTransform(float radius) {
        this.radius = radius;
        this.scale = defaultScale;
    }

    public BlurCornerTransform(int radius, int scale) {
        this.radius = radius;
        this.scale = scale;
    }

    /**
     * Each true flag makes blurAndRound paint a radius-sized square of image over that corner
     * after the rounded rectangle, so a true corner ends up square and a false one stays rounded.
     */
    public void setCorners(boolean left, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.roundTopLeft = left;
        this.roundTopRight = topRight;
        this.roundBottomLeft = bottomLeft;
        this.roundBottomRight = bottomRight;
    }

    /**
     * The colour fills a rounded rectangle under the image, and blurAndRound then insets the image
     * by width/2 on each side; a width of 6 therefore leaves a 3-pixel ring.
     */
    public void setBorder(int width, int color) {
        strokeWidth = width;
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return this.blurAndRound(pool, toTransform, outWidth, outHeight);
    }

    private Bitmap blurAndRound(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        Canvas canvas = new Canvas(source);
        canvas.scale(1 / (float) this.scale, 1 / (float) this.scale);

        Bitmap bitmap;
        // The blur works on a mutable ARGB_8888 copy, so the source pixels are not touched by it.
        // The float radius is truncated to an int, so 12.7 blurs with 12.
        Bitmap blurSource = source.copy(Bitmap.Config.ARGB_8888, true);
        try {
            bitmap = RSBlur.blur(BaseApp.getInstance(), blurSource, (int) radius);
        } catch (RSRuntimeException e) {
            bitmap = FastBlur.blur(blurSource, (int) radius, true);
        }

        // Picks the largest crop of the blurred bitmap that has the output's aspect ratio. With a
        // 400x300 bitmap and a 200x100 output: height = 400*0.5 = 200, width 400. With a 400x100
        // bitmap, 200 would exceed 100, so height becomes 100 and width 100*2 = 200.
        int width;
        int height;
        if (outWidth > outHeight) {
            height = (int) (bitmap.getWidth() * ((float) outHeight / outWidth));
            width = bitmap.getWidth();
            if (height > bitmap.getHeight()) {
                height = bitmap.getHeight();
                width = (int) (bitmap.getHeight() * ((float) outWidth / outHeight));
            }
        } else if (outWidth < outHeight) {
            width = (int) (bitmap.getHeight() * ((float) outWidth / outHeight));
            height = bitmap.getHeight();
            if (width > bitmap.getWidth()) {
                width = bitmap.getWidth();
                height = (int) (bitmap.getWidth() * ((float) outHeight / outWidth));
            }
        } else {
            // A square output takes the smaller bitmap side as the side.
            width = Math.min(bitmap.getWidth(), bitmap.getHeight());
            height = width;
        }

        // The radius is given in output pixels but the crop can be a different size, so it is
        // scaled by crop height over output height; radius 10, with a 200-high crop for a 100-high
        // output, becomes 20.
        float radius = this.radius * (height / (float) outHeight);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        canvas = new Canvas(result);

        // offsetX and offsetY are fields, so once a border is set they stay at strokeWidth/2 for
        // every later call on this instance.
        if (paint != null) {
            RectF rectF = new RectF(0, 0, width, height);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            offsetX = strokeWidth / 2;
            offsetY = strokeWidth / 2;
        }


        Paint cornerPaint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // We want the shader to line up with the canvas we're drawing too
        int left = (bitmap.getWidth() - width - offsetX) / 2;
        int top = (bitmap.getHeight() - height - offsetY) / 2;
        // The shader is shifted only when the crop is not already at the origin. With a 400x300
        // bitmap, a 400x200 crop and no border, left is 0 and top is 50, so the middle band is
        // shown.
        if ((left != 0) || (top != 0)) {
            // The shader is initially transparent and Android extrapolates the edge color
            // outwards, so just shift by the required amount...
            Matrix matrix = new Matrix();
            matrix.setTranslate(-left, -top);
            shader.setLocalMatrix(matrix);
        }

        cornerPaint.setShader(shader);
        cornerPaint.setAntiAlias(true);

        RectF rectF = new RectF(offsetX, offsetY, canvas.getWidth() - offsetX, canvas.getHeight() - offsetY);
        canvas.drawRoundRect(rectF, radius, radius, cornerPaint);

        // Each square runs from the inset edge to radius and covers the curved part of that corner
        // with image pixels.
        if (roundTopLeft) {
            canvas.drawRect(offsetX, offsetY, radius, radius, cornerPaint);
        }
        if (roundTopRight) {
            canvas.drawRect(canvas.getWidth() - radius - offsetX, offsetY, canvas.getWidth(), radius, cornerPaint);
        }
        if (roundBottomLeft) {
            canvas.drawRect(offsetX, canvas.getHeight() - radius - offsetY, radius, canvas.getHeight(), cornerPaint);
        }
        if (roundBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius - offsetX, canvas.getHeight() - radius - offsetY, canvas.getWidth(), canvas.getHeight(), cornerPaint);
        }

        return result;
    }

    /**
     * The key holds the radius, the four corner flags, the border width, and the border colour or
     * "none"; instances that differ in any of these are cached apart.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        messageDigest.update((radius + ";" + roundTopLeft + ";" + roundTopRight + ";" + roundBottomLeft + ";"
                + roundBottomRight + ";" + strokeWidth + ";" + (paint == null ? "none" : String.valueOf(paint.getColor())))
                .getBytes(CHARSET));
    }

    /**
     * Equality compares only the radius and the four corner flags.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurCornerTransform) {
            BlurCornerTransform other = (BlurCornerTransform) o;

            if (this.radius != other.radius) {
                return false;
            } else if (this.roundTopLeft != other.roundTopLeft) {
                return false;
            } else if (this.roundBottomLeft != other.roundBottomLeft) {
                return false;
            } else if (this.roundTopRight != other.roundTopRight) {
                return false;
            } else if (this.roundBottomRight != other.roundBottomRight) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Hashes the class name and the radius only, so instances that differ just in corners share a
     * hash and still compare unequal.
     */
    @Override
    public int hashCode() {
        return Util.hashCode("com.dallevex.omhcg.util.imageloader.BlurCornerTransform".hashCode(), Util.hashCode(radius));
    }

    static {
        // The cache key starts with the class name; updateDiskCacheKey adds the radius, corners and border.
        idBytes = "com.dallevex.omhcg.util.imageloader.BlurCornerTransform".getBytes(CHARSET);
    }
}
