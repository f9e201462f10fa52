/*
 * Turns a leftward horizontal swipe made on the settled last page into drag callbacks for a
 * DragListener, while other touches go through normal ViewPager paging. A page-change listener,
 * registered by setDragListener, records whether scrolling has come to rest on the last page, and
 * onTouchEvent checks that flag first. During a gesture, the start coordinates and the dragging
 * and drag-allowed flags carry state from one move to the next; release or cancel resets them.
 * Exceptions from the base pager while intercepting or dispatching are caught and logged.
 */
package com.dallevex.niko.livingroom.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CrashUtil;

public class NiMoViewPager extends ViewPager {

    private static final String TAG = "NiMoViewPager";
    private static final float INVALID_COORD = -1;

    private DragListener mDragListener;
    private float mDownX = INVALID_COORD;
    private float mDownY = INVALID_COORD;

    /**
     * True from onDragStart until onDragEnd.
     */
    private boolean mDragging = false;
    private boolean mAtLastPage = false;
    private boolean mDragAllowed = true; // reset on release, cleared once a move is passed on to the pager

    public NiMoViewPager(Context context) {
        super(context);
    }

    public NiMoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragListener(DragListener dragListener) {
        mDragListener = dragListener;
        // Removing first keeps the page-change listener registered once, however often this is
        // called.
        removeOnPageChangeListener(mPageChangeListener);
        addOnPageChangeListener(mPageChangeListener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Once a drag is underway every event is claimed here, so children get a cancel and
            // the rest of the gesture reaches onTouchEvent.
            if (mDragging || super.onInterceptTouchEvent(ev)) {
                return true;
            }
        } catch (Exception e) {
            LogManager.e(TAG, e.getStackTrace().toString());
            CrashUtil.crashIfDebug(
                    "got exception in ViewPager.onInterceptTouchEvent", e);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            LogManager.e(TAG, e.getStackTrace().toString());
            CrashUtil.crashIfDebug(
                    "got exception in ViewPager.dispatchTouchEvent", e);
        }
        // Reached only after an exception, and the event is then treated as unhandled.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogManager.d(TAG, "[onTouchEvent] ev=%s", ev);
        // Without a listener, or away from the settled last page, the view behaves as a plain
        // ViewPager.
        if (!canStartDragFromEnd()) {
            return super.onTouchEvent(ev);
        }

        // Actions not listed, such as pointer-down events, fall to the default branch and go to
        // the pager unchanged.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogManager.d(TAG,"[TestEvent] ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                LogManager.d(TAG,"[TestEvent] ACTION_MOVE");
                // ACTION_DOWN records nothing, so the first move sets the start point and is
                // passed to the pager.
                if (isTouchIdle()) {
                    // Record the start coordinates of the gesture.
                    mDownX = ev.getRawX();
                    mDownY = ev.getRawY();
                    return super.onTouchEvent(ev);
                }

                if (!mDragAllowed) {
                    return super.onTouchEvent(ev);
                }

                // A leftward move that is more horizontal than vertical only starts the drag;
                // later moves report distance. For example, start (500, 300) and now (420, 310)
                // give dx 80 > dy 10, so the drag starts.
                if (isSwipingLeft(ev)) {
                    if (!mDragging) {
                        mDragging = true;
                        mDragListener.onDragStart();
                    }
                } else if (mDragging) {
                    // Distance is positive when the finger is left of the start: start 500 and now
                    // 420 give 80.
                    mDragListener.onDragging(mDownX - ev.getRawX());
                } else {
                    // The first movement after the start point decided against a drag, so the rest
                    // of this gesture pages normally.
                    mDragAllowed = false;
                    return super.onTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                LogManager.d(TAG,"[TestEvent] ACTION_UP or ACTION_CANCEL");
                mDragAllowed = true;
                float downX = mDownX;
                // The view is idle again, so the next gesture records a fresh start point; downX
                // keeps the old start for the end distance.
                mDownX = INVALID_COORD;
                mDownY = INVALID_COORD;
                if (mDragging) {
                    mDragging = false;
                    mDragListener.onDragEnd(downX - ev.getRawX());
                } else {
                    return super.onTouchEvent(ev);
                }
                break;
            default:
                return super.onTouchEvent(ev);
        }
        // Consuming the event keeps the base pager from paging while the drag is handled here.
        return true;
    }


    private boolean isTouchIdle() {
        return mDownX == INVALID_COORD && mDownY == INVALID_COORD;
    }

    private boolean canStartDragFromEnd() {
        if (mDragListener == null) {
            return false;
        }

        PagerAdapter adapter = getAdapter();
        // With 3 pages, this requires the current item to be 2 as well as the settled flag.
        return mAtLastPage && adapter != null
                && getCurrentItem() == adapter.getCount() - 1;
    }

    /**
     * Also needs the listener to agree via canDrag and no drag already in progress.
     */
    private boolean isSwipingLeft(MotionEvent ev) {
        return mDragListener != null
                && mDragListener.canDrag()
                && !mDragging
                && mDownX > ev.getRawX()
                && (Math.abs(mDownX - ev.getRawX()) > Math.abs(mDownY - ev
                .getRawY()));
    }

    private ViewPager.OnPageChangeListener mPageChangeListener =
            new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                    PagerAdapter adapter = getAdapter();
                    if (adapter == null) {
                        return;
                    }

                    // Check if we have just snapped to the last page.
                    if (positionOffsetPixels == 0) {
                        // An offset of 0 means no page is partly shown: resting on item 2 of 3
                        // sets the flag, and resting on item 1 clears it.
                        mAtLastPage = getCurrentItem() == adapter.getCount() - 1;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };

}
