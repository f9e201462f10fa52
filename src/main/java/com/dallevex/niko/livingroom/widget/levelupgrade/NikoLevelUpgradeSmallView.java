/*
 * Shows a small banner with the new level that slides from off the right edge to fully off the
 * left, starting an ambilight sweep partway through. The view stays transparent until the slide
 * animator starts. The first showLevel() posts startSlide() so the view is laid out and getWidth()
 * is known, and later calls cancel and restart the same animator. reset() drops the listener,
 * stops the sweep, cancels and clears the animator and removes pending posts; the host calls it
 * before discarding the view.
 */
package com.dallevex.niko.livingroom.widget.levelupgrade;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.niko.livingroom.widget.TranslationInterpolator;
import com.dallevex.niko.livingroom.widget.normal_gift.NikoComboAmbilightView;
import com.dallevex.niko.usersystem.model.impl.NikoUserLevelModel;
import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.SystemUI;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

final class NikoLevelUpgradeSmallView extends FrameLayout{

    private TextView levelText;
    private NikoComboAmbilightView ambilightView;
    private Animator.AnimatorListener animatorListener;
    /**
     * Created lazily by startSlide(); null before the first slide and again after reset().
     */
    private Animator slideAnimator;
    /**
     * Both runnables are kept as fields so reset() can pass the same instances to
     * removeCallbacks().
     */
    private final Runnable startSlideRunnable;
    private final Runnable stopAmbilightRunnable;

    public NikoLevelUpgradeSmallView(@NonNull Context context) {
        this(context, null);
    }

    public NikoLevelUpgradeSmallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoLevelUpgradeSmallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stopAmbilightRunnable = () -> stopAmbilight();
        startSlideRunnable = () -> startSlide();
        inflate(context, R.layout.niko_layout_user_level_upgrade_liveroom_small, this);
        levelText = findViewById(R.id.tv_level_upgrade);
        ambilightView = findViewById(R.id.v_ambilight);
        // Each sweep lasts 770 ms.
        ambilightView.setDuration(770L);
        ambilightView.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ambilightView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ambilightView.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Stays invisible until the slide animator's start sets alpha to 1, so the banner is not
        // seen at its laid-out position before moving off the right edge.
        setAlpha(0f);
    }

    /**
     * Calls start() on the sweep; it runs from the post made when the interpolator reports its
     * middle phase.
     */
    private void stopAmbilight() {
        if (ambilightView != null) {
            ambilightView.start();
        }
    }

    void setAnimatorListener(Animator.AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    void showLevel(int level) {
        levelText.setText(String.format(ResourceUtils.getString(R.string.user_level_upgrade_small), String.valueOf(level)));
        levelText.setBackgroundResource(NikoUserLevelModel.getInstance().getLivingRoomUpgradeBg(level));
        // Stops a sweep left from an earlier show before the slide restarts.
        ambilightView.stop();
        if (slideAnimator == null) {
            post(startSlideRunnable);
        } else {
            // Cancelling first makes start() begin again from the right edge rather than act on a
            // running animator.
            if (slideAnimator.isStarted() || slideAnimator.isRunning()) {
                slideAnimator.cancel();
            }
            slideAnimator.start();
        }
    }

    void reset() {
        animatorListener = null;
        if (ambilightView != null) {
            ambilightView.stop();
        }
        if (slideAnimator != null) {
            slideAnimator.cancel();
            slideAnimator = null;
        }
        removeCallbacks(startSlideRunnable);
        removeCallbacks(stopAmbilightRunnable);
    }

    private void startSlide(){
        int width = getWidth();
        // translationX runs from the screen width to minus the banner width; on a 1080-px screen
        // with a 300-px banner it goes from 1080 to -300 over 3400 ms.
        slideAnimator = ObjectAnimator.ofFloat(this, "translationX", SystemUI.getScreenWidth(getContext()), -width);
        slideAnimator.setDuration(3400L);
        TranslationInterpolator interpolator = new TranslationInterpolator();
        // The interpolator reports when its middle phase begins, and the sweep start is posted to
        // this view's queue from there.
        interpolator.setOnMidAnimStartListener(() -> postStopAmbilight());
        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setAlpha(1f);
                if (animatorListener != null) {
                    animatorListener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ambilightView.stop();
                if (animatorListener != null) {
                    animatorListener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                ambilightView.stop();
                if (animatorListener != null) {
                    animatorListener.onAnimationCancel(animation);
                }
            }
        });
        slideAnimator.setInterpolator(interpolator);
        slideAnimator.start();
    }

    private void postStopAmbilight() {
        post(stopAmbilightRunnable);
    }
}
