/*
 * Declares three Retrofit POST calls, all to the root path "/", that each send a request object as
 * the body and return the typed response as an RxJava Observable. Because the path is shared, the
 * calls differ only by the module and function names in their annotations.
 */
package com.dallevex.niko.homepage.data.server;

import com.duowan.Show.PopupReq;
import com.duowan.Show.PopupRsp;
import com.duowan.Show.RecommendModulePageReq;
import com.duowan.Show.RecommendModulePageRsp;

import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface NikoHomeDataService {
    /**
     * Only requestOutDoorList also names a server, publicui, and repeats it with its function name
     * as raw request headers. This call and requestNearbyList give only a function name.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "pop")
    @POST("/")
    Observable<PopupRsp> getPopOptions(@Body PopupReq req);

    /**
     * 获取附近的列表
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getNearbyPage")
    @POST("/")
    Observable<RecommendModulePageRsp> requestNearbyList(@Body RecommendModulePageReq req);

    /**
     * 获取线下TAB列表数据
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getRecommendOutDoorModulePage", serverName = "publicui")
    @Headers({"Request-Type: wup",
            "serverName:publicui",
            "functionName:getRecommendOutDoorModulePage"
    })
    @POST("/")
    Observable<RecommendModulePageRsp> requestOutDoorList(@Body RecommendModulePageReq req);
}
