/*
 * Lets a caller pass an AnimatorListener while overriding only the callbacks it needs, such as
 * onAnimationEnd; the rest stay empty.
 */
package com.dallevex.niko.livingroom.utils.note;

import android.animation.Animator;

/**
 * An animator listener whose callbacks do nothing; subclasses override the ones they need.
 */
public abstract class SimpleAnimationListener implements Animator.AnimatorListener {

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
