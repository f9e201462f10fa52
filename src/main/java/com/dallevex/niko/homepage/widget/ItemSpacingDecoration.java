/*
 * Adds left, right and bottom offsets around RecyclerView items so that grid columns share the
 * side spacing evenly. getItemOffsets picks the rule from the layout manager. Staggered and
 * regular grids split the spacing by column index and give full-width items no side offsets. Any
 * other manager gets the full side spacing on both sides and no bottom.
 */
package com.dallevex.niko.homepage.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 用于 RecyclerView 的 ItemDecoration，设置 item 的 bottom 和左右 padding
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private int sideSpacing;// item 左右间距
    private int bottomSpacing;// item 底部间距

    /**
     * The argument order is bottom spacing first, then side spacing.
     */
    public ItemSpacingDecoration(int bottomSpacing, int sideSpacing) {
        this.bottomSpacing = bottomSpacing;
        this.sideSpacing = sideSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        // With no layout manager, the base class leaves all offsets at zero.
        if (layoutManager == null) {
            super.getItemOffsets(outRect, view, parent, state);
        } else {
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                int spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                applyStaggeredOffsets(outRect, lp.isFullSpan(), lp.getSpanIndex(), spanCount);
            } else if (layoutManager instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                applyGridOffsets(outRect, lp.getSpanIndex(), lp.getSpanSize(), spanCount);
            } else { // for some customer layoutManager
                applyDefaultOffsets(outRect);
            }
        }
    }

    private void applyDefaultOffsets(Rect outRect) {
        outRect.left = sideSpacing;
        outRect.right = sideSpacing;
    }

    /**
     * 适用于 StaggeredGridLayoutManager
     *
     * @param outRect
     * @param isFullSpan item 占满一行
     * @param spanIndex  item 占第几列
     * @param spanCount  RecyclerView 共有多少列
     */
    private void applyStaggeredOffsets(Rect outRect, boolean isFullSpan, int spanIndex, int spanCount) {
        if (isFullSpan) {
            outRect.left = 0;
            outRect.right = 0;
        } else {
            // 该方法适用于 RecyclerView 是 LinearLayout 直接子 View 等左右没有 padding 的情况
            int index = spanIndex % spanCount;
            // Each column gets side + side / spanCount in total, so columns stay equal width and
            // neighbours add up to side between them. With side 30 and 3 spans: index 0 gets 30
            // and 10, index 1 gets 20 and 20, and index 2 gets 10 and 30. Integer division
            // truncates, so uneven values can lose a pixel.
            outRect.left = sideSpacing - sideSpacing * index / spanCount;
            outRect.right = (index + 1) * sideSpacing / spanCount;
        }

        // Bottom spacing applies to every staggered item, full-span ones included.
        outRect.bottom = bottomSpacing;
    }

    /**
     * 适用于 GridLayoutManager
     *
     * @param outRect
     * @param spanIndex item 占第几列
     * @param spanSize  item 占了几列
     * @param spanCount RecyclerView 共有多少列
     */
    private void applyGridOffsets(Rect outRect, int spanIndex, int spanSize, int spanCount) {
        // Full-row items get no side offsets and, unlike in the staggered case, no bottom offset
        // either.
        if (spanSize == spanCount) { // item 占满一行
            outRect.left = 0;
            outRect.right = 0;
        } else {
            int index = spanIndex % spanCount;

            // Same split as the staggered case, based only on the start column, so an item
            // spanning several columns still gets a single column's share.
            outRect.left = sideSpacing - sideSpacing * index / spanCount;
            outRect.right = (index + 1) * sideSpacing / spanCount;

            outRect.bottom = bottomSpacing;
        }
    }

}
