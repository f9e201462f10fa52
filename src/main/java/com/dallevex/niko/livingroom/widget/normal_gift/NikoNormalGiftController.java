/*
 * Schedules gift-effect events onto a fixed number of slot views inside a container, holding the
 * ones that can't be shown yet in a pending list. Events reach enqueueGift from the event bus
 * (onGiftReceive) and from a websocket lucky-gift award subscription, which turns each award into
 * an effect event. Combo-enabled events try, in order, to merge into a slot already playing the
 * same gift, to take an idle slot, and to merge into a pending event; if all of these fail they
 * are queued. Non-combo events are queued straight away. drainQueue moves the head of the list
 * onto an idle slot when the container size becomes known and each time a slot's animation ends,
 * while runningCount tracks busy slots. release unregisters from the bus, disposes the
 * subscription and stops all further drains.
 */
package com.dallevex.niko.livingroom.widget.normal_gift;

import android.animation.Animator;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.common.websocket.bean.NikoPublicGiftEffectEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.omhcg.hcg.EUriLuckyGiftAwardNotice;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.websocket.RxWebSocket;

import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 普通礼物动画控制器：管理礼物坑位视图和等待队列
 */
public class NikoNormalGiftController {
    private static final String TAG = NikoNormalGiftController.class.getName();

    /**
     * Holds the slot views as its first giftSlotCount children. release sets it to null, and every
     * method that touches views checks for that and does nothing.
     */
    private ViewGroup container;

    /**
     * 容器尺寸已经获取好了
     */
    private volatile boolean sizeReady;
    /**
     * Number of slot views and the cap on runningCount that drainQueue checks before showing
     * another gift.
     */
    private int giftSlotCount;
    /**
     * Incremented once per showGiftOnView and decremented in each slot's animation-end callback;
     * release resets it to 0.
     */
    private final AtomicInteger runningCount = new AtomicInteger(0);
    private volatile boolean released = false;

    /**
     * The head is shown next. Events sent by the local user are inserted at index 0 so they jump
     * the queue.
     */
    private final List<NikoPublicGiftEffectEvent> pendingGifts;

    /**
     * While true, enqueueGift drops incoming events; pause also empties the list.
     */
    private volatile boolean paused = false;
    /**
     * 表示动画显示的页面的宽/高
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Latched true in showGiftOnView. Once it is set, each animation end that leaves the queue
     * empty marks LivingRoomManager as accepting gifts.
     */
    private boolean needLivingRoomRelease;

    private boolean showCombo;
    private CompositeDisposable disposables;
    private boolean audioRoom;

    public NikoNormalGiftController(ViewGroup container, int giftSlotCount, boolean showCombo, boolean audioRoom) {
        this.container = container;
        this.showCombo = showCombo;
        this.audioRoom = audioRoom;
        disposables = new CompositeDisposable();
        pendingGifts = new ArrayList<>();

        // Measured size is only valid after layout, so reading it is posted to the view's queue;
        // the drain then flushes anything queued meanwhile.
        container.post(new Runnable() {
            @Override
            public void run() {
                viewWidth = container.getMeasuredWidth();
                viewHeight = container.getMeasuredHeight();
                sizeReady = true;
                drainQueue();
            }
        });
        // Runs synchronously, so the slot views exist before the posted runnable reads sizes and
        // drains.
        initGiftViews(giftSlotCount);
        LogUtils.tag(TAG).d("EUriLuckyGiftAwardNotice NikoNormalGiftController");
        // Kept in disposables so release can dispose the subscription.
        disposables.add(RxWebSocket.observeById(9830, EUriLuckyGiftAwardNotice.class).subscribe(new Consumer<EUriLuckyGiftAwardNotice>() {
            @Override
            public void accept(EUriLuckyGiftAwardNotice luckyGiftAwardNotice) throws Exception {
                LogUtils.tag(TAG).d("EUriLuckyGiftAwardNotice multiple %s amount %s nickName %s", luckyGiftAwardNotice.multiple, luckyGiftAwardNotice.amount, luckyGiftAwardNotice.nickName);
                // Notices whose multiple or amount is zero or negative are ignored entirely: no
                // tracking, no chat message, no effect.
                if (luckyGiftAwardNotice.multiple > 0 && luckyGiftAwardNotice.amount > 0) {
                    TrackerManager.getInstance().onEvent(
                            EventEnum.EVENT_USR_SHOW_LUCKYWIN,
                            "roomId", String.valueOf(luckyGiftAwardNotice.roomId),
                            "sendid", String.valueOf(luckyGiftAwardNotice.uid),
                            "diamond_amount", String.valueOf(luckyGiftAwardNotice.amount),
                            "times_amount", String.valueOf(luckyGiftAwardNotice.multiple));
                    //幸运礼物中奖弹幕
                    LivingRoomMessageEvent event = new LivingRoomMessageEvent();
                    // Builds a chat-message event from the award notice and posts it on the event
                    // bus for other listeners.
                    event.type = 38;
                    event.faceFrame = luckyGiftAwardNotice.faceFrame;
                    event.roomId = luckyGiftAwardNotice.roomId;
                    event.multiple = luckyGiftAwardNotice.multiple;
                    event.amount = luckyGiftAwardNotice.amount;
                    event.nobleLevel = luckyGiftAwardNotice.nobleLevel;
                    event.udbId = luckyGiftAwardNotice.udbId;
                    event.nickName = luckyGiftAwardNotice.nickName;
                    event.avatarUrl = luckyGiftAwardNotice.avatarUrl;

                    //获取礼物名称，礼物图标
                    PropsItem data = GiftDataMgr.getInstance().findPropsItem(luckyGiftAwardNotice.sendGiftId);
                    // Gift name and icon are filled in only when GiftDataMgr knows the sent gift
                    // id; otherwise they stay unset.
                    if (data != null) {
                        event.propsName = data.sPropsName;
                        event.propsIcon = data.tPhoneResource.sIcon;

                    }
                    EventBusManager.post(event);

                    //幸运礼物中奖送礼特效
                    NikoPublicGiftEffectEvent effectEvent = new NikoPublicGiftEffectEvent();
                    effectEvent.isLuckGift = true;//是否为幸运礼物
                    effectEvent.senderUid = luckyGiftAwardNotice.udbId;
                    effectEvent.presentName = luckyGiftAwardNotice.faceFrame;
                    effectEvent.roomId = luckyGiftAwardNotice.roomId;
                    effectEvent.luckMP = luckyGiftAwardNotice.multiple;
                    effectEvent.luckPayBack = luckyGiftAwardNotice.amount;
                    effectEvent.giftIdType = luckyGiftAwardNotice.nobleLevel;
                    effectEvent.giftTypeId = luckyGiftAwardNotice.sendGiftId;
                    effectEvent.senderName = luckyGiftAwardNotice.nickName;
                    effectEvent.senderAvatar = luckyGiftAwardNotice.avatarUrl;
                    // count takes part in isSameGiftStream, so award effects only merge with
                    // pending events whose count is also 0.
                    effectEvent.comboCount = 1;
                    effectEvent.count = 0;

                    if (data != null) {
                        effectEvent.giftIcon = data.tPhoneResource.sIcon;
                        effectEvent.giftName = data.sPropsName;
                    }
                    // Passes through enqueueGift, so award effects are dropped while paused or
                    // after release, just like bus events.
                    enqueueGift(effectEvent);
                }
            }
        }, new Consumer<Throwable>() {
            // Stream errors are consumed without action, which keeps RxJava from sending them to
            // its global error handler.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));

        EventBusManager.register(this);
    }

    /**
     * 全局公共动画
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftReceive(NikoPublicGiftEffectEvent event) {
        // Subscribed on the main thread, so bus gifts and slot animation callbacks run on the same
        // thread.
        enqueueGift(event);
    }

    public void release() {
        EventBusManager.unregister(this);
        try {
            if (container != null) {
                for (int index = 0; index < giftSlotCount; index++) {
                    // Assumes the first giftSlotCount children are the slot views added by
                    // initGiftViews.
                    NikoNormalGiftView giftView = (NikoNormalGiftView) container.getChildAt(index);
                    if (giftView != null) {
                        giftView.release();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // From here on, pending animation-end callbacks, enqueueGift and drainQueue all return
        // immediately.
        released = true;
        pendingGifts.clear();
        container = null;
        runningCount.getAndSet(0);
        RxUtils.dispose(disposables);
    }

    private void initGiftViews(int giftSlotCount) {
        // Stored even when no views are built, so the later loops over children see the same
        // count.
        this.giftSlotCount = giftSlotCount;
        if (giftSlotCount <= 0 || container == null) {
            return;
        }

        for (int i = 0; i < giftSlotCount; i++) {
            NikoNormalGiftView giftView = new NikoNormalGiftView(container.getContext());
            // Each slot fills the container width and is a fixed 100dp tall.
            giftView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtil.dp2px(100.0F)));
            giftView.setAutoComboEnabled(audioRoom);
            giftView.setListener(new NikoNormalAnimatorListenerAdapter() {
                @Override
                public void onGiftAnimationStart(Animator animation) {
                }

                @Override
                public void onGiftAnimationEnd(Animator animation) {
                    // Callbacks that arrive after release are ignored, because the container and
                    // queue are gone.
                    if (released) {
                        return;
                    }
                    // Hides the finished slot and frees its count, then drainQueue pulls the next
                    // pending gift into the slot just freed.
                    giftView.setAlpha(0);
                    decrementRunning();
                    drainQueue();
                    if (pendingGifts.size() == 0 && needLivingRoomRelease) {
                        if (!LivingRoomManager.getInstance().isAcceptGift()) {
                            LivingRoomManager.getInstance().markAcceptGift();
                        }
                    }
                }
            });
            // Slots start invisible; showGiftOnView sets alpha to 1 when a gift is assigned.
            giftView.setAlpha(0);
            container.addView(giftView);
            //防止动画左右移动出界
            disableClipChildren(giftView);
        }
    }

    /**
     * Walks from the view up through every ancestor, turning off child clipping on each ViewGroup
     * so a sliding slot can draw outside its parent's bounds. Recursion stops at the first parent
     * that is not a View.
     */
    private void disableClipChildren(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setClipChildren(false);
        }
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof View) {
            disableClipChildren((View) viewParent);
        }
    }

    public synchronized void resume() {
        paused = false;
    }

    public synchronized void pause() {
        paused = true;
        // Only queued gifts are dropped; slots that are already playing keep animating.
        pendingGifts.clear();
    }

    /**
     * Swaps the stored size without re-measuring: width becomes the shorter side in portrait and
     * the longer side in landscape, e.g. 1080x1920 turns into 1920x1080 in landscape. Any other
     * orientation value leaves the size unchanged.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        int w = viewWidth;
        int h = viewHeight;
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            viewWidth = w > h ? h : w;
            viewHeight = w > h ? w : h;
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewWidth = w < h ? h : w;
            viewHeight = w < h ? w : h;
        }
    }

    /**
     * 外部接口：房间用户有礼物发送
     */
    public synchronized void enqueueGift(NikoPublicGiftEffectEvent event) {
        if (event == null) {
            return;
        }

        if (paused || released) {
            LogUtils.tag(TAG).i("pause to receiver gift!");
            return;
        }

        LogUtils.tag(TAG).i("Receive gift %s isShowCombo %s", event.giftName, showCombo);

        // Combo handling is skipped when the controller was built without combos or the event is
        // flagged didNotShowOnSeat.
        if (!showCombo || event.didNotShowOnSeat) {
            appendGift(event);
        } else {
            enqueueByCombo(event);

        }
    }

    /**
     * 如果礼物支持连击
     */
    private void enqueueByCombo(NikoPublicGiftEffectEvent event) {
        long selfUid = UserManager.getUdbUserId();

        // 尺寸尚未准备好且无法与等待队列合并时，将事件放入到队列中（合并了的事件已由队列里的那条代表）
        if (!sizeReady) {
            if (!mergeIntoPending(event)) {
                LogUtils.tag(TAG).d("addByCombo no merge giftname %s giftId %s ", event.giftName, event.giftTypeId);

                if (event.senderUid == selfUid) {
                    pendingGifts.add(0, event);
                } else {
                    pendingGifts.add(event);
                }
            }
        } else if (runningCount.get() == 0) {
            LogUtils.tag(TAG).d("addByCombo show giftname %s giftId %s", event.giftName, event.giftTypeId);
            if (container != null) {
                NikoNormalGiftView firstGiftView = (NikoNormalGiftView) container.getChildAt(giftSlotCount - 1);
                if (firstGiftView != null) {
                    showGiftOnView(firstGiftView, event, false);
                }
            }
        } else if (appendToExistingView(event)) {
            // 已经appendToExistingView完成投递了，此处什么也不用干了
        }// 只允许giftSlotCount个礼物动画同时播放
        else if (runningCount.get() < giftSlotCount && tryShowOnIdleView(event, false)) {
        }// 检视等待队列中是否有可进行Combo的事件，追加上Combo
        else if (mergeIntoPending(event)) {

        } else {
            KLog.info(TAG, "add:" + event.comboCount);
            LogUtils.tag(TAG).d("addByCombo run giftname %s giftId %s", event.giftName, event.giftTypeId);
            // recycleOldestView makes the slot with the smallest sendTimestamp play its outro. Its
            // end callback then drains the queue, whose head is this event.
            if (event.senderUid == selfUid) {
                // 本地用户的礼物动画插队显示，并且让最老的礼物动画播放完退场
                recycleOldestView();
                pendingGifts.add(0, event);
            } else {
                pendingGifts.add(event);
            }
            // 进入事件处理队列
            drainQueue();
        }
    }

    /**
     * 如果礼物不支持连击
     */
    private void appendGift(NikoPublicGiftEffectEvent event) {
        // No merging on this path: every non-combo event gets its own queue entry.
        pendingGifts.add(event);
        drainQueue();
    }

    /**
     * 排空礼物队列
     */
    private synchronized void drainQueue() {
        // Shows at most one event per call. Each animation end calls it again, so the queue
        // advances one slot at a time.
        if (released) {
            return;
        }

        if (!sizeReady) {
            if (container != null) {
                // Keeps reposting itself to the container's message queue until the size is known.
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        drainQueue();
                    }
                });
            }
            return;
        }

        if (container == null || pendingGifts.size() == 0) {
            return;
        }

        try {
            if (giftSlotCount > 0 && runningCount.get() == giftSlotCount) {
                // 如果已经排满了坑，等待动画播放结束
                return;
            }
            NikoPublicGiftEffectEvent event = pendingGifts.get(0);

            // The head is removed before the slot search, and it is not put back if
            // tryShowOnIdleView finds no idle slot.
            pendingGifts.remove(0);

            // Queued events are shown with fillRank set to true, while direct shows from
            // enqueueByCombo pass false.
            tryShowOnIdleView(event, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans from the last child to the first and uses the first idle slot found. Returns false
     * when the container is gone or every slot is busy.
     */
    private boolean tryShowOnIdleView(NikoPublicGiftEffectEvent event, boolean led) {
        if (container != null) {
            for (int i = giftSlotCount - 1; i >= 0; i--) {
                NikoNormalGiftView giftView = (NikoNormalGiftView) container.getChildAt(i);
                if (giftView != null && giftView.isIdle()) { // 找到一个未播放动画的坑位，显示并返回
                    showGiftOnView(giftView, event, led);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 在某个坑位显示礼物
     */
    private void showGiftOnView(NikoNormalGiftView giftView, NikoPublicGiftEffectEvent event, boolean fillRank) {
        LogUtils.tag(TAG).d("show");
        // Set the first time the shown gift was sent by another user to the local user while
        // checkIsOwnRoom holds; after that it is never re-evaluated.
        if (!needLivingRoomRelease) {//一旦为true便不再判断
            needLivingRoomRelease = event.senderUid != UserManager.getUdbUserId()
                    && event.presentUid == UserManager.getUdbUserId()
                    && LivingRoomManager.getInstance().checkIsOwnRoom();
        }
        // Start position and visibility are set before the gift, so the slot animates from the
        // current size.
        giftView.setStartPosition(viewWidth, viewHeight);
        giftView.setAlpha(1);
        giftView.setNormalGift(event, fillRank);
        // Each show adds exactly one to the count, matched by one decrement in that slot's
        // animation-end callback.
        incrementRunning();
    }

    /**
     * 如果有相同的礼物正在播放，进行合并
     *
     * @return true 合并成功，false 失败或没有合并
     */
    private boolean appendToExistingView(NikoPublicGiftEffectEvent event) {
        // Only busy slots showing the same gift are tried. If tryQuickCombo refuses, the refusal
        // is logged and the scan moves to the next slot, and false lets the caller try an idle
        // slot or the queue.
        if (container != null) {
            for (int i = giftSlotCount - 1; i >= 0; i--) {
                NikoNormalGiftView giftView = (NikoNormalGiftView) container.getChildAt(i);
                if (giftView != null && !giftView.isIdle() && giftView.isSameGift(event)) {
                    if (giftView.tryQuickCombo(event)) {
                        LogUtils.tag(TAG).d("addByCombo append giftName %s", event.giftName);
                        return true;
                    } else {
                        NikoPublicGiftEffectEvent effectEvent = giftView.getCurrentGift();
                        KLog.info(TAG, "throw away append this gift,this gift combo:" + event.comboCount + ",time:" + event.sendTimestamp +
                                ",same gift combo:" + effectEvent.comboCount + ",time:" + effectEvent.sendTimestamp);
                    }
                }
            }
        }
        return false;
    }

    /**
     * 如果等待队列中有可以合并的相同礼物，进行合并
     *
     * @return true 合并成功或已丢弃，false 没有合并
     */
    private boolean mergeIntoPending(NikoPublicGiftEffectEvent event) {
        // The first pending event in the same stream that hits a rule decides. If both timestamps
        // are 0 and the pending combo is lower, the incoming event is discarded unchanged.
        // Otherwise, pending combo 5 at time 100 plus incoming 8 at 120 raises the pending one to
        // 8. Incoming 3 at 90 is dropped, since the pending event is newer and higher. Incoming 5
        // at 100 matches neither rule, so the scan goes on and can return false.
        if (pendingGifts.size() != 0) {
            for (NikoPublicGiftEffectEvent effectEvent : pendingGifts) {
                if (isSameGiftStream(effectEvent, event)) {
                    if (effectEvent.sendTimestamp == 0 && event.sendTimestamp == 0 && effectEvent.comboCount < event.comboCount)
                        return true;
                    else {
                        LogUtils.tag(TAG).d("addByCombo merge giftName %s", event.giftName);
                        if (effectEvent.comboCount < event.comboCount) {//连击更新后只能增长变大
                            effectEvent.comboCount = event.comboCount;
                            if (event.luckPayBack > 0) {
                                effectEvent.putLuckGift(event.comboCount, event.luckPayBack, event.luckMP);
                            }
                            KLog.info(TAG, "merge:" + effectEvent.comboCount + "," + event.comboCount);
                            return true;
                        } else if (effectEvent.sendTimestamp > event.sendTimestamp && effectEvent.comboCount > event.comboCount) {
                            KLog.info(TAG, "throw away marge this gift,this gift combo:" + event.comboCount + ",time:" + event.sendTimestamp +
                                    ",same gift combo:" + effectEvent.comboCount + ",time:" + effectEvent.sendTimestamp);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 回收最老的礼物动画
     */
    private void recycleOldestView() {
        // Picks the slot whose current gift has the smallest sendTimestamp; on a tie the slot seen
        // first, the highest index, is kept.
        NikoNormalGiftView oldestView = null;
        if (container != null) {
            for (int i = giftSlotCount - 1; i >= 0; i--) {
                NikoNormalGiftView nikoNormalGiftView = (NikoNormalGiftView) container.getChildAt(i);
                if (nikoNormalGiftView != null && (oldestView == null
                        || oldestView.getCurrentGift().sendTimestamp >
                        nikoNormalGiftView.getCurrentGift().sendTimestamp)) {
                    oldestView = nikoNormalGiftView;
                }
            }
        }
        if (oldestView != null) {
            oldestView.playOutro();
        }
    }

    private void incrementRunning() {
        runningCount.getAndIncrement();
    }

    private void decrementRunning() {
        runningCount.getAndDecrement();
    }

    /**
     * Events belong to the same combo stream when sender, gift type, count, combo group and
     * receiver all match; comboCount and sendTimestamp are left out.
     */
    private boolean isSameGiftStream(NikoPublicGiftEffectEvent first, NikoPublicGiftEffectEvent second) {
        return first.senderUid == second.senderUid && first.giftTypeId == second.giftTypeId
                && first.count == second.count && first.comboGroup == second.comboGroup
                && first.presentUid == second.presentUid;
    }

}
