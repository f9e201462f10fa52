/*
 * Lazily adds a full-window loading panel with a looping Lottie animation to an activity's decor
 * view, driven by show, hide and the widget lifecycle callbacks. show sets state to LOADING,
 * inflates the panel on first use, then restarts the animation. hide stops the animation and hides
 * the panel without touching state. onDestroy returns to IDLE, stops the animation and removes the
 * panel from the decor view.
 */
package com.dallevex.niko.livingroom.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.niko.common.utils.widgetlifecycle.IWidgetLifecycle;
import com.dallevex.niko.common.widget.NiMoAnimationView;
import com.dallevex.omhcg.R;

import huya.com.libcommon.log.LogManager;

public class NikoLivingRoomPlayLoadingView implements IWidgetLifecycle {

    private static final String TAG = "NikoLivingRoomPlayStateView";

    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 2;

    private ViewGroup decorView;
    private View loadingView;
    private View loadingPanel;
    private NiMoAnimationView lottieView;

    private Activity activity;
    private int state = STATE_IDLE;

    public NikoLivingRoomPlayLoadingView(Activity activity) {
        this.activity = activity;
        this.decorView = (ViewGroup) this.activity.getWindow().getDecorView();
    }

    private void inflateView() {
        if (loadingView == null) {
            // Inflated with attachToRoot false, so the layout params come from decorView but the
            // returned view is the layout root, which is then added explicitly. The null check
            // limits this to one inflation until onDestroy clears loadingView.
            loadingView = LayoutInflater.from(activity).inflate(R.layout.niko_living_room_play_loading_view, decorView, false);
            decorView.addView(loadingView);
            loadingPanel = loadingView.findViewById(R.id.ll_loading_panel);
            lottieView = (NiMoAnimationView) loadingView.findViewById(R.id.loading_lottie_view);
            lottieView.setAnimation("anim/nikoloading/niko_common_loading.json");
            lottieView.setRepeatCount(ValueAnimator.INFINITE);
        }
    }

    @Override
    public void onCreate() {
        //do nothing
    }

    public void hide() {
        stopLoading();
    }

    public void show() {
        // Repeat calls while LOADING are ignored; only onDestroy sets state back to IDLE.
        if (state == STATE_LOADING) {
            return;
        }
        state = STATE_LOADING;
        inflateView();
        // Stopping first means startLoading always sees a non-animating view, so it shows the
        // panel and plays from the start.
        stopLoading();
        startLoading();
    }

    @Override
    public void onResume() {
        //do nothing
    }

    @Override
    public void onPause() {
        //do nothing
    }

    @Override
    public void onDestroy() {
        state = STATE_IDLE;
        stopLoading();
        // The panel is removed only if it is still a child of this decor view; otherwise
        // loadingView is kept.
        if (loadingView != null && loadingView.getParent() == decorView) {
            decorView.removeView(loadingView);
            loadingView = null;
        }
        LogManager.i(TAG, "destroy");
    }

    /**
     * Does nothing before inflateView or while already animating, so the panel is made visible
     * only together with a fresh play.
     */
    private void startLoading() {
        if (lottieView != null && !lottieView.isAnimating()) {
            loadingPanel.setVisibility(View.VISIBLE);
            lottieView.playAnimation();
        }
    }


    private void stopLoading() {
        if (lottieView != null && lottieView.isAnimating()) {
            lottieView.cancelAnimation();
        }
        if (loadingPanel != null) {
            loadingPanel.setVisibility(View.GONE);
        }
    }
}
