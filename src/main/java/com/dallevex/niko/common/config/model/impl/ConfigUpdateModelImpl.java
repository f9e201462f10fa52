/*
 * Builds the Retrofit calls for the ad list and for ad files by creating ConfigUpdateService from
 * the shared RetrofitManager. The calls are returned unstarted, so the caller chooses when and how
 * to run them.
 */
package com.dallevex.niko.common.config.model.impl;

import com.dallevex.niko.common.config.model.IConfigUpdateModel;
import com.dallevex.niko.common.config.serviceapi.api.ConfigUpdateService;
import com.dallevex.niko.common.config.serviceapi.request.ConfigUpdateRequest;
import com.dallevex.niko.common.config.serviceapi.response.SplashAdBean;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;

import huya.com.libcommon.utils.AESUtil;
import huya.com.libcommon.utils.CommonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ConfigUpdateModelImpl implements IConfigUpdateModel {
    @Override
    public Call<SplashAdBean> checkAdUpdate2(ConfigUpdateRequest request) {
        // The request's text form is AES-encoded with the key picked by its key type and sent as
        // the body field, with the key type sent beside it.
        String body = AESUtil.encode(CommonUtil.getKey(request.getKeyType()), request.toString());
        return RetrofitManager.getInstance().create(ConfigUpdateService.class).
                checkAdUpdate(body, request.getKeyType(), request.getUrl());
    }

    @Override
    public Call<ResponseBody> downloadAdResource2(String url) {
        return RetrofitManager.getInstance().create(ConfigUpdateService.class).
                downloadAdResource(url);
    }
}
