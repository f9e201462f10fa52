/*
 * Declares the single Retrofit call that asks the "hcgui" servant for app upgrade information,
 * posting a GetAppUpgradeReq to the root path and returning the reply wrapped in TafResponse.
 */
package com.dallevex.omhcg.model.server;

import com.dallevex.omhcg.hcg.GetAppUpgradeReq;
import com.dallevex.omhcg.hcg.GetAppUpgradeRsp;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UpgradeApi {

    /**
     * 用户检测升级信息
     */
    @RequestParam(servant = "hcgui", funcName = "getAppUpgrade")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetAppUpgradeRsp>> getAppUpgradeInfo(@Body GetAppUpgradeReq req);

}
