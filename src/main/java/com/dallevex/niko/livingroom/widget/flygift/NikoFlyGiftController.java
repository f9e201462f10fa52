/*
 * Connects the gift layout to the room's data and the event bus. loadGifts fetches the room's gift
 * images, falling back to bundled drawables, and then subscribes the controller to notices.
 * Notices from other users launch one or several gifts and may post a chat message.
 * postGiftMessage launches a local gift and announces it at most once per controller. Rx
 * subscriptions are kept so that a newer load replaces the previous one.
 */
package com.dallevex.niko.livingroom.widget.flygift;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import com.duowan.Show.SendHeartNotice;
import com.duowan.Show.SendHeartRes;
import com.duowan.ark.util.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.bean.SendFlyGiftBean;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.model.impl.LivingRoomModelImpl;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.SenderInfo;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.FlyGiftFileUtil;
import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

final class NikoFlyGiftController {

    private final String TAG = "NikoFlyGiftController";
    private NikoFlyGiftLayout layout;
    private LivingRoomModelImpl roomModel;
    private long roomId;
    private Disposable loadDisposable;
    /**
     * Set to false after the first local gift message is posted, and nothing in this class sets it
     * back.
     */
    private boolean canSendGift = true;
    /**
     * Holds the timed multi-gift sequences started by notices.
     */
    private CompositeDisposable compositeDisposable;

    public NikoFlyGiftController(NikoFlyGiftLayout nikoFlyGiftLayout) {
        roomModel = new LivingRoomModelImpl();
        this.layout = nikoFlyGiftLayout;
        compositeDisposable = new CompositeDisposable();
    }

    @SuppressLint("RxSubscribeOnError")
    void loadGifts(long roomId) {
        // A still-pending earlier load is cancelled, so its result cannot overwrite the images for
        // the new room.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        this.roomId = roomId;
        loadDisposable = roomModel.getSendHeartList2(roomId)
                .onErrorReturn(throwable -> {
                    KLog.error(TAG, throwable);
                    return new ArrayList<>();
                })
                .doOnComplete(() -> {
                    // skip registering when the layout is already destroyed
                    if (layout.isDestroyed()) {
                        KLog.error(TAG, "init but mLayoutFlyGift.hasDestory() = true ");
                        return;
                    }
                    // The list is emitted and applied before completion, so notice handling starts
                    // with a gift pool already in place.
                    EventBusManager.register(NikoFlyGiftController.this);
                })
                .subscribe(this::applyGiftImages);
    }

    void unregisterEvents() {
        EventBusManager.unregister(this);
    }

    void postGiftMessage() {
        // A null result means nothing flew: there is no helper yet, the pool is empty, or too many
        // gifts are in flight. In that case no message is sent.
        final Drawable drawable = layout.showRandomGift();
        if (null != drawable) {
            roomModel.leaveRoom(roomId);
            if (!canSendGift) {
                return;
            }
            // Cleared before posting, so later calls still animate gifts but never post another
            // message.
            canSendGift = false;
            LivingRoomMessageEvent messageEvent = new LivingRoomMessageEvent();
            // Same message type that postMessage uses for gift chat messages.
            messageEvent.type = 14;
            messageEvent.flyGiftBean = new SendFlyGiftBean();
            messageEvent.flyGiftBean.senderInfo = new SenderInfo();
            // Guests get the localized guest nickname and uid 0. Logged-in users carry their own
            // name and id, plus a copy of their privilege list when it is non-empty.
            messageEvent.flyGiftBean.senderInfo.sNickName = UserManager.isLogin() ? UserManager.getNickName() : ResourceUtils.getString(R.string.live_room_guest);
            messageEvent.flyGiftBean.senderInfo.lUid = UserManager.isLogin() ? UserManager.getUserId() : 0L;
            if (UserManager.isLogin() && !FP.empty(UserManager.getUserActivityPrivileges())) {
                messageEvent.flyGiftBean.senderInfo.vUserActivityPrivilegeList = new ArrayList<>(UserManager.getUserActivityPrivileges());
            }
            messageEvent.flyGiftBean.flyGiftDrawable = drawable;
            EventBusManager.post(messageEvent);
        }
    }

    private void applyGiftImages(List<SendHeartRes> result) {
        // A null or empty result, including the error fallback, selects the four bundled images.
        // Otherwise each entry is mapped to a local file path and decoded from disk.
        if (FP.empty(result)) {
            layout.setGiftImagePool(new int[]{
                    R.drawable.ic_fly_gift_1,
                    R.drawable.ic_fly_gift_2,
                    R.drawable.ic_fly_gift_3,
                    R.drawable.ic_fly_gift_4});
        } else {
            String[] files = new String[result.size()];
            for (int i = 0; i < files.length; i++) {
                files[i] = FlyGiftFileUtil.getFlyGiftFilePath(layout.getContext(), result.get(i));
            }
            layout.setGiftFiles(files, false);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendFlyGiftReceive(SendHeartNotice event) {
        // Notices whose sender id equals the current user's id are ignored.
        if (event.tUserInfo.lUid != UserManager.getUserId()) {
            KLog.info(TAG, "notice =%s", event);
            final int iHeartNum = event.iHeartNum;
            // Counts of 1 or less, including 0 or negative values, still show a single gift.
            if (iHeartNum <= 1) {
                postMessage(layout.showRandomGift(), event);
            } else {
                // intervalRange emits 0 to iHeartNum-1, the first value at once and then one every
                // 300 ms. For iHeartNum 3, gifts fly at 0, 300 and 600 ms, each shown on the main
                // thread.
                compositeDisposable.add(Observable.intervalRange(0, iHeartNum, 0, 300, TimeUnit.MILLISECONDS, Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> showOnTick(event, o), e -> logError(e)));
            }
        }
    }

    private void showOnTick(SendHeartNotice notice, Long o) throws Exception {
        final Drawable drawable = layout.showRandomGift();
        // Only the first tick posts a chat message, so a multi-gift notice produces one message
        // however many gifts fly.
        if (o == 0) {
            postMessage(drawable, notice);
        }
    }

    private void logError(Throwable e) throws Exception {
        KLog.error(TAG, e);
    }

    private void postMessage(final Drawable drawable, SendHeartNotice event) {
        // A message needs both a shown gift and the notice's bShowOnMessage flag. A negative
        // sender id is treated as a guest, and the nickname is overwritten in the notice object
        // itself.
        if (null != drawable && event.bShowOnMessage) {
            if (event.tUserInfo.lUid < 0)
                event.tUserInfo.sNickName = ResourceUtils.getString(R.string.live_room_guest);
            LivingRoomMessageEvent messageEvent = new LivingRoomMessageEvent();
            messageEvent.type = 14;
            messageEvent.flyGiftBean = new SendFlyGiftBean(event.tUserInfo, drawable);
            EventBusManager.post(messageEvent);
        }
    }
}
