/*
 * Tracks the pull in onTouchEvent and turns its height into extra top padding plus a header laid
 * out by hand in the overlay. It settles the header with one ValueAnimator at a time. finishPull
 * chooses between refreshing and closing, either when the finger lifts or when a holding parent
 * releases. A scroll listener feeds dispatchScroll, which reports positions and raises load-more
 * once, until setRefreshing(false) or setLoadMoreEnabled(false) clears the loading flag. The
 * refreshing and loadingMore flags are shared by both paths, so no load-more starts during a
 * refresh.
 */
package huya.com.libcommon.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A RecyclerView with pull-to-refresh and load-more. Pulling down at the top opens a header
 * area above the items (drawn in the view's overlay; the items move down by the same amount);
 * pulling past the header's height and letting go refreshes. Reaching the last item while
 * scrolling on asks for more. A parent that takes over the drag can hold the header
 * ({@link #requestHoldRefreshHeader()}). Adapter positions are those of the given adapter.
 */
public class SnapPlayRecyclerView extends RecyclerView {

    /**
     * The header opens by half the finger's travel: a 40px drag opens 20px.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Duration of every open, settle and close animation, in milliseconds.
     */
    private static final int ANIMATION_MS = 250;

    private final FrameLayout headerContainer;
    private final DefaultRefreshHeader headerView;
    /**
     * 56dp in pixels, e.g. 168px at density 3; it is both the pull needed to refresh and the
     * height the header rests at while refreshing.
     */
    private final int headerHeight;

    /**
     * Kept for item counts in dispatchScroll; an adapter set through setAdapter alone leaves this
     * null, and then no scroll or load-more callbacks fire.
     */
    private Adapter userAdapter;
    /**
     * -1 until the first header change captures the layout's own top padding; it is read only
     * once, because afterwards the padding includes pullHeight.
     */
    private int basePaddingTop = -1;
    /**
     * Current open height of the header area in pixels; 0 means closed.
     */
    private int pullHeight;
    private boolean refreshEnabled;
    private boolean loadMoreEnabled;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean holdHeader;
    private boolean userDragging;
    /**
     * -1 means there is no reference point for the next move yet.
     */
    private float lastY = -1;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private ValueAnimator headerAnimator;

    public SnapPlayRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SnapPlayRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnapPlayRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        headerHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        // Items scrolled into the added top padding stay drawn instead of being clipped at the
        // padding edge.
        setClipToPadding(false);
        headerContainer = new FrameLayout(context);
        headerView = new DefaultRefreshHeader(context);
        // Pinned to the container's bottom at full header height, so while the open area is
        // smaller than the header, only the header's lower part shows.
        headerContainer.addView(headerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, headerHeight, Gravity.BOTTOM));
        // Overlay views are not laid out by the RecyclerView, so layoutHeader measures and places
        // the container by hand.
        getOverlay().add(headerContainer);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Kept for onScroll, to tell finger drags apart from flings and programmatic
                // scrolls.
                userDragging = newState == SCROLL_STATE_DRAGGING;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                dispatchScroll(dx, dy);
            }
        });
    }

    public void setRecycleViewAdapter(Adapter adapter) {
        userAdapter = adapter;
        setAdapter(adapter);
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
        if (!enabled) {
            // Closes the header at once, with no animation and no header callbacks, and drops any
            // running refresh.
            setHeaderHeight(0);
            refreshing = false;
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) {
            // Re-arms load-more, so that enabling it again can ask once more.
            loadingMore = false;
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * Shows or ends the refreshing state; showing it starts a refresh (the refresh listener is
     * called). Ending it also ends a running load-more, so the next end of the list asks again.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // When already refreshing, returns before the listener could be called a second time.
            if (!refreshEnabled || this.refreshing) {
                return;
            }
            this.refreshing = true;
            // Marked as an automatic start at full height, then shown as refreshing while the
            // header animates open.
            headerView.onStart(true, headerHeight, headerHeight);
            headerView.onRefresh();
            animateHeaderTo(headerHeight);
            // a refresh started by the code loads like a pulled one (the listener may be set just after)
            post(() -> {
                // Rechecked because setRefreshing(false) may have run before this posted task.
                if (this.refreshing && onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            });
        } else {
            // Cleared even when no refresh is running, so any call with false re-arms load-more.
            loadingMore = false;
            if (!this.refreshing) {
                return;
            }
            this.refreshing = false;
            headerView.onComplete();
            // The close animation ends with onReset on the header.
            animateHeaderTo(0);
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Whether a pull at this moment could start a refresh: enabled, not refreshing, not held and
     * scrolled to the top.
     */
    public boolean canTriggerRefresh() {
        // canScrollVertically(-1) being false means the list is at its top.
        return refreshEnabled && !refreshing && !holdHeader && !canScrollVertically(-1);
    }

    public View getRefreshHeaderView() {
        return headerView;
    }

    /**
     * A parent drags the content: the header stays as it is and the list ignores pulls.
     */
    public void requestHoldRefreshHeader() {
        // While set, moves do not change the header and a lifted finger does not finish the pull.
        holdHeader = true;
    }

    /**
     * The parent's drag ended: a header pulled far enough refreshes, otherwise it goes back.
     */
    public void releaseHoldRefreshHeader() {
        holdHeader = false;
        // Runs the same refresh-or-close decision that a lifted finger would.
        finishPull();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A gesture whose down event went elsewhere sets its reference point here.
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used because the padding change moves the content, which would
                // shift a view-relative Y.
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                int current = pullHeight;
                // Only at the top, and either pulling down or with the header already open, so
                // dragging up shrinks the header back before the list scrolls.
                if (refreshEnabled && !refreshing && !holdHeader && !canScrollVertically(-1)
                        && (deltaY > 0 || current > 0)) {
                    if (current == 0 && deltaY > 0) {
                        // The first move that opens a closed header.
                        headerView.onStart(false, headerHeight, headerHeight);
                    }
                    // Example: with the header open at 100 and the finger moving up 60, the height
                    // becomes 100 - 30 = 70; it never goes below 0.
                    int height = Math.max(0, (int) (current + deltaY * DRAG_RATE));
                    setHeaderHeight(height);
                    headerView.onMove(false, false, height);
                    // While the header is open, the move is consumed so the list does not scroll
                    // with it; once the header is back at 0, the event falls through to normal
                    // scrolling.
                    if (height > 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // A held header is finished by releaseHoldRefreshHeader instead.
                if (!holdHeader) {
                    finishPull();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    private void finishPull() {
        // A running refresh keeps its header open until setRefreshing(false).
        if (refreshing) {
            return;
        }
        int current = pullHeight;
        if (current <= 0) {
            return;
        }
        headerView.onRelease();
        // Pulled to at least the header's height refreshes: e.g. 180px against 168px refreshes,
        // while 120px closes. The listener is called at once here, not posted as in setRefreshing.
        if (current >= headerHeight && refreshEnabled) {
            refreshing = true;
            headerView.onRefresh();
            animateHeaderTo(headerHeight);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else {
            animateHeaderTo(0);
        }
    }

    private void dispatchScroll(int dx, int dy) {
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager) || userAdapter == null) {
            return;
        }
        LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
        // findFirstVisibleItemPosition gives -1 (NO_POSITION) when nothing is shown, so the value
        // is clamped to 0.
        int first = Math.max(0, linear.findFirstVisibleItemPosition());
        int last = linear.findLastVisibleItemPosition();
        // First 3 and last 7 give 5; with nothing shown, last -1 gives 0.
        int visible = Math.max(0, last - first + 1);
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onScroll(first, visible, userDragging);
            // Called on every scroll step while item 0 is fully shown, not just once when it
            // arrives.
            if (linear.findFirstCompletelyVisibleItemPosition() == 0) {
                onLoadMoreListener.onFirstPositionTop(first);
            }
        }
        // Only scrolls toward the end of the list can ask for more.
        boolean forward = linear.getOrientation() == VERTICAL ? dy > 0 : dx > 0;
        // With 20 items, this needs the last visible position to be 19. The flag then stays true
        // until setRefreshing(false) or setLoadMoreEnabled(false), the only places that clear it.
        if (forward && loadMoreEnabled && !loadingMore && !refreshing
                && last >= userAdapter.getItemCount() - 1 && userAdapter.getItemCount() > 0) {
            loadingMore = true;
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }
    }

    private void animateHeaderTo(int target) {
        if (headerAnimator != null) {
            // Only one animation drives the padding at a time; the new one starts from wherever
            // the header is now.
            headerAnimator.cancel();
        }
        int start = pullHeight;
        headerAnimator = ValueAnimator.ofInt(start, target);
        headerAnimator.setDuration(ANIMATION_MS);
        headerAnimator.addUpdateListener(animation -> setHeaderHeight((Integer) animation.getAnimatedValue()));
        headerAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Only a close resets the header; settling at the refresh height does not.
                if (target == 0) {
                    headerView.onReset();
                }
            }
        });
        headerAnimator.start();
    }

    /**
     * Opens the header area to the given height: the items move down by it and the header
     * container fills it.
     */
    private void setHeaderHeight(int height) {
        if (basePaddingTop < 0) {
            basePaddingTop = getPaddingTop();
        }
        pullHeight = height;
        // Example: layout padding 8 and height 100 give a top padding of 108, which shifts the
        // items down by 100.
        setPadding(getPaddingLeft(), basePaddingTop + height, getPaddingRight(), getPaddingBottom());
        layoutHeader();
    }

    private void layoutHeader() {
        // Clamped because basePaddingTop is still -1 before the first header change.
        int top = Math.max(basePaddingTop, 0);
        // Measured and laid out exactly to the open area, at full width, starting at the layout's
        // own top padding.
        headerContainer.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(pullHeight, MeasureSpec.EXACTLY));
        headerContainer.layout(0, top, getWidth(), top + pullHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A new size, such as a new width, needs the header laid out again.
        if (changed) {
            layoutHeader();
        }
    }

    /**
     * The default header: a spinner that turns while refreshing.
     */
    private static class DefaultRefreshHeader extends FrameLayout implements RefreshTrigger {

        private final ProgressBar progressBar;

        DefaultRefreshHeader(Context context) {
            super(context);
            progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(INVISIBLE);
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        @Override
        public void onStart(boolean isAutoRefresh, int headerHeight, int finalHeight) {
            progressBar.setVisibility(VISIBLE);
        }

        @Override
        public void onMove(boolean isFinished, boolean isAutoRefresh, int moved) {
            // Fades in with the pull: with a header height of 168px, moving 84 gives alpha 0.5,
            // and 168 or more gives 1. Math.max keeps a header not yet laid out from dividing by
            // zero.
            progressBar.setAlpha(Math.min(1f, moved / (float) Math.max(1, getHeight())));
        }

        @Override
        public void onRefresh() {
            progressBar.setAlpha(1f);
        }

        @Override
        public void onRelease() {
            progressBar.setAlpha(1f);
        }

        @Override
        public void onComplete() {
            // Dimmed while the header animates closed; onReset then hides it.
            progressBar.setAlpha(0.5f);
        }

        @Override
        public void onReset() {
            progressBar.setVisibility(INVISIBLE);
        }
    }
}
