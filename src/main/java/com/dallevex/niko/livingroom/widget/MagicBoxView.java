/*
 * Floating treasure-box widget for a live room. Gifts loaded for the room, or pushed over the
 * event bus, join a FIFO queue, and the widget shows one gift at a time through two chained
 * MagicCountDown timers. The pre-draw timer counts down to the gift's finish time; when it ends,
 * the ball lights up and the lottery timer starts, and when that ends the gift is marked and the
 * next one is polled, or the widget is hidden. Clicks on the ball or the countdown text go to
 * drawLottery, whose raffle result greys the ball and records the gift. The isCountingDown and
 * isLotteryActive flags gate both new starts and clicks, and onDetachedFromWindow drops the queue,
 * the timers and the bus registration.
 */
package com.dallevex.niko.livingroom.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.common.utils.TimeUtils;
import com.dallevex.niko.livingroom.manager.LivingGiftUIManager;
import com.dallevex.niko.livingroom.utils.Lists;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.niko.livingroom.widget.giftdialog.RaffleListener;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.hcg.CoreGift;
import com.dallevex.omhcg.hcg.RaffleCoreGiftRsp;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.MagicCountDown;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.CommonUtil;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MagicBoxView extends FrameLayout {

    private static final String TAG = MagicBoxView.class.getSimpleName();

    @Bind(R.id.tv_treasure_countdown)
    AppCompatTextView mCountDownTv;
    @Bind(R.id.iv_magic_box)
    AppCompatImageView mMagicBoxBallIv;
    @Bind(R.id.tv_magic_box_badge)
    AppCompatTextView mMagicBoxBadgeTv;
    /**
     * preDrawCountDown runs before a gift's lottery opens, and lotteryCountDown runs while it is
     * open; each is cancelled before it is replaced.
     */
    private MagicCountDown preDrawCountDown;
    private MagicCountDown lotteryCountDown;

    /**
     * Holds the gifts still waiting, not currentGift, which pollNextGift has already removed. It
     * is created lazily and nulled on detach, so readers check for null or empty.
     */
    private Queue<CoreGift> giftQueue;
    private CoreGift currentGift;
    /**
     * isCountingDown stays true from a timer's start until the lottery timer finishes.
     * isLotteryActive turns true only on lottery ticks. Together they drive isIdle and the click
     * guard in drawLottery.
     */
    private boolean isCountingDown;
    private boolean isLotteryActive;
    /**
     * Set by loadGifts and used to ignore bus events for other rooms; it stays 0 until loadGifts
     * runs.
     */
    private long roomId;

    public MagicBoxView(@NonNull Context context) {
        super(context);
    }

    public MagicBoxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.living_room_magic_box, this);
    }

    public MagicBoxView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.living_room_magic_box, this);
    }

    public MagicBoxView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.living_room_magic_box, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding runs after inflation so the @Bind fields exist; the view registers on the event
        // bus here and unregisters in onDetachedFromWindow.
        ButterKnife.bind(this);
        EventBusManager.register(this);
        initListeners();
    }

    private void initListeners() {
        // Posted so it runs once the parent has given the view layout params, which it then
        // resizes to 48 by 55 dp.
        post(this::initStyle);
        mMagicBoxBallIv.setOnClickListener(this::onBallClick);
    }

    private void initStyle() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = CommonUtil.dp2px(48);
        layoutParams.height = CommonUtil.dp2px(55);
        setLayoutParams(layoutParams);
        mCountDownTv.setBackgroundResource(R.drawable.shape_countdown_text_bg);
        // mutate keeps the alpha of 100 (out of 255) on this view's background instead of changing
        // the shared drawable state.
        mCountDownTv.getBackground().mutate().setAlpha(100);
    }

    private void onBallClick(View view) {
        // Same path as tapping the countdown text; drawLottery decides whether the click counts.
        drawLottery(getCurrentCoreGift().getGiftGivenId());
    }

    public void loadGifts(long roomId) {
        this.roomId = roomId;
        // The result comes back through onGiftsRefreshed, with the room id echoed back.
        LivingRoomUtil.queryCoreGifts(roomId, this::onGiftsRefreshed);
    }


    private MagicCountDown.OnCountDownListener preDrawListener = new MagicCountDown.OnCountDownListener() {
        // Length of the lottery window that onFinish passes to the lottery timer;
        // startCountdownLess is the fallback.
        long startMillis = MagicCountDown.startCountdownLess;

        @Override
        public void onStart(long millis) {
            // Values under one second fall back to startCountdownLess. startCurrentCountDown calls
            // this directly with lotteryTime * 1000, so a lotteryTime of 30 gives 30000 ms.
            startMillis = millis < 1000L ? MagicCountDown.startCountdownLess : millis;
            isCountingDown = true;
        }

        @Override
        public void onTick(long millis, long hour, long minute) {
            isCountingDown = true;
            String hourText = formatTime(hour);
            String minuteText = formatTime(minute);
            LogUtils.tag(TAG).d(hourText + ":" + minuteText);
            // hour and minute come from MagicCountDown and are padded by formatTime, so 1 and 5
            // display as 01 and 05.
            mCountDownTv.setText(getContext().getString(R.string.common_countdown_format, hourText, minuteText));
        }

        @Override
        public void onFinish() {
            // Keeps isCountingDown true so isIdle stays false while the lottery window below runs.
            // The ball is lit, but drawLottery still ignores clicks until the first lottery tick
            // sets isLotteryActive.
            isCountingDown = true;
            enableBall();
            preDrawCountDown.cancel();

            if (lotteryCountDown != null) {
                lotteryCountDown.cancel();
            }

            if (hasPendingGifts()) {
                LogUtils.tag(TAG).d("进入抽奖状态，倒计时 " + startMillis / 1000L + " 秒");
            } else {//最后一个宝箱了
                LogUtils.tag(TAG).d("所有宝箱已经展示完毕，开始进入抽奖倒计时");
            }
            // The lottery timer's length is the startMillis captured in onStart whether or not
            // more gifts are queued; the branch above only changes the log message.
            lotteryCountDown = MagicCountDown.create(startMillis, lotteryListener);
            lotteryCountDown.start();
        }
    };

    private MagicCountDown.OnCountDownListener lotteryListener = new MagicCountDown.OnCountDownListener() {
        @Override
        public void onStart(long millis) {
            isCountingDown = true;
        }

        @Override
        public void onTick(long millis, long hour, long minute) {
            isCountingDown = true;
            // The lottery counts as active only once the first tick arrives, which is what lets
            // drawLottery accept clicks.
            isLotteryActive = true;
            LogUtils.tag(TAG).d("抽奖时间还剩 " + minute + " 秒关闭");
        }

        @Override
        public void onFinish() {
            isCountingDown = false;
            isLotteryActive = false;
            // Finished gifts are recorded as followed, and the open-lottery path in
            // startCurrentCountDown checks that record when deciding to grey the ball.
            LivingRoomUtil.markFollowed(currentGift.getGiftGivenId());
            if (hasPendingGifts()) {
                LogUtils.tag(TAG).d("开始下一个宝箱倒计时");
                // Chains to the next queued gift; with an empty queue, updateVisibility hides the
                // widget and clears the box-open flag.
                startCurrentCountDown();
            } else {
                LogUtils.tag(TAG).d("所有宝箱已经展示完毕，隐藏宝箱");
                updateVisibility();
            }
        }
    };

    @OnClick(R.id.tv_treasure_countdown)
    public void onClick(View view) {
        // ButterKnife binds this method only to the countdown text; ball clicks go through
        // onBallClick, set in initListeners.
        switch (view.getId()) {
            case R.id.iv_magic_box:
                LogUtils.tag(TAG).d("do not work ?");
                break;
            case R.id.tv_treasure_countdown:
                drawLottery(getCurrentCoreGift().getGiftGivenId());
                break;
        }
    }

    protected void drawLottery(long giftGivenId) {
        // Clicks are dropped while the pre-draw timer runs, meaning counting is on but the lottery
        // is not active; they pass when idle or during the lottery window.
        if (isCountingDown && !isLotteryActive) return;//宝箱倒计时中，不响应点击
        // Guests and users who are not logged in get the improve-login dialog, which casts the
        // context to RxAppCompatActivity.
        if (!UserManager.isLogin() || UserManager.isGuest()) {
            GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) getContext(), new ClickFilter(), R.string.livingroom_send_gift_guest_improve, R.drawable.livingroom_guest_improve_bg);
            return;
        }
        // On success, result handling and tracking run; an error only shows a toast and leaves the
        // ball as it was.
        LivingRoomUtil.drawCoreGiftRaffle(giftGivenId, new RaffleListener() {
            @Override
            public void onRaffleResult(RaffleCoreGiftRsp raffleCoreGiftRsp) {
                LogUtils.tag(TAG).d("抽奖成功:" + raffleCoreGiftRsp);
                handleLotteryResult(raffleCoreGiftRsp);
                trackLotteryClick(giftGivenId, raffleCoreGiftRsp);
            }

            @Override
            public void onRaffleError(Throwable throwable) {
                LogUtils.tag(TAG).d("onError:" + throwable.getMessage());
                ToastUtil.showToast(R.string.gift_box_lottery_params_error);
            }
        });
    }

    protected void onGiftsRefreshed(long roomId, ArrayList<CoreGift> gifts) {
        LogUtils.tag(TAG).d("refresh gift box:" + gifts);
        // Non-positive room ids and empty lists are ignored, and the refreshed list is appended
        // without the duplicate check that enqueue applies.
        if (roomId > 0 && Lists.isNotEmpty(gifts)) {
            enqueueAll(gifts);
            updateVisibility();
            // A countdown starts only when no timer is counting, so new gifts wait behind the one
            // on display.
            if (isIdle()) {
                startCountDown();
            }
            updateBadge(getMagicBoxQueueSize());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedNewCoreGift(CoreGift coreGift) {
        // The bus delivers this on the main thread. Null events and gifts for other rooms are
        // dropped, and enqueue skips a gift already queued.
        if (null == coreGift || coreGift.roomId != roomId) return;
        LogUtils.tag(TAG).d("onReceivedNewCoreGift id = " + coreGift.getGiftGivenId());
        enqueue(coreGift);
        updateVisibility();
        if (isIdle()) {
            startCountDown();
        }
        updateBadge(getMagicBoxQueueSize());
    }

    boolean isIdle() {
        return !isCountingDown && !isLotteryActive;
    }

    protected void startCountDown() {
        startCurrentCountDown();
    }

    private void startCurrentCountDown() {
        // Cancels any lottery window left from the previous gift before the next one is taken off
        // the queue.
        if (lotteryCountDown != null) {
            lotteryCountDown.cancel();
        }
        CoreGift gift = pollNextGift();
        // With an empty queue nothing starts, and only the badge is refreshed.
        if (gift != null) {
            // Resets the text style that disableBall or enableBall may have changed for the
            // previous gift.
            mCountDownTv.setBackgroundResource(R.drawable.shape_countdown_text_bg);
            mCountDownTv.getBackground().mutate().setAlpha(100);
            mCountDownTv.setTextColor(getResources().getColor(R.color.color_gift_box_text_white));
            LotteryModel lotteryModel = computeLottery(gift);
            // A gift whose lottery is already open skips the pre-draw timer and runs only the rest
            // of the window.
            if (lotteryModel.isLotteryOpen) {//抽奖开启中，直接取倒计时剩余抽奖
                LogUtils.tag(TAG).d("正在开奖，剩余时间:" + lotteryModel.remainingTime);
                lotteryCountDown = MagicCountDown.create(lotteryModel.remainingTime, lotteryListener);
                lotteryCountDown.start();
                // currentGift is the gift just polled, so this checks whether it was already drawn
                // or closed earlier.
                if (LivingRoomUtil.isFollowed(currentGift.getGiftGivenId())) {//已经抽过奖
                    disableBall();
                    LogUtils.tag(TAG).d("当前正在抽倒计时中, 已经抽过奖，按钮变灰");
                } else {
                    enableBall();
                    LogUtils.tag(TAG).d("当前正在抽倒计时中, 没有抽过奖，按钮变亮");
                }
            } else {//抽奖未开启，开始宝箱倒计时
                long preTime = computeCountDownTime(gift);
                // Primes preDrawListener with the lottery window so its onFinish can start a
                // lottery timer of the right length.
                preDrawListener.onStart(gift.getLotteryTime() * 1000L);
                preDrawCountDown = MagicCountDown.create(preTime, preDrawListener);
                preDrawCountDown.start();
            }
            // Every gift taken off the queue is tracked, whether it starts in the pre-draw phase
            // or the lottery phase.
            trackGiftShow(gift);
        }
        updateBadge(getMagicBoxQueueSize());
    }

    private LotteryModel computeLottery(CoreGift gift) {
        long currentTime = gift.getCurrentTime();
        long finishTime = gift.getFinishTime();
        // lotteryTime is multiplied by 1000 while currentTime and finishTime are used as they are,
        // so those two are treated as milliseconds.
        long lotteryMillis = gift.getLotteryTime() * 1000L;

        LotteryModel model = new LotteryModel();
        // The lottery is open when currentTime lies in (finishTime, finishTime + lotteryMillis].
        // Example: finish 10000 and lotteryTime 30 give a window from 10000 to 40000. A
        // currentTime of 25000 is open with 15000 ms left; a currentTime of 9000 is not open, and
        // remainingTime is the full 30000.
        model.isLotteryOpen = currentTime <= finishTime + lotteryMillis && currentTime > finishTime; //抽奖开启中
        if (model.isLotteryOpen) {
            model.remainingTime = (finishTime + lotteryMillis) - currentTime;
        } else {
            model.remainingTime = lotteryMillis;
        }
        return model;
    }

    /**
     * Result holder for computeLottery; remainingTime is the rest of the window when the lottery
     * is open, and the full window otherwise.
     */
    class LotteryModel {
        boolean isLotteryOpen;
        long remainingTime;
    }

    private long computeCountDownTime(CoreGift gift) {
        // Takes the smaller of the time left until finish and the configured countdown. Example:
        // finish 100000, current 40000 and countDownTime 90 give min(60000, 90000) = 60000 ms.
        long preTime = Math.min(gift.getFinishTime() - gift.getCurrentTime(), gift.getCountDownTime() * 1000L);
        LogUtils.tag(TAG).d("MagicBox 初始化计算抽奖倒计时时间:" + TimeUtils.formatDateTime(preTime));
        // Cancelled before the caller assigns a new timer, so the old pre-draw timer is stopped.
        if (preDrawCountDown != null) {
            preDrawCountDown.cancel();
        }
        return preTime;
    }

    protected void updateBadge(int size) {
        // The badge counts gifts still queued, not the one on display; a count of zero hides it.
        if (size > 0) {
            mMagicBoxBadgeTv.setVisibility(VISIBLE);
            mMagicBoxBadgeTv.setText(String.valueOf(size));
        } else {
            mMagicBoxBadgeTv.setVisibility(GONE);
        }
    }

    private void updateVisibility() {
        // Visibility and the box-open flag follow the queue size at call time. This is called
        // after enqueueing and when the last lottery ends with an empty queue.
        setVisibility(getMagicBoxQueueSize() > 0 ? VISIBLE : GONE);
        if (getMagicBoxQueueSize() > 0) {
            LivingGiftUIManager.getInstance().setBoxOpen(true);
        } else {
            LivingGiftUIManager.getInstance().setBoxOpen(false);
        }
    }

    private void enqueueAll(List<CoreGift> gifts) {
        if (null == giftQueue) {
            giftQueue = new ArrayDeque<>();
        }
        if (Lists.isNotEmpty(gifts)) {
            giftQueue.addAll(gifts);
        }
    }

    private void enqueue(CoreGift gift) {
        if (null == giftQueue) {
            giftQueue = new ArrayDeque<>();
        }
        // contains relies on CoreGift.equals, so duplicate detection depends on how that class
        // defines equality.
        if (!giftQueue.contains(gift)) {
            giftQueue.add(gift);
        }
    }

    protected CoreGift pollNextGift() {
        if (Lists.isNotEmpty(giftQueue)) {
            // The polled gift becomes currentGift, which onBallClick, the lottery callbacks and
            // handleLotteryResult all read.
            currentGift = giftQueue.poll();
            return currentGift;
        }
        return null;
    }

    protected int getMagicBoxQueueSize() {
        return Lists.isNullOrEmpty(giftQueue) ? 0 : giftQueue.size();
    }

    public CoreGift getCurrentCoreGift() {
        return currentGift;
    }

    protected boolean hasPendingGifts() {
        return Lists.isNotEmpty(giftQueue);
    }

    private String formatTime(long timeText) {
        String hourText;
        // Pads single digits to two characters, so 7 becomes 07 and 12 stays 12.
        if (timeText > 9) {
            hourText = String.valueOf(timeText);
        } else {
            hourText = new StringBuilder().append("0").append(timeText).toString();
        }
        return hourText;
    }

    private void disableBall() {//按钮变灰
        // Both views stop taking clicks, and the text switches to the click label on the disabled
        // background.
        mMagicBoxBallIv.setClickable(false);
        mMagicBoxBallIv.setFocusable(false);
        mCountDownTv.setClickable(false);
        mCountDownTv.setFocusable(false);
        mCountDownTv.setBackgroundResource(R.drawable.shape_countdown_text_disable_bg);
        mCountDownTv.setText(R.string.common_click);
        mCountDownTv.setTextColor(getResources().getColor(R.color.color_gift_countdown_click));
    }

    private void enableBall() {//按钮点亮
        // Used when the pre-draw timer ends and when an open lottery has not yet been drawn for
        // the current gift.
        mMagicBoxBallIv.setClickable(true);
        mMagicBoxBallIv.setFocusable(true);
        mCountDownTv.setClickable(true);
        mCountDownTv.setFocusable(true);
        mCountDownTv.setBackgroundResource(R.drawable.shape_countdown_text_final_bg);
        mCountDownTv.setTextColor(getResources().getColor(R.color.color_gift_countdown_click));
        mCountDownTv.setText(R.string.common_click);
    }

    //-1 下次抽奖开启前，未开奖提示
    //-2 本次抽奖结束，未开奖提示
    //-3 服务器异常，参数错误
    //-4 重复抽奖
    //0 抽奖成功
    protected void handleLotteryResult(RaffleCoreGiftRsp rsp) {
        if (rsp == null) return;

        // Codes -2, -4 and 0 grey the ball and record the gift as followed; -1 and -3 only show a
        // toast and leave the ball usable. Any other code does nothing.
        switch (rsp.getCode()) {
            case -1:
                ToastUtil.showToast(R.string.gift_box_lottery_not_started);
                break;
            case -2:
                ToastUtil.showToast(R.string.gift_box_lottery_closed);
                disableBall();
                LivingRoomUtil.markFollowed(currentGift.getGiftGivenId());
                break;
            case -3:
                ToastUtil.showToast(R.string.gift_box_lottery_params_error);
                break;
            case -4:
                ToastUtil.showToast(R.string.gift_box_lottery_repeat);
                disableBall();
                LivingRoomUtil.markFollowed(currentGift.getGiftGivenId());
                break;
            case 0:
                if (rsp.getLottery()) {//真正抽到奖
                    // Prize type 1 shows the diamond label; any other value shows the gold label.
                    String currency = rsp.getPrizeType() == 1 ? getContext().getString(R.string.common_diamond2) : getContext().getString(R.string.common_gold);
                    ToastUtil.showToast(getContext().getString(R.string.gift_box_lottery_wined, rsp.getAmount(), currency));
                } else {//空包弹
                    ToastUtil.showToast(R.string.gift_box_lottery_failed);
                }
                disableBall();
                LivingRoomUtil.markFollowed(currentGift.getGiftGivenId());
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters from the bus before the queue is nulled. Each timer is cancelled and has
        // clearListener called before it is dropped.
        EventBusManager.unregister(this);
        if (giftQueue != null) {
            giftQueue.clear();
            giftQueue = null;
        }

        if (preDrawCountDown != null) {
            preDrawCountDown.cancel();
            preDrawCountDown.clearListener();
            preDrawCountDown = null;
        }

        if (lotteryCountDown != null) {
            lotteryCountDown.cancel();
            lotteryCountDown.clearListener();
            lotteryCountDown = null;
        }
    }

    //聚宝盆展示事件
    private void trackGiftShow(CoreGift gift) {
        if (gift != null) {
            Map<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(gift.getGiftGivenId()));
            map.put("roomid", String.valueOf(gift.getRoomId()));
            // queue is the number of gifts still waiting after this one was polled.
            map.put("queue", String.valueOf(getMagicBoxQueueSize()));
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_CORE_GIFT_SHOW, map);
        }
    }

    //抽奖点击事件
    private void trackLotteryClick(long giftId, RaffleCoreGiftRsp rsp) {
        // Only code 0 results are tracked; result "2" with empty info and cnt records a draw that
        // won nothing.
        if (rsp != null && rsp.getCode() == 0) {
            Map<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(giftId));

            String result = "2";//1表示抽到奖，2表示空包
            String info = "";//中奖信息中奖id（1钻石、2金币）
            String number = "";//中奖数量
            if (rsp.getLottery()) {//真正抽到奖
                result = "1";
                info = rsp.getPrizeType() == 1 ? "1" : "2";
                number = String.valueOf(rsp.getAmount());
            }
            map.put("result", result);
            map.put("info", info);
            map.put("cnt", number);
            map.put("userid", String.valueOf(UserManager.getUserId()));
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_CORE_GIFT_CLICK, map);
        }
    }
}
