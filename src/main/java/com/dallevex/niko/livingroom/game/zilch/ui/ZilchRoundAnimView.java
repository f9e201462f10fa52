/*
 * Plays a one-second round banner. showRound sets the image for rounds 1 to 5 and fades the whole
 * view in over 400 ms. The image then scales up to 1.5x, back to 1x, and slides up, 200 ms each,
 * after which the view hides itself. Each step starts from the end callback of the step before, so
 * all four Animation objects are built once in initAnimations and reused. showRound sets the
 * animating flag and only the last callback clears it, so calls made while a banner plays are
 * ignored.
 */
package com.dallevex.niko.livingroom.game.zilch.ui;

import android.content.Context;
import android.support.annotation.IntRange;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.omhcg.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class ZilchRoundAnimView extends FrameLayout {

    ImageView roundImage;


    final static int ALPHA_DURATION = 400;
    final static int SCALE_UP_DURATION = 200;
    final static int SCALE_DOWN_DURATION = 200;
    final static int TRANSLATE_DURATION = 200;


    /**
     * Indexed by round - 1, so round 1 uses index 0 and round 5 uses index 4; a round outside 1 to
     * 5 throws ArrayIndexOutOfBoundsException.
     */
    final static int[] ROUND_DRAWABLES = new int[]{
            R.drawable.zilch_round1,
            R.drawable.zilch_round2,
            R.drawable.zilch_round3,
            R.drawable.zilch_round4,
            R.drawable.zilch_round5,
    };

    LinearInterpolator interpolator;
    AlphaAnimation fadeIn;
    ScaleAnimation scaleUp;
    ScaleAnimation scaleDown;
    TranslateAnimation translateDown;
    boolean animating = false;

    public ZilchRoundAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both shorter constructors chain into this one, so the layout is inflated and the
        // animations built exactly once per instance.
        View view = inflater.inflate(R.layout.zilch_layout_round_animview, this, true);
        roundImage = view.findViewById(R.id.iv_round);
        initAnimations();

    }

    public ZilchRoundAnimView(@NonNull Context context) {
        this(context, null);
    }

    public ZilchRoundAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void initAnimations() {
        interpolator = new LinearInterpolator();

        fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(ALPHA_DURATION);
        fadeIn.setInterpolator(interpolator);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The image stays GONE during the fade, so only the container fades; it appears
                // just before the scale-up.
                roundImage.setVisibility(VISIBLE);
                roundImage.startAnimation(scaleUp);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // Pivot 0.5 relative to self scales the image around its centre.
        scaleUp = new ScaleAnimation(1f, 1.5f, 1f, 1.5f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleUp.setDuration(SCALE_UP_DURATION);
        scaleUp.setInterpolator(interpolator);
        scaleUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                roundImage.startAnimation(scaleDown);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        scaleDown = new ScaleAnimation(1.5f, 1f, 1.5f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleDown.setDuration(SCALE_DOWN_DURATION);
        scaleDown.setInterpolator(interpolator);
        scaleDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                roundImage.startAnimation(translateDown);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        int translateHeight = this.getResources().getDimensionPixelOffset(R.dimen.zilch_layout_height);


        // Moves up by half the layout height, with integer division first: a height of 301 px
        // gives -150.
        translateDown = new TranslateAnimation(0, 0, 0, -translateHeight / 2);
        translateDown.setDuration(TRANSLATE_DURATION);
        translateDown.setInterpolator(interpolator);
        translateDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the whole view ends the sequence, and clearing the flag lets the next
                // showRound run.
                setVisibility(GONE);
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    public void showRound(@IntRange(from = 1, to = 5) int round) {

        if (animating) {
            return;
        }
        animating = true;
        setVisibility(VISIBLE);
        // The image is hidden until the fade ends, and its drawable is swapped before any
        // animation starts.
        roundImage.setVisibility(GONE);
        roundImage.setImageResource(ROUND_DRAWABLES[round - 1]);
        // fadeIn runs on this container, while the three later steps run on roundImage.
        this.startAnimation(fadeIn);
    }

}
