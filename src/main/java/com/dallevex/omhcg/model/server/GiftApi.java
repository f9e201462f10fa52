/*
 * Declares Retrofit endpoints for check-in awards, goods, the user package and invite codes. Each
 * one is a POST to the root path with the request struct as its body, and returns an RxJava
 * Observable of a TafResponse that wraps the typed response. Every method here carries the same
 * servant, "hcgui", and its own funcName string, so the string in the annotation picks the remote
 * function, not the Java method name. Nothing is sent until the returned Observable is subscribed.
 */
package com.dallevex.omhcg.model.server;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.ClaimInviteAwardReq;
import com.dallevex.omhcg.hcg.ClaimInviteAwardRsp;
import com.dallevex.omhcg.hcg.CommonReq;
import com.dallevex.omhcg.hcg.GetHasInviteListRsp;
import com.dallevex.omhcg.hcg.GetInviteCodeRsp;
import com.dallevex.omhcg.hcg.GetLobbyCheckinAndDayAwardInfoRsp;
import com.dallevex.omhcg.hcg.GetUserPackageRsp;
import com.dallevex.omhcg.hcg.GoodsIsEffectiveRsp;
import com.dallevex.omhcg.hcg.GoodsReq;
import com.dallevex.omhcg.hcg.InputInviteCodeReq;
import com.dallevex.omhcg.hcg.InputInviteCodeRsp;
import com.dallevex.omhcg.hcg.LobbyCheckinCommonReq;
import com.dallevex.omhcg.hcg.LobbyUserAwardRsp;
import com.dallevex.omhcg.hcg.UserSwitchLobbyCheckinRemindedReq;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GiftApi {
    /**
     * Shares both its LobbyCheckinCommonReq body and its LobbyUserAwardRsp result with
     * getLobbyUserUnclaimedAward, so code handling the award response can serve both calls.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "lobbyCheckin")
    @POST("/")
    Observable<TafResponse<LobbyUserAwardRsp>> lobbyCheckin(@Body LobbyCheckinCommonReq req);


    /**
     * The payload is typed only as JceStruct, so no response fields are exposed through this
     * interface. The same GoodsReq body type also feeds goodsIsEffective below.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "userGetGoods")
    @POST("/")
    Observable<TafResponse<JceStruct>> userGetGoods(@Body GoodsReq req);


    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "goodsIsEffective")
    @POST("/")
    Observable<TafResponse<GoodsIsEffectiveRsp>> goodsIsEffective(@Body GoodsReq req);


    /**
     * Needs only the shared CommonReq, the same body type used by getHasInviteList and
     * getInviteCode.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getUserPackage")
    @POST("/")
    Observable<TafResponse<GetUserPackageRsp>> getUserPackage(@Body CommonReq req);


    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getLobbyUserUnclaimedAward")
    @POST("/")
    Observable<TafResponse<LobbyUserAwardRsp>> getLobbyUserUnclaimedAward(@Body LobbyCheckinCommonReq req);



    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getLobbyCheckinAndDayAwardInfo")
    @POST("/")
    Observable<TafResponse<GetLobbyCheckinAndDayAwardInfoRsp>> getLobbyCheckInAndDayAwardInfo(@Body LobbyCheckinCommonReq req);

    /**
     * Of the invite calls, this one and claimInviteAward take dedicated request structs, while
     * getHasInviteList and getInviteCode need only a CommonReq.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "inputInviteCode")
    @POST("/")
    Observable<TafResponse<InputInviteCodeRsp>> inputInviteCode(@Body InputInviteCodeReq req);


    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getHasInviteList")
    @POST("/")
    Observable<TafResponse<GetHasInviteListRsp>> getHasInviteList(@Body CommonReq req);


    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "claimInviteAward")
    @POST("/")
    Observable<TafResponse<ClaimInviteAwardRsp>> claimInviteAward(@Body ClaimInviteAwardReq req);


    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getInviteCode")
    @POST("/")
    Observable<TafResponse<GetInviteCodeRsp>> getInviteCode(@Body CommonReq req);

    /**
     * Like userGetGoods, the result is typed only as JceStruct, so callers get the TafResponse
     * wrapper but no typed reply fields.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "userSwitchLobbyCheckinReminded")
    @POST("/")
    Observable<TafResponse<JceStruct>> userSwitchLobbyCheckinReminded(@Body UserSwitchLobbyCheckinRemindedReq req);
}
