/*
 * Builds request objects for the bottle server API and returns Retrofit observables for them. Each
 * method stamps the request with the current user's ID from UserManager and calls the matching
 * BottleApi method. It returns an Observable that does its work on the io scheduler and delivers
 * results on the Android main thread, so subscribers can touch views directly.
 */
package com.dallevex.omhcg.ui.bottle;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.Bottle;
import com.dallevex.omhcg.hcg.CommonBottleReq;
import com.dallevex.omhcg.hcg.CommonReq;
import com.dallevex.omhcg.hcg.GetBottleRsp;
import com.dallevex.omhcg.hcg.GetBottlesReq;
import com.dallevex.omhcg.hcg.GetBottlesRsp;
import com.dallevex.omhcg.hcg.GetUserEnergyRsp;
import com.dallevex.omhcg.hcg.OpenBottleRsp;
import com.dallevex.omhcg.hcg.PublishBottleReq;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.BottleApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BottleModelHelper{

    /**
     * Asks RetrofitManager for a BottleApi on every call instead of keeping one.
     */
    private static BottleApi getBottleApi() {
        return RetrofitManager.getInstance().create(BottleApi.class);
    }

    /**
     * Always requests pages of 24 items; page and sex are passed through unchanged.
     */
    public static Observable<TafResponse<GetBottlesRsp>> getBottles(int page,int sex) {
        GetBottlesReq req = new GetBottlesReq();
        req.setTId(UserManager.getUserIdModel());
        req.setPageNum(page);
        req.setPageSize(24);
        req.setSex(sex);
        return getBottleApi().getBottles(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<TafResponse<OpenBottleRsp>> openBottle(long bottleId) {
        CommonBottleReq req = new CommonBottleReq();
        req.setTId(UserManager.getUserIdModel());
        req.bottleId = bottleId;
        return getBottleApi().openBottle(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<TafResponse<JceStruct>> publishBottle(Bottle bottle) {
        PublishBottleReq req = new PublishBottleReq();
        req.setTId(UserManager.getUserIdModel());
        req.setBottle(bottle);
        return getBottleApi().publishBottle(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<TafResponse<JceStruct>> recoverBottle(long bottleId) {
        CommonBottleReq req = new CommonBottleReq();
        req.setTId(UserManager.getUserIdModel());
        // Only positive IDs are set; zero or a negative value leaves bottleId at whatever
        // CommonBottleReq starts with.
        if(bottleId > 0)
            req.bottleId = bottleId;
        return getBottleApi().recoverBottle(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a CommonBottleReq that carries only the user ID, with no bottle ID set.
     */
    public static Observable<TafResponse<GetBottleRsp>> getBottle() {
        CommonBottleReq req = new CommonBottleReq();
        req.setTId(UserManager.getUserIdModel());
        return getBottleApi().getBottle(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the plain CommonReq, which carries only the user ID.
     */
    public static Observable<TafResponse<GetUserEnergyRsp>> getUserEnergy() {
        CommonReq req = new CommonReq();
        req.setTId(UserManager.getUserIdModel());
        return getBottleApi().getUserEnergy(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
