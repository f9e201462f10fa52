/*
 * Declares one Retrofit POST under servant "hcgui" whose Observable emits GetOfficalMsgsRsp
 * directly, without the TafResponse wrapper that other APIs use.
 */
package com.dallevex.omhcg.model.server;

import com.dallevex.omhcg.hcg.GetOfficalMsgsReq;
import com.dallevex.omhcg.hcg.GetOfficalMsgsRsp;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageApi {
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getOfficalMsgs")
    @POST("/")
    Observable<GetOfficalMsgsRsp> getOfficalMsgs(@Body GetOfficalMsgsReq req);
}
