/*
 * Declares three box-task calls, each posting a request body to "/" under module "NIMO_TAF" and
 * told apart by the UdbParam function name. Every call returns an Observable of its typed
 * response.
 */
package com.dallevex.niko.livingroom.serviceapi.api;

import com.duowan.Nimo.FinishBoxTaskReq;
import com.duowan.Nimo.FinishBoxTaskRsp;
import com.duowan.Nimo.GetBoxTaskPrizeReq;
import com.duowan.Nimo.GetBoxTaskPrizeRsp;
import com.duowan.Nimo.GetUserBoxTaskInfoReq;
import com.duowan.Nimo.GetUserBoxTaskInfoRsp;

import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TreasureChestService {

    /**
     * The server function is "getUserBoxInfo", not the method name, so it is the annotation string
     * that must match the server.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getUserBoxInfo")
    @POST("/")
    Observable<GetUserBoxTaskInfoRsp> getUserBoxTaskInfo(@Body GetUserBoxTaskInfoReq request);


    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "finishBoxTask")
    @POST("/")
    Observable<FinishBoxTaskRsp> finishBoxTask(@Body FinishBoxTaskReq request);


    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getBoxTaskPrize")
    @POST("/")
    Observable<GetBoxTaskPrizeRsp> getBoxTaskPrize(@Body GetBoxTaskPrizeReq request);


}
