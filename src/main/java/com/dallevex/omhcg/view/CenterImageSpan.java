/*
 * An ImageSpan whose getSize reshapes the line's font metrics around the drawable and whose draw
 * centres the drawable in the line it is given.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image in a line of text, centred on the text's height (used for coin and ticket icons next
 * to amounts).
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        android.graphics.Rect rect = drawable.getBounds();
        // fm is null when only the width is asked for, and then the line metrics are left alone.
        if (fm != null) {
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            int fontHeight = textFm.bottom - textFm.top;
            int drawableHeight = rect.bottom - rect.top;
            // With a 40 px font and a 48 px drawable: top = 24 - 10 = 14 and bottom = 24 + 10 =
            // 34. The line then runs from 34 above the baseline to 14 below it, 48 in all, with
            // its middle a quarter of the font height above the baseline.
            int top = drawableHeight / 2 - fontHeight / 4;
            int bottom = drawableHeight / 2 + fontHeight / 4;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The span's width is the drawable's right edge, which equals its width when the bounds
        // start at 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Centres the drawable in the line: top 0, bottom 60 and a 48 px drawable give a shift of
        // 6.
        int transY = (bottom - top - drawable.getBounds().height()) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
