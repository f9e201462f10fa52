/*
 * Two stage callbacks forward to the whole-run callbacks: onEnterStart to onGiftAnimationStart,
 * and onExitEnd to onGiftAnimationEnd. A subclass that overrides either stage callback must call
 * super, or the matching whole-run callback no longer fires. notifyAnimationEnd forwards to
 * onAnimationFinished in the same way.
 */
package com.dallevex.niko.livingroom.widget.normal_gift;

import android.animation.Animator;

/**
 * Listener of a gift banner's stages: enter, bounce, combo and exit. Every callback does nothing
 * by default. A banner's whole run goes from the start of its enter to the end of its exit, which
 * onGiftAnimationStart and onGiftAnimationEnd report; a view with a single animation reports its
 * end through notifyAnimationEnd, which reaches onAnimationFinished.
 */
public abstract class NikoNormalAnimatorListenerAdapter {

    public void onEnterStart(Animator animation) {
        onGiftAnimationStart(animation);
    }

    public void onEnterEnd(Animator animation) {
    }

    public void onBounceStart(Animator animation) {
    }

    public void onBounceEnd(Animator animation) {
    }

    public void onComboStart(Animator animation) {
    }

    public void onComboEnd(Animator animation) {
    }

    public void onExitStart(Animator animation) {
    }

    public void onExitEnd(Animator animation) {
        onGiftAnimationEnd(animation);
    }

    public void onGiftAnimationStart(Animator animation) {
    }

    public void onGiftAnimationEnd(Animator animation) {
    }

    /**
     * This is the method to call; onAnimationFinished is the one to override.
     */
    public void notifyAnimationEnd(Animator animation) {
        onAnimationFinished(animation);
    }

    public void onAnimationFinished(Animator animation) {
    }
}
