/*
 * Only passes the context and row view on; every lookup and setter is inherited.
 */
package com.dallevex.omhcg.view.custom;

import android.content.Context;
import android.view.View;

/**
 * A list row of the gift bag; the same view lookups as RecyclerViewHolder.
 */
public class CommonViewHolder extends RecyclerViewHolder {

    public CommonViewHolder(Context context, View itemView) {
        super(context, itemView);
    }
}
