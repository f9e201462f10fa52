/*
 * Adapts one mutable list to RecyclerView rows. Holders come from a chain of factory methods that
 * ends in createHolder, which throws unless some link in the chain is overridden. onBindViewHolder
 * attaches click and long-click handlers only when a listener is set. The handlers read the row
 * position at click time, subtracting IRecyclerView header rows, then pass the item at that
 * position to the listener. Methods that change the list either notify the whole set or leave
 * notifying to the caller.
 */
package com.dallevex.omhcg.base.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.omhcg.view.recyclerview.IRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over one list of items of one type. A subclass makes the row holders
 * (it overrides one of createItemViewHolder / onCreateHolder / onCreateItemViewHolder /
 * newViewHolder / createHolder, each of which hands on to the next); each row is bound through
 * BaseViewHolder.bind and reports clicks and long clicks to the OnItemClickListener.
 */
public abstract class SingleBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Shared with the caller after setData; subclasses may reassign it, which is why the readers
     * below check it for null.
     */
    protected List<T> dataList = new ArrayList<>();
    protected OnItemClickListener<T> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * The adapter keeps the given list itself (not a copy), so the caller may change it and
     * notify.
     */
    public void setData(List<T> data) {
        // Null becomes a new empty list, so later addAll or clear calls never hit null.
        dataList = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // Appends and redraws every row; null or empty input returns before any notify.
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    /** Appends the items without notifying; the caller notifies. */
    public void addAll(Collection<? extends T> data) {
        if (data != null) {
            dataList.addAll(data);
        }
    }

    /** Empties the list without notifying; the caller notifies. */
    public void clear() {
        dataList.clear();
    }

    /** Takes the item at the position out of the list without notifying; the caller notifies. */
    public T removeItem(int position) {
        // Delegates to List.remove, so an out-of-range position throws IndexOutOfBoundsException,
        // unlike getItem.
        return dataList.remove(position);
    }

    /** Same as removeItem. */
    public T remove(int position) {
        return removeItem(position);
    }

    public List<T> getData() {
        return dataList;
    }

    public int getDataCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public T getItem(int position) {
        // Out-of-range positions, including negatives, yield null rather than throwing.
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each factory method calls the next, so overriding any one of them cuts the chain at that
        // point.
        return createItemViewHolder(parent, viewType);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public BaseViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Reached only when no factory method in the chain was overridden.
        throw new IllegalStateException(getClass().getName() + " makes no view holder");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        // May be null if the list shrank without a notify; bind then receives null.
        final T item = getItem(position);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up on each click, not taken from the bind, because
                    // rows move after inserts or removes without being rebound.
                    int pos = itemPosition(holder);
                    // NO_POSITION while the row is being removed or awaits layout, so the click is
                    // ignored.
                    if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(v, getItem(pos), pos, holder);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = itemPosition(holder);
                    if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemLongClick(v, getItem(pos), pos, holder);
                        // Returning true consumes the long click, so no ordinary click follows it.
                        return true;
                    }
                    return false;
                }
            });
        }
        holder.bind(position, item);
    }

    /**
     * The holder's position in this adapter; in an IRecyclerView the header rows before it are
     * not counted.
     */
    private static int itemPosition(BaseViewHolder holder) {
        // Example: adapter position 3 in an IRecyclerView with 2 header rows gives item position
        // 1.
        int pos = holder.getAdapterPosition();
        if (pos != RecyclerView.NO_POSITION && holder.itemView.getParent() instanceof IRecyclerView) {
            pos -= ((IRecyclerView) holder.itemView.getParent()).getHeaderCount();
        }
        return pos;
    }
}
