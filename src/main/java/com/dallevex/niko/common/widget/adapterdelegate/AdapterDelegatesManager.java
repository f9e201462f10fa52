/*
 * Keeps the delegates in a SparseArrayCompat keyed by the count at the time of adding, so the
 * first delegate gets view type 0, the next 1, and so on; since keys only grow, index and key
 * match and the scan runs in adding order. The host adapter asks getItemViewType for a position,
 * RecyclerView hands that type back to onCreateViewHolder, and onBindViewHolder finds the delegate
 * again from the holder's own type.
 */
package com.dallevex.niko.common.widget.adapterdelegate;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * Routes a host adapter's calls to its delegates: the view type of a position is the index of the
 * first delegate (in the order added) that owns it; that delegate creates and binds the holder.
 */
public class AdapterDelegatesManager<T> {
    private final SparseArrayCompat<AdapterDelegate<T>> delegates = new SparseArrayCompat<>();

    public AdapterDelegatesManager<T> addDelegate(AdapterDelegate<T> delegate) {
        // Example: a delegate added twice gets two view types, but only its first can win the
        // scan.
        delegates.put(delegates.size(), delegate);
        return this;
    }

    /**
     * @throws IllegalStateException when no delegate owns the position
     */
    public int getItemViewType(T items, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(items, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalStateException("No delegate for position " + position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterDelegate<T> delegate = delegates.get(viewType);
        if (delegate == null) {
            throw new IllegalStateException("No delegate for view type " + viewType);
        }
        return delegate.createViewHolder(parent);
    }

    public void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder) {
        AdapterDelegate<T> delegate = delegates.get(holder.getItemViewType());
        if (delegate == null) {
            throw new IllegalStateException("No delegate for view type " + holder.getItemViewType());
        }
        // Binding always passes an empty, immutable payload list, so delegates get no
        // partial-update payloads through this manager.
        delegate.bindViewHolder(items, position, holder, Collections.<Object>emptyList());
    }
}
