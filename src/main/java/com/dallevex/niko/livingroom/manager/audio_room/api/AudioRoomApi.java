/*
 * Builds request objects for live-room, mic-seat, game and settings server calls and returns
 * RxJava Observables for callers to subscribe to. Most methods fill in the caller's identity from
 * UserManager, and GetRoomPushUrl and SetRoomConfig use UdbUtil instead. Many read the current
 * room id from LivingRoomManager, then send through a LiveInterService from RetrofitManager or
 * through LiveMicApi, and compose RxThreadComposeUtil.applySchedulers. Mic-seat calls map the
 * TafResponse envelope down to its payload, while most of the rest hand the envelope back so
 * callers can check the code themselves. A few calls also write shared state: enterRoom2 stores
 * the stream id and owner tag in LivingRoomManager, and getLivingRoomConfig stores the parsed room
 * config there.
 */
package com.dallevex.niko.livingroom.manager.audio_room.api;

import android.os.Build;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.GetRoomPushUrlReq;
import com.duowan.Show.GetRoomPushUrlRsp;
import com.duowan.Show.SetRoomConfigReq;
import com.duowan.Show.SetRoomConfigRsp;
import com.duowan.ark.util.KLog;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.reflect.TypeToken;
import com.dallevex.niko.broadcast.api.LiveInterService;
import com.dallevex.niko.broadcast.bean.LivingOptions;
import com.dallevex.niko.broadcast.bean.LivingParams;
import com.dallevex.niko.common.utils.JsonTafConvertUtil;
import com.dallevex.niko.homepage.data.bean.NikoLiveRoomBean;
import com.dallevex.niko.livingroom.bean.NikoEndLiveDataBean;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.CanLiveRoomAdminReq;
import com.dallevex.omhcg.hcg.CanLiveRoomAdminRsp;
import com.dallevex.omhcg.hcg.CancelRoomGameMatchReq;
import com.dallevex.omhcg.hcg.CheckLiveRoomNewUserReq;
import com.dallevex.omhcg.hcg.CheckLiveRoomNewUserRsp;
import com.dallevex.omhcg.hcg.ClientPushInfo;
import com.dallevex.omhcg.hcg.CommitCrossStreamInfo;
import com.dallevex.omhcg.hcg.CommitStreamInfo;
import com.dallevex.omhcg.hcg.CommonReq;
import com.dallevex.omhcg.hcg.CreateRoomReq;
import com.dallevex.omhcg.hcg.CreateRoomRsp;
import com.dallevex.omhcg.hcg.DeleteCaptainReq;
import com.dallevex.omhcg.hcg.EndLiveDataReq;
import com.dallevex.omhcg.hcg.EndLiveDataRsp;
import com.dallevex.omhcg.hcg.EnterRoomReq;
import com.dallevex.omhcg.hcg.EnterRoomRsp;
import com.dallevex.omhcg.hcg.ExistRoomReq;
import com.dallevex.omhcg.hcg.GetFirstTopupStatusReq;
import com.dallevex.omhcg.hcg.GetGlobalSettingReq;
import com.dallevex.omhcg.hcg.GetGlobalSettingRsp;
import com.dallevex.omhcg.hcg.GetHisInvitaListReq;
import com.dallevex.omhcg.hcg.GetHisInvitaListRsp;
import com.dallevex.omhcg.hcg.GetLiveRoomBottomReq;
import com.dallevex.omhcg.hcg.GetLiveRoomBottomRsp;
import com.dallevex.omhcg.hcg.GetLiveRoomGameJoinListReq;
import com.dallevex.omhcg.hcg.GetLiveRoomGameJoinListRsp;
import com.dallevex.omhcg.hcg.GetLiveRoomGamePlatformRankReq;
import com.dallevex.omhcg.hcg.GetLiveRoomGamePlatformRankRsp;
import com.dallevex.omhcg.hcg.GetLiveRoomGameRankReq;
import com.dallevex.omhcg.hcg.GetLiveRoomGameRankRsp;
import com.dallevex.omhcg.hcg.GetLiveRoomGeneralReq;
import com.dallevex.omhcg.hcg.GetLiveRoomGeneralRsp;
import com.dallevex.omhcg.hcg.GetLiveRoomInfoReq;
import com.dallevex.omhcg.hcg.GetPullInfoReq;
import com.dallevex.omhcg.hcg.GetPullInfoRsp;
import com.dallevex.omhcg.hcg.GetRoomMcInfoRsp;
import com.dallevex.omhcg.hcg.GetRoomMcListRsp;
import com.dallevex.omhcg.hcg.GetTaskStatusRsp;
import com.dallevex.omhcg.hcg.GiftRecordReq;
import com.dallevex.omhcg.hcg.GiftRecordRsp;
import com.dallevex.omhcg.hcg.IndexRoomListReq;
import com.dallevex.omhcg.hcg.IndexRoomListRsp;
import com.dallevex.omhcg.hcg.InvitaUpMcRsp;
import com.dallevex.omhcg.hcg.KickMCUserReq;
import com.dallevex.omhcg.hcg.KickMCUserRsp;
import com.dallevex.omhcg.hcg.LangListResp;
import com.dallevex.omhcg.hcg.LeaveGameJoinListReq;
import com.dallevex.omhcg.hcg.LiveGameMatchHeartbeatReq;
import com.dallevex.omhcg.hcg.LiveGameMatchHeartbeatRsp;
import com.dallevex.omhcg.hcg.LiveGameRoomMatchHeartbeatReq;
import com.dallevex.omhcg.hcg.LiveRoomGenInfoReq;
import com.dallevex.omhcg.hcg.LiveRoomGenInfoRsp;
import com.dallevex.omhcg.hcg.LiveRoomJoinGameReq;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.LiveRoomStartGameReq;
import com.dallevex.omhcg.hcg.LivingRoomConfig;
import com.dallevex.omhcg.hcg.McReqResult;
import com.dallevex.omhcg.hcg.McReqResultRsp;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.hcg.QueryMicGameConnectWsUrlReq;
import com.dallevex.omhcg.hcg.QueryMicGameConnectWsUrlRsp;
import com.dallevex.omhcg.hcg.RecommendModuleReq;
import com.dallevex.omhcg.hcg.RequestStopMCReq;
import com.dallevex.omhcg.hcg.RequestStopMCRsp;
import com.dallevex.omhcg.hcg.RequestStopWaitReq;
import com.dallevex.omhcg.hcg.RequestStopWaitRsp;
import com.dallevex.omhcg.hcg.RoomEnrollConfig;
import com.dallevex.omhcg.hcg.RoomEnrollItem;
import com.dallevex.omhcg.hcg.RoomGameMatchReq;
import com.dallevex.omhcg.hcg.RoomHeartBeatReq;
import com.dallevex.omhcg.hcg.RoomHeartBeatRsp;
import com.dallevex.omhcg.hcg.SetAudioForbiddenReq;
import com.dallevex.omhcg.hcg.SetAudioForbiddenRsp;
import com.dallevex.omhcg.hcg.SetCrossPkAudioForbiddenReq;
import com.dallevex.omhcg.hcg.SetMcSeatLockedReq;
import com.dallevex.omhcg.hcg.SetMcSeatLockedRsp;
import com.dallevex.omhcg.hcg.StreamInfo;
import com.dallevex.omhcg.hcg.SubscribeRoomReq;
import com.dallevex.omhcg.hcg.SwitchRoomGameModeReq;
import com.dallevex.omhcg.hcg.SwitchRoomModeReq;
import com.dallevex.omhcg.hcg.UpdateCharmCalculatorReq;
import com.dallevex.omhcg.hcg.UpdateCharmCalculatorRsp;
import com.dallevex.omhcg.hcg.UpdateRoomEnrollConfigReq;
import com.dallevex.omhcg.hcg.UpdateRoomHostDivideRatioReq;
import com.dallevex.omhcg.hcg.UpdateRoomInfoReq;
import com.dallevex.omhcg.hcg.UpdateRoomUserGameStatusReq;
import com.dallevex.omhcg.hcg.UserStartGameAckReq;
import com.dallevex.omhcg.manager.GameServerPingManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.SettingsApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.GsonUtil;

import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.utils.VersionUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Has no fields, so no state is shared between calls beyond what UserManager and LivingRoomManager
 * hold. Every method is static, and only existRoom2 subscribes on its own; the rest leave
 * subscription to the caller.
 */
public class AudioRoomApi {
    /**
     * Asks RetrofitManager for a LiveInterService proxy on every call, and this class keeps no
     * instance. Every method that goes through LiveInterService rather than LiveMicApi or
     * SettingsApi obtains its service here.
     */
    private static LiveInterService getLiveInterService() {
        return RetrofitManager.getInstance().create(LiveInterService.class);
    }

    /**
     * Returns the plain GetRoomPushUrlRsp stream rather than a TafResponse envelope, so no code
     * check or unwrapping happens here. The device, model and SDK level come from android.os.Build
     * at the moment this method is called.
     */
    public static Observable<GetRoomPushUrlRsp> getRoomPushUrl(long lRoomId) {
        GetRoomPushUrlReq req = new GetRoomPushUrlReq();
        req.sUser = UdbUtil.createRequestUserId();
        // The preview height and width are both sent as 0 instead of a measured view size.
        req.iPreviewHeight = 0;
        req.iPreviewWidth = 0;
        req.lRoomId = lRoomId;
        req.sDevice = Build.DEVICE;
        req.sModel = Build.MODEL;
        req.iAndroidSdk = Build.VERSION.SDK_INT;
        return getLiveInterService().GetRoomPushUrl(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Delegates to LiveMicApi.getRoomMcList2, switches threads, then keeps only the payload, so
     * the response code is discarded. If getData() returns null, RxJava 2 reports a
     * NullPointerException through onError, because it does not allow null items.
     */
    public static Observable<GetRoomMcListRsp> getRoomMcList(long roomId) {
        return LiveMicApi.getRoomMcList2(roomId).compose(RxThreadComposeUtil.applySchedulers()).map(new Function<TafResponse<GetRoomMcListRsp>, GetRoomMcListRsp>() {
            @Override
            public GetRoomMcListRsp apply(TafResponse<GetRoomMcListRsp> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Uses the same unwrap pattern as getRoomMcList. Compare getCurrentRoomMcInfo, which puts an
     * empty GetRoomMcInfoRsp in place of missing data and uses the room id held by
     * LivingRoomManager.
     */
    public static Observable<GetRoomMcInfoRsp> getRoomMcInfo(long roomId) {
        return LiveMicApi.getRoomMcInfo2(roomId).compose(RxThreadComposeUtil.applySchedulers()).map(new Function<TafResponse<GetRoomMcInfoRsp>, GetRoomMcInfoRsp>() {
            @Override
            public GetRoomMcInfoRsp apply(TafResponse<GetRoomMcInfoRsp> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Invites user lUid to seat index in roomId and returns only the payload of the envelope.
     */
    public static Observable<InvitaUpMcRsp> inviteUpMc(long roomId, long lUid, int index) {
        return LiveMicApi.invitaUpMc2(roomId, lUid, index).compose(RxThreadComposeUtil.applySchedulers()).map(new Function<TafResponse<InvitaUpMcRsp>, InvitaUpMcRsp>() {
            @Override
            public InvitaUpMcRsp apply(TafResponse<InvitaUpMcRsp> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * The RequestStopMCReq constructor receives the identity first and the room id second. The
     * caller is always the current user, so this method cannot stop another user's mic.
     */
    public static Observable<RequestStopMCRsp> requestStopMc(long roomId) {
        return LiveMicApi.requestStopMc2(new RequestStopMCReq(UserManager.getUserIdModel(), roomId)).compose(RxThreadComposeUtil.applySchedulers())
                .map(new Function<TafResponse<RequestStopMCRsp>, RequestStopMCRsp>() {
                    @Override
                    public RequestStopMCRsp apply(TafResponse<RequestStopMCRsp> response) throws Exception {
                        return response.getData();
                    }
                });
    }

    /**
     * Mirrors requestStopMc, but it sends a RequestStopWaitReq through requestStopWait2 and
     * unwraps that response the same way.
     */
    public static Observable<RequestStopWaitRsp> requestStopWait(long roomId) {
        return LiveMicApi.requestStopWait2(new RequestStopWaitReq(UserManager.getUserIdModel(), roomId)).compose(RxThreadComposeUtil.applySchedulers())
                .map(new Function<TafResponse<RequestStopWaitRsp>, RequestStopWaitRsp>() {
                    @Override
                    public RequestStopWaitRsp apply(TafResponse<RequestStopWaitRsp> response) throws Exception {
                        return response.getData();
                    }
                });
    }

    /**
     * The acting identity comes from UserManager and the affected user from lTargetUid. Only the
     * payload is passed on, so the server code is not visible to subscribers.
     */
    public static Observable<KickMCUserRsp> kickMcUser(long roomId, long lTargetUid) {
        return LiveMicApi.kickMcUser(new KickMCUserReq(UserManager.getUserIdModel(), roomId, lTargetUid)).compose(RxThreadComposeUtil.applySchedulers())
                .map(new Function<TafResponse<KickMCUserRsp>, KickMCUserRsp>() {
                    @Override
                    public KickMCUserRsp apply(TafResponse<KickMCUserRsp> response) throws Exception {
                        return response.getData();
                    }
                });
    }

    /**
     * The uid, name, image URL, sex and country are read from mcUser while the request is being
     * built. A null mcUser therefore throws to the caller right away and never reaches onError.
     * reqResult and emReqType are passed through unchanged.
     */
    public static Observable<McReqResultRsp> requestMc(McUser mcUser, long roomId, boolean reqResult, int emReqType) {
        return LiveMicApi.sendMcReqResult2(new McReqResult(UserManager.getUserIdModel(), roomId, reqResult, mcUser.lUid, mcUser.sName, mcUser.sImageUrl,
                mcUser.iSex, mcUser.sCountry, emReqType)).compose(RxThreadComposeUtil.applySchedulers()).map(new Function<TafResponse<McReqResultRsp>, McReqResultRsp>() {
            @Override
            public McReqResultRsp apply(TafResponse<McReqResultRsp> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Sends the UdbUtil user id, room, type and status, with an empty string as the last
     * constructor argument. Like getRoomPushUrl, it returns the raw response type without any
     * TafResponse handling.
     */
    public static Observable<SetRoomConfigRsp> setRoomConfig(long roomId, int type, int status) {
        return getLiveInterService()
                .SetRoomConfig(new SetRoomConfigReq(
                        UdbUtil.createRequestUserId(),
                        roomId, type, status, ""))
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Lock state for seat index is sent as an int flag, and the response payload is given the
     * envelope's code before it is emitted.
     */
    public static Observable<SetMcSeatLockedRsp> setMcSeatLocked(long roomId, int index, int lock) {
        return LiveMicApi.setMcSeatLocked2(new SetMcSeatLockedReq(UserManager.getUserIdModel(), roomId, index, lock)).compose(RxThreadComposeUtil.applySchedulers())
                .map(new Function<TafResponse<SetMcSeatLockedRsp>, SetMcSeatLockedRsp>() {
                    @Override
                    public SetMcSeatLockedRsp apply(TafResponse<SetMcSeatLockedRsp> response) throws Exception {
                        // This copies the envelope code into iRet, so subscribers that only
                        // receive SetMcSeatLockedRsp can still tell a server rejection from
                        // success. It expects getData() to return an object; otherwise the
                        // assignment throws inside map and the subscriber gets onError.
                        SetMcSeatLockedRsp rsp = response.getData();
                        rsp.iRet = response.getCode();
                        return rsp;
                    }
                });
    }

    /**
     * Sets the forbidden flag type for seat index in roomId and emits only the response payload.
     */
    public static Observable<SetAudioForbiddenRsp> setAudioForbidden(long roomId, int index, int type) {
        return LiveMicApi.setAudioForbidden2(new SetAudioForbiddenReq(UserManager.getUserIdModel(), roomId, index, type)).compose(RxThreadComposeUtil.applySchedulers())
                .map(new Function<TafResponse<SetAudioForbiddenRsp>, SetAudioForbiddenRsp>() {
                    @Override
                    public SetAudioForbiddenRsp apply(TafResponse<SetAudioForbiddenRsp> response) throws Exception {
                        return response.getData();
                    }
                });
    }

    /**
     * Builds the cross-room request with setters instead of a constructor, and the reply is typed
     * as the same SetAudioForbiddenRsp used by setAudioForbidden.
     */
    public static Observable<SetAudioForbiddenRsp> setCrossPkAudioForbidden(long roomId, int index, int type, long masterRoomId) {
        SetCrossPkAudioForbiddenReq req = new SetCrossPkAudioForbiddenReq();
        // masterRoomId becomes the invitee room and roomId the inviter id. Passing the two ids in
        // reverse order would apply the flag to the other side of the pairing.
        req.setLInviteeRoomId(masterRoomId);
        req.setLInviterId(roomId);
        req.setIIndex(index);
        req.setIsForbidden(type);
        req.setSUser(UserManager.getUserIdModel());
        return LiveMicApi.setCrossPkAudioForbidden2(req).compose(RxThreadComposeUtil.applySchedulers())
                .map(new Function<TafResponse<SetAudioForbiddenRsp>, SetAudioForbiddenRsp>() {
                    @Override
                    public SetAudioForbiddenRsp apply(TafResponse<SetAudioForbiddenRsp> response) throws Exception {
                        return response.getData();
                    }
                });
    }

    /**
     * Fetches the invite history list for roomId as the current user and emits the unwrapped
     * payload.
     */
    public static Observable<GetHisInvitaListRsp> getHisInvitaList(long roomId) {
        return LiveMicApi.getHisInvitaList2(new GetHisInvitaListReq(UserManager.getUserIdModel(), roomId)).compose(RxThreadComposeUtil.applySchedulers())
                .map(new Function<TafResponse<GetHisInvitaListRsp>, GetHisInvitaListRsp>() {
                    @Override
                    public GetHisInvitaListRsp apply(TafResponse<GetHisInvitaListRsp> response) throws Exception {
                        return response.getData();
                    }
                });
    }

    /**
     * Logs the envelope code at debug level before unwrapping, because subscribers only receive
     * the payload and would not otherwise see the code. How often heartbeats are sent is decided
     * by the caller.
     */
    public static Observable<RoomHeartBeatRsp> roomHeartBeat(long roomId) {
        return LiveMicApi.roomHeartBeat2(new RoomHeartBeatReq(UserManager.getUserIdModel(), roomId)).compose(RxThreadComposeUtil.applySchedulers())
                .map(new Function<TafResponse<RoomHeartBeatRsp>, RoomHeartBeatRsp>() {
                    @Override
                    public RoomHeartBeatRsp apply(TafResponse<RoomHeartBeatRsp> response) throws Exception {
                        LogUtils.d("RoomHeartBeat code:" + response.getCode());
                        return response.getData();
                    }
                });
    }

    /**
     * Reads the room id from LivingRoomManager when the method is called, not when the Observable
     * is subscribed. No applySchedulers step is added here, so threading is left to LiveMicApi and
     * the caller.
     */
    public static Observable<GetRoomMcInfoRsp> getCurrentRoomMcInfo() {
        return LiveMicApi.getRoomMcInfo2(LivingRoomManager.getInstance().getRoomId()).map(new Function<TafResponse<GetRoomMcInfoRsp>, GetRoomMcInfoRsp>() {
            @Override
            public GetRoomMcInfoRsp apply(TafResponse<GetRoomMcInfoRsp> response) throws Exception {
                // Putting an empty GetRoomMcInfoRsp in place of null data means this stream never
                // fails on a missing payload. Subscribers get default fields instead of a null or
                // an error.
                if (response.getData() == null) {
                    response.setData(new GetRoomMcInfoRsp());
                }
                return response.getData();
            }
        });
    }

    /**
     * Builds the end-of-live request with a fresh RecommendModuleReq, the room and anchor ids, and
     * the current UDB user id as the fan id. It then converts the raw response into a
     * NikoEndLiveDataBean whose nested Data and LiveData objects are newly created every time.
     */
    public static Observable<NikoEndLiveDataBean> getEndLiveData2(long roomId, long anchorId) {
        EndLiveDataReq req = new EndLiveDataReq();

        req.tReq = buildRecommendModuleReq();
        req.lRoomId = roomId;
        req.lAnchorId = anchorId;
        req.lFanId = UserManager.getUdbUserId();

        return getLiveInterService().getEndLiveData(req)
                .compose(RxThreadComposeUtil.applySchedulers())
                .map(new Function<EndLiveDataRsp, NikoEndLiveDataBean>() {
                    @Override
                    public NikoEndLiveDataBean apply(EndLiveDataRsp responseBody) throws Exception {

                        NikoEndLiveDataBean data = new NikoEndLiveDataBean();
                        data.data = new NikoEndLiveDataBean.Data();
                        data.data.liveData = new NikoEndLiveDataBean.LiveData();
                        data.data.liveData.isFollow = responseBody.iIsFollow;
                        data.data.liveData.nickName = responseBody.sNickName;
                        data.data.liveData.avatarUrl = responseBody.sAvatarUrl;
                        data.data.liveData.anchorId = responseBody.lAnchorId;
                        data.data.liveData.roomId = responseBody.lRoomId;
                        data.data.liveData.liveDate = responseBody.lLiveTime;
                        data.data.liveData.liveTime = responseBody.lLiveTime;
                        data.data.liveData.maxAttendee = responseBody.iMaxAttendee;
                        // The int fan count from the response is widened to long to fit the bean
                        // field.
                        data.data.liveData.fansCount = (long) responseBody.iAddFans;
                        data.data.liveData.shareCount = responseBody.iAddShareCount;
                        data.data.liveData.coin = responseBody.iAddCoin;
                        data.data.liveData.addShareCount = responseBody.iAddShareCount;

                        // The raw vRoomList is kept on the bean next to the converted list, so
                        // callers can use either form.
                        data.vRoomList = responseBody.vRoomList;

                        // When vRoomList is null, liveRoomList stays unset rather than being an
                        // empty list. Otherwise every LiveRoomRsp is converted in order; for
                        // example, three rooms produce a three-item LinkedList in the same order.
                        if (responseBody.vRoomList != null) {
                            data.data.liveRoomList = new LinkedList<>();

                            for (LiveRoomRsp liveRoom : responseBody.vRoomList) {
                                NikoLiveRoomBean item = JsonTafConvertUtil.toNikoLiveRoomBean(liveRoom);
                                data.data.liveRoomList.add(item);
                            }
                        }

                        return data;
                    }
                });
    }

    /**
     * Builds the recommendation request that getEndLiveData2 embeds. Both language ids arrive as
     * strings and are parsed to ints; Integer.valueOf also throws NumberFormatException for null,
     * so that case lands in the same catch block.
     */
    public static RecommendModuleReq buildRecommendModuleReq() {
        int language = 0;
        int lcid = 0;
        // Each parse only assigns its value if it succeeds. If the app language id parses to 5 and
        // the final language does not parse, the request has iLanguage 5 and iLcid 0. If the first
        // parse fails, the second is never tried and both stay 0.
        try {
            language = Integer.valueOf(UserRegionLanguageMgr.getAppLanguageId());
            lcid = Integer.valueOf(UserRegionLanguageMgr.getFinalLanguage());
        } catch (NumberFormatException e) {
            KLog.error("RecommendModuleReq", e.getCause());
        }
        RecommendModuleReq recommendModuleReq = new RecommendModuleReq();
        recommendModuleReq.tId = UserManager.getUserIdModel();
        // Jump type, device id, client type, tab type and list type are fixed values that do not
        // depend on the user.
        recommendModuleReq.sJumpType = "";
        recommendModuleReq.sDeviceId = "1";
        recommendModuleReq.iClientType = 200;
        recommendModuleReq.iLanguage = language;
        recommendModuleReq.iLcid = lcid;
        // The country code field is filled from UserRegionLanguageMgr.getLanguage().
        recommendModuleReq.sCountryCode = UserRegionLanguageMgr.getLanguage();

        //注：此处设置经纬度
        recommendModuleReq.iLx = 100000;
        recommendModuleReq.iLy = 100000;
        recommendModuleReq.iSex = UserManager.getSex();
        recommendModuleReq.sTabType = "";
        recommendModuleReq.eListType = 1;
        // This always logs 1, because eListType is assigned a constant just above.
        KLog.info("RecommendModuleReq eListType=" + recommendModuleReq.eListType);

        return recommendModuleReq;
    }

    /**
     * Checks whether the current user may perform adminType on targetUid in the current room. The
     * live id comes from the room-info property, so it must already hold a value; a null there
     * throws straight to the caller before any Observable is returned.
     */
    public static Observable<TafResponse<CanLiveRoomAdminRsp>> canLiveRoomAdmin2(int adminType, long targetUid) {
        CanLiveRoomAdminReq req = new CanLiveRoomAdminReq();
        req.adminType = adminType;
        req.tId = UserManager.getUserIdModel();
        req.roomId = LivingRoomManager.getInstance().getRoomId();
        req.liveId = LivingRoomManager.getInstance().getRoomInfoProperty().getValue().getLId();
        req.udbId = targetUid;
        return getLiveInterService().canLiveRoomAdmin(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Requests the general info for the room currently held by LivingRoomManager and returns the
     * envelope unchanged.
     */
    public static Observable<TafResponse<GetLiveRoomGeneralRsp>> getLiveRoomGeneral2() {
        GetLiveRoomGeneralReq req = new GetLiveRoomGeneralReq();
        req.tId = UserManager.getUserIdModel();
        req.roomId = LivingRoomManager.getInstance().getRoomId();
        return getLiveInterService().getLiveRoomGeneral(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * The boolean becomes 1 for true and 0 for false before it is sent.
     */
    public static Observable<TafResponse<UpdateCharmCalculatorRsp>> updateCharmCalculator2(boolean status) {
        UpdateCharmCalculatorReq req = new UpdateCharmCalculatorReq();
        req.tId = UserManager.getUserIdModel();
        req.status = status ? 1 : 0;
        return getLiveInterService().updateCharmCalculator(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * The ratio is sent unchanged as a double for the current room, and no range check is done
     * here.
     */
    public static Observable<TafResponse<JceStruct>> updateRoomHostDivideRatio2(double ratio) {
        UpdateRoomHostDivideRatioReq req = new UpdateRoomHostDivideRatioReq();
        req.tId = UserManager.getUserIdModel();
        req.roomId = LivingRoomManager.getInstance().getRoomId();
        req.ratio = ratio;
        return getLiveInterService().updateRoomHostDivideRatio(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Requests the bottom info for the current room and returns the envelope so the caller can
     * check the code.
     */
    public static Observable<TafResponse<GetLiveRoomBottomRsp>> getLiveRoomBottom2() {
        GetLiveRoomBottomReq req = new GetLiveRoomBottomReq();
        req.tId = UserManager.getUserIdModel();
        req.roomId = LivingRoomManager.getInstance().getRoomId();
        return getLiveInterService().getLiveRoomBottom(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Only the user identity is sent, and the reply is typed as GetTaskStatusRsp rather than a
     * dedicated top-up response.
     */
    public static Observable<TafResponse<GetTaskStatusRsp>> getFirstTopupStatus2() {
        GetFirstTopupStatusReq req = new GetFirstTopupStatusReq();
        req.setTId(UserManager.getUserIdModel());
        return getLiveInterService().getFirstTopupStatus(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Sends only the user identity and returns the new-user check envelope unchanged.
     */
    public static Observable<TafResponse<CheckLiveRoomNewUserRsp>> checkLiveRoomNewUser2() {
        CheckLiveRoomNewUserReq req = new CheckLiveRoomNewUserReq();
        req.setTId(UserManager.getUserIdModel());
        return getLiveInterService().checkLiveRoomNewUser(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Wraps the global-setting fetch so that every subscriber gets exactly one LivingRoomConfig
     * followed by completion. That is the parsed config on success, or a default-constructed one
     * when the value is null or the request fails. Each subscription starts a new request.
     */
    public static Observable<LivingRoomConfig> getLivingRoomConfig() {
        return Observable.create(new ObservableOnSubscribe<LivingRoomConfig>() {
            @Override
            public void subscribe(final ObservableEmitter<LivingRoomConfig> emitter) throws Exception {
                GetGlobalSettingReq req = new GetGlobalSettingReq();
                req.tId = UserManager.getUserIdModel();
                // This key selects which global setting the server returns, and the returned value
                // is parsed as JSON below.
                req.settingCode = "living_room_config";
                RetrofitManager.getInstance().create(SettingsApi.class).getGlobalSetting(req)
                        .compose(RxThreadComposeUtil.applySchedulers())
                        .subscribe(new CustomObserver<GetGlobalSettingRsp>() {
                            @Override
                            public void handleResult(GetGlobalSettingRsp rsp) {
                                if (rsp.getSettingValue() != null) {
                                    LogUtils.d("living_room_config value %s", rsp.settingValue);
                                    LivingRoomConfig roomConfig = (LivingRoomConfig) GsonUtil.fromJson(rsp.settingValue, new TypeToken<LivingRoomConfig>() {
                                    }.getType());
                                    // Only a successfully fetched config is stored in
                                    // LivingRoomManager, and it is stored before being emitted.
                                    // The fallback branches leave the stored property as it was
                                    // and only give the subscriber a default object.
                                    LivingRoomManager.getInstance().getLivingRoomConfigProperty().setPropertiesValue(roomConfig);
                                    emitter.onNext(roomConfig);
                                    emitter.onComplete();
                                } else {
                                    emitter.onNext(new LivingRoomConfig());
                                    emitter.onComplete();
                                }

                            }

                            @Override
                            public void showError(Throwable throwable) {
                                // Calls the base error handling and then emits a default config.
                                // Because of this, a network failure never reaches the
                                // subscriber's onError.
                                super.showError(throwable);
                                emitter.onNext(new LivingRoomConfig());
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * Reports streamStatus for streamName on behalf of lUid in the room currently held by
     * LivingRoomManager.
     */
    public static Observable<TafResponse<JceStruct>> commitStreamInfo2(String streamName, long lUid, int streamStatus) {
        CommitStreamInfo req = new CommitStreamInfo();
        req.tId = UserManager.getUserIdModel();
        req.uid = lUid;
        req.roomId = LivingRoomManager.getInstance().getRoomId();
        req.streamName = streamName;
        req.streamStatus = streamStatus;
        return getLiveInterService().commitStreamInfo(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * The cross-room variant takes both room ids explicitly instead of reading the current room,
     * and sends brotherRoomId as crossRoomId.
     */
    public static Observable<TafResponse<JceStruct>> commitCrossStreamInfo2(long roomId, long brotherRoomId, String streamName, long uid, int status) {
        CommitCrossStreamInfo req = new CommitCrossStreamInfo();
        req.tId = UserManager.getUserIdModel();
        req.uid = uid;
        req.streamName = streamName;
        req.streamStatus = status;
        req.roomId = roomId;
        req.crossRoomId = brotherRoomId;

        return getLiveInterService().commitCrossStreamInfo(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Describes this client's device and default stream settings along with the room and anchor
     * ids. Fields the client does not measure here, such as preview size, free memory, CPU usage
     * and memory, are sent as 0.
     */
    public static Observable<TafResponse<EnterRoomRsp>> enterRoom2(long roomId, long anchorId) {
        EnterRoomReq req = new EnterRoomReq();
        req.anchorId = anchorId;
        req.roomId = roomId;
        req.tId = UserManager.getUserIdModel();
        ClientPushInfo pushInfo = new ClientPushInfo();
        StreamInfo streamInfo = new StreamInfo();
        pushInfo.sDevice = Build.DEVICE;
        pushInfo.sModel = Build.MODEL;
        pushInfo.iAndroidSdk = Build.VERSION.SDK_INT;
        pushInfo.iDevice = 1;
        // The app version code is sent as a decimal string.
        pushInfo.sVersion = String.valueOf(VersionUtil.getVersionCode(BaseApp.getInstance()));
        pushInfo.iLiveType = 3;
        pushInfo.iPreviewWidth = 0;
        pushInfo.iPreviewHeight = 0;
        pushInfo.iSensetimeSwitch = 0;
        pushInfo.iFreeMem = 0;
        pushInfo.iCpuUsage = 0;
        pushInfo.iMem = 0;

        // Resolution, frame rate and bitrate come from LivingOptions.getLivingParamsByDef(), and
        // the codec names are fixed strings.
        LivingParams livingParams = LivingOptions.getLivingParamsByDef();
        streamInfo.setIWidth(livingParams.getVideoWidth());
        streamInfo.setIHeight(livingParams.getVideoHeight());
        streamInfo.setIFrameRate(livingParams.getVideoFrameRate());
        streamInfo.setIBandWidth(livingParams.getVideoBitrate());
        streamInfo.setSAudioCode("AAC");
        streamInfo.setSVideoCode("AVC");
        pushInfo.setTStreamInfo(streamInfo);

        req.pushInfo = pushInfo;

        // doOnNext is inserted before compose, so LivingRoomManager already holds the new stream
        // id and owner tag when the subscriber receives the response. Both are written only if the
        // call succeeded, the data is non-null and liveRoomInfo is non-null; in every other case
        // the previous values stay.
        return getLiveInterService().enterRoom(req).doOnNext(new Consumer<TafResponse<EnterRoomRsp>>() {
            @Override
            public void accept(TafResponse<EnterRoomRsp> enterRoomRspTafResponse) throws Exception {
                LogUtils.d("liveRoomInfo code %s", enterRoomRspTafResponse.getCode());
                if (enterRoomRspTafResponse.isSuccess() && enterRoomRspTafResponse.getData() != null) {
                    EnterRoomRsp rsp = enterRoomRspTafResponse.getData();
                    if (rsp.liveRoomInfo != null) {
                        LivingRoomManager.getInstance().setStreamId(rsp.liveRoomInfo.streamName);
                        LivingRoomManager.getInstance().setOwnerTag(rsp.welcomeMsg);
                    }
                }
                LogUtils.d("liveRoomInfo no data");
            }
        }).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * retry(2) re-subscribes after an error up to two more times, so there are at most three
     * attempts. If two attempts fail and the third succeeds, the subscriber only sees the success;
     * if all three fail, the third error is passed on.
     */
    public static Observable<TafResponse<GetPullInfoRsp>> getPullInfo2(GetPullInfoReq req) {
        return getLiveInterService().getPullInfo(req).compose(RxThreadComposeUtil.applySchedulers()).retry(2);
    }

    /**
     * Passes a caller-built request straight through, so the caller must fill in identity and room
     * fields.
     */
    public static Observable<TafResponse<CreateRoomRsp>> createRoom2(CreateRoomReq req) {
        return getLiveInterService().createRoom(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Also a straight pass-through; the UpdateRoomInfoReq is sent exactly as the caller built it.
     */
    public static Observable<TafResponse<JceStruct>> updateRoomInfo2(UpdateRoomInfoReq req) {
        return getLiveInterService().updateRoomInfo(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Sends the caller's GiftRecordReq unchanged and returns its envelope.
     */
    public static Observable<TafResponse<GiftRecordRsp>> giftRecord2(GiftRecordReq req) {
        return getLiveInterService().giftRecord(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Sends the caller's GetLiveRoomInfoReq unchanged, and the envelope carries a LiveRoomRsp.
     */
    public static Observable<TafResponse<LiveRoomRsp>> getLiveRoomInfo2(GetLiveRoomInfoReq req) {
        return getLiveInterService().getLiveRoomInfo(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Joins gameId in roomId with the given mode as the current user.
     */
    public static Observable<TafResponse<JceStruct>> liveRoomJoinGame2(long roomId, int gameId, int mode) {
        LiveRoomJoinGameReq req = new LiveRoomJoinGameReq();
        req.tId = UserManager.getUserIdModel();
        req.roomId = roomId;
        req.gameId = gameId;
        req.mode = mode;
        return getLiveInterService().liveRoomJoinGame(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Removes the current user from the game join list of roomId.
     */
    public static Observable<TafResponse<JceStruct>> leaveGameJoinList2(long roomId) {
        LeaveGameJoinListReq req = new LeaveGameJoinListReq();
        req.tId = UserManager.getUserIdModel();
        req.roomId = roomId;
        return getLiveInterService().leaveGameJoinList(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Sends the current user's game status for roomId as an int.
     */
    public static Observable<TafResponse<JceStruct>> updateRoomUserGameStatus2(long roomId, int status) {
        UpdateRoomUserGameStatusReq updateRoomUserGameStatusReq = new UpdateRoomUserGameStatusReq();
        updateRoomUserGameStatusReq.tId = UserManager.getUserIdModel();
        updateRoomUserGameStatusReq.roomId = roomId;
        updateRoomUserGameStatusReq.status = status;
        return getLiveInterService().updateRoomUserGameStatus(updateRoomUserGameStatusReq).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Only the room id is sent, with no user identity.
     */
    public static Observable<TafResponse<GetLiveRoomGameJoinListRsp>> getLiveRoomGameJoinList2(long roomId) {
        GetLiveRoomGameJoinListReq req = new GetLiveRoomGameJoinListReq();
        req.roomId = roomId;
        return getLiveInterService().getLiveRoomGameJoinList(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * The ping results are captured when this method runs, not when the Observable is subscribed,
     * so they reflect whatever GameServerPingManager holds at that moment.
     */
    public static Observable<TafResponse<JceStruct>> liveRoomStartGame2(long roomId, int gameId, int teamMode) {
        LiveRoomStartGameReq req = new LiveRoomStartGameReq();
        req.roomId = roomId;
        req.gameId = gameId;
        req.mode = teamMode;
        req.pingInfo = GameServerPingManager.getInstance().getPingResults();
        req.tId = UserManager.getUserIdModel();
        return getLiveInterService().liveRoomStartGame(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Sends gameMode for roomId as the current user.
     */
    public static Observable<TafResponse<JceStruct>> switchRoomGameMode2(long roomId, int gameId, int gameMode) {
        SwitchRoomGameModeReq req = new SwitchRoomGameModeReq();
        req.roomId = roomId;
        req.gameMode = gameMode;
        req.tId = UserManager.getUserIdModel();
        return getLiveInterService().switchRoomGameMode(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Builds a config with a single enroll item whose amount is price. Mode 1 chooses one fixed
     * goods type and id pair and any other mode chooses the other. For example, mode 1 with price
     * 50 gives goodsType 3, goodsId 170, amount 50, and mode 2 with price 50 gives goodsType 1037,
     * goodsId 1, amount 50.
     */
    public static Observable<TafResponse<JceStruct>> updateRoomEnrollConfig2(int mode, long roomId, int price) {
        RoomEnrollConfig roomEnrollConfig = new RoomEnrollConfig();
        ArrayList<RoomEnrollItem> items = new ArrayList<>();
        RoomEnrollItem roomEnrollItem = new RoomEnrollItem();
        if (mode == 1) {
            roomEnrollItem.goodsType = 3;
            roomEnrollItem.goodsId = 170;
        } else {
            roomEnrollItem.goodsType = 1037;
            roomEnrollItem.goodsId = 1;
        }
        roomEnrollItem.amount = price;
        items.add(roomEnrollItem);
        roomEnrollConfig.items = items;
        UpdateRoomEnrollConfigReq req = new UpdateRoomEnrollConfigReq();
        req.roomId = roomId;
        req.config = roomEnrollConfig;
        req.tId = UserManager.getUserIdModel();
        return getLiveInterService().updateRoomEnrollConfig(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Only the room id is sent; no user identity is attached.
     */
    public static Observable<TafResponse<GetLiveRoomGameRankRsp>> getLiveRoomGameRank2(long roomId) {
        GetLiveRoomGameRankReq req = new GetLiveRoomGameRankReq();
        req.roomId = roomId;
        return getLiveInterService().getLiveRoomGameRank(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Sends type as rankType and rank as startRank, along with the current user's identity.
     */
    public static Observable<TafResponse<GetLiveRoomGamePlatformRankRsp>> getLiveRoomGamePlatformRank2(int type, int rank) {
        GetLiveRoomGamePlatformRankReq req = new GetLiveRoomGamePlatformRankReq();
        req.rankType = type;
        req.startRank = rank;
        req.tId = UserManager.getUserIdModel();
        return getLiveInterService().getLiveRoomGamePlatformRank(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Switches roomId to modeType type and modeSubType subType as the current user.
     */
    public static Observable<TafResponse<JceStruct>> switchRoomMode2(long roomId, int type, int subType) {
        SwitchRoomModeReq req = new SwitchRoomModeReq();
        req.tId = UserManager.getUserIdModel();
        req.roomId = roomId;
        req.modeType = type;
        req.modeSubType = subType;
        return getLiveInterService().switchRoomMode(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Sends the page index and version together with the mode filters; how they page the list is
     * decided by the server.
     */
    public static Observable<TafResponse<IndexRoomListRsp>> indexRoomList2(int pageIndex, long version, int type, int subType) {
        IndexRoomListReq req = new IndexRoomListReq();
        req.tId = UserManager.getUserIdModel();
        req.modeType = type;
        req.modeSubType = subType;
        req.pageIndex = pageIndex;
        req.version = version;
        return getLiveInterService().indexRoomList(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * The room id is sent as micRoomId.
     */
    public static Observable<TafResponse<QueryMicGameConnectWsUrlRsp>> queryMicGameConnectWsUrl2(long roomId) {
        QueryMicGameConnectWsUrlReq req = new QueryMicGameConnectWsUrlReq();
        req.tId = UserManager.getUserIdModel();
        req.micRoomId = roomId;
        return getLiveInterService().queryMicGameConnectWsUrl(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Uses the plain user id from UserManager.getUserId() as uid instead of the identity model
     * that most other requests here carry.
     */
    public static Observable<TafResponse<JceStruct>> userStartGameAck2(long roomId) {
        UserStartGameAckReq req = new UserStartGameAckReq();
        req.uid = UserManager.getUserId();
        req.roomId = roomId;
        return getLiveInterService().userStartGameAck(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Returns early when roomId is 0 or negative, so no request is made for an unset room.
     * Otherwise it subscribes on its own and only logs the result, so callers get no completion or
     * error signal.
     */
    public static void existRoom2(long roomId) {
        if (roomId <= 0) {
            return;
        }

        ExistRoomReq req = new ExistRoomReq();
        req.tId = UserManager.getUserIdModel();
        req.roomId = roomId;
        getLiveInterService().existRoom(req).compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new CustomObserver<TafResponse<JceStruct>>() {
                    @Override
                    public void handleResult(TafResponse<JceStruct> response) {
                        LogUtils.d("existRoom code:" + response.getCode());
                    }

                    @Override
                    public void showError(Throwable e) {
                        // Errors are only logged, and the base showError is not called here,
                        // unlike in getLivingRoomConfig.
                        LogUtils.d("existRoom error:" + e.getMessage());
                    }
                });
    }

    /**
     * The captain uid is always the current user, so this only removes the caller as captain of
     * roomId.
     */
    public static Observable<TafResponse<JceStruct>> deleteCaptain2(long roomId) {
        DeleteCaptainReq req = new DeleteCaptainReq();
        req.roomId = roomId;
        req.captainUid = UserManager.getUserId();
        return getLiveInterService().deleteCaptain(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Returns LangListResp directly rather than inside a TafResponse envelope.
     */
    public static Observable<LangListResp> getLiveLangList() {
        CommonReq req = new CommonReq();
        req.setTId(UserManager.getUserIdModel());
        return getLiveInterService().liveLangList(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Sends the subscription type for roomId as the current user.
     */
    public static Observable<TafResponse<JceStruct>> subscribeRoom2(long roomId, int type) {
        SubscribeRoomReq subscribeRoomReq = new SubscribeRoomReq();
        subscribeRoomReq.roomId = roomId;
        subscribeRoomReq.tId = UserManager.getUserIdModel();
        subscribeRoomReq.subscribeType = type;
        return getLiveInterService().subscribeRoom(subscribeRoomReq).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Requests the general info for roomId as the current user.
     */
    public static Observable<TafResponse<LiveRoomGenInfoRsp>> getLiveRoomGenInfo2(long roomId) {
        LiveRoomGenInfoReq liveRoomGenInfoReq = new LiveRoomGenInfoReq();
        liveRoomGenInfoReq.roomId = roomId;
        liveRoomGenInfoReq.tId = UserManager.getUserIdModel();
        return getLiveInterService().getLiveRoomGenInfo(liveRoomGenInfoReq).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Starts matching for gameId in roomId with matchNum, as the current user.
     */
    public static Observable<TafResponse<JceStruct>> roomGameMatch2(long roomId, int gameId, int matchNum) {
        RoomGameMatchReq req = new RoomGameMatchReq();
        req.roomId = roomId;
        req.tId = UserManager.getUserIdModel();
        req.gameId = gameId;
        req.matchNum = matchNum;
        return getLiveInterService().roomGameMatch(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Cancels matching for gameId in roomId as the current user.
     */
    public static Observable<TafResponse<JceStruct>> cancelRoomGameMatch2(long roomId, int gameId) {
        CancelRoomGameMatchReq req = new CancelRoomGameMatchReq();
        req.roomId = roomId;
        req.tId = UserManager.getUserIdModel();
        req.gameId = gameId;
        return getLiveInterService().cancelRoomGameMatch(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * The per-user heartbeat sends the identity and gameId but no room id.
     */
    public static Observable<TafResponse<LiveGameMatchHeartbeatRsp>> liveGameMatchHeartbeat2(int gameId) {
        LiveGameMatchHeartbeatReq req = new LiveGameMatchHeartbeatReq();
        req.tId = UserManager.getUserIdModel();
        req.gameId = gameId;
        return getLiveInterService().liveGameMatchHeartbeat(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * The per-room heartbeat sends only gameId and roomId, with no user identity.
     */
    public static Observable<TafResponse<JceStruct>> liveGameRoomMatchHeartbeat2(int gameId, long roomId) {
        LiveGameRoomMatchHeartbeatReq req = new LiveGameRoomMatchHeartbeatReq();
        req.gameId = gameId;
        req.roomId = roomId;
        return getLiveInterService().liveGameRoomMatchHeartbeat(req).compose(RxThreadComposeUtil.applySchedulers());
    }
}
