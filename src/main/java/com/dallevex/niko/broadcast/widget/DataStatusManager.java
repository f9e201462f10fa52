/*
 * Drives an overlay root view that covers the content with either a loading layout or a network
 * error layout, or hides itself to reveal the content. showStatus checks the current state on the
 * calling thread, then posts the visibility changes to the main thread. Once the changes are
 * applied, it reports the new status to the optional listener. All view references are looked up
 * once in the constructor, and a manager built with a null view does nothing.
 */
package com.dallevex.niko.broadcast.widget;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.ThreadUtils;

public class DataStatusManager {
    /**
     * Status values passed to showStatus.
     */
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_EMPTY = 1;
    public static final int STATUS_NETWORK_ERROR = 2;
    public static final int STATUS_LOADING = 3;

    private View rootView;
    private View networkErrorLayout;
    private View loadingLayout;
    private ImageView emptyImageView;
    private TextView emptyTextView;
    private TextView networkErrorTextView;
    private ImageView loadingImageView;

    private String networkErrorText;
    private String emptyText;

    private Drawable emptyDrawable;
    private int emptyImageGravity;
    private IDataStatusChangeListener statusChangeListener;

    public DataStatusManager(View view, IDataStatusChangeListener statusChangeListener) {
        if (view == null) {
            // This leaves rootView null, which makes isViewDetached true, so every later
            // showStatus call returns at once.
            return;
        }
        this.rootView = view;
        this.statusChangeListener = statusChangeListener;
        bindViews();
    }

    public IDataStatusChangeListener getStatusChangeListener() {
        return statusChangeListener;
    }

    public void setStatusChangeListener(IDataStatusChangeListener statusChangeListener) {
        this.statusChangeListener = statusChangeListener;
    }

    private void bindViews() {
        networkErrorLayout = rootView.findViewById(R.id.net_work_error_layout);
        loadingLayout = rootView.findViewById(R.id.loading_layout);
        // Each lookup is by ID inside rootView. If the error layout is absent, the manager counts
        // as detached and ignores status changes.
        networkErrorTextView = rootView.findViewById(R.id.net_work_error_text);
    }

    /**
     * The setters return this so that they can be chained after the constructor.
     */
    public DataStatusManager setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        return this;
    }

    public DataStatusManager setEmptyImage(Drawable drawable, int gravity) {
        emptyDrawable = drawable;
        emptyImageGravity = gravity;
        return this;
    }

    public DataStatusManager setNetworkErrorText(String networkErrorText) {
        this.networkErrorText = networkErrorText;
        return this;
    }

    public void showStatus(int status) {
        if (isViewDetached()) {
            return;
        }

        // Only the three cases below act; any other value passes through the switch without
        // changing the views.
        switch (status) {
            case STATUS_CONTENT:
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        networkErrorLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        // Hiding the root removes the whole overlay, so the underlying content
                        // shows through.
                        rootView.setVisibility(View.GONE);
                        if (statusChangeListener != null) {
                            statusChangeListener.onStatusChanged(STATUS_CONTENT);
                        }
                    }
                });
                break;
            case STATUS_NETWORK_ERROR:
                // Posting is skipped when the error layout is already visible, so repeated error
                // reports do not rerun the update or notify the listener again.
                if (!isViewVisible(networkErrorLayout)) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            rootView.setVisibility(View.VISIBLE);
                            networkErrorLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);

                            // When no custom text has been set, the layout keeps its own error
                            // text.
                            if (!TextUtils.isEmpty(networkErrorText)) {
                                networkErrorTextView.setText(networkErrorText);
                            }

                            if (statusChangeListener != null) {
                                statusChangeListener.onStatusChanged(STATUS_NETWORK_ERROR);
                            }
                        }
                    });
                }
                break;
            case STATUS_LOADING:

                // This is the same guard as in the error case: an already visible loading layout
                // is left alone and the listener is not called again.
                if (!isViewVisible(loadingLayout)) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            rootView.setVisibility(View.VISIBLE);
                            networkErrorLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.VISIBLE);

                            if (statusChangeListener != null) {
                                statusChangeListener.onStatusChanged(STATUS_LOADING);
                            }
                        }
                    });
                }
                break;
        }
    }

    private boolean isViewVisible(View view) {
        return rootView != null && view != null && view.getVisibility() == View.VISIBLE;
    }

    private boolean isViewDetached() {
        // The error layout serves as the sign that bindViews found the overlay's views.
        return rootView == null || networkErrorLayout == null;
    }

    public interface IDataStatusChangeListener {
        void onStatusChanged(int status);

        void onViewShown(View view);
    }
}
