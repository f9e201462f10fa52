/*
 * setData must run before playAnimation. It fills the reward row, keeping it invisible, and picks
 * the box view by making either the Lottie view or the icon view visible and the other gone.
 * playAnimation then reads that visibility to choose which view to scale and fade in. Both box
 * views are stacked top-centre, with the reward row below them. The row is shown only when the
 * animation ends, and a detach cancels any run still going.
 */
package com.dallevex.niko.livingroom.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.niko.common.widget.PathLottieView;
import com.dallevex.niko.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.niko.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.BlindBoxReward;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The blind box ("socks") of a gift: the box pops up, then the icons of the rewards it held show
 * under it. The box is a Lottie effect when its resource is a downloaded zip, else its icon.
 */
public class ChristmasSocksView extends FrameLayout {

    /**
     * Milliseconds for the pop-up; it stays 500 unless setAnimDuration changes it before
     * playAnimation.
     */
    private long animDuration = 500;
    private Animator.AnimatorListener animListener;
    private String boxResource;
    /**
     * A private copy, so later changes to the caller's list do not reach the view; setData clears
     * it and refills it.
     */
    private final List<BlindBoxReward> rewards = new ArrayList<>();

    private final ImageView boxView;
    private final PathLottieView lottieView;
    private final LinearLayout rewardsLayout;
    private AnimatorSet animator;

    public ChristmasSocksView(Context context) {
        this(context, null);
    }

    public ChristmasSocksView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChristmasSocksView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int boxSize = getResources().getDimensionPixelSize(R.dimen.livingroom_socks_box_size);
        boxView = new ImageView(context);
        // Both box views share size and gravity, so whichever one is visible takes the same spot.
        addView(boxView, new LayoutParams(boxSize, boxSize, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        lottieView = new PathLottieView(context);
        addView(lottieView, new LayoutParams(boxSize, boxSize, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        rewardsLayout = new LinearLayout(context);
        rewardsLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams rewardParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // A top margin of one box size puts the rewards just below the box; without it, the
        // FrameLayout would draw them over the box.
        rewardParams.topMargin = boxSize;
        addView(rewardsLayout, rewardParams);
    }

    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
    }

    public void setAnimListener(Animator.AnimatorListener animListener) {
        this.animListener = animListener;
    }

    /**
     * @param boxResource the box: a zip resource name of a Lottie effect, or an icon url
     * @param rewards     what the box held; their icons show once the box has opened
     */
    public void setData(String boxResource, List<BlindBoxReward> rewards) {
        this.boxResource = boxResource;
        this.rewards.clear();
        if (rewards != null) {
            this.rewards.addAll(rewards);
        }
        // Old icons are dropped so a second call does not add to the first set; the row stays
        // hidden until the next animation ends.
        rewardsLayout.removeAllViews();
        rewardsLayout.setVisibility(View.INVISIBLE);
        int iconSize = getResources().getDimensionPixelSize(R.dimen.livingroom_socks_reward_size);
        for (BlindBoxReward reward : this.rewards) {
            ImageView icon = new ImageView(getContext());
            rewardsLayout.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            GlideImageLoader.loadUrl(icon, reward.rewardIcon);
        }
        // The Lottie view is used only when all three hold: the name is non-empty, it is a zip
        // resource, and its files are on disk. Anything else shows boxView.
        boolean lottie = !TextUtils.isEmpty(boxResource) && GiftResourceUtil.isZipResource(boxResource)
                && GiftResourceUtil.isResourceExists(boxResource);
        lottieView.setVisibility(lottie ? View.VISIBLE : View.GONE);
        boxView.setVisibility(lottie ? View.GONE : View.VISIBLE);
        // With an empty resource nothing is loaded, so boxView keeps whatever image it last had.
        if (!lottie && !TextUtils.isEmpty(boxResource)) {
            GlideImageLoader.loadUrl(boxView, boxResource);
        }
    }

    /**
     * Pops the box up over animDuration, then shows the rewards; the listener hears the end.
     */
    public void playAnimation() {
        // A run still going is cancelled first; Animator.cancel also delivers end callbacks, so
        // its reward reveal and listener fire before the new set starts.
        if (animator != null) {
            animator.cancel();
        }
        View box = boxView;
        // The Lottie files are loaded here rather than in setData, from the path built for
        // boxResource.
        if (lottieView.getVisibility() == View.VISIBLE) {
            GiftAnimationEffectPath path = GiftResourceUtil.buildEffectPath(boxResource);
            lottieView.loadAnimation(path.json, path.imagesFolder);
            box = lottieView;
        }
        // Hidden again in case an earlier run had shown the row.
        rewardsLayout.setVisibility(View.INVISIBLE);
        animator = new AnimatorSet();
        // All three run together: from 30% size and fully transparent to full size and opaque.
        animator.playTogether(ObjectAnimator.ofFloat(box, View.SCALE_X, 0.3f, 1f),
                ObjectAnimator.ofFloat(box, View.SCALE_Y, 0.3f, 1f),
                ObjectAnimator.ofFloat(box, View.ALPHA, 0f, 1f));
        animator.setDuration(animDuration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // With no rewards the row stays invisible but still holds its space.
                rewardsLayout.setVisibility(rewards.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            }
        });
        if (animListener != null) {
            // Added after the internal listener, so the caller's onAnimationEnd runs after the
            // rewards are shown.
            animator.addListener(animListener);
        }
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the run once the view has left the window; the end callbacks still fire on cancel.
        if (animator != null) {
            animator.cancel();
        }
    }
}
