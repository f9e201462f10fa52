/*
 * Builds three stacked 48dp rows, a spinner with a loading label, a retry text and an end text,
 * and keeps one of them visible per Status, or none for GONE. Callers drive it through setStatus
 * and read canLoadMore before starting a page load. They also register an OnRetryListener, which
 * the retry text calls when tapped.
 */
package com.dallevex.omhcg.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ScreenUtil;

/**
 * The row at the end of an IRecyclerView list: a spinner while the next page loads, a tap-to-retry
 * text after an error, an end text when there is nothing more, and nothing at all when gone.
 */
public class LoadMoreFooterView extends FrameLayout {
    private final LinearLayout loadingLayout;
    private final TextView errorText;
    private final TextView endText;
    private Status status = Status.GONE;
    private OnRetryListener retryListener;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every row uses the same height, so switching status does not change the footer's height
        // as long as one row shows.
        int height = ScreenUtil.dp2px(48);
        loadingLayout = new LinearLayout(context);
        loadingLayout.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(context);
        loadingLayout.addView(progressBar, new LinearLayout.LayoutParams(ScreenUtil.dp2px(24), ScreenUtil.dp2px(24)));
        TextView loadingText = new TextView(context);
        loadingText.setText(R.string.base_loading);
        loadingText.setPadding(ScreenUtil.dp2px(8), 0, 0, 0);
        loadingLayout.addView(loadingText);
        addView(loadingLayout, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        errorText = new TextView(context);
        errorText.setGravity(Gravity.CENTER);
        errorText.setText(R.string.base_load_more_error);
        // The listener is read at click time, so it may be set after construction. The click
        // itself leaves status at ERROR, so moving back to LOADING is up to the listener.
        errorText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onRetry(LoadMoreFooterView.this);
                }
            }
        });
        addView(errorText, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        endText = new TextView(context);
        endText.setGravity(Gravity.CENTER);
        endText.setText(R.string.base_load_more_end);
        addView(endText, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        // Makes the children's visibility match the field's initial GONE; without it all three
        // rows would show at once.
        setStatus(Status.GONE);
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Each child is compared against the new status, so at most one is VISIBLE, and GONE matches
     * none and hides all three.
     */
    public void setStatus(Status status) {
        this.status = status;
        loadingLayout.setVisibility(status == Status.LOADING ? VISIBLE : GONE);
        errorText.setVisibility(status == Status.ERROR ? VISIBLE : GONE);
        endText.setVisibility(status == Status.THE_END ? VISIBLE : GONE);
    }

    /**
     * Loading more starts only from GONE (not while loading, after an error or at the end).
     */
    public boolean canLoadMore() {
        return status == Status.GONE;
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
    }

    public enum Status {
        GONE, LOADING, ERROR, THE_END
    }

    public interface OnRetryListener {
        void onRetry(LoadMoreFooterView view);
    }
}
