/*
 * Draws the view's text itself, centred, with a left-to-right linear gradient spanning the
 * measured width; setColor swaps the gradient colours and requests a redraw.
 */
package com.dallevex.omhcg.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class GradientColorTextView extends TextView {
    private Paint paint = null;
    private int measuredWidth = 0;
    private LinearGradient gradient;
    private Rect textBounds = new Rect();
    /**
     * Gradient stops, spread evenly because no positions array is passed; LinearGradient needs at
     * least two entries.
     */
    private int[] colors = {0xFFFFEABA, 0xFFBE8B49};

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        invalidate();
    }

    public void setColor(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        measuredWidth = getMeasuredWidth();
        paint = getPaint();
        String text = getText().toString();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        invalidate();
        gradient = new LinearGradient(0, 0, measuredWidth, 0, colors, null, Shader.TileMode.REPEAT);
        paint.setShader(gradient);
        // super.onDraw is never called, so only this drawText output appears; y is the baseline,
        // placed half the text-bounds height below the vertical centre.
        canvas.drawText(text, (getMeasuredWidth() / 2 - textBounds.width() / 2), (getMeasuredHeight() / 2 + textBounds.height() / 2), paint);
    }
}
