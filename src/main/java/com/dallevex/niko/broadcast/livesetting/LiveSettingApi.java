/*
 * Builds request objects for live broadcasting and room management and returns RxJava Observables
 * for them. Tag list and start-live requests go through a LiveSettingService proxy from
 * RetrofitManager. Room create, update and info requests go through AudioRoomApi. Each request is
 * stamped with the logged-in user from UserManager or UdbUtil. startLive, getLiveTagList and
 * createRoom pass through RxThreadComposeUtil.applySchedulers; updateRoomInfo and getLiveRoomInfo
 * return the AudioRoomApi stream without it.
 */
package com.dallevex.niko.broadcast.livesetting;

import android.os.Build;
import android.text.TextUtils;

import com.duowan.Show.StartLiveReq;
import com.duowan.Show.StartLiveTagListReq;
import com.duowan.Show.StartLiveTagListRsp;
import com.duowan.Show.UserId;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.ClientPushInfo;
import com.dallevex.omhcg.hcg.CreateRoomReq;
import com.dallevex.omhcg.hcg.CreateRoomRsp;
import com.dallevex.omhcg.hcg.GetLiveRoomInfoReq;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.UpdateRoomInfoReq;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.utils.VersionUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 和直播设置相关的接口
 */

public class LiveSettingApi {
    private static LiveSettingService createService() {
        // A service proxy is requested from RetrofitManager on every call rather than kept in a
        // field.
        return RetrofitManager.getInstance().create(LiveSettingService.class);
    }

    /**
     * 开始直播
     */
    public static Observable<LiveRoomRsp> startLive(StartLiveReq req) {
        return createService().startLiveNew(req)
                .compose(RxThreadComposeUtil.<LiveRoomRsp>applySchedulers());
    }

    /**
     * 获取直播标签列表
     *
     * @param lang 语言
     */
    public static Observable<StartLiveTagListRsp> getLiveTagList(String lang) {
        UserId userId = UdbUtil.createRequestUserId();
        StartLiveTagListReq req = new StartLiveTagListReq(lang, userId);
        return createService().liveTagList(req).compose(RxThreadComposeUtil
                .<StartLiveTagListRsp>applySchedulers());
    }

    public static Observable<TafResponse<CreateRoomRsp>> createRoom(int gameId, String title, int liveType, String selectWord) {
        final CreateRoomReq req = new CreateRoomReq();
        req.tId = UserManager.getUserIdModel();
        req.gameId = gameId;
        req.sRoomTheme = title;
        // A gameId of -1 gives modeType 1, and any other id, for example 5, gives modeType 2.
        req.modeType = gameId == -1 ? 1 : 2;
        req.modeSubType = liveType;
        // A null or empty selectWord leaves sUrl at whatever CreateRoomReq starts with.
        if(!TextUtils.isEmpty(selectWord)) req.sUrl = selectWord;
        ClientPushInfo clientPushInfo = new ClientPushInfo();
        // Device fields come from android.os.Build. The version is the app's version code sent as
        // a string. Preview size, memory and CPU fields are always sent as 0.
        clientPushInfo.sDevice = Build.DEVICE;
        clientPushInfo.sModel = Build.MODEL;
        clientPushInfo.iAndroidSdk = Build.VERSION.SDK_INT;
        clientPushInfo.iDevice = 1;
        clientPushInfo.sVersion = String.valueOf(VersionUtil.getVersionCode(BaseApp.getInstance()));
        clientPushInfo.iLiveType = 3;
        clientPushInfo.iPreviewWidth = 0;
        clientPushInfo.iPreviewHeight = 0;
        clientPushInfo.iSensetimeSwitch = 0;
        clientPushInfo.iFreeMem = 0;
        clientPushInfo.iCpuUsage = 0;
        clientPushInfo.iMem = 0;
        req.pushInfo = clientPushInfo;
        return AudioRoomApi
                .createRoom2(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    public static Observable<Integer> updateRoomInfo(long roomId, String roomTheme) {
        final UpdateRoomInfoReq updateRoomInfoReq = new UpdateRoomInfoReq();
        updateRoomInfoReq.roomId = roomId;
        updateRoomInfoReq.sRoomTheme = roomTheme;
        updateRoomInfoReq.tId = UserManager.getUserIdModel();
        // The raw Function reduces each TafResponse to its result code. Callers get only that
        // integer, never the response body.
        return AudioRoomApi.updateRoomInfo2(updateRoomInfoReq)
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return unwrapResponse((TafResponse<JceStruct>) o);
                    }

                    public Integer unwrapResponse(TafResponse<JceStruct> tafResponse) throws Exception {
                        return tafResponse.getCode();
                    }
                });
    }

    public static Observable<TafResponse<LiveRoomRsp>> getLiveRoomInfo() {
        GetLiveRoomInfoReq getLiveRoomInfoReq = new GetLiveRoomInfoReq();
        // The current user's id is sent as the room id, so this always asks for the logged-in
        // user's own room.
        getLiveRoomInfoReq.roomId = UserManager.getUserId();
        getLiveRoomInfoReq.tId = UserManager.getUserIdModel();
        return AudioRoomApi.getLiveRoomInfo2(getLiveRoomInfoReq);
    }
}
