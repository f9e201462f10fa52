/*
 * Retrofit endpoints for the ad config: a form-encoded POST to a per-request URL that returns the
 * ad list, and streaming GETs for ad files.
 */
package com.dallevex.niko.common.config.serviceapi.api;

import com.dallevex.niko.common.config.serviceapi.response.SplashAdBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 *获取最新配置Service
 */
public interface ConfigUpdateService {

    //获取更新
    @FormUrlEncoded
    @POST
    Call<SplashAdBean> checkAdUpdate(@Field("body") String body, @Field("keyType") int keyType, @Url String url);

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);


    /**
     * Streaming keeps the body unbuffered so downloadFile can copy it to disk in chunks.
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadAdResource(@Url String url);

}
