/*
 * Retrofit interface for the bottle calls on the hcgui servant: fetching one or many bottles,
 * reading the user's energy, and opening, publishing or recovering a bottle. Every method POSTs
 * its request to the root path and returns an Observable of TafResponse.
 */
package com.dallevex.omhcg.model.server;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.CommonBottleReq;
import com.dallevex.omhcg.hcg.CommonReq;
import com.dallevex.omhcg.hcg.GetBottleRsp;
import com.dallevex.omhcg.hcg.GetBottlesReq;
import com.dallevex.omhcg.hcg.GetBottlesRsp;
import com.dallevex.omhcg.hcg.GetUserEnergyRsp;
import com.dallevex.omhcg.hcg.OpenBottleRsp;
import com.dallevex.omhcg.hcg.PublishBottleReq;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BottleApi {

    /**
     * Shares CommonBottleReq with openBottle and recoverBottle, so those three calls take the same
     * request shape.
     */
    @RequestParam(servant = "hcgui", funcName = "getBottle")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetBottleRsp>> getBottle(@Body CommonBottleReq req);

    /**
     * The list call has its own request type, GetBottlesReq.
     */
    @RequestParam(servant = "hcgui", funcName = "getBottles")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetBottlesRsp>> getBottles(@Body GetBottlesReq req);

    /**
     * Uses the generic CommonReq rather than a bottle request.
     */
    @RequestParam(servant = "hcgui", funcName = "getUserEnergy")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetUserEnergyRsp>> getUserEnergy(@Body CommonReq req);

    @RequestParam(servant = "hcgui", funcName = "openBottle")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<OpenBottleRsp>> openBottle(@Body CommonBottleReq req);

    /**
     * Publishing and recovering are typed with the base JceStruct, so callers get no typed payload
     * back.
     */
    @RequestParam(servant = "hcgui", funcName = "publishBottle")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> publishBottle(@Body PublishBottleReq req);

    @RequestParam(servant = "hcgui", funcName = "recoverBottle")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> recoverBottle(@Body CommonBottleReq req);

}
