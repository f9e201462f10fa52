/*
 * Base grid adapter that keeps its own copy of the items plus selection state. That state is one
 * selected position (-1 for none), a list of checked positions and a selectable flag; row views
 * are left to subclasses.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsNikoGridViewItemAdapter<T> extends BaseAdapter {

    protected List<T> items = new ArrayList<>();
    protected int selectedPosition = -1;
    protected List<Integer> checkedPositions = new ArrayList<Integer>();
    protected boolean selectable = false;

    /**
     * Does not refresh; GiftGridView calls notifyDataSetChanged right after it.
     */
    void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Copies the elements, so later changes to itemList are not seen.
     */
    public void setItems(List<T> itemList) {
        items.clear();
        items.addAll(itemList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Skips the refresh only when both lists are empty; any other call replaces the list and
     * refreshes, even when the contents are equal.
     */
    public void setCheckedPositions(List<Integer> positions) {
        if (positions.size() == 0 && checkedPositions.size() == 0) {
            return;
        }
        checkedPositions.clear();
        checkedPositions.addAll(positions);
        notifyDataSetChanged();
    }

    public void setSelectable(boolean isSelectable) {
        if (isSelectable == selectable) {
            return;
        }
        selectable = isSelectable;
        notifyDataSetChanged();
    }
}
