/*
 * Declares Retrofit endpoints for sending direct and battle messages, pulling peer-to-peer
 * messages with an acknowledgement call, and answering or cancelling battle invitations. Each one
 * is a POST to the root path under servant "hcgui", returning an RxJava Observable.
 */
package com.dallevex.omhcg.model.server;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.CancelBattleInvitingReq;
import com.dallevex.omhcg.hcg.DealBattleInvitingReq;
import com.dallevex.omhcg.hcg.DealBattleInvitingRsp;
import com.dallevex.omhcg.hcg.P2PMsgRsp;
import com.dallevex.omhcg.hcg.PullP2PMsgAckReq;
import com.dallevex.omhcg.hcg.PullP2PMsgReq;
import com.dallevex.omhcg.hcg.SendBattleMsgReq;
import com.dallevex.omhcg.hcg.SendBattleMsgRsp;
import com.dallevex.omhcg.hcg.SendIMMsgReq;
import com.dallevex.omhcg.hcg.SendIMMsgRsp;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IMApi {

    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "sendIMMsg")
    @POST("/")
    Observable<TafResponse<SendIMMsgRsp>> sendIMMsg(@Body SendIMMsgReq req);

    /**
     * Unlike the other calls here, the Observable emits P2PMsgRsp directly rather than a
     * TafResponse wrapper, so callers cannot treat it like the wrapped results.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "pullP2PMsg")
    @POST("/")
    Observable<P2PMsgRsp> pullP2PMsg(@Body PullP2PMsgReq req);


    /**
     * Takes its own PullP2PMsgAckReq and is not tied to pullP2PMsg by this interface, so calling
     * it after a pull is up to the caller.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "pullP2PMsgAck")
    @POST("/")
    Observable<TafResponse<JceStruct>> pullP2PMsgAck(@Body PullP2PMsgAckReq req);


    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "sendBattleMsg")
    @POST("/")
    Observable<TafResponse<SendBattleMsgRsp>> sendBattleMsg(@Body SendBattleMsgReq req);


    /**
     * Answering an invitation returns a typed DealBattleInvitingRsp, while cancelBattleInviting
     * returns only a JceStruct.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "dealBattleInviting")
    @POST("/")
    Observable<TafResponse<DealBattleInvitingRsp>> dealBattleInviting(@Body DealBattleInvitingReq req);

    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "cancelBattleInviting")
    @POST("/")
    Observable<TafResponse<JceStruct>> cancelBattleInviting(@Body CancelBattleInvitingReq req);


}
