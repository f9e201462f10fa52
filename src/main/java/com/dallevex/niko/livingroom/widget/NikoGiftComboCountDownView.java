/*
 * Draws a circular gift-combo countdown. A ValueAnimator runs for countdownTime × 10 seconds and
 * turns its 0–100 progress into sweepAngle from 0 to 360. Each change triggers a redraw of the
 * remaining arc and the seconds left. Call setCountdownTime before startCountDown, and onDraw
 * needs the arc rectangle built in onLayout. restart cancels and starts again while counting
 * restarts. reset stops the countdown and clears the arc. OnCountDownFinishListener hears about
 * natural finishes and restart counts.
 */
package com.dallevex.niko.livingroom.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.DensityUtil;

public class NikoGiftComboCountDownView extends View {

    private int viewWidth;
    private int viewHeight;
    private int textSize;
    private int textColor;
    private Paint paint;
    /**
     * Elapsed part of the circle in degrees, 0 to 360. It is set only by the animator and by
     * reset.
     */
    private float sweepAngle;
    private RectF arcRect;
    private int countdownTime;
    private int arcColor;
    private int strokeWidth;
    private boolean showText;
    private boolean showArc;
    /**
     * Null before the first startCountDown and after reset. While it is null, restart does
     * nothing.
     */
    ValueAnimator countDownAnimator;
    private OnCountDownFinishListener countDownListener;
    /**
     * Number of restarts reported to the listener. reset leaves it unchanged.
     */
    int restartCount = 0;

    public NikoGiftComboCountDownView(Context context) {
        this(context, null);
    }

    public NikoGiftComboCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoGiftComboCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Defaults when the attributes are absent: a stroke of 2 px, 12 sp text, white text, the
        // accent arc colour, and both text and arc shown.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NikoGiftComboCountDownView);
        arcColor = ta.getColor(R.styleable.NikoGiftComboCountDownView_combo_cd_5_arc_color, context.getResources().getColor(R.color.colorAccent));
        strokeWidth = ta.getDimensionPixelSize(R.styleable.NikoGiftComboCountDownView_combo_cd_6_stroke_width, 2);
        textSize = ta.getDimensionPixelSize(R.styleable.NikoGiftComboCountDownView_combo_cd_4_text_size, DensityUtil.sp2px(context, 12));
        textColor = ta.getColor(R.styleable.NikoGiftComboCountDownView_combo_cd_3_text_color, context.getResources().getColor(R.color.color_ffffff));
        showText = ta.getBoolean(R.styleable.NikoGiftComboCountDownView_combo_cd_2_show_text, true);
        showArc = ta.getBoolean(R.styleable.NikoGiftComboCountDownView_combo_cd_1_show_arc, true);
        ta.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        // Makes sure onDraw is not skipped for this view.
        setWillNotDraw(false);
    }

    public void setCountdownTime(int countdownTime){
        this.countdownTime = countdownTime;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();  //获取view宽度
        viewHeight = getMeasuredHeight();//获取view高度
        // Insets the rectangle by half the stroke so the arc's stroke stays inside the view. With
        // a 6 px stroke, each side moves in 3 px. Integer division means a 5 px stroke moves in
        // only 2.
        arcRect = new RectF(
                0 + strokeWidth / 2,
                0 + strokeWidth / 2,
                viewWidth - strokeWidth / 2,
                viewHeight - strokeWidth / 2);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(showArc){
            //绘制进度弧形
            paint.setColor(arcColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            // Starts at 12 o'clock (-90°) with a negative sweep, drawing the remaining part
            // counter-clockwise. At sweepAngle 0 the sweep is -360, a full ring; at 180 it is a
            // half ring; at 360 nothing is drawn.
            canvas.drawArc(arcRect , -90 , sweepAngle - 360 , false , paint);
        }


        if(showText){
            // A separate Paint keeps the arc's STROKE style and width from affecting the text.
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            // (sweepAngle / 36) × countdownTime equals the elapsed seconds, subtracted from the
            // total of countdownTime × 10. With countdownTime 3 and sweepAngle 180, this gives 30
            // − 15 = "15s". At sweepAngle 0 it shows "30s".
            String valueStr = countdownTime * 10
                    - (int)((sweepAngle / 36) * countdownTime) + "s";
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Puts the text's vertical centre, worked out from the font's top and bottom metrics,
            // at the rectangle's centre line.
            int y = (int) ((arcRect.bottom + arcRect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2.0f);
            canvas.drawText(valueStr , arcRect.centerX() , y , paint);//绘制数据
        }



    }


    private ValueAnimator createAnimator(long time){
        // Progress runs 0 to 100 at constant speed, once, with no repeat.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 100);
        animator.setDuration(time);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(0);
        return animator;

    }

    public void startCountDown(){
        setClickable(false);
        // The duration is in milliseconds, so countdownTime 3 gives 3 × 10 × 1000 = 30,000 ms.
        // Clicks stay disabled until the end listener turns them back on.
        countDownAnimator = createAnimator(countdownTime * 10 * 1000);
        countDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = Float.valueOf(String.valueOf(animation.getAnimatedValue()));
                // Truncates to whole degrees. For example, a progress of 50 gives 180.
                sweepAngle = (int) ((value / 100) * 360);//更新值
                invalidate(); //通知画布重新绘制
            }
        });
        countDownAnimator.start();
        countDownAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(countDownListener != null) {
                    countDownListener.onCountDownFinish();
                }
                setClickable(true);
            }
        });
    }

    public void restart(){
        if(countDownAnimator != null){
            // Listeners are removed before cancel because cancel also fires onAnimationEnd.
            // Leaving them would report a finish and re-enable clicks in the middle of a combo.
            // The first restart then reports a count of 1.
            countDownAnimator.removeAllListeners();
            countDownAnimator.cancel();
            startCountDown();
            restartCount++;
            if(countDownListener != null) {
                countDownListener.onCountChanged(restartCount);
            }
        }
    }

    public void reset(){
        if(countDownAnimator != null){
            // As in restart, removing listeners first stops the cancel from reporting a finish.
            // The animator is then dropped, so restart does nothing until startCountDown runs
            // again. A sweepAngle of 0 redraws the full ring and the full time.
            countDownAnimator.removeAllListeners();
            countDownAnimator.cancel();
            countDownAnimator = null;

        }
        sweepAngle = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching drops both the animator's listeners and the outside listener, so no callbacks
        // reach the owner afterwards.
        if(countDownAnimator != null){
            countDownAnimator.removeAllListeners();
        }
        countDownListener = null;
        LogUtils.d((Object) "NikoGiftComboCountDownView onDetachedFromWindow");
    }

    public void clearListeners() {
        // Needs countDownAnimator to be non-null: after startCountDown and before reset.
        countDownAnimator.removeAllListeners();
    }

    public void setCountDownListener(OnCountDownFinishListener listener){
        countDownListener = listener;
    }

    /**
     * onCountDownFinish fires only when the animation runs to its end. onCountChanged fires after
     * each restart with the running total.
     */
    public interface OnCountDownFinishListener{
        void  onCountDownFinish();
        void  onCountChanged(int count);
    }
}
