/*
 * Retrofit interface with one call: it posts a LiveGameResultReq as the body to the root path. The
 * RequestParam annotation names the hcgliveui servant and the sendLiveGameResult function. The
 * reply is typed only as a generic JceStruct.
 */
package com.dallevex.niko.livingroom.game.poko.model;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.LiveGameResultReq;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Mic games played in a voice room. The server hands the result on to the room as a
 * LiveGameResultNotice.
 */
public interface LiveGameApi {

    @RequestParam(servant = "hcgliveui", funcName = "sendLiveGameResult")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> sendLiveGameResult(@Body LiveGameResultReq req);
}
