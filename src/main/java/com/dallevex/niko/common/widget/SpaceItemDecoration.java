/*
 * A RecyclerView decoration that adds the same pixel gap to the left, right and bottom of every
 * item, and to the top only for adapter position 0, so adjacent rows are separated by a single
 * gap.
 */
package com.dallevex.niko.common.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    int space;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;

        // Top margin only for the first item
        if(parent.getChildAdapterPosition(view) == 0) {
            // Views with no adapter position, such as those being removed, report -1 and get no
            // top gap.
            outRect.top = space;
        }
    }

    public SpaceItemDecoration(int space) {
        this.space = space;
    }
}
