/*
 * TextView whose four compound drawables get sizes from styled attributes, with an optional offset
 * that moves them from their default edge positions. Sizes are read once in the constructor; each
 * onSizeChanged stores the new size, computes bounds for every present drawable through
 * setDrawableBounds and reapplies them with setCompoundDrawables, which keeps the bounds already
 * set. A size of 0 falls back to the drawable's intrinsic size.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.dallevex.omhcg.R;

/**
 * 可以为四个方向的drawable指定宽高的TextView
 */
public class DrawableTextView extends AppCompatTextView {
    private int bottomWidth;
    private int rightWidth;
    private int topWidth;
    private int leftWidth;

    private int bottomHeight;
    private int rightHeight;
    private int topHeight;
    private int leftHeight;

    /**
     * Stored in onSizeChanged before the bounds are computed, because the top and bottom offsets
     * use viewWidth.
     */
    private int viewWidth;
    private int viewHeight;

    // 为true时drawable保持默认位置，为false时调整偏移
    private boolean drawablesAtEdge = true;

    private boolean pendingFlag = false;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by index within the DrawableTextView styleable; a missing size reads
        // as 0, meaning intrinsic size, and the edge flag defaults to true.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        leftWidth = ta.getDimensionPixelSize(3, 0);
        topWidth = ta.getDimensionPixelSize(7, 0);
        rightWidth = ta.getDimensionPixelSize(5, 0);
        bottomWidth = ta.getDimensionPixelSize(1, 0);
        leftHeight = ta.getDimensionPixelSize(2, 0);
        topHeight = ta.getDimensionPixelSize(6, 0);
        rightHeight = ta.getDimensionPixelSize(4, 0);
        bottomHeight = ta.getDimensionPixelSize(0, 0);
        drawablesAtEdge = ta.getBoolean(8, true);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        Drawable[] drawables = getCompoundDrawables();
        // Indexes 0 to 3 are left, top, right and bottom, and the same numbers are passed as
        // position.
        Drawable drawableLeft = drawables[0];
        Drawable drawableTop = drawables[1];
        Drawable drawableRight = drawables[2];
        Drawable drawableBottom = drawables[3];

        if (drawableLeft != null) {
            setDrawableBounds(drawableLeft, 0, leftWidth, leftHeight);
        }

        if (drawableTop != null) {
            setDrawableBounds(drawableTop, 1, topWidth, topHeight);
        }

        if (drawableRight != null) {
            setDrawableBounds(drawableRight, 2, rightWidth, rightHeight);
        }

        if (drawableBottom != null) {
            setDrawableBounds(drawableBottom, 3, bottomWidth, bottomHeight);
        }

        // Reapplying makes TextView lay out with the new bounds; null entries stay null.
        setCompoundDrawables(
                drawableLeft,
                drawableTop,
                drawableRight,
                drawableBottom
        );
    }

    /**
     * set correct bounds for given drawable
     */
    private void setDrawableBounds(Drawable drawable, int position, int containerWidth, int containerHeight) {
        // no bounds provided, use intrinsic bounds
        if (containerWidth == 0) {
            containerWidth = drawable.getIntrinsicWidth();
        }
        if (containerHeight == 0) {
            containerHeight = drawable.getIntrinsicHeight();
        }
        // left and right drawables
        if ( position == 0 /*left*/ || position == 2 /*right*/ ) {
            // Left and right drawables keep x at 0; only their vertical offset changes.
            int top = 0;
            if (drawablesAtEdge) {
                top = 0;
            } else {
                // need adjust top when inside the text
                top = -(getLineCount() * getLineHeight()) / 2 + getLineHeight() / 2;
            }
            // Off the edge, the top moves up by half of (lineCount - 1) line heights; e.g. 3 lines
            // of 40px give -60 + 20 = -40.
            int top1 = top;
            int left1 = 0;
            int right1 = containerWidth + left1;
            int bottom1 = containerHeight + top1;
            drawable.setBounds(left1, top1, right1, bottom1);
            return;
        }

        // top drawable
        if (position == 1) {
            int left1 = 0;
            if (drawablesAtEdge) {
                left1 = 0;
            } else {
                // need adjust left when inside the text
                left1 = -viewWidth / 2 + containerWidth / 2;
            }

            // Off the edge, left is -viewWidth/2 + containerWidth/2; e.g. viewWidth 300 and width
            // 40 give -130.
            int top1 = 0;
            int right1 = containerWidth + left1;
            int bottom1 = containerHeight + top1;
            drawable.setBounds(left1, top1, right1, bottom1);
            return;
        }

        // bottom drawable
        int left1 = 0;
        // The bottom drawable gets the same horizontal shift as the top one and always starts at y
        // 0.
        if (!drawablesAtEdge) {
            // need adjust left when inside the text
            left1 = -viewWidth / 2 + containerWidth / 2;
        }
        drawable.setBounds(left1, 0, containerWidth + left1, containerHeight);
    }


}
