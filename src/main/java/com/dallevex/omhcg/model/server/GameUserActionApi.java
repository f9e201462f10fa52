/*
 * Declares the two user-action calls of the game service, one fetching a list and one uploading,
 * each posting a JCE struct to "/" under servant "hcgui".
 */
package com.dallevex.omhcg.model.server;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.GetRandomUserActionReq;
import com.dallevex.omhcg.hcg.GetRandomUserActionRsp;
import com.dallevex.omhcg.hcg.UploadUserActionReq;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Both results are wrapped in TafResponse, and the upload carries only a JceStruct payload.
 */
public interface GameUserActionApi {

    /**
     * 获取随机请求的动作列表
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "getRandomUserAction")
    @ResponseParam
    Observable<TafResponse<GetRandomUserActionRsp>> getRandomUserAction(@Body GetRandomUserActionReq req);


    /**
     * 上报用户游戏动作
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "uploadUserAction")
    @ResponseParam
    Observable<TafResponse<JceStruct>> uploadUserAction(@Body UploadUserActionReq req);
}
