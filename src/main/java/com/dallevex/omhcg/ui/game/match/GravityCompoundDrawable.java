/*
 * Wraps another drawable and reports its intrinsic size. It draws the drawable moved vertically by
 * the difference of the canvas and drawable half-heights plus an offset, which is 3 dp by default.
 */
package com.dallevex.omhcg.ui.game.match;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.dallevex.omhcg.util.ScreenUtil;

public class GravityCompoundDrawable extends Drawable {

    private final Drawable drawable;
    private float offsetY; // 正代表向下偏

    public GravityCompoundDrawable(Drawable drawable) {
        this.drawable = drawable;
        this.offsetY = ScreenUtil.dip2px(3.0F);
    }

    public GravityCompoundDrawable(Drawable drawable, float offsetY) {
        this.drawable = drawable;
        this.offsetY = offsetY;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getOpacity () {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setAlpha (int i) {

    }

    @Override
    public void setColorFilter (@Nullable ColorFilter colorFilter) {
    }

    @Override
    public void draw (Canvas canvas) {
        // E.g. canvas height 100, drawable height 40, offset 6: the shift is -50 + 20 + 6 = -24,
        // i.e. 24 px up; save and restore keep the translation from leaking into later drawing on
        // the same canvas.
        int h2 = canvas.getHeight() / 2;
        int dh2 = drawable.getIntrinsicHeight() / 2;
        canvas.save();
        // 按画布与图片的半高差向上平移，再加上偏移量
        canvas.translate(0, -h2 + dh2 + offsetY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
