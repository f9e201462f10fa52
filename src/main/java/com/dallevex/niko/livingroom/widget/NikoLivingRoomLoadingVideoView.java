/*
 * Shows a full-size loading overlay with a looping Lottie animation and a loading caption. If the
 * view is still attached after 30 seconds, the caption changes to a network error tip. The
 * animation plays on inflate, on attach and whenever the view is made visible, and it is cancelled
 * on detach or when the view is hidden. Each attach posts a new delayed task. Detach cuts that
 * task's link to the view and removes it from the queue, so the tip is only set on a view still in
 * the window.
 */
package com.dallevex.niko.livingroom.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.niko.common.widget.NiMoAnimationView;
import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.annotations.Nullable;

public class NikoLivingRoomLoadingVideoView extends FrameLayout {

    private TextView loadingTextView;
    private NiMoAnimationView animationView;

    private ServerErrorTipsTask errorTipsTask;

    public NikoLivingRoomLoadingVideoView(Context context) {
        this(context, null);
    }

    public NikoLivingRoomLoadingVideoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoLivingRoomLoadingVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.niko_living_room_loading_view, this, true);
        // Consumes every touch on the inflated root, so gestures don't reach the views underneath
        // while loading is shown.
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        loadingTextView = view.findViewById(R.id.tv_loading);
        animationView = view.findViewById(R.id.loading_lottie_view);
        // The path is loaded from the app's assets, and a repeat count of INFINITE loops the
        // animation until cancelAnimation is called.
        animationView.setAnimation("anim/nikoloading/niko_common_loading.json");
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.playAnimation();
    }


    /**
     * Does nothing unless the view is attached. With isAnchor true the loading string gets a "..."
     * suffix; otherwise the string is shown as is.
     */
    public void setLoadingText(boolean isAnchor) {
        if (isAttachedToWindow()) {
            if (isAnchor) {
                loadingTextView.setText(String.format("%s...", ResourceUtils.getString(R.string.common_loading)));
            } else {
                loadingTextView.setText(ResourceUtils.getString(R.string.common_loading));
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        playAnimation();
        // A new task is created on each attach; 30 * 1000 ms is 30 s before the error tip can
        // replace the caption.
        errorTipsTask = new ServerErrorTipsTask(this);
        postDelayed(errorTipsTask, 30 * 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();

        if (errorTipsTask != null) {
            // Clearing the reference first means a run that was already taken off the queue finds
            // null and does nothing, and the removed task no longer refers to this view.
            errorTipsTask.loadingView = null;
            removeCallbacks(errorTipsTask);
        }
    }

    private void playAnimation() {
        if(null != animationView && !animationView.isAnimating()) {
            animationView.playAnimation();
        }
    }

    private void stopAnimation() {
        if(null != animationView && animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(visibility == View.VISIBLE) {
            playAnimation();
        } else {
            stopAnimation();
        }
    }

    /**
     * Static, so it holds no implicit outer reference; its only link to the view is loadingView,
     * which detach sets to null.
     */
    private static class ServerErrorTipsTask implements Runnable {

        NikoLivingRoomLoadingVideoView loadingView;

        public ServerErrorTipsTask(NikoLivingRoomLoadingVideoView loadingView) {
            this.loadingView = loadingView;
        }

        @Override
        public void run() {
            // The attach check also covers a view that was detached before this task ran.
            if (loadingView != null && loadingView.isAttachedToWindow()) {
                loadingView.loadingTextView.setText(R.string.living_room_end_network_error_tips);
            }
        }
    }
}
