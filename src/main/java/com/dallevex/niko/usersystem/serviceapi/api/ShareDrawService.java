/*
 * Retrofit declarations for the share lottery: one call fetches the summary, and the other reports
 * a successful share.
 */
package com.dallevex.niko.usersystem.serviceapi.api;

import com.duowan.Show.ActShareLotterySummaryReq;
import com.duowan.Show.ActShareLotterySummaryRsp;
import com.duowan.Show.ReportShareSuccessReq;

import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;
import huya.com.libcommon.http.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShareDrawService {

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "actShareLotterySummary")
    @POST("/")
    Observable<ActShareLotterySummaryRsp> actShareLotterySummary(@Body ActShareLotterySummaryReq req);


    /**
     * The Java method name differs from the remote function onUserShareSuccess named in UdbParam;
     * the response decodes into TafNoReturnRsp.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "onUserShareSuccess")
    @POST("/")
    Observable<TafNoReturnRsp> reportShareSuccess(@Body ReportShareSuccessReq req);

}
