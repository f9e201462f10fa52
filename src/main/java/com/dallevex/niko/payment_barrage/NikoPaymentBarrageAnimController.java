/*
 * Shows paid barrage messages received from EventBus on a fixed pool of reusable views inside the
 * container. Incoming messages are filtered and split into two FIFO queues, one for the current
 * user and one for others. Each showNextBarrage call moves at most one message onto an idle view,
 * taking the current user's messages first. Each animation end frees a slot and pulls the next
 * message. Display waits until a Runnable posted in the constructor marks the controller ready.
 * pause drops queued messages, and release unregisters, destroys the views and blocks further
 * work.
 */
package com.dallevex.niko.payment_barrage;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.widget.normal_gift.NikoNormalAnimatorListenerAdapter;
import com.dallevex.omhcg.hcg.MessageNotice;
import com.dallevex.omhcg.hcg.SenderInfo;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.eventbus.EventBusManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间收费弹幕动画控制器
 */
public class NikoPaymentBarrageAnimController {

    private static final String TAG = NikoPaymentBarrageAnimController.class.getName();

    /**
     * The pool size. The pool views are assumed to occupy child slots 0 to barrageCount-1 of the
     * container, since initViews adds them there and the loops cast those children.
     */
    private int barrageCount;
    /**
     * Incremented when a message is shown and decremented at each animation end. It reaches
     * barrageCount only when every pool view is busy.
     */
    private final AtomicInteger displayingCount = new AtomicInteger(0);
    private volatile boolean destroyed = false;
    /**
     * Becomes true only when the Runnable posted in the constructor runs; until then
     * showNextBarrage keeps reposting itself.
     */
    private volatile boolean ready = false;
    private volatile boolean paused = false;

    private ViewGroup container;

    private final List<LivingRoomMessageEvent> otherQueue;
    private final List<LivingRoomMessageEvent> selfQueue;

    public NikoPaymentBarrageAnimController(ViewGroup container, int msgCount) {
        this.container = container;
        otherQueue = new ArrayList<>();
        selfQueue = new ArrayList<>();
        // The Runnable runs later on the container's message queue, so the views added by
        // initViews below already exist when it first calls showNextBarrage.
        container.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                showNextBarrage();
            }
        });
        initViews(msgCount);
        EventBusManager.register(this);
    }

    private void sendTestBarrage() {
        LivingRoomMessageEvent livingRoomMessageEvent = new LivingRoomMessageEvent();
        MessageNotice o = new MessageNotice();
        SenderInfo userInfo = new SenderInfo();
        userInfo.lUid = 1;
        userInfo.sNickName = "用户甲";
        userInfo.iGender = 0;
        userInfo.iRank = 0;
        userInfo.iLevel = 0;
        userInfo.vUserActivityPrivilegeList = null;
        userInfo.iVipLev = 100;
        o.tUserInfo = userInfo;
        o.lRoomId = 0;
        o.sContent = "这是一句测试柚子的消息这是一句测试柚子的消息这是一句测试柚子的消息";
        o.iShowMode = 2;
        o.tFormat = null;
        o.tBulletFormat = null;
        o.iTermType = 0;
        o.vDecorationPrefix = null;
        o.vDecorationSuffix = null;
        o.vAtSomeone = null;
        o.lPid = 0l;
        o.sAvatar = "";
        o.lCombo = 0l;
        livingRoomMessageEvent.messageNotice = o;

        onBarrageReceive(livingRoomMessageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBarrageReceive(LivingRoomMessageEvent barrage) {
        // Drops messages lacking a notice or sender, with sender uid 0, or with an empty nickname
        // or content. enqueueBarrage can therefore dereference these fields without checks.
        if (barrage.messageNotice == null || barrage.messageNotice.tUserInfo == null || barrage.messageNotice.tUserInfo.lUid == 0
                || TextUtils.isEmpty(barrage.messageNotice.tUserInfo.sNickName) || TextUtils.isEmpty(barrage.messageNotice.sContent)) {
            return;
        }
        enqueueBarrage(barrage);
    }

    /**
     * 通过接口外层调用来停止动画
     */
    public void release() {
        // Unregistering first stops new events from arriving while the views are being torn down.
        EventBusManager.unregister(this);
        // Failures while destroying a view are caught, so the flags, queues and container are
        // still reset.
        try {
            for (int i = 0; i < barrageCount; i++) {
                NikoPaymentBarrageView barrageView = (NikoPaymentBarrageView) container.getChildAt(i);
                barrageView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after the views are destroyed; animation-end listeners that fire later see it and do
        // nothing.
        destroyed = true;
        otherQueue.clear();
        selfQueue.clear();
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        displayingCount.getAndSet(0);
    }

    private void initViews(int msgCount) {
        barrageCount = msgCount;
        // With msgCount 0 no views are made. The busy check at showNextBarrage is then skipped,
        // and the idle-view loop runs zero times, so each queued message is dequeued and dropped.
        if (msgCount > 0) { // 一开始就初始化
            for (int i = 0; i < msgCount; i++) {
                NikoPaymentBarrageView nikoPaymentBarrageView = new NikoPaymentBarrageView(container.getContext());
                nikoPaymentBarrageView.setEndListener(new NikoNormalAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationFinished(Animator a) {
                        if (destroyed) { // 已释放
                            return;
                        }
                        // Hides the finished view, frees its slot, then immediately tries the next
                        // queued message.
                        nikoPaymentBarrageView.setAlpha(0f);
                        decrementDisplaying();
                        showNextBarrage();
                    }
                });
                nikoPaymentBarrageView.setAlpha(0f);
                container.addView(nikoPaymentBarrageView);
                // Turns off child clipping on the new view and every ancestor View, so the barrage
                // can draw outside its parents' bounds.
                setClipChildrenRecursive(nikoPaymentBarrageView);
            }
        }
    }

    private void setClipChildrenRecursive(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setClipChildren(false);
        }

        ViewParent viewParent = view.getParent();
        if (viewParent instanceof View) {
            setClipChildrenRecursive((View) viewParent);
        }
    }


    public synchronized void resume() {
        // Only clears the flag. Nothing is shown again until a new message arrives or a running
        // animation ends.
        paused = false;
    }

    public synchronized void pause() {
        paused = true;
        // Messages queued before the pause are discarded rather than held; views already animating
        // continue.
        otherQueue.clear();
        selfQueue.clear();
    }

    public synchronized void enqueueBarrage(LivingRoomMessageEvent barrage) {
        if (paused) {
            KLog.info(TAG, "pause to receiver barrage!");
            return;
        }
        if (destroyed) {
            return;
        }
        // Only iShowMode values 1 and 2 are queued; any other mode is ignored silently.
        if (barrage.messageNotice.iShowMode == 1 || barrage.messageNotice.iShowMode == 2) {
            // Messages sent by the logged-in user go to selfQueue, which showNextBarrage drains
            // before otherQueue.
            if (barrage.messageNotice.tUserInfo.lUid == UserManager.getUdbUserId()) {
                selfQueue.add(barrage);
            } else {
                otherQueue.add(barrage);
            }
            showNextBarrage();
        }
    }

    private synchronized void showNextBarrage() {
        if (destroyed) {
            return;
        }
        if (!ready) { // 未准备好，就把主线程post到末尾
            if (container != null) {
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        showNextBarrage();
                    }
                });
            }
            return;
        }
        if (container == null) {
            return;
        }
        try {
            // With barrageCount 2 and two views displaying, the message stays queued; the next
            // animation end calls here again.
            if (barrageCount > 0 && displayingCount.get() == barrageCount) {
                return;
            }
            // At most one message is taken per call, and the current user's queue always wins over
            // others.
            if (selfQueue.size() > 0) {
                LivingRoomMessageEvent remove = selfQueue.get(0);
                selfQueue.remove(0);
                displayOnIdleView(remove);
            } else if (otherQueue.size() > 0) {
                LivingRoomMessageEvent remove = otherQueue.get(0);
                otherQueue.remove(0);
                displayOnIdleView(remove);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示到空闲
     */
    private void displayOnIdleView(LivingRoomMessageEvent remove) {
        // Scans from the highest child index downward and uses the first idle view. If no view
        // reports idle, the message, already removed from its queue, is dropped.
        for (int i = barrageCount - 1; i >= 0; i--) {
            NikoPaymentBarrageView nikoPaymentBarrageView = (NikoPaymentBarrageView) container.getChildAt(i);
            if (nikoPaymentBarrageView.isIdle()) {
                showBarrage(nikoPaymentBarrageView, remove);
                return;
            }
        }
    }

    /**
     * 显示一个弹幕
     */
    private void showBarrage(NikoPaymentBarrageView view, LivingRoomMessageEvent remove) {
        // Pool views sit at alpha 0 while idle, so the view is made visible before the message
        // starts.
        view.setAlpha(1f);
        view.showMessage(remove);
        incrementDisplaying();
    }

    private void incrementDisplaying() {
        displayingCount.getAndIncrement();
    }

    private void decrementDisplaying() {
        displayingCount.getAndDecrement();
    }

}
