/*
 * A RecyclerView holder whose bind always delegates to bindData, so a subclass may override either
 * one.
 */
package com.dallevex.omhcg.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A list row of SingleBaseAdapter, bound to one item. A holder overrides bind or bindData; the
 * adapter calls bind, which hands on to bindData.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(int position, T data) {
        bindData(position, data);
    }

    /**
     * Empty by default, so a holder that overrides neither method leaves its row as inflated.
     */
    public void bindData(int position, T data) {
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
