/*
 * Fades the given TextView in and back out over one second while sliding it up by two dip from its
 * current translation. It is shown when the alpha animation starts, and hidden with its
 * translation reset when that animation ends or is cancelled.
 */
package com.dallevex.niko.common.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import com.dallevex.niko.common.listener.NikoSimpleAnimatorListener;
import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.utils.DensityUtil;

/**
 * +1动画工具类
 */
public class NikoPlusOneAnimatorUtil {

    public static void showPlusOne(final TextView 唱币) {

        AnimatorSet 动画集合 = new AnimatorSet();
        // Duration set on the AnimatorSet overrides each child's own duration, so both animators
        // run for the full 1000 ms.
        动画集合.setDuration(1000);
        // Three keyframes make the view fully opaque at the midpoint (about 500 ms) and
        // transparent at both ends.
        ObjectAnimator a1 = ObjectAnimator.ofFloat(唱币, "alpha", 0f, 1f, 0f);
        int h = DensityUtil.dip2px(BaseApp.getInstance(), 1);
        // The path is fixed from the translation at call time, from +h to -h, so on a density-3
        // screen (h = 3 px) the view moves 6 px upward.
        ObjectAnimator a2 = ObjectAnimator.ofFloat(唱币, "translationY", 唱币.getTranslationY() + h, 唱币.getTranslationY() - h);
        a1.addListener(new NikoSimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                唱币.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                唱币.setVisibility(View.INVISIBLE);
                // Translation is reset to 0, not to the value the view had before the call.
                唱币.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                唱币.setVisibility(View.INVISIBLE);
                唱币.setTranslationY(0);
            }
        });
        动画集合.playTogether(a1, a2);
        动画集合.start();
    }
}
