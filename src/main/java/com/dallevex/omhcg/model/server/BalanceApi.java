/*
 * Retrofit interface with two balance queries on the hcgui servant, each returning a
 * TafResponse-wrapped result as an Observable.
 */
package com.dallevex.omhcg.model.server;

import com.dallevex.omhcg.hcg.CommonReq;
import com.dallevex.omhcg.hcg.GetUserBalanceReq;
import com.dallevex.omhcg.hcg.GetUserBalanceRsp;
import com.dallevex.omhcg.hcg.UserBalance;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BalanceApi {

    /**
     * Takes a dedicated GetUserBalanceReq and yields a UserBalance payload.
     */
    @RequestParam(servant = "hcgui", funcName = "getBalance")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UserBalance>> getBalance(@Body GetUserBalanceReq req);

    /**
     * Takes the shared CommonReq and yields a separate GetUserBalanceRsp type.
     */
    @RequestParam(servant = "hcgui", funcName = "getUserBalance")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetUserBalanceRsp>> getUserBalance(@Body CommonReq req);

}
