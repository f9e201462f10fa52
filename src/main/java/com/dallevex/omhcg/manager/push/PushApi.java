/*
 * Binds and unbinds this device's push token on the server through a Retrofit service that is
 * built once, when the class loads. Both calls send device type 1, switch threads with
 * RxThreadComposeUtil and deliver the TafResponse to the caller's observer. They differ in how
 * they retry after a failure.
 */
package com.dallevex.omhcg.manager.push;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.hcg.BindPushTokenReq;
import com.dallevex.omhcg.hcg.UnbindPushTokenReq;
import com.dallevex.omhcg.hcg.UserId;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.RxUtils;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class PushApi {
    private static final String TAG = PushApi.class.getName();
    private static PushApiService pushApiService = RetrofitManager.getInstance().create(PushApiService.class);

    /**
     * Both methods POST to the root path; their RequestParam annotations carry the servant and
     * function names that tell them apart.
     */
    interface PushApiService {

        @RequestParam(servant = "hcgui", funcName = "bindPushToken")
        @ResponseParam
        @POST("/")
        Observable<TafResponse<JceStruct>> bindPushToken(@Body BindPushTokenReq body);

        @RequestParam(servant = "hcgui", funcName = "unbindPushToken")
        @ResponseParam
        @POST("/")
        Observable<TafResponse<JceStruct>> unbindPushToken(@Body UnbindPushTokenReq body);
    }

    /**
     * The token goes in as regId, and sdk is passed through unchanged; a null userId leaves the
     * request's user id unset. retry(2) resubscribes after up to two errors, so there are at most
     * three attempts before the observer sees the error.
     */
    public static void bindPushToken2(UserId userId, String token, int sdk, CustomObserver<TafResponse<JceStruct>> observer) {
        LogUtils.tag("devpush").d(StringUtils.formatString("token:%s", token));
        BindPushTokenReq st = new BindPushTokenReq();
        st.setDeviceType(1);
        st.setRegId(token);
        if (userId != null) {
            st.setTId(userId);
        }
        st.setSdk(sdk);
        pushApiService.bindPushToken(st).compose(RxThreadComposeUtil.create()).retry(2L).subscribe(observer);
    }

    public static void unbindPushToken2(UserId userId, CustomObserver<TafResponse<JceStruct>> observer) {
        UnbindPushTokenReq req = new UnbindPushTokenReq();
        req.setDeviceType(1);
        req.setTId(userId);
        // Instead of a fixed retry count like the bind call, failures are handed to
        // RxUtils.retryWithDelay with a count of Integer.MAX_VALUE and 10000.
        pushApiService.unbindPushToken(req).compose(RxThreadComposeUtil.create()).retryWhen(RxUtils.retryWithDelay(Integer.MAX_VALUE, 10000)).subscribe(observer);

    }
}
