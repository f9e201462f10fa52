/*
 * Declares five live-room bonus calls as a Retrofit interface: claiming a bonus, and querying its
 * overall status, its winners, the current user's own status and its cartoon. Every method posts
 * its request object as the body to the same path "/". The calls therefore differ only in their
 * request and response types and in the function name that the annotations carry, all under server
 * "activityui" and module "NIMO_TAF". Each method returns an RxJava Observable that delivers the
 * typed response.
 */
package com.dallevex.niko.livingroom.serviceapi.api;

import com.duowan.Show.GainLiveRoomBonusReq;
import com.duowan.Show.GainLiveRoomBonusRsp;
import com.duowan.Show.QueryLiveRoomBonusCartoonReq;
import com.duowan.Show.QueryLiveRoomBonusCartoonRsp;
import com.duowan.Show.QueryLiveRoomBonusStatusReq;
import com.duowan.Show.QueryLiveRoomBonusStatusRsp;
import com.duowan.Show.QueryLiveRoomBonusUserStatusReq;
import com.duowan.Show.QueryLiveRoomBonusUserStatusRsp;
import com.duowan.Show.QueryLiveRoomBonusWinnersReq;
import com.duowan.Show.QueryLiveRoomBonusWinnersRsp;

import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation from these annotations. With its RxJava adapter, a
 * returned Observable sends the request only when subscribed, so an unsubscribed call does nothing
 * and each new subscription sends it again.
 */
public interface NikoLivingRoomBurstService {

    /// 领取直播间Bonus
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(serverName = "activityui", functionName = "gainLiveRoomBonus")
    @POST("/")
    Observable<GainLiveRoomBonusRsp> gainLiveRoomBonus(
            @Body GainLiveRoomBonusReq req);


    /// 拉取直播间Bonus领取状态
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(serverName = "activityui", functionName = "queryLiveRoomBonusStatus")
    @POST("/")
    Observable<QueryLiveRoomBonusStatusRsp> queryLiveRoomBonusStatus(
            @Body QueryLiveRoomBonusStatusReq req);


    /// 拉取直播间Bonus领取获奖列表
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(serverName = "activityui", functionName = "queryLiveRoomBonusWinners")
    @POST("/")
    Observable<QueryLiveRoomBonusWinnersRsp> queryLiveRoomBonusWinners(
            @Body QueryLiveRoomBonusWinnersReq req);


    /// 拉取直播间Bonus 用户本人领取状态
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(serverName = "activityui", functionName = "queryLiveRoomBonusUserStatus")
    @POST("/")
    Observable<QueryLiveRoomBonusUserStatusRsp> queryLiveRoomBonusUserStatus(
            @Body QueryLiveRoomBonusUserStatusReq req);


    /// 拉取直播间Bonus卡通
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(serverName = "activityui", functionName = "queryLiveRoomBonusCartoon")
    @POST("/")
    Observable<QueryLiveRoomBonusCartoonRsp> queryLiveRoomBonusCartoon(
            @Body QueryLiveRoomBonusCartoonReq req);

}
