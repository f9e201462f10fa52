/*
 * Extends RecyclerView by wrapping the app's adapter in a WrapperAdapter that puts header views
 * before the items and the LoadMoreFooterView after them. The wrapper forwards the app adapter's
 * change events with positions shifted by the header count. Pull-to-refresh works through
 * onTouchEvent, which measures how far the finger moves down while the list cannot scroll up, and
 * dispatchDraw, which paints an arc that grows with that distance or spins while refreshing. Load
 * more starts from a scroll listener once the last wrapper position is visible, or from the
 * footer's retry. The wrapper listens to the app adapter only while the view is attached to a
 * window.
 */
package com.dallevex.omhcg.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.omhcg.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with pull-down refresh, a load-more footer and header views. The adapter the app
 * sets (getIAdapter) is wrapped: header views first, then its items, then the load-more footer
 * (while load more is enabled). Pulling the list down past a threshold at its top starts a refresh
 * (OnRefreshListener) and shows a spinner at the top until setRefreshing(false); scrolling to the
 * end asks OnLoadMoreListener for the next page, with the footer in LOADING until the caller sets
 * another status. Refresh and load more are enabled until turned off.
 */
public class IRecyclerView extends RecyclerView {
    /**
     * View types for the fixed views sit at the bottom of the int range: the footer uses MIN_VALUE
     * and header i uses MIN_VALUE + 1 + i, so each header gets its own type and its own holder.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 1;

    private final List<View> headerViews = new ArrayList<>();
    private LoadMoreFooterView loadMoreFooterView;
    private Adapter innerAdapter;
    private WrapperAdapter wrapperAdapter;

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * -1 means no down position has been recorded; a move that finds none takes its own y as the
     * start.
     */
    private float downY = -1;
    private float pullDistance;
    /**
     * The pull distance needed to refresh; the spinner also stops growing at this distance.
     */
    private final int refreshThreshold;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    /**
     * The arc's start angle in degrees, advanced by 8 on each frame while refreshing.
     */
    private float indicatorAngle;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshThreshold = ScreenUtil.dp2px(64);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(ScreenUtil.dp2px(3));
        indicatorPaint.setColor(0xFFFFC107);
        loadMoreFooterView = new LoadMoreFooterView(context);
        // The footer status is set to GONE before startLoadMore runs, and startLoadMore checks the
        // footer's canLoadMore.
        loadMoreFooterView.setOnRetryListener(new LoadMoreFooterView.OnRetryListener() {
            @Override
            public void onRetry(LoadMoreFooterView view) {
                view.setStatus(LoadMoreFooterView.Status.GONE);
                startLoadMore();
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only scrolls toward the end (dy > 0) can start a load; repeated calls are
                // filtered by the checks in startLoadMore.
                if (dy > 0 && isAtEnd()) {
                    startLoadMore();
                }
            }
        });
    }

    // ---- adapter and headers ----

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (wrapperAdapter != null) {
            // The old wrapper stops listening to its app adapter so that it no longer forwards
            // that adapter's changes.
            wrapperAdapter.setObserving(false);
        }
        innerAdapter = adapter;
        wrapperAdapter = adapter == null ? null : new WrapperAdapter(adapter);
        super.setAdapter(wrapperAdapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers after a detach and refreshes every row, because changes made while detached
        // were not forwarded.
        if (wrapperAdapter != null && !wrapperAdapter.observing) {
            wrapperAdapter.setObserving(true);
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (wrapperAdapter != null) {
            wrapperAdapter.setObserving(false);
        }
        super.onDetachedFromWindow();
    }

    /**
     * The adapter set by the app (without headers and footer).
     */
    public Adapter getIAdapter() {
        return innerAdapter;
    }

    public void addHeaderView(View view) {
        if (view == null || headerViews.contains(view)) {
            return;
        }
        headerViews.add(view);
        if (wrapperAdapter != null) {
            // The new header goes at the end of the header block, which is its index; the rows
            // after it move down by one.
            wrapperAdapter.notifyItemInserted(headerViews.size() - 1);
        }
    }

    public boolean hasHeaderView() {
        return !headerViews.isEmpty();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public LoadMoreFooterView getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    // ---- refresh ----

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Shows or hides the refresh spinner; it does not call the listener.
     */
    public void setRefreshing(boolean refreshing) {
        // Turning refreshing off also clears the pull distance, so dispatchDraw stops drawing.
        this.refreshing = refreshing;
        if (!refreshing) {
            pullDistance = 0;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Pull tracking only records state; the event is always passed on to RecyclerView, so
        // normal scrolling keeps working.
        if (refreshEnabled && !refreshing) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = e.getY();
                    pullDistance = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Covers a gesture whose down event was not seen here.
                    if (downY < 0) {
                        downY = e.getY();
                    }
                    // The pull counts only while the list is at its top and the finger is below
                    // its starting point; any other move resets it to 0.
                    if (!canScrollVertically(-1) && e.getY() > downY) {
                        pullDistance = e.getY() - downY;
                        invalidate();
                    } else {
                        pullDistance = 0;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Only lifting the finger past the threshold starts a refresh, and a cancel
                    // never does. Example: if 64 dp is 192 px, a 200 px pull triggers.
                    boolean trigger = e.getActionMasked() == MotionEvent.ACTION_UP && pullDistance >= refreshThreshold;
                    downY = -1;
                    pullDistance = 0;
                    invalidate();
                    if (trigger) {
                        // The spinner is turned on before the listener is called, so isRefreshing
                        // already returns true inside onRefresh.
                        setRefreshing(true);
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!refreshing && pullDistance <= 0) {
            return;
        }
        float size = ScreenUtil.dp2px(24);
        // While pulling, the spinner moves down by a quarter of the pull, capped at the threshold,
        // so it sits between 12 dp and 28 dp from the top.
        float top = ScreenUtil.dp2px(12) + (refreshing ? 0 : Math.min(pullDistance, refreshThreshold) / 4f);
        float left = (getWidth() - size) / 2f;
        indicatorRect.set(left, top, left + size, top + size);
        // Pulling fills the arc up to 300 degrees at the threshold, so half the threshold gives
        // 150. While refreshing, a fixed 270-degree arc rotates.
        float sweep = refreshing ? 270 : 300f * Math.min(1f, pullDistance / refreshThreshold);
        canvas.drawArc(indicatorRect, indicatorAngle, sweep, false, indicatorPaint);
        if (refreshing) {
            // Each frame advances the start angle and asks for another frame, so the spin runs
            // until setRefreshing(false).
            indicatorAngle = (indicatorAngle + 8) % 360;
            postInvalidateOnAnimation();
        }
    }

    // ---- load more ----

    public void setLoadMoreEnabled(boolean enabled) {
        if (loadMoreEnabled == enabled) {
            return;
        }
        loadMoreEnabled = enabled;
        if (wrapperAdapter != null) {
            // The footer row appears or disappears, so the item count changes by one and a full
            // refresh is sent.
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setLoadMoreStatus(LoadMoreFooterView.Status status) {
        loadMoreFooterView.setStatus(status);
    }

    private void startLoadMore() {
        // No load starts while refreshing, without a listener, when the footer refuses, or when
        // the app adapter is empty, so an empty list never asks for a page.
        if (!loadMoreEnabled || refreshing || onLoadMoreListener == null || !loadMoreFooterView.canLoadMore()
                || innerAdapter == null || innerAdapter.getItemCount() == 0) {
            return;
        }
        // LOADING is set before the listener runs, and the listener receives the footer so it can
        // set the next status.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
        onLoadMoreListener.onLoadMore(loadMoreFooterView);
    }

    private boolean isAtEnd() {
        LayoutManager lm = getLayoutManager();
        if (lm == null || wrapperAdapter == null) {
            return false;
        }
        int last = -1;
        if (lm instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager and takes this branch. Staggered grids
            // report one last position per span, and the largest is used. Other managers leave -1,
            // which counts as the end only when the wrapper has no rows.
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            for (int p : positions) {
                last = Math.max(last, p);
            }
        }
        // Compared with the wrapper's count, so while the footer is shown the footer itself must
        // be visible.
        return last >= wrapperAdapter.getItemCount() - 1;
    }

    /**
     * Headers, the app's items and the footer in one adapter; positions of the app's adapter are
     * shifted by the header count.
     */
    private class WrapperAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;
        private final AdapterDataObserver observer;
        private boolean observing;

        @SuppressWarnings("unchecked")
        WrapperAdapter(Adapter adapter) {
            inner = adapter;
            // Stable ids follow the app adapter, and the fixed views return NO_ID.
            setHasStableIds(adapter.hasStableIds());
            observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // Each range is shifted by the current header count. Example: with 2 headers,
                    // an insert by the app at 0 is sent as an insert at 2.
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A moved range is sent as single-item moves, each shifted by the header
                    // count.
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + headerViews.size() + i, toPosition + headerViews.size() + i);
                    }
                }
            };
            // The wrapper listens from the moment it is built; setAdapter and detaching from the
            // window switch this off.
            setObserving(true);
        }

        void setObserving(boolean observe) {
            if (observe == observing) {
                return;
            }
            observing = observe;
            if (observe) {
                inner.registerAdapterDataObserver(observer);
            } else {
                inner.unregisterAdapterDataObserver(observer);
            }
        }

        private int footerCount() {
            return loadMoreEnabled ? 1 : 0;
        }

        boolean isWrapperPosition(int position) {
            // True for header rows and for every position after the app's items, which is the
            // footer.
            return position < headerViews.size() || position >= headerViews.size() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount() + footerCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                return TYPE_HEADER_BASE + position;
            }
            int innerPosition = position - headerViews.size();
            if (innerPosition >= inner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(innerPosition);
        }

        @Override
        public long getItemId(int position) {
            if (isWrapperPosition(position)) {
                return NO_ID;
            }
            return inner.getItemId(position - headerViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // The footer and the headers are single views, so detach removes each one from any
                // earlier parent before a holder takes it.
                return new FixedHolder(detach(loadMoreFooterView));
            }
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
                return new FixedHolder(detach(headerViews.get(viewType - TYPE_HEADER_BASE)));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Fixed views need no binding, and app positions are shifted back by the header count.
            if (!(holder instanceof FixedHolder)) {
                inner.onBindViewHolder(holder, position - headerViews.size());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!(holder instanceof FixedHolder)) {
                inner.onBindViewHolder(holder, position - headerViews.size(), payloads);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (holder instanceof FixedHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                // Fixed rows take the full width in a staggered grid.
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
            LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) lm;
                // Wraps the grid's lookup so that headers and the footer take a full row and app
                // items keep their own span sizes at app positions. It runs when the wrapper is
                // attached, so a GridLayoutManager must already be set when the adapter is set.
                final GridLayoutManager.SpanSizeLookup original = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (isWrapperPosition(position)) {
                            return grid.getSpanCount();
                        }
                        // With no original lookup, each app item takes one span.
                        return original == null ? 1 : original.getSpanSize(position - headerViews.size());
                    }
                });
            }
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }

    /**
     * Existing layout params are left in place; a view without any gets full width and
     * wrap-content height.
     */
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    /**
     * Marks header and footer holders so that bind, recycle and attach calls skip the app adapter.
     */
    private static class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }
}
