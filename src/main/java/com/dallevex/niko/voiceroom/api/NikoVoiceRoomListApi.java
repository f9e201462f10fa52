/*
 * Exposes one lazily created instance that builds request bodies and hands them to a
 * Retrofit-generated Service, returning the Observable without subscribing. Endpoints come in two
 * groups. The NIMO_TAF calls take page requests built around buildRecommendModuleReq and return
 * the response directly. The hcgliveui calls take CommonReq or LiveRoomListTabReq, carry
 * UserManager's user id and return a TafResponse wrapper. Each request is built fresh per call, so
 * user, language and location values reflect state at call time.
 */
package com.dallevex.niko.voiceroom.api;

import com.duowan.Show.ChatRoomLiveTagPageReq;
import com.duowan.Show.LiveRoomPageRsp;
import com.duowan.Show.RecommendModulePageReq;
import com.duowan.Show.RecommendModuleReq;
import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.CommonReq;
import com.dallevex.omhcg.hcg.GetLiveRoomInfoRsp;
import com.dallevex.omhcg.hcg.GetSubscribeRoomsRsp;
import com.dallevex.omhcg.hcg.LiveRoomListTabReq;
import com.dallevex.omhcg.hcg.LiveRoomListTabRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;
import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.Singleton;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class NikoVoiceRoomListApi {

    /**
     * newInstance ignores its Void argument, and getInstance passes null for it.
     */
    private static Singleton<NikoVoiceRoomListApi, Void> singleton = new Singleton<NikoVoiceRoomListApi, Void>() {
        @Override
        protected NikoVoiceRoomListApi newInstance(Void aVoid) {
            return new NikoVoiceRoomListApi();
        }
    };

    public static NikoVoiceRoomListApi getInstance() {
        return singleton.getInstance(null);
    }

    private NikoVoiceRoomListApi() {
    }

    /**
     * Every endpoint posts to "/", so the call is told apart only by the function name in its
     * annotations, which differ between the NIMO_TAF and hcgliveui groups.
     */
    public interface Service {
        @ModuleParam(moduleName = "NIMO_TAF")
        @UdbParam(functionName = "getVoiceLivePageList")
        @POST("/")
        Observable<LiveRoomPageRsp> getVoiceLivePageList(@Body RecommendModulePageReq req);

        @ModuleParam(moduleName = "NIMO_TAF")
        @UdbParam(functionName = "getChatRoomPageList")
        @POST("/")
        Observable<LiveRoomPageRsp> getChatRoomPageList(@Body RecommendModulePageReq req);

        @ModuleParam(moduleName = "NIMO_TAF")
        @UdbParam(functionName = "getChatRoomPageListByTag")
        @POST("/")
        Observable<LiveRoomPageRsp> getChatRoomPageListByTag(@Body ChatRoomLiveTagPageReq req);

        @ResponseParam
        @RequestParam(servant = "hcgliveui", funcName = "liveRoomListTab")
        @POST("/")
        Observable<TafResponse<LiveRoomListTabRsp>> getLiveRoomListTab(@Body LiveRoomListTabReq req);

        @ResponseParam
        @RequestParam(servant = "hcgliveui", funcName = "getSubscribeRoomsIndex")
        @POST("/")
        Observable<TafResponse<GetSubscribeRoomsRsp>> getSubscribeRoomsIndex(@Body CommonReq req);

        @ResponseParam
        @RequestParam(servant = "hcgliveui", funcName = "getLiveRoomInfoTab")
        @POST("/")
        Observable<TafResponse<GetLiveRoomInfoRsp>> getLiveRoomInfoTab(@Body CommonReq req);

    }

    /**
     * Created once when the single instance is constructed, that is, on the first getInstance
     * call.
     */
    private Service service = RetrofitManager.getInstance().create(Service.class);

    /**
     * Forwards the caller's request unchanged, whereas the chat room methods build their own from
     * a page number.
     */
    public Observable<LiveRoomPageRsp> fetchVoiceLivePage(RecommendModulePageReq req) {
        return service.getVoiceLivePageList(req);
    }

    public Observable<LiveRoomPageRsp> fetchChatRoomPage(int page) {
        RecommendModulePageReq req = new RecommendModulePageReq(buildRecommendModuleReq(), page);

        return service.getChatRoomPageList(req);
    }

    /**
     * The tag endpoint receives the tag id together with the same nested page request the untagged
     * chat room call sends.
     */
    public Observable<LiveRoomPageRsp> fetchChatRoomPageByTag(int tagId, int page) {
        ChatRoomLiveTagPageReq chatRoomLiveTagPageReq = new ChatRoomLiveTagPageReq();
        chatRoomLiveTagPageReq.iTagId = tagId;
        chatRoomLiveTagPageReq.tRecommend = new RecommendModulePageReq(buildRecommendModuleReq(), page);
        return service.getChatRoomPageListByTag(chatRoomLiveTagPageReq);
    }

    public Observable<TafResponse<LiveRoomListTabRsp>> fetchLiveRoomListTab(int page, int pageSize, int tabType) {
        return service.getLiveRoomListTab(buildLiveRoomListTabReq(page, pageSize, tabType));
    }

    /**
     * Only the user id is set; every other CommonReq field keeps its constructor default.
     */
    public Observable<TafResponse<GetLiveRoomInfoRsp>> fetchLiveRoomInfoTab() {
        CommonReq commonReq = new CommonReq();
        commonReq.tId = UserManager.getUserIdModel();

        return service.getLiveRoomInfoTab(commonReq);
    }

    /**
     * Page number, size and tab type pass through without range checks, so callers own their
     * validity.
     */
    private LiveRoomListTabReq buildLiveRoomListTabReq(int page, int pageSize, int tabType) {
        LiveRoomListTabReq req = new LiveRoomListTabReq();
        req.setTId(UserManager.getUserIdModel());
        req.setPageNum(page);
        req.setPageSize(pageSize);
        req.setTabType(tabType);
        return req;
    }

    /**
     * The user id here comes from UdbUtil, not from UserManager.getUserIdModel as in the hcgliveui
     * requests. The client type, list type and jump and tab strings are fixed rather than taken
     * from callers.
     */
    private RecommendModuleReq buildRecommendModuleReq() {
        RecommendModuleReq recommendModuleReq = new RecommendModuleReq();
        recommendModuleReq.tId = UdbUtil.createRequestUserId();
        recommendModuleReq.iClientType = 200;
        recommendModuleReq.sCountryCode = UserRegionLanguageMgr.getLanguage();
        // 1028 is passed to toInt as the fallback for both language fields.
        recommendModuleReq.iLanguage = NumberConvertUtil.toInt(UserRegionLanguageMgr.getAppLanguageId(), 1028);
        recommendModuleReq.iLcid = NumberConvertUtil.toInt(UserRegionLanguageMgr.getFinalLanguage(), 1028);
        recommendModuleReq.sDeviceId = CommonUtil.getAndroidId(BaseApp.getInstance());
        recommendModuleReq.iSex = UserManager.getSex();
        // The int cast drops any fractional part toward zero, so a longitude of 103.8 is sent as
        // 103 and a latitude of -6.2 as -6.
        recommendModuleReq.iLx = (int) UserConstant.longitude;
        recommendModuleReq.iLy = (int) UserConstant.latitude;
        recommendModuleReq.eListType = 0;
        recommendModuleReq.sJumpType = "";
        recommendModuleReq.sTabType = "";
        return recommendModuleReq;
    }

}
