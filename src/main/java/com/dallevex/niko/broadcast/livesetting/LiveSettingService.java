/*
 * Retrofit declarations for live-room calls, in two styles. TAF-style methods post a Jce request
 * object as the body to the root path "/" and are told apart only by their @ModuleParam and
 * @UdbParam values. Form-style methods post to absolute URLs with form fields "body" and
 * "keyType".
 */
package com.dallevex.niko.broadcast.livesetting;

import com.duowan.Show.LiveRoomInfoReq;
import com.duowan.Show.LiveRoomInfoRsp;
import com.duowan.Show.StartLiveReq;
import com.duowan.Show.StartLiveTagListReq;
import com.duowan.Show.StartLiveTagListRsp;
import com.dallevex.niko.broadcast.bean.response.LiveSettingRsp;
import com.dallevex.niko.broadcast.bean.response.RoomInfoRsp;
import com.dallevex.omhcg.hcg.LiveRoomRsp;

import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LiveSettingService {
    /**
     * 获取直播间信息
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "liveRoomInfo", serverName = "publicui")
    @POST("/")
    Observable<LiveRoomInfoRsp> liveRoomInfo(@Body LiveRoomInfoReq uid);

    /**
     * The absolute URL replaces the base URL. Example: anchorId 7, language "en" and deviceId "d1"
     * post to .../liveRoomInfo/-7-en/d1.
     */
    @FormUrlEncoded
    @POST("https://live-order.example/api/v1/liveRoom/liveRoomInfo/-{anchorId}-{language}/{deviceId}")
    Observable<RoomInfoRsp> liveRoomInfo(@Field("body") String body, @Field("keyType") int keyType, @Path("anchorId") long anchorId, @Path("language") String language, @Path("deviceId") String deviceId);


    /**
     * Same form shape as the overload above: an encoded body string plus its keyType.
     */
    @FormUrlEncoded
    @POST("https://live-order.example/api/v1/liveRoom/startLiveNew")
    Observable<LiveSettingRsp> startLive(@Field("body") String body, @Field("keyType") int keyType);

    /**
     * 开始直播
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "startLiveNew", serverName = "publicui")
    @POST("/")
    Observable<LiveRoomRsp> startLiveNew(@Body StartLiveReq req);

    /**
     * 获取直播标签列表
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "liveTagList", serverName = "publicui")
    @POST("/")
    Observable<StartLiveTagListRsp> liveTagList(@Body StartLiveTagListReq req);


}
