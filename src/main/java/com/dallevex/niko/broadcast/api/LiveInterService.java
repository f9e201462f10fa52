/*
 * Declares the broadcast feature's remote calls as a Retrofit interface. Every method POSTs one
 * request struct to the path "/" and returns an RxJava Observable of the reply. Since all methods
 * share that path and verb, the annotation values are the only per-method detail that names the
 * remote function. @ModuleParam with @UdbParam gives a module and function name, and @RequestParam
 * with @ResponseParam gives a servant and function name. Replies come back as a bare struct, as
 * TafResponse around a typed struct or a plain JceStruct, or as TafNoReturnRsp. Each Observable is
 * cold: nothing is sent until subscribe, and each subscription sends its own request.
 */
package com.dallevex.niko.broadcast.api;

import com.duowan.Show.GetPushUrlReq;
import com.duowan.Show.GetPushUrlRsp;
import com.duowan.Show.GetRoomPushUrlReq;
import com.duowan.Show.GetRoomPushUrlRsp;
import com.duowan.Show.GetRoomStatusReq;
import com.duowan.Show.GetRoomStatusRsp;
import com.duowan.Show.ReportChannelCloseReq;
import com.duowan.Show.ReportChannelCreateReq;
import com.duowan.Show.ReportErrorEventReq;
import com.duowan.Show.ReportForwardEndReq;
import com.duowan.Show.ReportForwardStartReq;
import com.duowan.Show.ReportLiveMetricReq;
import com.duowan.Show.ReportStreamEndReq;
import com.duowan.Show.ReportStreamStartReq;
import com.duowan.Show.ReportUserDownMcReq;
import com.duowan.Show.ReportUserEventReq;
import com.duowan.Show.ReportUserJoinedReq;
import com.duowan.Show.ReportUserLeavedReq;
import com.duowan.Show.ReportUserUpMcReq;
import com.duowan.Show.RequestUpMcReq;
import com.duowan.Show.RequestUpMcRsp;
import com.duowan.Show.SetRoomConfigReq;
import com.duowan.Show.SetRoomConfigRsp;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.CanLiveRoomAdminReq;
import com.dallevex.omhcg.hcg.CanLiveRoomAdminRsp;
import com.dallevex.omhcg.hcg.CancelRoomGameMatchReq;
import com.dallevex.omhcg.hcg.CheckLiveRoomNewUserReq;
import com.dallevex.omhcg.hcg.CheckLiveRoomNewUserRsp;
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
import com.dallevex.omhcg.hcg.GetRoomMcInfoReq;
import com.dallevex.omhcg.hcg.GetRoomMcInfoRsp;
import com.dallevex.omhcg.hcg.GetRoomMcListReq;
import com.dallevex.omhcg.hcg.GetRoomMcListRsp;
import com.dallevex.omhcg.hcg.GetTaskStatusRsp;
import com.dallevex.omhcg.hcg.GiftRecordReq;
import com.dallevex.omhcg.hcg.GiftRecordRsp;
import com.dallevex.omhcg.hcg.IndexRoomListReq;
import com.dallevex.omhcg.hcg.IndexRoomListRsp;
import com.dallevex.omhcg.hcg.InvitaUpMcReq;
import com.dallevex.omhcg.hcg.InvitaUpMcRsp;
import com.dallevex.omhcg.hcg.KickMCUserReq;
import com.dallevex.omhcg.hcg.KickMCUserRsp;
import com.dallevex.omhcg.hcg.LangListResp;
import com.dallevex.omhcg.hcg.LeaveGameJoinListReq;
import com.dallevex.omhcg.hcg.LiveGameMatchHeartbeatReq;
import com.dallevex.omhcg.hcg.LiveGameMatchHeartbeatRsp;
import com.dallevex.omhcg.hcg.LiveGameRoomMatchHeartbeatReq;
import com.dallevex.omhcg.hcg.LiveRoomGameRankData;
import com.dallevex.omhcg.hcg.LiveRoomGenInfoReq;
import com.dallevex.omhcg.hcg.LiveRoomGenInfoRsp;
import com.dallevex.omhcg.hcg.LiveRoomJoinGameReq;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.LiveRoomStartGameReq;
import com.dallevex.omhcg.hcg.McReqResult;
import com.dallevex.omhcg.hcg.McReqResultRsp;
import com.dallevex.omhcg.hcg.QueryMicGameConnectWsUrlReq;
import com.dallevex.omhcg.hcg.QueryMicGameConnectWsUrlRsp;
import com.dallevex.omhcg.hcg.RequestStopMCReq;
import com.dallevex.omhcg.hcg.RequestStopMCRsp;
import com.dallevex.omhcg.hcg.RequestStopWaitReq;
import com.dallevex.omhcg.hcg.RequestStopWaitRsp;
import com.dallevex.omhcg.hcg.RoomGameMatchReq;
import com.dallevex.omhcg.hcg.RoomHeartBeatReq;
import com.dallevex.omhcg.hcg.RoomHeartBeatRsp;
import com.dallevex.omhcg.hcg.SetAudioForbiddenReq;
import com.dallevex.omhcg.hcg.SetAudioForbiddenRsp;
import com.dallevex.omhcg.hcg.SetMcSeatLockedReq;
import com.dallevex.omhcg.hcg.SetMcSeatLockedRsp;
import com.dallevex.omhcg.hcg.SubscribeRoomReq;
import com.dallevex.omhcg.hcg.SwitchRoomGameModeReq;
import com.dallevex.omhcg.hcg.SwitchRoomGameReq;
import com.dallevex.omhcg.hcg.SwitchRoomModeReq;
import com.dallevex.omhcg.hcg.UpdateAnnouncementReq;
import com.dallevex.omhcg.hcg.UpdateCharmCalculatorReq;
import com.dallevex.omhcg.hcg.UpdateCharmCalculatorRsp;
import com.dallevex.omhcg.hcg.UpdateRoomEnrollConfigReq;
import com.dallevex.omhcg.hcg.UpdateRoomHostDivideRatioReq;
import com.dallevex.omhcg.hcg.UpdateRoomInfoReq;
import com.dallevex.omhcg.hcg.UpdateRoomUserGameStatusReq;
import com.dallevex.omhcg.hcg.UserStartGameAckReq;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;
import huya.com.libcommon.http.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LiveInterService {

    /**
     * The annotations, not the Java method name, carry the remote function name; here both spell
     * GetPushUrl. The request and reply types come from the com.duowan.Show package rather than
     * the hcg package.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetPushUrl")
    @POST("/")
    Observable<GetPushUrlRsp> GetPushUrl(@Body GetPushUrlReq req);

    /**
     * InvitaUpMc and KickMCUser also go through the NIMO_TAF module, but their request and reply
     * structs come from the hcg package, not com.duowan.Show.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "InvitaUpMc")
    @POST("/")
    Observable<InvitaUpMcRsp> InvitaUpMc(@Body InvitaUpMcReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "KickMCUser")
    @POST("/")
    Observable<KickMCUserRsp> KickMCUser(@Body KickMCUserReq req);

    /**
     * This call and the twelve after it, through ReportUserUpMc, share the TafNoReturnRsp reply
     * type instead of a struct of their own. Their declarations expose no reply fields specific to
     * the call.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportChannelClose")
    @POST("/")
    Observable<TafNoReturnRsp> ReportChannelClose(@Body ReportChannelCloseReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportChannelCreate")
    @POST("/")
    Observable<TafNoReturnRsp> ReportChannelCreate(@Body ReportChannelCreateReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportErrorEvent")
    @POST("/")
    Observable<TafNoReturnRsp> ReportErrorEvent(@Body ReportErrorEventReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportForwardEnd")
    @POST("/")
    Observable<TafNoReturnRsp> ReportForwardEnd(@Body ReportForwardEndReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportForwardStart")
    @POST("/")
    Observable<TafNoReturnRsp> ReportForwardStart(@Body ReportForwardStartReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportLiveMetric")
    @POST("/")
    Observable<TafNoReturnRsp> ReportLiveMetric(@Body ReportLiveMetricReq req);

    /**
     * ReportStreamEnd and ReportStreamStart, like ReportForwardEnd and ReportForwardStart above,
     * are separate declarations. Nothing in this interface ties a start report to its matching end
     * report or orders them.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportStreamEnd")
    @POST("/")
    Observable<TafNoReturnRsp> ReportStreamEnd(@Body ReportStreamEndReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportStreamStart")
    @POST("/")
    Observable<TafNoReturnRsp> ReportStreamStart(@Body ReportStreamStartReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportUserDownMc")
    @POST("/")
    Observable<TafNoReturnRsp> ReportUserDownMc(@Body ReportUserDownMcReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportUserEvent")
    @POST("/")
    Observable<TafNoReturnRsp> ReportUserEvent(@Body ReportUserEventReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportUserJoined")
    @POST("/")
    Observable<TafNoReturnRsp> ReportUserJoined(@Body ReportUserJoinedReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportUserLeaved")
    @POST("/")
    Observable<TafNoReturnRsp> ReportUserLeaved(@Body ReportUserLeavedReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "ReportUserUpMc")
    @POST("/")
    Observable<TafNoReturnRsp> ReportUserUpMc(@Body ReportUserUpMcReq req);

    @RequestParam(servant = "hcgliveui", funcName = "innerRequestStopMc")
    @ResponseParam
    @POST("/")
    Observable<RequestStopMCRsp> RequestStopMC(@Body RequestStopMCReq req);

    /**
     * RequestUpMc uses com.duowan.Show types. RequestStopMC, declared just above, uses hcg types
     * and a different annotation scheme.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "RequestUpMc")
    @POST("/")
    Observable<RequestUpMcRsp> RequestUpMc(@Body RequestUpMcReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "SetRoomConfig")
    @POST("/")
    Observable<SetRoomConfigRsp> SetRoomConfig(@Body SetRoomConfigReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetRoomPushUrl")
    @POST("/")
    Observable<GetRoomPushUrlRsp> GetRoomPushUrl(@Body GetRoomPushUrlReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetRoomStatus")
    @POST("/")
    Observable<GetRoomStatusRsp> GetRoomStatus(@Body GetRoomStatusReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetHisInvitaList")
    @POST("/")
    Observable<GetHisInvitaListRsp> GetHisInvitaList(@Body GetHisInvitaListReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetRoomMcList")
    @POST("/")
    Observable<GetRoomMcListRsp> GetRoomMcList(@Body GetRoomMcListReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetRoomMcInfo")
    @POST("/")
    Observable<GetRoomMcInfoRsp> GetRoomMcInfo(@Body GetRoomMcInfoReq req);

    /**
     * RoomHeartBeat sends one request per subscription. This declaration sets no interval, so any
     * repeating beat has to be scheduled by the caller.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "RoomHeartBeat")
    @POST("/")
    Observable<RoomHeartBeatRsp> RoomHeartBeat(@Body RoomHeartBeatReq req);

    /**
     * The body type McReqResult has no Req suffix, and the remote function is SendMcReqResult.
     * Neither can be derived from the other by the naming used elsewhere.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "SendMcReqResult")
    @POST("/")
    Observable<McReqResultRsp> SendMcReqResult(@Body McReqResult req);

    /**
     * The Java method is named RequestStopWaitReq, the same as its parameter type, while the
     * remote functionName is RequestStopWait.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "RequestStopWait")
    @POST("/")
    Observable<RequestStopWaitRsp> RequestStopWaitReq(@Body RequestStopWaitReq req);

    /**
     * This is the first call to the hcgui servant. Of the five hcgui calls here, only this one
     * returns its reply struct bare; the others wrap it in TafResponse.
     */
    @RequestParam(servant = "hcgui", funcName = "getEndLiveData")
    @ResponseParam
    @POST("/")
    Observable<EndLiveDataRsp> getEndLiveData(@Body EndLiveDataReq req);

    /**
     * TafResponse is generic, so GetLiveRoomGeneralRsp as its type argument fixes the payload
     * type. Retrofit hands this full generic return type to its converter, so changing the type
     * argument changes what gets decoded.
     */
    @RequestParam(servant = "hcgui", funcName = "getLiveRoomGeneral")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetLiveRoomGeneralRsp>> getLiveRoomGeneral(@Body GetLiveRoomGeneralReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "SetAudioForbidden", serverName = "liveui")
    @POST("/")
    Observable<SetAudioForbiddenRsp> SetAudioForbidden(@Body SetAudioForbiddenReq req);


    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "SetMcSeatLocked", serverName = "liveui")
    @POST("/")
    Observable<SetMcSeatLockedRsp> SetMcSeatLocked(@Body SetMcSeatLockedReq req);

    /**
     * The Observable emits the TafResponse itself, with CanLiveRoomAdminRsp as its type argument,
     * rather than emitting that struct directly.
     */
    @RequestParam(servant = "hcgliveui", funcName = "canLiveRoomAdmin")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<CanLiveRoomAdminRsp>> canLiveRoomAdmin(@Body CanLiveRoomAdminReq req);

    /**
     * Calls typed TafResponse<JceStruct>, this one included, name no specific reply struct. Their
     * declarations therefore expose no named reply fields. The matching start call, roomGameMatch,
     * appears further down with the same reply type.
     */
    @RequestParam(servant = "hcgliveui", funcName = "cancelRoomGameMatch")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> cancelRoomGameMatch(@Body CancelRoomGameMatchReq req);

    @RequestParam(servant = "hcgliveui", funcName = "checkLiveRoomNewUser")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<CheckLiveRoomNewUserRsp>> checkLiveRoomNewUser(@Body CheckLiveRoomNewUserReq req);

    /**
     * commitStreamInfo and commitCrossStreamInfo take CommitStreamInfo and CommitCrossStreamInfo
     * as bodies. These struct names carry no Req suffix, unlike most bodies here.
     */
    @RequestParam(servant = "hcgliveui", funcName = "commitStreamInfo")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> commitStreamInfo(@Body CommitStreamInfo req);

    /**
     * createRoom returns a typed CreateRoomRsp, while existRoom, a few calls down, returns only a
     * JceStruct payload.
     */
    @RequestParam(servant = "hcgliveui", funcName = "createRoom")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<CreateRoomRsp>> createRoom(@Body CreateRoomReq req);

    @RequestParam(servant = "hcgliveui", funcName = "commitCrossStreamInfo")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> commitCrossStreamInfo(@Body CommitCrossStreamInfo req);

    @RequestParam(servant = "hcgliveui", funcName = "deleteCaptain")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> deleteCaptain(@Body DeleteCaptainReq req);

    /**
     * enterRoom returns a typed EnterRoomRsp. It and createRoom are among the hcgliveui calls that
     * carry a named reply struct.
     */
    @RequestParam(servant = "hcgliveui", funcName = "enterRoom")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<EnterRoomRsp>> enterRoom(@Body EnterRoomReq req);

    @RequestParam(servant = "hcgliveui", funcName = "existRoom")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> existRoom(@Body ExistRoomReq req);

    /**
     * This call goes to hcgui, not hcgliveui. Its reply type is GetTaskStatusRsp, which does not
     * follow the method's own name, though the GetFirstTopupStatusReq body does.
     */
    @RequestParam(servant = "hcgui", funcName = "getFirstTopupStatus")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetTaskStatusRsp>> getFirstTopupStatus(@Body GetFirstTopupStatusReq req);

    @RequestParam(servant = "hcgui", funcName = "getLiveRoomBottom")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetLiveRoomBottomRsp>> getLiveRoomBottom(@Body GetLiveRoomBottomReq req);

    /**
     * getPullInfo and getLiveRoomGenInfo both go to hcgliveui with typed replies. The GenInfo call
     * takes LiveRoomGenInfoReq, whose name lacks the Get prefix.
     */
    @RequestParam(servant = "hcgliveui", funcName = "getPullInfo")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetPullInfoRsp>> getPullInfo(@Body GetPullInfoReq req);

    @RequestParam(servant = "hcgliveui", funcName = "getLiveRoomGenInfo")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<LiveRoomGenInfoRsp>> getLiveRoomGenInfo(@Body LiveRoomGenInfoReq req);

    /**
     * The body is GetLiveRoomInfoReq but the payload type is LiveRoomRsp. The reply type here
     * cannot be found by appending Rsp to the method name.
     */
    @RequestParam(servant = "hcgliveui", funcName = "getLiveRoomInfo")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<LiveRoomRsp>> getLiveRoomInfo(@Body GetLiveRoomInfoReq req);

    @RequestParam(servant = "hcgliveui", funcName = "giftRecord")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GiftRecordRsp>> giftRecord(@Body GiftRecordReq req);

    @RequestParam(servant = "hcgliveui", funcName = "indexRoomList")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<IndexRoomListRsp>> indexRoomList(@Body IndexRoomListReq req);

    /**
     * updateCharmCalculator is the last of the hcgui calls, and it returns a typed
     * UpdateCharmCalculatorRsp inside TafResponse.
     */
    @RequestParam(servant = "hcgui", funcName = "updateCharmCalculator")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UpdateCharmCalculatorRsp>> updateCharmCalculator(@Body UpdateCharmCalculatorReq req);

    /**
     * liveRoomStartGame, subscribeRoom and liveRoomJoinGame each return only a JceStruct payload.
     */
    @RequestParam(servant = "hcgliveui", funcName = "liveRoomStartGame")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> liveRoomStartGame(@Body LiveRoomStartGameReq req);

    @RequestParam(servant = "hcgliveui", funcName = "subscribeRoom")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> subscribeRoom(@Body SubscribeRoomReq req);

    @RequestParam(servant = "hcgliveui", funcName = "liveRoomJoinGame")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> liveRoomJoinGame(@Body LiveRoomJoinGameReq req);

    @RequestParam(servant = "hcgliveui", funcName = "switchRoomGame")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> switchRoomGame(@Body SwitchRoomGameReq req);

    @RequestParam(servant = "hcgliveui", funcName = "switchRoomGameMode")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> switchRoomGameMode(@Body SwitchRoomGameModeReq req);

    @RequestParam(servant = "hcgliveui", funcName = "switchRoomMode")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> switchRoomMode(@Body SwitchRoomModeReq req);

    /**
     * roomGameMatch and cancelRoomGameMatch both target hcgliveui and return
     * TafResponse<JceStruct>. They are independent calls, and this interface enforces no order
     * between them.
     */
    @RequestParam(servant = "hcgliveui", funcName = "roomGameMatch")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> roomGameMatch(@Body RoomGameMatchReq req);

    @RequestParam(servant = "hcgliveui", funcName = "getLiveRoomGamePlatformRank")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetLiveRoomGamePlatformRankRsp>> getLiveRoomGamePlatformRank(@Body GetLiveRoomGamePlatformRankReq req);

    /**
     * The reply to queryMicGameConnectWsUrl is typed as QueryMicGameConnectWsUrlRsp. Opening any
     * connection with what it returns is left to the caller.
     */
    @RequestParam(servant = "hcgliveui", funcName = "queryMicGameConnectWsUrl")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<QueryMicGameConnectWsUrlRsp>> queryMicGameConnectWsUrl(@Body QueryMicGameConnectWsUrlReq req);

    /**
     * getLiveRoomGameJoinList returns a typed list reply, and leaveGameJoinList below returns only
     * a JceStruct payload.
     */
    @RequestParam(servant = "hcgliveui", funcName = "getLiveRoomGameJoinList")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetLiveRoomGameJoinListRsp>> getLiveRoomGameJoinList(@Body GetLiveRoomGameJoinListReq req);

    @RequestParam(servant = "hcgliveui", funcName = "leaveGameJoinList")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> leaveGameJoinList(@Body LeaveGameJoinListReq req);

    @RequestParam(servant = "hcgliveui", funcName = "getLiveRoomGameRank")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetLiveRoomGameRankRsp>> getLiveRoomGameRank(@Body GetLiveRoomGameRankReq req);

    /**
     * userStartGameAck, like the update calls that follow, names no reply struct beyond JceStruct.
     */
    @RequestParam(servant = "hcgliveui", funcName = "userStartGameAck")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> userStartGameAck(@Body UserStartGameAckReq req);

    /**
     * The remote function is updateLiveRoomGameRank, but the body is a LiveRoomGameRankData struct
     * rather than a Req type.
     */
    @RequestParam(servant = "hcgliveui", funcName = "updateLiveRoomGameRank")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> updateLiveRoomGameRank(@Body LiveRoomGameRankData req);

    @RequestParam(servant = "hcgliveui", funcName = "updateRoomHostDivideRatio")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> updateRoomHostDivideRatio(@Body UpdateRoomHostDivideRatioReq req);

    @RequestParam(servant = "hcgliveui", funcName = "updateRoomUserGameStatus")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> updateRoomUserGameStatus(@Body UpdateRoomUserGameStatusReq req);

    @RequestParam(servant = "hcgliveui", funcName = "updateRoomEnrollConfig")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> updateRoomEnrollConfig(@Body UpdateRoomEnrollConfigReq req);

    /**
     * liveLangList takes the shared CommonReq body. Unlike its hcgliveui neighbours, it returns
     * LangListResp directly with no TafResponse wrapper; the type uses a Resp suffix in place of
     * Rsp.
     */
    @RequestParam(servant = "hcgliveui", funcName = "liveLangList")
    @ResponseParam
    @POST("/")
    Observable<LangListResp> liveLangList(@Body CommonReq req);

    @RequestParam(servant = "hcgliveui", funcName = "updateAnnouncement")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> updateAnnouncement(@Body UpdateAnnouncementReq req);

    /**
     * updateAnnouncement and updateRoomInfo are separate calls with separate bodies, so a change
     * to both needs two requests.
     */
    @RequestParam(servant = "hcgliveui", funcName = "updateRoomInfo")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> updateRoomInfo(@Body UpdateRoomInfoReq req);

    /**
     * Two match heartbeats sit side by side. This one returns only a JceStruct payload, while
     * liveGameMatchHeartbeat after it carries LiveGameMatchHeartbeatRsp. A repeating heartbeat
     * needs a fresh subscription, or an operator such as repeat, for each beat.
     */
    @RequestParam(servant = "hcgliveui", funcName = "liveGameRoomMatchHeartbeat")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> liveGameRoomMatchHeartbeat(@Body LiveGameRoomMatchHeartbeatReq req);

    /**
     * This is the only heartbeat here whose payload is a typed struct inside TafResponse.
     * RoomHeartBeat returns its struct bare, and liveGameRoomMatchHeartbeat returns JceStruct.
     */
    @RequestParam(servant = "hcgliveui", funcName = "liveGameMatchHeartbeat")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<LiveGameMatchHeartbeatRsp>> liveGameMatchHeartbeat(@Body LiveGameMatchHeartbeatReq req);
}
