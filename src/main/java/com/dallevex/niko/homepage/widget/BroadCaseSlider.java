/*
 * Shows and hides a view with two animations that run together: showing moves translationX from 0
 * to 36 dp while alpha goes from 1 to 0.5, and hiding reverses both. Each onActivity call stamps
 * the time. Once a show finishes, a delayed check hides the view only after hideDelay ms have
 * passed with no activity, and otherwise checks again later.
 */
package com.dallevex.niko.homepage.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import huya.com.libcommon.utils.DensityUtil;

/**
 * Slides and fades a view in, and back out again after a period without activity.
 */

public class BroadCaseSlider {

    /**
     * Written by onActivity and read by the delayed hide check.
     */
    long lastActivityTime;
    boolean visible = false;
    int hideDelay = 1500;

    private View target;

    public BroadCaseSlider(View target) {
        this.target = target;
    }

    public void onActivity(boolean show) {
        lastActivityTime = System.currentTimeMillis();
        // A call with show false only refreshes the timestamp, which pushes back a pending hide.
        if (show && !visible) animateVisibility(true);
    }

    public void animateVisibility(final Boolean show) {
        visible = show;
        target.clearAnimation();
        float[] vals = new float[]{1, 0.5f};
        ObjectAnimator animatorStart = null, animatorOver = null;
        Context context = target.getContext();
        int w =  DensityUtil.dip2px(context, 36);
        int startX = 0;
        int endX = 0;
        if (!show) {
            vals[0] = 0.5f;
            vals[1] = 1;
            startX = DensityUtil.dip2px(target.getContext(), 36);
            endX = 0;
        } else {
            startX = 0;
            endX = w;
        }

        animatorOver = new ObjectAnimator();
        animatorOver = ObjectAnimator.ofFloat(target, "translationX", startX, endX);
        animatorStart = new ObjectAnimator();
        animatorStart = ObjectAnimator.ofFloat(target, "alpha" , vals[0],vals[1]);
        AnimatorSet set = new AnimatorSet();
        //两个动画同时执行
        set.playTogether(animatorOver,animatorStart);
        // Only the translation gets an explicit 300 ms duration; the alpha animator keeps its
        // default.
        animatorOver.setDuration(300);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The check on visible skips scheduling a hide if a hide has already been
                // requested.
                if(show && visible) scheduleHide(hideDelay);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.start();
    }

    private void scheduleHide(int delay) {
        target.postDelayed(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis() ;
                long elapsedMs = now - lastActivityTime;
                if (elapsedMs >= hideDelay) {
                    animateVisibility(false);
                } else {
                    // The check reschedules for the time left. For example, with a delay of 1500
                    // ms and activity 1000 ms after scheduling, the check at 1500 ms sees 500 ms
                    // elapsed and waits another 1000 ms.
                    scheduleHide((int) (hideDelay - elapsedMs));
                }
            }
        }, delay);
    }
}
