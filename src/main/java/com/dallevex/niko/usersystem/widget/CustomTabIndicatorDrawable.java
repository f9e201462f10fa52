/*
 * Draws a rounded indicator bar along the bottom edge of a given tab view. On each draw it reads
 * the view's indicatorLeft and indicatorRight fields by reflection and centres a bar between them,
 * with its height taken from indicatorHeight. The first constructor takes the color and sizes from
 * fixed resources, while the second takes them as arguments and also turns on anti-aliasing.
 */
package com.dallevex.niko.usersystem.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.view.View;

import com.dallevex.omhcg.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.lang.reflect.Field;

public class CustomTabIndicatorDrawable extends Drawable {

    private Paint indicatorPaint;
    private int cornerRadius;
    private int indicatorHeight;
    private int horizontalMargin;

    private View tabView;

    public CustomTabIndicatorDrawable(View tabView) {
        this.tabView = tabView;
        indicatorPaint = new Paint();
        indicatorPaint.setColor(Color.parseColor("#FF5364"));
        cornerRadius = tabView.getResources().getDimensionPixelSize(R.dimen.dp2);
        indicatorHeight = tabView.getResources().getDimensionPixelSize(R.dimen.dp3);
        horizontalMargin = tabView.getResources().getDimensionPixelSize(R.dimen.dp34);
    }

    public CustomTabIndicatorDrawable(View tabView, @ColorInt int indicatorColor,
                                      int cornerRadius, int horizontalMargin, int intHeight) {
        this.tabView = tabView;
        indicatorPaint = new Paint();
        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.setAntiAlias(true);
        this.cornerRadius = cornerRadius;
        this.horizontalMargin = horizontalMargin;
        this.indicatorHeight = intHeight;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // get indicatorLeft and indicatorRight by reflection
        int indicatorLeft = readIntField("indicatorLeft");
        int indicatorRight = readIntField("indicatorRight");
        int indicatorRealWidth = indicatorRight - indicatorLeft;
        // horizontalMargin sets the bar's width. With indicatorLeft 100, indicatorRight 200 and
        // horizontalMargin 34, marginThisSide is (100 - 34) / 2 = 33, so the bar runs from 133 to
        // 167 and is 34 pixels wide. An odd difference loses a pixel to integer division.
        int marginThisSide = (indicatorRealWidth - horizontalMargin) / 2;

        int top = tabView.getHeight() - indicatorHeight;
        // Nothing is drawn when the span between the fields is no wider than horizontalMargin,
        // which includes the case where both reflective reads failed and gave 0.
        if (marginThisSide > 0) {
            canvas.drawRoundRect(
                    new RectF(indicatorLeft + marginThisSide, top,
                            indicatorRight - marginThisSide, tabView.getHeight()),
                    cornerRadius,
                    cornerRadius,
                    indicatorPaint);
        }
    }

    /**
     * Looks the field up only on the view's runtime class, not its superclasses, and makes it
     * accessible. Any failure, such as a missing field or a non-Integer value, prints the trace
     * and yields 0.
     */
    private int readIntField(String name) {
        int field = 0;
        try {
            Field declaredField = tabView.getClass().getDeclaredField(name);
            declaredField.setAccessible(true);
            field = (Integer) declaredField.get(tabView);
        } catch (Exception e) {
            e.printStackTrace();
            field = 0;
        }
        return field;
    }

    @Override
    public void setAlpha(@IntRange(from = 0L, to = 255L) int i) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
