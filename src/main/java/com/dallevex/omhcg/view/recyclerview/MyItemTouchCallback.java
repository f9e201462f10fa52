/*
 * Adapts ItemTouchHelper to an ItemTouchAdapter. getMovementFlags picks drag directions from the
 * layout manager, onMove forwards each swap of adapter positions to onItemMove, and clearView
 * notifies the OnDragListener once the dragged item is released and settled. Long-press dragging
 * is off, so a drag begins only when the caller calls startDrag on the ItemTouchHelper built with
 * this callback.
 */
package com.dallevex.omhcg.view.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag-to-reorder for a grid or list: items are moved through the ItemTouchAdapter while dragged
 * (started by the caller with ItemTouchHelper.startDrag); the OnDragListener hears when a drag
 * ends. Swiping is off.
 */
public class MyItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;

    public MyItemTouchCallback(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    /**
     * Returns this so the callback can be built and configured in one expression.
     */
    public MyItemTouchCallback setOnDragListener(OnDragListener listener) {
        this.onDragListener = listener;
        return this;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        int dragFlags;
        // Grids place neighbours sideways as well as above and below, so all four directions are
        // allowed there, while any other layout manager gets vertical dragging only. The swipe
        // flags are always 0.
        if (lm instanceof GridLayoutManager || lm instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // A holder whose position is not known, such as during a pending layout or removal, is not
        // moved; returning false tells ItemTouchHelper the move did not happen.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return false;
        }
        itemTouchAdapter.onItemMove(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        itemTouchAdapter.onItemRemove(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // super resets the view's drag translation and elevation; the listener is optional.
        super.clearView(recyclerView, viewHolder);
        if (onDragListener != null) {
            onDragListener.hideNetworkTip();
        }
    }

    /**
     * The adapter whose items are reordered.
     */
    public interface ItemTouchAdapter {
        void onItemMove(int fromPosition, int toPosition);

        void onItemRemove(int position);
    }

    /**
     * Told when a drag has ended (hideNetworkTip is the name its implementers use).
     */
    public interface OnDragListener {
        void hideNetworkTip();
    }
}
