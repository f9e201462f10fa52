/*
 * Declares two treasure-box calls to server "activityui" in module "NIMO_TAF"; both post a request
 * body to "/" and are told apart only by their function names.
 */
package com.dallevex.niko.livingroom.serviceapi.api;

import com.duowan.Show.TreasureBoxReq;
import com.duowan.Show.TreasureBoxRsp;
import com.duowan.Show.TreasureBoxUserAwardReq;
import com.duowan.Show.TreasureBoxUserAwardRsp;

import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NikoLivingRoomTreasureBoxService {
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getTreasureBox", serverName = "activityui")
    @POST("/")
    Observable<TreasureBoxRsp> getTreasureBox(@Body TreasureBoxReq req);

    /**
     * Returns a Single rather than an Observable, so a subscriber gets exactly one response or one
     * error.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "lottery", serverName = "activityui")
    @POST("/")
    Single<TreasureBoxUserAwardRsp> lottery(@Body TreasureBoxUserAwardReq req);
}
