/*
 * Declares two ways to fetch pull info for a GetPushInfoReq. One subscribes a given subscriber
 * under a fragment lifecycle; the other returns an Observable for the caller to subscribe.
 */
package com.dallevex.niko.livingroom.model;

import com.duowan.Nimo.GetPushInfoReq;
import com.dallevex.omhcg.hcg.GetPullInfoRsp;

import huya.com.libcommon.subscriber.DefaultObservableSubscriber;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;

import io.reactivex.Observable;

public interface IGetPullInfoModel {
    void requestPullInfo(RxFragmentLifeManager lifeManager, GetPushInfoReq req, DefaultObservableSubscriber<GetPullInfoRsp> defaultSubscriber);

    Observable<GetPullInfoRsp> fetchPullInfo(GetPushInfoReq req);
}
