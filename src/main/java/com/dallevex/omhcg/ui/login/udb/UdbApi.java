/*
 * Declares the Retrofit service for binding a third-party account. RetrofitManager builds it and
 * UdbLoginClient.bindThirdParty calls it, with the base URL picked through the ApiUrlEnum
 * annotation.
 */
package com.dallevex.omhcg.ui.login.udb;

import android.support.annotation.Keep;

import com.duowan.HUYAOpenUDB.ThirdLoginBindReq;
import com.duowan.HUYAOpenUDB.ThirdLoginBindResp;
import com.dallevex.omhcg.base.ApiUrlEnum;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.taf.ResponseParam;

import huya.com.libcommon.http.base.annotation.ModuleParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@Keep
public class UdbApi {

    /**
     * 绑定三方账号接口
     */
    @ApiUrlEnum(urlType = BaseConfig.UrlEnum.UdbThirdBindUrl)
    public interface UdbThirdBindApiService {
        /**
         * Posts the request object as the body and hands back an Observable of ThirdLoginBindResp,
         * which the caller must compose for threading and subscribe to.
         */
        @ModuleParam(moduleName = "POKO_GSON")
        @POST("/open/in/third/login/bind")
        @ResponseParam()
        Observable<ThirdLoginBindResp> udbFaceBookBind(@Body ThirdLoginBindReq param);
    }

}
