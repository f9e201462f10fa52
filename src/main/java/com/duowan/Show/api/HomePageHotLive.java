/*
 * Declares the hot-live list calls on the poko_show_publicui servant as RxJava Observables without
 * WupReq or WupRsp annotations. Each method takes either a RecommendModuleReq or a paged
 * RecommendModulePageReq.
 */
package com.duowan.Show.api;

import com.duowan.Show.HomePageHotLiveRsp;
import com.duowan.Show.HomePageRsp;
import com.duowan.Show.LiveRoomPageRsp;
import com.duowan.Show.RecommendModulePageReq;
import com.duowan.Show.RecommendModuleReq;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
@WupServant("poko_show_publicui")
public interface HomePageHotLive {

    Observable<HomePageHotLiveRsp> getHomePageHotLive(RecommendModuleReq req);

    Observable<HomePageHotLiveRsp> getHomePageHotLivePage(RecommendModulePageReq req);

    Observable<LiveRoomPageRsp> getVoiceLivePageList(RecommendModulePageReq req);

    Observable<HomePageHotLiveRsp> getHomePageHotLiveV3(RecommendModuleReq req);

    Observable<HomePageHotLiveRsp> getHomePageHotLivePageV3(RecommendModulePageReq req);

    /**
     * Response types differ between variants. RecommendModuleReq calls yield HomePageHotLiveRsp or
     * HomePageRsp, while paged calls yield HomePageHotLiveRsp or LiveRoomPageRsp, so moving a
     * caller to another version changes the type it must handle.
     */
    Observable<LiveRoomPageRsp> getHomePageHotLivePageV4(RecommendModulePageReq req);

    Observable<HomePageRsp> getHomePageHotLiveTars(RecommendModuleReq req);

    Observable<HomePageRsp> getHomePageHotLiveV4(RecommendModuleReq req);

    Observable<LiveRoomPageRsp> getHomePageHotLivePageTars(RecommendModulePageReq req);
}
