/*
 * Draws an animated speaking indicator in three phases. First a stroked circle fades in around the
 * view's center. Then rings grow outward from it, fading as they widen. On fade-out the rings
 * drain away and the circle fades out. mode records whether the caller last asked to start or
 * stop, and stage records how far the animation has got. All timing comes from wall-clock time
 * read during drawing, and onDraw reposts an invalidate every DEFAULT_FRAME_DELAY milliseconds
 * until both fields are idle. Every stage change after start happens inside drawing, when a border
 * fade finishes or the rings have drained.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.omhcg.R;

import io.reactivex.annotations.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RippleView extends View {


    /*

        属性:
        strokewidth
        duration
        innerradius 最忧同心圆的半径 可以控制 startRadius 不指定，则自动为0
        color
        inner  innerstrokewidth rippleSpacing(波纹间隔)

        rippleduration(波纹扩点一个的时间)
        delay
     */

    /* package */
    @IntDef({STAGE_NONE, STAGE_START, STAGE_RUNNING, STAGE_STOPPING, STAGE_END})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnimStage {
    }

    /* package */
    @IntDef({ACTION_START, ACTION_STOP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewAction {
    }

    /* package */ static int MAX_ALPHA = 0xff;
    /* package */ static int MIN_ALPHA = 0x0;

    /* package */
    static final int STAGE_NONE = 0;
    /* package */
    static final int STAGE_START = 1;
    /* package */
    static final int STAGE_RUNNING = 2;
    /* package */
    static final int STAGE_STOPPING = 3;
    /* package */
    static final int STAGE_END = 4;

    /* package */
    static final int ACTION_START = 0;
    /* package */
    static final int ACTION_STOP = 1;

    /**
     * Moves through START, RUNNING, STOPPING, END and then NONE. A fadeOut during START skips
     * straight to END once the fade-in completes.
     */
    @AnimStage
    int stage = STAGE_NONE;

    /**
     * Is ACTION_START from start() until fadeOut() or stop(). start() only restarts the animation
     * from scratch when this is ACTION_STOP.
     */
    @ViewAction
    int mode = ACTION_STOP;

    /**
     * Created on the constructing thread, so the frame and auto-fade callbacks run on that
     * thread's looper, normally the main thread.
     */
    Handler handler = new Handler();

    InnerBorder innerBorder; //圆圈
    Ripple ripple; //水波纹

    Paint borderPaint;
    Paint ripplePaint;

    /**
     * Non-null only while the border is fading in or out; InnerBorder nulls it when the fade ends.
     */
    ValueEvaluator borderEvaluator; // 渐突的动画时间评估器

    int strokeWidth; // 外圈的宽度
    int borderDuration;         // 外圈渐塑时间
    int innerRadius;        // 同心圆的半径
    int rippleColor;            // 默认的 颜色
    int innerStrokeWidth; //波纹圈的宽度
    int rippleSpacing;    // 波纹的间隔
    int rippleDuration; //波纹显示的时间
    int rippleDelay; //到开始消失的时间

    int centerX; // 中心点
    int centerY;

    /**
     * Half of the larger side. The rings grow from their start radius until they reach this value.
     */
    int maxRadius; // 动画结束的半径


    /* package */ static int DEFAULT_STROKE_WIDTH = 2; // 线的宽度
    /* package */ static int DEFAULT_DURATION = 100; // 渐显的时间
    /* package */ static int DEFAULT_COLOR = Color.BLUE; // 默认的颜色
    /* package */ static int DEFAULT_INNER_STROKE_WIDTH = 2; // 默认的线的宽度
    /* package */ static int DEFAULT_RIPPLE_SPACING = 10; // 两条直接的渐变距离
    /* package */ static int DEFAULT_RIPPLE_DURATION = 300; //扩张一个等级的时间
    /* package */ static int DEFAULT_DELAY = 1800; //默认空闲时间
    /* package */ static int DEFAULT_FRAME_DELAY = 32; // 刷新间隔（毫秒）


    Runnable invalidateRunnable;
    Runnable fadeRunnable;

    {
        // The Runnables are created once, so removeCallbacks can match the same instances that
        // were posted.
        invalidateRunnable = this::onInvalidateTick;
        fadeRunnable = this::onFadeTimeout;
    }

    private void onInvalidateTick() {
        invalidate();
    }

    private void onFadeTimeout() {
        fadeOut();
    }

    public RippleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyle(context, attrs, defStyleAttr);
        initPaints();
    }

    private void readStyle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Defaults apply when an attribute is missing. The dimension defaults are taken as raw
        // pixels, not dp.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleView,
                defStyleAttr, 0);

        // standard styles.
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RippleView_ripple_2_stroke_width, DEFAULT_STROKE_WIDTH);
        borderDuration = typedArray.getInteger(R.styleable.RippleView_ripple_1_border_duration, DEFAULT_DURATION);
        innerRadius = typedArray.getDimensionPixelSize(R.styleable.RippleView_ripple_4_inner_radius, 0);
        rippleColor = typedArray.getColor(R.styleable.RippleView_ripple_5_color, DEFAULT_COLOR);

        // ext styles
        innerStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.RippleView_ripple_7_inner_stroke_width, DEFAULT_INNER_STROKE_WIDTH);
        rippleSpacing = typedArray.getDimensionPixelSize(R.styleable.RippleView_ripple_6_spacing, DEFAULT_RIPPLE_SPACING);
        rippleDuration = typedArray.getInteger(R.styleable.RippleView_ripple_3_duration, DEFAULT_RIPPLE_DURATION);
        rippleDelay = typedArray.getInteger(R.styleable.RippleView_ripple_0_delay, DEFAULT_DELAY);

        typedArray.recycle();
    }

    private void initPaints() {
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        // Widths and color are fixed here from the styled values. Only setRippleColor changes the
        // color later, and each draw overwrites the alpha.
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setColor(rippleColor);

        ripplePaint = new Paint();
        ripplePaint.setStyle(Paint.Style.STROKE);
        ripplePaint.setAntiAlias(true);
        ripplePaint.setStrokeWidth(innerStrokeWidth);
        ripplePaint.setColor(rippleColor);
    }

    public void start() {

        // A repeat start while running just restarts the rippleDelay countdown, so steady calls
        // keep the animation alive. Once the calls stop, fadeOut runs rippleDelay ms after the
        // last one (1800 by default).
        if (mode == ACTION_START) {
            handler.removeCallbacks(fadeRunnable);
            handler.postDelayed(fadeRunnable, rippleDelay);
            return; // 忽略
        }

        setVisibility(VISIBLE);

        handler.postDelayed(fadeRunnable, rippleDelay);

        mode = ACTION_START;
        stage = STAGE_START;
        // Rings appear only after the border's fade-in, when onBorderFinished creates them. The
        // border radius puts half the stroke on each side, so the circle's inner edge sits at
        // innerRadius.
        ripple = null;
        innerBorder = new InnerBorder(innerRadius + this.strokeWidth / 2);

        // 绘制初始化
        borderEvaluator = new ValueEvaluator(MIN_ALPHA, MAX_ALPHA,
                this.borderDuration);
        // Starts the frame loop, since onDraw keeps reposting invalidateRunnable while the
        // animation runs.
        invalidate();
    }

    public void stop() {
        // Already idle, so there is nothing to reset.
        if (mode == ACTION_STOP && stage == STAGE_NONE) {
            return; //忽略
        }
        // Ends the animation at once, skipping the ring drain and border fade that fadeOut would
        // run.
        handler.removeCallbacks(fadeRunnable);
        mode = ACTION_STOP;
        stage = STAGE_NONE;

        innerBorder = null;
        ripple = null;
        borderEvaluator = null;
        setVisibility(INVISIBLE);
    }

    public void fadeOut() {

        // Ignored when already stopping or stopped, so a second call cannot restart the drain.
        if (mode == ACTION_STOP) {
            return; // 忽略
        }

        handler.removeCallbacks(fadeRunnable);
        mode = ACTION_STOP;

        // During START nothing more is needed here: the mode change makes onBorderFinished fade
        // the border out once the fade-in ends.
        if (stage == STAGE_START) {
            // 淡出渐显的外圈圈
        } else if (stage == STAGE_RUNNING) {
            //波纹还在持续  要回来
            if (ripple != null) {
                // The rings then drain outward from the inner edge, and Ripple.draw calls
                // beginRippleFade when they are gone.
                ripple.stop();
            }
            stage = STAGE_STOPPING;
        }
    }

    // 波纹
    private class Ripple {

        int rippleState; // 0 normal 1:stop animation
        float startRadius;
        /**
         * The distance the rings travel, endRadius minus startRadius. The ring radii below are
         * offsets from startRadius.
         */
        float radiusRange;
        long startTime;
        long stopTime;


        Ripple(float startRadius, float endRadius) {
            this.startRadius = startRadius;
            this.radiusRange = endRadius - startRadius;
        }

        public void start() {
            rippleState = 0;
            startTime = System.currentTimeMillis();
        }

        public void stop() {
            rippleState = 1;
            stopTime = System.currentTimeMillis();
        }

        boolean isStarted() {
            // startTime stays 0 until start(), so a fresh Ripple draws nothing.
            return startTime > 0;
        }

        // 波纹
        void draw(Canvas canvas) {

            if (!isStarted()) {
                return;
            }
            long time = System.currentTimeMillis();

            // 一开始ripple 就会马上 draw，所以肯定后面有一条扩散的波
            long baseTimeDelaySpacing = (time - startTime) % rippleDuration;

            // Worked example with the defaults (300 ms per ring, 10 px spacing), 750 ms after
            // start: the phase is 150, the count is ceil(2.5) = 3, and the offset is 150/300 × 10
            // = 5, so the rings sit at offsets 5, 15 and 25 px. Each ring moves one spacing per
            // duration, and a new ring starts at the inner edge every duration.
            int rippleCount = (int) Math.ceil(1f * (time - startTime) / rippleDuration);

            float currentRadiusFraction = 1f * baseTimeDelaySpacing / rippleDuration; //算出当前波纹圈比例
            float radiusOffset = currentRadiusFraction * rippleSpacing; //当前波纹的半径偏移

            if (rippleState == 0) {

                for (int rippleIndex = 0; rippleIndex < rippleCount; rippleIndex++) {
                    //假设运动了3个波纹一条2个波纹，一条1个波纹。算法求出波纹要动多少距离


                    float radius = radiusAt(rippleIndex, radiusOffset);
                    // Radii grow with the index, so the first ring past radiusRange ends the loop.
                    if (radius > radiusRange) {
                        break; // 超出范围
                    }

                    // Alpha falls linearly with distance, from 255 at offset 0 to 0 at
                    // radiusRange. The half stroke width keeps each ring's inner edge outside
                    // startRadius.
                    drawCircle(canvas, radius / radiusRange, radius + this.startRadius + innerStrokeWidth / 2);
                }
            } else {
                // handle stop state

                // 当前时间减开始时间
                // rippleDuration(执行一个波纹的时会) 结束时间点 会有几条波纹画的
                int endRippleCount = (int) Math.min(radiusRange / rippleSpacing, rippleCount);

                long stopTimeDelaySpacing = time - stopTime; //停止距离的时间
                // This is an inner edge that moves outward at the same speed as the rings, one
                // spacing per rippleDuration. The multiply and divide run in long arithmetic
                // before the float conversion. Example: 600 ms after stop with the defaults, 600 ×
                // 10 / 300 = 20 px.
                float stopRadiusFraction = stopTimeDelaySpacing * rippleSpacing / rippleDuration; //距离现在多少时间点动画已经完成

                // Once that edge passes radiusRange no ring is left, and the border fade-out
                // begins.
                if (stopRadiusFraction >= radiusRange) {
                    beginRippleFade();
                    return; // 已经结束
                }

                // Walks from the outermost ring inward and stops at the first ring inside the
                // draining edge, so only rings beyond the edge are drawn.
                for (int rippleIndex = endRippleCount - 1; rippleIndex >= 0; rippleIndex--) {

                    float radius = radiusAt(rippleIndex, radiusOffset);
                    if (radius < stopRadiusFraction) {
                        break; // 超出范围
                    }

                    drawCircle(canvas, radius / radiusRange, radius + this.startRadius + innerStrokeWidth / 2);
                }
            }
        }

        float radiusAt(int part, float baseDuration) {
            // The shared phase offset plus part whole spacings.
            return baseDuration + part * rippleSpacing;
        }

        // 根据fraction 画圆， 以及设置 ripplePaint alpha数值
        void drawCircle(Canvas canvas, float fraction, float radius) {

            // Both callers keep fraction between 0 and 1, so alpha stays in the range 0 to 255.
            int alpha = (int) (MAX_ALPHA * (1 - fraction));
            ripplePaint.setAlpha(alpha);
            canvas.drawCircle(centerX, centerY, radius, ripplePaint);
        }
    }

    // 绘制外面圈
    private class InnerBorder {

        int radius;

        InnerBorder(int radius) {
            this.radius = radius;
        }

        void draw(Canvas canvas) {

            // Full alpha when no fade is in progress, so the circle stays solid during RUNNING and
            // STOPPING.
            int alpha = MAX_ALPHA;

            if (borderEvaluator != null) {
                // 算出 alpha
                long currentTime = System.currentTimeMillis();
                alpha = borderEvaluator.valueAt(currentTime);

                // The evaluator is dropped before the callback, because onBorderFinished may
                // install a new one for the fade-out, and that one must not be cleared afterwards.
                if (borderEvaluator.isFinished(currentTime)) {
                    borderEvaluator = null;
                    onBorderFinished();
                }
            }

            borderPaint.setAlpha(alpha);
            canvas.drawCircle(centerX, centerY, radius, borderPaint);
        }
    }

    /**
     * Linearly interpolates an int from startValue to endValue over duration ms, timed from
     * construction.
     */
    private static class ValueEvaluator {

        int startValue;
        int endValue;
        long duration;

        long startTime;

        ValueEvaluator(int startValue, int endValue, long duration) {

            this.startValue = startValue;
            this.endValue = endValue;
            this.duration = duration;

            this.startTime = System.currentTimeMillis();
        }

        boolean isFinished(long currentTime) {
            // True only once the elapsed time is strictly over duration; by then valueAt already
            // returns endValue.
            return currentTime - duration > startTime;
        }

        /**
         * Example: fading in from 0 to 255 over 100 ms, 40 ms in gives 40 × 255 / 100 = 102.
         * Fading out from 255 to 0, the same moment gives 255 − 102 = 153.
         */
        int valueAt(long currentTime) {
            if (currentTime - startTime > duration) {
                return endValue;
            }
            // 根据时间 与 最大时间的比例 算出 当前的变化量
            float delta = (currentTime - startTime) * 1f * (endValue - startValue) / duration;
            // 再平移
            return (int) delta + startValue;
        }

    }

    public void setRippleColor(@ColorInt int color) {
        // The color's own alpha is replaced on the next draw, because both draw paths call
        // setAlpha.
        rippleColor = color;
        borderPaint.setColor(rippleColor);
        ripplePaint.setColor(rippleColor);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The ring geometry depends on these values. maxRadius is read only when the rings are
        // created, so a layout change afterwards does not resize rings that are already running.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        maxRadius = Math.max(centerX, centerY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawBorder(canvas);
        drawRipple(canvas);

        // 动画执行完毕，并且没执行动画
        if (stage == STAGE_NONE && mode == ACTION_STOP) {
            // Clears a pending frame so the loop ends.
            handler.removeCallbacks(invalidateRunnable);
            setVisibility(INVISIBLE); // 隐藏
        } else {
            // Schedules the next frame. This continues on every draw until idle, even when nothing
            // changes between frames.
            handler.postDelayed(invalidateRunnable, DEFAULT_FRAME_DELAY);
        }
    }


    private void drawBorder(Canvas canvas) {
        if (innerBorder != null) {
            innerBorder.draw(canvas);
        }
    }

    private void drawRipple(Canvas canvas) {
        if (ripple != null) {
            ripple.draw(canvas);
        }
    }


    // 外圈圈 动画执行完毕之后的回调
    private void onBorderFinished() {

        // Called from InnerBorder.draw when a border fade ends. After a fade-in, it starts the
        // rings if start is still wanted and fades out otherwise. After a fade-out, it returns to
        // NONE and drops the circle.
        switch (stage) {
            case STAGE_START: {

                if (mode == ACTION_START) {
                    // The rings begin where the border stroke ends, at innerRadius + strokeWidth,
                    // and run out to maxRadius.
                    stage = STAGE_RUNNING;
                    borderEvaluator = null;

                    // initial animations
                    ripple = new Ripple(this.innerRadius + strokeWidth, maxRadius);
                    ripple.start();
                } else {
                    beginRippleFade();
                }
            }
            break;

            case STAGE_END: {
                stage = STAGE_NONE;
                innerBorder = null;
                // destroy drawable
            }
            break;
            default:
                // ignore it
        }

    }

    private void beginRippleFade() {
        // Drops the rings and fades the border out over borderDuration. When that fade completes,
        // it reaches onBorderFinished with stage END.
        stage = STAGE_END;
        ripple = null;

        borderEvaluator = new ValueEvaluator(MAX_ALPHA, MIN_ALPHA, borderDuration);
    }

}
