/*
 * Shows a looping Lottie loading spinner inflated into this FrameLayout and keeps it running only
 * while the view is visible and attached. The animation starts in the constructor and starts again
 * on attach or on setVisibility(VISIBLE). It is cancelled on detach or on any other visibility
 * value. startAnimation and stopAnimation check isAnimating first, so repeated calls have no extra
 * effect.
 */
package com.dallevex.niko.livingroom.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.niko.common.widget.NiMoAnimationView;
import com.dallevex.omhcg.R;

import io.reactivex.annotations.Nullable;

public class NikoLivingRoomSwitchPlayerLoadingView extends FrameLayout {

    private NiMoAnimationView loadingView;

    public NikoLivingRoomSwitchPlayerLoadingView(Context context) {
        this(context, null);
    }

    public NikoLivingRoomSwitchPlayerLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoLivingRoomSwitchPlayerLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true, inflate returns this view itself, so findViewById searches the
        // children that were just added.
        View inflatedView = inflater.inflate(R.layout.niko_living_room_switch_player_loading_view, this, true);
        loadingView = inflatedView.findViewById(R.id.loading_lottie_view);
        loadingView.setAnimation("anim/nikoloading/niko_common_loading.json");
        loadingView.setRepeatCount(ValueAnimator.INFINITE);
        loadingView.playAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    /**
     * Checks only this view's own flag, so it still returns true when a parent is hidden.
     */
    public boolean isLoadingVisible() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Checks isAnimating() first so a call while the animation is already running does not restart it.
     */
    private void startAnimation() {
        // loadingView is null until initView assigns it, so this guard makes calls that arrive
        // earlier do nothing.
        if (loadingView == null) return;
        if (!loadingView.isAnimating()) {
            loadingView.playAnimation();
        }
    }

    private void stopAnimation() {
        if (loadingView == null) return;
        if (loadingView.isAnimating()) {
            loadingView.cancelAnimation();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // INVISIBLE and GONE both cancel the animation; only VISIBLE restarts it.
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

}
