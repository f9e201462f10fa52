/*
 * Queues lottery boxes for the current room and runs each one through two timed phases: a waiting
 * countdown, then a lottery window in which tapping the box or the countdown text requests a draw.
 * Boxes arrive from LivingRoomManager's lottery-box stream, from single RoomLotteryBoxNotice
 * events filtered by roomId, and from list events on the event bus. All of these feed the queue
 * and, when isIdle, start startCountDown. startCountDown moves the queue head into currentCoreGift
 * and starts either preCountDown or, if the box's window is already open, lotteryCountDown
 * directly. The countingDown and lotteryRunning flags are shared by the listeners, isIdle and
 * drawLottery. onDetachedFromWindow unregisters, cancels both countdowns and drops the queue.
 */
package com.dallevex.niko.livingroom.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.common.utils.TimeUtils;
import com.dallevex.niko.livingroom.manager.LivingGiftUIManager;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.utils.Lists;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.niko.livingroom.widget.giftdialog.BoxRaffleListener;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.hcg.LotteryBoxRaffleRsp;
import com.dallevex.omhcg.hcg.RaffleCoreGiftRsp;
import com.dallevex.omhcg.hcg.RoomLotteryBox;
import com.dallevex.omhcg.hcg.RoomLotteryBoxNotice;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.BoxGiftCountDown;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.MagicCountDown;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.view.util.DialogUtil;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.CommonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftBoxView extends FrameLayout {
    private static final String TAG = "GiftBoxView";
    @Bind(R.id.tv_treasure_countdown)
    AppCompatTextView mCountDownTv;
    @Bind(R.id.iv_magic_box)
    AppCompatImageView mMagicBoxBallIv;
    @Bind(R.id.tv_magic_box_badge)
    AppCompatTextView mMagicBoxBadgeTv;
    /**
     * Set only by pollNext, so it has already left giftBoxQueue and keeps the last polled box
     * after the queue empties.
     */
    private RoomLotteryBox currentCoreGift;
    /**
     * Created lazily by enqueue or enqueueAll and set to null on detach. It holds the boxes
     * waiting behind currentCoreGift, in arrival order.
     */
    private Queue<RoomLotteryBox> giftBoxQueue;
    private Activity activity;
    private long roomId;
    private boolean countingDown; //在倒计时或看到提示
    /**
     * Goes true on the first tick of the lottery phase and false when that phase finishes.
     * Together with countingDown it gates isIdle and drawLottery.
     */
    private boolean lotteryRunning;
    private BoxGiftCountDown preCountDown;
    private BoxGiftCountDown lotteryCountDown;
    private Disposable subscription;

    public GiftBoxView(@NonNull Context context) {
        super(context);
    }

    public GiftBoxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.living_room_gift_box, this);
    }

    public GiftBoxView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.living_room_gift_box, this);
    }

    public GiftBoxView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.living_room_gift_box, this);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must run before setupListeners, which uses mMagicBoxBallIv.
        ButterKnife.bind(this);
        EventBusManager.register(this);
        setupListeners();
        // Results are delivered on the main thread, like the MAIN-mode bus handlers below, because
        // both paths change the queue and the views.
        subscription = LivingRoomManager.getInstance().getLotteryBoxesProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<RoomLotteryBox>>() {
            @Override
            public void accept(ArrayList<RoomLotteryBox> lotteryBoxes) throws Exception {
                if (lotteryBoxes == null) {
                    return;
                }
                if (lotteryBoxes.size() == 0) {
                    return;
                }
                LogUtils.tag(TAG).d("onReceivedRoomLotteryBoxNotices lotteryBoxes.size() = " + lotteryBoxes.size());
                refreshLotteryBoxes(lotteryBoxes);
            }
        });
    }

    private void setupListeners() {
        // Posted so it runs once the view has layout params from its parent. The box is then fixed
        // at 48 x 55 dp.
        post(() -> adjustLayout());
        mMagicBoxBallIv.setOnClickListener(this::onMagicBoxClick);
    }

    private void adjustLayout() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = CommonUtil.dp2px(48.0F);
        layoutParams.height = CommonUtil.dp2px(55.0F);
        setLayoutParams(layoutParams);
        mCountDownTv.setBackgroundResource(R.drawable.shape_countdown_text_bg);
        // mutate() gives this background its own drawable state, so the alpha of 100 out of 255
        // does not leak to other users of the same resource.
        mCountDownTv.getBackground().mutate().setAlpha(100);
    }

    private void onMagicBoxClick(View view) {
        // Goes through the same drawLottery gate as a tap on the countdown text.
        drawLottery(getCurrentCoreGift().getBoxId());
    }

    public void setRoomContext(long roomId, Activity activity) {
        this.roomId = roomId;
        this.activity = activity;
    }


    @OnClick(R.id.tv_treasure_countdown)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_magic_box:
                LogUtils.tag(TAG).d("do not work ?");
                // 宝箱抽奖，提取到onMagicBoxClick();
                break;
            case R.id.tv_treasure_countdown:
                if (getCurrentCoreGift() == null) {
                    return;
                }
                drawLottery(getCurrentCoreGift().getBoxId());
                break;
        }
    }

    protected void drawLottery(long boxId) {
        // Blocks draws during the waiting phase and in the gap after it, where countingDown is
        // true but lotteryRunning is still false until the first lottery tick. Draws proceed when
        // both flags are true (lottery window) or both are false.
        if (countingDown && !lotteryRunning) {
            return;
        }
        // Only logged-in non-guest users reach the raffle call. Everyone else gets the
        // improve-login dialog, which requires the view's context to be an RxAppCompatActivity or
        // the cast throws.
        if (UserManager.isLoggedIn() && !UserManager.isGuest()) {
            LivingRoomUtil.drawBoxRaffle(boxId, new BoxRaffleListener() {
                @Override
                public void onRaffleSuccess(LotteryBoxRaffleRsp rsp) {
                    LogUtils.tag(TAG).d("抽奖成功:" + rsp);
                    GiftBoxView.this.handleRaffleResult(rsp);
                }

                @Override
                public void onRaffleError(Throwable e) {
                    LogUtils.tag(TAG).d("onError:" + e.getMessage());
                    ToastUtil.showToast(R.string.gift_box_lottery_params_error);
                }
            });
        } else {
            //游客
            GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) getContext(), new ClickFilter(), R.string.livingroom_send_gift_guest_improve, R.drawable.livingroom_guest_improve_bg);
        }
    }


    protected void refreshLotteryBoxes(ArrayList<RoomLotteryBox> lotteryBoxes) {
        LogUtils.tag(TAG).d("refresh RoomLotteryBox:" + lotteryBoxes);
        // Enqueueing happens before updateVisibility, so the view shows as soon as any new box is
        // waiting.
        if (Lists.isNotEmpty(lotteryBoxes)) {
            // Like enqueue(), this skips boxes already queued, current or finished.
            enqueueAll(lotteryBoxes);
            //更新右侧礼物面板
            updateVisibility();
            // A running box is never interrupted here. Otherwise lotteryListener.onFinished picks
            // up the queue when the current box's lottery phase ends.
            if (isIdle()) {
                startNextCountDown();
            }
            //更新通知数字
            updateBadge(getGiftBoxQueueSize());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedRoomLotteryBoxNotice(RoomLotteryBoxNotice roomLotteryBoxNotice) {
        if (roomLotteryBoxNotice.lotteryBox == null) {
            return;
        }
        // roomId stays 0 until setRoomContext is called, so until then only boxes with roomId 0
        // pass this filter.
        if (roomLotteryBoxNotice != null && roomLotteryBoxNotice.lotteryBox.roomId == roomId) {
            LogUtils.tag(TAG).d("onReceivedRoomLotteryBoxNotice id = " + roomLotteryBoxNotice.lotteryBox.boxId);
            // This path calls enqueue directly, so it skips only equal boxes and not the
            // current-box and isUnfollowed checks in enqueueAll.
            enqueue(roomLotteryBoxNotice.lotteryBox);
            //更新右侧礼物面板
            updateVisibility();
            if (isIdle()) {
                startNextCountDown();
            }
            //更新通知数字
            updateBadge(getGiftBoxQueueSize());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedRoomLotteryBoxNotices(ArrayList<RoomLotteryBox> roomLotteryBoxes) {
        if (roomLotteryBoxes == null) {
            return;
        }
        if (roomLotteryBoxes.size() == 0) {
            return;
        }
        LogUtils.tag(TAG).d("onReceivedRoomLotteryBoxNotices lotteryBoxes.size() = " + roomLotteryBoxes.size());
        refreshLotteryBoxes(roomLotteryBoxes);
    }

    boolean isIdle() {
        // True only between boxes, when neither the waiting nor the lottery phase is active.
        return !countingDown && !lotteryRunning;
    }

    /**
     * 同步房间中排在第一个的宝箱倒计时状态 并将宝箱从队列中移除
     */
    protected void startNextCountDown() {
        startCountDown();
    }

    private void startCountDown() {
        // startCountDown is also reached from lotteryListener.onFinished, so any earlier lottery
        // timer is stopped before a new one may be created.
        if (lotteryCountDown != null) {
            lotteryCountDown.cancel();
        }
        // Polling shrinks the queue, so badges and tracking after this point count only the boxes
        // behind the new current one.
        RoomLotteryBox next = pollNext();
        if (next != null) {
            mCountDownTv.setBackgroundResource(R.drawable.shape_countdown_text_bg);
            mCountDownTv.getBackground().mutate().setAlpha(100);
            mCountDownTv.setTextColor(getResources().getColor(R.color.color_gift_box_text_white));
            LotteryModel model = buildLotteryModel(next);
            // The box's lottery window is already open, so the waiting phase is skipped and only
            // the time left in the window is run.
            if (model.inProgress) {
                LogUtils.tag(TAG).d("正在开奖，剩余时间:" + model.remainingMs);
                lotteryCountDown = BoxGiftCountDown.create(model.remainingMs, lotteryListener);
                lotteryCountDown.start();
                // markUnfollowed is applied after a successful draw and when a window ends, so a
                // box that was already drawn shows a disabled button.
                if (LivingRoomUtil.isUnfollowed(currentCoreGift.getBoxId())) {
                    disableCountDownButton();
                    LogUtils.tag(TAG).d("当前正在抽倒计时中, 已经抽过奖，按钮变灰");
                } else {
                    enableCountDownButton();
                    LogUtils.tag(TAG).d("当前正在抽倒计时中, 没有抽过奖，按钮变亮");
                }
            } else {
                // Not yet in the window: run the waiting phase, whose onFinished starts the
                // lottery phase.
                long initialInMs = computeInitialCountDown(next);
                // Seeds the length of the later lottery phase and sets countingDown before the
                // first tick, so isIdle is false and draws are blocked right away.
                preListener.onRemaining(next.getLotteryTime() * 1000L);
                preCountDown = BoxGiftCountDown.create(initialInMs, preListener);
                preCountDown.start();
            }
            trackBoxShow(next);
        }
        // Example: with three boxes queued, the poll leaves two, so the badge shows 2 while the
        // first box runs.
        updateBadge(getGiftBoxQueueSize());
    }

    private LotteryModel buildLotteryModel(RoomLotteryBox roomLotteryBox) {
        // finishTime is used as the start of the lottery window, which runs from finishTime to
        // finishTime + lotteryTime seconds.
        long currentMs = roomLotteryBox.getCurrentTime();
        long startMs = roomLotteryBox.getFinishTime();
        long countdownMs = roomLotteryBox.getLotteryTime() * 1000L;
        LotteryModel model = new LotteryModel();
        long endMs = startMs + countdownMs;
        // Example: currentTime 10_000, finishTime 5_000 and lotteryTime 10 give endMs 15_000, so
        // inProgress is true and remainingMs is 5_000. At currentTime 5_000 exactly, inProgress is
        // false because the start is exclusive.
        model.inProgress = currentMs <= endMs && currentMs > startMs;
        if (model.inProgress) {
            model.remainingMs = endMs - currentMs;
        } else {
            model.remainingMs = countdownMs;
        }
        return model;
    }

    /**
     * 取 finishTime - currentTime 与 countDownTime 中的较小值
     */
    private long computeInitialCountDown(RoomLotteryBox roomLotteryBox) {
        /**
         * finishTime剩余值
         */
        long initialInMs = Math.min(roomLotteryBox.finishTime - roomLotteryBox.getCurrentTime(), (roomLotteryBox.getCountDownTime()) * 1000L);
        LogUtils.tag(TAG).d("MagicBox 初始化计算抽奖倒计时时间:" + TimeUtils.formatDateTime(initialInMs));
        // Cancels any earlier waiting timer before startCountDown creates a new one.
        if (preCountDown != null) {
            preCountDown.cancel();
        }
        // Example: finishTime 65_000, currentTime 5_000 and countDownTime 30 give min(60_000,
        // 30_000) = 30_000 ms. With countDownTime 90 the result is 60_000.
        return initialInMs;
    }

    protected void updateBadge(int size) {
        // Hidden at zero, which includes the null queue after detach.
        if (size > 0) {
            mMagicBoxBadgeTv.setVisibility(VISIBLE);
            mMagicBoxBadgeTv.setText(String.valueOf(size));
        } else {
            mMagicBoxBadgeTv.setVisibility(GONE);
        }
    }


    private void updateVisibility() {
        // The queue excludes currentCoreGift, so the view and gift panel stay open while a box
        // runs only because this method is not called from startCountDown.
        // lotteryListener.onFinished calls it to hide once the queue is empty.
        setVisibility(getGiftBoxQueueSize() > 0 ? VISIBLE : GONE);
        if (getGiftBoxQueueSize() > 0) {
            LivingGiftUIManager.getInstance().setGiftPanelOpen(true);
        } else {
            LivingGiftUIManager.getInstance().setGiftPanelOpen(false);
        }
    }

    private void enqueueAll(List<RoomLotteryBox> lotteryBoxes) {
        if (giftBoxQueue == null) {
            giftBoxQueue = new ArrayDeque<>();
        }
        if (Lists.isNotEmpty(lotteryBoxes)) {
            for (RoomLotteryBox lotteryBox : lotteryBoxes) {
                // Skips the box currently shown and any box marked by
                // LivingRoomUtil.markUnfollowed, so finished boxes that come back in a later list
                // are not replayed.
                if ((currentCoreGift != null && currentCoreGift.getBoxId() == lotteryBox.getBoxId())
                        || LivingRoomUtil.isUnfollowed(lotteryBox.getBoxId())) {
                    continue;
                }
                enqueue(lotteryBox);
            }
        }
    }

    private void enqueue(RoomLotteryBox lotteryBox) {
        if (giftBoxQueue == null) {
            giftBoxQueue = new ArrayDeque<>();
        }
        // Relies on RoomLotteryBox equality to remove duplicates.
        if (!giftBoxQueue.contains(lotteryBox)) {
            // ArrayDeque keeps insertion order, so boxes run first-in, first-out.
            giftBoxQueue.add(lotteryBox);
        }
    }

    protected RoomLotteryBox pollNext() {
        // currentCoreGift is not cleared when the queue is empty.
        if (Lists.isNotEmpty(giftBoxQueue)) {
            currentCoreGift = giftBoxQueue.poll();
            return currentCoreGift;
        }
        return null;
    }

    protected int getGiftBoxQueueSize() {
        // Returns 0 both before the first enqueue and after detach, when the queue is null.
        return Lists.isNullOrEmpty(giftBoxQueue) ? 0 : giftBoxQueue.size();
    }

    public RoomLotteryBox getCurrentCoreGift() {
        return currentCoreGift;
    }

    protected boolean hasQueuedBoxes() {
        return Lists.isNotEmpty(giftBoxQueue);
    }

    private BoxGiftCountDown.OnCountDownListener preListener = new BoxGiftCountDown.OnCountDownListener() {
        // Lottery-phase length used by onFinished. It is replaced by each onRemaining call.
        long countdownMs = MagicCountDown.startCountdownLess;

        @Override
        public void onRemaining(long millis) {
            // Under 1 s falls back to MagicCountDown.startCountdownLess, so the lottery phase never
            // starts with an almost zero length.
            countdownMs = millis < 1000L ? MagicCountDown.startCountdownLess : millis;
            countingDown = true;
        }

        @Override
        public void onTick2(long millis, long firstPart, long secondPart) {
            // Stays true on every tick, so draws remain blocked during the waiting phase.
            countingDown = true;
            String display1 = formatTwoDigits(firstPart);
            String display2 = formatTwoDigits(secondPart);
            LogUtils.tag(TAG).d(display1 + ":" + display2);
            // Example: firstPart 3 and secondPart 7 are passed to the format string as "03" and
            // "07".
            mCountDownTv.setText(getContext().getString(R.string.common_countdown_format, display1, display2));
            if (getCurrentCoreGift() != null) {
                // The waiting image is reloaded on every tick, so a later currentCoreGift change
                // is picked up.
                GlideImageLoader.loadImage((ImageView) mMagicBoxBallIv, (Object) getCurrentCoreGift().watingImg);
            }
        }

        @Override
        public void onFinished() {
            // lotteryRunning is still false here, so drawLottery stays blocked until the lottery
            // timer's first tick even though the button is enabled.
            countingDown = true;
            enableCountDownButton();
            preCountDown.cancel();
            //避免上一个未销毁完
            if (lotteryCountDown != null) {
                lotteryCountDown.cancel();
            }
            if (hasQueuedBoxes()) {
                LogUtils.tag(TAG).d("进入抽奖状态，倒计时 " + countdownMs / 1000L + " 秒");
            } else {
                LogUtils.tag(TAG).d("所有宝箱已经展示完毕，开始进入抽奖倒计时");
            }
            // Uses countdownMs from onRemaining: lotteryTime * 1000 or the MagicCountDown
            // fallback.
            lotteryCountDown = BoxGiftCountDown.create(countdownMs, lotteryListener);
            lotteryCountDown.start();

        }
    };

    private BoxGiftCountDown.OnCountDownListener lotteryListener = new BoxGiftCountDown.OnCountDownListener() {
        @Override
        public void onRemaining(long millis) {
            countingDown = true;
        }

        @Override
        public void onTick2(long millis, long firstPart, long secondPart) {
            countingDown = true;
            // From this tick on, both flags are true and drawLottery lets taps through.
            lotteryRunning = true;
            LogUtils.tag(TAG).d("抽奖时间还剩 " + secondPart + " 秒关闭");
            if (getCurrentCoreGift() != null) {
                GlideImageLoader.loadImage((ImageView) mMagicBoxBallIv, (Object) getCurrentCoreGift().lotteryImg);
            }
        }

        @Override
        public void onFinished() {
            // Clearing both flags makes isIdle true, so new notices can start a box if the queue
            // is empty.
            countingDown = false;
            lotteryRunning = false;
            // Marking the box makes enqueueAll skip it later and makes startCountDown show it
            // disabled if it is polled again.
            LivingRoomUtil.markUnfollowed(currentCoreGift.getBoxId());
            if (hasQueuedBoxes()) {
                LogUtils.tag(TAG).d("开始下一个宝箱倒计时");
                startCountDown();
            } else {
                LogUtils.tag(TAG).d("所有宝箱已经展示完毕，隐藏宝箱");
                // The queue is empty here, so this hides the view and closes the gift panel.
                updateVisibility();
            }
        }
    };

    private String formatTwoDigits(long number) {
        // Example: 5 gives "05" and 12 gives "12".
        return number > 9 ? String.valueOf(number) : "0" + number;
    }

    /**
     * Result of buildLotteryModel. remainingMs is only used when inProgress is true.
     */
    class LotteryModel {
        boolean inProgress;
        long remainingMs;
    }

    /**
     * Turns off taps on both the image and the text. Text and colour change to the clicked style.
     */
    private void disableCountDownButton() {
        mMagicBoxBallIv.setClickable(false);
        mMagicBoxBallIv.setFocusable(false);
        mCountDownTv.setClickable(false);
        mCountDownTv.setFocusable(false);
        //修改按钮背景色
        mCountDownTv.setBackgroundResource(R.drawable.shape_countdown_text_disable_bg);
        //修改文本颜色
        mCountDownTv.setText(R.string.common_click);
        mCountDownTv.setTextColor(getResources().getColor(R.color.color_gift_countdown_click));
    }

    private void enableCountDownButton() {
        mMagicBoxBallIv.setClickable(true);
        mMagicBoxBallIv.setFocusable(true);
        mCountDownTv.setClickable(true);
        mCountDownTv.setFocusable(true);
        //修改按钮背景色
        mCountDownTv.setBackgroundResource(R.drawable.shape_countdown_text_final_bg);
        //修改文本颜色
        mCountDownTv.setTextColor(getResources().getColor(R.color.color_gift_countdown_click));
        mCountDownTv.setText(R.string.common_click);
    }

    protected void handleRaffleResult(LotteryBoxRaffleRsp rsp) {
        if (rsp != null) {
            // A non-zero code only shows the error toast. The button stays enabled and the box is
            // not marked, so the user can try again.
            if (rsp.getCode() != 0) {
                ToastUtil.showToast(R.string.gift_box_lottery_params_error);
                return;
            }
            String message = rsp.message;
            //中了主播礼物，展示弹框，展示Toast
            if (rsp.getLottery() && activity != null && rsp.prizeList != null && rsp.prizeList.size() > 0) {
                DialogUtil.showGiftBoxDialog(activity, rsp.prizeList.get(0));
            }
            ToastUtil.showToast(message);
            disableCountDownButton();
            // Uses currentCoreGift at response time, which may differ from the boxId that was
            // drawn if the next box started meanwhile.
            LivingRoomUtil.markUnfollowed(currentCoreGift.getBoxId());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering first stops bus events from refilling the queue while it is torn down.
        EventBusManager.unregister(this);
        if (giftBoxQueue != null) {
            giftBoxQueue.clear();
            giftBoxQueue = null;
        }
        if (preCountDown != null) {
            preCountDown.cancel();
            // Clearing the listeners keeps late callbacks from touching the views or flags after
            // detach.
            preCountDown.clearListener();
            preCountDown = null;
        }
        if (lotteryCountDown != null) {
            lotteryCountDown.cancel();
            lotteryCountDown.clearListener();
            lotteryCountDown = null;
        }
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
    }

    private void trackBoxShow(RoomLotteryBox next) {
        if (next != null) {
            Map<String, String> trackMap = new HashMap<>();
            trackMap.put("id", String.valueOf(next.getBoxId()));
            trackMap.put("roomid", String.valueOf(next.getRoomId()));
            // Counts the boxes left after pollNext, not including the one being shown.
            trackMap.put("queue", String.valueOf(getGiftBoxQueueSize()));
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_CORE_GIFT_SHOW, trackMap);
        }
    }

    private void trackBoxClick(long boxId, RaffleCoreGiftRsp rsp) {
        // Only successful responses are tracked. result is "1" for a win and "2" otherwise, and
        // info and cnt are filled only for a win.
        if (rsp != null && rsp.getCode() == 0) {
            Map<String, String> trackMap = new HashMap<>();
            trackMap.put("id", String.valueOf(boxId));
            String result = "2";
            String info = "";
            String goldNum = "";
            if (rsp.getLottery()) {
                result = "1";
                info = rsp.getPrizeType() == 1 ? "1" : "2";
                goldNum = String.valueOf(rsp.getAmount());
            }
            trackMap.put("result", result);
            trackMap.put("info", info);
            trackMap.put("cnt", goldNum);
            trackMap.put("userid", String.valueOf(UserManager.getUserId()));
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_CORE_GIFT_CLICK, trackMap);
        }
    }
}
