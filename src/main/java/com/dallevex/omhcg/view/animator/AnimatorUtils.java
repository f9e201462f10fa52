/*
 * Static helpers that each start one animation on a view they are given and return at once; a null
 * view makes each of them do nothing. The scale, rotation and translation pulses use
 * ObjectAnimator keyframes that end at the starting value. The fades use the view's own animate()
 * and reset visibility and alpha in end actions, so the view is left ready for the next call.
 */
package com.dallevex.omhcg.view.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * The small view animations of the hall, the profile and the dialogs.
 */
public class AnimatorUtils {

    /**
     * Cross-fades from the visible view to the other one, swapping which is shown.
     */
    public static <T extends View> T switchViews(final T first, final T second) {
        // With one view missing the other is returned, or null when both are missing, and nothing
        // animates.
        if (first == null || second == null) {
            return second != null ? second : first;
        }
        // Whichever of the pair is showing fades out and the other fades in; the one coming in
        // is returned so the caller can load the new content into it.
        final View from = first.getVisibility() == View.VISIBLE ? first : second;
        // If neither view is visible, second counts as the one going out and first fades in; if
        // both are visible, first goes out.
        final T to = from == first ? second : first;
        // It is made transparent before it is made visible, so it does not flash at full opacity
        // for a frame.
        to.setAlpha(0f);
        to.setVisibility(View.VISIBLE);
        to.animate().alpha(1f).setDuration(300).start();
        from.animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Alpha goes back to 1 after hiding, so code that later shows this view directly
                // sees it opaque.
                from.setVisibility(View.GONE);
                from.setAlpha(1f);
            }
        }).start();
        return to;
    }

    /**
     * A single pulse: the view grows a little and back.
     */
    public static void animateView(View view, long duration) {
        if (view == null) {
            return;
        }
        // Keyframes 1, 1.1, 1 are spread over the duration: with 400 the view is 10% larger at 200
        // ms and back to normal at 400 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(duration);
        set.start();
    }

    /**
     * Makes the view visible, sliding down into place and fading in.
     */
    public static void showWithAnimation(View view, long duration) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        // It starts one full height above its place; before layout getHeight is 0, so the view
        // only fades in.
        view.setTranslationY(-view.getHeight());
        view.animate().alpha(1f).translationY(0f).setDuration(duration).start();
    }

    /**
     * The view hops up by the distance and comes back down.
     */
    public static void playTranslateAnimation(View view, int distance) {
        if (view == null) {
            return;
        }
        // Negative translationY is up: distance 20 lifts the view 20 px and brings it back within
        // 600 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -distance, 0f);
        animator.setDuration(600);
        animator.start();
    }

    /**
     * The view wiggles (rotates left and right) the given number of times.
     */
    public static void playAnimation(View view, int times) {
        if (view == null || times <= 0) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, -12f, 12f, 0f);
        animator.setDuration(400);
        // The repeat count counts extra runs, so times 3 gives three wiggles of 0, -12, 12, 0
        // degrees, 1200 ms in all.
        animator.setRepeatCount(times - 1);
        animator.start();
    }

    /**
     * The loading view is replaced by the done icon, which pops in and then fades away.
     */
    public static void playCompleteAnimation(final View completeIcon, View loadingView) {
        // The loading view is hidden even when there is no icon to show.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (completeIcon == null) {
            return;
        }
        completeIcon.setVisibility(View.VISIBLE);
        completeIcon.setAlpha(1f);
        // It pops from scale 0 to full in 250 ms, stays 500 ms, fades over 250 ms, then is hidden
        // with alpha back at 1: about one second in all.
        completeIcon.setScaleX(0f);
        completeIcon.setScaleY(0f);
        completeIcon.animate().scaleX(1f).scaleY(1f).setDuration(250).withEndAction(new Runnable() {
            @Override
            public void run() {
                completeIcon.animate().alpha(0f).setStartDelay(500).setDuration(250).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        completeIcon.setVisibility(View.GONE);
                        completeIcon.setAlpha(1f);
                    }
                }).start();
            }
        }).start();
    }

    /**
     * The view shrinks to the scale and grows back (a press-me hint).
     */
    public static void startScaleAnimation(View view, float scale) {
        if (view == null) {
            return;
        }
        // A scale below 1 dips, so 0.9 shrinks the view to 90% and back in 500 ms; a scale above 1
        // grows it instead.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, scale, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, scale, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(500);
        set.start();
    }

    /**
     * The view bobs up and down by the distance until it is detached.
     */
    public static void startTranslateAnimation(final View view, int distance) {
        if (view == null) {
            return;
        }
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -distance, 0f);
        animator.setDuration(1200);
        // An INFINITE animator never ends by itself; detaching the view is what stops it below,
        // and the listener then removes itself.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
                v.removeOnAttachStateChangeListener(this);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancelling leaves the view wherever the bob had reached, so it is put back at
                // rest.
                view.setTranslationY(0f);
            }
        });
        animator.start();
    }
}
