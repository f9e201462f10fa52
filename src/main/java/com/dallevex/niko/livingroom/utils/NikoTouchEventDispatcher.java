/*
 * Routes every touch on the given view. When a click listener is set, CheckClickEventHelper sees
 * each event, and a release it judges a click becomes a single or double tap, told apart by a
 * timestamp and a delayed runnable. All other events go to the loading view. Room counts from the
 * list manager turn swiping off when at most one room is known.
 */
package com.dallevex.niko.livingroom.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.homepage.data.bean.NikoLiveRoomBean;
import com.dallevex.niko.livingroom.manager.NikoLivingRoomListModelManager;
import com.dallevex.niko.livingroom.widget.NikoLivingRoomStreamLoadingView;

/**
 * 观看直播统一分发触摸事件 包含单击 双击 上下滑
 */
public class NikoTouchEventDispatcher {

    private NikoLivingRoomStreamLoadingView streamLoadingView;

    private OnClickListener clickListener;
    /**
     * Time of the click that opened the current double-tap window; reset to 0 after a double tap,
     * so a third quick tap starts a new pair.
     */
    private long lastClickTime;

    /**
     * Posted 250 ms after a first click and removed when a second click arrives, so a double tap
     * does not also fire a single tap.
     */
    private Runnable singleTapRunnable = new Runnable() {
        @Override
        public void run() {
            if (clickListener != null) {
                clickListener.onSingleTap();
            }
        }
    };

    private CheckClickEventHelper clickHelper;

    public NikoTouchEventDispatcher(View view, NikoLivingRoomStreamLoadingView loadingView) {

        this.streamLoadingView = loadingView;

        clickHelper = new CheckClickEventHelper(view.getContext());

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The helper sees events only while a listener is set and reports true only on
                // release, so down and move events always fall through to the loading view.
                if (clickListener != null && clickHelper.isClick(event)) {

                    clickListener.onTouchConfirmed();

                    long doubleClickTime = 200;

                    // Clicks at 1000 and 1150 ms are 150 apart, within 200, so they make a double
                    // tap; a second click at 1300 comes after the single tap fired at 1250 and
                    // opens a new window.
                    if ((System.currentTimeMillis() - lastClickTime) <= doubleClickTime) {
                        clickListener.onDoubleTap();
                        v.removeCallbacks(singleTapRunnable);
                        lastClickTime = 0;
                        return true;
                    }

                    lastClickTime = System.currentTimeMillis();
                    v.postDelayed(singleTapRunnable, doubleClickTime + 50);
                    return true;
                }
                // A release judged a click is consumed above and never reaches the loading view;
                // returning true keeps this view receiving the rest of the gesture.
                streamLoadingView.onEvent(event);
                return true;
            }
        });

        NikoLivingRoomListModelManager.getInstance().setListener(size -> onSizeChanged(size));
    }

    private void onSizeChanged(int size) {
        // More than one room allows swiping; zero or one turns off both directions.
        boolean isCanSwipeStreams = size > 1;
        updateScrollAbility(isCanSwipeStreams);
        KLog.info("size is " + size);
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        void onSingleTap();

        void onDoubleTap();

        /**
         * 确定是点击事件
         */
        void onTouchConfirmed();
    }


    private void updateScrollAbility(boolean isCanSwipeStreams) {
        if (isCanSwipeStreams) {
            enableScroll();
        } else {
            disableScroll();
        }
    }

    public void disableScroll() {
        streamLoadingView.setIsCanScrollDown(false);
        streamLoadingView.setIsCanScrollUP(false);
    }

    public void enableScroll() {
    }

    public NikoLiveRoomBean getLiveRoomBean(boolean isNext) {
        return NikoLivingRoomListModelManager.getInstance().getAdjacentRoom(isNext);
    }

    /**
     * 确认是点击还是滑动事件
     */
    private static class CheckClickEventHelper {
        private float touchSlop;
        private float downX;
        private float downY;
        private boolean hasMoved;

        public CheckClickEventHelper(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        /**
         * @return true 表示是点击事件
         * false 其他事件
         */
        public boolean isClick(MotionEvent event) {
            boolean isClick = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!hasMoved) {
                        float x = event.getX();
                        float y = event.getY();
                        // Once movement passes the slop on either axis, the gesture stays a
                        // non-click until release.
                        if (Math.abs(x - downX) >= touchSlop || Math.abs(y - downY) >= touchSlop) {
                            hasMoved = true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (hasMoved) {
                        isClick = false;
                    } else {
                        float x = event.getX();
                        float y = event.getY();
                        // The release position is checked too, for gestures with no move past the
                        // slop; with slop 24, down at (100,100) and up at (110,90) is a click.
                        isClick = Math.abs(x - downX) < touchSlop && Math.abs(y - downY) < touchSlop;
                    }
                    hasMoved = false;
                    break;
            }
            return isClick;
        }

    }
}
