/*
 * Lays out the online-friends list and its tip, and turns pull distances into states that it
 * reports to one listener. The thresholds come from the header's measured height, so they only
 * mean something after layout. setState notifies only on a change, so the many onPull calls of one
 * drag give one callback per transition. showFriendListDelayed is independent of the states and
 * fades the list in after new data.
 */
package com.dallevex.omhcg.ui.main;

import com.dallevex.omhcg.view.pullextend.PullExtendLayout;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.omhcg.R;

/**
 * Pull-down header of the hall: the horizontal list of online friends, or a tip when there are
 * none. The PullExtendLayout around it reports the pull distance through onPull and the release
 * through onRelease; the header turns them into the pull states of ExtendPullListener.
 */
public class HallTopExtendListHeader extends FrameLayout implements PullExtendLayout.ExtendHeader {
    /**
     * Ordered by pull depth, except REFRESHING, which only onRelease enters.
     */
    public static final int STATE_RESET = 0;
    public static final int STATE_PULL_TO_REFRESH = 1;
    public static final int STATE_RELEASE_TO_REFRESH = 2;
    public static final int STATE_REFRESHING = 3;
    public static final int STATE_ARRIVED_LIST_HEIGHT = 4;

    /** Delay before the refreshed friend list fades in, so the header has settled first. */
    private static final long SHOW_LIST_DELAY_MS = 300;

    private RecyclerView recyclerView;
    private View tipView;
    private ExtendPullListener listener;
    /**
     * Starts at RESET and changes only through setState.
     */
    private int state = STATE_RESET;

    public HallTopExtendListHeader(Context context) {
        this(context, null);
    }

    public HallTopExtendListHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HallTopExtendListHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated into this view itself (attachToRoot true), so the ids below are found among its
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_hall_top_extend_header, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.rv_online_friends);
        tipView = findViewById(R.id.tv_online_friends_tip);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View getTipView() {
        return tipView;
    }

    public void setListener(ExtendPullListener listener) {
        this.listener = listener;
    }

    public int getState() {
        return state;
    }

    /**
     * Height at which the whole list shows.
     */
    public int getListHeight() {
        // 0 before the first measure; onPull then never reports ARRIVED_LIST_HEIGHT.
        return getMeasuredHeight();
    }

    /**
     * Pull distance at which a release refreshes the list: half the list height.
     */
    public int getRefreshHeight() {
        // E.g. a 400 px list gives 200. With a height of 0, any positive offset reaches it, so an
        // unmeasured header goes straight to RELEASE_TO_REFRESH.
        return getListHeight() / 2;
    }

    /**
     * Called while the user drags the hall down by offset pixels.
     */
    public void onPull(int offset) {
        // While refreshing, deeper pulls are ignored, but a pull back to 0 or below still resets.
        if (state == STATE_REFRESHING && offset > 0) {
            return;
        }
        // With a 400 px list: 0 gives RESET, 150 PULL_TO_REFRESH, 250 RELEASE_TO_REFRESH, and 400
        // or more ARRIVED_LIST_HEIGHT.
        if (offset <= 0) {
            setState(STATE_RESET);
        } else if (offset >= getListHeight() && getListHeight() > 0) {
            setState(STATE_ARRIVED_LIST_HEIGHT);
        } else if (offset >= getRefreshHeight()) {
            setState(STATE_RELEASE_TO_REFRESH);
        } else {
            setState(STATE_PULL_TO_REFRESH);
        }
    }

    /**
     * Called when the drag ends. Returns true when the header stays open (a refresh runs or the
     * list is fully shown), false when it should close.
     */
    public boolean onRelease() {
        // Any other state, REFRESHING included, resets on release and closes the header.
        if (state == STATE_RELEASE_TO_REFRESH || state == STATE_ARRIVED_LIST_HEIGHT) {
            setState(STATE_REFRESHING);
            return true;
        }
        setState(STATE_RESET);
        return false;
    }

    public void setState(int newState) {
        // A repeated state is dropped, so the listener hears each state once per change.
        if (state == newState) {
            return;
        }
        // Stored even without a listener, so getState stays right.
        state = newState;
        if (listener == null) {
            return;
        }
        switch (newState) {
            case STATE_RESET:
                listener.onReset();
                break;
            case STATE_PULL_TO_REFRESH:
                listener.onPullToRefresh();
                break;
            case STATE_RELEASE_TO_REFRESH:
                listener.onReleaseToRefresh();
                break;
            case STATE_REFRESHING:
                listener.onRefreshing();
                break;
            case STATE_ARRIVED_LIST_HEIGHT:
                listener.onArrivedListHeight();
                break;
            default:
                break;
        }
    }

    /**
     * Fades the friend list in after a short delay, once new data has been bound to it.
     */
    public void showFriendListDelayed() {
        // A hidden list (the tip shown instead) is left as it is.
        if (recyclerView == null || recyclerView.getVisibility() != View.VISIBLE) {
            return;
        }
        // Made invisible and scrolled to its first item before the fade.
        recyclerView.setAlpha(0f);
        recyclerView.scrollToPosition(0);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The constant serves as both delay and duration, so the list is fully shown about
                // 600 ms after the call.
                recyclerView.animate().alpha(1f).setDuration(SHOW_LIST_DELAY_MS).start();
            }
        }, SHOW_LIST_DELAY_MS);
    }

    /**
     * Called from setState, on the thread that changed the state.
     */
    public interface ExtendPullListener {
        void onReleaseToRefresh();

        void onPullToRefresh();

        void onReset();

        void onArrivedListHeight();

        void onRefreshing();
    }
}
