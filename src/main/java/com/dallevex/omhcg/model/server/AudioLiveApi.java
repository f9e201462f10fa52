/*
 * Retrofit interface for two hcgui calls, common recommendations and task-entrance info, each
 * posting its request body to the root path.
 */
package com.dallevex.omhcg.model.server;

import com.dallevex.omhcg.hcg.GetCommonRecomReq;
import com.dallevex.omhcg.hcg.GetCommonRecomRsp;
import com.dallevex.omhcg.hcg.GetTaskEntranceInfoReq;
import com.dallevex.omhcg.hcg.GetTaskEntranceRsp;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AudioLiveApi {

    /**
     * Returns a TafResponse wrapping GetCommonRecomRsp and is only sent when the Observable is
     * subscribed.
     */
    @RequestParam(servant = "hcgui", funcName = "getCommonRecom")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetCommonRecomRsp>> getCommonRecom(@Body GetCommonRecomReq req);

    /**
     * The request type is GetTaskEntranceInfoReq, but the response payload is GetTaskEntranceRsp.
     */
    @RequestParam(servant = "hcgui", funcName = "getTaskEntranceInfo")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetTaskEntranceRsp>> getTaskEntranceInfo(@Body GetTaskEntranceInfoReq req);
}
