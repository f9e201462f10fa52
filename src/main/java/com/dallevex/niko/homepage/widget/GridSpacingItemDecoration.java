/*
 * RecyclerView item decoration for a GridLayoutManager that adds left and right offsets so the
 * columns are spaced evenly. It derives each item's column from its span index and span size, and
 * gives full-width items no offset. Left and right are swapped when the default locale is
 * right-to-left.
 */
package com.dallevex.niko.homepage.widget;

import android.graphics.Rect;
import android.support.v4.text.TextUtilsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Locale;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "GridItemDecoration";
    private int spacing; //spacing between columns
    private int spanCount;
    private int edgeSpacing;
    private boolean includeEdge;
    private boolean isRtl;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this(spanCount, spacing, 0, false);
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, int edgeSpacing) {
        this(spanCount, spacing, edgeSpacing, false);
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, int edgeSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.includeEdge = includeEdge;
        final Locale locale = Locale.getDefault();
        final int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(locale);
        // The layout direction is taken once, from the default locale at construction.
        isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        final int spanSize = lp.getSpanSize(); //子View对应的个数
        final int spanIndex = lp.getSpanIndex(); //子View对应的span位置
        computeOffsets(outRect, spanIndex, spanSize, spanCount);
    }

    private void computeOffsets(Rect outRect, int spanIndex, int spanSize, int spanCount) {
        // Column comes from dividing the span index by the span size, so items in one grid are
        // expected to share a span size.
        final int column = spanIndex / spanSize; // 确定column
        // An item spanning every column gets zero offsets on all sides.
        if (spanSize == spanCount) {
            outRect.left = outRect.right = outRect.top = outRect.bottom = 0;
            return;
        }
        if (includeEdge) {
            // Edges included: with a spacing of 30 and 3 columns, the left offsets are 30, 20 and
            // 10 and the right offsets are 10, 20 and 30, so each edge and each gap comes to 30.
            int leftToRight = spacing - (spacing * column) / (spanCount / spanSize);
            int rightToLeft = ((column + 1) * spacing) / (spanCount / spanSize);
            outRect.left = isRtl ? rightToLeft : leftToRight;
            outRect.right = isRtl ? leftToRight : rightToLeft;
        } else {
            // Edges excluded: with a spacing of 30 and 3 columns, the left offsets are 0, 10 and
            // 20 and the right offsets are 20, 10 and 0, so each inner gap is 30 and the outer
            // edges are 0.
            int leftToRight = (spacing * column) / (spanCount / spanSize);
            int rightToLeft = spacing - ((column + 1) * spacing) / (spanCount / spanSize);
            outRect.left = isRtl ? rightToLeft : leftToRight;
            outRect.right = isRtl ? leftToRight : rightToLeft;
        }
    }
}
