/*
 * Hosts up to two children stacked vertically, with the second laid out directly above the first,
 * and lets a vertical drag scroll the whole container so the hidden second child slides into view.
 * onInterceptTouchEvent claims a gesture once a mostly vertical move passes the touch slop and
 * canPullDown allows the new offset. onTouchEvent then scrolls by each finger delta. On release it
 * either flings or snaps back through the shared Scroller, which computeScroll drives frame by
 * frame. Both handlers share the drag flag, pointer id, last and initial positions and the
 * velocity tracker. When the first child is a SnapPlayRecyclerView, its refresh header is held
 * during a drag and released on up or cancel.
 */
package com.dallevex.niko.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Scroller;

import huya.com.libcommon.widget.SnapPlayRecyclerView;

/**
 * Description: 首页容器RecyclerView的父容器
 */

public class HomeContainerView extends ViewGroup {

    /**
     * Obtained on demand and recycled and set to null on up or cancel, so each handler obtains it
     * again when it is null.
     */
    private VelocityTracker velocityTracker;

    /**
     * Animates both the release fling and the snap back to offset 0. computeScroll copies its
     * position into the scroll offset, and a running animation makes a new touch take the gesture
     * at once.
     */
    private Scroller scroller;

    /**
     * Distance in pixels, scaled for density, that a finger must travel vertically before a drag
     * starts; the same amount is then left out of the first scroll step.
     */
    private int touchSlop;
    /**
     * Release speeds in pixels per second: above the minimum the container flings, and the tracker
     * caps the measured speed at the maximum.
     */
    private int minFlingVelocity;
    private int maxFlingVelocity;

    /**
     * Set once a vertical drag has been claimed; while true, every MOVE is intercepted at once and
     * onTouchEvent scrolls.
     */
    private boolean isDragging = false;
    /**
     * Id of the pointer whose movement drives the scroll; handlePointerUp moves it to the other
     * pointer when this one lifts.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    /**
     * Point from which the next scroll delta is measured. It is updated only when a scroll step is
     * applied, so refused movement keeps accumulating.
     */
    private int lastX;
    private int lastY;
    /**
     * Where the gesture started; on release the final finger position is compared with it to
     * decide whether to snap back.
     */
    private int initialX;
    private int initialY;

    public HomeContainerView(Context context) {
        this(context, null);
    }

    public HomeContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Reads the platform's touch slop and fling speed limits for this context and creates the
     * Scroller used by every animation.
     */
    private void initialize(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        scroller = new Scroller(context);

        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        // The check runs before the add, so two children are allowed and a third throws.
        if (getChildCount() > 1) {
            throw new IllegalStateException("HomeContainerView can host only tow child");
        }
        super.addView(child, index, params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This view's own size comes from the default View measuring of the specs. Each child not
        // GONE is then measured with the same specs less this view's padding.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (view.getVisibility() != GONE) {
                    int offsetX = getPaddingLeft();
                    // The first child sits at the top padding, and each later child is moved up by
                    // its own height times its index. For example, a second child 300 tall with no
                    // padding spans -300 to 0 and stays hidden until the scroll offset turns
                    // negative.
                    int offsetY = getPaddingTop() - view.getMeasuredHeight() * i;
                    view.layout(offsetX, offsetY, offsetX + view.getMeasuredWidth(), offsetY + view.getMeasuredHeight());
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();

        // Once a drag is claimed, the remaining moves are taken without further checks.
        if (action == MotionEvent.ACTION_MOVE && isDragging) {
            return true;
        }

        if (super.onInterceptTouchEvent(ev)) {
            return true;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) ev.getX();
                int y = (int) ev.getY();

                // A down outside the area tested by isPointInChild, which is always the case with
                // fewer than two children, leaves the gesture to the children.
                if (!isPointInChild(x, y)) {
                    isDragging = false;
                    break;
                }

                initialX = x;
                lastX = x;
                initialY = y;
                lastY = y;
                activePointerId = ev.getPointerId(0);

                // The tracker from an earlier gesture is cleared, so its old samples do not affect
                // the fling speed.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(ev);

                // A down during a fling or snap-back takes the gesture straight away, so the
                // moving content can be caught.
                isDragging = !scroller.isFinished();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(ev);
                break;

            case MotionEvent.ACTION_MOVE:
                // With no tracked pointer, the down was ignored above, so moves are not examined.
                if (activePointerId == -1) {
                    break;
                }

                int pointIndex = ev.findPointerIndex(activePointerId);
                if (pointIndex == -1) {
                    break;
                }

                x = (int) ev.getX(pointIndex);
                y = (int) ev.getY(pointIndex);

                // Deltas are last minus current, so dragging the finger down gives a negative dy,
                // which scrollBy turns into a negative offset that reveals the upper child.
                int dx = lastX - x;
                int dy = lastY - y;

                // Half the delta, rounded toward zero, is tested against the limits. For dy of -20
                // this is (int)(-9.5) = -9, so at offset 0 with a 300 tall upper child the new
                // offset -9 is allowed.
                boolean canPullDown = canPullDown((int) (dy * 0.5f + 0.5f));
                // A drag starts only when the vertical move exceeds the slop and is more than
                // twice the horizontal one. For slop 8, dy -30 and dx 10 this holds, since 15 >
                // 10.
                if (canPullDown && Math.abs(dy) > touchSlop && Math.abs(dy) * 0.5 > Math.abs(dx)) {
                    isDragging = true;

                    lastX = x;
                    // lastY is put one slop away from the start in the drag direction, so the
                    // first scroll step in onTouchEvent leaves out the slop distance already
                    // travelled.
                    lastY = y - initialY > 0 ? initialY + touchSlop : initialY - touchSlop;
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    }
                    velocityTracker.addMovement(ev);

                    // Keeps ancestor views from intercepting the rest of this gesture.
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }

                    if (getChildCount() > 1) {
                        View child = getChildAt(0);
                        if (child instanceof SnapPlayRecyclerView) {
                            SnapPlayRecyclerView playRecyclerView = (SnapPlayRecyclerView) child;
                            // Tells the first child that a container drag is in progress; the
                            // matching release happens on up or cancel.
                            playRecyclerView.requestHoldRefreshHeader();
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Resets all gesture state and recycles the tracker when the gesture ends before
                // any drag was claimed.
                isDragging = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                if (getChildCount() > 1) {
                    View child = getChildAt(0);
                    if (child instanceof SnapPlayRecyclerView) { //回滚刷新头部
                        SnapPlayRecyclerView playRecyclerView = (SnapPlayRecyclerView) child;
                        playRecyclerView.releaseHoldRefreshHeader();
                    }
                }

                break;

        }
        // Returning true takes the gesture: the children get a cancel, and the rest of the events
        // go to onTouchEvent.
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events can reach this method without an intercepted down, for example when no child took
        // the down, so the tracker is created on demand.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);

        int pointIndex;
        int action = event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A touch during a running animation starts a drag right away and stops the
                // animation where it is.
                isDragging = !scroller.isFinished();
                if (isDragging) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }

                if (isDragging) {//在滚动过程中，按下时需要停止当前滚动
                    scroller.abortAnimation();
                }

                lastX = initialX = (int) event.getX();
                lastY = initialY = (int) event.getY();
                activePointerId = event.getPointerId(0);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(event);
                break;

            case MotionEvent.ACTION_MOVE:
                pointIndex = event.findPointerIndex(activePointerId);
                if (pointIndex == -1) {//ACTION_POINTER_UP已经处理
                    break;
                }

                int x = (int) event.getX(pointIndex);
                int y = (int) event.getY(pointIndex);

                int dx = lastX - x;
                int dy = lastY - y;

                boolean canPullDown = canPullDown((int) (dy * 0.5f + 0.5f));
                // Unlike the intercept path, the drag starts here without canPullDown; the limit
                // is applied to the scroll step below instead.
                if (!isDragging && Math.abs(dy) > touchSlop && Math.abs(dy) * 0.5 > Math.abs(dx)) {

                    isDragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }

                    //扣除触发拖动所需的touchSlop距离
                    if (dy > 0) {
                        dy -= touchSlop;
                    } else {
                        dy += touchSlop;
                    }
                }

                // The container moves only when the new offset stays in range. Otherwise lastX and
                // lastY stay unchanged, so the refused distance is added to the next delta.
                if (canPullDown && isDragging) {
                    if (getChildCount() > 1) {
                        View child = getChildAt(0);
                        if (child instanceof SnapPlayRecyclerView) {
                            SnapPlayRecyclerView playRecyclerView = (SnapPlayRecyclerView) child;
                            playRecyclerView.requestHoldRefreshHeader();
                        }
                    }

                    lastX = (int) event.getX(pointIndex);
                    lastY = (int) event.getY(pointIndex);

                    scrollBy(0, dy);
                }

                break;

            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    // Speed in pixels per second for the active pointer, capped at the maximum
                    // fling speed.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int initialVelocity = (int) velocityTracker.getYVelocity(activePointerId);
                    if (Math.abs(initialVelocity) > minFlingVelocity) { //快速滑动
                        if (getChildCount() > 1) {
                            View animateView = getChildAt(1);
                            int height = animateView.getHeight();
                            // The velocity is negated because a downward finger speed must move
                            // the offset toward negative values. The fling is kept between minus
                            // the upper child's height and 0.
                            scroller.fling(getScrollX(), getScrollY(), 0, -initialVelocity, 0, 0, -height, 0);
                            postInvalidateOnAnimation();
                        }

                    } else {//缓慢滑动，看行程动画是否需要执行
                        if (getChildCount() > 1) {
                            View animateView = getChildAt(1);
                            int measuredHeight = animateView.getMeasuredHeight();
                            // Distance from the gesture's start to the active pointer at release,
                            // positive for a downward pull. An upward pull is negative and so
                            // always snaps back. For a 300 tall child, a pull of 100 is below 150
                            // and scrolls back.
                            int fingerDis = (int) event.getY(event.findPointerIndex(activePointerId)) - initialY;

                            // A short pull scrolls back to offset 0; a pull of half the child
                            // height or more leaves the offset where it is.
                            if (fingerDis < measuredHeight * 0.5) {
                                // A delta of minus the current offset ends the animation exactly
                                // at offset 0.
                                scroller.startScroll(getScrollX(), getScrollY(), 0, -getScrollY());
                                postInvalidateOnAnimation();
                            }
                        }
                    }

                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }

                    isDragging = false;
                }

                // The header is released on every up, whether or not a drag was in progress.
                if (getChildCount() > 1) {
                    View child = getChildAt(0);
                    if (child instanceof SnapPlayRecyclerView) { //回滚刷新头部
                        SnapPlayRecyclerView playRecyclerView = (SnapPlayRecyclerView) child;
                        playRecyclerView.releaseHoldRefreshHeader();
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                isDragging = false;

                if (getChildCount() > 1) {
                    View child = getChildAt(0);
                    if (child instanceof SnapPlayRecyclerView) { //回滚刷新头部
                        SnapPlayRecyclerView playRecyclerView = (SnapPlayRecyclerView) child;
                        playRecyclerView.releaseHoldRefreshHeader();
                    }
                }

                break;
        }

        // Consumes every event, so the rest of the gesture keeps arriving here.
        return true;
    }

    /**
     * When the driving pointer lifts, the other of the first two pointers takes over. The last
     * position is reset to that pointer so the next delta does not jump, and the tracker samples
     * are cleared. A lift of any other pointer changes nothing.
     */
    private void handlePointerUp(MotionEvent event) {
        int pointIndex = event.getActionIndex();
        int pointerId = event.getPointerId(pointIndex);

        if (pointerId == activePointerId) {
            int newPointerIndex = pointIndex == 0 ? 1 : 0;
            lastX = (int) event.getX(newPointerIndex);
            lastY = (int) event.getY(newPointerIndex);
            activePointerId = event.getPointerId(newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    @Override
    public void computeScroll() {
        // Runs during drawing. While the Scroller still has steps, it moves the offset and
        // invalidates again, which repeats until the animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Returns false with fewer than two children. Otherwise it tests x against this view's left
     * and right edges and y against the upper child's bounds shifted by the current scroll offset.
     */
    private boolean isPointInChild(int x, int y) {
        if (getChildCount() > 1) {
            View child = getChildAt(1);
            int bottom = child.getBottom() - getScrollY();
            int top = child.getTop() - getScrollY();

            return ((y <= bottom) || (y >= top)) && (x >= getLeft() && x <= getRight());
        } else {
            return false;
        }
    }

    private boolean canPullDown(int dis) {
        if (getChildCount() > 1) {
            View animateView = getChildAt(1);
            // The lower limit uses the child's height; for example a 300 tall child allows offsets
            // above -300.
            int width = -animateView.getHeight();
            // The offset that this step would produce.
            int fingerDis = getScrollY() + dis;

            // The step is refused when the first child cannot trigger a refresh, or when it can
            // but the header's parent is no taller than the header itself.
            boolean isPullRefresh = false;
            View recyclerView = getChildAt(0);
            if (recyclerView instanceof SnapPlayRecyclerView) {
                SnapPlayRecyclerView playRecyclerView = (SnapPlayRecyclerView) recyclerView;
                isPullRefresh = !playRecyclerView.canTriggerRefresh();

                View header = playRecyclerView.getRefreshHeaderView();
                View headLayout = null;
                if (header != null) {
                    headLayout = (View) header.getParent();
                }

                if (headLayout != null) {
                    if (!isPullRefresh && playRecyclerView.canTriggerRefresh()) {
                        int diff = headLayout.getMeasuredHeight() - header.getMeasuredHeight();
                        isPullRefresh = diff <= 0;
                    }
                }
            }

            // The resulting offset must stay strictly between the negative height and 0, so this is
            // false while the container is at rest at offset 0.
            return !isPullRefresh && fingerDis > width && fingerDis < 0;
        } else {
            return false;
        }
    }

}
