/*
 * Declares three Retrofit calls, each POSTed with the request as body to the path "/". All three
 * carry the same NIMO_TAF module tag and activityui server name, and differ only in the function
 * name their annotation gives. Each returns an Observable, so nothing is sent until a caller
 * subscribes.
 */
package com.dallevex.niko.livingroom.game.dice.api;

import com.duowan.Show.DiceAnchorNumReq;
import com.duowan.Show.DiceAnchorNumRsp;
import com.duowan.Show.DiceResultReq;
import com.duowan.Show.DiceResultRsp;
import com.duowan.Show.GetAnchorDiceNumReq;

import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;
import huya.com.libcommon.http.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NikoGameDiceService {

    @POST("/")
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getAnchorDiceNum", serverName = "activityui")
    Observable<DiceAnchorNumRsp> getAnchorDiceNum(@Body GetAnchorDiceNumReq request);

    @POST("/")
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "setAnchorDiceNum", serverName = "activityui")
    Observable<TafNoReturnRsp> setAnchorDiceNum(@Body DiceAnchorNumReq request);

    @POST("/")
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getDiceResult", serverName = "activityui")
    Observable<DiceResultRsp> getDiceResult(@Body DiceResultReq request);

}
