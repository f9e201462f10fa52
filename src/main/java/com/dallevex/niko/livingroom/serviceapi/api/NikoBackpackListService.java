/*
 * Declares calls that list and consume backpack goods and fetch a user's gift package. Each posts
 * a request object to "/" and emits its response as an RxJava Observable. The first three use
 * module NIMO_TAF with Show types and give no serverName.
 */
package com.dallevex.niko.livingroom.serviceapi.api;

import com.duowan.Show.ConsumeBaggageGoodsReq;
import com.duowan.Show.ConsumeBaggageGoodsRsp;
import com.duowan.Show.ConsumeToolGoodsReq;
import com.duowan.Show.ConsumeToolGoodsRsp;
import com.duowan.Show.GetBackpackGoodsReq;
import com.duowan.Show.GetBackpackGoodsRsp;
import com.dallevex.omhcg.hcg.GetUserGiftPackageReq;
import com.dallevex.omhcg.hcg.GetUserGiftPackageRsp;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NikoBackpackListService {

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getBackpackGoods")
    @POST("/")
    Observable<GetBackpackGoodsRsp> getBackpackGoods(@Body GetBackpackGoodsReq getBackpackGoodsReq);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "consumeBaggageGoods")
    @POST("/")
    Observable<ConsumeBaggageGoodsRsp> consumeBaggageGoods(@Body ConsumeBaggageGoodsReq consumeBaggageGoodsReq);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "consumeToolGoods")
    @POST("/")
    Observable<ConsumeToolGoodsRsp> consumeToolGoods(@Body ConsumeToolGoodsReq consumeToolGoodsReq);

    /**
     * This is the only call here that uses the servant/funcName style. It targets hcgliveui, uses
     * hcg types and emits TafResponse<GetUserGiftPackageRsp> rather than a bare response.
     */
    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "getUserGiftPackage")
    @POST("/")
    Observable<TafResponse<GetUserGiftPackageRsp>> getUserGiftPackage(@Body GetUserGiftPackageReq getUserGiftPackageReq);

}
