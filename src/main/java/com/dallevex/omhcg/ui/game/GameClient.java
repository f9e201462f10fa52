/*
 * Static helpers that build requests for the game service and send them through a GameApi proxy
 * from RetrofitManager, with the RxThreadComposeUtil transformer applied. Every request built here
 * carries the signed-in user's id from UserManager.getUserIdModel(). Some methods subscribe the
 * caller's CustomObserver themselves, usually binding the stream to the activity lifecycle so
 * delivery stops once the activity is destroyed (or stopped, for the random local game). Others
 * return the Observable for the caller to subscribe and dispose. A few map steps have side
 * effects: caching a daily count in CacheManager, writing the wide-game list to a file and
 * preloading its cover images.
 */
package com.dallevex.omhcg.ui.game;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.UserPrefUtils;
import com.dallevex.omhcg.base.permission.PermissionHandler;
import com.dallevex.omhcg.hcg.CancelMatchReq;
import com.dallevex.omhcg.hcg.CommonReq;
import com.dallevex.omhcg.hcg.GetCommonRecomReq;
import com.dallevex.omhcg.hcg.GetCommonRecomRsp;
import com.dallevex.omhcg.hcg.GetGameExplainReq;
import com.dallevex.omhcg.hcg.GetGameExplainRsp;
import com.dallevex.omhcg.hcg.GetLiveRoomBannerListReq;
import com.dallevex.omhcg.hcg.GetLiveRoomBannerListRsp;
import com.dallevex.omhcg.hcg.GetPopupRecomsReq;
import com.dallevex.omhcg.hcg.GetPopupRecomsRsp;
import com.dallevex.omhcg.hcg.GetRecomLiveRoomListReq;
import com.dallevex.omhcg.hcg.GetRecomLiveRoomListRsp;
import com.dallevex.omhcg.hcg.GetRoomTitlesReq;
import com.dallevex.omhcg.hcg.GetRoomTitlesRsp;
import com.dallevex.omhcg.hcg.GetUserGameDataReq;
import com.dallevex.omhcg.hcg.GetUserGameDataRsp;
import com.dallevex.omhcg.hcg.IndexDiscoverUsersReq;
import com.dallevex.omhcg.hcg.IndexDiscoverUsersRsp;
import com.dallevex.omhcg.hcg.IndexRecomUsersReq;
import com.dallevex.omhcg.hcg.IndexRecomUsersRsp;
import com.dallevex.omhcg.hcg.IndexWidthGame;
import com.dallevex.omhcg.hcg.IndexWidthGamesReq;
import com.dallevex.omhcg.hcg.IndexWidthGamesRsp;
import com.dallevex.omhcg.hcg.LiveRoomMatchReq;
import com.dallevex.omhcg.hcg.LiveRoomMatchRsp;
import com.dallevex.omhcg.hcg.MatchHeartbeatReq;
import com.dallevex.omhcg.hcg.MatchHeartbeatRsp;
import com.dallevex.omhcg.hcg.MatchReq;
import com.dallevex.omhcg.hcg.MatchRsp;
import com.dallevex.omhcg.hcg.UserFavoriteGamesReq;
import com.dallevex.omhcg.hcg.UserFavoriteGamesRsp;
import com.dallevex.omhcg.hcg.UserGame;
import com.dallevex.omhcg.hcg.UserLastPlayGamesRsp;
import com.dallevex.omhcg.hcg.UserOftenPlayGamesRsp;
import com.dallevex.omhcg.manager.GameServerPingManager;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.db.table.LocalGameInfo;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.GameApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameClient {

    /**
     * Builds a MatchReq for the given game, client version and mode, attaches the current ping
     * results from GameServerPingManager and sends it; the stream is disposed once the activity
     * reaches DESTROY, so a match reply arriving after that never reaches the observer.
     */
    public static void startMatch(BaseActivity activity, int gameId, int clientVersion, int mode, CustomObserver<TafResponse<MatchRsp>> observer) {
        MatchReq req = new MatchReq();
        req.setTId(UserManager.getUserIdModel());
        req.setGameId(gameId);
        req.setClientVersion(clientVersion);
        req.setMode(mode);
        int genderPrefer = PrefUtil.getInstance().getGameGenderMatch();
        // Only 1 and 2 are forwarded as a gender preference; any other stored value, such as 0 or
        // 3, is sent as 0.
        req.setGenderPrefer((genderPrefer == 1 || genderPrefer == 2) ? genderPrefer : 0);
        req.setPingInfo(GameServerPingManager.getInstance().getPingResults());

        RetrofitManager.getInstance().create(GameApi.class).gameMatch(req)
                .compose(RxThreadComposeUtil.<TafResponse<MatchRsp>>create())
                .compose(activity.<TafResponse<MatchRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * 发起比赛匹配
     */
    public static void startCompetitionMatch(BaseActivity activity, int gameId, int clientVersion, int mode,
                                             int competitionId, CustomObserver<TafResponse<MatchRsp>> observer) {
        // Same request as startMatch plus competitionId, posted to the same gameMatch endpoint, so
        // changes to the shared fields have to be made in both methods.
        MatchReq req = new MatchReq();
        req.setTId(UserManager.getUserIdModel());
        req.setGameId(gameId);
        req.setClientVersion(clientVersion);
        req.setMode(mode);
        req.setCompetitionId(competitionId);
        int genderPrefer = PrefUtil.getInstance().getGameGenderMatch();
        // Same clamp as in startMatch: values other than 1 or 2 become 0.
        req.setGenderPrefer((genderPrefer == 1 || genderPrefer == 2) ? genderPrefer : 0);
        req.setPingInfo(GameServerPingManager.getInstance().getPingResults());

        RetrofitManager.getInstance().create(GameApi.class).gameMatch(req)
                .compose(RxThreadComposeUtil.<TafResponse<MatchRsp>>create())
                .compose(activity.<TafResponse<MatchRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * 取消匹配
     */
    public static void cancelMatch(BaseActivity activity, int gameId, CustomObserver<TafResponse> observer) {
        // Asks the service to cancel matching on gameId for the current user; like the other match
        // calls, delivery stops once the activity is destroyed.
        CancelMatchReq req = new CancelMatchReq();
        req.setTId(UserManager.getUserIdModel());
        req.setGameId(gameId);
        RetrofitManager.getInstance().create(GameApi.class).cancelMatch(req)
                .compose(RxThreadComposeUtil.<TafResponse>create())
                .compose(activity.<TafResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Sends one heartbeat for the match on gameId; each call issues a single request, so any
     * repetition has to be driven by the caller.
     */
    public static void sendMatchHeartbeat(BaseActivity activity, int gameId, CustomObserver<TafResponse<MatchHeartbeatRsp>> observer) {
        MatchHeartbeatReq req = new MatchHeartbeatReq();
        req.setTId(UserManager.getUserIdModel());
        req.setGameId(gameId);

        RetrofitManager.getInstance().create(GameApi.class).matchHeartbeat(req)
                .compose(RxThreadComposeUtil.<TafResponse<MatchHeartbeatRsp>>create())
                .compose(activity.<TafResponse<MatchHeartbeatRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Fetch whose result goes to no caller: its only effect is copying allStreakCount into
     * CacheManager.greetDailyCount when the call succeeds and carries data. The CheckResult
     * suppression silences lint about the Disposable from subscribe() being ignored.
     */
    @SuppressLint("CheckResult")
    public static void loadUserGameData(int gameId) {
        GetUserGameDataReq req = new GetUserGameDataReq();
        req.setTId(UserManager.getUserIdModel());
        req.setGameId(gameId);
        // No observeOn is applied, so the map and its write to the shared static field run on
        // whatever thread delivers the response rather than being moved to the main thread.
        RetrofitManager.getInstance().create(GameApi.class).getUserGameData(req)
                .subscribeOn(Schedulers.io())
                .map(new Function<TafResponse<GetUserGameDataRsp>, TafResponse<GetUserGameDataRsp>>() {
                    @Override
                    public TafResponse<GetUserGameDataRsp> apply(TafResponse<GetUserGameDataRsp> getUserGameDataRspTafResponse) throws Exception {
                        // A failed, null or empty response leaves greetDailyCount at its previous
                        // value.
                        if (getUserGameDataRspTafResponse != null && getUserGameDataRspTafResponse.isSuccess()) {
                            if (getUserGameDataRspTafResponse.getData() != null) {
                                LogUtils.i("allStreakCount:" + getUserGameDataRspTafResponse.getData().allStreakCount);
                                CacheManager.greetDailyCount = getUserGameDataRspTafResponse.getData().allStreakCount;
                            }
                        }
                        return getUserGameDataRspTafResponse;
                    }
                }).subscribe();

    }

    /**
     * Picks a random locally stored game on the io scheduler and delivers it on the main thread;
     * unlike the network calls this one is bound to ActivityEvent.STOP, so the pick is dropped if
     * the activity stops first.
     */
    public static void loadRandomLocalGame(BaseActivity activity, final CustomObserver<LocalGameInfo> observer) {
        // When no local games exist getRandomLocalGame returns null, which RxJava 2's fromCallable
        // delivers to the observer as an error rather than as an item.
        Observable.fromCallable(() -> getRandomLocalGame())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<LocalGameInfo>bindUntilEvent(ActivityEvent.STOP))
                .subscribe(observer);
    }

    /**
     * Returns null when the local list is null or empty; otherwise nextInt(size) yields an index
     * from 0 to size-1, e.g. with 3 games one of indexes 0, 1 or 2 with equal odds.
     */
    private static LocalGameInfo getRandomLocalGame() throws Exception {
        List<LocalGameInfo> localGameInfoList = GameInfoManager.getInstance().getAllLocalGames();
        return localGameInfoList != null && localGameInfoList.size() > 0 ?
                localGameInfoList.get(new Random().nextInt(localGameInfoList.size())) : null;
    }

    /**
     * Requests one page of favorite games for uid, which may differ from the signed-in user whose
     * id goes in tId; pageIndex and pageSize pass to the server unchanged.
     */
    public static void loadFavoriteGames(BaseActivity activity, long uid, int pageIndex, int pageSize,
                                         CustomObserver<TafResponse<UserFavoriteGamesRsp>> observer) {
        UserFavoriteGamesReq req = new UserFavoriteGamesReq();
        req.setUid(uid);
        req.setTId(UserManager.getUserIdModel());
        req.setPageIndex(pageIndex);
        req.setPageSize(pageSize);

        RetrofitManager.getInstance().create(GameApi.class).userFavoriteGames(req)
                .compose(RxThreadComposeUtil.<TafResponse<UserFavoriteGamesRsp>>create())
                .compose(activity.<TafResponse<UserFavoriteGamesRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Works in two modes: with a null observer it returns the Observable unsubscribed for the
     * caller to subscribe or combine; with an observer it subscribes at once and returns null. A
     * null activity skips the lifecycle binding, so the call can be made outside an activity.
     */
    public static Observable<TafResponse<GetCommonRecomRsp>> loadCommonRecom(BaseActivity activity, int recomCode,
                                                                             CustomObserver<TafResponse<GetCommonRecomRsp>> observer) {
        GetCommonRecomReq req = new GetCommonRecomReq();
        req.recomCode = recomCode;
        req.setTId(UserManager.getUserIdModel());
        Observable<TafResponse<GetCommonRecomRsp>> observable = activity == null ?
                RetrofitManager.getInstance().create(GameApi.class).getCommonRecom(req)
                        .compose(RxThreadComposeUtil.<TafResponse<GetCommonRecomRsp>>create())
                :
                RetrofitManager.getInstance().create(GameApi.class).getCommonRecom(req)
                        .compose(RxThreadComposeUtil.<TafResponse<GetCommonRecomRsp>>create())
                        .compose(activity.<TafResponse<GetCommonRecomRsp>>bindUntilEvent(ActivityEvent.DESTROY));
        if (observer == null) {
            return observable;
        } else {
            observable.subscribe(observer);
            return null;
        }
    }

    /**
     * Fetches the often-used favorite games with a CommonReq carrying only the user id, and reuses
     * UserFavoriteGamesRsp as the response type.
     */
    public static void loadOftenFavoriteGames(BaseActivity activity, CustomObserver<TafResponse<UserFavoriteGamesRsp>> observer) {
        CommonReq req = new CommonReq();
        req.setTId(UserManager.getUserIdModel());

        RetrofitManager.getInstance().create(GameApi.class).userOftenFavoriteGames(req)
                .compose(RxThreadComposeUtil.<TafResponse<UserFavoriteGamesRsp>>create())
                .compose(activity.<TafResponse<UserFavoriteGamesRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Returns the request unsubscribed but already bound to DESTROY, so activity must be non-null
     * and the caller subscribes; three 0/1 flags tell the server about Facebook login, contacts
     * access and location access.
     */
    public static Observable<TafResponse<IndexRecomUsersRsp>> loadRecomUsers(BaseActivity activity) {
        IndexRecomUsersReq req = new IndexRecomUsersReq();
        req.setTId(UserManager.getUserIdModel());
        // The flag is 1 when the user registered through the Facebook login type or has a
        // non-empty region; only when both are false is it 0.
        req.setFacebook(UserConstant.FACEBOOK_LOGIN_TYPE == UserManager.getRegOrigin() || !TextUtils.isEmpty(UserManager.getRegion()) ? 1 : 0);
        // Contacts permission is sent as 1 when granted and 0 otherwise; the location flag comes
        // from PermissionHandler's check over the coarse and fine location permissions together.
        req.setAddress(PermissionHandler.hasPermissions(activity, Manifest.permission.READ_CONTACTS) ? 1 : 0);
        req.setLocate(PermissionHandler.hasPermissions(activity, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION) ? 1 : 0);

        return RetrofitManager.getInstance().create(GameApi.class).indexRecomUsers(req)
                .compose(RxThreadComposeUtil.<TafResponse<IndexRecomUsersRsp>>create())
                .compose(activity.<TafResponse<IndexRecomUsersRsp>>bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * Like loadRecomUsers, returns an activity-bound Observable for the caller to subscribe;
     * showGeo mirrors the user's setting for showing their location, as 1 or 0.
     */
    public static Observable<TafResponse<IndexDiscoverUsersRsp>> loadDiscoverUsers(BaseActivity activity) {
        IndexDiscoverUsersReq req = new IndexDiscoverUsersReq();
        req.setTId(UserManager.getUserIdModel());
        req.setShowGeo(UserPrefUtils.isShowLocationOfPersonal() ? 1 : 0);

        return RetrofitManager.getInstance().create(GameApi.class).indexDiscoverUsers(req)
                .compose(RxThreadComposeUtil.<TafResponse<IndexDiscoverUsersRsp>>create())
                .compose(activity.<TafResponse<IndexDiscoverUsersRsp>>bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * Subscribes the observer to the popup recommendations with the activity binding;
     * getPopupRecoms sends the same request but returns it with no lifecycle binding.
     */
    public static void loadPopupRecoms(BaseActivity activity, CustomObserver<TafResponse<GetPopupRecomsRsp>> observer) {
        GetPopupRecomsReq req = new GetPopupRecomsReq();
        req.setTId(UserManager.getUserIdModel());
        RetrofitManager.getInstance().create(GameApi.class).getPopupRecoms(req)
                .compose(RxThreadComposeUtil.<TafResponse<GetPopupRecomsRsp>>create())
                .compose(activity.<TafResponse<GetPopupRecomsRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Unbound variant for callers without an activity: the caller subscribes and must dispose the
     * subscription itself.
     */
    public static Observable<TafResponse<GetPopupRecomsRsp>> getPopupRecoms() {
        GetPopupRecomsReq req = new GetPopupRecomsReq();
        req.setTId(UserManager.getUserIdModel());

        return RetrofitManager.getInstance().create(GameApi.class).getPopupRecoms(req)
                .compose(RxThreadComposeUtil.<TafResponse<GetPopupRecomsRsp>>create());
    }

    /**
     * Fetches the wide-game list and, before the observer sees it, saves it to disk and starts
     * preloading cover images; no activity binding is applied, so the observer receives the result
     * even if the screen that asked has gone.
     */
    public static void loadWidthGames(CustomObserver<TafResponse<IndexWidthGamesRsp>> observer) {
        IndexWidthGamesReq req = new IndexWidthGamesReq();
        req.setTId(UserManager.getUserIdModel());
        RetrofitManager.getInstance().create(GameApi.class).indexWidthGames(req)
                .compose(RxThreadComposeUtil.<TafResponse<IndexWidthGamesRsp>>create())
                .map(new Function<TafResponse<IndexWidthGamesRsp>, TafResponse<IndexWidthGamesRsp>>() {
                    @Override
                    public TafResponse<IndexWidthGamesRsp> apply(TafResponse<IndexWidthGamesRsp> indexWidthGamesRspTafResponse) throws Exception {
                        // Side effects run only when data and its list are present; the success
                        // flag is not checked, and the response passes to the observer unchanged
                        // either way.
                        if (null != indexWidthGamesRspTafResponse && indexWidthGamesRspTafResponse.getData() != null && indexWidthGamesRspTafResponse.getData().getList() != null) {
                            try {
                                // Each qualifying response overwrites the file named by
                                // HallInfoManager.BANNER_GAME_FILE in the app's files directory.
                                File file = new File(BaseApp.getInstance().getFilesDir(), HallInfoManager.BANNER_GAME_FILE);
                                FileWriter bannerGameFileWriter = new FileWriter(file);
                                // The TypeToken captures the generic List<IndexWidthGame> type,
                                // which Gson cannot recover from the list object at runtime
                                // because of type erasure.
                                Type modelType = new TypeToken<List<IndexWidthGame>>() {}.getType();
                                GsonUtil.toJson(bannerGameFileWriter, indexWidthGamesRspTafResponse.getData().getList(), modelType);
                            } catch (IOException e) {
                                // A write failure is only logged, so image preloading and delivery
                                // to the observer still go ahead.
                                e.printStackTrace();
                            }
                            // One cover image URI is collected per list entry, in list order, and
                            // handed to GlideImageLoader as a single batch.
                            List<String> uris = new ArrayList<>();
                            for (IndexWidthGame item : indexWidthGamesRspTafResponse.getData().getList()) {
                                uris.add(item.game.getCoverImage());
                            }
                            GlideImageLoader.preloadImages(uris);
                        }
                        return indexWidthGamesRspTafResponse;
                    }
                })
                .subscribe(observer);
    }

    /**
     * Wraps the single gameId in a one-element list because the request takes a list of ids; the
     * caller subscribes to the returned Observable.
     */
    public static Observable<TafResponse<GetGameExplainRsp>> loadGameExplain(int gameId) {
        ArrayList<Integer> gameIds = new ArrayList<>();
        gameIds.add(gameId);
        GetGameExplainReq req = new GetGameExplainReq();
        req.tId = UserManager.getUserIdModel();
        req.gameIds = gameIds;

        return RetrofitManager.getInstance().create(GameApi.class).getGameExplain(req)
                .compose(RxThreadComposeUtil.<TafResponse<GetGameExplainRsp>>create());
    }

    /**
     * Unwraps the often-played games into a plain list; a failed response, missing data or a null
     * list each become an empty ArrayList, so subscribers get a list rather than null in those
     * cases.
     */
    public static Observable<List<UserGame>> getOftenPlayUserGames() {
        CommonReq req = new CommonReq();
        req.setTId(UserManager.getUserIdModel());

        return RetrofitManager.getInstance().create(GameApi.class).userOftenPlayGames(req)
                .compose(RxThreadComposeUtil.<TafResponse<UserOftenPlayGamesRsp>>create())
                .map(new Function<TafResponse<UserOftenPlayGamesRsp>, List<UserGame>>() {
                    @Override
                    public List<UserGame> apply(TafResponse<UserOftenPlayGamesRsp> userOftenPlayGamesRspTafResponse) throws Exception {
                        if (userOftenPlayGamesRspTafResponse.isSuccess() && userOftenPlayGamesRspTafResponse.getData() != null &&
                                userOftenPlayGamesRspTafResponse.getData().getUserGames() != null) {
                            return userOftenPlayGamesRspTafResponse.getData().getUserGames();
                        } else {
                            return new ArrayList<>();
                        }
                    }
                });
    }

    /**
     * Same request as getOftenPlayUserGames but returns the whole TafResponse, leaving the success
     * check to the caller.
     */
    public static Observable<TafResponse<UserOftenPlayGamesRsp>> getOftenPlayGames() {
        CommonReq req = new CommonReq();
        req.setTId(UserManager.getUserIdModel());

        return RetrofitManager.getInstance().create(GameApi.class).userOftenPlayGames(req)
                .compose(RxThreadComposeUtil.<TafResponse<UserOftenPlayGamesRsp>>create());
    }

    /**
     * Emits only the data payload; no success check is made, so callers get whatever getData()
     * holds whatever the response status.
     */
    public static Observable<UserLastPlayGamesRsp> getLastPlayGames() {
        CommonReq req = new CommonReq();
        req.setTId(UserManager.getUserIdModel());

        return RetrofitManager.getInstance().create(GameApi.class).userLastPlayGames(req)
                .compose(RxThreadComposeUtil.<TafResponse<UserLastPlayGamesRsp>>create())
                .map(new Function<TafResponse<UserLastPlayGamesRsp>, UserLastPlayGamesRsp>() {
                    @Override
                    public UserLastPlayGamesRsp apply(TafResponse<UserLastPlayGamesRsp> userLastPlayGamesRspTafResponse) throws Exception {
                        return userLastPlayGamesRspTafResponse.getData();
                    }
                });
    }

    /**
     * Like getLastPlayGames, strips the TafResponse wrapper and emits the recommended live-room
     * payload without checking success.
     */
    public static Observable<GetRecomLiveRoomListRsp> getLiveRoomList() {
        GetRecomLiveRoomListReq request = new GetRecomLiveRoomListReq();
        request.setTId(UserManager.getUserIdModel());

        return RetrofitManager.getInstance().create(GameApi.class).getLiveRoomListHome(request)
                .compose(RxThreadComposeUtil.<TafResponse<GetRecomLiveRoomListRsp>>create())
                .map(new Function<TafResponse<GetRecomLiveRoomListRsp>, GetRecomLiveRoomListRsp>() {
                    @Override
                    public GetRecomLiveRoomListRsp apply(TafResponse<GetRecomLiveRoomListRsp> getRecomLiveRoomListRspTafResponse) throws Exception {
                        return getRecomLiveRoomListRspTafResponse.getData();
                    }
                });
    }

    /**
     * Same unwrapping as getLiveRoomList, applied to the live-room banner list.
     */
    public static Observable<GetLiveRoomBannerListRsp> getLiveRoomBannerList() {
        GetLiveRoomBannerListReq request = new GetLiveRoomBannerListReq();
        request.setTId(UserManager.getUserIdModel());

        return RetrofitManager.getInstance().create(GameApi.class).getLiveRoomBannerList(request)
                .compose(RxThreadComposeUtil.<TafResponse<GetLiveRoomBannerListRsp>>create())
                .map(new Function<TafResponse<GetLiveRoomBannerListRsp>, GetLiveRoomBannerListRsp>() {
                    @Override
                    public GetLiveRoomBannerListRsp apply(TafResponse<GetLiveRoomBannerListRsp> getLiveRoomBannerListRspTafResponse) throws Exception {
                        return getLiveRoomBannerListRspTafResponse.getData();
                    }
                });
    }

    /**
     * Sends a live-room match request with modeType fixed at 2 and the game id carried in
     * modeSubType; getRoomTitles fills the same two fields but takes modeType from the caller.
     */
    public static Observable<TafResponse<LiveRoomMatchRsp>> startLiveRoomMatch(int gameId) {
        LiveRoomMatchReq request = new LiveRoomMatchReq();
        request.setTId(UserManager.getUserIdModel());
        request.modeType = 2;
        request.modeSubType = gameId;

        return RetrofitManager.getInstance().create(GameApi.class).liveRoomMatch(request)
                .compose(RxThreadComposeUtil.<TafResponse<LiveRoomMatchRsp>>create());
    }

    /**
     * Requests room titles for the caller's modeType, with gameId again sent as modeSubType.
     */
    public static Observable<TafResponse<GetRoomTitlesRsp>> getRoomTitles(int modeType, int gameId) {
        GetRoomTitlesReq request = new GetRoomTitlesReq();
        request.setTId(UserManager.getUserIdModel());
        request.modeType = modeType;
        request.modeSubType = gameId;

        return RetrofitManager.getInstance().create(GameApi.class).getRoomTitles(request)
                .compose(RxThreadComposeUtil.<TafResponse<GetRoomTitlesRsp>>create());
    }

    /**
     * Ignores both arguments and returns at once.
     */
    public static void noOp(long uid, int loginType) {
        // DO Nothing
    }

}
