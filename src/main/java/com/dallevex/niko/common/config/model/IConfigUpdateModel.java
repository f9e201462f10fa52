/*
 * Declares the two Retrofit calls the presenter needs: fetching the splash ad list and streaming
 * one ad file by its URL.
 */
package com.dallevex.niko.common.config.model;

import com.dallevex.niko.common.config.serviceapi.request.ConfigUpdateRequest;
import com.dallevex.niko.common.config.serviceapi.response.SplashAdBean;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface IConfigUpdateModel {
    Call<SplashAdBean> checkAdUpdate2(ConfigUpdateRequest request);

    Call<ResponseBody> downloadAdResource2(String url);
}
