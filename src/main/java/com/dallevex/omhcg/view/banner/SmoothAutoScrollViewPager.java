/*
 * A main-looper Handler runs scrollTask, which turns one page and posts itself again after
 * interval for as long as autoScroll is true. Start, stop, release and the attach and detach
 * callbacks only add or remove that pending post. dispatchTouchEvent first pauses or resumes the
 * scrolling for touches. It then decides at the first and last page whether to wrap, hand the
 * gesture to the parent or keep it, and always passes the event on to ViewPager.
 */
package com.dallevex.omhcg.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A banner pager that turns to the next page every interval while auto scroll is on. With cycle on
 * it goes on from the last page to the first; the slide-border mode decides what a swipe past the
 * first or last page does (0 nothing special, 1 go round to the other end when cycling, 2 let the
 * parent have the swipe). Touching it pauses the auto scroll when stopScrollWhenTouch is set.
 */
public class SmoothAutoScrollViewPager extends ViewPager {
    public static final int SLIDE_BORDER_MODE_NONE = 0;
    public static final int SLIDE_BORDER_MODE_CYCLE = 1;
    public static final int SLIDE_BORDER_MODE_TO_PARENT = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The interval is read at each post, so a new value applies from the next scheduled turn.
     */
    private long interval = 3000;
    private boolean cycle = true;
    private boolean borderAnimation = true;
    private boolean stopScrollWhenTouch = true;
    private int slideBorderMode = SLIDE_BORDER_MODE_NONE;
    private boolean autoScroll;
    /**
     * Set only when a touch stopped a running scroll, so lifting the finger restarts just that; a
     * pager that was not scrolling stays still.
     */
    private boolean pausedByTouch;
    /**
     * The x of the last down, compared with each move to tell the swipe direction at the borders.
     */
    private float downX;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!autoScroll) {
                return;
            }
            scrollOnce();
            handler.postDelayed(this, interval);
        }
    };

    public SmoothAutoScrollViewPager(Context context) {
        super(context);
    }

    public SmoothAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps a second start from adding a second chain of posts, which would
        // turn pages twice as often.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    /**
     * Stops scrolling for good (the screen is going away).
     */
    public void release() {
        stopAutoScroll();
        // This also drops anything else posted to this handler.
        handler.removeCallbacksAndMessages(null);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // With 4 pages on item 3, next is 4: cycle jumps to 0, animated only with borderAnimation;
        // without cycle the pager stays on the last page while the task keeps running.
        if (next >= count) {
            if (cycle) {
                setCurrentItem(0, borderAnimation);
            }
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (stopScrollWhenTouch) {
            if (action == MotionEvent.ACTION_DOWN && autoScroll) {
                pausedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
                pausedByTouch = false;
                startAutoScroll();
            }
        }
        if (slideBorderMode != SLIDE_BORDER_MODE_NONE && getAdapter() != null) {
            if (action == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
            } else if (action == MotionEvent.ACTION_MOVE) {
                int count = getAdapter().getCount();
                int current = getCurrentItem();
                // A finger moving right on the first page reaches before it; a finger moving left
                // on the last page goes past it.
                boolean pastStart = current == 0 && ev.getX() > downX;
                boolean pastEnd = current == count - 1 && ev.getX() < downX;
                if (pastStart || pastEnd) {
                    if (slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT) {
                        // Allowing interception lets the parent take over the swipe.
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (cycle && count > 1) {
                        // Any mode but TO_PARENT lands here: past the start it jumps to the last
                        // page, past the end to the first.
                        setCurrentItem(pastStart ? count - 1 : 0, borderAnimation);
                    }
                } else {
                    // Inside the pages the pager keeps the gesture from its parents.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // autoScroll is left set, so onAttachedToWindow can resume.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resuming waits a full interval before the first turn.
        if (autoScroll) {
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, interval);
        }
    }
}
