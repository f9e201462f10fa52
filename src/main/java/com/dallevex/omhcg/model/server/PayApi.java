/*
 * Declares payment endpoints. appstoreCheck is a form-encoded POST to a URL supplied per call and
 * returns a BaseBean. balance and googlePayCheck follow the servant "hcgui" TafResponse pattern
 * posted to the root path.
 */
package com.dallevex.omhcg.model.server;

import com.dallevex.niko.bean.BaseBean;
import com.dallevex.omhcg.base.model.AppstoreCheckRespone;
import com.dallevex.omhcg.hcg.BalanceReq;
import com.dallevex.omhcg.hcg.BalanceRsp;
import com.dallevex.omhcg.hcg.GooglePayCheckReq;
import com.dallevex.omhcg.hcg.GooglePayCheckRsp;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import huya.com.libcommon.http.base.annotation.ModuleParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PayApi {


    @Headers({"U-AppID:1104", "U-RequestSource:ANDROID"})
    @FormUrlEncoded
    @POST
    @ModuleParam(moduleName = "PAY_CHECK")
    Observable<BaseBean<AppstoreCheckRespone>> appstoreCheck(@Url String url, @Field("keyType") int keyType, @Field("body") String body);


    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "balance")
    @POST("/")
    Observable<TafResponse<BalanceRsp>> balance(@Body BalanceReq req);


    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "googlePayCheck")
    @POST("/")
    Observable<TafResponse<GooglePayCheckRsp>> googlePayCheck(@Body GooglePayCheckReq req);


}
