/*
 * Shows a feedback bar near the top of a BaseActivity's content container and hides it on tap or
 * after a timer. show reuses the bar if it is held or already in the container, otherwise inflates
 * and adds it, then makes it visible and restarts the timer. hide removes the bar, drops the
 * reference and stops the timer, so the next show starts over.
 */
package com.dallevex.omhcg.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.ui.main.CustomerServiceActivity;
import com.dallevex.omhcg.util.ScreenUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

public class FeedbackViewController {
    private View feedbackView;
    private View feedbackTextView;
    private Disposable timerDisposable;
    private BaseActivity activity;

    public FeedbackViewController(BaseActivity activity) {
        this.activity = activity;
    }

    public void show() {
        // Does nothing once the activity is finishing.
        if (null == activity || activity.isFinishing()) return;
        if (feedbackView == null) {
            // A bar already in the container is reused; the click listener below is attached only
            // when the bar is inflated here.
            feedbackView = activity.getContentContainer().findViewById(R.id.rl_feedback);
            if (feedbackView == null) {
                feedbackView = LayoutInflater.from(activity).inflate(R.layout.view_feedback, null, false);
                int height = ScreenUtil.dpToPx(29.0F);
                // Full width and 29dp tall, placed 12dp below the status bar.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                params.topMargin = activity.getStatusBarHeight() + ScreenUtil.dpToPx(12.0F);
                feedbackView.setLayoutParams(params);
                activity.getContentContainer().addView(feedbackView);

                feedbackTextView = feedbackView.findViewById(R.id.tv_feedback);
                feedbackTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping opens customer service with the feedback flag set and removes
                        // the bar.
                        CustomerServiceActivity.startWithFeedbackFlag(activity, true);
                        hide();
                    }
                });
            }
        }
        feedbackView.setVisibility(View.VISIBLE);

        // Disposing the previous timer makes repeated shows restart the countdown instead of
        // letting an older timer hide the bar early.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        // hide the view again after 10 seconds
        timerDisposable = Flowable.intervalRange(0, 10, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // intervalRange emits ten ticks, the first at once and then one per
                        // second, and completes after the last, so this runs about nine seconds
                        // after show; it only hides the bar and leaves it in the container.
                        feedbackView.setVisibility(View.GONE);
                    }
                })
                .subscribe();
    }

    public void hide() {
        if (feedbackView != null) {
            feedbackView.setVisibility(View.GONE);
            // Removing and nulling the view means the next show looks it up or inflates it again.
            activity.getContentContainer().removeView(feedbackView);
            feedbackView = null;
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        timerDisposable = null;
    }
}
