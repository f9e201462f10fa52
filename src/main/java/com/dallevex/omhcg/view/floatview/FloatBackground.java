/*
 * Draws a list of FloatBitmap pictures on a View and animates them by redrawing every frame while
 * floating is on. startFloat records a start time, and onDraw turns the elapsed time into a
 * progress counted in periods and passes it to each picture. Each frame schedules the next one
 * until endFloat or detachment clears the flag. While floating is off, every picture is drawn at
 * progress 0.
 */
package com.dallevex.omhcg.view.floatview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A background of pictures that drift slowly while floating is on (startFloat / endFloat).
 */
public class FloatBackground extends View {
    private static final long PERIOD_MS = 8000;
    private final List<FloatBitmap> floatViews = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private boolean floating;
    private long startTime;

    public FloatBackground(Context context) {
        this(context, null);
    }

    public FloatBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFloatView(FloatBitmap floatBitmap) {
        floatViews.add(floatBitmap);
        invalidate();
    }

    public void startFloat() {
        floating = true;
        startTime = SystemClock.uptimeMillis();
        postInvalidateOnAnimation();
    }

    public void endFloat() {
        floating = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Elapsed time divided by PERIOD_MS: 4000 ms after startFloat gives 0.5, which is half a
        // swing. The value keeps growing, and the sine in FloatBitmap makes the motion repeat.
        float progress = floating ? (SystemClock.uptimeMillis() - startTime) / (float) PERIOD_MS : 0f;
        for (FloatBitmap floatBitmap : floatViews) {
            floatBitmap.draw(canvas, paint, getWidth(), getHeight(), progress);
        }
        if (floating) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flag stops onDraw from posting further frames once the view has left its
        // window.
        floating = false;
        super.onDetachedFromWindow();
    }
}
