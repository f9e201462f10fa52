/*
 * Holds one overlay view, attaches it to the activity's android.R.id.content container on show and
 * detaches it on dismiss. The overlay is kept after dismiss and reused while the activity stays
 * the same; a different activity gets a new overlay.
 */
package com.dallevex.omhcg.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dallevex.omhcg.util.ScreenUtil;

/**
 * A loading overlay over a screen's content: a spinner on a dim layer that also blocks touches
 * until it is dismissed. One overlay per manager; show again moves it to the given screen.
 */
public class LoadingViewManager {
    private FrameLayout overlay;

    public void show(Activity activity) {
        // A finishing screen gets no overlay.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // The overlay is built with its activity's context. One built for an earlier screen is
        // detached and replaced, not added to the new one.
        if (overlay == null || overlay.getContext() != activity) {
            dismiss();
            overlay = new FrameLayout(activity);
            overlay.setBackgroundColor(0x66000000);
            // Clickable, so the overlay consumes touches instead of passing them to the content
            // below.
            overlay.setClickable(true);
            ProgressBar progressBar = new ProgressBar(activity);
            overlay.addView(progressBar, new FrameLayout.LayoutParams(ScreenUtil.dp2px(40), ScreenUtil.dp2px(40), Gravity.CENTER));
        }
        // A view can have only one parent, so a second show while already attached adds nothing.
        if (overlay.getParent() == null) {
            content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Same as show. */
    public void showLoading(Activity activity) {
        show(activity);
    }

    public boolean isShowing() {
        // True only while attached; a dismissed overlay is kept but reads as not showing.
        return overlay != null && overlay.getParent() != null;
    }

    public void dismiss() {
        // Only detaches the overlay; it stays for the next show on the same activity.
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    /** Same as dismiss. */
    public void hide() {
        dismiss();
    }

    /** Same as dismiss. */
    public void hideLoading() {
        dismiss();
    }
}
