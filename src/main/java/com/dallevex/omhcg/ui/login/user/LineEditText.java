/*
 * An AppCompatEditText that draws a thin light-grey stroke along its bottom edge after the normal
 * text drawing.
 */
package com.dallevex.omhcg.ui.login.user;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class LineEditText extends AppCompatEditText {

    private Paint paint;

    public LineEditText(Context context) {
        super(context);
    }

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor creates the paint, so the other two constructors leave it null.
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#d0d0d0"));

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // The line sits 2 pixels above the bottom and stops 2 pixels short of the right edge;
            // any exception while drawing it is swallowed so the text still renders.
            canvas.drawLine(0, getHeight() - 2, getWidth() - 2,
                    getHeight() - 2, paint);
        } catch (Exception e) {

        }
    }

    public LineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
