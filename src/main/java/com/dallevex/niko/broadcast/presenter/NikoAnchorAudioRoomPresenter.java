/*
 * Relays an anchor's audio-room seat actions (invite to mic, kick, lock seat) to the shared
 * AnchorAudioRoomMgr instance and reflects each outcome in the view through a boolean callback.
 * While subscribed, it also forwards audio-PK stop notices from the AudioPkMgr singleton to the
 * view. Separately, it checks the activity-entrance list once and flags the LivingRoomManager when
 * a matching entry is present. Listener registration happens in subscribe and removal in
 * unsubscribe, and both use the same stored listener object.
 */
package com.dallevex.niko.broadcast.presenter;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.ActivityEntranceReq;
import com.duowan.Show.ActivityEntranceRsp;
import com.duowan.Show.ActivityRsp;
import com.duowan.Show.NoticeAudioPkStop;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.manager.AudioPkMgr;
import com.dallevex.niko.audio_pk.manager.listener.BaseAudioPkEventImpl;
import com.dallevex.niko.broadcast.view.INikoAnchorAudioRoomView;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AnchorAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.AudioRoomApiHelper;
import com.dallevex.niko.livingroom.serviceapi.api.LivingRoomService;
import com.dallevex.omhcg.hcg.InvitaUpMcRsp;
import com.dallevex.omhcg.hcg.KickMCUserRsp;
import com.dallevex.omhcg.hcg.SetMcSeatLockedRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.RxThreadComposeUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * <p>
 * Presenter specified by anchor for audio room
 */

public class NikoAnchorAudioRoomPresenter extends AbsBasePresenter<INikoAnchorAudioRoomView> {
    private static final String TAG = NikoAnchorAudioRoomPresenter.class.getName();
    /**
     * Only written by setAnchorId; no method in this class reads it.
     */
    private long anchorId;

    /**
     * Created in subscribe and removed in unsubscribe, so unsubscribe must follow a subscribe to
     * detach the same instance that was registered.
     */
    private BaseAudioPkEventImpl audioPkEvent;

    /**
     * Registers a listener whose only override forwards PK-stop notices to the view; other
     * AudioPkMgr events fall through to BaseAudioPkEventImpl.
     */
    @Override
    public void subscribe() {
        super.subscribe();
        audioPkEvent = new BaseAudioPkEventImpl() {
            @Override
            public void onAudioPkStop(NoticeAudioPkStop noticeAudioPkStop) {
                getView().onAudioPkStop(noticeAudioPkStop);
            }
        };

        AudioPkMgr.getInstance().addEventListener(audioPkEvent);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        AudioPkMgr.getInstance().removeEventListener(audioPkEvent);
    }

    //-------------------------------- 邀请开麦 --------------------------------
    public void inviteUpMc(long uid) {
        inviteUpMc(uid, 0);
    }

    /**
     * Success enables the view's mic state and a server error disables it; both results arrive
     * through the method references below.
     */
    public void inviteUpMc(long uid, int seatId) {
        AnchorAudioRoomMgr.forbidPkSeatUsersOnJoin().inviteUserUpMic(uid,seatId, this::onInviteUpMcResult, this::onInviteUpMcError);
    }

    private void onInviteUpMcResult(InvitaUpMcRsp rsp) throws Exception {
        getView().setMicEnabled(true);
    }

    private void onInviteUpMcError(AudioRoomApiHelper.ServerError error) throws Exception {
        getView().setMicEnabled(false);
    }

    /**
     * A successful kick reports onLoadingChanged(true) and a server error reports false, so the
     * view reads this flag as the request's outcome.
     */
    public void kickMcUser(long uid) {
        AnchorAudioRoomMgr.forbidPkSeatUsersOnJoin().kickOutUser(uid, this::onKickMcUserResult, this::onKickMcUserError);
    }

    private void onKickMcUserResult(KickMCUserRsp rsp) throws Exception {
        getView().onLoadingChanged(true);
    }

    private void onKickMcUserError(AudioRoomApiHelper.ServerError error) throws Exception {
        getView().onLoadingChanged(false);
    }

    /**
     * The lock result is sent to the view as onNetworkStateChanged: true on success and false on a
     * server error.
     */
    public void setMcSeatLocked(boolean isLock, int seatIndex) {
        AnchorAudioRoomMgr.forbidPkSeatUsersOnJoin().setSeatLocked(isLock, seatIndex, this::onSetMcSeatLockedResult, this::onSetMcSeatLockedError);
    }

    private void onSetMcSeatLockedResult(SetMcSeatLockedRsp rsp) throws Exception {
        getView().onNetworkStateChanged(true);
    }

    private void onSetMcSeatLockedError(AudioRoomApiHelper.ServerError error) throws Exception {
        getView().onNetworkStateChanged(false);
    }

    public void stopAnchorAudioRoom() {
        AnchorAudioRoomMgr.forbidPkSeatUsersOnJoin().subscribeRoomUpdates();
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    /**
     * Fills both the user id and the anchor id with the logged-in UDB user id, and asks only for
     * entry type 8.
     */
    public void queryActivityEntrance() {
        ActivityEntranceReq activityEntranceReq = new ActivityEntranceReq();
        activityEntranceReq.lUdbUserId = UserManager.getUdbUserId();
        activityEntranceReq.lAnchorId = UserManager.getUdbUserId();
        ArrayList<Integer> codeList = new ArrayList<>();
        codeList.add(8);
        activityEntranceReq.vTypeList = codeList;

        // The subscription is added to the presenter's disposables so it ends with the presenter.
        // Errors are only logged.
        Disposable disposable = RetrofitManager.getInstance().create(LivingRoomService.class).listActivityEntrance(activityEntranceReq)
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new Consumer<ActivityEntranceRsp>() {
                    @Override
                    public void accept(@NonNull ActivityEntranceRsp activityEntranceRsp) throws Exception {
                        KLog.info("Quill: activityEntranceRsp =" + activityEntranceRsp.toString());
                        // Only a zero iCode is read. The loop stops at the first item whose
                        // iGravity is 8 and sets anchor-linked to true. Nothing here ever sets it
                        // back to false.
                        if (activityEntranceRsp.iCode == 0) {
                            for (ActivityRsp item : activityEntranceRsp.vList) {
                                if (item.iGravity == 8) {
                                    LivingRoomManager.getInstance().setAnchorLinked(true);
                                    break;
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        KLog.error(throwable.getMessage());
                        LogUtils.e(throwable);
                    }
                });
        addDisposable(disposable);
    }

}
