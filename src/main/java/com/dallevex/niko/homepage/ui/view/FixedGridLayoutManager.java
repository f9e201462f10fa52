/*
 * GridLayoutManager for RecyclerView that keeps the grid behaviour but turns off predictive item
 * animations.
 */
package com.dallevex.niko.homepage.ui.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

/**
 * Description: GridLayoutManager+数据变化时不animation
 */
public class FixedGridLayoutManager extends GridLayoutManager {

    public FixedGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public FixedGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FixedGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Returning false makes RecyclerView skip the pre-layout pass that predictive animations need,
     * so adapter changes are laid out directly.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
