/*
 * Draws a divider after each visible RecyclerView child and reserves room for it: below the
 * children for a vertical list, to their right for a horizontal one. getItemOffsets gives every
 * item space equal to the divider's intrinsic height or width. onDraw picks drawVertical or
 * drawHorizontal from the orientation to paint the divider into that space. The padding setters,
 * when non-zero, replace the parent's padding along the divider's length, and startPosition skips
 * leading children.
 */
package com.dallevex.niko.homepage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallevex.omhcg.R;

public class ViewLineDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private int orientation;
    private int startPosition;
    private int paddingStart;
    private int paddingEnd;
    private int paddingTop;
    private int paddingBottom;


    private Drawable divider;
    private int dividerInset;
    private Paint backgroundPaint;


    /**
     * A dividerInset above zero makes drawVertical fill the full row with backgroundPaint and draw
     * the divider shortened by the inset on both sides; drawHorizontal ignores it.
     */
    public ViewLineDecoration(Context context, int orientation,
                              Drawable divider, int dividerInset) {
        this.divider = divider;
        this.dividerInset = dividerInset;
        backgroundPaint = new Paint();
        backgroundPaint.setColor(context.getResources().getColor(R.color.color_ffffff));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        setOrientation(orientation);
    }

    /**
     * This is an index among the currently attached children, not an adapter position, so which
     * item it skips shifts as the list scrolls.
     */
    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * Any value other than HORIZONTAL or VERTICAL throws IllegalArgumentException, including when
     * it comes from the constructor.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    public void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
    }


    public void setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // Zero means unset, so the parent's padding is used instead, and a padding of exactly 0
        // cannot override a non-zero parent padding. Example: width 1080, paddingStart 0 and
        // parent padding 32 on both sides give a line from 32 to 1048.
        int start = paddingStart != 0 ? paddingStart : parent.getPaddingLeft();
        int end = parent.getWidth() - (paddingEnd != 0 ? paddingEnd : parent.getPaddingRight());
        int childCount = parent.getChildCount();
        // The loop stops before the last attached child, so that child gets no divider drawn even
        // though getItemOffsets left a gap under it.
        for (int i = startPosition; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider sits in the offset area directly below the child's bottom margin.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            if (dividerInset > 0) {
                c.drawRect(start, top, end, bottom, backgroundPaint);
                divider.setBounds(start + dividerInset, top, end - dividerInset, bottom);

            } else {
                divider.setBounds(start, top, end, bottom);
            }
            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int start = paddingTop != 0 ? paddingTop : parent.getPaddingTop();
        int end = parent.getHeight() - (paddingBottom != 0 ? paddingBottom : parent.getPaddingBottom());
        int childCount = parent.getChildCount();
        // Same child range as drawVertical; each divider spans the top-to-bottom limits just past
        // the child's right margin.
        for (int i = startPosition; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, start, right, end);
            divider.draw(c);
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL) {
            // Every item, the last one included, is offset by the divider's size.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
