/*
 * Crops the centre of the loaded image to the target aspect ratio and draws it with rounded
 * corners, optionally over a filled border colour. roundBitmap works out the crop size, rescales
 * the corner radius to it, and paints the source through a centred BitmapShader into a pooled
 * ARGB_8888 bitmap. setCorners and setBorder store state that every later transform call reads, so
 * they must be called before the instance is given to Glide.
 */
package com.dallevex.omhcg.util.imageloader;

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
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CornerTransform extends BitmapTransformation {

    private static final String CLASS_NAME = "com.dallevex.omhcg.util.imageloader.CornerTransform";
    private static final byte[] idBytes;
    /**
     * Given in output pixels; roundBitmap rescales a local copy on each call.
     */
    private float radius;  //圆角的弧度
    private int strokeWidth = 0;  //画笔宽度
    private int offsetX = 0;  //有画笔时的x偏移量
    private int offsetY = 0;  // 有画笔时的y偏移量
    private boolean roundTopLeft;   //四个圆角
    private boolean roundTopRight;
    private boolean roundBottomLeft;
    private boolean roundBottomRight;
    private Paint paint;

    public CornerTransform(float radius) {
        this.radius = radius;
    }

    /**
     * A true flag paints a square of image over that corner after the rounded rectangle is drawn,
     * so a true corner ends up square and a false one stays rounded.
     */
    public void setCorners(boolean left, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.roundTopLeft = left;
        this.roundTopRight = topRight;
        this.roundBottomLeft = bottomLeft;
        this.roundBottomRight = bottomRight;
    }

    /**
     * The colour fills a rounded rectangle under the image, which roundBitmap then insets by
     * width/2 on each side, so a width of 8 leaves a 4-pixel ring of colour.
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
        return this.roundBitmap(pool, toTransform, outWidth, outHeight);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // Finds the largest crop of the source with the output's aspect ratio. For a 300x400
        // source and a 100x200 output: width = 400*0.5 = 200, height 400. For a 100x400 source,
        // 200 exceeds 100, so width becomes 100 and height 100*2 = 200.
        int width;
        int height;
        if (outWidth > outHeight) {
            height = (int) (source.getWidth() * ((float) outHeight / outWidth));
            width = source.getWidth();
            if (height > source.getHeight()) {
                height = source.getHeight();
                width = (int) (source.getHeight() * ((float) outWidth / outHeight));
            }
        } else if (outWidth < outHeight) {
            width = (int) (source.getHeight() * ((float) outWidth / outHeight));
            height = source.getHeight();
            if (width > source.getWidth()) {
                width = source.getWidth();
                height = (int) (source.getWidth() * ((float) outHeight / outWidth));
            }
        } else {
            // A square output takes the smaller source side as the side.
            width = Math.min(source.getWidth(), source.getHeight());
            height = width;
        }

        // Converts the output-pixel radius to crop pixels: radius 8, with a 400-high crop for a
        // 200-high output, becomes 16.
        float radius = this.radius * (height / (float) outHeight);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);

        // The offsets are fields and keep strokeWidth/2 for all later calls once a border has been
        // set.
        if (paint != null) {
            RectF rectF = new RectF(0, 0, width, height);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            offsetX = strokeWidth / 2;
            offsetY = strokeWidth / 2;
        }

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // We want the shader to line up with the canvas we're drawing too
        int left = (source.getWidth() - width - offsetX) / 2;
        int top = (source.getHeight() - height - offsetY) / 2;
        // The shader shifts only when the crop is not at the origin. With a 300x400 source, a
        // 200x400 crop and no border, left is 50 and top is 0, so the central columns are drawn.
        if ((left != 0) || (top != 0)) {
            // The shader is initially transparent and Android extrapolates the edge color
            // outwards, so just shift by the required amount...
            Matrix matrix = new Matrix();
            matrix.setTranslate(-left, -top);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The image fills the canvas minus the border inset on each side, leaving the border
        // colour visible around it.
        RectF rectF = new RectF(offsetX, offsetY, canvas.getWidth() - offsetX, canvas.getHeight() - offsetY);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        if (roundTopLeft) {
            canvas.drawRect(offsetX, offsetY, radius, radius, paint);
        }
        if (roundTopRight) {
            canvas.drawRect(canvas.getWidth() - radius - offsetX, offsetY, canvas.getWidth(), radius, paint);
        }
        if (roundBottomLeft) {
            canvas.drawRect(offsetX, canvas.getHeight() - radius - offsetY, radius, canvas.getHeight(), paint);
        }
        if (roundBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius - offsetX, canvas.getHeight() - radius - offsetY, canvas.getWidth(), canvas.getHeight(), paint);
        }
        return result;
    }

    /**
     * After the class name come 8 bytes: 4 for the float radius, then one byte per corner flag, in
     * the order top-left, top-right, bottom-left, bottom-right.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius)
                .put((byte) (roundTopLeft ? 1 : 0)).put((byte) (roundTopRight ? 1 : 0))
                .put((byte) (roundBottomLeft ? 1 : 0)).put((byte) (roundBottomRight ? 1 : 0)).array());
    }

    /**
     * Equality compares the radius and the four corner flags.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CornerTransform) {
            CornerTransform other = (CornerTransform) o;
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
     * Combines the class name hash with the radius only.
     */
    @Override
    public int hashCode() {
        return Util.hashCode("com.dallevex.omhcg.util.imageloader.CornerTransform".hashCode(), Util.hashCode(radius));
    }

    static {
        // The class name prefixes every disk cache key; radius and corners follow it.
        idBytes = "com.dallevex.omhcg.util.imageloader.CornerTransform".getBytes(CHARSET);
    }
}
