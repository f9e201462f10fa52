/*
 * Declares the remote calls for managing microphone seats in an audio room: moving, locking and
 * muting seats, requesting, inviting to, leaving and kicking from a seat, heartbeats, and fetching
 * seat lists and cross-room seat info. Each method is a Retrofit POST to "/" whose body is a
 * request struct. The result comes back as an Observable of a TafResponse wrapping the reply
 * struct. Every method carries the same servant, "hcgliveui", and its own funcName. The HTTP path
 * is identical for all of them, so that funcName is the only per-call difference shown here.
 */
package com.dallevex.niko.livingroom.manager.audio_room.api.service;

import com.duowan.Show.ReportUserDownMcReq;
import com.duowan.Show.ReportUserEventReq;
import com.duowan.Show.ReportUserUpMcReq;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.ChangeMcSeatReq;
import com.dallevex.omhcg.hcg.ChangeMcSeatRsp;
import com.dallevex.omhcg.hcg.GetCrossRoomMcInfoReq;
import com.dallevex.omhcg.hcg.GetCrossRoomMcInfoRsp;
import com.dallevex.omhcg.hcg.GetHisInvitaListReq;
import com.dallevex.omhcg.hcg.GetHisInvitaListRsp;
import com.dallevex.omhcg.hcg.GetRoomMcInfoReq;
import com.dallevex.omhcg.hcg.GetRoomMcInfoRsp;
import com.dallevex.omhcg.hcg.GetRoomMcListReq;
import com.dallevex.omhcg.hcg.GetRoomMcListRsp;
import com.dallevex.omhcg.hcg.InvitaUpMcReq;
import com.dallevex.omhcg.hcg.InvitaUpMcRsp;
import com.dallevex.omhcg.hcg.KickMCUserReq;
import com.dallevex.omhcg.hcg.KickMCUserRsp;
import com.dallevex.omhcg.hcg.McReqResult;
import com.dallevex.omhcg.hcg.McReqResultRsp;
import com.dallevex.omhcg.hcg.RequestAdminUpMcReq;
import com.dallevex.omhcg.hcg.RequestAdminUpMcRsp;
import com.dallevex.omhcg.hcg.RequestStopMCReq;
import com.dallevex.omhcg.hcg.RequestStopMCRsp;
import com.dallevex.omhcg.hcg.RequestStopWaitReq;
import com.dallevex.omhcg.hcg.RequestStopWaitRsp;
import com.dallevex.omhcg.hcg.RequestUpMcReq;
import com.dallevex.omhcg.hcg.RequestUpMcRsp;
import com.dallevex.omhcg.hcg.RoomHeartBeatReq;
import com.dallevex.omhcg.hcg.RoomHeartBeatRsp;
import com.dallevex.omhcg.hcg.SetAudioForbiddenReq;
import com.dallevex.omhcg.hcg.SetAudioForbiddenRsp;
import com.dallevex.omhcg.hcg.SetCrossPkAudioForbiddenReq;
import com.dallevex.omhcg.hcg.SetMcSeatLockedReq;
import com.dallevex.omhcg.hcg.SetMcSeatLockedRsp;
import com.dallevex.omhcg.hcg.SwitchRoomUpSwitchReq;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Implementations are produced by Retrofit from the annotations, so adding a call means only
 * adding an annotated method with its servant, funcName and body type.
 */
public interface LiveMicService {

    /**
     * The remote function name is "changeMcSeatNew", not the Java method name, so searching by
     * method name alone will not find the server-side function.
     */
    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "changeMcSeatNew")
    @POST("/")
    Observable<TafResponse<ChangeMcSeatRsp>> changeMcSeat(@Body ChangeMcSeatReq changeMcSeatReq);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "setAudioForbidden")
    @POST("/")
    Observable<TafResponse<SetAudioForbiddenRsp>> setAudioForbidden(@Body SetAudioForbiddenReq setAudioForbiddenReq);

    /**
     * Overloaded with the next method under the same funcName. Java picks the overload from the
     * argument's static type, and both versions expect a SetAudioForbiddenRsp back.
     */
    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "setCrossPkAudioForbidden")
    @POST("/")
    Observable<TafResponse<SetAudioForbiddenRsp>> setCrossPkAudioForbidden(@Body SetAudioForbiddenReq setAudioForbiddenReq);

    /**
     * Sends a SetCrossPkAudioForbiddenReq body to the same remote function as the
     * SetAudioForbiddenReq overload above.
     */
    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "setCrossPkAudioForbidden")
    @POST("/")
    Observable<TafResponse<SetAudioForbiddenRsp>> setCrossPkAudioForbidden(@Body SetCrossPkAudioForbiddenReq setAudioForbiddenReq);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "setMcSeatLocked")
    @POST("/")
    Observable<TafResponse<SetMcSeatLockedRsp>> setMcSeatLocked(@Body SetMcSeatLockedReq SetMcSeatLockedReq);

    /**
     * A room heartbeat. How often it must be sent is decided by its callers, not here.
     */
    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "roomHeartBeat")
    @POST("/")
    Observable<TafResponse<RoomHeartBeatRsp>> roomHeartBeat(@Body RoomHeartBeatReq roomHeartBeatReq);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "getRoomMcInfo")
    @POST("/")
    Observable<TafResponse<GetRoomMcInfoRsp>> getRoomMcInfo(@Body GetRoomMcInfoReq getRoomMcInfoReq);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "getHisInvitaList")
    @POST("/")
    Observable<TafResponse<GetHisInvitaListRsp>> getHisInvitaList(@Body GetHisInvitaListReq getHisInvitaListReq);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "invitaUpMc")
    @POST("/")
    Observable<TafResponse<InvitaUpMcRsp>> invitaUpMc(@Body InvitaUpMcReq getInvitaUpMcReq);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "requestUpMc")
    @POST("/")
    Observable<TafResponse<RequestUpMcRsp>> requestUpMc(@Body RequestUpMcReq getRequestUpMcReq);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "getRoomMcList")
    @POST("/")
    Observable<TafResponse<GetRoomMcListRsp>> getRoomMcList(@Body GetRoomMcListReq getRoomMcListReq);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "requestStopMc")
    @POST("/")
    Observable<TafResponse<RequestStopMCRsp>> requestStopMc(@Body RequestStopMCReq requestStopMCReq);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "requestStopWait")
    @POST("/")
    Observable<TafResponse<RequestStopWaitRsp>> requestStopWait(@Body RequestStopWaitReq requestStopWaitReq);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "kickMCUser")
    @POST("/")
    Observable<TafResponse<KickMCUserRsp>> kickMCUser(@Body KickMCUserReq kickMCUserReq);

    /**
     * The reply is typed only as JceStruct, so callers get no typed payload. They can rely only on
     * the TafResponse wrapper.
     */
    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "switchRoomUpSwitch")
    @POST("/")
    Observable<TafResponse<JceStruct>> switchRoomUpSwitch(@Body SwitchRoomUpSwitchReq switchRoomUpSwitchReq);

    /**
     * Reports that the user went onto a seat. As with the other report calls, the reply is an
     * untyped JceStruct.
     */
    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "reportUserUpMc")
    @POST("/")
    Observable<TafResponse<JceStruct>> reportUserUpMc(@Body ReportUserUpMcReq reportUserUpMcReq);

    /**
     * Takes and returns the same types as requestUpMc and differs from it only in the remote
     * funcName "matchRequestUpMc".
     */
    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "matchRequestUpMc")
    @POST("/")
    Observable<TafResponse<RequestUpMcRsp>> matchRequestUpMc(@Body RequestUpMcReq getRequestUpMcReq);

    /**
     * Counterpart of reportUserUpMc for leaving a seat, with an untyped reply.
     */
    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "reportUserDownMc")
    @POST("/")
    Observable<TafResponse<JceStruct>> reportUserDownMc(@Body ReportUserDownMcReq reportUserDownMcReq);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "requestAdminUpMc")
    @POST("/")
    Observable<TafResponse<RequestAdminUpMcRsp>> requestAdminUpMc(@Body RequestAdminUpMcReq requestAdminUpMcReq);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "reportUserEvent")
    @POST("/")
    Observable<TafResponse<JceStruct>> reportUserEvent(@Body ReportUserEventReq reportUserEventReq);

    /**
     * Unlike the other calls, the body here is a McReqResult rather than a *Req struct, and the
     * reply type is McReqResultRsp.
     */
    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "sendMcReqResult")
    @POST("/")
    Observable<TafResponse<McReqResultRsp>> sendMcReqResult(@Body McReqResult mcReqResult);

    /**
     * Fetches seat info for a room other than the current one, using its own request and response
     * types.
     */
    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "getCrossRoomMcInfo")
    @POST("/")
    Observable<TafResponse<GetCrossRoomMcInfoRsp>> getCrossRoomMcInfo(@Body GetCrossRoomMcInfoReq mcInfoReq);

}
