/*
 * A single callback with no arguments and no state of its own.
 */
package com.dallevex.omhcg.view.recyclerview;

/**
 * Told when the user pulled an IRecyclerView down to refresh it.
 */
public interface OnRefreshListener {
    void onRefresh();
}
