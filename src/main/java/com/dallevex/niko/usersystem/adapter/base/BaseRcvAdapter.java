/*
 * Base RecyclerView adapter that owns a list of items and optional click and long-click listeners.
 * Subclasses supply the item count, view creation and binding, while the mutators here change the
 * list first and then send the matching change notice.
 */
package com.dallevex.niko.usersystem.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRcvAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {
    protected List<T> data;
    protected OnItemClickListener itemClickListener;
    protected OnItemLongClickListener itemLongClickListener;

    public BaseRcvAdapter() {
        data = new ArrayList<>();
    }

    /**
     * The given list is stored as it is, so later mutations change the caller's list too, and a
     * null list makes every mutator throw NullPointerException.
     */
    public BaseRcvAdapter(List<T> data) {
        this.data = data;
    }

    public void addData(List<T> data) {
        int oldSize = this.data.size();
        int increaseCount = data.size();
        this.data.addAll(data);
        // Example: with 5 items, adding 3 gives notifyItemRangeInserted(5, 3); an empty old list
        // or an empty addition instead triggers a full refresh.
        if (oldSize > 0 && increaseCount > 0) {
            notifyItemRangeInserted(oldSize, increaseCount);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setData(List<T> data){
        // The same list object is kept and its contents are replaced.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }


    public void removeItem(int position){
        // The position must lie between 0 and size minus 1, or remove throws
        // IndexOutOfBoundsException; the item is removed before the notice so the adapter's data
        // already matches it.
        this.data.remove(position);
        notifyItemRemoved(position);
    }

    public void clearData(){
        this.data.clear();
        this.notifyDataSetChanged();
    }

    /**
     * The listener fields and setters use these interfaces as raw types, so the item type a
     * caller's listener expects is not checked.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(View view, T data, int position);
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public abstract int getItemCount();

    @Override
    public abstract V onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(V holder, final int position);
}
