/*
 * Draws divider lines between the child views of a RecyclerView and reserves room for them. The
 * constructor fixes the drawable, an inset and a fill paint colored from the white color resource,
 * then validates the orientation. onDraw picks the vertical or horizontal pass from that
 * orientation, and getItemOffsets sizes each item's gap from the same drawable, so drawing and
 * spacing stay in step. The start index and edge offset setters affect only later draws.
 */
package com.dallevex.omhcg.ui.setting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallevex.omhcg.R;

public class CustomItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Only these two values pass setOrientation; any other value throws, including when passed to
     * the constructor.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private Drawable divider;
    private int orientation;
    private int dividerInset;
    private Paint paint;
    /**
     * Index of the first attached child that gets a divider (a child index, not an adapter
     * position); it defaults to 0.
     */
    private int startIndex;
    /**
     * A nonzero offset replaces the matching RecyclerView padding as the divider's edge; 0 means
     * the padding is used.
     */
    private int leftOffset;
    private int rightOffset;
    private int topOffset;
    private int bottomOffset;


    public CustomItemDecoration(Context context, int orientation, Drawable drawable, int inset) {
        divider = drawable;
        dividerInset = inset;

        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.white));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        setOrientation(orientation);
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        } else {
            this.orientation = orientation;
        }
    }

    public void setLeftOffset(int leftOffset) {
        this.leftOffset = leftOffset;
    }

    public void setRightOffset(int rightOffset) {
        this.rightOffset = rightOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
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
        // Example: leftOffset 0 with left padding 16 gives left 16, while leftOffset 8 gives left
        // 8. With width 1080 and right padding 16, right is 1064.
        final int left = leftOffset != 0 ? leftOffset : parent.getPaddingLeft();
        final int right = parent.getWidth()
                - (rightOffset != 0 ? rightOffset : parent.getPaddingRight());
        final int childCount = parent.getChildCount();
        // 不显示最后一个item的分割线
        for (int i = startIndex; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            // The divider starts just past the child's bottom margin and is exactly the drawable's
            // intrinsic height, the same gap that getItemOffsets reserved.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            // With an inset, the full width is first filled with the paint, then the divider is
            // narrowed on both sides; left 0, right 1080 and inset 20 draw it from 20 to 1060 over
            // the filled strip.
            if (dividerInset > 0) {
                c.drawRect(left, top, right, bottom, paint);
                divider.setBounds(left + dividerInset, top, right - dividerInset, bottom);
            } else {
                divider.setBounds(left, top, right, bottom);
            }
            divider.draw(c);
        }
    }

    /**
     * Mirrors the vertical pass along the x axis; the inset and the paint are not used here.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = topOffset != 0 ? topOffset : parent.getPaddingTop();
        final int bottom = parent.getHeight()
                - (bottomOffset != 0 ? bottomOffset : parent.getPaddingBottom());

        final int childCount = parent.getChildCount();
        // 不显示最后一个item的分割线
        for (int i = startIndex; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);

            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        if (orientation == VERTICAL) {
            // Every item, the last included, gets the gap: below it when vertical, to its right
            // when horizontal.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }


}
