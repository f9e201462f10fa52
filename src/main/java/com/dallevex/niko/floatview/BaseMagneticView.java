/*
 * Turns a FrameLayout into a draggable view that sticks to the left or right screen edge. Touch
 * down saves the start positions and stops any running slide, each move clamps the view inside the
 * screen width and between the status bar and the parent's height, and touch up slides it to the
 * nearer edge and reports a click when the touch was short and still. MoveAnimator performs the
 * slide on the main thread, and the registered IMagneticListener hears both the new edge state and
 * clicks.
 */
package com.dallevex.niko.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.SystemUtils;

/**
 * 磁性吸附View，具有吸附在屏幕边缘的功能
 *
 */
public class BaseMagneticView extends FrameLayout {

    /************可供外部调用的方法*********************/

    /**
     * 调用该方法，将view吸附在边缘
     */
    public void animateToEdge(boolean isOnLeft) {
        // The right edge is screenWidth minus the view width, or minus 52 dp while the view is
        // unmeasured; a 1080 px screen and a 150 px view give target X 930. Y stays where it is.
        animator.startMove(
                isOnLeft ? 0 : screenWidth - (getWidth() > 0 ? getWidth() : ScreenUtil.dip2px(52.0F)) + 0,
                getY());

        // The listener gets this view's hash, the side and the current Y; the slide has only been
        // posted at this point.
        if (magnetListener != null) {
            magnetListener.onMagneticStateChanged(this.hashCode(), isOnLeft, getY());
        }
    }

    public void moveToEdge(boolean isOnLeft, int diffY) {
        // Here dx is set as the X directly, so the view reaches the edge wherever X starts.
        float dx = isOnLeft ? 0 : screenWidth - getWidth() + 0;
        setX(dx);
        setY(diffY);
    }

    public void setMagnetViewListener(IMagneticListener listener) {
        this.magnetListener = listener;
    }

    /*****************属性定义*********************/

    /**尺寸阈值，用于判断是否点击事件*/
    private static final double TOUCH_SLOP = 10d;

    /**吸附状态改变的监听者*/
    private IMagneticListener magnetListener;
    /**开始触摸时，MagneticView的Y*/
    private float originalY;
    /**开始触摸时，MagneticView的X*/
    private float originalX;
    /**开始触摸时，手指在X上的位置*/
    private float originalRawX;
    /**开始触摸时，手指在Y上的位置*/
    private float originalRawY;
    /**全局动画管理者*/
    protected MoveAnimator animator;
    /**屏幕尺寸*/
    protected int screenWidth, screenHeight;
    /**当前是否位于屏幕左边*/
    protected boolean isNearestLeft = true;
    /**按下时的时间*/
    private long lastTime;
    /**
     * Milliseconds between down and up below which a touch counts as a tap.
     */
    private static final int CLICK_TIME_THRESHOLD = 150;

    /**
     * Bounds how far down the view can be dragged; it is 0 until read from a laid-out parent.
     */
    private int parentHeight;


    /******************工具方法*********************/

    protected void updateScreenSize() {
        screenWidth  = ScreenUtil.getScreenWidth();
        screenHeight = ScreenUtil.getScreenHeight();
    }

    /**
     * 是否点击事件
     *
     * @return 根据按下时长判断
     */
    protected boolean isClickEvent() {
        // Measured from the down time saved in saveDownPosition: a 100 ms press passes, a 150 ms
        // press does not.
        return System.currentTimeMillis() - lastTime < CLICK_TIME_THRESHOLD;
    }

    /************构造方法*********************/

    public BaseMagneticView(Context context) {
        this(context, null);
    }

    public BaseMagneticView(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_STYLE);
    }

    public BaseMagneticView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 初始化一些基础属性
     */
    private void init() {
        animator = new MoveAnimator();
        setClickable(true);
        updateScreenSize();
        if (getParent() != null) {
            parentHeight = ((View) getParent()).getHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        // Retried on each touch until the parent reports a positive height.
        if (parentHeight <= 0 && getParent() != null) {
            parentHeight = ((View) getParent()).getHeight();
        }

        View parentView = (View) getParent();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                saveDownPosition(event);
                updateScreenSize();
                // Stops a slide still running so the drag starts from where the finger caught the
                // view.
                animator.stopMove();
                break;
            case MotionEvent.ACTION_MOVE:
                updatePosition(event);
                break;

            case MotionEvent.ACTION_UP:
                // Snaps on every release, tap or drag, before any click is reported.
                snapToEdge();
                if (isClickEvent() && !isMoved(event)) {
                    notifyClick();
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps the move and up events coming to this view.
        return true;
    }

    private boolean isMoved(MotionEvent event) {
        // Moved means at least 10 px on either axis; 9 px right and 9 px down still counts as
        // still.
        return !(Math.abs(originalRawX - event.getRawX()) < TOUCH_SLOP
                && Math.abs(originalRawY - event.getRawY()) < TOUCH_SLOP);
    }

    private void updatePosition(MotionEvent event) {
        // The new position is the start position plus the finger's travel in screen coordinates.
        float diffY = originalY + event.getRawY() - originalRawY;
        float destX = originalX + event.getRawX() - originalRawX;
        // X is clamped to 0..screenWidth - width, and Y to statusBarHeight..parentHeight - height,
        // with the lower Y bound tested first.
        if (destX > (screenWidth - getWidth())) {
            destX = screenWidth - getWidth();
        } else if (destX < 0) {
            destX = 0;
        }
        if (diffY < SystemUtils.getStatusBarHeight(BaseApp.getInstance())) {
            diffY = SystemUtils.getStatusBarHeight(BaseApp.getInstance());
        } else if (diffY > parentHeight - getHeight()) {
            diffY = parentHeight - getHeight();
        }
        LogUtils.d((Object) ("mScreenWidth : " + screenWidth + ", mOriginalRawX:" + originalRawX + ", mOriginalX:" + originalX + ", destX:" + destX));
        setX(destX);
        setY(diffY);
    }


    private void saveDownPosition(MotionEvent event) {
        originalX = getX();
        originalY = getY();
        originalRawX = event.getRawX();
        originalRawY = event.getRawY();
        lastTime = System.currentTimeMillis();
    }


    /**
     * 将View停靠在某个边缘
     */
    public void snapToEdge() {
        animateToEdge(checkOnLeft());
    }

    /**
     * 通知监听者进行了点击操作
     */
    protected void notifyClick() {
        if (magnetListener != null) {
            magnetListener.onMagneticViewChanged(this);
        }
    }

    /**
     * 判断当前是否停靠在左边
     *
     * @return true: 左边 / false: 右边
     */
    protected boolean checkOnLeft() {
        int middle = screenWidth / 2;
        // Compares the view's centre with the screen middle: a 1080 px screen, X 400 and width 150
        // give centre 475 < 540, so left. The result is kept for configuration changes.
        isNearestLeft = (getX() + getWidth() / 2.0) < middle;
        return isNearestLeft;
    }

    private void translateBy(float dx, float dy) {
        setX(getX() + dx);
        setY(getY() + dy);
    }

    protected class MoveAnimator implements Runnable {

        /**
         * Bound to the main looper, so each step runs on the UI thread.
         */
        private Handler handler = new Handler(Looper.getMainLooper());
        private float destinationX;
        private float destinationY;
        private long startingTime;

        void startMove(float destinationX, float destinationY) {
            this.destinationX = destinationX;
            this.destinationY = destinationY;
            startingTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            // Stops once the view's root has no parent, so a detached view does not keep posting.
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }

            // Each run covers the share of the remaining distance equal to the elapsed share of
            // 400 ms: with 300 px left at 100 ms, progress is 0.25 and it moves 75 px. At 400 ms
            // progress is 1 and the step lands on the target.
            float progress = Math.min(1.0F, (System.currentTimeMillis() - startingTime) / 400.0F);
            float deltaX = (destinationX - getX()) * progress;
            float deltaY = (destinationY - getY()) * progress;
            translateBy(deltaX, deltaY);
            // Reposts itself until progress reaches 1; stopMove removes pending runs.
            if (progress < 1) {
                handler.post(this);
            }
        }


        private void stopMove() {
            handler.removeCallbacks(this);
        }
    }


    public static final int DEFAULT_STYLE = 0;

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Screen size is re-read and the view slides back to the side last found by checkOnLeft,
        // left by default.
        updateScreenSize();

        animateToEdge(isNearestLeft);
    }
}
