/*
 * Stand-in for SmartRefreshLayout 1.x (not served by the registry): a container for one content
 * view with a pull-down refresh header. When the content is at its top, a downward drag pulls the
 * header into view; released past the header's height it starts a refresh, keeps the header shown
 * and calls the OnRefreshListener until finishRefresh() springs it back. The header is told
 * each step (moving, released, state changes, finish). The footer is kept below the content and
 * told of no-more-data; load-more is not called by the app and not done here.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;

    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private OnRefreshListener onRefreshListener;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableOverScrollDrag = true;
    private boolean noMoreData;
    private int headerHeight;
    private boolean headerInitialized;
    private int spinner;
    private final int touchSlop;
    private float downY;
    private int downSpinner;
    private boolean dragging;
    private ValueAnimator animator;
    private final RefreshKernel kernel = () -> SmartRefreshLayout.this;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
    }

    // ---- settings the app calls

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        headerInitialized = false;
        if (header != null) {
            View view = header.getView();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            addView(view, lp instanceof LayoutParams ? lp
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (refreshFooter != null) {
            removeView(refreshFooter.getView());
        }
        refreshFooter = footer;
        if (footer != null) {
            View view = footer.getView();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            addView(view, lp instanceof LayoutParams ? lp
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            footer.setNoMoreData(noMoreData);
        }
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
        return this;
    }

    /** Enables pull-to-refresh. */
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** Enables dragging past the content's edges. */
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    /** Finishes the refresh: the header is told and springs back after the delay it asks for. */
    @Override
    public RefreshLayout finishRefresh() {
        // Here the header is told at once; SmartRefreshLayout's own finishRefresh() first waits
        // until the refresh has been shown for a short minimum time.
        return finishRefresh(true);
    }

    public RefreshLayout finishRefresh(boolean success) {
        if (state != RefreshState.Refreshing) {
            return this;
        }
        int delay = refreshHeader == null ? 0 : refreshHeader.onFinish(this, success);
        setState(RefreshState.RefreshFinish);
        postDelayed(() -> animateSpinner(0, RefreshState.None), Math.max(delay, 0));
        return this;
    }

    /** Sets whether the list has no more data to load; the footer shows it. */
    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (refreshFooter != null) {
            refreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    // ---- layout

    private View contentView() {
        View headerView = refreshHeader == null ? null : refreshHeader.getView();
        View footerView = refreshFooter == null ? null : refreshFooter.getView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        View content = contentView();
        int contentHeight = 0;
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight(), lp.width);
            int childHeightSpec;
            if (child == content) {
                childHeightSpec = lp.height >= 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(innerHeight,
                        lp.height == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED
                                ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            } else {
                childHeightSpec = lp.height >= 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(childWidthSpec, childHeightSpec);
            if (child == content) {
                contentHeight = child.getMeasuredHeight();
                contentWidth = child.getMeasuredWidth();
            }
        }
        if (refreshHeader != null) {
            View headerView = refreshHeader.getView();
            int h = Math.max(headerView.getMeasuredHeight(), SmartUtil.dp2px(60));
            if (!headerInitialized || h != headerHeight) {
                headerHeight = h;
                headerInitialized = true;
                refreshHeader.onInitialized(kernel, headerHeight, (int) (headerHeight * MAX_DRAG_RATE));
            }
        }
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = contentView();
        if (content != null) {
            content.layout(left, top + spinner, left + content.getMeasuredWidth(),
                    top + spinner + content.getMeasuredHeight());
        }
        if (refreshHeader != null) {
            View headerView = refreshHeader.getView();
            int bottom = top + spinner;
            // The header's bottom always sits on the content's top and moves with the spinner; the
            // library places the header by the spinner style that the header reports, such as
            // translate, scale or fixed behind, and this stub ignores that style.
            headerView.layout(left, bottom - headerHeight, left + headerView.getMeasuredWidth(), bottom);
        }
        if (refreshFooter != null) {
            View footerView = refreshFooter.getView();
            int footerTop = getMeasuredHeight() - getPaddingBottom() + spinner;
            footerView.layout(left, footerTop, left + footerView.getMeasuredWidth(),
                    footerTop + footerView.getMeasuredHeight());
        }
    }

    // ---- pulling

    private boolean canPull() {
        if (!enableRefresh || refreshHeader == null || state != RefreshState.None) {
            return false;
        }
        View content = contentView();
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downSpinner = spinner;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downSpinner = spinner;
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                    downY = ev.getY();
                }
                if (dragging) {
                    int max = (int) (headerHeight * MAX_DRAG_RATE);
                    int offset = downSpinner + (int) ((ev.getY() - downY) * DRAG_RATE);
                    if (!enableOverScrollDrag) {
                        max = headerHeight;
                    }
                    moveSpinner(Math.max(0, Math.min(offset, max)), true);
                    setState(spinner >= headerHeight ? RefreshState.ReleaseToRefresh
                            : spinner > 0 ? RefreshState.PullDownToRefresh : RefreshState.None);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh && spinner >= headerHeight) {
            setState(RefreshState.RefreshReleased);
            int max = (int) (headerHeight * MAX_DRAG_RATE);
            refreshHeader.onReleased(this, headerHeight, max);
            animateSpinner(headerHeight, RefreshState.Refreshing);
        } else {
            if (state == RefreshState.PullDownToRefresh) {
                setState(RefreshState.PullDownCanceled);
            }
            animateSpinner(0, RefreshState.None);
        }
    }

    private void startRefreshing() {
        int max = (int) (headerHeight * MAX_DRAG_RATE);
        if (refreshHeader != null) {
            refreshHeader.onStartAnimator(this, headerHeight, max);
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void moveSpinner(int value, boolean isDragging) {
        if (value == spinner) {
            return;
        }
        spinner = value;
        if (refreshHeader != null && headerHeight > 0) {
            refreshHeader.onMoving(isDragging, spinner / (float) headerHeight, spinner, headerHeight,
                    (int) (headerHeight * MAX_DRAG_RATE));
        }
        requestLayout();
    }

    private void animateSpinner(int target, final RefreshState endState) {
        if (animator != null) {
            animator.cancel();
        }
        ValueAnimator anim = ValueAnimator.ofInt(spinner, target);
        anim.setDuration(250);
        anim.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        anim.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (animator == animation) {
                    animator = null;
                }
                if (cancelled) {
                    return;
                }
                setState(endState);
                if (endState == RefreshState.Refreshing) {
                    startRefreshing();
                }
            }
        });
        animator = anim;
        anim.start();
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        notifyState(refreshHeader, old, newState);
        notifyState(refreshFooter, old, newState);
    }

    private void notifyState(RefreshInternal internal, RefreshState old, RefreshState newState) {
        if (internal != null) {
            internal.onStateChanged(this, old, newState);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    // ---- layout params

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
