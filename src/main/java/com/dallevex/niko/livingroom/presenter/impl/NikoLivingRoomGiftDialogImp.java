/*
 * Presenter behind the gift dialog that refreshes the backpack, sends single gifts and
 * gift-package items through LivingRoomUtil, and closes the dialog after each result. subscribe()
 * refreshes the backpack and registers on the event bus, and a CommonEvent of type 1 triggers
 * another refresh; unsubscribe() undoes the registration. sendGift sends users who are not logged
 * in to the login screen, and otherwise rate-limits sends with lastSendTime. The `sending` flag
 * decides whether a type-two gift result also shows a follow prompt. Both send paths show the
 * sent-gift display only when the target room is the current room.
 */
package com.dallevex.niko.livingroom.presenter.impl;

import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.livingroom.bean.FollowResult;
import com.dallevex.niko.livingroom.event.GiftConsumeSuccessEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.manager.gift.NikoGiftViewMgr;
import com.dallevex.niko.livingroom.model.impl.NikoBackpackListModel;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.niko.livingroom.widget.giftdialog.GiftGiveBagResultListener;
import com.dallevex.niko.livingroom.widget.giftdialog.GiftGiveResultListener;
import com.dallevex.niko.livingroom.widget.giftdialog.INikoLivingRoomGiftDialogView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.GiftPackage;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NikoLivingRoomGiftDialogImp extends AbsBasePresenter<INikoLivingRoomGiftDialogView> {
    private int giftCount;

    /**
     * Read through isSending() when a gift result arrives. When it is true and the gift is a
     * type-two gift, the follow prompt runs once and clearSending() resets it.
     */
    private boolean sending;

    /**
     * Starts at -1 so the first send always passes the 50 ms check. For example, sends at t=1000
     * and t=1030 let only the first through (30 ≤ 50); a send at t=1060 passes (60 > 50).
     */
    private long lastSendTime = -1;

    private final String TAG = "NikoLivingRoomGiftDialogImp";
    public int getGiftCount() {
        return giftCount;
    }

    public boolean isSending() {
        return sending;
    }

    public void clearSending() {
        sending = false;
    }

    /**
     * The backpack is refreshed before registering, so the dialog loads package data even if no
     * refresh event arrives.
     */
    @Override
    public void subscribe() {
        NikoBackpackListModel.getInstance().refreshBackpack();
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent<Object> event) {
        if (event.type == 1) { //刷新背包
            NikoBackpackListModel.getInstance().refreshBackpack();
        }
    }

    /**
     * The base cleanup runs first, then event delivery stops.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBusManager.unregister(this);
    }

    /**
     * Uses the default thread mode and forwards with a 1000 ms delay argument.
     */
    @Subscribe
    public void onGiftConsumeSuccessEvent(GiftConsumeSuccessEvent event) {
        onGiftConsumed(1000);
    }

    public void onGiftConsumed(long delay) {

    }

    /**
     * Logged-out users are sent to login, and repeated fast taps are dropped so the login screen
     * opens once. Logged-in sends go through the 50 ms throttle.
     */
    public void sendGift(final long uid, final long anchorUid, final PropsItem item, final int count, final int type) {
        if (!UserManager.isLogin()) {
            if (RxClickUtils.isFastClick()) {
                return;
            }
            LoginActivity.start(getView().getActivity());
            return;
        }

        boolean sendRoom = false;
        // uid holds the room the gift goes to (the dialog passes the room id first); a room other
        // than the current one means another room, and the sent-gift animation is not shown here.
        if (uid != LivingRoomManager.getInstance().getRoomId()){//送去其他主播房间
            sendRoom = true;
        }
        final boolean isOtherRoom = sendRoom;
        long currentTime = System.currentTimeMillis();
        if(currentTime - lastSendTime > 50){
            // Items for which hasGiftType(item, 3) is true use a shorter listener: it shows the
            // sent display in the current room and dismisses the dialog, with no follow prompt or
            // count update.
            if (GiftDataMgr.getInstance().hasGiftType(item, 3)) {
                LivingRoomUtil.sendGift(uid, anchorUid, getView().getActivity(), item, count, false, type, new GiftGiveResultListener() {
                    @Override
                    public void onGiveResult(PropsItem item, int comboCount) {
                        if (!isOtherRoom) {
                            getView().showGiftSent(null, item, uid, anchorUid, comboCount, type);
                        }
                        NikoLivingRoomGiftDialogImp.this.getView().dismiss();
                    }

                    @Override
                    public void onGiveCompleted() {
                        NikoLivingRoomGiftDialogImp.this.getView().dismiss();
                    }
                });
            }
            else{
                LivingRoomUtil.sendGift(uid, anchorUid, getView().getActivity(), item, count, false, type, new GiftGiveResultListener() {
                    @Override
                    public void onGiveResult(PropsItem item, int comboCount) {
                        // The follow prompt only fires once per set flag, because clearSending()
                        // runs before the toast.
                        if (isSending() && GiftDataMgr.getInstance().isTypeTwoGift(item)){
                            clearSending();

                            // With PK enabled, only a toast is shown. Otherwise a follow request
                            // for the room's current anchor (not the anchorUid argument) is sent,
                            // and the "fans" follow event is tracked after its result arrives.
                            if (LivingRoomManager.getInstance().isPkEnabled()){
                                ToastUtil.showShort(R.string.niko_fans_gift_send_tip_follow);
                            }else {
                                ToastUtil.showShort(R.string.niko_fans_gift_send_tip_unfollow);

                                addDisposable(LivingRoomUtil.followAnchor(LivingRoomManager.getInstance().getAnchorId(), UserManager.getUserId().longValue(), new Consumer<FollowResult>() {
                                    @Override
                                    public void accept(FollowResult result) throws Exception {
                                        NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_FOLLOW,"from","fans");
                                    }
                                }));
                            }
                        }
                        if (item.vEffectInfo == null || item.vEffectInfo.size() <= 0 || item.vEffectInfo.get(0).iEffectType != 1001) { // 般直播视效的礼物才发送这个事件
                            // Also runs when vEffectInfo is null or empty. Only an item whose
                            // first effect has type 1001 skips this count update.
                            NikoGiftViewMgr.getInstance().getCountProperty().setPropertiesValue(1);
                        }
                        if (!isOtherRoom) {
                            getView().showGiftSent(null, item, uid, anchorUid, comboCount, type);
                        }
                        NikoLivingRoomGiftDialogImp.this.getView().dismiss();
                    }

                    @Override
                    public void onGiveCompleted() {
                        NikoLivingRoomGiftDialogImp.this.getView().dismiss();
                    }
                });
            }
            // Updated after the send is dispatched, whatever its result, so the throttle measures
            // the gap between send attempts, not between completed sends.
            lastSendTime = currentTime;
        }
    }

    /**
     * Takes the package currently selected in NikoGiftViewMgr and does nothing when none is
     * selected. Unlike sendGift, the login check comes after that and there is no 50 ms throttle.
     */
    public void sendGiftBag(final long uid, final long anchorUid, final int count, final int type) {
        final GiftPackage giftPackage = NikoGiftViewMgr.getInstance().getGiftPackageProperty().getPropertiesValue();
        if (giftPackage == null) return;
        boolean sendRoom = false;
        if (uid != LivingRoomManager.getInstance().getRoomId()){//送去其他主播房间
            sendRoom = true;
        }
        final boolean isOtherRoom = sendRoom;
        if (!UserManager.isLogin()) {
            if (RxClickUtils.isFastClick()) {
                return;
            }
            LoginActivity.start(getView().getActivity());
        } else {
            LivingRoomUtil.sendGiftBag(uid, anchorUid, getView().getActivity(),
                    giftPackage, count, false, type, new GiftGiveBagResultListener() {
                        @Override
                        public void onGiveBagResult(GiftPackage giftPackage1, int position, int comboCount) {
                            // The item is read from the package passed to the callback, while the
                            // amount is written to the package captured at call time, which is
                            // then emitted.
                            PropsItem item = giftPackage1.propsItem;
                            if (item.vEffectInfo == null || item.vEffectInfo.size() <= 0 || item.vEffectInfo.get(0).iEffectType != 1001){ // 般直播视效的礼物才发送这个事件
                                NikoGiftViewMgr.getInstance().getCountProperty().setPropertiesValue(1);
                            }
                            // Keeps the amount left in the package (comboCount) before notifying
                            // listeners of the update.
                            giftPackage.userPackage.amount = comboCount;
                            NikoGiftViewMgr.getInstance().getGiftPackageSubject().onNext(giftPackage);

                            // Per the comment above, comboCount is the amount left. With 1 or
                            // fewer left, or when the gift went to another room, the combo display
                            // is removed instead of shown. showGiftSent gets the requested count,
                            // not comboCount.
                            if (!isOtherRoom && comboCount > 1) {
                                getView().showGiftSent(giftPackage, item, uid, anchorUid, count, type);
                            } else {
                                LivingRoomUtil.removeGiftCombo(getView().getActivity());
                            }

                            NikoLivingRoomGiftDialogImp.this.getView().dismiss();
                        }

                        // When giving completes, the combo display is removed before the dialog
                        // closes.
                        @Override
                        public void onGiveBagCompleted() {
                            LivingRoomUtil.removeGiftCombo(getView().getActivity());
                            NikoLivingRoomGiftDialogImp.this.getView().dismiss();
                        }
                    });
        }
    }

}
