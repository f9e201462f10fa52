/*
 * Base class that gives TagFlowLayout a fixed list of items and one view per position; subclasses
 * implement only getView.
 */
package com.dallevex.omhcg.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * The tags of a TagFlowLayout: one view per item.
 */
public abstract class TagAdapter<T> {
    private final List<T> items;

    public TagAdapter(T[] items) {
        this(Arrays.asList(items));
    }

    public TagAdapter(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        // A null list counts as empty, so TagFlowLayout adds no tags for it.
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T item);
}
