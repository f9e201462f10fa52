/*
 * getView finds a child by id the first time and keeps it in a SparseArray; the typed getters, the
 * find aliases and setText all go through it.
 */
package com.dallevex.omhcg.view.custom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A general list row: finds the row's child views by id once and keeps them.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * A missing id stores null, which reads as not found, so it is searched again on each call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    protected final Context context;

    public RecyclerViewHolder(View itemView) {
        this(itemView.getContext(), itemView);
    }

    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked: asking for the wrong type fails with ClassCastException where the
        // caller uses the result.
        return (T) view;
    }

    /** Same as getView. */
    public <T extends View> T findView(int id) {
        return getView(id);
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    /** Same as getTextView. */
    public TextView findTextView(int id) {
        return getTextView(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    /** Same as getImageView. */
    public ImageView findImageView(int id) {
        return getImageView(id);
    }

    public Button getButton(int id) {
        return getView(id);
    }

    public RecyclerViewHolder setText(int id, CharSequence text) {
        TextView textView = getTextView(id);
        // An id not in the row leaves the text unset; this is returned either way for chaining.
        if (textView != null) {
            textView.setText(text);
        }
        return this;
    }
}
