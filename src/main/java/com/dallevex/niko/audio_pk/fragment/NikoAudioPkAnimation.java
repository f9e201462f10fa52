/*
 * Fragment that plays a one-shot Lottie effect each time it is shown and stops it when it is
 * hidden or paused. Showing the fragment posts startAnimation to its view. That method cancels any
 * running play, loads anim/audio_pk/data.json at half scale and plays it once. resolveImageAsset
 * supplies the animation's images, either from a drawable or from PNG files next to the JSON. One
 * shared listener ties the view's visibility to the animation: visible on start or resume, gone on
 * pause, cancel or end.
 */
package com.dallevex.niko.audio_pk.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import butterknife.Bind;

import com.airbnb.lottie.LottieImageAsset;
import com.duowan.ark.util.BitmapUtils;
import com.dallevex.niko.common.widget.NiMoAnimationView;
import com.dallevex.omhcg.R;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseFragment;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>
 * 动效控制器
 */
public class NikoAudioPkAnimation extends BaseFragment {

    @Bind(R.id.lottie_animation_view)
    NiMoAnimationView mLottieAnimationView;

    /**
     * Because this listener hides the view on cancel and end, the view is on screen only while an
     * animation runs, and stopAnimationIfPlaying also hides it.
     */
    private AnimatorListenerAdapter animationListener = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationStart(Animator animation) {
            mLottieAnimationView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationResume(Animator animation) {
            mLottieAnimationView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationPause(Animator animation) {
            mLottieAnimationView.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            mLottieAnimationView.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            mLottieAnimationView.setVisibility(View.GONE);
        }
    };


    @Override
    protected void onVisibleChange(boolean visible) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Without this registration the view's visibility would never follow the animation's start
        // and end.
        mLottieAnimationView.addAnimatorListener(animationListener);
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(int netWorkType) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_fragment_audio_pk_animation;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Show and hide transactions from the parent arrive here: becoming visible restarts the
     * effect, and becoming hidden cancels it so nothing plays off screen.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            postShowAnimation();
        } else {
            stopAnimationIfPlaying();
        }
    }

    /**
     * The effect is not resumed when the fragment comes back; it plays again only on the next
     * show.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopAnimationIfPlaying();
    }

    @Override
    protected void onFirstShow() {

    }

    /**
     * Returns quietly when the fragment has no view yet; otherwise it defers startAnimation to the
     * view's message queue instead of running it inside the hidden-state callback.
     */
    private void postShowAnimation() {
        if (getView() == null) {
            return;
        }
        getView().post(this::startAnimation);
    }

    /**
     * The view is checked again because it may be gone by the time the posted runnable runs.
     * Cancelling first makes a repeated show restart from the beginning instead of stacking plays.
     */
    private void startAnimation() {
        if (getView() == null) {
            return;
        }
        //stop anim
        stopAnimationIfPlaying();
        //start anim
        setupLottie();
    }

    private void setupLottie() {
        mLottieAnimationView.setScaleX(0.5f);
        mLottieAnimationView.setScaleY(0.5f);

        mLottieAnimationView.setAnimation("anim/audio_pk/data.json");

        // Lottie asks this delegate for each image asset the animation references; a null return
        // leaves that asset without a bitmap.
        mLottieAnimationView.setImageAssetDelegate(this::resolveImageAsset);

        // A repeat count of 0 plays the animation exactly once, after which onAnimationEnd hides
        // the view.
        mLottieAnimationView.setRepeatCount(0);
        mLottieAnimationView.playAnimation();
    }

    private Bitmap resolveImageAsset(LottieImageAsset asset) {
        final String imageName = asset.getId();
        // image_0 替换成本地图片资源
        if (imageName.equalsIgnoreCase("image_0")) {
            final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.niko_cross_room_pk_icon);
            return BitmapUtils.scale(bitmap, 120, 120);
        } else {
            try {
                // Without an attached context the assets cannot be opened, so no bitmap is
                // returned.
                if (getContext() == null) {
                    return null;
                }
                // Any other id maps to a PNG of the same name; for example, id image_3 opens
                // anim/audio_pk/images/image_3.png. A missing file ends in the IOException branch
                // and a null result.
                final InputStream inputStream = getContext().getAssets().open("anim/audio_pk/images/" + imageName + ".png");
                final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                return BitmapUtils.scale(bitmap, 120, 120);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Cancels only a running animation and has no effect when idle, so onPause, a hide and
     * startAnimation can each call it in any order.
     */
    private void stopAnimationIfPlaying() {
        if (mLottieAnimationView.isAnimating()) {
            mLottieAnimationView.cancelAnimation();
        }
    }

}
