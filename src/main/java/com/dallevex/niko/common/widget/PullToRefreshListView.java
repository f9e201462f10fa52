/*
 * A vertical LinearLayout that places a refresh header above a ListView and drives
 * pull-down-to-refresh from the list's touch events. The header is added in the constructor, so
 * the list must be the second child (index 1); on the first layout, the header's negative height
 * becomes the hidden top margin. onTouch tracks the finger, moves the header by half the pull
 * distance and updates the state. On release it starts one of two AsyncTasks that step the header
 * margin by 20 px every 10 ms. Reaching margin 0 fires onRefresh, and finishRefreshing slides the
 * header back to hidden. The listener also receives fling, scroll-direction and release events.
 */
package com.dallevex.niko.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dallevex.omhcg.R;

import java.lang.ref.SoftReference;

public class PullToRefreshListView extends LinearLayout implements View.OnTouchListener {

    /**
     * HIDING means the header was dragged but is not past margin 0; RELEASE_TO_REFRESH means it is
     * past 0; RefreshingTask sets NORMAL when it reaches 0; DONE is set by finishRefreshing and
     * when a hide animation ends. Dragging moves the header only when the state is not NORMAL, and
     * the state starts as NORMAL.
     */
    public static final int STATE_HIDING = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_NORMAL = 2;
    public static final int STATE_DONE = 3;

    /**
     * Added to the top margin on each animation step, so the header moves up by 20 px every 10 ms.
     */
    public static final int SCROLL_STEP_DOWN = -20;

    private int state = STATE_NORMAL;
    /**
     * True when the list is at its top or has no child views; it controls whether a drag moves the
     * header.
     */
    private boolean pullable;

    /**
     * The negative header height, which is the top margin that hides the header completely.
     */
    private int hiddenTopMargin;

    private LayoutParams headerParams;

    private boolean headerInitialized;

    private View headerView;

    private ListView listView;
    /**
     * 0 means no gesture is in progress; it is reset on release and re-anchored when the list
     * reaches its top.
     */
    private float downY;
    /**
     * The raw Y of the previous move, used only to report the scroll direction.
     */
    private float lastY;

    private GestureDetector gestureDetector;

    private PullToRefreshListener refreshListener;

    private int touchSlop;

    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        // Only notifies the listener; returning false lets the touch continue to the list.
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            //fling方法重写
            if(refreshListener != null)
            {
                refreshListener.onFlingDetected();
            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }
    };

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context,gestureListener);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOrientation(VERTICAL);
        // Added in the constructor, so the header is child 0 and children inflated later come
        // after it.
        inflateHeader(R.layout.common_refresh_header_layout);
    }


    private void inflateHeader(int headerLayoutId) {
        headerView = LayoutInflater.from(getContext()).inflate(headerLayoutId, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        addView(headerView, params);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs once, on the first layout that changes bounds, because the header's height is known
        // only after layout. For example, a header 120 px tall gives hiddenTopMargin = -120.
        if (changed && !headerInitialized) {
            hiddenTopMargin = -headerView.getHeight();
            headerParams = (LayoutParams) headerView.getLayoutParams();
            // Requires the second child to be a ListView; any other type fails this cast.
            listView = (ListView) getChildAt(1);//获取其子类list条目
            listView.setOnTouchListener(this);

            headerInitialized = true;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector sees every event only to report flings; its return value is ignored.
        gestureDetector.onTouchEvent(event);
        // pullable is updated first because both branches below depend on it.
        setIsAbleToPull(event);
        // Any action other than MOVE or DOWN, such as UP, CANCEL or a pointer action, counts as a
        // release.
        if (event.getAction() != MotionEvent.ACTION_MOVE && event.getAction() != MotionEvent.ACTION_DOWN)
        {
            if (pullable) {
                // On release, a header past 0 animates to 0 and then refreshes; a partly pulled
                // header slides back to hidden.
                if (state == STATE_RELEASE_TO_REFRESH) {
                    RefreshingTask refreshingTask = new RefreshingTask(this);
                    refreshingTask.execute();
                } else if (state == STATE_HIDING) {
                    HideHeaderTask hideHeaderTask = new HideHeaderTask(this);
                    hideHeaderTask.execute();
                }
            }

            downY = 0;
            if(null!=refreshListener)
            {
                refreshListener.onTouchReleased();
            }
        } else
        {
            // If the gesture started without a DOWN reaching here, the first move anchors it.
            if (downY == 0) {
                downY = event.getRawY();
                lastY = downY;//获取点击事件的位置
            }
            if (pullable) {
                int distance = (int) (event.getRawY() - downY);
                // When the finger is pulling up and the header is already hidden, the event goes
                // to the list so it scrolls normally.
                if (distance <= 0 && headerParams.topMargin <= hiddenTopMargin) {
                    return false;
                }
                // Moves shorter than the touch slop are left to the list; they also skip the
                // direction report below.
                if (distance < touchSlop) {
                    return false;
                }
                // The state comes from the margin before this event, so it trails the finger by
                // one event. The margin is half the drag plus the hidden margin: with a 120 px
                // header, a 240 px drag gives 0 and a 300 px drag gives 30.
                if (state != STATE_NORMAL) {
                    if (headerParams.topMargin > 0) {
                        state = STATE_RELEASE_TO_REFRESH;
                    } else {
                        state = STATE_HIDING;
                    }
                    headerParams.topMargin =  distance / 2 + hiddenTopMargin;
                    headerView.setLayoutParams(headerParams);
                }
            }
            if(refreshListener!=null)
            {
                float currentY = event.getRawY();
                float offset = currentY - lastY;//距离差
                // The offset between consecutive moves must exceed the slop either way; for
                // example, with a slop of 8, +10 reports down and -10 reports up.
                if(offset>touchSlop)
                {
                    refreshListener.onScrollDirectionChanged(true);
                }else if(offset<-touchSlop)
                {
                    refreshListener.onScrollDirectionChanged(false);
                }
            lastY = currentY;
            }
        }
        // While the header follows the finger, the event is consumed and the list's pressed and
        // focus states are cleared, so the list neither scrolls nor shows a press.
        if (pullable && (state == STATE_HIDING || state == STATE_RELEASE_TO_REFRESH)) {
            listView.setPressed(false);
            listView.setFocusable(false);
            listView.setFocusableInTouchMode(false);
            return true;
        }else
        {
            return false;
        }
    }
    /**
     * Animates a positive header margin down to 0 on a background thread. For example, starting at
     * 50 it publishes 30 and 10, then clamps -10 to 0, sets NORMAL, publishes 0 and requests
     * onRefresh.
     */
    private static class RefreshingTask extends AsyncTask<Void, Integer, Void> {

        /**
         * A SoftReference keeps the running task from holding the view strongly.
         */
        private SoftReference<PullToRefreshListView> viewRef;

        public RefreshingTask(PullToRefreshListView soft) {
            viewRef = new SoftReference<>(soft);
        }

        @Override
        protected Void doInBackground(Void... params) {
            PullToRefreshListView ptrlv = viewRef.get();
            // Before the first layout, headerParams is null and the task does nothing.
            if (ptrlv != null && ptrlv.headerParams != null) {
                int topMargin = ptrlv.headerParams.topMargin;
                while (true) {
                    topMargin = topMargin + SCROLL_STEP_DOWN;
                    if (topMargin <= 0) {
                        topMargin = 0;
                        ptrlv.state = STATE_NORMAL;
                        break;
                    }
                    publishProgress(topMargin);
                    SystemClock.sleep(10);
                }
                publishProgress(topMargin);
                // Called from the background thread, so the callback is posted to the list's
                // thread.
                ptrlv.postNotifyRefresh();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... topMargin) {
            updateHeaderMargin(topMargin);
        }

        protected void updateHeaderMargin(Integer... topMargin) {
            PullToRefreshListView ptrlv = viewRef.get();
            if (ptrlv != null && ptrlv.headerParams != null) {
                ptrlv.headerParams.topMargin = topMargin[0];
                ptrlv.headerView.setLayoutParams(ptrlv.headerParams);
            }
        }
    }


    /**
     * Animates the header margin up to hiddenTopMargin and applies the clamped final value in
     * onPostExecute. For example, from 30 with hidden -120 it publishes 10, -10, ... -110, then
     * -130 clamps to -120.
     */
    private static class HideHeaderTask extends AsyncTask<Void, Integer, Integer> {

        private SoftReference<PullToRefreshListView> viewRef;

        public HideHeaderTask(PullToRefreshListView soft) {
            viewRef = new SoftReference<>(soft);
        }

        @Override
        protected Integer doInBackground(Void... params) {
            PullToRefreshListView ptrlv = viewRef.get();
            if(ptrlv != null && ptrlv.headerParams != null) {
                int headerTopMargin = ptrlv.headerParams.topMargin;
                while (true) {
                    headerTopMargin = headerTopMargin + SCROLL_STEP_DOWN;
                    if (headerTopMargin <= ptrlv.hiddenTopMargin) {
                        headerTopMargin = ptrlv.hiddenTopMargin;
                        break;
                    }
                    publishProgress(headerTopMargin);
                    SystemClock.sleep(10);
                }
                return headerTopMargin;
            }
            // Returned only when the view or its params are gone, and onPostExecute then skips the
            // update after its own check.
            return 0;
        }

        @Override
        protected void onProgressUpdate(Integer... topMargin) {
            updateHeaderMargin(topMargin);
        }

        protected void updateHeaderMargin(Integer... topMargin) {
            PullToRefreshListView ptrlv = viewRef.get();
            if(ptrlv != null && ptrlv.headerParams != null) {
                ptrlv.headerParams.topMargin = topMargin[0];
                ptrlv.headerView.setLayoutParams(ptrlv.headerParams);
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            PullToRefreshListView ptrlv = viewRef.get();
            if(ptrlv != null && ptrlv.headerParams != null) {
                ptrlv.headerParams.topMargin = result;
                ptrlv.headerView.setLayoutParams(ptrlv.headerParams);
                // DONE makes the state differ from NORMAL, so the next drag moves the header
                // again.
                ptrlv.state = STATE_DONE;
            }
        }
    }

    /**
     * The list is pullable when position 0 is first and its top is at 0, or when the list has no
     * child views. When the list becomes pullable mid-gesture, downY is re-anchored so the pull
     * distance starts where the list reached its top.
     */
    private void setIsAbleToPull(MotionEvent event) {
        View firstChild = listView.getChildAt(0);
        if (firstChild != null) {
            if (listView.getFirstVisiblePosition() == 0 && firstChild.getTop() == 0) {
                if (!pullable) {
                    downY = event.getRawY();
                }
                pullable = true;
            } else {
                // When the list is not at its top, the header is snapped to hidden without
                // animation.
                if (headerParams.topMargin != hiddenTopMargin) {
                    headerParams.topMargin = hiddenTopMargin;
                    headerView.setLayoutParams(headerParams);
                }
                pullable = false;
            }
        } else {
            pullable = true;
        }
    }

    private void postNotifyRefresh() {
        // Posting to the list's message queue makes onRefresh run on the UI thread.
        listView.post(() -> notifyRefresh());
    }
    private void notifyRefresh() {
        if(refreshListener != null) {

            refreshListener.onRefresh();
        }
    }



    //下拉的界面接口
    public interface PullToRefreshListener {
        void onRefresh();
        void onScrollDirectionChanged(boolean isScrollDown);
        void onFlingDetected();
        void onTouchReleased();
    }
    public void setOnRefreshListener(PullToRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Starts the hide animation from the current margin; if the header is already hidden, the
     * first step clamps and the task ends at once.
     */
    public void finishRefreshing() {
        state = STATE_DONE;
        HideHeaderTask hideHeaderTask = new HideHeaderTask(this);
        hideHeaderTask.execute();
    }

}
