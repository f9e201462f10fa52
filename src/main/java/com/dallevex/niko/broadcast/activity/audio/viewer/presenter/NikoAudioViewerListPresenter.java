/*
 * Loads one page of a room's audience list and the current room mc info as RxJava requests that
 * run on the io scheduler and report back on the Android main thread. Audience pages are filtered
 * on arrival: users in AudienceAudioRoomMgr's occupied uids, the current user and the anchor are
 * dropped. The filtered page then replaces or extends the view's list, as chosen by the caller's
 * isAppend flag. Both requests are registered through addDisposable, and all results and failures
 * go to the INikoAudioViewerListView.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer.presenter;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.GetRoomAudienceListReq;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.broadcast.activity.audio.viewer.view.INikoAudioViewerListView;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.livingroom.serviceapi.api.LivingRoomService;
import com.dallevex.omhcg.hcg.GetRoomAudienceListRsp;
import com.dallevex.omhcg.hcg.GetRoomMcInfoRsp;
import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.presenter.AbsBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

public class NikoAudioViewerListPresenter extends AbsBasePresenter<INikoAudioViewerListView> {

    /**
     * The request is the same for a first page and a later one, apart from the page value the
     * caller passes. isAppend is only carried through to the handlers.
     */
    public void loadAudienceList(final long broadcastId, final int pageSize, final int page, final boolean isAppend) {
        GetRoomAudienceListReq req = new GetRoomAudienceListReq();
        req.setLRoomId(broadcastId);
        req.setIPageSize(pageSize);
        req.setIPage(page);
        req.setUser(UdbUtil.createRequestUserId());

        addDisposable(RetrofitManager.getInstance().create(LivingRoomService.class)
                .getRoomAudienceList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getRoomAudienceListRsp -> {
                    handleAudienceList(isAppend, getRoomAudienceListRsp);
                }, throwable -> {
                    handleAudienceError(isAppend, throwable);
                }));
    }

    /**
     * Runs on the main thread. If it throws, RxJava's lambda observer disposes the stream and
     * passes the exception to the error consumer, so handleAudienceError runs with the same
     * isAppend.
     */
    private void handleAudienceList(final boolean isAppend, GetRoomAudienceListRsp getRoomAudienceListRsp) throws Exception {
        LogUtils.d("GetRoomAudienceListRsp befor getRoomAudienceListRsp=" + getRoomAudienceListRsp);

        List<Long> occUids = AudienceAudioRoomMgr.getInstance().getOccupiedUids();
        Iterator<RoomListUserInfo> it = getRoomAudienceListRsp.getVUserList().iterator();
        while (it.hasNext()) {
            RoomListUserInfo userInfo = it.next();
            // 移除在麦上或主播或自己的用户
            if (occUids.contains(userInfo.lUserId) ||
                    userInfo.lUserId == UserManager.getUdbUserId()
                    || userInfo.lUserId == LivingRoomManager.getInstance().getAnchorId()) {
                // Filtering edits the response in place, so a page can reach the view shorter than
                // requested. With pageSize 20 and 3 of the returned users removed, the view gets
                // 17 rows.
                it.remove();
            }
        }

        KLog.info("GetRoomAudienceListRsp after getRoomAudienceListRsp=" + getRoomAudienceListRsp);

        // showAudienceList takes a fresh list and appendAudienceList takes a further page. The
        // trailing argument is null in both calls.
        if (isAppend) {
            getView().appendAudienceList(getRoomAudienceListRsp, null);
        } else {
            getView().showAudienceList(getRoomAudienceListRsp, null);
        }
    }

    /**
     * A failed append page keeps the rows already on screen; only a first load shows the error
     * state. The view hears of both, so it can take back the page it asked for.
     */
    private void handleAudienceError(boolean isAppend, Throwable throwable) throws Exception {
        if (!isAppend) {
            getView().showError(null);
        }
        getView().showAudienceError(throwable, null);
    }

    public void loadMcInfo() {
        addDisposable(AudioRoomApi.getCurrentRoomMcInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getRoomMcInfoRsp -> {
                    showMcInfo(getRoomMcInfoRsp);
                }, throwable -> {
                    handleMcInfoError(throwable);
                }));
    }

    private void showMcInfo(GetRoomMcInfoRsp getRoomMcInfoRsp) throws Exception {
        getView().showMcInfo(getRoomMcInfoRsp, null);
    }

    /**
     * Mc info failures use the same showAudienceError callback as audience-list failures but never
     * call showError, so the list keeps whatever state it had.
     */
    private void handleMcInfoError(Throwable throwable) throws Exception {
        getView().showAudienceError(throwable, null);
    }
}
