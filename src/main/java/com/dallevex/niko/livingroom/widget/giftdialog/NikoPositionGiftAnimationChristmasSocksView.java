/*
 * Shows one gift animation at a time: a sock widget slides from a start point to an end point,
 * plays its own animation, and then the whole view fades out and reports completion. Every step is
 * a message on a single Handler. sendMessage records the requested step in pendingWhat, and the
 * handler drops any message that is not that latest request, so a newer call overrides queued
 * ones. The phases run START_ENTER, the 500 ms slide animator, ANIMATION_DONE, SHOW, and finally
 * RESET when the sock animation ends, which invokes the done callback. Calling play for the sender
 * already on screen jumps straight to SHOW.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.Size;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.widget.ChristmasSocksView;
import com.dallevex.niko.livingroom.widget.normal_gift.GiftRuleConfig;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.BlindBoxReward;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class NikoPositionGiftAnimationChristmasSocksView extends ConstraintLayout {
    /**
     * Duration handed to the sock widget's own animation, not to the slide.
     */
    public static final long DEFAULT_ENTER_DURATION = 1000;


    private static final String LOG_TAG = "AnimationChristmas";
    /**
     * Slide length in milliseconds; the animator runs linearly from 0 to 1 over it.
     */
    private static final int ANIMATOR_DURATION = 500; // 默认时长
    private static final int UNUSED_OFFSET_A = 460;
    private static final int UNUSED_OFFSET_B = 150;

    /**
     * Message codes double as the phase stored in state, and MSG_RESET also means idle, which is
     * what isIdle checks.
     */
    private static final int MSG_RESET = 0;
    private static final int MSG_START_ENTER = 1;
    private static final int MSG_ANIMATION_DONE = 2;
    private static final int MSG_SHOW = 3;
    private static final int MSG_HIDE = 4;

    /**
     * Start and end positions are used directly as translation values, and only play sets them,
     * when the sender changes.
     */
    private Point startPoint;
    private Point endPoint;
    /**
     * A zero anchor width or height skips centering on the anchor when entry places the view, and
     * makes every slide frame jump straight to the end position.
     */
    private Size anchorSize;
    private Size parentSize;



    // 初始化布局后获得的自身测量大小
    private int measuredWidth;
    private int measuredHeight;

    /**
     * Horizontal shift that centers the view on the anchor, (anchorWidth - measuredWidth) / 2, or
     * 0 without an anchor.
     */
    private float mOffsetX; // x轴的偏移
    /**
     * Same centering for the height, but it is applied only to the entry position; slide frames
     * use mBaseOffsetY instead.
     */
    private float mOffsetY;

    /**
     * Subtracted from every y the slide computes; for example, a 300 wide, 400 high view gives
     * 100.
     */
    private float mBaseOffsetY; // 自身高与宽的差值
    /**
     * Shift that centers the view in the parent width and is added to endPoint.x; for example, a
     * 1080 parent and a 300 view give 390.
     */
    private float mDiffEndX;
    /**
     * Computed on each enter but in this class only logged.
     */
    private float mDiffEndY;

    /**
     * resetState clears it, so each run starts with it false.
     */
    private boolean mDismissAfterEnter; // 入场结束后是否立即消失
    private GiftRuleConfig.RemainRule remainRule;

    /**
     * 内联子view
     */
    private ChristmasSocksView socksView;

    /**
     * 自身在窗体中的位置
     */
    private int[] location;
    /**
     * Done callback from the latest play; resetState invokes it with null and keeps it, so each
     * later reset calls it again until play replaces it.
     */
    private com.dallevex.omhcg.util.Callback<Object> callback;


    /**
     * Phase of the last handled message, written only inside handleMessage.
     */
    private volatile int state = MSG_RESET;
    /**
     * Most recently requested message code; the handler ignores every other code, so only the
     * newest request runs.
     */
    private volatile int pendingWhat = MSG_RESET;
    private final AtomicBoolean released = new AtomicBoolean(false);
    private final Interpolator linearInterpolator = new LinearInterpolator();
    private final Interpolator animInterpolator = new LinearInterpolator();
    /**
     * Event on screen that isSameSender and isSamePresenter compare against; it is null while
     * idle.
     */
    private volatile NikoPositionGiftAnimationEvent currentEvent;
    /**
     * Slide animator, replaced on each enter and set back to null by cancelAnimator.
     */
    private ValueAnimator animator = null;

    public NikoPositionGiftAnimationChristmasSocksView(Context context) {
        this(context, null);
    }

    public NikoPositionGiftAnimationChristmasSocksView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoPositionGiftAnimationChristmasSocksView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The layout must be inflated before initViews looks up its child.
        inflate(context, R.layout.niko_layout_gift_position_christmas_socks, this);
        initViews();
    }

    private void initViews() {
        socksView = (ChristmasSocksView) findViewById(R.id.v_christmasSock);
        socksView.setAnimDuration(DEFAULT_ENTER_DURATION);
        // When the sock animation finishes, the view resets, which hides it and fires the done
        // callback.
        socksView.setAnimListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtils.tag(LOG_TAG).d("onAnimationEnd");
                sendMessage(MSG_RESET, 0L);
            }
        });
        // Starts invisible; entry or SHOW sets alpha to 1.
        setAlpha(0.0f);
    }

    // 贴附的窗口大小(会在初始化阶段用)
    public void setSizes(Size anchorSize, Size parentSize) {
        // Must be called before play, because the enter step and each slide frame read both sizes
        // without a null check.
        this.anchorSize = anchorSize;
        this.parentSize = parentSize;
    }

    // 是否在入场结束后直接消失
    public void setDismissAfterEnter(boolean dismiss) {
        this.mDismissAfterEnter = dismiss;

        // Alpha is applied at once only after entry has finished; while idle or entering, the flag
        // is just stored.
        if (state != MSG_RESET && state != MSG_START_ENTER) {
            if (mDismissAfterEnter) {
                setAlpha(0f);
            } else {
                setAlpha(1.0f);
            }
        }
    }

    /**
     * Drops an earlier copy of the same code before posting, and returns silently while handler is
     * null. Queued messages with other codes stay in the queue but are discarded by the
     * pendingWhat check when they arrive.
     */
    private void sendMessage(int what, long delay) {
        if (handler == null) {
            return;
        }
        pendingWhat = what;
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, delay);
    }

    public void reset() {
        // Runs resetState on the handler, which fires the done callback.
        sendMessage(MSG_RESET, 0);
    }

    public void play(NikoPositionGiftAnimationEvent animationEvent, String zipPath, ArrayList<BlindBoxReward> rewards,
                     Point fromPoint, Point toPoint,
                     com.dallevex.omhcg.util.Callback<Object> animDoneCallback) {
        // animationEvent, fromPoint and toPoint must be non-null, since their toString is called
        // here.
        LogUtils.tag(LOG_TAG).d("animationEvent is " + animationEvent.toString() + ", start:" + fromPoint.toString() + ", end:" + toPoint.toString());
        this.callback = animDoneCallback;
        // Removes a queued reset so that a sock animation that just ended cannot hide the new
        // gift.
        handler.removeMessages(MSG_RESET);
        socksView.setData(zipPath, rewards);

        // For the same sender as the one on screen, there is no slide: the view stays where it is
        // and the sock animation replays with the new data.
        if (isSameSender(animationEvent)) {
            currentEvent = animationEvent;
            sendMessage(MSG_SHOW, 0);
        } else {
            startPoint = fromPoint;
            endPoint = toPoint;
            currentEvent = animationEvent;

            // 正常显示从起点到终点的动效
            LogUtils.tag(LOG_TAG).d("ANIM_STATUS_ENTER_START");
            sendMessage(MSG_START_ENTER, 0);
        }
    }

    private void startAnimator() {
        // updateListener maps the 0 to 1 progress to a position, and endListener advances to
        // ANIMATION_DONE.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setTarget(this);
        animator.setRepeatCount(0);
        animator.setDuration(ANIMATOR_DURATION);
        animator.setInterpolator(animInterpolator);
        animator.addUpdateListener(updateListener);
        animator.addListener(endListener);
        animator.start();
    }

    // 取消动画
    private void cancelAnimator() {
        if (animator != null) {
            // Update and end listeners are removed before cancel so the cancelled run cannot move
            // the view again or advance to the next phase.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    // 按动画进度把自身从起点移到终点; 无贴附大小时直接放到终点
    private final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            if (anchorSize.getWidth() == 0 || anchorSize.getHeight() == 0) {
                float endX = endPoint.x + mDiffEndX;
                float endY = endPoint.y - mBaseOffsetY; // 这里的y需要垫一层base偏移
                setTranslationX(endX);
                setTranslationY(endY);
            } else {
                // For example, start.x 100, anchor width 200 and view width 300 give mOffsetX -50
                // and a start x of 50; with end.x 0 and a 1080 parent the end x is 390, so at
                // fraction 0.5 x is 50 + 340 * 0.5 = 220.
                float fraction = (float) valueAnimator.getAnimatedValue();

                float setX = startPoint.x + mOffsetX + (endPoint.x + mDiffEndX - (startPoint.x + mOffsetX)) * fraction;
                // y ignores mOffsetY and subtracts mBaseOffsetY at both ends, so the first frame
                // can move the view away from where START_ENTER placed it.
                float setY = startPoint.y - mBaseOffsetY + (endPoint.y - mBaseOffsetY - (startPoint.y - mBaseOffsetY)) * fraction;
                setTranslationX(setX);
                setTranslationY(setY);

            }
        }
    };

    // 滑入动画的回调
    private final Animator.AnimatorListener endListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
            // Posted through the handler instead of showing directly, so a newer request made in
            // between wins.
            sendMessage(MSG_ANIMATION_DONE, 0);
        }
    };

    private void resetState() {
        if (callback != null) callback.onCallback(null);
        setAlpha(0.0f);
        // setX and setY place the view's left and top edges at the parent origin, overriding the
        // translation from entry.
        setX(0.0f);
        setY(0.0f);
        // 清理上下文
        currentEvent = null;
        mDismissAfterEnter = false;
        state = MSG_RESET;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching drops every pending message, so a queued reset, and with it the done callback,
        // does not run.
        release();
    }

    public void release() {
        released.set(true);

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public boolean isSameSender(NikoPositionGiftAnimationEvent animationEvent) {
        // Matches on sender uid only and is false whenever nothing is on screen.
        return (currentEvent != null) && (animationEvent.getSenderUid() == currentEvent.getSenderUid());
    }

    public boolean isSamePresenter(NikoPositionGiftAnimationEvent animationEvent) {
        if (currentEvent == null) return false;

        return (animationEvent.getPresentUid() == currentEvent.getPresentUid());
    }

    public boolean isIdle() {
        // True before the first play and again after each reset.
        return state == MSG_RESET;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stale messages stop here: only the code last passed to sendMessage is acted on.
            if (pendingWhat != msg.what) return;
            LogUtils.tag(LOG_TAG).d("msg.what :" + msg.what);
            switch (msg.what) {
                case MSG_RESET:
                    resetState();
                    break;
                case MSG_START_ENTER: {
                    if (location == null) {
                        // location doubles as a once-only guard, so the window position and
                        // measured size are read on the first enter and reused afterwards.
                        location = new int[2];
                        getLocationInWindow(location);
                        measuredWidth = getMeasuredWidth();
                        measuredHeight = getMeasuredHeight();
                    }

                    // The view must already be measured; otherwise measuredWidth is 0 and the
                    // shift becomes half the parent width.
                    mDiffEndX = (parentSize.getWidth() - measuredWidth) / 2f;
                    mDiffEndY = (parentSize.getHeight() - measuredHeight) / 2f;
                    // Read from the current layout each time, unlike the cached measured size.
                    mBaseOffsetY = getHeight() - getWidth();
                    LogUtils.tag(LOG_TAG).d("mDiffEndY : " + mDiffEndY);
                    if (anchorSize.getWidth() == 0) {
                        mOffsetX = 0;
                        // Without an anchor, entry x is the start point plus the parent centering
                        // shift.
                        setTranslationX(startPoint.x + mDiffEndX);
                    } else {
                        mOffsetX = (anchorSize.getWidth() - measuredWidth) / 2f;
                        setTranslationX(startPoint.x + mOffsetX);
                    }
                    if (anchorSize.getHeight() == 0) {
                        mOffsetY = 0;
                        setTranslationY(startPoint.y - mBaseOffsetY);
                    } else {
                        mOffsetY = (anchorSize.getHeight() - measuredHeight) / 2f;
                        setTranslationY(startPoint.y + mOffsetY);
                    }
                    setAlpha(1.0f);

                    // Cancelling first keeps a repeated enter from leaving two animators moving
                    // the view.
                    cancelAnimator();
                    startAnimator();
                    break;
                }
                case MSG_ANIMATION_DONE:
                    NikoPositionGiftAnimationChristmasSocksView.this.sendMessage(MSG_SHOW, 0);
                    break;
                case MSG_SHOW:
                    setAlpha(1.0f);
                    // The sock widget's end listener then posts RESET, which closes the cycle.
                    socksView.playAnimation();
                    break;
                case MSG_HIDE:
                    // Hiding is a reset done in a second handler pass.
                    NikoPositionGiftAnimationChristmasSocksView.this.sendMessage(MSG_RESET, 0);
                    break;
                default:
                    break;
            }
            // Recorded after the case runs, so for RESET it matches the value resetState already
            // set.
            state = msg.what;
        }
    };
}
