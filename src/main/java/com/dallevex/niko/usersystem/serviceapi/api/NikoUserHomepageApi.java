/*
 * Builds and sends the user-card request for an anchor's homepage, filling in the requesting user,
 * the app language and the stored location, through one shared instance. The nested Service
 * interface declares the TAF calls reachable through Retrofit. Each call posts a request body to
 * the root path and names the remote function through UdbParam. getUserCard wraps personHomePage
 * and passes the response through unchanged after a side step in doOnNext.
 */
package com.dallevex.niko.usersystem.serviceapi.api;

import com.duowan.Show.AutographReq;
import com.duowan.Show.GetSocialAccountReq;
import com.duowan.Show.SetUserBlackReq;
import com.duowan.Show.SetUserBlackRsp;
import com.duowan.Show.SocialAccountReq;
import com.duowan.Show.UserCardReq;
import com.duowan.Show.UserDataRsp;
import com.duowan.Show.VIPHomepageReq;
import com.duowan.Show.VIPHomepageRsp;
import com.duowan.Show.VipSignInStatusReq;
import com.duowan.Show.VipSignInStatusRsp;
import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;
import com.dallevex.omhcg.base.SharedPreferenceManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;

import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;
import huya.com.libcommon.http.base.response.TafNoReturnRsp;
import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.utils.Singleton;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class NikoUserHomepageApi {

    /**
     * Singleton holder builds the instance through newInstance; its Void type parameter takes no
     * data, hence getInstance(null).
     */
    private static Singleton<NikoUserHomepageApi, Void> instanceHolder = new Singleton<NikoUserHomepageApi, Void>() {
        @Override
        protected NikoUserHomepageApi newInstance(Void param) {
            return new NikoUserHomepageApi();
        }
    };

    public static NikoUserHomepageApi getInstance() {
        return instanceHolder.getInstance(null);
    }

    private Service service;

    /**
     * The constructor is private, so instances come only from the holder; each instance creates
     * its Retrofit Service here.
     */
    private NikoUserHomepageApi() {
        service = RetrofitManager.getInstance().create(Service.class);
    }


    public Observable<UserDataRsp> getUserCard(long anchorId) {

        UserCardReq req = new UserCardReq();
        req.setTId(UdbUtil.createRequestUserId());
        req.setAnchorId(anchorId);

        // Stored coordinates default to the string "-1" when absent and are then parsed with -1 as
        // the fallback, so a missing location is sent as -1 either way.
        String lon = SharedPreferenceManager.getString("home_preference", "location_longitude", "-1");
        String lat = SharedPreferenceManager.getString("home_preference", "location_latitude", "-1");

        // The language id is parsed the same way, with 0 as the fallback.
        req.setLcid(NumberConvertUtil.parseOrDefault(UserRegionLanguageMgr.getAppLanguageId(), 0));
        req.setILx(NumberConvertUtil.parseOrDefault(lon, -1));
        req.setILy(NumberConvertUtil.parseOrDefault(lat, -1));

        // applySchedulers is composed before doOnNext, and doOnNext forwards each response
        // unchanged to the subscriber.
        return service.personHomePage(req).compose(RxThreadComposeUtil.applySchedulers()).doOnNext(new Consumer<UserDataRsp>() {
            @Override
            public void accept(UserDataRsp userData) throws Exception {
                handleUserData(userData);
            }

            private void handleUserData(UserDataRsp userData) throws Exception {
                // vipRsp may be absent, so it is null-checked before its status is read.
                if (userData.vipRsp != null) {
                    int iStatus = userData.vipRsp.iStatus;
                }
            }
        });
    }


    /**
     * Every call posts its request to "/" under module NIMO_TAF; the UdbParam function name, plus
     * an optional server name, identifies the remote method.
     */
    public interface Service {

        @ModuleParam(moduleName = "NIMO_TAF")
        @UdbParam(functionName = "personHomePage")
        @POST("/")
        Observable<UserDataRsp> personHomePage(@Body UserCardReq req);

        @ModuleParam(moduleName = "NIMO_TAF")
        @UdbParam(functionName = "setUserBlack", serverName = "momentui")
        @POST("/")
        Observable<SetUserBlackRsp> setUserBlack(@Body SetUserBlackReq req);


        /**
         * Declared as a Single, so it emits exactly one response or an error.
         */
        @ModuleParam(moduleName = "NIMO_TAF")
        @UdbParam(functionName = "getVipSignInStatus", serverName = "activityui")
        @POST("/")
        Single<VipSignInStatusRsp> getVipSignInStatus(@Body VipSignInStatusReq req);


        @ModuleParam(moduleName = "NIMO_TAF")
        @UdbParam(functionName = "editSocialAccount")
        @POST("/")
        Observable<TafNoReturnRsp> editSocialAccount(@Body SocialAccountReq req);

        /**
         * The response decodes into SocialAccountReq, the same type that editSocialAccount sends.
         */
        @ModuleParam(moduleName = "NIMO_TAF")
        @UdbParam(functionName = "getSocialAccount")
        @POST("/")
        Observable<SocialAccountReq> getSocialAccount(@Body GetSocialAccountReq req);

        @ModuleParam(moduleName = "NIMO_TAF")
        @UdbParam(functionName = "editAutograph")
        @POST("/")
        Observable<TafNoReturnRsp> editAutograph(@Body AutographReq req);

        @ModuleParam(moduleName = "NIMO_TAF")
        @UdbParam(functionName = "homepageTipRenew", serverName = "activityui")
        @POST("/")
        Observable<VIPHomepageRsp> homepageTipRenew(@Body VIPHomepageReq req);
    }
}
