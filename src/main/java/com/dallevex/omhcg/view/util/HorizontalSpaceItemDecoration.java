/*
 * Gives RecyclerView items vertical gaps: the first item gets firstOffset above it, the last gets
 * lastOffset below it, and every item between gets middleOffset above it.
 */
package com.dallevex.omhcg.view.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int firstOffset;
    private final int middleOffset;
    private final int lastOffset;

    public HorizontalSpaceItemDecoration(int first, int middle, int last) {
        this.firstOffset = first;
        this.middleOffset = middle;
        this.lastOffset = last;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A one-item list takes this branch, so its only item gets firstOffset on top and no
        // lastOffset below.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = firstOffset;
        } else if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.top = middleOffset;
        } else {
            outRect.bottom = lastOffset;
        }
    }
}
