/*
 * TextView that stops measuring once text has been set. Until then, onMeasure measures normally
 * and records the width and height. Afterwards it returns the recorded pair without consulting the
 * measure specs. setText ignores text equal to the last stored value and otherwise marks the view
 * as having text, so the size recorded at the last measure before the first text change stays for
 * the view's life.
 */
package com.dallevex.niko.usersystem.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Keeps the size measured before the first text was set; later measurements reuse it.
 */
public class FixedWidthTextView extends android.support.v7.widget.AppCompatTextView {

    private boolean textSet = false;
    private int fixedWidth;
    private int fixedHeight;
    private String text;

    public FixedWidthTextView(Context context) {
        this(context, null);
    }

    public FixedWidthTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FixedWidthTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When both recorded sizes are 0, the view measures normally again and records new values,
        // even after text has been set.
        if (textSet && (fixedWidth > 0 || fixedHeight > 0)) {
            setMeasuredDimension(fixedWidth, fixedHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            int widthModel = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightModel = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

            // An EXACTLY spec keeps its given size, while under AT_MOST or UNSPECIFIED the view
            // keeps the size the superclass measured for its content.
            if (widthModel == View.MeasureSpec.EXACTLY) {
                // Must be this size
                fixedWidth = widthSize;
            } else {
                fixedWidth = getMeasuredWidth();
            }

            if (heightModel == View.MeasureSpec.EXACTLY) {
                fixedHeight = heightSize;
            } else {
                fixedHeight = getMeasuredHeight();
            }
            setMeasuredDimension(fixedWidth, fixedHeight);
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // ignore text equal to the last one set
        if (text == null ? this.text == null : text.equals(this.text)){
            return;
        }
        // Because an equal call returns before reaching super, a different BufferType alone
        // changes nothing; the stored copy is a String, or null when the text is null.
        super.setText(text, type);
        this.text = text == null ? null : text.toString();
        textSet = true;
    }

}
