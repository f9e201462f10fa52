/*
 * Shows a lazily created top bar inside a parent view, configured once through Builder. showTip
 * and showAlert both go through show, which inflates and adds the bar on first use, sets text and
 * colour, makes the bar visible and, when asked, posts hideRunnable after delaySeconds. Only one
 * hide timer is ever pending, because every show and hide removes it first. onDestroy cancels the
 * timer and takes the bar out of the parent, so a later show builds it again.
 */
package com.dallevex.niko.common.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.common.utils.widgetlifecycle.IWidgetLifecycle;
import com.dallevex.omhcg.R;

/**
 * A bar over the top of a room screen telling of the stream's or the network's state. A tip
 * (a problem) shows in the tip colour and stays until hidden, unless the view hides by itself
 * (autoHide); an alert (a recovery) shows in the alert colour and always goes after the delay.
 * The bar is added to the parent view on first show and removed on destroy.
 */
public class NikoLivingRoomStateTipView implements IWidgetLifecycle {
    private final Activity activity;
    private final ViewGroup parentView;
    private final int alertColorRes;
    private final int tipColorRes;
    /**
     * Seconds the bar stays after a timed show; the Builder default of 3 gives 3000 ms.
     */
    private final int delaySeconds;
    private final boolean autoHide;
    private final boolean showClose;
    private final View.OnClickListener closeListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    private View barView;
    private TextView textView;

    private NikoLivingRoomStateTipView(Builder builder) {
        this.activity = builder.activity;
        this.parentView = builder.parentView;
        this.alertColorRes = builder.alertColorRes;
        this.tipColorRes = builder.tipColorRes;
        this.delaySeconds = builder.delaySeconds;
        this.autoHide = builder.autoHide;
        this.showClose = builder.showClose;
        this.closeListener = builder.closeListener;
    }

    /**
     * Shows a problem; it stays until hide(), or goes after the delay when autoHide is set.
     */
    public void showTip(String text) {
        // Timed only when autoHide is set; otherwise the bar stays until hide, the close icon or a
        // later timed show.
        show(text, tipColorRes, autoHide);
    }

    /**
     * Shows a recovery; it goes after the delay.
     */
    public void showAlert(String text) {
        show(text, alertColorRes, true);
    }

    public void hide() {
        handler.removeCallbacks(hideRunnable);
        if (barView != null) {
            // The bar stays attached to the parent, only GONE, so the next show reuses it.
            barView.setVisibility(View.GONE);
        }
    }

    private void show(String text, int colorRes, boolean hideLater) {
        // Nothing is shown, and the bar is not built, for a missing or finishing activity or when
        // there is no parent.
        if (activity == null || activity.isFinishing() || parentView == null) {
            return;
        }
        ensureBar();
        textView.setText(text);
        // A colour of 0 (not set in the Builder) keeps the bar's current background, so after an
        // alert, a tip with no tip colour shows in the alert colour.
        if (colorRes != 0) {
            barView.setBackgroundColor(activity.getResources().getColor(colorRes));
        }
        barView.setVisibility(View.VISIBLE);
        // Only the latest show's timer counts: an alert followed within the delay by a tip without
        // autoHide has its timer cancelled, so the tip stays.
        handler.removeCallbacks(hideRunnable);
        if (hideLater) {
            // Multiplied as a long, so a large number of seconds cannot overflow an int of
            // milliseconds.
            handler.postDelayed(hideRunnable, delaySeconds * 1000L);
        }
    }

    private void ensureBar() {
        if (barView != null) {
            return;
        }
        // Inflated with the parent for its layout params but not attached; addView below attaches
        // it.
        barView = LayoutInflater.from(activity).inflate(R.layout.niko_living_room_state_tip, parentView, false);
        textView = (TextView) barView.findViewById(R.id.tv_state_tip);
        ImageView closeView = (ImageView) barView.findViewById(R.id.iv_state_tip_close);
        closeView.setVisibility(showClose ? View.VISIBLE : View.GONE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar hides before the caller's listener runs.
                hide();
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            }
        });
        // FrameLayout params, so the top gravity takes effect when the parent is a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        parentView.addView(barView, params);
        // Starts hidden; show makes it visible right after.
        barView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(hideRunnable);
        // The bar is removed only if it is still a child of this parent; the nulled fields make
        // the next show inflate and add a fresh bar.
        if (barView != null && barView.getParent() == parentView) {
            parentView.removeView(barView);
        }
        barView = null;
        textView = null;
    }

    public static class Builder {
        private Activity activity;
        private ViewGroup parentView;
        private int alertColorRes;
        private int tipColorRes;
        /**
         * Default delay, in seconds.
         */
        private int delaySeconds = 3;
        private boolean autoHide;
        private boolean showClose;
        private View.OnClickListener closeListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setParentView(ViewGroup parentView) {
            this.parentView = parentView;
            return this;
        }

        public Builder setAlertColor(int colorRes) {
            this.alertColorRes = colorRes;
            return this;
        }

        public Builder setTipColor(int colorRes) {
            this.tipColorRes = colorRes;
            return this;
        }

        public Builder setDelaySeconds(int delaySeconds) {
            this.delaySeconds = delaySeconds;
            return this;
        }

        public Builder setAutoHide(boolean autoHide) {
            this.autoHide = autoHide;
            return this;
        }

        public Builder setShowClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        public Builder setCloseListener(View.OnClickListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        public NikoLivingRoomStateTipView build() {
            return new NikoLivingRoomStateTipView(this);
        }
    }
}
