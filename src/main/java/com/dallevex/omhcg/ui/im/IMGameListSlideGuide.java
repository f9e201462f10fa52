/*
 * One-time guide that hints the user can slide open the game list in the IM session screen. show()
 * borrows views from IMSessionActivity. It returns false if the pref flag says the guide was shown
 * or the expand button is not visible. Otherwise it waits for the next global layout to inflate
 * the stub, set the flag, place the arrow and the animation, and start sliding. startAnimation
 * slides the arrow, panel and button together twice, then startLoopAnimation repeats the arrow
 * alone. This goes on until stopGuide runs, from a tap on the guide or from the expand button
 * being hidden. isCancelled is the flag all animation listeners check.
 */
package com.dallevex.omhcg.ui.im;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.opensource.svgaplayer.SVGAImageView;

public class IMGameListSlideGuide {
    private IMSessionActivity activity;
    private ViewStub guideStub;
    private View guideView;
    private ImageView arrowImage;
    private TextView hintText;
    private SVGAImageView guideAnim;
    /**
     * Flips the sign of every horizontal offset, so in right-to-left layouts the arrow moves
     * toward the other edge.
     */
    private boolean isRtl;
    /**
     * Set by stopGuide; it makes later stopGuide calls do nothing and stops the end listeners from
     * restarting the animation.
     */
    private boolean isCancelled;
    private View rightPanel;
    private View expandButton;
    private View arrowView;
    private AnimatorSet animatorSet;
    /**
     * Panel translation read before sliding, so the panel can be put back when a slide ends or the
     * guide stops.
     */
    private float originalPanelX;
    private float arrowOffset;
    /**
     * Number of finished runs of the first animation set; it decides when to switch to the
     * arrow-only loop.
     */
    private int playCount;

    public boolean show(IMSessionActivity activity) {
        this.activity = activity;
        expandButton = this.activity.btnExpandGameList;
        rightPanel = this.activity.rightPanel;
        arrowView = this.activity.imgArrow;
        isRtl = ScreenUtil.isRtl(this.activity);

        if(PrefUtil.getInstance().getBooleanWithDefault("didShowIMMoreGamesGuide", false)) {
            return false;
        }

        if (expandButton.getVisibility() != View.VISIBLE) return false;

        // Checked before every frame; stops the guide as soon as the expand button stops being
        // visible.
        expandButton.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        guideStub = this.activity.findViewById(R.id.im_game_list_slide_guide_stub);
        // Placement uses expandButton.getTop(), which is valid only after layout, so inflation
        // waits for a layout pass. The listener removes itself so this runs once.
        this.activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                IMGameListSlideGuide.this.activity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The flag is written when the guide is actually inflated, not when show() returns
                // true.
                PrefUtil.getInstance().putBoolean("didShowIMMoreGamesGuide", true);
                guideView = guideStub.inflate();
                arrowOffset = ScreenUtil.dp2px(8.0F);
                guideView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        guideStub.setVisibility(View.GONE);
                        stopGuide();
                    }
                });
                arrowImage = guideView.findViewById(R.id.img_arrow);
                hintText = guideView.findViewById(R.id.txt_hint);
                guideAnim = guideView.findViewById(R.id.anim_guide);

                // Example: top 400 px and height 60 px give a center of 430. If dp2px(13) is 39
                // the arrow sits at 391, and with dp2px(30) as 90 the animation's top margin is
                // 301.
                int expandButtonCenterY = expandButton.getTop() + expandButton.getHeight() / 2;
                int arrowTranslationY = expandButtonCenterY - ScreenUtil.dp2px(13.0F);
                arrowImage.setTranslationY(arrowTranslationY);
                ViewGroup.MarginLayoutParams lp1 = (ViewGroup.MarginLayoutParams) guideAnim.getLayoutParams();
                lp1.topMargin = arrowTranslationY - ScreenUtil.dp2px(30.0F);
                guideAnim.setLayoutParams(lp1);

                startAnimation();
            }
        });
        return true;
    }

    private void stopGuide() {
        // Both the tap and the pre-draw check can call this; only the first call acts.
        if(!isCancelled) {
            isCancelled = true;
            if (animatorSet != null) {
                animatorSet.cancel();
            }

            // View resets are skipped when the activity is finishing.
            if (!activity.isFinishing()) {
                rightPanel.setTranslationX(originalPanelX);
                expandButton.setTranslationX(0);
                expandButton.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            }
        }
    }

    private void startAnimation() {
        if(activity.isFinishing()) return;

        isCancelled = false;
        animatorSet = new AnimatorSet();

        // Keyframes 0, -offset/2, -offset, -offset over 900 ms. With offset 24 px that is 0, -12,
        // -24, -24 in left-to-right and the same values positive in right-to-left. The repeated
        // last value holds the arrow at its end point.
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(arrowImage, "translationX", new float[]{0, -arrowOffset * (isRtl ? -1 : 1) * 0.5f, -arrowOffset * (isRtl ? -1 : 1), -arrowOffset * (isRtl ? -1 : 1)}).setDuration(900);
        // After the slide comes a 20 ms fade-out, a 20 ms jump back to 0 and a 20 ms fade-in, so
        // the arrow returns to its start unseen.
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(arrowImage, "alpha", new float[]{1f, 0}).setDuration(20);
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(arrowImage, "translationX", new float[]{-arrowOffset * (isRtl ? -1 : 1), 0}).setDuration(20);
        ObjectAnimator showAnimator2 = ObjectAnimator.ofFloat(arrowImage, "alpha", new float[]{0, 1f}).setDuration(20);
        animatorSet.playSequentially(slideAnimator, hideAnimator, showAnimator, showAnimator2);

        originalPanelX = rightPanel.getTranslationX();
        // On every frame the panel and the expand button follow the arrow's X. The panel is made
        // visible so it peeks in as it moves.
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(activity.isFinishing()) return;

                float animX = (float) animation.getAnimatedValue();
                rightPanel.setVisibility(View.VISIBLE);
                rightPanel.setTranslationX(originalPanelX + animX);
                expandButton.setTranslationX(animX);
            }
        });
        // Puts the panel and button back as soon as the slide part ends, before the fade steps
        // run.
        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if(activity.isFinishing()) return;

                rightPanel.setTranslationX(originalPanelX);
                expandButton.setTranslationX(0);
            }
        });
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (activity.isFinishing()) return;
                if(isCancelled) return;
                // replay once with the panel, then loop only the arrow
                if (playCount < 1) {
                    animatorSet.start();
                } else {
                    startLoopAnimation();
                }
                playCount++;
            }
        });

        animatorSet.start();
    }

    /**
     * Arrow-only loop with no panel movement. The offset is cut to an int, and -offset/2 uses
     * integer division: 24 gives -12, and 25 also gives -12.
     */
    private void startLoopAnimation() {
        animatorSet = new AnimatorSet();
        int offset = (int) arrowOffset;

        animatorSet.playSequentially(
                ObjectAnimator.ofFloat(arrowImage, "translationX", new float[]{0, -offset * (isRtl ? -1 : 1) / 2, -offset * (isRtl ? -1 : 1), -offset * (!isRtl ? 1 : -1)}).setDuration(900),
                ObjectAnimator.ofFloat(arrowImage, "alpha", new float[]{1f, 0}).setDuration(20),
                ObjectAnimator.ofFloat(arrowImage, "translationX", new float[]{-offset, 0f}).setDuration(20),
                ObjectAnimator.ofFloat(arrowImage, "alpha", new float[]{0, 1f}).setDuration(20));
        animatorSet.start();
        // Restarts the set every time it ends, until the guide is cancelled or the activity
        // finishes.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if(isCancelled) return;
                if(activity.isFinishing()) return;
                animatorSet.start();
            }
        });
    }

    /**
     * Field listener so stopGuide can remove the same instance that show() added.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (expandButton.getVisibility() != View.VISIBLE) {
                stopGuide();
            }
            return true;
        }
    };
}
