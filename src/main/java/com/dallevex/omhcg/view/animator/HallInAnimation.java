/*
 * Builds two animators for a view: a slide up into place and a fade in.
 */
package com.dallevex.omhcg.view.animator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * A hall item comes in by rising from below while fading in.
 */
public class HallInAnimation implements BaseAnimation {

    @Override
    public Animator[] getAnimators(View view) {
        // The item rises half its measured height, so a 200 px item starts 100 px low; an
        // unmeasured view rises 60 px.
        float distance = view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() / 2f : 60f;
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "translationY", distance, 0f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        };
    }
}
