/*
 * onLayoutChildren places every item on each layout pass, shifted up by verticalOffset, and
 * records contentHeight. scrollVerticallyBy moves the attached children and keeps verticalOffset
 * between 0 and contentHeight minus the view height. Both fields are shared by the two methods, so
 * a scroll uses the height measured by the last layout.
 */
package com.dallevex.niko.usersystem.activity.label;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out left to right, starting a new row when the next item does not fit in the
 * width; rows are as high as their highest item. Scrolls vertically when the rows are higher
 * than the view.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Pixels the content is scrolled up, kept between 0 and contentHeight minus the view height.
     */
    private int verticalOffset;
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views go to scrap and are laid out again; every item is attached, not only the
        // visible ones.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            contentHeight = 0;
            verticalOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int fullW = w + lp.leftMargin + lp.rightMargin;
            int fullH = h + lp.topMargin + lp.bottomMargin;
            // A row wraps only when the item overflows and the row already holds something, so an
            // item wider than the view still sits alone on a row rather than leaving an empty one.
            // E.g. with a width of 300 and items 120 wide, the third starts at 240, overflows, and
            // moves to the next row.
            if (x + fullW > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            // Margins are applied inside each item's slot, and verticalOffset is subtracted so a
            // relayout keeps the current scroll position.
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin - verticalOffset,
                    x + lp.leftMargin + w, y + lp.topMargin + h - verticalOffset);
            x += fullW;
            rowHeight = Math.max(rowHeight, fullH);
        }
        // The bottom of the last row plus the bottom padding.
        contentHeight = y + rowHeight + getPaddingBottom();
        int maxOffset = Math.max(0, contentHeight - getHeight());
        // When the content has shrunk below the current scroll, the offset is pulled back and the
        // children moved down by the difference, so no blank space shows at the bottom.
        if (verticalOffset > maxOffset) {
            offsetChildrenVertical(verticalOffset - maxOffset);
            verticalOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        // dy is clamped; e.g. offset 50, maximum 80 and dy 100 give a target of 80 and a move of
        // 30, which is returned so RecyclerView knows only 30 px were used.
        int target = Math.max(0, Math.min(maxOffset, verticalOffset + dy));
        int moved = target - verticalOffset;
        verticalOffset = target;
        // Children move opposite to the scroll: scrolling down shifts them up.
        offsetChildrenVertical(-moved);
        return moved;
    }
}
