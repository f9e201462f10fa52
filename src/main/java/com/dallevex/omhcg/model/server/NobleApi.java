/*
 * Declares Retrofit POST endpoints under servant "hcgui" for reading a user's noble info and
 * reporting a noble purchase. Each returns an RxJava Observable of a TafResponse.
 */
package com.dallevex.omhcg.model.server;

import com.dallevex.omhcg.hcg.BuyNobleReq;
import com.dallevex.omhcg.hcg.BuyNobleRsp;
import com.dallevex.omhcg.hcg.GetUserNobleInfoReq;
import com.dallevex.omhcg.hcg.GetUserNobleInfoRsp;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NobleApi {
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getUserNoble")
    @POST("/")
    Observable<TafResponse<GetUserNobleInfoRsp>> getUserNoble(@Body GetUserNobleInfoReq req);

    /**
     * The Java method name matches funcName "buyNobleCallback", and the call returns a typed
     * BuyNobleRsp.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "buyNobleCallback")
    @POST("/")
    Observable<TafResponse<BuyNobleRsp>> buyNobleCallback(@Body BuyNobleReq req);
}
