/*
 * A scroll listener added in the constructor drives everything. Each scroll reports the visible
 * range, then the bottom, then may start a load. The observer added by setAdapter and downward
 * scrolls set the status back to IDLE, and setLoadStatus tells the listener only of real changes.
 */
package com.dallevex.omhcg.view.chatview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A chat message list: scrolling up to its first message asks for older messages (onLoadMore,
 * with the status LOADING until the list's data changes or it is scrolled down), reaching the last message is reported
 * (onReachBottom), and every scroll reports the visible range.
 */
public class ChatListView extends RecyclerView {
    private Listener listener;
    private LoadStatus loadStatus = LoadStatus.IDLE;

    public ChatListView(Context context) {
        this(context, null);
    }

    public ChatListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                onListScrolled(dy);
            }
        });
    }

    /**
     * Any change of the list's data ends a pending load, so the next scroll to the top loads again.
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            // Removals and item changes do not reset the status; each non-null adapter set here
            // gets its own observer.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    setLoadStatus(LoadStatus.IDLE);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    setLoadStatus(LoadStatus.IDLE);
                }
            });
        }
    }

    public void setCallbackListener(Listener listener) {
        this.listener = listener;
    }

    public LoadStatus getLoadStatus() {
        return loadStatus;
    }

    private void setLoadStatus(LoadStatus status) {
        if (loadStatus != status) {
            loadStatus = status;
            if (listener != null) {
                listener.onLoadStatusChanged(status);
            }
        }
    }

    private void onListScrolled(int dy) {
        // Without a listener, or with another layout manager, scrolls are ignored.
        if (listener == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        int first = lm.findFirstVisibleItemPosition();
        int last = lm.findLastVisibleItemPosition();
        listener.onScrolled(first, last);
        Adapter adapter = getAdapter();
        // With no items both positions are -1 and -1 >= 0 - 1, so an empty list counts as at the
        // bottom; with 50 items, item 49 must be in view.
        if (adapter != null && last >= adapter.getItemCount() - 1) {
            listener.onReachBottom();
        }
        // dy below 0 is a scroll toward the start; while LOADING, further scrolls at the top ask
        // for nothing.
        if (dy < 0 && first == 0) {
            if (loadStatus == LoadStatus.IDLE) {
                setLoadStatus(LoadStatus.LOADING);
                listener.onLoadMore();
            }
        } else if (dy > 0) {
            // Any downward scroll resets the status, so the next return to the top asks again even
            // if the last load is still out.
            setLoadStatus(LoadStatus.IDLE);
        }
    }

    /**
     * On each scroll the calls come in this order: onScrolled, onReachBottom, then
     * onLoadStatusChanged and onLoadMore.
     */
    public interface Listener {
        void onLoadStatusChanged(LoadStatus status);

        void onLoadMore();

        void onReachBottom();

        void onScrolled(int firstVisibleItem, int lastVisibleItem);
    }
}
