/*
 * Lazily creates a single Retrofit-backed client and exposes one call that asks the server for the
 * current user's free bullet amount. The request carries the user id model read at call time. The
 * result Observable has the shared thread composition from RxThreadComposeUtil applied.
 */
package com.dallevex.niko.payment_barrage;

import com.dallevex.omhcg.hcg.GetUserFreeBulletAmountReq;
import com.dallevex.omhcg.hcg.UserFreeBulletAmountRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.utils.Singleton;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class NikoPaymentBarrageApi {

    /**
     * The Singleton helper builds the instance on the first getInstance call; its Void parameter
     * is why null is passed.
     */
    private static Singleton<NikoPaymentBarrageApi, Void> instance = new Singleton<NikoPaymentBarrageApi, Void>() {
        @Override
        protected NikoPaymentBarrageApi newInstance(Void t) {
            return new NikoPaymentBarrageApi();
        }
    };

    private NikoPaymentBarrageApi.Service service;

    private NikoPaymentBarrageApi() {
        service = RetrofitManager.getInstance().create(NikoPaymentBarrageApi.Service.class);
    }

    public static NikoPaymentBarrageApi getInstance() {
        return instance.getInstance(null);
    }

    public Observable<UserFreeBulletAmountRsp> fetchFreeBulletAmount() {
        GetUserFreeBulletAmountReq req = new GetUserFreeBulletAmountReq();
        // The user is read per call, so a login change is reflected in the next fetch.
        req.setUser(UserManager.getUserIdModel());
        return service.getUserFreeBulletAmount(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    public interface Service {
        /**
         * The servant and function names in RequestParam select the remote call; every request
         * posts to the root path.
         */
        @ResponseParam
        @RequestParam(servant = "hcgliveui", funcName = "getUserFreeBulletAmount")
        @POST("/")
        Observable<UserFreeBulletAmountRsp> getUserFreeBulletAmount(@Body GetUserFreeBulletAmountReq req);
    }

}
