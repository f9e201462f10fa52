/*
 * Receives public gift-effect events on the main thread and passes them to a full-screen gift view
 * one at a time. Gifts that arrive while the view is visible, or while others wait, are queued.
 * The current user's gifts go ahead of other senders'. showNextGift pops the head once the view is
 * hidden and able to show. register subscribes; destroy unsubscribes, marks the controller dead
 * and drops the queue.
 */
package com.dallevex.niko.livingroom.widget.fullscreen_gift;

import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.FP;
import com.dallevex.niko.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.eventbus.EventBusManager;

import java.util.LinkedList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class NikoFullScreenGiftController {

    public static final String TAG = "NikoFullScreenGiftController";
    private volatile boolean destroyed = false;
    /**
     * Own gifts come first in arrival order, then other senders' gifts in arrival order.
     */
    private final LinkedList<PublicGiftEffectEvent> pendingGifts = new LinkedList<>();
    private NikoFullScreenGiftView view;

    public NikoFullScreenGiftController(NikoFullScreenGiftView view) {
        this.view = view;
    }


    void register() {
        destroyed = false;
        EventBusManager.register(this);
    }

    void destroy() {
        LogUtils.tag(TAG).d("destroy");
        destroyed = true;
        clearPending();
        EventBusManager.unregister(this);
    }

    void clearPending() {
        pendingGifts.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublicGiftEffectEvent giftEvent) {
        if (view == null || destroyed) {
            return;
        }

        // Normal gifts never reach the full-screen queue.
        if(GiftDataMgr.getInstance().isNormalGift(giftEvent.propsItem)) {
            return;
        }
        LogUtils.tag(TAG).d("mIsCanShow:" + view.isCanShow() + " , gift = " + giftEvent.toString());
        addGift(giftEvent);
    }

    private void addGift(PublicGiftEffectEvent mPopGiftMsg) {
         // A gift that arrives while the view cannot show is dropped, not queued.
         if (view != null && view.isCanShow() == false) {
            LogUtils.tag(TAG).d("add gift but can'tshow %s", view.isCanShow());
            return;
        }
        //无礼物直接展示
        if (view != null && view.getVisibility() != View.VISIBLE && pendingGifts.size() == 0) {
            view.showGift(mPopGiftMsg);
        } else { //总是把自己的礼物放到等待队列的最前面

            long uid = UserManager.getUdbUserId();
            if (mPopGiftMsg.senderUid == uid) {
                if (pendingGifts.size() == 0 || pendingGifts.get(0).senderUid != uid) {
                    pendingGifts.add(0, mPopGiftMsg);
                } else {
                    // Counts the leading run of own gifts so the new one follows them. For
                    // example, [A own, B own, C other] plus own D gives [A, B, D, C].
                    int i = 0;
                    for (PublicGiftEffectEvent gift : pendingGifts) {
                        if(gift.senderUid != uid) {
                            break;
                        }
                        i++;
                    }
                    pendingGifts.add(i, mPopGiftMsg);
                }
            } else {
                pendingGifts.add(mPopGiftMsg);
            }
            // The view may be hidden with gifts still queued, so this shows the queue head, not
            // necessarily the gift just added.
            showNextGift();
        }
    }

    /**
     * Shows at most one gift, the queue head, and only while the view is hidden and can show.
     * Otherwise the queue is left unchanged.
     */
    public void showNextGift() {
        if(destroyed) {
            return;
        }
        if (view != null && view.getVisibility() != View.VISIBLE && view.isCanShow()) {
            if (FP.empty(pendingGifts)) {
                return;
            }
            PublicGiftEffectEvent mPopGiftMsg = pendingGifts.poll();
            if (mPopGiftMsg != null && view != null ) {
                view.showGift(mPopGiftMsg);
            }
        }
    }

    public int getPendingCount() {
        return pendingGifts.size();
    }
}
