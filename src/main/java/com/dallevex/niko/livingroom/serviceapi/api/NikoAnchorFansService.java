/*
 * Declares four remote calls for an anchor's fans: setting and getting nicknames, fan data and
 * medals. Each posts its request object as the @Body to "/" and emits the typed response through
 * an RxJava Observable. All four use module NIMO_TAF with serverName activityui, so only
 * functionName and the Show types set them apart. The calls are independent and share no state.
 */
package com.dallevex.niko.livingroom.serviceapi.api;

import com.duowan.Show.FansDataReq;
import com.duowan.Show.FansDataRsp;
import com.duowan.Show.GetNickNameReq;
import com.duowan.Show.GetNickNameRsp;
import com.duowan.Show.MedalReq;
import com.duowan.Show.MedalRsp;
import com.duowan.Show.SetNickNameReq;
import com.duowan.Show.SetNickNameRsp;

import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NikoAnchorFansService {

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "setNickName", serverName = "activityui")
    @POST("/")
    Observable<SetNickNameRsp> setNickName(@Body SetNickNameReq body);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getNickName", serverName = "activityui")
    @POST("/")
    Observable<GetNickNameRsp> getNickName(@Body GetNickNameReq getNickNameReq);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getFansData", serverName = "activityui")
    @POST("/")
    Observable<FansDataRsp> getFansData(@Body FansDataReq fansDataReq);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getMedal", serverName = "activityui")
    @POST("/")
    Observable<MedalRsp> getMedal(@Body MedalReq medalReq);
}
