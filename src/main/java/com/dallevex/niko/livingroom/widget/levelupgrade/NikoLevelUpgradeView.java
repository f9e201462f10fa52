/*
 * Routes each notice from the controller to a fresh small or big child view. Each show call tears
 * down the previous child of that kind, builds a new one with its layout params and a listener
 * that removes it when its animation ends or is cancelled, adds it and then starts it. The two
 * kinds are stored and replaced separately, so both can be on screen at once.
 */
package com.dallevex.niko.livingroom.widget.levelupgrade;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallevex.niko.common.utils.widgetlifecycle.IWidgetLifecycle;
import com.dallevex.niko.livingroom.utils.note.SimpleAnimationListener;
import com.dallevex.omhcg.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * Host for the level-upgrade banners. onCreate() starts listening for notices, and onDestroy() stops listening
 * and clears every banner.
 */
public class NikoLevelUpgradeView extends FrameLayout implements IWidgetLifecycle {

    private NikoLevelUpgradeSmallView smallView;
    private NikoLevelUpgradeBigView bigView;
    private NikoLevelUpgradeController controller;

    public NikoLevelUpgradeView(@NonNull Context context) {
        this(context, null);
    }

    public NikoLevelUpgradeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoLevelUpgradeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
        // The null check keeps a repeated onCreate() from opening a second subscription.
        if (controller == null) {
            controller = new NikoLevelUpgradeController(this);
            controller.start();
        }
    }

    @Override
    public void onDestroy() {
        if (controller != null) {
            controller.stop();
            controller = null;
        }
        // Children are stopped before removeAllViews(), so their posted runnables, animators and
        // avatar loads end along with them.
        if (smallView != null) {
            smallView.reset();
        }
        if (bigView != null) {
            bigView.stopAnimation();
        }
        removeAllViews();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    public void showSmallView(int level) {
        if(smallView != null){
            // reset() clears the old banner's listener before cancelling its animator, so the
            // cancel does not reach the removal callback.
            smallView.reset();
            removeView(smallView);
            smallView = null;
        }
        smallView = new NikoLevelUpgradeSmallView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The banner sits at the bottom, lifted by the dp260 dimension.
        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp260);
        params.gravity = Gravity.BOTTOM;
        smallView.setLayoutParams(params);
        smallView.setAnimatorListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if(smallView != null){
                    smallView.reset();
                    removeView(smallView);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if(smallView != null){
                    smallView.reset();
                    removeView(smallView);
                    smallView = null;
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {

            }
        });
        addView(smallView);
        // showLevel() comes after addView(), so the slide posted on the first show runs once the
        // banner is attached and measured.
        smallView.showLevel(level);
    }

    public void showBigView(int level) {
        if (bigView != null){
            // If the old animation is playing, cancelling it fires its listener, which still sees
            // this old view in bigView and removes it. The removeView() here covers the case where
            // nothing was playing.
            bigView.stopAnimation();
            removeView(bigView);
        }
        bigView = new NikoLevelUpgradeBigView(getContext());
        // The big view fills the host so its dimmed backdrop covers everything behind it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bigView.setLayoutParams(params);
        bigView.setAnimatorListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (bigView != null) {
                    bigView.stopAnimation();
                    removeView(bigView);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (bigView != null) {
                    bigView.stopAnimation();
                    removeView(bigView);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {

            }
        });
        addView(bigView);
        // Starts at once if an avatar bitmap is held, otherwise after the avatar load finishes.
        bigView.showLevel(level);
    }

}
