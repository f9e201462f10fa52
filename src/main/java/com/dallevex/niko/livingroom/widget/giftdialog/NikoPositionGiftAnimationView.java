/*
 * Drives a view that flies a gift icon from a start point to an end point and then pulses a combo
 * counter. All timing runs through one main-thread Handler: showGift queues MSG_SHOW, which runs
 * the move animation; the move's end queues MSG_MOVE_END, which queues MSG_COMBO_STEP to start a
 * scale pulse; the pulse's end queues MSG_COMBO_END, which either repeats the step or queues
 * MSG_RESET after a remain delay. The pendingMessage field lets only the most recently scheduled
 * message run, so a newer schedule silently drops older queued ones. Repeat sends of the same gift
 * skip the move and just restart the combo step with the newer event.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.widget.PathLottieView;
import com.dallevex.niko.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.niko.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.niko.livingroom.widget.normal_gift.ComboNumberLayout;
import com.dallevex.niko.livingroom.widget.normal_gift.GiftRuleConfig;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtils;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.FileUtil;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 礼物从起点飞到固定位置，然后播放连击数字动画
 */
public class NikoPositionGiftAnimationView extends ConstraintLayout {

    private static final int MOVE_DURATION = 500;
    private static final int SCALE_DURATION = 460;
    private static final int RETRY_DELAY = 150;
    /**
     * Message codes double as state values: state holds the last handled code, and MSG_RESET (0)
     * means idle.
     */
    private static final int MSG_RESET = 0;
    private static final int MSG_SHOW = 1;
    private static final int MSG_MOVE_END = 2;
    private static final int MSG_COMBO_STEP = 3;
    private static final int MSG_COMBO_END = 4;

    private Point startPoint;
    private Point endPoint;
    private Size sourceSize;
    private Size targetSize;

    private float startOffsetX;
    private float startOffsetY;
    private float endOffsetX;
    private float endOffsetY;

    private boolean dismissAfterEnter;

    private GiftRuleConfig.ComboResRule comboResRule;
    private GiftRuleConfig.RemainRule remainRule;

    /**
     * Null while idle; for repeat sends it is replaced by the newer event while the view stays on
     * screen.
     */
    private volatile NikoPositionGiftAnimationEvent currentEvent;

    private ComboNumberLayout countNumberLayout;
    private ComboNumberLayout comboNumberLayout;
    private ImageView giftIcon;
    private ImageView comboIcon;
    private View closeView;
    private PathLottieView lottieView;

    /**
     * Non-null after the first MSG_SHOW, so the location and measured size are read once and
     * reused for every later show.
     */
    private int[] windowLocation;
    private int measuredWidth;
    private int measuredHeight;

    private Animator scaleAnimator;
    private volatile int state = MSG_RESET;
    /**
     * Code of the last scheduled message; queued messages with any other code are ignored when
     * they arrive.
     */
    private volatile int pendingMessage = MSG_RESET;

    private final AtomicBoolean released = new AtomicBoolean(false);
    private final Interpolator scaleInterpolator = new LinearInterpolator();
    private final Interpolator moveInterpolator = new LinearInterpolator();

    /**
     * Combo value shown by the last MSG_COMBO_STEP, compared against the current event in
     * MSG_COMBO_END.
     */
    private int comboCount = 1;
    private ValueAnimator moveAnimator = null;

    public NikoPositionGiftAnimationView(Context context) {
        this(context, null);
    }

    public NikoPositionGiftAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoPositionGiftAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.niko_layout_gift_position, this);
        initViews();
    }

    private void initViews() {
        giftIcon = (ImageView) findViewById(R.id.iv_gift);
        closeView = findViewById(R.id.v_x);
        comboIcon = (ImageView) findViewById(R.id.iv_combo);
        comboNumberLayout = (ComboNumberLayout) findViewById(R.id.layout_combo_number);
        countNumberLayout = (ComboNumberLayout) findViewById(R.id.layout_count_number);
        lottieView = (PathLottieView) findViewById(R.id.path_lottie_view);
        // Digit images are listed in order 0 to 9, so a digit's value is its index in the list.
        countNumberLayout.setNumberResList( Arrays.asList(R.drawable.ic_gift_count_0,
                R.drawable.ic_gift_count_1,
                R.drawable.ic_gift_count_2,
                R.drawable.ic_gift_count_3,
                R.drawable.ic_gift_count_4,
                R.drawable.ic_gift_count_5,
                R.drawable.ic_gift_count_6,
                R.drawable.ic_gift_count_7,
                R.drawable.ic_gift_count_8,
                R.drawable.ic_gift_count_9));
        // Starts invisible; only MSG_SHOW makes the view visible.
        setAlpha(0);
    }

    public void setSizes(Size startSize, Size endSize) {
        sourceSize = startSize;
        targetSize = endSize;
    }

    /**
     * 进入后就消失
     */
    public void setDismissAfterEnter(boolean dismissAfterEnter) {
        this.dismissAfterEnter = dismissAfterEnter;
        // Only applied once the move has finished (MOVE_END or a combo state); before that,
        // MOVE_END applies the flag itself.
        if (state != MSG_RESET && state != MSG_SHOW) {
            if (dismissAfterEnter) {
                setAlpha(0f);
            } else {
                setAlpha(1f);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (released.get()) {
                return;
            }
            // Example: MSG_COMBO_END queues MSG_RESET for the remain delay; a repeat send then
            // schedules MSG_COMBO_STEP, so the old reset is dropped when it fires.
            if (pendingMessage != msg.what) {
                return;
            }
            switch (msg.what) {
                case MSG_RESET:
                    resetState();
                    break;
                case MSG_SHOW:
                    // run show params
                    if (windowLocation == null ){
                        windowLocation = new int[2];
                        getLocationInWindow(windowLocation);
                        measuredWidth = getMeasuredWidth();
                        measuredHeight = getMeasuredHeight();
                    }
                    // Centers the view in a box of targetSize placed at the point, e.g. target
                    // width 100 and measured width 160 give an offset of -30.
                    endOffsetX = (targetSize.getWidth() - measuredWidth) / 2f;
                    endOffsetY = (targetSize.getHeight() - measuredHeight) / 2f;
                    // With a zero-width source the view starts already centered on the end box's
                    // offset, and the move listener jumps straight to the end point.
                    if (sourceSize.getWidth() == 0) {// 使用0表示没有发射源，直接飞入画面
                        startOffsetX = 0;
                        setTranslationX(startPoint.x + endOffsetX);
                    } else {
                        startOffsetX = (sourceSize.getWidth() - measuredWidth) / 2f;
                        setTranslationX(startPoint.x + startOffsetX);
                    }
                    if (sourceSize.getHeight() == 0) {
                        startOffsetY = 0;
                        setTranslationY(startPoint.y + endOffsetY);
                    } else {
                        startOffsetY = (sourceSize.getHeight() - measuredHeight) / 2f;
                        setTranslationY(startPoint.y + startOffsetY);
                    }
                    setAlpha(1);
                    giftIcon.setVisibility(VISIBLE);
                    countNumberLayout.setVisibility(INVISIBLE);
                    closeView.setVisibility(INVISIBLE);
                    comboNumberLayout.setVisibility(INVISIBLE);
                    comboIcon.setVisibility(INVISIBLE);
                    // Clears any effect left over from the previous gift; bindEffectPath shows it
                    // again at the first combo step.
                    lottieView.clearAnimation();
                    lottieView.setVisibility(INVISIBLE);
                    // run move
                    cancelAnimators();
                    startMoveAnimation();
                    break;
                case MSG_MOVE_END:
                    // start combo number scale
                    scheduleMessage(MSG_COMBO_STEP, 0);
                    // The move is still finished and the combo step still runs; only the view's
                    // alpha is set to zero.
                    if (dismissAfterEnter) {
                        setAlpha(0f);
                    }
                    break;
                case MSG_COMBO_STEP:
                    // The event can be cleared by a reset, so a late step goes back to idle
                    // instead of using a null event.
                    if (currentEvent == null) {
                        scheduleMessage(MSG_RESET, 0);
                        break;
                    }
                    closeView.setVisibility(VISIBLE);
                    countNumberLayout.setVisibility(VISIBLE);
                    comboNumberLayout.setVisibility(VISIBLE);
                    comboIcon.setVisibility(VISIBLE);
                    bindEffectPath();
                    comboCount = currentEvent.getComboCount();
                    if (comboNumberLayout != null) {
                        // A rule only covers combos up to its maximum; when the count passes it,
                        // the rule for the new count supplies new digit images and icon.
                        if (!comboResRule.isInfiniteMax() && comboCount > comboResRule.getMaxComboCount()) {
                            comboResRule = GiftRuleConfig.findComboResRule(comboCount);
                            comboNumberLayout.setNumberResList(comboResRule.getComboNumberResList());
                            comboIcon.setImageResource(comboResRule.getComboIconRes());
                        }
                        comboNumberLayout.setNumber(comboCount);
                    }

                    // Listeners are removed before cancel so the cut-off pulse does not queue
                    // MSG_COMBO_END.
                    if (null != scaleAnimator) {
                        scaleAnimator.removeAllListeners();
                        scaleAnimator.cancel();
                        scaleAnimator = null;
                    }
                    scaleAnimator = createScaleAnimator(comboNumberLayout);
                    scaleAnimator.start();
                    break;
                case MSG_COMBO_END:
                    if (currentEvent == null) {
                        scheduleMessage(MSG_RESET, 0);
                        break;
                    }
                    // Drops any queued step or reset so the choice below decides what happens
                    // next.
                    removeMessages(MSG_COMBO_STEP);
                    removeMessages(MSG_RESET);

                    // 连击数还没追上时继续播放，否则按停留规则延迟重置
                    if (comboCount < currentEvent.getComboCount()) {
                        scheduleMessage(MSG_COMBO_STEP, RETRY_DELAY);
                        break;
                    }
                    scheduleMessage(MSG_RESET, remainRule.getRemainDuration());
                    break;
                default:
                    break;
            }
            // Runs after every branch, so state records the message just handled, including
            // MSG_RESET after resetState.
            state = msg.what;
        }
    };

    /**
     * Does nothing after release; otherwise marks msg as the only message allowed to run and keeps
     * at most one queued copy of it.
     */
    private void scheduleMessage(int msg, int delay) {
        if (handler == null) {
            return;
        }
        pendingMessage = msg;
        handler.removeMessages(msg);
        handler.sendEmptyMessageDelayed(msg, delay);
    }

    public void requestReset() {
        scheduleMessage(MSG_RESET, 0);
    }

    /**
     * A repeat of the current gift with an older send time is ignored; otherwise it updates the
     * event and restarts the combo pulse without moving. A different gift rebinds rules, digits
     * and icon, then starts the move from start to end.
     */
    public void showGift(NikoPositionGiftAnimationEvent animationEvent, Point start, Point end) {
        LogUtils.tag(NikoPositionGiftAnimationView.class.getName())
                .d("animationEvent is " + animationEvent.toString());
        if (isSameGift(animationEvent)) {
            if (animationEvent.getSendTimestamp() < currentEvent.getSendTimestamp()) return;

            currentEvent = animationEvent;
            scheduleMessage(MSG_COMBO_STEP, 0);
        } else {
            this.startPoint = start;
            this.endPoint = end;
            this.currentEvent = animationEvent;
            // start layout params init
            countNumberLayout.setNumber(currentEvent.getCount());
            // The remain rule is chosen by total value cost times count, truncated to int, e.g.
            // cost 2.5 and count 4 give 10; with no match the rule for 10 is used.
            remainRule = GiftRuleConfig.findRemainRule((int) (currentEvent.getGiftCost() * currentEvent.getCount()));
            if (null == remainRule) {
                remainRule = GiftRuleConfig.findRemainRule(10);
            }
            comboResRule = GiftRuleConfig.findComboResRule(currentEvent.getComboCount());
            comboNumberLayout.setNumberResList(comboResRule.getComboNumberResList());
            comboNumberLayout.setNumber(currentEvent.getComboCount());
            comboIcon.setImageResource(comboResRule.getComboIconRes());
            //Gift Icon
            String giftIconFilePath = GiftResourceUtil.getLocalPath(currentEvent.getGiftIcon());
            // A local copy of the icon is preferred; otherwise the icon value is loaded as a URL.
            if (FileUtil.isFileExists(giftIconFilePath)) {
                ImageLoadManager.getInstance().with(getContext())
                        .file(giftIconFilePath)
                        .into(giftIcon);
            } else {
                ImageLoadManager.getInstance().with(getContext())
                        .url(currentEvent.getGiftIcon())
                        .into(giftIcon);
            }

            scheduleMessage(MSG_SHOW, 0);
        }
    }

    /**
     * 有本地特效资源时用 lottie 播放，否则显示礼物图标
     */
    private void bindEffectPath() {
        // A running effect is left as is, so repeated combo steps do not rebind it.
        if (lottieView.isAnimating()) {
            return;
        }
        if (StringUtils.isEmpty(currentEvent.getMultiRoomUrl())) {
            return;
        }
        GiftAnimationEffectPath giftAnimationEffectPath = GiftResourceUtil.buildEffectPath(currentEvent.getMultiRoomUrl());
        // Without the local resource the static gift icon stays visible and the effect view stays
        // hidden.
        if (!GiftResourceUtil.isResourceExists(currentEvent.getMultiRoomUrl())) {
            KLog.info("giftAnimationEffectPath is not exist");
            giftIcon.setVisibility(VISIBLE);
            lottieView.setVisibility(INVISIBLE);
        } else {
            KLog.info("giftAnimationEffectPath is exist");
            giftIcon.setVisibility(INVISIBLE);
            lottieView.setVisibility(VISIBLE);
            giftAnimationEffectPath.bindToLottieView(lottieView);
            lottieView.setRepeatMode(ValueAnimator.RESTART);
            lottieView.setRepeatCount(ValueAnimator.INFINITE);
        }
    }

    /**
     * Animates a fraction from 0 to 1 linearly over 500 ms; the update listener turns it into a
     * position and the end listener queues MSG_MOVE_END.
     */
    private void startMoveAnimation() {
        moveAnimator = ValueAnimator.ofFloat(0f, 1f);
        moveAnimator.setTarget(this);
        moveAnimator.setRepeatCount(0);
        moveAnimator.setDuration(MOVE_DURATION);
        moveAnimator.setInterpolator(moveInterpolator);
        moveAnimator.addUpdateListener(moveUpdateListener);
        moveAnimator.addListener(moveEndListener);
        moveAnimator.start();
    }

    private void cancelAnimators() {
        if (null != moveAnimator) {
            // All listeners are removed before cancel, so the old move cannot queue MSG_MOVE_END
            // while a new move is in flight.
            moveAnimator.removeAllListeners();
            moveAnimator.removeAllUpdateListeners();
            moveAnimator.cancel();
            moveAnimator = null;
        }

        if (null != scaleAnimator) {
            scaleAnimator.removeAllListeners();
            scaleAnimator.cancel();
            scaleAnimator = null;
        }
    }

    /**
     * Returns the view to its idle state: hidden, at zero translation, with no event, combo 1 and
     * no combo rule.
     */
    private void resetState() {
        setAlpha(0);
        setTranslationX(0);
        setTranslationY(0);
        lottieView.clearAnimation();
        lottieView.setVisibility(INVISIBLE);
        currentEvent = null;
        comboCount = 1;
        comboResRule = null;
        dismissAfterEnter = false;
        state = MSG_RESET;
    }

    /**
     * Scales the combo digits 1 to 2 and back to 1 over 460 ms, peaking at 230 ms, then queues
     * MSG_COMBO_END.
     */
    private Animator createScaleAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 2f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 2f, 1f));
        animator.setDuration(SCALE_DURATION);
        animator.addListener(scaleEndListener);
        animator.setInterpolator(scaleInterpolator);
        return animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    /**
     * Clears the Handler and sets the released flag, after which scheduleMessage does nothing and
     * any message already being handled returns early.
     */
    public void release() {
        released.set(true);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Matches only when both events carry the same expiry that is not -1, along with the same
     * sender, gift type, count and recipient; events with expiry -1 never match.
     */
    public boolean isSameGift(NikoPositionGiftAnimationEvent animationEvent) {
        if (currentEvent == null) {
            return false;
        }
        boolean bResult;
        boolean isLuckBagSend;
        isLuckBagSend = animationEvent.getExpiresAt() != -1L
                && currentEvent.getExpiresAt() != -1L
                && animationEvent.getExpiresAt() == currentEvent.getExpiresAt();

        if (animationEvent.getSenderUid() == currentEvent.getSenderUid()
                && animationEvent.getGiftTypeId() == currentEvent.getGiftTypeId()
                && animationEvent.getCount() == currentEvent.getCount()
                && animationEvent.getPresentUid() == currentEvent.getPresentUid()
                && isLuckBagSend) {
            bResult = true;
        } else {
            bResult = false;
        }
        KLog.info("result is " + bResult);
        return bResult;
    }

    /**
     * True only when an event is showing and the recipient uid matches, whatever the gift.
     */
    public boolean isSameSession(NikoPositionGiftAnimationEvent animationEvent) {
        if (currentEvent == null) {
            return false;
        }

        if (animationEvent.getPresentUid() == currentEvent.getPresentUid()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isIdle() {
        return state == MSG_RESET;
    }

    private final ValueAnimator.AnimatorUpdateListener moveUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // With no source in either dimension the view stays at the end point on every frame,
            // so there is no visible flight.
            if (sourceSize.getWidth() == 0 || sourceSize.getHeight() == 0) {
                float toX = (endPoint.x + endOffsetX);
                float toY = (endPoint.y + endOffsetY);
                setTranslationX(toX);
                setTranslationY(toY);
                return;
            }
            float percent = (float) animation.getAnimatedValue();
            float fromX = (startPoint.x + startOffsetX);
            float fromY = (startPoint.y + startOffsetY);
            float toX = (endPoint.x + endOffsetX);
            float toY = (endPoint.y + endOffsetY);

            // Linear interpolation, e.g. from 100 to 300 at fraction 0.25 gives 150.
            float currentX = fromX + (toX - fromX) * percent;
            float currentY = fromY + (toY - fromY) * percent;
            setTranslationX(currentX);
            setTranslationY(currentY);
        }
    };

    private final Animator.AnimatorListener moveEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // Fires when the move ends; moves cancelled by cancelAnimators have this listener
            // removed first.
            scheduleMessage(MSG_MOVE_END, 0);
        }
    };

    private final Animator.AnimatorListener scaleEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // Fires when a pulse ends; a pulse cut off by a new step has this listener removed
            // first.
            scheduleMessage(MSG_COMBO_END, 0);
        }
    };
}
