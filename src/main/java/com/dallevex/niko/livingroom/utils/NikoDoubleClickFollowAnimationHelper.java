/*
 * Runs a two-stage follow animation over the current activity. show adds a 112 by 90 dp image,
 * centered on the window's decor view, and pulses it twice. When that pulse ends, flyListener
 * waits 200 ms, then moves the image onto targetView and scales it to targetView's size. When that
 * set ends, resetListener removes the image, clears running and pulses targetView once. The
 * running flag blocks a new show until then, and playHintAnimation separately fades hintView in
 * and out.
 */
package com.dallevex.niko.livingroom.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.niko.common.listener.NikoSimpleAnimatorListener;
import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.DensityUtil;

public class NikoDoubleClickFollowAnimationHelper {

    /**
     * True from show until the move-and-resize set ends or is cancelled, or the first pulse is
     * cancelled; while it is set, show returns at once.
     */
    private boolean running;

    /**
     * Created by addFollowView and set back to null by removeFollowView, so each completed run
     * builds a fresh image.
     */
    private ImageView followImage;

    /**
     * The decor view the image was added to; the image is detached only while it is still a child
     * of this view.
     */
    private ViewGroup rootView;

    private Activity activity;
    private View hintView;
    private View targetView;

    /**
     * Shared result objects: the evaluators overwrite and return these same instances on every
     * frame, so update listeners must read the fields at once rather than keep the object.
     */
    private ScaleBean scaleBean = new ScaleBean();
    private TranslateBean translateBean = new TranslateBean();


    public NikoDoubleClickFollowAnimationHelper(
            Activity activity, View targetView,
            View hintView) {
        this.activity = activity;
        this.targetView = targetView;
        this.hintView = hintView;
    }

    private class TranslateBean {
        public float x;
        public float y;

        public TranslateBean(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public TranslateBean() {
        }
    }

    private class ScaleBean {
        public float scaleX;
        public float scaleY;

        public ScaleBean(float x, float y) {
            this.scaleX = x;
            this.scaleY = y;
        }

        public ScaleBean() {
        }
    }

    /**
     * Attached to the move-and-resize set. Both end and cancel detach the image and clear running,
     * but only a normal end goes on to pulse targetView.
     */
    private NikoSimpleAnimatorListener resetListener = new NikoSimpleAnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            removeFollowView();
            running = false;
            playPulseAnimation();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            removeFollowView();
            running = false;
        }
    };


    /**
     * Interpolates start + (end - start) * fraction, cut to whole pixels and set to end on the
     * last frame. For example, start x 500 and end x 100 at fraction 0.5 give 300.
     */
    private TypeEvaluator translateEvaluator = new TypeEvaluator() {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            TranslateBean start = (TranslateBean) startValue;
            TranslateBean end = (TranslateBean) endValue;

            translateBean.x = (int) (start.x + (end.x - start.x) * fraction);
            translateBean.y = (int) (start.y + (end.y - start.y) * fraction);


            // The int cast above drops the fraction, so 300.7 becomes 300 and the last frame could
            // fall short; on the final fraction the exact end values are used instead.
            if (fraction >= 1.0f) {
                translateBean.x = end.x;
            }
            if (fraction >= 1.0f) {
                translateBean.y = end.y;
            }
            return translateBean;
        }
    };

    /**
     * Applies the same interpolation to scale. From 1 toward 0.5, fraction 0.5 gives 0.75, and
     * the last frame is set to the end value.
     */
    private TypeEvaluator scaleEvaluator = new TypeEvaluator() {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            ScaleBean start = (ScaleBean) startValue;
            ScaleBean end = (ScaleBean) endValue;

            scaleBean.scaleX = start.scaleX + (end.scaleX - start.scaleX) * fraction;
            scaleBean.scaleY = start.scaleY + (end.scaleY - start.scaleY) * fraction;

            if (fraction >= 1.0f) {
                scaleBean.scaleX = end.scaleX;
            }
            if (fraction >= 1.0f) {
                scaleBean.scaleY = end.scaleY;
            }
            return scaleBean;
        }
    };

    /**
     * Attached to the image's first pulse. The move and resize animators are only built on its
     * end, so they read the image's position and size at that moment, when its scale is back to 1.
     */
    private NikoSimpleAnimatorListener flyListener = new NikoSimpleAnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            AnimatorSet animatorSet = new AnimatorSet();

            animatorSet.addListener(resetListener);
            animatorSet.playTogether(createTranslateAnimator(), createSizeMatchAnimator());
            animatorSet.setStartDelay(200);
            animatorSet.start();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Cancel only clears running; the image stays attached and followImage stays set, so
            // the next show reuses it instead of adding another.
            running = false;
        }
    };

    private void playScaleAnimation() {
        // Posting runs the start as a later message on the UI thread, not inside the show call
        // that has just added the image.
        followImage.post(new Runnable() {
            @Override
            public void run() {
                // Goes 1, 1.2, 1, 1.2, 1 over 500 ms, about 125 ms per step, and ends at 1 so the
                // resize that follows starts from the image's natural size.
                ValueAnimator scaleAnimator = createScaleAnimator(500, followImage, 1f, 1.2f, 1f, 1.2f, 1f);
                scaleAnimator.addListener(flyListener);
                scaleAnimator.start();
            }
        });
    }

    /**
     * Builds but does not start an animator that steps through values and applies each one to both
     * scale axes of target, so the view scales evenly.
     */
    private ValueAnimator createScaleAnimator(int duration, final View target, float... values) {
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(values);
        scaleAnimator.setDuration(duration);
        scaleAnimator.setTarget(target);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                target.setScaleX(value);
                target.setScaleY(value);
            }
        });
        return scaleAnimator;
    }

    private void playPulseAnimation() {
        createScaleAnimator(500, targetView, 1f, 1.5f, 1f).start();
    }

    /**
     * Independent of show and running: each call starts a new one-second set whose duration
     * overrides both children; it returns at once when hintView is null.
     */
    public void playHintAnimation() {
        if (hintView == null) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(hintView, "alpha", 0f, 1f, 0f);
        int move = DensityUtil.dip2px(activity, 1);
        // Drifts up by two dp around the current offset; with move of 3 px and translationY 0 it
        // goes from 3 to -3. The offset is read at call time, so each run starts from where the
        // last one ended.
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(hintView, "translationY", hintView.getTranslationY() + move, hintView.getTranslationY() - move);

        alphaAnimator.addListener(new NikoSimpleAnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                hintView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hintView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                hintView.setVisibility(View.INVISIBLE);
            }
        });

        animatorSet.playTogether(alphaAnimator, translateYAnimator);
        animatorSet.start();
    }

    private void removeFollowView() {
        // When the image is missing or has another parent, nothing is removed and followImage
        // keeps its value.
        if (followImage != null && followImage.getParent() == rootView) {
            rootView.removeView(followImage);
            followImage = null;
        }
    }

    private void addFollowView() {
        rootView = (ViewGroup) activity.getWindow().getDecorView();
        int width = DensityUtil.dip2px(activity, 112);
        int height = DensityUtil.dip2px(activity, 90);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        followImage = new ImageView(activity);
        followImage.setScaleType(ImageView.ScaleType.FIT_XY);
        followImage.setImageResource(R.drawable.niko_follow_animation);
        rootView.addView(followImage, layoutParams);
    }

    /**
     * 图片移动动画
     */
    private ValueAnimator createTranslateAnimator() {

        // Starts at the image's current getX/getY in the decor view and ends at targetView's
        // getX/getY, which are relative to targetView's own parent.
        ValueAnimator translateAnimator = ValueAnimator.ofObject(translateEvaluator, new TranslateBean(followImage.getX(), followImage.getY()), new TranslateBean(targetView.getX(), targetView.getY()));
        translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    TranslateBean value = (TranslateBean) animation.getAnimatedValue();
                    followImage.setX(value.x);
                    followImage.setY(value.y);
                } catch (IllegalArgumentException | IllegalStateException e) {
                    e.printStackTrace();
                }

            }
        });
        return translateAnimator;
    }

    /**
     * 图片大小渐变的动画
     */
    private ValueAnimator createSizeMatchAnimator() {
        // Ratios of target size to image size; a 56 px wide target and a 336 px wide image give
        // about 0.167 for the x scale.
        float targetX = targetView.getWidth() * 1f / followImage.getWidth();
        float targetY = targetView.getHeight() * 1f / followImage.getHeight();
        ValueAnimator sizeMatchAnimator = ValueAnimator.ofObject(scaleEvaluator, new ScaleBean(1f, 1f), new ScaleBean(targetX, targetY));
        sizeMatchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    ScaleBean value = (ScaleBean) animation.getAnimatedValue();
                    followImage.setScaleX(value.scaleX);
                    followImage.setScaleY(value.scaleY);
                } catch (IllegalArgumentException | IllegalStateException e) {
                    e.printStackTrace();
                }

            }
        });
        return sizeMatchAnimator;
    }

    public void show() {
        if (running) {
            return;
        }
        running = true;

        // 添加在 decor view 最上面
        if (followImage == null) {
            addFollowView();
        }
        playScaleAnimation();
    }
}
