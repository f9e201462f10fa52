/*
 * Implements a full-window drag overlay for switching streams by vertical swipe, and also detects
 * left and right swipes. Touches arrive through onEvent rather than onTouchEvent, and only pointer
 * id 0 is followed. An up or down drag past the touch slop slides this view in from the bottom or
 * top edge under the finger. On release, the view either animates to y 0 and reports UP or DOWN to
 * the drag listener, or slides back out and hides. A horizontal release while the overlay is
 * hidden reports LEFT or RIGHT at once. After a completed drag, a NikoLivingRoomLoadingVideoView
 * is added to the activity's decor view as the loading indicator, and reset clears the animation,
 * the visibility and that overlay.
 */
package com.dallevex.niko.livingroom.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;

import io.reactivex.annotations.Nullable;

public class NikoLivingRoomStreamLoadingView extends FrameLayout {

    private static final int DIRECTION_DOWN = 0;
    private static final int DIRECTION_UP = 1;
    private static final int DIRECTION_NONE = 2;

    /**
     * 拖动状态
     */
    public enum State {
        /**
         * 向左拖动
         */
        LEFT,
        /**
         * 向上拖动
         */
        UP,
        /**
         * 向右拖动
         */
        RIGHT,
        /**
         * 向下拖动
         */
        DOWN,
        /**
         * 默认状态
         */
        NONE
    }

    public interface OnDragListener {
        void onDragStateChanged(State state);
    }

    private NikoLivingRoomLoadingVideoView loadingView;

    /**
     * The current y animation, kept so a new drag or a detach can cancel it.
     */
    private ObjectAnimator translateAnimator;
    /**
     * Set through setIsCanScrollDown and setIsCanScrollUP; both are true by default and each is
     * checked on move and on release.
     */
    private boolean canScrollDown = true;
    private boolean canScrollUp = true;
    private State state = State.NONE;

    /**
     * tracking is true while pointer 0 is down. animating is set in animateTo and cleared by its
     * end or cancel callback, and while it is true all touch input is ignored.
     */
    private boolean tracking = false;
    private boolean animating;
    private float touchStartY;
    private float touchStartX;
    /**
     * True until the first qualifying vertical move of a gesture; that move places the view at the
     * edge instead of following dy.
     */
    private boolean firstMove = true;

    //0下拉 1上拉 2无动作
    private int direction = DIRECTION_NONE;

    private int touchSlop;

    private OnDragListener dragListener;
    private ViewGroup decorView;
    private Activity activity;

    /**
     * The default background. applyBackground restores it at the start of each drag, replacing any
     * bitmap set by showWithBackground.
     */
    private int backgroundResId = R.drawable.bg_link_mic;

    public NikoLivingRoomStreamLoadingView(Context context) {
        this(context, null);
    }

    public NikoLivingRoomStreamLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoLivingRoomStreamLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be an Activity, or this cast throws ClassCastException. The decor
        // view's height is the travel distance for every drag.
        activity = (Activity) context;
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        applyBackground();
    }

    private boolean isVerticalSwipe(float dx, float dy) {
        // A move is vertical only when dy dominates and exceeds the touch slop. With a slop of 16
        // px, dx 5 and dy -40 qualifies, while dx 30 and dy 20 does not.
        return Math.abs(dx) < Math.abs(dy) && Math.abs(dy) > touchSlop;
    }

    private boolean isHorizontalSwipe(float dx, float dy) {
        return Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > touchSlop;
    }

    private void applyBackground() {
        setBackgroundResource(backgroundResId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reports touches as handled only while animating; the drag itself is handled in
        // handleTouch via onEvent.
        return animating;
    }

    private void handleTouch(MotionEvent event) {
        if (animating) {
            return;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                int index = event.getActionIndex();
                // Secondary fingers are ignored. A gesture starts only when pointer id 0 goes
                // down, which resets state and direction and records the start point.
                if (event.getPointerId(index) != 0) {
                    break;
                }
                state = State.NONE;
                tracking = true;
                firstMove = true;
                direction = DIRECTION_NONE;

                touchStartY = event.getY();
                touchStartX = event.getX();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (tracking) {
                    // Pointer 0 may no longer be in the event; in that case the move is dropped.
                    int index = event.findPointerIndex(0);
                    if (index < 0) {
                        return;
                    }

                    float dy = event.getY(index) - touchStartY;
                    float dx = event.getX(index) - touchStartX;
                    if (isVerticalSwipe(dx, dy)) {
                        // dy < 0 is an upward drag and the view enters from below, so y = decor
                        // height + dy. For example, a height of 2000 and dy of -300 give y 1700.
                        if (canScrollUp && dy < 0 && LivingRoomManager.getInstance().isAutoRefreshEnabled()) {
                            direction = DIRECTION_UP;
                            if (firstMove) {
                                applyBackground();
                                firstMove = false;
                                setY(decorView.getHeight());
                                setVisibility(VISIBLE);
                            } else {
                                setY(decorView.getHeight() + dy);
                            }
                        } else if (canScrollDown && dy > 0 && LivingRoomManager.getInstance().isAutoRefreshEnabled()) {
                            // A downward drag mirrors this from above with y = -height + dy, for
                            // example -2000 + 300 = -1700.
                            direction = DIRECTION_DOWN;
                            if (firstMove) {
                                applyBackground();
                                firstMove = false;
                                setY(-decorView.getHeight());
                                setVisibility(VISIBLE);
                            } else {
                                setY(-decorView.getHeight() + dy);
                            }
                        }
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP: {
                int index = event.getActionIndex();
                if (event.getPointerId(index) != 0) {
                    break;
                }
                tracking = false;

                index = event.findPointerIndex(0);
                if (index < 0) {
                    return;
                }

                float dy = event.getY(index) - touchStartY;
                float dx = event.getX(index) - touchStartX;

                // Horizontal swipes count only while the overlay is hidden, and they are reported
                // at release without any animation.
                if (getVisibility() != VISIBLE && isHorizontalSwipe(dx, dy)) {

                    if (dx < 0) {
                        // 向左滑动
                        state = State.LEFT;
                    } else {
                        // 向右滑动
                        state = State.RIGHT;
                    }
                    if (dragListener != null) {
                        dragListener.onDragStateChanged(state);
                    }
                } else if (direction == NikoLivingRoomStreamLoadingView.DIRECTION_UP && canScrollUp && LivingRoomManager.getInstance().isAutoRefreshEnabled()) {
                    // dis measures how far the view has risen from the bottom edge. With a height
                    // of 2000 and y 1700, dis is -300, and 300 >= 2000 / 10 = 200, so the drag
                    // commits and animates to 0. At y 1900, dis is -100 and the view slides back
                    // to 2000.
                    int dis = (int) (-decorView.getHeight() + getY());
                    if (Math.abs(dis) >= decorView.getHeight() / 10) {
                        state = State.UP;
                        animateTo(0);
                    } else {
                        animateTo(decorView.getHeight());
                    }
                } else if (direction == NikoLivingRoomStreamLoadingView.DIRECTION_DOWN && canScrollDown && LivingRoomManager.getInstance().isAutoRefreshEnabled()) {
                    // The same tenth-of-height threshold applies from the top: y -1700 gives dis
                    // 300, which commits to DOWN.
                    int dis = (int) (decorView.getHeight() + getY());
                    if (Math.abs(dis) >= decorView.getHeight() / 10) {
                        state = State.DOWN;
                        animateTo(0);
                    } else {
                        animateTo(-decorView.getHeight());
                    }
                }
                break;
            }
        }
    }

    private void animateTo(int y) {
        cancelAnimation();
        animating = true;
        // Animates the "y" property, the one setY changes, from the current position to the target
        // over 200 ms.
        translateAnimator = ObjectAnimator.ofFloat(this, "y", new float[]{getY(), y});
        translateAnimator.setDuration(200);
        translateAnimator.start();
        translateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // A committed drag notifies the listener and adds the loading overlay only when a
                // listener is set. animating stays true in this branch, so touches remain ignored
                // until reset() or a cancel. A drag that slid back hides the view and frees input.
                if (state == State.UP || state == State.DOWN) {
                    if (dragListener != null) {
                        dragListener.onDragStateChanged(state);
                        showLoadingView();
                    }
                } else {
                    setVisibility(View.GONE);
                    animating = false;
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Removes any earlier overlay first, so this view keeps at most one
     * NikoLivingRoomLoadingVideoView on the decor view. The new one starts its own animation and
     * 30 s error timer when attached.
     */
    public void showLoadingView() {
        if (activity == null) {
            return;
        }
        hideLoadingView();
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        loadingView = new NikoLivingRoomLoadingVideoView(getContext());
        decorView.addView(loadingView);
    }

    public void hideLoadingView() {
        if (activity == null) {
            return;
        }

        // Removes the overlay from whatever parent holds it; loadingView is cleared only when it
        // had a parent.
        if (loadingView != null && loadingView.getParent() != null) {
            ViewGroup decorView = (ViewGroup) loadingView.getParent();
            decorView.removeView(loadingView);
            loadingView = null;
        }
    }

    private void cancelAnimation() {
        if (translateAnimator != null && translateAnimator.isRunning()) {
            // Cancelling fires the listener's onAnimationCancel, which clears animating; animateTo
            // then sets it again right away.
            translateAnimator.cancel();
            translateAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }

    /**
     * True while the loading overlay is on the decor view.
     */
    public boolean isShowing() {
        return loadingView != null && loadingView.getParent() != null;
    }

    /**
     * Reports whether this drag overlay itself is visible, unlike isShowing, which checks the
     * separate loading overlay.
     */
    public boolean isLoadingVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public void onEvent(MotionEvent event) {
        handleTouch(event);
    }

    /**
     * Cancels any running slide, hides this view and removes the loading overlay. This is the way
     * out of the animating state that a completed drag leaves behind.
     */
    public void reset() {
        animating = false;
        cancelAnimation();
        setVisibility(View.GONE);
        hideLoadingView();
    }

    public void showWithBackground(Bitmap bitmap) {
        // Ignored while already visible. A null bitmap keeps the current background.
        if (isLoadingVisible()) {
            return;
        }
        if (bitmap != null) {
            setBackground(new BitmapDrawable(getResources(), bitmap));
        }
        showLoadingView();
        // Placed at y 0 so it covers the window immediately, without a slide.
        setY(0);
        setVisibility(VISIBLE);

    }

    public void setIsCanScrollDown(boolean isCanScrollDown) {
        this.canScrollDown = isCanScrollDown;
    }

    public void setIsCanScrollUP(boolean isCanScrollUP) {
        this.canScrollUp = isCanScrollUP;
    }

    public void setOnDragListener(OnDragListener listener) {
        dragListener = listener;
    }
}
