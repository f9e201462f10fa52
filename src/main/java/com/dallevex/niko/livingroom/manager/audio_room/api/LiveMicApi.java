/*
 * Static helpers that send mic-seat requests (up/down mic, queueing, invitations, kicks, seat
 * locks, audio mute, PK mute, heartbeat and reports) through the LiveMicService Retrofit
 * interface. Some methods take a request the caller has already filled. Others build one from a
 * room id and index and attach the current user's id model from UserManager. Every method composes
 * RxThreadComposeUtil.applySchedulers() onto the returned Observable, so callers only subscribe
 * and handle the TafResponse.
 */
package com.dallevex.niko.livingroom.manager.audio_room.api;

import com.duowan.Show.ReportUserDownMcReq;
import com.duowan.Show.ReportUserEventReq;
import com.duowan.Show.ReportUserUpMcReq;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.livingroom.manager.audio_room.api.service.LiveMicService;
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
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.utils.RxThreadComposeUtil;

import io.reactivex.Observable;

/**
 * 麦序请求汇总api
 */
public class LiveMicApi {

    public static final int DEFAULT_INDEX = 0;//当前麦序
    public static final int FIRST_INDEX = 1;//第一个麦序号

    /**
     * Called by each method instead of being held in a field, so the service is fetched from
     * RetrofitManager per request.
     */
    private static LiveMicService getLiveMicService() {
        return RetrofitManager.getInstance().create(LiveMicService.class);
    }


    /**
     * 申请上麦
     *
     * @param liveId 直播id
     * @param index  当前麦，或者第一个麦
     */
    public static Observable<TafResponse<RequestUpMcRsp>> requestUpMc2(long liveId, int index) {
        // The index is sent unchecked. The current user is attached here, so callers supply only
        // the room and seat.
        RequestUpMcReq requestUpMcReq = new RequestUpMcReq();
        requestUpMcReq.setLRoomId(liveId);
        requestUpMcReq.setIIndex(index);//可变，麦的下标
        requestUpMcReq.setSUser(UserManager.getUserIdModel());
        return getLiveMicService()
                .requestUpMc(requestUpMcReq)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * 申请停止上麦
     */
    public static Observable<TafResponse<RequestStopMCRsp>> requestStopMc2(RequestStopMCReq stopMCReq) {
        // Pass-through: the caller fills every field, unlike requestUpMc2, which adds the user
        // itself.
        return getLiveMicService()
                .requestStopMc(stopMCReq)
                .compose(RxThreadComposeUtil.applySchedulers());
    }


    /**
     * 房间心跳
     */
    public static Observable<TafResponse<RoomHeartBeatRsp>> roomHeartBeat2(RoomHeartBeatReq req) {
        // The caller builds the whole heartbeat request, including the user and room fields.
        return getLiveMicService()
                .roomHeartBeat(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * 获取上麦玩家列表
     */
    public static Observable<TafResponse<GetRoomMcListRsp>> getRoomMcList2(long liveId) {
        // Only the room id and the current user are set. Other request fields keep their defaults.
        GetRoomMcListReq getRoomMcListReq = new GetRoomMcListReq();
        getRoomMcListReq.lRoomId = liveId;
        getRoomMcListReq.sUser = UserManager.getUserIdModel();
        return getLiveMicService()
                .getRoomMcList(getRoomMcListReq)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * 获取房间麦位信息
     */
    public static Observable<TafResponse<GetRoomMcInfoRsp>> getRoomMcInfo2(long liveId) {
        // Filled the same way as getRoomMcList2 but sent to the seat-info endpoint.
        GetRoomMcInfoReq req = new GetRoomMcInfoReq();
        req.lRoomId = liveId;
        req.sUser = UserManager.getUserIdModel();
        return getLiveMicService()
                .getRoomMcInfo(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * 邀请观众上麦
     */
    public static Observable<TafResponse<InvitaUpMcRsp>> invitaUpMc2(long roomId,long inviteeUid, int index) {
        // lUId carries the invitee while sUser carries the current user, who sends the invitation.
        InvitaUpMcReq invitaUpMcReq = new InvitaUpMcReq();
        invitaUpMcReq.iIndex = index;
        invitaUpMcReq.lRoomId = roomId;
        invitaUpMcReq.lUId = inviteeUid; //被邀请者id
        invitaUpMcReq.sUser = UserManager.getUserIdModel(); //邀请者（房主）
        return getLiveMicService()
                .invitaUpMc(invitaUpMcReq)
                .compose(RxThreadComposeUtil.applySchedulers());
    }


    /**
     * 停止排麦
     */
    public static Observable<TafResponse<RequestStopWaitRsp>> requestStopWait2(RequestStopWaitReq stopWaitReq) {
        // Pass-through like requestStopMc2, for leaving the mic queue instead of the mic.
        return getLiveMicService()
                .requestStopWait(stopWaitReq)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * 管理员T麦
     */
    public static Observable<TafResponse<KickMCUserRsp>> kickMcUser(KickMCUserReq req) {
        // The caller's request is forwarded unchanged, so the target user and room must already be
        // set in it.
        return getLiveMicService()
                .kickMCUser(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * 允许或禁止上麦
     */
    public static Observable<TafResponse<McReqResultRsp>> sendMcReqResult2(McReqResult mcReqResult) {
        // Forwards the caller's allow-or-deny result for a mic request as given.
        return getLiveMicService()
                .sendMcReqResult(mcReqResult)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * 麦序禁止或允许上麦
     */
    public static Observable<TafResponse<SetMcSeatLockedRsp>> setMcSeatLocked2(SetMcSeatLockedReq req) {
        // Forwards a seat lock change. Seat and lock values come entirely from the caller.
        return getLiveMicService()
                .setMcSeatLocked(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * 对观众闭麦、放麦
     */
    public static Observable<TafResponse<SetAudioForbiddenRsp>> setAudioForbidden2(SetAudioForbiddenReq req) {
        // Mutes or unmutes an audience member on the mic, using the request as the caller built
        // it.
        return getLiveMicService()
                .setAudioForbidden(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }


    /**
     * 对 PK上麦玩家闭麦、放麦
     */
    public static Observable<TafResponse<SetAudioForbiddenRsp>> setCrossPkAudioForbidden2(SetCrossPkAudioForbiddenReq req) {
        // Same endpoint as setInviteeAudioForbidden, but here the caller fills the request.
        return getLiveMicService()
                .setCrossPkAudioForbidden(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * 获取玩家被邀请历史
     */
    public static Observable<TafResponse<GetHisInvitaListRsp>> getHisInvitaList2(GetHisInvitaListReq req) {
        // Fetches the invitation history using the caller's request.
        return getLiveMicService()
                .getHisInvitaList(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * 换麦
     */
    public static Observable<TafResponse<ChangeMcSeatRsp>> changeMcSeat2(ChangeMcSeatReq req) {
        // Seat change request. ChangeMicHelper orders the local mic state around the change, down
        // and up messages that follow it.
        return getLiveMicService()
                .changeMcSeat(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * 上麦时上报
     */
    public static Observable<TafResponse<JceStruct>> reportUserUpMc2(ReportUserUpMcReq req) {
        // Reporting calls return a bare JceStruct body, so callers can check only the response
        // code.
        return getLiveMicService()
                .reportUserUpMc(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * 下麦时上报
     */
    public static Observable<TafResponse<JceStruct>> reportUserDownMc2(ReportUserDownMcReq req) {
        // Down-mic counterpart of reportUserUpMc2, forwarded unchanged.
        return getLiveMicService()
                .reportUserDownMc(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * 标识上麦或下麦成功和失败事件
     */
    public static Observable<TafResponse<JceStruct>> reportUserEvent2(ReportUserEventReq req) {
        // Event report for up-mic or down-mic outcomes, forwarded unchanged.
        return getLiveMicService()
                .reportUserEvent(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }


    /**
     * 管理员上下麦
     *
     * @param liveId 直播间id
     * @param index  麦的下标
     */
    public static Observable<TafResponse<RequestAdminUpMcRsp>> requestAdminUpMc2(long liveId, int index) {
        // Built like requestUpMc2 but sent to the admin up-mic endpoint.
        RequestAdminUpMcReq requestAdminUpMcReq = new RequestAdminUpMcReq();
        requestAdminUpMcReq.setLRoomId(liveId);
        requestAdminUpMcReq.setIIndex(index);
        requestAdminUpMcReq.setSUser(UserManager.getUserIdModel());
        return getLiveMicService()
                .requestAdminUpMc(requestAdminUpMcReq)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * 房间上麦开关
     */
    public static Observable<TafResponse<JceStruct>> switchRoomUpSwitch2(long liveId, int upSwitch) {
        // upSwitch is forwarded as given, with no range check. The current user is attached under
        // tId rather than sUser.
        SwitchRoomUpSwitchReq switchRoomUpSwitchReq = new SwitchRoomUpSwitchReq();
        switchRoomUpSwitchReq.setRoomId(liveId);
        switchRoomUpSwitchReq.setUpSwitch(upSwitch);
        switchRoomUpSwitchReq.setTId(UserManager.getUserIdModel());
        return getLiveMicService()
                .switchRoomUpSwitch(switchRoomUpSwitchReq)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * 获取PK信息
     */
    public static Observable<TafResponse<GetCrossRoomMcInfoRsp>> getCrossRoomMcInfo2(long roomId) {
        // Filled like getRoomMcInfo2 but asks for cross-room PK seat info.
        GetCrossRoomMcInfoReq req = new GetCrossRoomMcInfoReq();
        req.setLRoomId(roomId);
        req.setSUser(UserManager.getUserIdModel());
        return getLiveMicService()
                .getCrossRoomMcInfo(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * 对跨房PK中指定麦位闭麦、放麦
     */
    public static Observable<TafResponse<SetAudioForbiddenRsp>> setInviteeAudioForbidden(long uid, long userId, int index, int isForbidden) {
        // Builds the request that setCrossPkAudioForbidden2 takes from callers: uid goes into the
        // invitee room id field and userId into the inviter id field. index picks the seat, and
        // isForbidden is sent unchanged.
        SetCrossPkAudioForbiddenReq req = new SetCrossPkAudioForbiddenReq();
        req.setLInviteeRoomId(uid);
        req.setLInviterId(userId);
        req.setIIndex(index);
        req.setIsForbidden(isForbidden);
        req.setSUser(UserManager.getUserIdModel());
        return getLiveMicService()
                .setCrossPkAudioForbidden(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }


    /**
     * 申请上麦，麦的下标固定传0
     */
    public static Observable<TafResponse<RequestUpMcRsp>> matchRequestUpMc2(long liveId) {
        // The index is fixed at 0, the same as DEFAULT_INDEX, and the request goes to the match
        // endpoint instead of the one requestUpMc2 uses.
        RequestUpMcReq requestUpMcReq = new RequestUpMcReq();
        requestUpMcReq.setLRoomId(liveId);
        requestUpMcReq.setIIndex(0);
        requestUpMcReq.setSUser(UserManager.getUserIdModel());
        return getLiveMicService()
                .matchRequestUpMc(requestUpMcReq)
                .compose(RxThreadComposeUtil.applySchedulers());
    }
}
