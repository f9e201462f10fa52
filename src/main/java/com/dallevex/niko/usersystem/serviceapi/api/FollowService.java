/*
 * Retrofit declarations for follow-related endpoints. Each one posts a form with a body string and
 * a keyType integer and emits the decoded response as an Observable.
 */
package com.dallevex.niko.usersystem.serviceapi.api;

import com.dallevex.niko.broadcast.bean.response.FansCountResp;
import com.dallevex.niko.usersystem.bean.FanListResponse;
import com.dallevex.niko.usersystem.bean.FollowOptionResponse;
import com.dallevex.omhcg.base.ApiUrlEnum;
import com.dallevex.omhcg.base.BaseConfig;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Relative paths below carry no host; Retrofit resolves them against the base URL of the instance
 * that creates this service.
 */
@ApiUrlEnum(urlType = BaseConfig.UrlEnum.followActhorUrl)
public interface FollowService {
    /**
     * 主播是否被当前登录用户关注
     */
    @POST("/oversea/nimo/api/v1/follow/anchor/isFollow")
    @FormUrlEncoded
    Observable<FollowOptionResponse> isFollow(@Field("body") String body, @Field("keyType") int keyType);


    /**
     * 获取主播粉丝列表
     */
    @POST("/oversea/nimo/api/v1/follow/anchor/fanList")
    @FormUrlEncoded
    Observable<FanListResponse> getAnchorFasList(@Field("body") String body, @Field("keyType") int keyType);


    /**
     * 获取主播关注数和粉丝数
     */
    @POST("/oversea/nimo/api/v1/follow/anchor/FollowStatusAndCount")
    @FormUrlEncoded
    Observable<FollowOptionResponse> getFollowStatusAndCount(@Field("body") String body, @Field("keyType") int keyType);


    /**
     * This path is absolute, so Retrofit sends it to that host whatever base URL the other methods
     * use.
     */
    @POST("https://follow.example/oversea/nimo/api/v1/follow/anchor/fanCount")
    @FormUrlEncoded
    Observable<FansCountResp> fanCount(@Field("body") String body, @Field("keyType") int keyType);

    /**
     * 批量关注主播
     */
    @POST("/oversea/nimo/api/v2/follow/batchFollowAnchor")
    @FormUrlEncoded
    Observable<FollowOptionResponse> batchFollowAnchor(@Field("body") String body, @Field("keyType") int keyType);



    /**
     * 取消关注主播
     */
    @POST("/oversea/nimo/api/v2/follow/unFollowAnchor")
    @FormUrlEncoded
    Observable<FollowOptionResponse> unFollowAnchor(@Field("body") String body, @Field("keyType") int keyType);

}
