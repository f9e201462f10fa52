/*
 * Declares one call that posts a GetLuckGiftPoolInfoReq to "/" under module "NIMO_TAF" and
 * function "getLuckGiftTotalPoolInfo", returning the response as an Observable.
 */
package com.dallevex.niko.livingroom.serviceapi.api;

import com.duowan.Show.GetLuckGiftPoolInfoReq;
import com.duowan.Show.GetLuckGiftPoolInfoRsp;

import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Its UdbParam sets no serverName, leaving that attribute at the annotation's default.
 */
public interface NikoLuckyGiftService {

    /**
     * 获得福袋总资金池
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getLuckGiftTotalPoolInfo")
    @POST("/")
    Observable<GetLuckGiftPoolInfoRsp> getLuckGiftTotalPoolInfo(@Body GetLuckGiftPoolInfoReq req);
}
