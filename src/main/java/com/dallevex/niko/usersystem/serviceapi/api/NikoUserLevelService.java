/*
 * Retrofit declarations for two NIMO_TAF calls about user levels: getUserLevelInfo reads level
 * data, and addUserExpByWatch sends a UserExperienceReq and returns a UserCommonRsp.
 */
package com.dallevex.niko.usersystem.serviceapi.api;

import com.duowan.Show.UserCommonRsp;
import com.duowan.Show.UserExperienceReq;
import com.duowan.Show.UserInfoReq;
import com.duowan.Show.UserLevelDataRsp;

import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NikoUserLevelService {

    /**
     * Both calls post to "/" and are told apart only by the UdbParam function name.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getUserLevelInfo")
    @POST("/")
    Observable<UserLevelDataRsp> getUserLevelInfo(@Body UserInfoReq request);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "addUserExpByWatch")
    @POST("/")
    Observable<UserCommonRsp> addUserExpByWatch(@Body UserExperienceReq request);

}
