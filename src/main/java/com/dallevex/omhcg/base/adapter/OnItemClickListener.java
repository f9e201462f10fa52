/*
 * The callbacks SingleBaseAdapter calls when a row is clicked or long-clicked.
 */
package com.dallevex.omhcg.base.adapter;

import android.view.View;

/**
 * Clicks on the rows of a SingleBaseAdapter.
 */
public interface OnItemClickListener<T> {

    /**
     * The only abstract method. The view-taking overload forwards here unless it is overridden
     * itself.
     */
    void onItemClick(T item, int position, BaseViewHolder holder);

    /**
     * The click with the clicked view; hands on to onItemClick(item, position, holder).
     */
    default void onItemClick(View view, T item, int position, BaseViewHolder holder) {
        onItemClick(item, position, holder);
    }

    /**
     * Does nothing by default, but the adapter still reports the long click as consumed.
     */
    default void onItemLongClick(View view, T item, int position, BaseViewHolder holder) {
    }
}
