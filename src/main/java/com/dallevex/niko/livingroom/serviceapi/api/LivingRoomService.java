/*
 * Declares the remote calls behind the live room, each returning an RxJava Observable of a typed
 * response. Two annotation styles sit side by side. Methods tagged @ResponseParam carry a
 * @RequestParam with a servant and funcName. Methods tagged @ModuleParam use module NIMO_TAF and
 * carry a @UdbParam functionName, sometimes with a serverName. Every method except getRoomInfo and
 * getRecommendRoomInfo posts a request object as the @Body to "/", so its annotations and body
 * type are what set it apart. No state is kept here, and each call stands alone.
 */
package com.dallevex.niko.livingroom.serviceapi.api;

import com.duowan.Nimo.GetByLanguageReq;
import com.duowan.Nimo.GetPropsListReq;
import com.duowan.Nimo.GetPropsListRsp;
import com.duowan.Nimo.GetRoomHistoryMsgReq;
import com.duowan.Nimo.GetRoomHistoryMsgRsp;
import com.duowan.Nimo.GetUserCampSupportInfoReq;
import com.duowan.Nimo.GetUserCampSupportInfoRsp;
import com.duowan.Nimo.GetUserInfoReq;
import com.duowan.Nimo.GetUserInfoRsp;
import com.duowan.Nimo.HotWordsRsp;
import com.duowan.Nimo.SetUserCampSupportReq;
import com.duowan.Nimo.SetUserCampSupportRsp;
import com.duowan.Show.ActivityEntranceReq;
import com.duowan.Show.ActivityEntranceRsp;
import com.duowan.Show.AnchorEnrollTaskAwardMonthRsp;
import com.duowan.Show.AnchorEnrollTaskAwardReq;
import com.duowan.Show.AnchorEnrollTaskAwardRsp;
import com.duowan.Show.AnchorReportDeepLinkReq;
import com.duowan.Show.ConfirmNrAwardNoticeReq;
import com.duowan.Show.GetQuickSendGiftReq;
import com.duowan.Show.GetQuickSendGiftRsp;
import com.duowan.Show.GetRoomAudienceListReq;
import com.duowan.Show.GetRoomInfoReq;
import com.duowan.Show.GetRoomInfoRsp;
import com.duowan.Show.GetSendHeartListReq;
import com.duowan.Show.GetSendHeartListRsp;
import com.duowan.Show.QueryNrInfoReq;
import com.duowan.Show.QueryNrInfoRsp;
import com.duowan.Show.QueryWeeklyNrReq;
import com.duowan.Show.QueryWeeklyNrRsp;
import com.duowan.Show.ReportUserActWatchReq;
import com.duowan.Show.SendHeartReq;
import com.duowan.Show.SendHeartRsp;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.common.data.response.CommonResponseBean;
import com.dallevex.omhcg.hcg.AgreePkOrNotReq;
import com.dallevex.omhcg.hcg.CanInvitorRoomReq;
import com.dallevex.omhcg.hcg.CancelPkReq;
import com.dallevex.omhcg.hcg.CheckUserMessageStateReq;
import com.dallevex.omhcg.hcg.CheckUserMessageStateRsp;
import com.dallevex.omhcg.hcg.ForbidUserMessageReq;
import com.dallevex.omhcg.hcg.ForbidUserMessageRsp;
import com.dallevex.omhcg.hcg.FreeGiftConsumeReq;
import com.dallevex.omhcg.hcg.FreeGiftConsumeRsp;
import com.dallevex.omhcg.hcg.GetCoreGiftReq;
import com.dallevex.omhcg.hcg.GetCoreGiftRsp;
import com.dallevex.omhcg.hcg.GetForbidDeviceDetailReq;
import com.dallevex.omhcg.hcg.GetForbidDeviceDetailRsp;
import com.dallevex.omhcg.hcg.GetFreeGiftReq;
import com.dallevex.omhcg.hcg.GetFreeGiftRsp;
import com.dallevex.omhcg.hcg.GetGiftsListReq;
import com.dallevex.omhcg.hcg.GetGiftsListRsp;
import com.dallevex.omhcg.hcg.GetLivingGiftReq;
import com.dallevex.omhcg.hcg.GetLivingGiftRsp;
import com.dallevex.omhcg.hcg.GetPkRoomInfoReq;
import com.dallevex.omhcg.hcg.GetPkRoomInfoRsp;
import com.dallevex.omhcg.hcg.GetRoomAudienceListRsp;
import com.dallevex.omhcg.hcg.GetUserKickStatusReq;
import com.dallevex.omhcg.hcg.GetUserKickStatusRsp;
import com.dallevex.omhcg.hcg.GetVipGiftsListRsp;
import com.dallevex.omhcg.hcg.GiftConsumeNewReq;
import com.dallevex.omhcg.hcg.GiftConsumeRsp;
import com.dallevex.omhcg.hcg.InvitePkReq;
import com.dallevex.omhcg.hcg.KickUserReq;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.LotteryBoxRaffleReq;
import com.dallevex.omhcg.hcg.LotteryBoxRaffleRsp;
import com.dallevex.omhcg.hcg.QueryPkResultReq;
import com.dallevex.omhcg.hcg.QueryPkResutRsp;
import com.dallevex.omhcg.hcg.QueryRoomListReq;
import com.dallevex.omhcg.hcg.QueryRoomListRsp;
import com.dallevex.omhcg.hcg.RaffleCoreGiftReq;
import com.dallevex.omhcg.hcg.RaffleCoreGiftRsp;
import com.dallevex.omhcg.hcg.ReadyOrNotReq;
import com.dallevex.omhcg.hcg.SendMessageRsp;
import com.dallevex.omhcg.hcg.SendPublicMessageReq;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;
import huya.com.libcommon.http.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * In several places the Java method name differs from the remote function name, for example
 * getLiveRoomType uses GetRoomInfo and roomGiftConsume uses giftConsume. To match a method to its
 * remote function, search by the annotation value rather than by the method name.
 */
public interface LivingRoomService {

    /**
     * The request type comes from the Show package, while the response comes from the hcg package.
     * Every other hcgliveui call in this interface takes an hcg request type.
     */
    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "getRoomAudienceList")
    @POST("/")
    Observable<GetRoomAudienceListRsp> getRoomAudienceList(@Body GetRoomAudienceListReq req);

    /**
     * This call emits a TafResponse parameterised by QueryPkResutRsp rather than the bare response
     * that the next three hcgliveui calls emit. The wrapping is set per method, not per servant,
     * so check it when adding a call.
     */
    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "queryPkResult")
    @POST("/")
    Observable<TafResponse<QueryPkResutRsp>> queryPkResult(@Body QueryPkResultReq req);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "getValidRoomCoreGifts")
    @POST("/")
    Observable<GetCoreGiftRsp> getValidRoomCoreGifts(@Body GetCoreGiftReq req);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "lotteryBoxRaffle")
    @POST("/")
    Observable<LotteryBoxRaffleRsp> lotteryBoxRaffle(@Body LotteryBoxRaffleReq req);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "raffle")
    @POST("/")
    Observable<RaffleCoreGiftRsp> raffle(@Body RaffleCoreGiftReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "sendHeart")
    @POST("/")
    Observable<SendHeartRsp> sendHeart(@Body SendHeartReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getSendHeartList")
    @POST("/")
    Observable<GetSendHeartListRsp> getSendHeartList(@Body GetSendHeartListReq req);

    /**
     * The remote function is GetRoomInfo. It is the only functionName here that starts with a
     * capital letter, and the only one with serverName liveui, so keep both exactly. It is a
     * different call from getRoomInfo below, which posts form fields to a full URL.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetRoomInfo", serverName = "liveui")
    @POST("/")
    Observable<GetRoomInfoRsp> getLiveRoomType(@Body GetRoomInfoReq req);

    /**
     * Returns TafNoReturnRsp instead of a response type specific to the function, as confirmAward
     * and reportUserDeeplink also do.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "reportUserActWatch")
    @POST("/")
    Observable<TafNoReturnRsp> reportUserActWatch(@Body ReportUserActWatchReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getRoomHistoryMsg")
    @POST("/")
    Observable<GetRoomHistoryMsgRsp> getRoomHistoryMsg(@Body GetRoomHistoryMsgReq req);

    /**
     * requestTaskAward and requestEnrollAward send the same AnchorEnrollTaskAwardReq type to
     * different functions, anchorEnrollTaskStatusList and anchorEnrollTaskEntry. They get back
     * different response types, AnchorEnrollTaskAwardMonthRsp and AnchorEnrollTaskAwardRsp.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "anchorEnrollTaskStatusList")
    @POST("/")
    Observable<AnchorEnrollTaskAwardMonthRsp> requestTaskAward(@Body AnchorEnrollTaskAwardReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "anchorEnrollTaskEntry")
    @POST("/")
    Observable<AnchorEnrollTaskAwardRsp> requestEnrollAward(@Body AnchorEnrollTaskAwardReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "setUserCampSupport")
    @POST("/")
    Observable<SetUserCampSupportRsp> setUserCampSupport(@Body SetUserCampSupportReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getUserCampSupportInfo")
    @POST("/")
    Observable<GetUserCampSupportInfoRsp> getUserCampSupportInfo(@Body GetUserCampSupportInfoReq getUserCampSupportInfoReq);

    /**
     * Uses serverName activityui, as reportUserDeeplink here and all four methods of
     * NikoAnchorFansService do.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "listActivityEntrance", serverName = "activityui")
    @POST("/")
    Observable<ActivityEntranceRsp> listActivityEntrance(@Body ActivityEntranceReq activityEntranceReq);

    /**
     * queryCountryRank maps to queryNationRankInfo. queryWeeklyRank and confirmAward below also
     * take Nr request types and call functions named for the nation rank.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "queryNationRankInfo")
    @POST("/")
    Observable<QueryNrInfoRsp> queryCountryRank(@Body QueryNrInfoReq queryNrInfoReq);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "queryWeeklyNationRank")
    @POST("/")
    Observable<QueryWeeklyNrRsp> queryWeeklyRank(@Body QueryWeeklyNrReq queryWeeklyNrReq);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getQuickSendGift")
    @POST("/")
    Observable<GetQuickSendGiftRsp> getQuickSendGift(@Body GetQuickSendGiftReq getQuickSendGiftReq);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "confirmNationRankAwardNotice")
    @POST("/")
    Observable<TafNoReturnRsp> confirmAward(@Body ConfirmNrAwardNoticeReq confirmNrAwardNoticeReq);

    /**
     * The request and response types come from the Nimo package. getRoomHistoryMsg, the
     * camp-support pair, getHotWords and getPropsList do the same. The other NIMO_TAF calls here
     * use Show types, yet all of them carry the same module name.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getUserInfo")
    @POST("/")
    Observable<GetUserInfoRsp> getUserInfo(@Body GetUserInfoReq getUserInfoReq);

    /**
     * All three gift-list calls take GetGiftsListReq and emit a bare response.
     * getGiftsListByAnchorCountryCode differs from getGiftsList only in funcName
     * getGiftsListByCountry. getVipGiftsList emits GetVipGiftsListRsp instead.
     */
    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "getGiftsList")
    @POST("/")
    Observable<GetGiftsListRsp> getGiftsList(@Body GetGiftsListReq req);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "getGiftsListByCountry")
    @POST("/")
    Observable<GetGiftsListRsp> getGiftsListByAnchorCountryCode(@Body GetGiftsListReq req);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "getVipGiftsList")
    @POST("/")
    Observable<GetVipGiftsListRsp> getVipGiftsList(@Body GetGiftsListReq req);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "checkUserMessageState")
    @POST("/")
    Observable<TafResponse<CheckUserMessageStateRsp>> checkUserMessageState(@Body CheckUserMessageStateReq req);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "forbidUserMessage")
    @POST("/")
    Observable<TafResponse<ForbidUserMessageRsp>> forbidUserMessage(@Body ForbidUserMessageReq req);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "sendPublicMessage")
    @POST("/")
    Observable<TafResponse<SendMessageRsp>> sendPublicMessage(@Body SendPublicMessageReq req);

    /**
     * imGiftConsume, roomGiftConsume and pkGiftConsume send the same GiftConsumeNewReq type and
     * emit the same TafResponse<GiftConsumeRsp>. Only the funcName differs (imGiftConsume,
     * giftConsume, pkGiftConsume), so the method a caller picks is what chooses the remote
     * function.
     */
    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "imGiftConsume")
    @POST("/")
    Observable<TafResponse<GiftConsumeRsp>> imGiftConsume(@Body GiftConsumeNewReq req);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "giftConsume")
    @POST("/")
    Observable<TafResponse<GiftConsumeRsp>> roomGiftConsume(@Body GiftConsumeNewReq req);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "pkGiftConsume")
    @POST("/")
    Observable<TafResponse<GiftConsumeRsp>> pkGiftConsume(@Body GiftConsumeNewReq req);

    /**
     * invitePk, agreePkOrNot, readyOrNot, cancelPk and canInvitorRoom type their payload only as
     * JceStruct. Code reading their results can rely only on what TafResponse and JceStruct
     * expose.
     */
    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "invitePk")
    @POST("/")
    Observable<TafResponse<JceStruct>> invitePk(@Body InvitePkReq req);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "agreePkOrNot")
    @POST("/")
    Observable<TafResponse<JceStruct>> agreePkOrNot(@Body AgreePkOrNotReq req);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "readyOrNot")
    @POST("/")
    Observable<TafResponse<JceStruct>> readyOrNot(@Body ReadyOrNotReq req);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "cancelPk")
    @POST("/")
    Observable<TafResponse<JceStruct>> cancelPk(@Body CancelPkReq req);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "queryInviteRoomList")
    @POST("/")
    Observable<TafResponse<QueryRoomListRsp>> queryInviteRoomList(@Body QueryRoomListReq req);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "getPkRoomInfo")
    @POST("/")
    Observable<TafResponse<GetPkRoomInfoRsp>> getPkRoomInfo(@Body GetPkRoomInfoReq req);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "canInvitorRoom")
    @POST("/")
    Observable<TafResponse<JceStruct>> canInvitorRoom(@Body CanInvitorRoomReq req);

    /**
     * The request type GetByLanguageReq is not named after the function. It is the Nimo type
     * paired here with HotWordsRsp.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getHotWords")
    @POST("/")
    Observable<HotWordsRsp> getHotWords(@Body GetByLanguageReq req);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "getUserKickStatus")
    @POST("/")
    Observable<TafResponse<GetUserKickStatusRsp>> getUserKickStatus(@Body GetUserKickStatusReq req);

    @FormUrlEncoded
    @POST("https://live-order.example/oversea/app/api/v1/liveRoom/liveRoomInfo/{roomId}-{anchorId}-{language}/{deviceId}")
    Observable<CommonResponseBean<LiveRoomRsp>> getRoomInfo(@Field("body") String body,
                                                            @Field("keyType") int keyType,
                                                            @Path("roomId") long roomId,
                                                            @Path("anchorId") long anchorId,
                                                            @Path("language") String language,
                                                            @Path("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("https://live-order.example/oversea/app/api/v1/liveRoom/recommendLiveRoomInfo-{gameType}-{language}")
    Observable<CommonResponseBean<LiveRoomRsp>> getRecommendRoomInfo(@Field("body") String body,
                                                                     @Field("keyType") int keyType,
                                                                     @Path("gameType") long gameType,
                                                                     @Path("language") String language);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "anchorReportDeepLink", serverName = "activityui")
    @POST("/")
    Observable<TafNoReturnRsp> reportUserDeeplink(@Body AnchorReportDeepLinkReq anchorReportDeepLinkReq);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getPropsList")
    @POST("/")
    Observable<GetPropsListRsp> getPropsList(@Body GetPropsListReq req);

    /**
     * getFreeGift, freeGiftConsume, getForbidDeviceDetail and getLivingGift name servant hcgui,
     * not hcgliveui. Check the servant for each new method rather than copying a neighbour's
     * annotation.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getFreeGift")
    @POST("/")
    Observable<TafResponse<GetFreeGiftRsp>> getFreeGift(@Body GetFreeGiftReq req);

    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "freeGiftConsume")
    @POST("/")
    Observable<TafResponse<FreeGiftConsumeRsp>> freeGiftConsume(@Body FreeGiftConsumeReq req);

    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "kickUser")
    @POST("/")
    Observable<TafResponse<JceStruct>> kickUser(@Body KickUserReq req);

    /**
     * Takes the same request and response types as forbidUserMessage but is sent under funcName
     * lifBanUserMessage. Both therefore take the same ForbidUserMessageReq shape and yield results
     * parsed the same way.
     */
    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "lifBanUserMessage")
    @POST("/")
    Observable<TafResponse<ForbidUserMessageRsp>> lifBanUserMessage(@Body ForbidUserMessageReq req);

    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getForbidDeviceDetail")
    @POST("/")
    Observable<TafResponse<GetForbidDeviceDetailRsp>> getForbidDeviceDetail(@Body GetForbidDeviceDetailReq req);

    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getLivingGift")
    @POST("/")
    Observable<TafResponse<GetLivingGiftRsp>> getLivingGift(@Body GetLivingGiftReq req);

}
