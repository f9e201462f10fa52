/*
 * Listens on the event bus for gift effect events and, when one sent by the local user reaches a
 * combo count of 90 or more, restarts the sender animation view. pause and resume only toggle
 * whether events are handled. release stops any running animation, drops the view reference and
 * unregisters, after which the view is never touched again.
 */
package com.dallevex.niko.livingroom.widget.normal_gift;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.common.websocket.bean.NikoPublicGiftEffectEvent;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.eventbus.EventBusManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 自己送出的普通礼物连击数达到90时播放发送者特效
 */
public class NormalGiftSenderEffectController {
    private static final String TAG = "NormalGiftFullEffectController";

    private NormalGiftSenderSvgaImageView senderView;
    private volatile boolean released = false;
    private volatile boolean paused = false;

    public NormalGiftSenderEffectController(NormalGiftSenderSvgaImageView senderView) {
        this.senderView = senderView;
        EventBusManager.register(this);
    }

    /**
     * 全局公共动画
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftReceive(NikoPublicGiftEffectEvent event) {
        LogUtils.tag(TAG).d("onGiftReceive %s", event.giftName);
        if (paused || released) {
            return;
        }
        // Each qualifying event restarts the effect: combo 89 is ignored, while 90, 91 and so on
        // each trigger it.
        if (event.senderUid == UserManager.getUdbUserId().longValue() && event.comboCount >= 90) {
            showFullEffect();
        }
    }

    private void showFullEffect() {
        LogUtils.tag(TAG).d("showFullEffect");
        // Skipped after release, when the view is null, and while the view is not attached to a
        // window.
        if (null == senderView || !senderView.isAttachedToWindow()) {
            return;
        }
        // A running animation is cleared first so that startAnimation plays from the beginning.
        if (senderView.isAnimating()) {
            senderView.clearAnimation();
        }
        senderView.startAnimation();
    }

    public void release() {
        LogUtils.tag(TAG).d("release");
        released = true;
        if (null != senderView && senderView.isAnimating()) {
            senderView.clearAnimation();
        }
        senderView = null;
        EventBusManager.unregister(this);
    }

    public synchronized void resume() {
        LogUtils.tag(TAG).d("resume");
        paused = false;
    }

    public synchronized void pause() {
        LogUtils.tag(TAG).d("pause");

        // Unlike the slot controller, there is no queue to clear; events arriving while paused are
        // simply ignored.
        paused = true;
    }
}
