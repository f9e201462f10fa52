/*
 * Builds request objects for home-page feeds and turns them into RxJava Observables backed by
 * remote services. The instance methods start from Util.createRecommendModuleReq and call
 * HomePageHotLive or HomePageOther through NS. The static recommend and outdoor paths instead fill
 * a fresh RecommendModuleReq from stored location, language and user data on an io thread. They
 * then wrap it with a page number, call a Retrofit NikoHomeDataService and deliver the result
 * through RxUtil.observable_io2main.
 */
package com.dallevex.niko.homepage.data;

import com.duowan.Show.HomePageRsp;
import com.duowan.Show.ListUpDownLiveRoomReq;
import com.duowan.Show.LiveRoomPageRsp;
import com.duowan.Show.RecommendModulePageReq;
import com.duowan.Show.RecommendModulePageRsp;
import com.duowan.Show.RecommendModuleReq;
import com.duowan.Show.api.HomePageHotLive;
import com.duowan.Show.api.HomePageOther;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.niko.common.utils.Util;
import com.dallevex.niko.homepage.data.server.NikoHomeDataService;
import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.niko.homepage.util.ScoreUtils;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.SharedPreferenceManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页各个模块的网络连接
 */

public class NikoHomeDataHelper {
    private static final String TAG = "NikoHomeDataHelper";

    /**
     * A positive lTabId selects that tab and sets user type 2. A zero or negative id sets user
     * type 1 only on first install; otherwise the type left by Util.createRecommendModuleReq is
     * kept. For example, lTabId 12 sends tab 12 with type 2 whatever the install state.
     */
    public Observable<HomePageRsp> getHomePage(long lTabId) {
        RecommendModuleReq recommendModuleReq = Util.createRecommendModuleReq();
        if (lTabId > 0) {
            recommendModuleReq.lTabId = lTabId;
            recommendModuleReq.eRecommendTabUserType = 2;
        } else {
            boolean isFirstInstall = ScoreUtils.isFirstInstall();
            if (isFirstInstall) {
                recommendModuleReq.eRecommendTabUserType = 1;
            }
        }

        return NS.get(HomePageHotLive.class).getHomePageHotLiveTars(recommendModuleReq);
    }

    /**
     * Sends the same request as getHomePage with an lTabId of 0 or less.
     */
    public Observable<HomePageRsp> getDefaultHomePage() {
        RecommendModuleReq recommendModuleReq = Util.createRecommendModuleReq();
        boolean isFirstInstall = ScoreUtils.isFirstInstall();
        if (isFirstInstall) {
            recommendModuleReq.eRecommendTabUserType = 1;
        }

        return NS.get(HomePageHotLive.class).getHomePageHotLiveTars(recommendModuleReq);
    }

    public static Observable<RecommendModuleReq> getRecommendModules(final String tabId) {
        // The RecommendModuleReq is created once per getRecommendModules call, so resubscribing
        // the same chain reuses and overwrites that one object. observeOn(Schedulers.io()) moves
        // the following map onto an io thread, so the preference and user lookups in
        // buildRecommendRequest run there rather than on the subscribing thread.
        return Observable.just(new RecommendModuleReq())
                .observeOn(Schedulers.io())
                .map(recommendModuleReq -> buildRecommendRequest(tabId, recommendModuleReq));
    }

    private static RecommendModuleReq buildRecommendRequest(final String sJumpType, RecommendModuleReq recommendModuleReq) throws Exception {
        // When no location has been saved, the string "-1" is what gets converted below.
        String longitude = SharedPreferenceManager.getString("home_preference", "location_longitude", "-1");
        String latitude = SharedPreferenceManager.getString("home_preference", "location_latitude", "-1");

        recommendModuleReq.iClientType = 200;
        recommendModuleReq.sCountryCode = UserRegionLanguageMgr.getLanguage();
        recommendModuleReq.iLanguage = NumberConvertUtil.toInt(UserRegionLanguageMgr.getAppLanguageId(), 1028);
        recommendModuleReq.iLcid = NumberConvertUtil.toInt(UserRegionLanguageMgr.getFinalLanguage(), 1028);
        recommendModuleReq.sDeviceId = CommonUtil.getAndroidId(BaseApp.getInstance());
        // Logged-out users are sent with sex 0.
        recommendModuleReq.iSex = UserManager.isLogin() ? UserManager.getSex() : 0;
        recommendModuleReq.iLx = NumberConvertUtil.toInt(longitude, 100000);
        recommendModuleReq.iLy = NumberConvertUtil.toInt(latitude, 100000);
        // The caller's tab id string is sent as the jump type, and the list type is fixed at 1 for
        // every request built here.
        recommendModuleReq.sJumpType = sJumpType;
        recommendModuleReq.eListType = 1;

        KLog.info("RecommendModuleReq eListType=" + recommendModuleReq.eListType);
        return recommendModuleReq;
    }

    public static Observable<RecommendModulePageRsp> getRecommendModulePage(final int iPage) {
            // The nearby list always uses jump type "1". The chain builds the base request, wraps
            // it with iPage, flatMaps into the Retrofit nearby call, then applies
            // RxUtil.observable_io2main.
            return getRecommendModules(String.valueOf("1"))
                    .map(recommendModuleReq -> buildPageRequest(iPage, recommendModuleReq))
                    .flatMap(recommendModulePageReq -> requestNearby(recommendModulePageReq))
                    .compose(RxUtil.observable_io2main());
    }

    private static RecommendModulePageReq buildPageRequest(int iPage, RecommendModuleReq recommendModuleReq) throws Exception {
        return new RecommendModulePageReq(recommendModuleReq, iPage);
    }

    private static ObservableSource requestNearby(RecommendModulePageReq recommendModulePageReq) throws Exception {
        return RetrofitManager.getInstance().create(NikoHomeDataService.class).requestNearbyList(recommendModulePageReq);
    }

    /**
     * jumpType is turned into its decimal string, so 3 becomes "3". tabType is then set on the
     * base request before it is paged and sent to the outdoor endpoint.
     */
    public static Observable<RecommendModulePageRsp> getOutDoorModulePage(int jumpType, final String tabType, final int iPage) {
            return getRecommendModules(String.valueOf(jumpType))
                    .map(recommendModuleReq -> buildOutDoorRequest(tabType, iPage, recommendModuleReq))
                    .flatMap(recommendModulePageReq -> requestOutDoor(recommendModulePageReq))
                    .compose(RxUtil.observable_io2main());
    }

    private static RecommendModulePageReq buildOutDoorRequest(final String tabType, int iPage, RecommendModuleReq recommendModuleReq) throws Exception {
        // Mutates the request object produced upstream rather than copying it.
        recommendModuleReq.setSTabType(tabType);
        return new RecommendModulePageReq(recommendModuleReq, iPage);
    }

    private static ObservableSource requestOutDoor(RecommendModulePageReq recommendModulePageReq) throws Exception {
        return RetrofitManager.getInstance().create(NikoHomeDataService.class).requestOutDoorList(recommendModulePageReq);
    }

    /**
     * Pages through hot live rooms with the basic Util request only; none of the location or
     * language fields from buildRecommendRequest are added.
     */
    public Observable<LiveRoomPageRsp> getLiveRoomPage(int iPage){
        RecommendModulePageReq recommendModulePageReq = new RecommendModulePageReq();
        recommendModulePageReq.iPage = iPage;
        recommendModulePageReq.tReqInfo = Util.createRecommendModuleReq();
        return NS.get(HomePageHotLive.class).getHomePageHotLivePageTars(recommendModulePageReq);
    }

    /**
     * Builds a ListUpDownLiveRoomReq from the three ids, passed unchanged, plus the basic Util
     * request, and sends it through HomePageOther.
     */
    public Observable<LiveRoomPageRsp> listUpDownLiveRoom(long lUdbId, long lRoomId, long lAnchorId){
        ListUpDownLiveRoomReq listUpDownLiveRoomReq=new ListUpDownLiveRoomReq();
        listUpDownLiveRoomReq.tReq=Util.createRecommendModuleReq();
        listUpDownLiveRoomReq.lUdbId=lUdbId;
        listUpDownLiveRoomReq.lRoomId=lRoomId;
        listUpDownLiveRoomReq.lAnchorId=lAnchorId;
        listUpDownLiveRoomReq.sCountryCode="";
        return NS.get(HomePageOther.class).listUpDownLiveRoomByRoomId(listUpDownLiveRoomReq);
    }
}
