/*
 * Drives the new hall screen. It loads game modules, ad banners grouped by a group code, popup
 * recommendations filtered by per-popup display gaps, and pages of live rooms, then hands each
 * result to the attached INewHallView or posts an EventBusUtil code. It also takes one location
 * fix and uploads it, starts game matching through a single MatchGameFlow, reports the
 * notification setting and passes the index games to GameInfoManager. The activity passed in is
 * kept until detachView clears it. Both startMatch overloads share the matchGameFlow field, so a
 * new request can either skip the running flow or replace it.
 */
package com.dallevex.omhcg.ui.newhall;

import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.CommonRecom;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GameModule;
import com.dallevex.omhcg.hcg.GameModuleItem;
import com.dallevex.omhcg.hcg.GetPopupRecomsRsp;
import com.dallevex.omhcg.hcg.IndexRoomListRsp;
import com.dallevex.omhcg.hcg.PopupRecom;
import com.dallevex.omhcg.hcg.RecomRule;
import com.dallevex.omhcg.hcg.UserUpdateInfoRsp;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.MatchGameFlow;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.GameClient;
import com.dallevex.omhcg.ui.game.GameContext;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.location.LocationManager;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.presenter.AbsBasePresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewHallPresenter extends AbsBasePresenter<INewHallView> {

    public static final String TAG = "NewHallPresenter";

    /**
     * Paging token for loadRoomList. It is reset to 0 when page 1 is requested, replaced by the
     * version of each successful response, and sent with the next page request.
     */
    private long roomVersion = 0;

    /**
     * Used to build MatchGameFlow and to read the notification setting. It is set to null in
     * detachView, after which reportNotificationPermission does nothing.
     */
    private BaseActivity activity;

    public NewHallPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Delegates to HallInfoManager and passes the flag through unchanged. The modules are shown
     * only if the view is still attached when the callback arrives.
     */
    public void loadGameModules(boolean autoScrollToRecent) {
        HallInfoManager.getInstance().loadHallGameData(autoScrollToRecent, new Callback<List<GameModule>>() {
            @Override
            public void onCallback(List<GameModule> gameModules) {
                if (isViewAttached()) {
                    getView().showGameModules(gameModules);
                }
            }
        });
    }

    public void loadRecomsByGroup() {
        addDisposable(HallInfoManager.getInstance().loadAdBannerData(null)
                .map(new Function<List<CommonRecom>, SparseArray<List<CommonRecom>>>() {
                    @Override
                    public SparseArray<List<CommonRecom>> apply(List<CommonRecom> recoms) throws Exception {
                        // Groups banners by getGroupCode2 in arrival order: banners a, b, c with
                        // codes 1, 2, 1 give 1 -> [a, c] and 2 -> [b]. A null or empty list yields
                        // an empty array, which is still shown.
                        SparseArray<List<CommonRecom>> groupRecoms = new SparseArray<>();
                        if (recoms != null && recoms.size() > 0) {
                            for (CommonRecom recom : recoms) {
                                int groupCode2 = recom.getGroupCode2();
                                List<CommonRecom> groupList = groupRecoms.get(groupCode2);
                                if (groupList == null) {
                                    groupList = new ArrayList<>();
                                }
                                groupList.add(recom);
                                // The put only matters for a new group, because an existing list
                                // is changed in place.
                                groupRecoms.put(groupCode2, groupList);
                            }
                        }
                        return groupRecoms;
                    }
                })
                .subscribe(new Consumer<SparseArray<List<CommonRecom>>>() {
                    @Override
                    public void accept(SparseArray<List<CommonRecom>> recomsGroup) throws Exception {
                        getView().showRecomList(recomsGroup);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are dropped, so on failure the view keeps whatever banners it already
                    // had.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // do nothing
                    }
                }));
    }

    /**
     * When refreshRooms is true, event 16 is posted once per location callback on every path:
     * failed fix, failed upload, or answered upload.
     */
    public void updateLocation(final boolean refreshRooms) {

        LocationManager.getInstance().setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                LogUtils.tag("locdebug").d("onLocationChanged-error code :" + aMapLocation.getErrorCode());
                // Error code 0 is the success case. The coordinates and a place name go into the
                // static UserConstant fields, which the upload then reads.
                if (aMapLocation.getErrorCode() == 0) {
                    UserConstant.longitude = aMapLocation.getLongitude();
                    UserConstant.latitude = aMapLocation.getLatitude();
                    UserConstant.locationName = aMapLocation.getCity();
                    // The name becomes "city,country" when both are present, so Lyon and France
                    // give "Lyon,France". It is the city alone when the country is empty, and the
                    // country alone when the city is empty.
                    if (!StringUtil.isEmpty(UserConstant.locationName)) {
                        if (!StringUtil.isEmpty(aMapLocation.getCountry())) {
                            UserConstant.locationName = UserConstant.locationName + "," + aMapLocation.getCountry();
                        }
                    } else {
                        UserConstant.locationName = aMapLocation.getCountry();
                    }

                    // Location updates are stopped once a successful fix has been taken, before
                    // the upload starts.
                    LocationManager.getInstance().stopLocation();
                    addDisposable(UserClient.observeLocationUpdate(UserConstant.latitude, UserConstant.longitude, UserConstant.locationName).subscribe(new Consumer<TafResponse<UserUpdateInfoRsp>>() {
                        @Override
                        public void accept(TafResponse<UserUpdateInfoRsp> rsp) throws Exception {
                            if (refreshRooms) {
                                EventBusUtil.post(16);
                            }
                            // The upload result only reaches the log: response code 0 is logged as
                            // succeeded and anything else as failed.
                            LogUtils.d("upload location info (" + UserConstant.latitude + "," + UserConstant.longitude + ")location:" + UserConstant.locationName + (rsp.getCode() == 0 ? "succeed" : "failed"));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (refreshRooms) {
                                EventBusUtil.post(16);
                            }
                            LogUtils.d(throwable.getMessage());
                        }
                    }));
                } else {
                    if (refreshRooms) {
                        EventBusUtil.post(16);
                    }
                    LogUtils.d("location error:" + aMapLocation.getErrorCode() + "-" + aMapLocation.getErrorInfo());
                }
            }
        }).startLocation();
    }

    public void loadPopupRecoms() {
        addDisposable(GameClient.getPopupRecoms()
                .map(new Function<TafResponse<GetPopupRecomsRsp>, List<PopupRecom>>() {
                    @Override
                    public List<PopupRecom> apply(TafResponse<GetPopupRecomsRsp> rsp) throws Exception {
                        // A null data object throws inside map, and RxJava routes that to the
                        // error consumer below, which only logs it.
                        ArrayList<PopupRecom> popupRecoms = rsp.getData().getPopupRecoms();
                        long now = System.currentTimeMillis();
                        List<PopupRecom> result = new ArrayList<>();
                        if (popupRecoms != null && !popupRecoms.isEmpty()) {
                            for (PopupRecom popupRecom : popupRecoms) {
                                long recomId = popupRecom.recomId;
                                // The preference under this key holds the last showing time in
                                // milliseconds. The default 0 means never shown, and such a popup
                                // is always kept.
                                final String key = "new_recoms_pop_" + recomId;
                                long lastShowingTime = PrefUtil.getInstance().getLongWithDefault(key, 0L);
                                if (lastShowingTime == 0L) {
                                    result.add(popupRecom);
                                } else {
                                    // A popup shown before is kept only if its extData parses to a
                                    // RecomRule with display above 0. Otherwise it is dropped on
                                    // every later load.
                                    RecomRule rule = GsonUtil.fromJson(popupRecom.extData, RecomRule.class);
                                    if (rule != null && rule.display > 0) {
                                        Date lastDate = new Date(lastShowingTime);
                                        Date nowDate = new Date();
                                        Calendar c = Calendar.getInstance();
                                        c.setTime(lastDate);
                                        // The due day is the last show day plus display days,
                                        // compared by year and day of year, so the gap holds
                                        // across a year boundary.
                                        c.add(Calendar.DAY_OF_YEAR, rule.display);
                                        int dueYear = c.get(Calendar.YEAR);
                                        int dueDay = c.get(Calendar.DAY_OF_YEAR);
                                        c.setTime(nowDate);
                                        int nowYear = c.get(Calendar.YEAR);
                                        int nowDay = c.get(Calendar.DAY_OF_YEAR);
                                        // Only calendar days count, not time of day. Example: last
                                        // shown on day 364 of a 365-day year with display 3 gives
                                        // due day 2 of the next year, and the popup is kept from
                                        // that day on.
                                        if (nowYear > dueYear || (nowYear == dueYear && nowDay >= dueDay)) {
                                            result.add(popupRecom);
                                        }
                                    }
                                }
                            }
                        }
                        return result;
                    }
                }).subscribe(new Consumer<List<PopupRecom>>() {
                    @Override
                    public void accept(List<PopupRecom> popupRecoms) throws Exception {
                        // An empty result leaves the popups already stored in HallInfoManager
                        // untouched and posts nothing. Otherwise event 28 is posted only after the
                        // new list is stored.
                        if (!popupRecoms.isEmpty()) {
                            HallInfoManager.getInstance().setPopupRecoms(popupRecoms);
                            EventBusUtil.post(28);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d(throwable.getMessage());
                    }
                }));
    }

    /**
     * Scans the index game items synchronously and calls startMatch for each item whose game id
     * matches. If several items match while the activity is alive, the guard in startMatch turns
     * the later calls into no-ops.
     */
    public void startMatchByGameId(final int gameId, final String teamMatchId, final int competitionId, final boolean showDialog) {
        Observable.fromIterable(HallInfoManager.getInstance().getIndexGameItems())
                .filter(new Predicate<GameModuleItem>() {
                    @Override
                    public boolean test(GameModuleItem gameModuleItem) throws Exception {
                        return gameModuleItem.game.gameId == gameId;
                    }
                }).subscribe(new CustomObserver<GameModuleItem>() {
            @Override
            public void handleResult(GameModuleItem gameModuleItem) {
                if (gameModuleItem.game != null) {
                    startMatch(gameModuleItem.game, teamMatchId, competitionId, showDialog);
                }
            }
        });
    }

    /**
     * The single current match, shared by both startMatch overloads. It is replaced on each new
     * request unless the guard keeps it.
     */
    protected MatchGameFlow matchGameFlow;

    public void startMatch(Game game, String teamMatchId, int competitionId, boolean showWaitingDialog) {
        // A request for the same game as a flow that is neither cancelled nor finished is ignored
        // while the activity is alive. This keeps repeated taps from starting a second match.
        if (activity != null && !activity.isFinishing()
                && matchGameFlow != null
                && matchGameFlow.getGame().gameId == game.gameId
                && !matchGameFlow.isCancelled()
                && !matchGameFlow.isFinished()) {
            return;
        }
        // The old flow is marked cancelled before the field moves to the new one.
        if (matchGameFlow != null) {
            matchGameFlow.markCancelled();
        }
        matchGameFlow = new MatchGameFlow(activity, game);
        if (!TextUtils.isEmpty(teamMatchId)) {
            matchGameFlow.setTeamMatchId(teamMatchId);
        }
        matchGameFlow.setIndieMode("1");
        matchGameFlow.setLaunchSource(GameContext.Source.GAMECENTER.desc);
        matchGameFlow.setCompetitionId(competitionId);
        matchGameFlow.startMatchFlow(showWaitingDialog);
    }

    /**
     * Same as the four-argument overload, but the flow's competition id is never set.
     */
    public void startMatch(Game game, String teamMatchId, boolean showWaitingDialog) {
        if (activity != null && !activity.isFinishing()
                && matchGameFlow != null
                && matchGameFlow.getGame().gameId == game.gameId
                && !matchGameFlow.isCancelled()
                && !matchGameFlow.isFinished()) {
            return;
        }
        if (matchGameFlow != null) {
            matchGameFlow.markCancelled();
        }
        matchGameFlow = new MatchGameFlow(activity, game);
        if (!TextUtils.isEmpty(teamMatchId)) {
            matchGameFlow.setTeamMatchId(teamMatchId);
        }
        matchGameFlow.setIndieMode("1");
        matchGameFlow.setLaunchSource(GameContext.Source.GAMECENTER.desc);
        matchGameFlow.startMatchFlow(showWaitingDialog);
    }

    /**
     * Same lookup as the other startMatchByGameId, routed to the overload without a competition
     * id.
     */
    public void startMatchByGameId(final int gameId, String teamMatchId, final boolean showDialog) {
        Observable.fromIterable(HallInfoManager.getInstance().getIndexGameItems())
                .filter(new Predicate<GameModuleItem>() {
                    @Override
                    public boolean test(GameModuleItem gameModuleItem) throws Exception {
                        return gameModuleItem.game.gameId == gameId;
                    }
                }).subscribe(new CustomObserver<GameModuleItem>() {
            @Override
            public void handleResult(GameModuleItem gameModuleItem) {
                if (gameModuleItem.game != null) {
                    startMatch(gameModuleItem.game, teamMatchId, showDialog);
                }
            }
        });
    }

    /**
     * @param page     起始页 从1开始
     * @param pageSize 每页个数
     * @param lang     语言
     */
    public void loadRoomList(final int page, int pageSize, int lang) {
        // Page 1 restarts paging from version 0, and each later page sends the version returned
        // with the previous one. Example: page 1 sends 0 and gets version 7, so page 2 sends 7.
        if (page == 1) {
            roomVersion = 0;
        }
        addDisposable(AudioRoomApi.indexRoomList2(page, roomVersion, pageSize, lang).subscribe(new Consumer<TafResponse<IndexRoomListRsp>>() {
            @Override
            public void accept(TafResponse<IndexRoomListRsp> rsp) throws Exception {
                LogUtils.d("getRoomList pageIndex %s code %s", page, rsp.getCode());
                // The version and rooms are taken only from a successful response with a non-null
                // room list while the view is attached. Otherwise roomVersion keeps its old value.
                if (isViewAttached() && rsp.isSuccess() && rsp.getData().roomList != null) {
                    roomVersion = rsp.getData().version;
                    getView().showLiveRooms(rsp.getData().roomList);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.d("getRoomList pageIndex %s error %s", page, throwable.getMessage());
            }
        }));
    }

    public void reportNotificationPermission() {
        if (activity != null && !activity.isFinishing()) {
            // Reports "on" or "off" from NotificationManagerCompat.
            boolean isOpen = NotificationManagerCompat.from(activity).areNotificationsEnabled();
            TrackerManager.getInstance().onEvent(EventEnum.APP_NOTIFICATION_PERMISSION,
                    "res", isOpen ? "on" : "off");
        }
    }

    public void cacheGameInfos() {
        // fromIterable over a list is synchronous, so blockingGet returns at once on the calling
        // thread. The result holds one Game per index item, in order.
        List<Game> games = Observable.fromIterable(HallInfoManager.getInstance().getIndexGameItems())
                .map(new Function<GameModuleItem, Game>() {
                    @Override
                    public Game apply(GameModuleItem gameModuleItem) throws Exception {
                        return gameModuleItem.game;
                    }
                }).toList().blockingGet();
        GameInfoManager.getInstance().mergePendingGames(games);
    }

    @Override
    public void detachView() {
        // Clearing the activity after the base detach drops the presenter's reference to the
        // screen.
        super.detachView();
        this.activity = null;
    }
}
