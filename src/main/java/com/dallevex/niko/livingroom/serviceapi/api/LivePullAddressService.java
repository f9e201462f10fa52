/*
 * Retrofit interface with a single POST to the root path that sends a GetPushInfoReq and emits a
 * GetPullInfoRsp. The common http library's annotations tag the call with module NIMO_TAF and
 * function GetPullInfo.
 */
package com.dallevex.niko.livingroom.serviceapi.api;

import com.duowan.Nimo.GetPushInfoReq;
import com.dallevex.omhcg.hcg.GetPullInfoRsp;

import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LivePullAddressService {
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetPullInfo")
    @POST("/")
    Observable<GetPullInfoRsp> getPullInfo(@Body GetPushInfoReq getPushInfoReq);
}
