/*
 * Holds one decoded bitmap together with its relative position and swing amplitudes. It draws the
 * bitmap centred on that position, shifted along a sine of the progress that FloatBackground
 * passes in.
 */
package com.dallevex.omhcg.view.floatview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A picture drifting on a FloatBackground. Its place is given as fractions of the background's
 * width and height; it swings back and forth around that place by up to floatX of the width and
 * floatY of the height.
 */
public class FloatBitmap {
    private final Bitmap bitmap;
    private final float xRatio;
    private final float yRatio;
    private final float floatX;
    private final float floatY;
    private final float phase;

    public FloatBitmap(Activity activity, float xRatio, float yRatio, int drawableRes, float floatX, float floatY) {
        this.bitmap = BitmapFactory.decodeResource(activity.getResources(), drawableRes);
        this.xRatio = xRatio;
        this.yRatio = yRatio;
        this.floatX = floatX;
        this.floatY = floatY;
        // A random angle in [0, 2π) is added to every sine, so pictures created together do not
        // swing in step.
        this.phase = (float) (Math.random() * Math.PI * 2);
    }

    /**
     * Draws the picture at its place at the given time (in periods of the swing, 0 = at rest).
     */
    void draw(Canvas canvas, Paint paint, int width, int height, float progress) {
        if (bitmap == null) {
            return;
        }
        double swing = Math.sin(progress * Math.PI * 2 + phase);
        // The swing runs from -1 to 1, so the centre moves at most floatX * width / 2 either way,
        // and subtracting half the bitmap width centres the picture. Example: width 1000, xRatio
        // 0.5, floatX 0.1 and a bitmap 100 wide give x between 400 and 500.
        float x = xRatio * width + (float) (swing * floatX * width / 2) - bitmap.getWidth() / 2f;
        float y = yRatio * height + (float) (swing * floatY * height / 2) - bitmap.getHeight() / 2f;
        canvas.drawBitmap(bitmap, x, y, paint);
    }
}
