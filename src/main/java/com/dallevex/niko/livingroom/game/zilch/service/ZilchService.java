/*
 * Declares the game's remote calls as a Retrofit interface that returns RxJava Observables. Every
 * method posts its request object as the body to the same path "/", so the calls differ only in
 * the functionName of each UdbParam annotation, while the module and server names are the same for
 * all nine. With Retrofit's RxJava adapter, a request is sent when the returned Observable is
 * subscribed, not when the method is called.
 */
package com.dallevex.niko.livingroom.game.zilch.service;

import com.duowan.Show.BetZilchReq;
import com.duowan.Show.BetZilchRsp;
import com.duowan.Show.CloseZilchReq;
import com.duowan.Show.CloseZilchRsp;
import com.duowan.Show.QueryGameReq;
import com.duowan.Show.QueryGameRsp;
import com.duowan.Show.QueryZilchHistoryReq;
import com.duowan.Show.QueryZilchHistoryRsp;
import com.duowan.Show.QueryZilchReq;
import com.duowan.Show.QueryZilchResultReq;
import com.duowan.Show.QueryZilchResultRsp;
import com.duowan.Show.QueryZilchRsp;
import com.duowan.Show.QueryZilchRuleReq;
import com.duowan.Show.QueryZilchRuleRsp;
import com.duowan.Show.SaveGameReq;
import com.duowan.Show.SaveGameRsp;
import com.duowan.Show.StartZilchReq;
import com.duowan.Show.StartZilchRsp;

import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ZilchService {

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(serverName = "activityui", functionName = "saveGame")
    @POST("/")
    Observable<SaveGameRsp> saveGame(@Body SaveGameReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(serverName = "activityui", functionName = "queryGame")
    @POST("/")
    Observable<QueryGameRsp> queryGame(@Body QueryGameReq req);

    /**
     * Yields StartZilchRsp, the type ZilchAnchor.onStartZilch turns into a new layout when its
     * iStatus is 1.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(serverName = "activityui", functionName = "startZilch")
    @POST("/")
    Observable<StartZilchRsp> startZilch(@Body StartZilchReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(serverName = "activityui", functionName = "betZilch")
    @POST("/")
    Observable<BetZilchRsp> betZilch(@Body BetZilchReq req);

    /**
     * Yields QueryZilchRsp, the type ZilchAudience.onQueryRsp turns into a layout when sExtras and
     * iStatus qualify.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(serverName = "activityui", functionName = "queryZilch")
    @POST("/")
    Observable<QueryZilchRsp> queryZilch(@Body QueryZilchReq req);

    /**
     * Yields CloseZilchRsp, the type ZilchBase.onCloseRsp uses to clear the layout when iStatus is
     * 1.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(serverName = "activityui", functionName = "closeZilch")
    @POST("/")
    Observable<CloseZilchRsp> closeZilch(@Body CloseZilchReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(serverName = "activityui", functionName = "queryZilchHistory")
    @POST("/")
    Observable<QueryZilchHistoryRsp> queryZilchHistory(@Body QueryZilchHistoryReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(serverName = "activityui", functionName = "queryZilchResult")
    @POST("/")
    Observable<QueryZilchResultRsp> queryZilchResult(@Body QueryZilchResultReq req);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(serverName = "activityui", functionName = "queryZilchRule")
    @POST("/")
    Observable<QueryZilchRuleRsp> queryZilchRule(@Body QueryZilchRuleReq req);
}
