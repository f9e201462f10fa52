/*
 * Keeps one latch, atEnd, that check sets when the last item becomes visible and clears when it is
 * not, so onLoadMore runs only when it changes from false to true. check runs on forward scrolls
 * and when scrolling stops, while backward or zero-distance scroll callbacks can only clear the
 * latch.
 */
package com.dallevex.omhcg.view.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Calls {@link #onLoadMore(RecyclerView)} once each time the list is scrolled down to its last
 * item (the last item becomes visible while scrolling towards the end, or the list stops there).
 * It fires again only after the end was left, e.g. when a new page has been appended.
 */
public abstract class OnLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private boolean atEnd;

    public abstract void onLoadMore(RecyclerView recyclerView);

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            check(recyclerView);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0 || dx > 0) {
            check(recyclerView);
        } else if (!isLastVisible(recyclerView)) {
            atEnd = false;
        }
    }

    private void check(RecyclerView recyclerView) {
        boolean last = isLastVisible(recyclerView);
        if (last && !atEnd) {
            atEnd = true;
            onLoadMore(recyclerView);
        } else if (!last) {
            atEnd = false;
        }
    }

    /** Whether the adapter's last item is on screen. */
    public static boolean isLastVisible(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (manager == null || adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        int lastVisible;
        if (manager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // Holds one entry per span; a span with no visible item yields NO_POSITION (-1), which
            // the max ignores.
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            lastVisible = -1;
            for (int position : positions) {
                lastVisible = Math.max(lastVisible, position);
            }
        } else {
            return false;
        }
        // For 20 items the last index is 19, so a last visible position of 19 counts as the end.
        return lastVisible >= adapter.getItemCount() - 1;
    }
}
