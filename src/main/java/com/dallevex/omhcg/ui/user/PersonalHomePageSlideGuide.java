/*
 * Shows a one-time swipe hint over a ViewPager that has at least two pages. After the next global
 * layout it inflates a ViewStub, sizes the hint to the head view and starts a looping animation.
 * startSlideAnimation moves an image left and back while fake-dragging the pager by three quarters
 * of each step, so the pager visibly shifts and returns. A tap hides the hint, cancels the loop
 * and ends any fake drag; detaching the image also cancels the loop. init must run before
 * showGuide.
 */
package com.dallevex.omhcg.ui.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.opensource.svgaplayer.SVGAImageView;

public class PersonalHomePageSlideGuide {

    private PersonalHomeActivity activity;
    private ViewStub guideStub;
    private View guideView;
    private View guideContainer;
    private ImageView slideAnimView;
    private SVGAImageView guideAnimView;
    private ViewPager viewPager;
    private View headView;
    /**
     * Holds the animated value from the previous frame; fakeDragBy takes the change since then,
     * not the absolute value.
     */
    private float lastDragValue;
    private ObjectAnimator slideAnimator;

    public void init(PersonalHomeActivity activity, ViewPager viewPager, View headView) {
        this.activity = activity;
        guideStub = this.activity.findViewById(R.id.swipe_guide_stub);
        this.viewPager = viewPager;
        this.headView = headView;
    }

    public boolean isGuideVisible() {
        return guideView != null && guideView.getVisibility() == View.VISIBLE;
    }

    public void showGuide() {
        if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() < 2) {
            return;
        }
        if (PrefUtil.getInstance().getBooleanWithDefault("isHasShowPersonalSwipeGuide", false)) {
            return;
        }
        // The flag is saved before the layout callback runs, so later calls return early even if
        // the guide was never inflated.
        PrefUtil.getInstance().putBoolean("isHasShowPersonalSwipeGuide", true);
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                activity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                guideView = guideStub.inflate();
                guideContainer = guideView.findViewById(R.id.guide_container);
                slideAnimView = guideView.findViewById(R.id.anim_slide);
                guideAnimView = guideView.findViewById(R.id.anim_guide);
                startSlideAnimation();

                // The height follows the measured head view minus 15dp; at density 2, a 300px head
                // gives 300 - 30 = 270px. It is read inside the layout callback because the head
                // has no height before layout.
                int guideHeight = headView.getHeight() - ScreenUtil.dp2px(15);
                ViewGroup.LayoutParams lp = guideContainer.getLayoutParams();
                lp.height = guideHeight;
                guideContainer.setLayoutParams(lp);

                guideView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        guideStub.setVisibility(View.GONE);
                        // cancel() also triggers onAnimationEnd, which ends the fake drag, so the
                        // check below usually finds no drag left.
                        slideAnimator.cancel();
                        guideAnimView.stopAnimation();
                        if (viewPager.isFakeDragging()) {
                            try {
                                viewPager.endFakeDrag();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    // Moves the hint image back and forth while fake-dragging the pager along with it
    private void startSlideAnimation() {
        int ysv = ScreenUtil.dp2px(40);
        lastDragValue = 0f;
        slideAnimView.setTranslationX(0f);
        // The fake drag begins before the animator starts, so the first update already finds
        // isFakeDragging true.
        viewPager.beginFakeDrag();
        // Keyframes run 0, -ysv/2, -ysv, 0. At density 2, ysv is 80px, so the image moves 0, -40,
        // -80, 0, and the pager is dragged by -30, -30, then +60, netting zero each cycle.
        ObjectAnimator obj = ObjectAnimator.ofFloat(slideAnimView, "translationX", 0f, -1f * ysv * 0.5f, -1f * ysv, 0f);
        obj.setInterpolator(new DecelerateInterpolator());
        obj.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (viewPager != null && viewPager.isFakeDragging()) {
                    float value = (float) valueAnimator.getAnimatedValue();
                    try {
                        viewPager.fakeDragBy((value - lastDragValue) * 0.75f);
                        lastDragValue = value;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        obj.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewPager != null && viewPager.isFakeDragging()) {
                    try {
                        viewPager.endFakeDrag();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        obj.setDuration(1200);
        // With RESTART, each repeat jumps back to the first keyframe, 0, which equals the last, so
        // the drag has no jump between cycles; onAnimationEnd fires only once the loop is
        // cancelled.
        obj.setRepeatCount(ValueAnimator.INFINITE);
        obj.setRepeatMode(ValueAnimator.RESTART);
        obj.start();
        slideAnimator = obj;
        slideAnimView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Cancelling on detach stops the infinite loop once the image leaves the window.
                v.removeOnAttachStateChangeListener(this);
                slideAnimator.cancel();
            }
        });
    }
}
