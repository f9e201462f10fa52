/*
 * Gives the animators for one item view; the caller plays them.
 */
package com.dallevex.omhcg.view.animator;

import android.animation.Animator;
import android.view.View;

/**
 * The animators that bring a list item in.
 */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
