/*
 * A single callback whose argument is the load-more view, typed only as View.
 */
package com.dallevex.omhcg.view.recyclerview;

import android.view.View;

/**
 * Told when an IRecyclerView's list reached its end and should load the next page.
 */
public interface OnLoadMoreListener {
    void onLoadMore(View loadMoreView);
}
