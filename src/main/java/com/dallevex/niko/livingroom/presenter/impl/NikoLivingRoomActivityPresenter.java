/*
 * Drives the living-room screen: binding the view, reacting to a room change, checking whether the
 * current user was kicked and loading room-wide data. The kick check and the general-info request
 * are held as disposables of this presenter, so a room change disposes them before starting again.
 * The general-info response is copied into LivingRoomManager as rank, admin and gift-buff data.
 */
package com.dallevex.niko.livingroom.presenter.impl;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.livingroom.model.ILivingRoomModel;
import com.dallevex.niko.livingroom.model.impl.LivingRoomModelImpl;
import com.dallevex.niko.livingroom.view.ILivingRoomActivityView;
import com.dallevex.omhcg.hcg.GetLiveRoomGeneralRsp;
import com.dallevex.omhcg.hcg.GetUserKickStatusRsp;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.datastats.NikoResourceEvent;
import huya.com.libcommon.presenter.AbsBasePresenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;

public class NikoLivingRoomActivityPresenter extends AbsBasePresenter {

    /**
     * Source of the kick-status request, created once in the constructor and reused for every
     * room.
     */
    private ILivingRoomModel model;

    public NikoLivingRoomActivityPresenter() {
        this.model = new LivingRoomModelImpl();
    }

    @Override
    public void attachView(Object view) {
        // Casts the incoming view, so only an ILivingRoomActivityView may be attached.
        bindView((ILivingRoomActivityView) view);
    }

    public void bindView(ILivingRoomActivityView view) {
        super.attachView(view);
        initRoom();
    }

    private void initRoom() {

    }
    public void onRoomChanged(String lastName, String currentName, long lastId, long currentId) {
        // Disposes every pending request first, so replies meant for the previous room cannot
        // reach the view after the switch. The session start time is then reset to 0, and the kick
        // check reruns for the new room with isHomePage false.
        disposeAll();
        LivingRoomManager.getInstance().setSessionStartTime(0L);
        loadKickStatus(false);
        initRoom();
    }

    public void loadKickStatus(boolean isHomePage) {
        // Queries the kick state of the current user in whatever room LivingRoomManager holds at
        // call time; errors are ignored.
        addDisposable(model.getUserKickStatus2(LivingRoomManager.getInstance().getRoomId(), UserManager.getUdbUserId().longValue()).subscribe(new Consumer<GetUserKickStatusRsp>() {
            @Override
            public void accept(GetUserKickStatusRsp rsp) throws Exception {
                // Only a kicked user changes the screen; a null or non-kicked reply does nothing,
                // and isHomePage is passed straight to setFullScreen.
                if (rsp != null && rsp.bIsKicked) {
                    ((ILivingRoomActivityView) getView()).setFullScreen(isHomePage);
                }
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void onResourceEvent(long roomId, long lastRoomId, NikoResourceEvent event) {
    }

    public void loadRoomGeneral() {
        addDisposable(AudioRoomApi.getLiveRoomGeneral2().subscribe(new Consumer<TafResponse<GetLiveRoomGeneralRsp>>() {
            @Override
            public void accept(TafResponse<GetLiveRoomGeneralRsp> rsp) throws Exception {
                // A failed response changes nothing. On success each notice field is copied only
                // when both notice and that field are non-null.
                if (rsp.isSuccess()) {
                    GetLiveRoomGeneralRsp getLiveRoomGeneralRsp = rsp.getData();
                    if (getLiveRoomGeneralRsp.notice != null && getLiveRoomGeneralRsp.notice.weekRankUdbIds != null) {
                        Map<Integer, ArrayList<Long>> ranks = getLiveRoomGeneralRsp.notice.weekRankUdbIds;
                        // The list under key 2 goes to the top charm ids and the list under key 1
                        // to the top contributor ids; a missing key leaves that setter uncalled.
                        if (ranks.containsKey(2)) {
                            LivingRoomManager.getInstance().setTopCharmIds(ranks.get(2));
                        }
                        if (ranks.containsKey(1)) {
                            LivingRoomManager.getInstance().setTopContributorIds(ranks.get(1));
                        }
                    }
                    if (getLiveRoomGeneralRsp.notice != null && getLiveRoomGeneralRsp.notice.adminUdbIds != null) {
                        LivingRoomManager.getInstance().setAdminUserIds(getLiveRoomGeneralRsp.notice.adminUdbIds);
                    }

                    // Gift buffs are handed to the manager, with a debug log line, only when
                    // present.
                    if (getLiveRoomGeneralRsp.notice != null && getLiveRoomGeneralRsp.notice.giftBuffs != null) {
                        LogUtils.tag("NikoLivingRoomActivity").d("_EuriUserEnterRoomGen giftBuffs is not null");
                        LivingRoomManager.getInstance().loadGiftBuffs(getLiveRoomGeneralRsp.notice.giftBuffs);
                    }
                }
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }
}
