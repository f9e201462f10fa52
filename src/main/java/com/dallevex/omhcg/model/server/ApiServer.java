/*
 * Retrofit interface for general calls: a data report, an upgrade-notice acknowledgement and a raw
 * file download. Each returns an RxJava Observable, so nothing is sent until it is subscribed.
 */
package com.dallevex.omhcg.model.server;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.ReportCommonDataReq;
import com.dallevex.omhcg.hcg.UpGradeNoticeAckReq;
import com.dallevex.omhcg.hcg.UpGradeNoticeAckRsp;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import huya.com.libcommon.http.base.annotation.ModuleParam;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiServer {

    @RequestParam(servant = "hcgui", funcName = "reportCommonData")
    @ResponseParam()
    @POST("/")
    Observable<TafResponse<JceStruct>> reportCommonData(@Body ReportCommonDataReq req);

    @Streaming
    @ModuleParam(moduleName = "POKO_GSON")
    @GET
    Observable<Response<ResponseBody>> dowload(@Url String fileUrl);

    /**
     * Goes to the hcgliveui servant, not hcgui like reportCommonData.
     */
    @RequestParam(servant = "hcgliveui", funcName = "upGradeNoticeAck")
    @ResponseParam()
    @POST("/")
    Observable<TafResponse<UpGradeNoticeAckRsp>> upGradeNoticeAck(@Body UpGradeNoticeAckReq req);

}
