/*
 * Singleton that sends single and batch live user status requests through a Retrofit service. Each
 * public method wraps its argument in the request type, calls the matching service method and
 * applies the RxThreadComposeUtil transformer before returning the Observable.
 */
package com.dallevex.niko.broadcast.api;

import com.duowan.Show.LiveMinorBatchUser;
import com.duowan.Show.LiveMinorBatchUserStatusReq;
import com.duowan.Show.LiveMinorBatchUserStatusRsp;
import com.duowan.Show.LiveMinorUserStatusReq;
import com.duowan.Show.LiveMinorUserStatusRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.util.RxThreadComposeUtil;

import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;
import huya.com.libcommon.utils.Singleton;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class NikoLiveStateApi {
    /**
     * newInstance builds the instance; the holder's parameter type is Void, so getInstance passes
     * null.
     */
    private static Singleton<NikoLiveStateApi, Void> instanceHolder = new Singleton<NikoLiveStateApi, Void>() {
        @Override
        protected NikoLiveStateApi newInstance(Void aVoid) {
            return new NikoLiveStateApi();
        }
    };

    /**
     * Created once per instance, during construction.
     */
    private Service service = RetrofitManager.getInstance().create(Service.class);

    /**
     * Private, so instances are obtained through getInstance.
     */
    private NikoLiveStateApi() {

    }

    public static NikoLiveStateApi getInstance() {
        return instanceHolder.getInstance(null);
    }

    public Observable<LiveMinorUserStatusRsp> queryUserStatus(long uid) {
        LiveMinorUserStatusReq req = new LiveMinorUserStatusReq(uid);
        return service.queryLiveUserStatus(req).compose(RxThreadComposeUtil.<LiveMinorUserStatusRsp>create());
    }

    public Observable<LiveMinorBatchUserStatusRsp> batchQueryUserStatus(ArrayList<LiveMinorBatchUser> listUser) {
        LiveMinorBatchUserStatusReq req = new LiveMinorBatchUserStatusReq(listUser);
        return service.batchLiveUserStatus(req).compose(RxThreadComposeUtil.<LiveMinorBatchUserStatusRsp>create());
    }

    /**
     * Both calls post to the root path and differ only in request type and the function name given
     * in UdbParam.
     */
    public interface Service {
        @ModuleParam(moduleName = "NIMO_TAF")
        @UdbParam(functionName = "liveUserStatus")
        @POST("/")
        Observable<LiveMinorUserStatusRsp> queryLiveUserStatus(@Body LiveMinorUserStatusReq req);

        @ModuleParam(moduleName = "NIMO_TAF")
        @UdbParam(functionName = "batchLiveUserStatus")
        @POST("/")
        Observable<LiveMinorBatchUserStatusRsp> batchLiveUserStatus(@Body LiveMinorBatchUserStatusReq req);
    }

}
