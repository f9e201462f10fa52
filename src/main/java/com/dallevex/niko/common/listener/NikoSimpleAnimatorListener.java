/*
 * Implements all four Animator.AnimatorListener callbacks as empty bodies. A subclass overrides
 * only what it needs, and because the class is not abstract, an instance also works as a listener
 * that does nothing.
 */
package com.dallevex.niko.common.listener;

import android.animation.Animator;

/**
 * An Animator listener whose callbacks do nothing, so a user overrides only the ones it needs.
 */
public class NikoSimpleAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
