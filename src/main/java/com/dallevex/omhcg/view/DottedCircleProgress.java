/*
 * Circular progress view that animates an arc from its current fill fraction to a new one and
 * draws optional tick marks and three centered text lines for value, unit and hint. The
 * constructor reads styled attributes, builds the paints and animates to the initial value;
 * onSizeChanged then derives radius, center, arc bounds, text baselines, dash effects and the
 * sweep gradient that onDraw relies on. setValue and animateValue both go through startAnimator,
 * whose update listener writes percent and value and invalidates, so drawing only reads fields.
 * lastValue holds the previous target fraction and decides where an interrupted animation
 * restarts.
 */
package com.dallevex.omhcg.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.view.util.MiscUtil;

import java.util.LinkedList;

public class DottedCircleProgress extends View {

    private static final String TAG = "DottedCircleProgress";

    private boolean antiAlias;
    private Paint glowPaint;
    private Paint shadowPaint;
    private Paint trackPaint;
    private Paint dotPaint;
    private Paint valuePaint;
    private Paint unitPaint;
    private TextPaint hintPaint;
    private Context context;
    private float radius;
    private float maxValue;
    private float startAngle;
    private float sweepAngle;
    /**
     * Fill fraction driven by the animator, normally 0 to 1; the drawn arc is sweepAngle times
     * this.
     */
    private float percent;
    private float strokeWidth;
    private RectF arcBounds;
    private float value;
    /**
     * Holds a fraction, not a value: the target of the last animation, or 0 after clamping or
     * reset.
     */
    private float lastValue;
    private float valueTextSize;
    private CharSequence hintText;
    private int hintColor;
    private float hintTextSize;
    private CharSequence unitText;
    private int unitColor;
    private float unitTextSize;
    private int valueColor;
    private float valueY;
    private float hintY;
    private int defaultSize;
    private float unitY;
    private int trackColor;
    private float dotStrokeWidth;
    private int dotColor;
    private float labelRatio;
    private Point center;
    private int dotSpacing;
    private String valueFormat;
    private int gradientResId;
    /**
     * Used when no gradient resource is given; the shader itself is built only when a resource id
     * was set.
     */
    private int[] gradientColors = new int[]{Color.BLUE, Color.WHITE};
    private int dashCount;
    private long duration;
    private int shadowColor;
    private ValueAnimator animator;

    public DottedCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    LinkedList<Float> values = new LinkedList<>();

    /**
     * Attributes must be loaded before initPaints because every paint reads them; setValue then
     * animates from percent 0 to the attribute value.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        defaultSize = MiscUtil.dipToPx(context, 150.0F);
        arcBounds = new RectF();
        center = new Point();
        loadAttributes(context, attrs);
        initPaints();
        setValue(value);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by index within the DialProgress styleable, so each index must match
        // that declaration's order.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DialProgress);
        antiAlias = ta.getBoolean(1, true);
        maxValue = ta.getFloat(13, 100);
        value = ta.getFloat(21, 50);
        valueTextSize = ta.getDimension(23, 15);
        valueColor = ta.getColor(22, Color.BLACK);
        dotSpacing = ta.getInt(8, 0);

        // The precision attribute becomes a format string that drawTexts passes to String.format.
        valueFormat = MiscUtil.getPrecisionFormat(ta.getInt(14, 0));
        unitText = ta.getString(18);
        unitColor = ta.getColor(19, Color.BLACK);
        unitTextSize = ta.getDimension(20, 30);

        hintText = ta.getString(10);
        hintColor = ta.getColor(11, Color.BLACK);
        hintTextSize = ta.getDimension(12, 15);

        strokeWidth = ta.getDimension(4, 15);
        startAngle = ta.getFloat(15, 270f);
        sweepAngle = ta.getFloat(16, 360f);
        duration = ta.getInt(0, 500);
        trackColor = ta.getColor(5, Color.GRAY);

        dotStrokeWidth = ta.getDimension(9, 2);
        dotColor = ta.getColor(7, Color.WHITE);
        shadowColor = ta.getColor(6, Color.WHITE);

        dashCount = ta.getInt(3, 0);
        labelRatio = ta.getFloat(17, 0.33f);

        gradientResId = ta.getResourceId(2, 0);
        // The resource may be a color array or a single color: a failed array lookup falls back to
        // getColor, and the single-color and one-element cases are doubled because SweepGradient
        // needs at least two colors.
        if (gradientResId != 0) {
            try {
                int[] tmpColors;
                try {
                    tmpColors = getResources().getIntArray(gradientResId);
                } catch (Resources.NotFoundException notArray) {
                    tmpColors = new int[0];
                }
                if (tmpColors.length == 0) {
                    int color = getResources().getColor(gradientResId);
                    gradientColors = new int[]{color, color};
                } else if (tmpColors.length == 1) {
                    gradientColors = new int[]{tmpColors[0], tmpColors[0]};
                } else {
                    gradientColors = tmpColors;
                }
            } catch (Resources.NotFoundException e) {
                // A resource that is neither an array nor a color ends up here and fails
                // construction.
                throw new Resources.NotFoundException("the give resource not found.");
            }
        }
        ta.recycle();
    }

    /**
     * Glow and shadow paints draw the progress arc, the track paint the unfilled ring and the dot
     * paint the ticks; the three stroke paints share strokeWidth so they cover the same band.
     */
    private void initPaints() {

        hintPaint = new TextPaint();
        hintPaint.setAntiAlias(antiAlias);
        hintPaint.setTextSize(hintTextSize);
        hintPaint.setColor(hintColor);
        hintPaint.setTextAlign(Paint.Align.CENTER);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(antiAlias);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setColor(valueColor);
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        unitPaint = new Paint();
        unitPaint.setAntiAlias(antiAlias);
        unitPaint.setTextSize(unitTextSize);
        unitPaint.setColor(unitColor);
        unitPaint.setTextAlign(Paint.Align.CENTER);

        glowPaint = new Paint();
        glowPaint.setAntiAlias(antiAlias);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeWidth(strokeWidth);
        glowPaint.setStrokeCap(Paint.Cap.BUTT);
        glowPaint.setColor(Color.WHITE);
        MaskFilter filter = new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID);
        glowPaint.setMaskFilter(filter);

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(antiAlias);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeWidth(strokeWidth);
        shadowPaint.setStrokeCap(Paint.Cap.BUTT);
        shadowPaint.setColor(shadowColor);
        MaskFilter shadowFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.OUTER);
        shadowPaint.setMaskFilter(shadowFilter);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(antiAlias);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeCap(Paint.Cap.BUTT);
        trackPaint.setColor(trackColor);

        dotPaint = new Paint();
        dotPaint.setColor(dotColor);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        dotPaint.setStrokeWidth(dotStrokeWidth);
        MaskFilter dotFilter = new BlurMaskFilter(10, BlurMaskFilter.Blur.INNER);
        dotPaint.setMaskFilter(dotFilter);
    }

    private void updateGradient() {
        // Uses center from onSizeChanged, so a call before the first size change centers the
        // gradient at 0,0; without a gradient resource the glow stays plain white.
        if (gradientResId > 0) {
            SweepGradient gradient = new SweepGradient(center.x, center.y, gradientColors, null);
            MaskFilter glowFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID);
            glowPaint.setMaskFilter(glowFilter);
            glowPaint.setShader(gradient);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // MiscUtil.measure resolves each spec against the 150dp default, and the results go
        // straight to setMeasuredDimension.
        widthMeasureSpec = MiscUtil.measure(widthMeasureSpec, defaultSize);
        heightMeasureSpec = MiscUtil.measure(heightMeasureSpec, defaultSize);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The diameter available inside the padding after reserving one stroke width on each side;
        // e.g. 300x300 with no padding and strokeWidth 15 gives 270, so radius is 135.
        int max =
                Math.min(getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - (int) strokeWidth * 2,
                        getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - (int) strokeWidth * 2);

        radius = max >> 1;

        center.x = getMeasuredWidth() / 2;
        center.y = getMeasuredHeight() / 2;

        // The bounds sit half a stroke outside radius, so the stroke spans radius to radius +
        // strokeWidth; with center 150 and radius 135, left is 7.5 and right 292.5.
        arcBounds.left = center.x - radius - strokeWidth / 2f;
        arcBounds.top = center.y - radius - strokeWidth / 2f;
        arcBounds.right = center.x + radius + strokeWidth / 2f;
        arcBounds.bottom = center.y + radius + strokeWidth / 2f;

        valueY = center.y + getHalfTextHeight(valuePaint);
        // Hint and unit sit labelRatio of the radius above and below the center; with 0.33 and
        // radius 135 that is about 44.6px each way.
        hintY = center.y - radius * labelRatio + getHalfTextHeight(hintPaint);
        unitY = center.y + radius * labelRatio + getHalfTextHeight(unitPaint);

        if (dashCount > 0) {
            // split the arc into dashCount segments: 4/5 drawn, 1/5 gap
            Path path = new Path();
            path.addArc(arcBounds, 0, sweepAngle);
            PathMeasure measure = new PathMeasure(path, false);
            // Each dash slot is the arc length over dashCount; a full circle of radius 142.5 is
            // about 895px, so 10 dashes give 89.5px slots, 71.6 drawn and 17.9 gap.
            float distance = measure.getLength() / dashCount;
            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{distance * 4f / 5f, distance / 5f}, 0);
            glowPaint.setPathEffect(dashPathEffect);
            shadowPaint.setPathEffect(dashPathEffect);
            trackPaint.setPathEffect(dashPathEffect);
        }

        updateGradient();
    }

    private float getHalfTextHeight(Paint paint) {
        return MiscUtil.measureTextHeight(paint) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgressArc(canvas);
        // A zero spacing skips the ticks, which also keeps drawDots from dividing by zero.
        if (dotSpacing > 0) {
            drawDots(canvas);
        }
        // The value and hint texts are drawn only when a non-empty unit text is set.
        if (unitText != null && !StringUtils.isEmpty(unitText.toString())) {
            drawTexts(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != animator)
            animator.cancel();
    }

    private void drawProgressArc(Canvas canvas) {
        // e.g. sweepAngle 360 and percent 0.25 give a 90 degree arc; with the default start of 270
        // it begins at the top.
        float currAngle = sweepAngle * percent;
        LogUtils.tag(TAG).d("drawArc mSweepAngle %s mPercent %s currentAngle %s", sweepAngle, percent, currAngle);
        canvas.save();
        // The grey track is drawn only while the arc is not full; a full arc is rotated by the
        // start angle alone.
        if (currAngle < sweepAngle) {
            canvas.rotate(startAngle, center.x, center.y);
            canvas.drawArc(arcBounds, 0, sweepAngle, false, trackPaint);
        } else {
            canvas.rotate(startAngle, center.x, center.y);
        }
        // Both layers use the same angles: the glow paint carries the solid blur and any gradient,
        // the shadow paint an outer blur in shadowColor.
        canvas.drawArc(arcBounds, 0, currAngle, false, glowPaint);
        canvas.drawArc(arcBounds, 0, currAngle, false, shadowPaint);
        canvas.restore();
    }

    private void drawDots(Canvas canvas) {
        canvas.save();
        canvas.rotate(startAngle, center.x, center.y);
        // With sweep 360 and spacing 30 the count is 12 and the inclusive loop draws 13 ticks, the
        // last on top of the first; each tick spans the stroke band from radius outward.
        int count = (int) (sweepAngle / dotSpacing);
        for (int i = 0; i <= count; i++) {
            canvas.drawLine(center.x + radius, center.y, center.x + radius + strokeWidth, center.y, dotPaint);
            canvas.rotate(dotSpacing, center.x, center.y);
        }
        canvas.restore();
    }

    private void drawTexts(Canvas canvas) {

        // The animator keeps value in step with percent, so the text follows the arc during
        // animation.
        canvas.drawText(String.format(valueFormat, value), center.x, valueY, valuePaint);

        if (unitText != null) {
            canvas.drawText(unitText.toString(), center.x, unitY, unitPaint);
        }

        if (hintText != null) {
            canvas.drawText(hintText.toString(), center.x, hintY, hintPaint);
        }
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setValue(float value) {
        // Clamps to maxValue and clears lastValue, so an interrupted animation restarts from 0;
        // e.g. maxValue 100 and value 150 give a target of 1.0. A maxValue of 0 makes end NaN or
        // infinite under float division.
        if (value > maxValue) {
            value = maxValue;
            lastValue = 0;
        }
        float start = percent;
        float end = value / maxValue;
        LogUtils.tag("NikoGiftComboView").d("setValuexx mPercent %s mValue %s end %s", percent, this.value, end);
        startAnimator(start, end, duration, null);
        // Set after the call, so inside startAnimator lastValue still holds the previous target.
        lastValue = end;
    }

    /**
     * Same flow as setValue, with a caller-given duration and a callback run when the animation
     * ends.
     */
    public void animateValue(float value, long duration, Callback<Integer> callback) {
        if (value > maxValue) {
            value = maxValue;
            lastValue = 0;
        }
        float start = percent;
        float end = value / maxValue;
        LogUtils.tag("NikoGiftComboView").d("setValue mPercent %s mValue %s end %s mLastValue %s", percent, value, end, lastValue);
        startAnimator(start, end, duration, callback);
        lastValue = end;
    }

    private void startAnimator(float start, float end, long duration, Callback<Integer> callback) {
        // Interrupting a running animation restarts from lastValue (the previous target) rather
        // than the current percent.
        if (animator != null && animator.isRunning()) {
            // end() jumps the old animation to its final frame and fires its update and end
            // listeners, so its callback still runs before the new animation starts.
            animator.end();
            animator.cancel();
            LogUtils.tag("NikoGiftComboView").d("stopAnimator start %s mLastValue %s end %s", start, lastValue, end);
            // Only a non-zero start is replaced; e.g. an old target of 0.6 interrupted at 0.4 with
            // a new target of 0.8 restarts at 0.6.
            if (start > 0)
                start = lastValue;
        }

        // A fill that reached full clears the view and restarts from empty, so 1.0 followed by 0.3
        // animates from 0 to 0.3 instead of shrinking.
        if (start >= 1) {
            reset();
            start = 0;
        }

        LogUtils.tag("NikoGiftComboView").d("start %s mLastValue %s end %s", start, lastValue, end);
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (null != callback) {
                    LogUtils.tag("NikoGiftComboView").d("onCallback startAnimator");
                    // The callback always receives -1.
                    callback.onCallback(-1);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame rewrites both fields, so value stays maxValue times the fraction.
                percent = (float) animation.getAnimatedValue();
                value = percent * maxValue;
                invalidate();
            }
        });
        animator.start();
    }

    public int[] getGradientColors() {
        return gradientColors;
    }

    /**
     * The new colors reach the shader only when a gradient resource id was set, because
     * updateGradient checks that id.
     */
    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
        updateGradient();
    }

    public float getPrecent() {
        return percent;
    }

    public float getLastValue() {
        return lastValue;
    }

    public void reset() {
        // Clears value, fraction and last target and redraws; the animator is left as it is.
        this.value = this.percent = this.lastValue = 0;
        LogUtils.tag("NikoGiftComboView").d("reset");
        invalidate();
    }
}
