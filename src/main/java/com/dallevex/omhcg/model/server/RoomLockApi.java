/*
 * Declares room-lock password endpoints under servant "hcgliveui", not the "hcgui" used elsewhere.
 * Each one POSTs a RoomLockPwdReq and returns a TafResponse of bare JceStruct.
 */
package com.dallevex.omhcg.model.server;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.RoomLockPwdReq;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RoomLockApi {
    /**
     * All five calls share the RoomLockPwdReq body type. Since no typed reply fields come back,
     * the outcome of a check can only be judged from the TafResponse wrapper.
     */
    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "checkRoomLockPwd")
    @POST("/")
    Observable<TafResponse<JceStruct>> checkRoomLockPwd(@Body RoomLockPwdReq req);


    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "cancelRoomLockPwd")
    @POST("/")
    Observable<TafResponse<JceStruct>> cancelRoomLockPwd(@Body RoomLockPwdReq req);


    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "setRoomLockPwd")
    @POST("/")
    Observable<TafResponse<JceStruct>> setRoomLockPwd(@Body RoomLockPwdReq req);


    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "gotoRoomLock")
    @POST("/")
    Observable<TafResponse<JceStruct>> gotoRoomLock(@Body RoomLockPwdReq req);


    @ResponseParam
    @RequestParam(servant = "hcgliveui", funcName = "checkRoomIsLock")
    @POST("/")
    Observable<TafResponse<JceStruct>> checkRoomIsLock(@Body RoomLockPwdReq req);
}
