/*
 * Measures the text with the view's paint, adds the left drawable's intrinsic width and padding,
 * then translates the canvas by half the leftover width before TextView draws; with no left
 * drawable nothing is shifted.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 使左侧drawable与文字一起水平居中
 */
public class DrawableCenterTextView extends AppCompatTextView {


    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // e.g. width 300, text 100, drawable 24 and padding 8 give a body of 132 and a
                // shift of 84px; text wider than the view gives a negative shift.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
