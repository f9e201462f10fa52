/*
 * The constructor parses the colour once into the paint and sets bounds to the given size, so the
 * drawable draws at that size even before a view resizes it. draw fills whatever bounds it has.
 * Width and height are also reported as the intrinsic size.
 */
package com.dallevex.niko.livingroom.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * The pill behind a family name on its crest: fully rounded ends, filled with the family's
 * background colour ("#RRGGBB" or "#AARRGGBB"; anything else falls back to a dark grey).
 */
public class FamliyCrestBgDrawable extends Drawable {

    private static final int DEFAULT_COLOR = 0xFF555555;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int width;
    private final int height;

    public FamliyCrestBgDrawable(String bgColor, int width, int height) {
        this.width = width;
        this.height = height;
        paint.setColor(parseColor(bgColor));
        setBounds(0, 0, width, height);
    }

    private static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return DEFAULT_COLOR;
        }
        try {
            // A missing "#" is added, so "FF8800" reads as "#FF8800"; a string that is not valid
            // hex makes parseColor throw, and that is caught below.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return DEFAULT_COLOR;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        // A corner radius of half the height turns the short sides into semicircles; e.g. 20 px
        // high gives a radius of 10.
        float radius = rect.height() / 2f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the rounded ends leave the corners unpainted, and the colour may
        // carry alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
