/*
 * Grid layout manager that behaves like GridLayoutManager except during prefetch, where an
 * IllegalArgumentException is caught and logged.
 */
package com.dallevex.omhcg.ui.main;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.apkfuns.logutils.LogUtils;

public class RepoGridLayoutManager extends GridLayoutManager {

    public RepoGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RepoGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public RepoGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * If the superclass throws IllegalArgumentException while collecting prefetch positions, the
     * exception is logged and the call returns normally, so only that prefetch pass is skipped.
     * Other exception types still propagate.
     */
    @Override
    public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, LayoutPrefetchRegistry layoutPrefetchRegistry) {
        try {
            super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
        } catch (IllegalArgumentException e) {
            LogUtils.e("catch exception");
        }
    }
}
