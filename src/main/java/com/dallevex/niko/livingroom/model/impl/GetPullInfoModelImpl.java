/*
 * Fetches stream pull info through RetrofitManager's LivePullAddressService in two forms.
 * requestPullInfo binds the call to the fragment's DESTROY event, maps it through HttpResultFunc
 * and subscribes the given subscriber. fetchPullInfo returns the scheduled Observable for the
 * caller to subscribe.
 */
package com.dallevex.niko.livingroom.model.impl;

import com.duowan.Nimo.GetPushInfoReq;
import com.dallevex.niko.livingroom.model.IGetPullInfoModel;
import com.dallevex.niko.livingroom.serviceapi.api.LivePullAddressService;
import com.dallevex.omhcg.hcg.GetPullInfoRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.http.rx.HttpResultFunc;
import huya.com.libcommon.subscriber.DefaultObservableSubscriber;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;

import io.reactivex.Observable;

public class GetPullInfoModelImpl implements IGetPullInfoModel {
    @Override
    public void requestPullInfo(RxFragmentLifeManager lifeManager, GetPushInfoReq req, DefaultObservableSubscriber<GetPullInfoRsp> defaultSubscriber) {
        // The lifecycle binding sits before the map, so at DESTROY the request is disposed and the
        // subscriber sees completion with no further mapping.
        RetrofitManager.getInstance().create(LivePullAddressService.class).getPullInfo(req)
                .compose(lifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .map(new HttpResultFunc<>())
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(defaultSubscriber);
    }

    @Override
    public Observable<GetPullInfoRsp> fetchPullInfo(GetPushInfoReq req) {
        // There is no lifecycle binding and no HttpResultFunc step here, so the caller owns
        // disposal of whatever it subscribes.
        return RetrofitManager.getInstance().create(LivePullAddressService.class).getPullInfo(req)
                .compose(RxThreadComposeUtil.applySchedulers())
                .compose(RxThreadComposeUtil.applySchedulers());
    }
}
