/*
 * Feeds every touch event the RecyclerView passes to it into a GestureDetector, maps the tap or
 * long-press point to the row under it, and calls the overridable onItemClick or onItemLongPress
 * hooks. A long press remembers its holder in pressed, and the next UP or CANCEL event clears it
 * and calls onItemRelease once. Subclasses override only the hooks they need, since all three are
 * empty here.
 */
package com.dallevex.omhcg.view.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Taps and long presses on the rows of a RecyclerView, reported with the row's view holder;
 * onItemRelease follows when the finger leaves the row.
 */
public class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final RecyclerView recyclerView;
    private final GestureDetector gestureDetector;
    private RecyclerView.ViewHolder pressed;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                RecyclerView.ViewHolder holder = holderAt(e);
                if (holder != null) {
                    onItemClick(holder);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                RecyclerView.ViewHolder holder = holderAt(e);
                if (holder != null) {
                    // Only long presses set pressed, so a plain tap never produces onItemRelease.
                    pressed = holder;
                    onItemLongPress(holder);
                }
            }
        });
    }

    private RecyclerView.ViewHolder holderAt(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        releaseIfUp(e);
        // Returning false never takes the gesture from the RecyclerView, so rows still scroll and
        // get their own touches while this listener watches.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        releaseIfUp(e);
    }

    private void releaseIfUp(MotionEvent e) {
        int action = e.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pressed != null) {
            // pressed is cleared before the hook runs, so a second UP or CANCEL, or a call from
            // inside the hook, cannot release the same holder twice.
            RecyclerView.ViewHolder holder = pressed;
            pressed = null;
            onItemRelease(holder);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public void onItemClick(RecyclerView.ViewHolder viewHolder) {
    }

    public void onItemLongPress(RecyclerView.ViewHolder viewHolder) {
    }

    public void onItemRelease(RecyclerView.ViewHolder viewHolder) {
    }
}
