/*
 * Draws a text view with an optional small filled circle that marks a notification. Radius,
 * spacing, color, placement and the initial state come from styled attributes. onDraw reserves
 * right padding for the circle when the text has right gravity, restores the earlier padding once
 * the flag is cleared, and draws the text. It then places the circle using the text bounds,
 * gravity and padding. setHasNotification and setCircleColor only store the value and invalidate.
 */
package com.dallevex.niko.usersystem.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.DensityUtil;

public class NotificationTextView extends AppCompatTextView {

    private float circleRadius;
    private Paint circlePaint;
    private int circleColor;
    private float circleSpacing;
    /**
     * A sentinel meaning no padding has been saved yet; the first saved right padding replaces it.
     */
    private int savedPaddingRight = Integer.MIN_VALUE;
    /**
     * Reused on every draw to hold the measured text bounds.
     */
    private Rect textBounds = new Rect();
    /**
     * When true, the circle always sits in the top-right corner, whatever the gravity.
     */
    private boolean circleAtEnd;
    private boolean hasNotification;

    public NotificationTextView(Context context) {
        this(context, null);
    }

    public NotificationTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NotificationTextView);
        circleRadius = typedArray.getDimension(3, DensityUtil.dip2px(context, 4));
        circleSpacing = typedArray.getDimension(2, DensityUtil.dip2px(context, 4));
        circleColor = typedArray.getColor(1, Color.RED);
        circleAtEnd = typedArray.getBoolean(0, false);
        hasNotification = typedArray.getBoolean(4, false);
        typedArray.recycle();
        initPaint();
    }

    private void initPaint() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With right gravity, the text reaches the right edge, so a padding of 2r plus spacing is
        // reserved; a 4px radius and 4px spacing need 12px. setPadding requests a new layout, so
        // the text moves on a later pass.
        if (hasNotification && (getGravity() & Gravity.RIGHT) == Gravity.RIGHT &&
                getPaddingRight() < circleRadius * 2 + circleSpacing) {
            savedPaddingRight = getPaddingRight();
            setPadding(getPaddingLeft(), getPaddingTop(), (int) (circleRadius * 2 + circleSpacing), getPaddingBottom());
        }
        // Once the flag is off, the right padding saved earlier is restored.
        if (!hasNotification && savedPaddingRight != Integer.MIN_VALUE) {
            setPadding(getPaddingLeft(), getPaddingTop(), savedPaddingRight, getPaddingBottom());
        }
        super.onDraw(canvas);
        if (hasNotification) {
            drawNotificationCircle(canvas);
        }
    }

    private void drawNotificationCircle(Canvas canvas) {
        circlePaint.setColor(circleColor);
        circlePaint.setTextSize(getTextSize());
        // Measures the whole text as a single line at the view's text size.
        circlePaint.getTextBounds(getText().toString(), 0, getText().length(), textBounds);
        int textHeight = textBounds.height();
        int textWidth = textBounds.width();

        int containerWidth = getMeasuredWidth();
        int containerHeight = getMeasuredHeight();

        float circleDrawX;
        float circleDrawY;

        if (circleAtEnd) {
            circleDrawX = containerWidth - circleRadius;
        } else {
            if ((getGravity() & Gravity.LEFT) == Gravity.LEFT) {
                // With left gravity, the circle follows the end of the text plus spacing, unless
                // it would not fit, in which case it goes to the right edge. For example, width
                // 200, no padding, text 150, radius 4 and spacing 4: 12 fits in 50, so x = 150 + 4
                // + 4 = 158.
                if (circleRadius * 2 + circleSpacing > containerWidth - getPaddingLeft() - getPaddingRight() - textWidth) {
                    circleDrawX = containerWidth - circleRadius;
                } else {
                    circleDrawX = getPaddingLeft() + textWidth + circleRadius + circleSpacing;
                }
            } else if ((getGravity() & Gravity.RIGHT) == Gravity.RIGHT) {
                circleDrawX = containerWidth - circleRadius;
            } else if ((getGravity() & Gravity.CENTER_HORIZONTAL) == Gravity.CENTER_HORIZONTAL) {
                // Centered text needs spacing on both sides. For width 200, no padding and text
                // 100, textRight = (200 + 100) / 2 = 150, and with radius 4 and spacing 4, x =
                // 158.
                if (circleRadius * 2 + circleSpacing * 2 > containerWidth - getPaddingLeft() - getPaddingRight() - textWidth) {
                    circleDrawX = containerWidth - circleRadius;
                } else {
                    int textRight = (containerWidth + getPaddingLeft() - getPaddingRight() + textWidth) / 2;
                    circleDrawX = textRight + circleSpacing + circleRadius;
                }
            } else {
                circleDrawX = containerWidth - circleRadius;
            }
        }

        if (circleAtEnd) {
            circleDrawY = getPaddingTop() + circleRadius;
        } else {
            // Text taller than the content area puts the circle at the top.
            if (textHeight > containerHeight - getPaddingTop() - getPaddingBottom()) {
                circleDrawY = getPaddingTop() + circleRadius;
            } else {
                if ((getGravity() & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
                    // Uses integer division, so a height of 40 with text 13 tall gives y = 13.
                    circleDrawY = (containerHeight - textHeight) / 2;
                } else {
                    circleDrawY = getPaddingTop() + circleRadius;
                }
            }
        }

        canvas.drawCircle(circleDrawX, circleDrawY, circleRadius, circlePaint);
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
        invalidate();
    }

    public void setHasNotification(boolean hasNotification) {
        this.hasNotification = hasNotification;
        invalidate();
    }
}
