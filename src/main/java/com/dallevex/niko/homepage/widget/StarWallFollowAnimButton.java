/*
 * Draws a fixed-size pill with a centered label that, once started, collapses into a circle at its
 * right end, draws a tick inside it, then flips edge-on and returns to the idle pill. startAnim
 * moves from idle to shrinking and runs a ValueAnimator that drives currentOffset from restOffset
 * to 0, which onDraw reads on each frame. When that animator ends the state becomes checked.
 * onDraw then animates the tick itself by growing counters and reposting invalidates, and
 * afterwards posts playFlipAnimation. The flip's end calls resetState and the finish listener, and
 * only resetState lets startAnim run again.
 */
package com.dallevex.niko.homepage.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 状态1 正在缩小， 状态2 checked， 状态0idle
 * <p>
 * 1. set animator state1, update分割点，invalidate
 * 2. cancelanimator, set stateidle
 */
public class StarWallFollowAnimButton extends View {
    /**
     * Fixed once in initPaints. onMeasure reports these values whatever constraints the parent
     * passes.
     */
    private int width;
    private int height;
    private float radius;
    private Paint circlePaint;
    private Paint textPaint;
    private Paint checkPaint;

    /**
     * Horizontal distance from the right circle's center to the left circle's center. restOffset
     * is the full-pill value width - 2*radius, and currentOffset falls to 0 while shrinking, so 0
     * means a lone circle.
     */
    private int currentOffset;
    private int restOffset;

    public static final int STATE_IDLE = 0;
    public static final int STATE_SHRINKING = 1;
    public static final int STATE_CHECKED = 2;
    private int state = STATE_IDLE;

    private String text;

    private List<Animator> animators;

    /**
     * Guards startAnim against re-entry. The shrink update listener also reads it and cancels its
     * own animator once it turns false.
     */
    private boolean animating = false;

    /**
     * Tick progress counters. checkDx/checkDy extend the first stroke down and to the right, and
     * checkEndX/checkEndY carry the end of the second stroke up and to the right. checkStarted
     * marks that the second stroke has been seeded from the end of the first. All of them are
     * cleared only by resetState.
     */
    private int checkDx = 0;
    private int checkDy = 0;
    private int checkEndX = 0;
    private int checkEndY = 0;
    int animStep = 2;//打钩动画每帧的步长
    private int checkStrokeWidth = 4;
    boolean checkStarted = false;

    public StarWallFollowAnimButton(Context context) {
        this(context, null);
    }

    public StarWallFollowAnimButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarWallFollowAnimButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored, so layout params such as match_parent do not change this
        // view's size.
        setMeasuredDimension(width, height);
    }

    private int centerX;
    private int centerY;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (state) {
            case STATE_IDLE:
            case STATE_SHRINKING:
                // The right circle is anchored to the bottom-right corner; because height is
                // 2*radius, this also centers it vertically.
                centerX = (int) (width - radius);
                centerY = (int) (height - radius);

                canvas.drawCircle(centerX, centerY, radius, circlePaint);
                // The rect fills the space between the two circle centers, and the second circle
                // caps its left end; when currentOffset is 0 both circles coincide.
                int rectLeft = centerX - currentOffset;
                canvas.drawRect(rectLeft, centerY - radius,
                        centerX, centerY + radius,
                        circlePaint);

                canvas.drawCircle(rectLeft, centerY,
                        radius, circlePaint);
                if (state == STATE_IDLE) {
                    // The label is drawn at half the paint's size, and the size is restored right
                    // after, because initPaints measured the width at the full size. The baseline
                    // is shifted down by half the text height to center the label vertically.
                    textPaint.setTextSize(textPaint.getTextSize() / 2);
                    canvas.drawText(text, width / 2, height / 2 + getTextHeight(text, textPaint) / 2.0f, textPaint);
                    textPaint.setTextSize(textPaint.getTextSize() * 2);
                }
                break;

            case STATE_CHECKED:
                //画圆
                centerX = (int) (width - radius);
                centerY = (int) (height - radius);
                canvas.drawCircle(centerX, centerY, radius, circlePaint);
                // Each frame extends the first stroke by animStep in x and y until it reaches
                // radius/3. Example with radius 25: checkDx goes 2, 4, 6, 8, 10 and stops at 10,
                // the first value not below 8.33.
                if (checkDx < radius / 3) {
                    checkDx += animStep;
                    checkDy += animStep;
                }

                // The tick begins half a radius to the left of the circle center, on its
                // horizontal midline.
                int offsetX = (int) (centerX - radius / 2);
                int offsetY = centerY;
                canvas.drawLine(offsetX, offsetY, offsetX + checkDx, offsetY + checkDy, checkPaint);

                // Once the first stroke is done, the second stroke is seeded at the first stroke's
                // end, and each frame moves its end up and to the right by animStep. With radius
                // 25 it seeds at 10 and grows to 26, the first value past radius.
                if (checkDx >= radius / 3) {
                    if (!checkStarted) {
                        checkStarted = true;
                        checkEndX = checkDx;
                        checkEndY = checkDy;
                    }
                    checkEndX += animStep;
                    checkEndY -= animStep;

                    // Starting half the stroke width to the left makes the two strokes overlap at
                    // the joint.
                    canvas.drawLine(offsetX + checkDx - checkStrokeWidth / 2, offsetY + checkDy, offsetX + checkEndX, offsetY + checkEndY, checkPaint);
                }

                // The view redraws about every 6 ms until the second stroke passes radius. After
                // that a flip runs 300 ms later. checkDx, checkEndX and checkStarted are reset in
                // resetState, so a later checked state draws the tick again from the start.
                if (checkEndX <= radius) {
                    postInvalidateDelayed(6);
                } else {
                    // The pivot is placed at the circle center, so the flip turns around the
                    // visible circle rather than the middle of the view.
                    setPivotX(centerX);
                    setPivotY(centerY);
                    //翻转回去
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playFlipAnimation();
                        }
                    }, 300);

                }
                break;
        }
    }

    public void startAnim() {
        // Only an idle, non-animating button starts; repeat calls during any phase are ignored
        // until resetState runs.
        if (state == STATE_IDLE && !animating) {
            state = STATE_SHRINKING;
            animating = true;
            startShrinkAnimation();
        }
    }

    public void resetState() {
        state = STATE_IDLE;
        animating = false;
        checkDx = 0;
        checkDy = 0;
        checkEndX = 0;
        checkEndY = 0;
        checkStarted = false;
        // Restores the full pill and clears the 90-degree rotation left by the flip, so the idle
        // label shows again.
        currentOffset = (int) (width - radius * 2);
        restOffset = (int) (width - radius * 2);
        setRotationY(0);
        invalidate();
    }

    private void playFlipAnimation() {
        // At 90 degrees the view is edge-on. resetState then snaps the rotation back to 0, so the
        // idle pill reappears without a visible turn back.
        ObjectAnimator objectAnimatorEnd = ObjectAnimator.ofFloat(this, "rotationY", 0f, 90f);
        Interpolator interpolator = new LinearInterpolator();  //线性均匀旋转
        objectAnimatorEnd.setInterpolator(interpolator);
        objectAnimatorEnd.setDuration(300);
        objectAnimatorEnd.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a natural end notifies the finish listener; a cancel resets the view
                // without notifying it.
                resetState();
                if (finishListener != null) {
                    finishListener.onAnimFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                resetState();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimatorEnd.start();
    }

    private OnAnimFinishListener finishListener;

    public interface OnAnimFinishListener {
        void onAnimFinish();
    }

    public void setOnAnimFinishListener(OnAnimFinishListener listener) {
        finishListener = listener;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the animators and drops the list; getAnimators recreates it lazily if the view
        // animates again.
        releaseAnimators();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any visibility change, including becoming visible, cancels running shrink animators and
        // resets currentOffset to the full-pill value.
        cancelAnimators();
    }

    public void cancelAnimators() {
        if (animators != null) {
            for (Animator animator : animators) {
                animator.cancel();
            }
            animators.clear();
        }
        if (currentOffset != restOffset) {
            currentOffset = restOffset;
        }
    }

    private void initPaints() {
        text = "+ " + ResourceUtils.getString(R.string.follow);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(false);
        circlePaint.setColor(ResourcesCompat.getColor(getResources(), R.color.common_font_yellow, getContext().getTheme()));

        checkPaint = new Paint();
        checkPaint.setAntiAlias(true);
        checkPaint.setStrokeWidth(checkStrokeWidth);
        checkPaint.setStyle(Paint.Style.FILL);
        checkPaint.setColor(ResourcesCompat.getColor(getResources(), android.R.color.white, getContext().getTheme()));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(sp2px(28));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ResourcesCompat.getColor(getResources(), android.R.color.white, getContext().getTheme()));


        // Width is the full-size label width scaled by 6/5 with the integer division done first,
        // capped at three times the height. Example: a 150px label and a 50px height give 150/5*6
        // = 180, which is capped to 150; radius is then 25 and restOffset 100.
        width = getTextWidth(textPaint, text) / 5 * 6;
        height = DensityUtil.dip2px(BaseApp.getInstance(), 25);
        if (width / (float) height > 3) {
            width = height * 3;
        }
        // height / 2 is integer division, so an odd height loses half a pixel of radius.
        radius = height / 2;
        currentOffset = (int) (width - radius * 2);
        restOffset = (int) (width - radius * 2);
    }

    private void releaseAnimators() {
        if (animators != null) {
            for (Animator animator : animators) {
                animator.cancel();
            }
            animators.clear();
            animators = null;
        }
    }


    private void startShrinkAnimation() {
        if (state != STATE_SHRINKING) {
            return;
        }
        // Runs from the full offset to 0 over 500 ms. The listener only writes currentOffset and
        // redraws, and onDraw does all the geometry.
        ValueAnimator anim = ValueAnimator.ofInt(restOffset, 0);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // If animating was cleared elsewhere, the animator cancels itself on its next
                // frame.
                if (animating) {
                    currentOffset = (int) valueAnimator.getAnimatedValue();
                    invalidate();
                } else {
                    valueAnimator.cancel();
                }
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                animating = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Switching to checked hands control to onDraw, which runs the tick and the flip
                // without further animators in the list.
                state = STATE_CHECKED;
                invalidate();
            }
        });
        anim.setDuration(500);
        anim.start();

        // Tracked so that cancelAnimators and releaseAnimators can stop it.
        getAnimators().add(anim);
    }

    private List<Animator> getAnimators() {
        if (animators == null) {
            animators = new ArrayList<>();
        }
        return animators;
    }

    private int sp2px(float value) {
        float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Rounds to the nearest pixel; for example, 28sp at a scaledDensity of 3.0 gives 84.5,
        // which truncates to 84.
        return (int) (value * fontScale + 0.5f);
    }

    private int getTextHeight(String text, Paint textPaint) {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        int offset = rect.height();
        // Scales the measured bounds height by 29/33 before truncating; for example, bounds of
        // 33px give 29.
        return (int) (offset / 33.0f * 29);
    }

    private int getTextWidth(Paint paint, String text) {
        int iRet = 0;
        // Sums the ceiling of each character's advance, so the result can exceed the paint's own
        // measured width by up to one pixel per character. Null or empty text gives 0.
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }
}
