/*
 * A MultiType binder whose rows are each a RecyclerView. onCreateViewHolder goes through
 * createHolder, which gives each row its own adapter over the binder's type registrations.
 * onBindViewHolder goes through bindHolder, which swaps in the item's list. onViewRecycled clears
 * any running animation on the row.
 */
package com.dallevex.niko.common.binder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Binds a NikoItemList as a horizontal nested RecyclerView. Every holder shares one type pool and
 * one view pool, so all child binders must be registered through registerBinder before binding.
 */
public abstract class RecyclerViewItemBinder<IC extends NikoItemList<Object>> extends ItemViewBinder<IC, RecyclerViewItemBinder.MyHolder> {

    /**
     * Never attached to a view; it only collects the registrations made by registerBinder.
     */
    private MultiTypeAdapter adapter;
    private RecyclerView.RecycledViewPool viewPool;

    public RecyclerViewItemBinder() {
        // This adapter holds the shared type pool; each row gets its own adapter over that pool.
        this.adapter = new MultiTypeAdapter(){

        };
        // Shared by all rows, so child views scrolled out in one row can be reused by another.
        this.viewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public void onViewRecycled(@NonNull MyHolder holder) {
        resetAnimation(holder);
    }

    @Override
    protected void onBindViewHolder(@NonNull MyHolder holder, @NonNull IC item) {
        // getPosition gives the adapter position, which the default bindHolder ignores.
        bindHolder(holder, getPosition(holder), item);
    }

    @NonNull
    @Override
    protected MyHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    /**
     * Returns this, so registrations can be chained.
     */
    public <T> RecyclerViewItemBinder<IC> registerBinder(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        adapter.register(clazz, binder);
        return this;
    }

    @NonNull
    protected MyHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        RecyclerView rv = new RecyclerView(parent.getContext());
        MultiTypeAdapter rowAdapter = new MultiTypeAdapter();
        // Each row resolves item types through the registry adapter's type pool.
        rowAdapter.setTypePool(adapter.getTypePool());
        return new MyHolder(rv, rowAdapter, viewPool);
    }

    protected void bindHolder(@NonNull MyHolder holder, int position, @NonNull IC item) {
        // The item's list is handed over as is, and notifyDataSetChanged rebinds every child
        // because no diff is computed.
        holder.adapter.setItems(item.mList);
        holder.adapter.notifyDataSetChanged();
    }

    public void resetAnimation(@NonNull MyHolder holder) {
        holder.itemView.clearAnimation();
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        MultiTypeAdapter adapter;

        MyHolder(@NonNull RecyclerView itemView, MultiTypeAdapter adapter, RecyclerView.RecycledViewPool viewPool) {
            super(itemView);
            // Children are laid out left to right, not reversed.
            itemView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            itemView.setRecycledViewPool(viewPool);
            this.adapter = adapter;
            itemView.setAdapter(adapter);
        }

    }


}
