/*
 * Queues noble magic notices from the event bus and hands them one at a time to the effect view.
 * The constructor registers the controller, and notices arrive on the main thread. A notice is
 * shown at once when the view is hidden and nothing waits; otherwise it joins a first-in-first-out
 * queue. The view calls showNext when an animation ends. destroy drops the view, clears the queue
 * and unregisters.
 */
package com.dallevex.niko.livingroom.widget.noble;

import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.FP;
import com.dallevex.omhcg.hcg.OpenNobleMagicNotice;

import huya.com.libcommon.eventbus.EventBusManager;

import java.util.LinkedList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

final class NikoNoblePaymentEffectController  {

    public static final String TAG = "NikoNoblePaymentEffectController";

    /**
     * Set by destroy and cleared by register; notices and showNext are ignored while it is set.
     */
    private volatile boolean destroyed = false;
    private final LinkedList<OpenNobleMagicNotice> pendingNotices = new LinkedList<>();
    private NikoNoblePaymentEffectView effectView;

    public NikoNoblePaymentEffectController(NikoNoblePaymentEffectView effectView) {
        this.effectView = effectView;
        register();
    }


    void register() {
        destroyed = false;
        EventBusManager.register(this);
    }

    void destroy() {
        LogUtils.tag(TAG).d("destroy");
        destroyed = true;
        effectView = null;
        clearPending();
        EventBusManager.unregister(this);
    }

    void clearPending() {
        pendingNotices.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OpenNobleMagicNotice notice) {
        if (effectView == null || destroyed) {
            return;
        }
        enqueueOrShow(notice);
    }

    private void enqueueOrShow(OpenNobleMagicNotice notice) {
        // When the view refuses, the notice is dropped rather than queued.
        if (effectView != null && !effectView.canShow()) {
            return;
        }
        // A notice is queued when the view is visible or others already wait, which keeps arrival
        // order. The showNext call then shows the queue head at once if the view is idle.
        if (effectView == null || effectView.getVisibility() == View.VISIBLE || pendingNotices.size() > 0) {
            pendingNotices.add(notice);
            //入队后尝试显示队列中的下一个
            showNext();
        } else {
            effectView.show(notice);
        }
    }

    public void showNext() {
        if (!destroyed && effectView != null && effectView.getVisibility() != View.VISIBLE //当前未显示又能够显示时检查队列
                && effectView.canShow() && !FP.empty(pendingNotices)) {
            // poll removes the head, so each notice is shown at most once.
            OpenNobleMagicNotice next = pendingNotices.poll();
            if (next != null) {
                effectView.show(next);
            }
        }
    }

    /**
     * Number of notices still waiting, not counting the one on screen.
     */
    public int getPendingCount() {
        return pendingNotices.size();
    }

}
