/*
 * Holds the game-center hall state for the whole process in one lazily created instance. This
 * state covers the grouped hall modules, the flat list of every hall game, the user's recently
 * played games, banner and popup recommendations, per-game lookup caches and live-room mode names.
 * Hall data comes from loadHallGameData, which answers from memory, from the local copy read by
 * HallDataHelper, or from refreshIndexGameData. That refresh zips the recently played games with
 * the server index-game list. With a callback, setIndexGameList applies the result at once.
 * Without one, the result waits in onlineGameData until compareOnlineData adopts or drops it. Id
 * lookups check their caches, then scan indexGameItems, so they find games only after a hall load;
 * reset and clearCachedFiles empty memory and files.
 */
package com.dallevex.omhcg.manager;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.dallevex.logupload.Response.DataResponse;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.MyApplication;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.base.report.PokoMonitorManager;
import com.dallevex.omhcg.hcg.CommonRecom;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GameModule;
import com.dallevex.omhcg.hcg.GameModuleItem;
import com.dallevex.omhcg.hcg.GetCommonRecomRsp;
import com.dallevex.omhcg.hcg.GetIndexGameNotice;
import com.dallevex.omhcg.hcg.GetLiveRoomBannerListRsp;
import com.dallevex.omhcg.hcg.LiveRoomMini;
import com.dallevex.omhcg.hcg.LiveRoomModeSubTypeConfig;
import com.dallevex.omhcg.hcg.LiveRoomModeTypeConfig;
import com.dallevex.omhcg.hcg.LivingRoomConfig;
import com.dallevex.omhcg.hcg.PopupRecom;
import com.dallevex.omhcg.hcg.RoomConfig;
import com.dallevex.omhcg.hcg.UserGame;
import com.dallevex.omhcg.hcg.UserLastPlayGamesRsp;
import com.dallevex.omhcg.model.entity.GamePlayCountEntity;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.HallDataHelper;
import com.dallevex.omhcg.presenter.HallPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.GameClient;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.FileUtil;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.OkHttpRequestApi;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.websocket.RxWebSocket;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field is instance state shared by all callers of getInstance; outside instance creation
 * and saveUserLastPlayGames, nothing here takes a lock, and callbacks write these fields from
 * whatever thread they run on.
 */
public class HallInfoManager {

    public static String TAG = "HallInfoManager";

    public static String BANNER_GAME_FILE = "bannerGame.json";
    /**
     * File names are resolved against the app's internal files directory; clearCachedFiles deletes
     * this file and the four named after it.
     */
    public static String HALL_GAME_DATA_FILE = "hallGameData.json";
    //大厅游戏数据缓存文件（原始）
    public static String HALL_DATA_ORIGINAL_FILE = "hallDataOrigial.json";
    //所有游戏列表数据
    public static String ALL_GAME_DATA_FILE = "allGameData.json";
    //所有游戏列表数据缓存文件（原始）
    public static String ALL_GAME_DATA_ORIGINAL_FILE = "allGameDataOrigial.json";
    //经常玩的游戏列表数据
    public static String OFTEN_USER_GAME_FILE = "oftenUserGame.json";

    private static HallInfoManager instance;

    /**
     * Keyed by the string passed to putGameModule and kept in first-insertion order; nothing else
     * in this class writes to it.
     */
    private Map<String, GameModule> gameModuleMap;
    /**
     * Filled by loadAdBannerData; while it holds any entry, later loads emit it without a request,
     * and reset empties it.
     */
    private List<CommonRecom> adBannerRecoms;
    private List<PopupRecom> popupRecoms;
    private PopupRecom popupRecom;
    /**
     * Flat list of every hall game, taken from the single module stored at key 1 of the hall data.
     * setIndexGameList swaps in a new reference, while compareOnlineData and reset change the
     * current list in place.
     */
    private List<GameModuleItem> indexGameItems;

    /**
     * Result of a callback-less refresh, kept until compareOnlineData either adopts it or sets it
     * back to null.
     */
    private SparseArray<List<GameModule>> onlineGameData;

    /**
     * Websocket subscription from subscribeIndexGameNotice; it is disposed and replaced on each
     * call and disposed by reset.
     */
    private Disposable indexGameNoticeSubscription;

    /**
     * Last live-room banner response; it stays null until fetchLiveRoomListHomeData gets a
     * non-null reply, and reset clears it.
     */
    private GetLiveRoomBannerListRsp liveRoomBannerRsp;

    //没有dynamicconfig生效时不能使用接口生效
    private boolean useUserLastPlayGamesApi;

    //大厅游戏列表
    private List<GameModule> hallGameModules;
    //用户玩过的游戏
    private List<UserGame> userGames;
    /**
     * Last hall data passed to setIndexGameList, whatever its shape; reset clears it.
     */
    private SparseArray<List<GameModule>> indexGameData;
    //标记是否需要刷新大厅数据
    private boolean needRefresh;
    //缓存游戏英文名
    private SparseArray<String> gameEnames;
    //游戏在线人数
    private SparseArray<GamePlayCountEntity> gamePlayCounts;
    //缓存游戏数据
    private SparseArray<Game> gameCache;
    //弹框首充商品礼包图
    private String firstTopupPrizeImgUrl;

    /**
     * Pending live-room banner request; it is disposed before a new request and again when the
     * response arrives.
     */
    private Disposable liveRoomSubscription;

    //+ for live room game
    private SparseArray<String> liveRoomModeNames;
    /**
     * Keyed by subModeType and filled in the same loop as liveRoomModeNames, so both arrays hold
     * the same keys.
     */
    private SparseArray<String> liveRoomModeCoverImgs;
    //- for live room game


    private HallInfoManager() {
        // Every collection is created here so size checks and getters never see null; popupRecoms,
        // onlineGameData, liveRoomBannerRsp and firstTopupPrizeImgUrl start as null.
        gameEnames = new SparseArray<>();
        gameCache = new SparseArray<>();
        gamePlayCounts = new SparseArray<>();
        gameModuleMap = new LinkedHashMap<>();
        adBannerRecoms = new ArrayList<>();
        indexGameItems = new ArrayList<>();
        hallGameModules = new ArrayList<>();
        userGames = new ArrayList<>();
        indexGameData = new SparseArray<>();

        liveRoomModeNames = new SparseArray<>();
        liveRoomModeCoverImgs = new SparseArray<>();
    }

    /**
     * The second null check inside the class lock stops two threads that both passed the first
     * check from building two instances.
     */
    public static HallInfoManager getInstance() {
        if (null == instance) {
            synchronized (HallInfoManager.class) {
                if (null == instance) {
                    instance = new HallInfoManager();
                }
            }
        }
        return instance;
    }

    public Map<String, GameModule> getGameModuleMap() {
        return gameModuleMap;
    }

    /**
     * A module put under a key that is already present replaces the old one; the key keeps its
     * original position in the map order.
     */
    public void putGameModule(String game, GameModule module) {
        gameModuleMap.put(game, module);
    }

    /**
     * When cached banners exist they are emitted at once. Otherwise GameClient.loadCommonRecom is
     * called, and the emitter receives the list on success, on a non-zero code and on error, so a
     * subscriber still gets a value when the request fails.
     */
    public Observable<List<CommonRecom>> loadAdBannerData(final BaseActivity activity){
        LogUtils.tag(TAG).d("loadAdBannerData start");
        return Observable.create(new ObservableOnSubscribe<List<CommonRecom>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<CommonRecom>> observableEmitter) throws Exception {
                if(adBannerRecoms.size()>0){
                    RxUtils.emit(observableEmitter,adBannerRecoms);
                }else{
                    // 获取 ad banner 数据
                    LogUtils.tag(TAG).d("loadAdBannerData getCommonRecom start");
                    GameClient.loadCommonRecom(activity,2,new CustomObserver<TafResponse<GetCommonRecomRsp>>() {
                        @Override
                        public void handleResult(TafResponse<GetCommonRecomRsp> rsp) {
                            // Only a zero code with a non-null list replaces the cache; any other
                            // reply emits the existing list, which is empty on this path.
                            if (rsp.getCode() == 0) {
                                LogUtils.tag(TAG).d("loadAdBannerData getCommonRecom sucess");
                                if (null != rsp.getData().list) {
                                    adBannerRecoms.clear();
                                    adBannerRecoms.addAll(rsp.getData().list);
                                    // 预下载 ad banner 数据
                                    List<String> imageUrls = new ArrayList<>();
                                    for (CommonRecom recom : adBannerRecoms) {
                                        imageUrls.add(recom.coverImage);
                                    }
                                    GlideImageLoader.preloadImages(imageUrls);
                                }
                            }
                            RxUtils.emit(observableEmitter, adBannerRecoms);
                        }

                        @Override
                        public void showError(Throwable t) {
                            super.showError(t);
                            LogUtils.tag(TAG).d("loadAdBannerData getCommonRecom fail");
                            RxUtils.emit(observableEmitter, adBannerRecoms);
                        }
                    });
                }
            }
        });
    }

    /**
     * 加载大厅游戏数据
     */
    public void loadHallGameData(boolean isForce, Callback<List<GameModule>> callback) {
        // A non-forced call with a callback answers straight from memory when modules are loaded.
        // A non-forced call with a null callback skips this and still goes on to load.
        if (!isForce && null != callback && hallGameModules.size() > 0) {
            callback.onCallback(hallGameModules);
            return;
        }

        // Non-forced loads try the locally saved copy first and go to the network only when its
        // grouped list at key 0 is empty; forced loads always refresh from the network.
        if (!isForce) {
            //非强制刷新，刷新本地数据
            LogUtils.tag(TAG).i("loadHallGameData");
            HallDataHelper.loadLocalHallData()
                    .subscribe(new CustomObserver<SparseArray<List<GameModule>>>() {
                        @Override
                        public void handleResult(SparseArray<List<GameModule>> gameData) {
                            // Key 0 holds the grouped modules; when the local copy has none, the
                            // network refresh takes over with the same callback.
                            if (gameData.get(0).size() > 0) {
                                setIndexGameList(gameData, callback);
                            } else {
                                refreshIndexGameData(callback);
                            }
                        }
                    });
        } else {
            refreshIndexGameData(callback);
        }
    }

    /**
     * 刷新首页数据，强制刷新
     */
    private void refreshIndexGameData(final Callback<List<GameModule>> callback) {
        // Without a network no request is made, and the callback gets whatever modules are in
        // memory, possibly an empty list.
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
            //无可用网络
            if (null != callback) {
                callback.onCallback(hallGameModules);
            }
            return;
        }
        LogUtils.tag(TAG).i("refreshIndexGameData");

        // Fills gamePlayCounts from the global setting before the index request; it does nothing
        // when counts are already loaded.
        loadGamePlayCounts();
        loadIndexGame().subscribe(new CustomObserver<SparseArray<List<GameModule>>>() {
            @Override
            public void handleResult(SparseArray<List<GameModule>> gameData) {
                // With a callback the result is applied through setIndexGameList at once. Without
                // one, as from refreshHallData, the result only goes into onlineGameData,
                // HallDataHelper.loading is set and event 55 is posted; compareOnlineData applies
                // it later.
                if (null != callback) {
                    setIndexGameList(gameData, callback);
                } else {
                    LogUtils.tag(TAG).i("refreshIndexGameData isNeedComparedOnlineData");
                    //检测本地数据与服务端数据差异，服务端数据较新时更新本地
                    onlineGameData = gameData;
                    HallDataHelper.loading = true;
                    EventBusUtil.sendEvent(55);
                }
            }
        });
    }

    /**
     * Runs only when a complete two-entry online result is waiting; it clears
     * HallDataHelper.loading and does the comparison on the io scheduler.
     */
    public void compareOnlineData() {
        LogUtils.tag(TAG).d("comparedOnlineData");
        if (null != onlineGameData && 2 == onlineGameData.size()) {
            HallDataHelper.loading = false;

            Schedulers.io().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    //检测是否需要更新本地数据
                    List<GameModule> newIndexGameModules = onlineGameData.get(0);
                    // Modules are compared position by position with equals. The first unequal
                    // pair, or an online list longer than the current one, counts as a change.
                    // Example: current [A,B] and online [A,B,C] break at i=2 because 2 >= 2. An
                    // online list that matches as far as it goes counts as unchanged. If either
                    // list is empty nothing happens, and onlineGameData stays pending.
                    if (newIndexGameModules.size() > 0 && hallGameModules.size() > 0) {
                        boolean isNeedCompared = false;
                        for (int i = 0; i < newIndexGameModules.size(); i++) {
                            if (i >= hallGameModules.size() || !newIndexGameModules.get(i).equals(hallGameModules.get(i))) {
                                isNeedCompared = true;
                                break;
                            }
                        }
                        // A changed result is saved through HallDataHelper. indexGameItems is
                        // refilled in place from the one all-games module, and event 54 is posted.
                        if (isNeedCompared) {
                            //保存线上数据
                            HallDataHelper.saveHallData(onlineGameData);
                            //更新大厅所有游戏
                            if (!onlineGameData.get(1).isEmpty()) {
                                indexGameItems.clear();
                                indexGameItems.addAll(onlineGameData.get(1).get(0).games);
                            }
                            EventBusUtil.sendEvent(54);
                            LogUtils.tag(TAG).d("comparedOnlineData eventbus HALL_ONLINE_COMPARED_COMPLETED");
                        } else {
                            // An unchanged result is discarded, so getOnlineGameList returns null
                            // from then on.
                            onlineGameData.clear();
                            onlineGameData = null;
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns the grouped modules of a pending background refresh, or null when none is pending or
     * the last one was dropped.
     */
    public List<GameModule> getOnlineGameList() {
        if (null != onlineGameData) {
            return onlineGameData.get(0);
        }
        return null;
    }

    /**
     * 赋值给大厅数据，并回调
     */
    private void setIndexGameList(SparseArray<List<GameModule>> gameData,
                                  Callback<List<GameModule>> callback) {
        LogUtils.tag(TAG).i("setIndexGameList");
        // indexGameData always takes the new array. Only a two-entry array replaces
        // hallGameModules and indexGameItems, and they share references with gameData rather than
        // copies; any other shape leaves both lists as they were.
        indexGameData = gameData;
        if (null != indexGameData && 2 == indexGameData.size()) {
            //第一个是分组的数据
            hallGameModules = indexGameData.get(0);
            //第二个只有一条数据，数据内是大厅所有游戏
            if (!indexGameData.get(1).isEmpty()) {
                indexGameItems = indexGameData.get(1).get(0).games;
            } else {
                indexGameItems = new ArrayList<>();
            }
        }
        // Covers a null group at key 0 so the callback is never handed null.
        if (null == hallGameModules) {
            hallGameModules = new ArrayList<>();
        }
        if (null != callback) {
            callback.onCallback(hallGameModules);
        }
    }

    /**
     * Builds the cold hall-data source; nothing is requested until it is subscribed.
     */
    @SuppressLint("CheckResult")
    private Observable<SparseArray<List<GameModule>>> loadIndexGame() {
        LogUtils.tag(TAG).d("come into loadIndexGame");
        // The start time is taken when the Observable is built, so the reported duration runs from
        // this call to the moment both sources have emitted.
        final long startTime = System.currentTimeMillis();

        // zip waits for one value from each source before combining. This is why both user-game
        // loaders emit their current list even on error.
        return Observable.zip(loadUserLastPlayGames(), fetchIndexGame(), new BiFunction<List<UserGame>, List<GameModule>, SparseArray<List<GameModule>>>() {
                @Override
                public SparseArray<List<GameModule>> apply(List<UserGame> userGames, List<GameModule> serverGames) throws Exception {
                    Object[] loadIndexGame = HallDataHelper.loadIndexGame(userGames, serverGames, useUserLastPlayGamesApi);
                    SparseArray<List<GameModule>> data = new SparseArray<>();
                    // HallDataHelper.loadIndexGame returns three elements, and elements 1 and 2
                    // become keys 0 and 1. Any other length yields an empty SparseArray, which
                    // setIndexGameList stores without touching the lists.
                    if (loadIndexGame.length == 3) {
                        data.put(0, (List<GameModule>) loadIndexGame[1]);
                        data.put(1, (List<GameModule>) loadIndexGame[2]);
                    }

                    // cacheGames reads indexGameItems as it stood before this result is applied by
                    // the subscriber.
                    cacheGames();

                    long duration = System.currentTimeMillis() - startTime;
                    // Reports the measured load time to the monitor on every combine, successful
                    // or empty.
                    PokoMonitorManager.getInstance().getMonitor().reportIndexGameLoadTime(duration);

                    return data;
                }
            });
    }

    /**
     * Reads the dynamic-config switch on each load. With no params config the flag keeps its
     * previous value, which is false at start, and loadType stays 0 for the tracking event.
     */
    private Observable<List<UserGame>> loadUserLastPlayGames() {
        int loadType = 0;
        if (DynamicConfigManager.getInstance().getParamsConfig() != null) {
            //2 表示使用 UserLastPlayGames 接口
            loadType = DynamicConfigManager.getInstance().getParamsConfig().getInt("hall-data-get-user_last_play_games", 0);
            useUserLastPlayGamesApi = (loadType == 2);
        }
        // Tracks which loading type was chosen, as the raw config value in string form.
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_HALL_USERLASTPLAYGAMES, "type", Integer.toString(loadType));

        if (!useUserLastPlayGamesApi) {
            return loadUserLastPlayGamesFromClient();
        } else {
            return fetchUserLastPlayGames2(false);
        }
    }

    /**
     * A logged-out user gets an empty list, and the cache is cleared. A non-empty cache is emitted
     * as it is. Otherwise getOftenPlayUserGames fills userGames, and a failure emits the current,
     * empty list.
     */
    private Observable<List<UserGame>> loadUserLastPlayGamesFromClient() {
        return Observable.create(new ObservableOnSubscribe<List<UserGame>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<UserGame>> emitter) throws Exception {
                if (!UserManager.isLoggedIn()) {
                    userGames.clear();
                    RxUtils.emit(emitter, userGames);
                } else if (userGames.size() > 0) {
                    RxUtils.emit(emitter, userGames);
                } else {
                    GameClient.getOftenPlayUserGames().subscribe(new CustomObserver<List<UserGame>>() {
                        @Override
                        public void handleResult(List<UserGame> rsp) {
                            userGames.clear();
                            if (null != rsp) {
                                userGames.addAll(rsp);
                            }
                            RxUtils.emit(emitter, userGames);
                        }

                        @Override
                        public void showError(Throwable t) {
                            RxUtils.emit(emitter, userGames);
                        }
                    });
                }
            }
        });
    }

    /**
     * Follows the same login and cache rules as the client path, except that isForce skips a
     * non-empty in-memory list and always asks the server.
     */
    public Observable<List<UserGame>> fetchUserLastPlayGames2(final boolean isForce) {
        LogUtils.d("fetchUserLastPlayGames %s", isForce);
        return Observable.create(new ObservableOnSubscribe<List<UserGame>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<UserGame>> emitter) throws Exception {
                if (!UserManager.isLoggedIn()) {
                    userGames.clear();
                    RxUtils.emit(emitter, userGames);
                } else if (userGames.size() > 0 && !isForce) {
                    RxUtils.emit(emitter, userGames);
                } else {
                    LogUtils.d("fetchUserLastPlayGames().subscribe userId %s", UserManager.getUserId());
                    GameClient.getLastPlayGames().subscribe(new CustomObserver<UserLastPlayGamesRsp>() {
                        @Override
                        public void handleResult(UserLastPlayGamesRsp rsp) {
                            // The server list is taken when its lastPlayTime is newer than the
                            // per-user time saved in prefs, or when userGames is still empty after
                            // reading the file. Example: saved 100 and server 120 store the server
                            // list, save 120 and rewrite the file. Server 90 with a non-empty file
                            // emits the file list.
                            if (null != rsp.userGames) {
                                long saveTime = PrefUtil.getInstance().getLongWithDefault("userOftenTime" + UserManager.getUserId(), 0L);
                                boolean isUpdate = rsp.lastPlayTime > saveTime ? true : false;
                                LogUtils.d("fetchUserLastPlayGames saveTime %s lastPlayTime %s", saveTime, rsp.lastPlayTime);
                                String userGameStr = FileUtil.readInternalFile(OFTEN_USER_GAME_FILE);
                                if (!StringUtil.isEmpty(userGameStr)) {
                                    // The userGames reference is replaced by the list parsed from
                                    // the file; a null parse becomes a new empty list.
                                    userGames = GsonUtil.fromJson(userGameStr, new TypeToken<List<UserGame>>() {
                                    }.getType());
                                    if (null == userGames) {
                                        userGames = new ArrayList<>();
                                    }
                                }

                                if (isUpdate || userGames.isEmpty()) {
                                    userGames.clear();
                                    userGames.addAll(rsp.userGames);
                                    PrefUtil.getInstance().putLong("userOftenTime" + UserManager.getUserId(), rsp.lastPlayTime);
                                    // The file write runs on the io scheduler with the same list
                                    // object that is emitted below.
                                    Schedulers.io().scheduleDirect(new Runnable() {
                                        @Override
                                        public void run() {
                                            saveUserLastPlayGames(userGames);
                                        }
                                    });
                                }
                            }
                            // A null rsp.userGames skips the file and prefs entirely and emits the
                            // current list.
                            RxUtils.emit(emitter, userGames);
                        }

                        @Override
                        public void showError(Throwable t) {
                            RxUtils.emit(emitter, userGames);
                        }
                    });
                }
            }
        });
    }

    /**
     * Overwrites OFTEN_USER_GAME_FILE with the list as JSON. Being static synchronized, two writes
     * cannot interleave. Any I/O or serialization error is only printed.
     */
    public static synchronized void saveUserLastPlayGames(List<UserGame> userGames) {
        File file = new File(BaseApp.getInstance().getFilesDir(), OFTEN_USER_GAME_FILE);
        try {
            FileWriter fileWriter = new FileWriter(file);
            try {
                GsonUtil.toJson(fileWriter, userGames, new TypeToken<List<UserGame>>() {
                }.getType());
            } finally {
                // Closing in finally releases the writer even when serialization throws.
                fileWriter.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取大厅游戏数据
     */
    private Observable<List<GameModule>> fetchIndexGame() {
        // Path segments are the API version, country code, system language code and channel, in
        // that order.
        String url = String.format(BaseConfig.indexGameUrl + "/indexGame/%s/%s/%s/%s",
                BaseConfig.API_VERSION, LanguageUtil.getCountryCode(), LanguageUtil.getSystemLanguageCode(), BaseApp.getInstance().getChannel());
        LogUtils.tag(TAG).i("come into fetchIndexGame url %s", url);

        return OkHttpRequestApi.requestAsync(url)
                .map(new Function<String, List<GameModule>>() {
                    @Override
                    public List<GameModule> apply(String s) throws Exception {
                        StringReader stringReader = null;
                        JsonReader reader = null;
                        List<GameModule> gameModules = new ArrayList<>();
                        try {
                            stringReader = new StringReader(s);
                            reader = new Gson().newJsonReader(stringReader);
                            // The response is parsed straight from stringReader. A null response,
                            // null data or any parse exception yields an empty list instead of an
                            // error on the stream.
                            DataResponse<List<GameModule>> dataResponse = GsonUtil.fromJson(stringReader, new TypeToken<DataResponse<List<GameModule>>>() {
                            }.getType());
                            if (null != dataResponse && null != dataResponse.data) {
                                gameModules = dataResponse.data;
                            } else {
                                LogUtils.tag(TAG).i("come into fetchIndexGame code %s", s);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            gameModules = new ArrayList<>();
                        } finally {
                            if (stringReader != null) {
                                stringReader.close();
                            }

                            if (reader != null) {
                                reader.close();
                            }
                        }
                        return gameModules;
                    }
                })
                .compose(RxThreadComposeUtil.<List<GameModule>>create());
    }

    public HallPresenter createHallPresenter(BaseFragment fragment) {
        return new HallPresenter(fragment);
    }

    public void trackGameCenterShow(){
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAMECENTER_SHOW,"ver","2");
    }

    /**
     * Refresh with no callback, so the result goes to onlineGameData and waits for
     * compareOnlineData instead of replacing the live lists.
     */
    public void refreshHallData() {
        refreshIndexGameData(null);
    }

    public boolean isAdBannerEmpty() {
        return this.adBannerRecoms.size() == 0;
    }

    public void setPopupRecom(PopupRecom popupRecom) {
        this.popupRecom = popupRecom;
    }

    public void setPopupRecoms(List<PopupRecom> popupRecoms) {
        this.popupRecoms = popupRecoms;
    }

    public List<PopupRecom> getPopupRecoms(){
        return popupRecoms;
    }

    /**
     * Never returns null; for a null field it returns a fresh empty list that is not stored.
     */
    public List<GameModuleItem> getIndexGameItems() {
        return indexGameItems == null ? new ArrayList<GameModuleItem>() : indexGameItems;
    }

    /**
     * Linear scan for the first item whose game id matches, or null. fromIterable is synchronous,
     * so blockingFirst finishes on the calling thread.
     */
    public GameModuleItem getGameModuleItem(final int gameId) {

        return Observable.fromIterable(HallInfoManager.getInstance().getIndexGameItems())
                .filter(new Predicate<GameModuleItem>() {
                    @Override
                    public boolean test(GameModuleItem gameModuleItem) throws Exception {
                        return gameModuleItem.game.gameId == gameId;
                    }
                }).blockingFirst(null);

    }

    /**
     * gameCache is checked first, then indexGameItems is scanned; a game found by the scan is not
     * added to the cache.
     */
    public Game getGame(final int gameId) {
        if (gameCache.indexOfKey(gameId) > -1) {
            return gameCache.get(gameId);
        }
        GameModuleItem item = Observable.fromIterable(HallInfoManager.getInstance().getIndexGameItems())
                .filter(new Predicate<GameModuleItem>() {
                    @Override
                    public boolean test(GameModuleItem gameModuleItem) throws Exception {
                        return gameModuleItem.game.gameId == gameId;
                    }
                }).blockingFirst(null);
        return item != null ? item.game : null;
    }

    /**
     * Fills gameCache only once, since any entry makes it return early.
     */
    @SuppressLint("CheckResult")
    public void cacheGames() {
        if (gameCache.size() > 0) {
            return;
        }
        if (!HallInfoManager.getInstance().getIndexGameItems().isEmpty()) {
            // The filter is used for its side effect: every item is put into gameCache, ids at or
            // below zero included, and the filtered list from blockingGet is discarded.
            Observable.fromIterable(HallInfoManager.getInstance().getIndexGameItems())
                    .filter(new Predicate<GameModuleItem>() {
                        @Override
                        public boolean test(GameModuleItem gameModuleItem) throws Exception {
                            gameCache.put(gameModuleItem.game.gameId, gameModuleItem.game);
                            return gameModuleItem.game.gameId > 0;
                        }
                    })
                    .toList()
                    .blockingGet();
        } else {
            // With no hall items yet, it forces a hall load and fills the cache from
            // indexGameItems inside the callback.
            loadHallGameData(true, new Callback<List<GameModule>>() {

                @Override
                public void onCallback(List<GameModule> data) {
                    if (indexGameItems != null && indexGameItems.size() > 0) {
                        Observable.fromIterable(indexGameItems)
                                .filter(new Predicate<GameModuleItem>() {
                                    @Override
                                    public boolean test(GameModuleItem gameModuleItem) throws Exception {
                                        gameCache.put(gameModuleItem.game.gameId, gameModuleItem.game);
                                        return gameModuleItem.game.gameId > 0;
                                    }
                                })
                                .toList()
                                .blockingGet();
                    }
                }
            });
        }
    }

    /**
     * The ename is cached per id on first lookup. A miss is not cached, so later calls rescan and
     * return defaultEname until the game appears.
     */
    public String getGameEname(int gameId, String defaultEname) {
        if (gameEnames.indexOfKey(gameId) > -1) {
            return gameEnames.get(gameId);
        }
        if (indexGameItems != null) {
            for (GameModuleItem item : indexGameItems) {
                if (item.game != null && item.game.gameId == gameId) {
                    gameEnames.put(gameId, item.game.ename);
                    return item.game.ename;
                }
            }
        }
        return defaultEname;
    }

    /**
     * Does nothing while the live tab is hidden. Any earlier request is disposed first, so only
     * the latest response is applied.
     */
    public void fetchLiveRoomListHomeData() {
        if (!UIUtil.isLiveTabShown()) {
            return;
        }
        LogUtils.tag(TAG).d("fetchLiveRoomListHomeData start");
        cancelLiveRoomSubscription();
        liveRoomSubscription = GameClient.getLiveRoomBannerList().subscribe(new Consumer<GetLiveRoomBannerListRsp>() {
            @Override
            public void accept(GetLiveRoomBannerListRsp rsp) throws Exception {
                LogUtils.tag(TAG).d("fetchLiveRoomListHomeData ");
                // Disposing inside the consumer clears the field once the single response has
                // arrived.
                cancelLiveRoomSubscription();
                if (rsp != null) {
                    // A non-empty room list gets a placeholder LiveRoomMini with lId -1 appended
                    // at the end. It goes into the response's own list, so callers of
                    // getLiveRoomBannerList see it.
                    if (rsp.getLiveRooms() != null && rsp.getLiveRooms().size() > 0) {
                        ArrayList<LiveRoomMini> roomMinis = rsp.getLiveRooms();
                        LiveRoomMini living = new LiveRoomMini();
                        living.lId = -1L;
                        roomMinis.add(living);
                    }
                    liveRoomBannerRsp = rsp;
                    // Event 56 is posted only after the response is stored, so listeners that read
                    // getLiveRoomBannerList get the new data.
                    EventBusUtil.sendEvent(56);
                    // This log line reports 0 when getLiveRooms() is null.
                    LogUtils.tag(TAG).d("fetchLiveRoomListHomeData size %s", liveRoomBannerRsp.getLiveRooms() == null ? 0 : liveRoomBannerRsp.getLiveRooms().size());
                }
            }
        });
    }

    public GetLiveRoomBannerListRsp getLiveRoomBannerList() {
        return liveRoomBannerRsp;
    }

    /**
     * The field is set to null only when a live subscription was disposed; an already disposed one
     * stays referenced.
     */
    private void cancelLiveRoomSubscription() {
        if (liveRoomSubscription != null && !liveRoomSubscription.isDisposed()) {
            liveRoomSubscription.dispose();
            liveRoomSubscription = null;
        }
    }

    /**
     * Clears memory through reset first, then deletes the five cached hall files asynchronously.
     */
    public void clearCachedFiles() {
        reset();
        FileUtil.deleteFileAsync(new File(BaseApp.getInstance().getFilesDir(), HallInfoManager.HALL_GAME_DATA_FILE));
        FileUtil.deleteFileAsync(new File(BaseApp.getInstance().getFilesDir(), HallInfoManager.ALL_GAME_DATA_FILE));
        FileUtil.deleteFileAsync(new File(BaseApp.getInstance().getFilesDir(), HallInfoManager.HALL_DATA_ORIGINAL_FILE));
        FileUtil.deleteFileAsync(new File(BaseApp.getInstance().getFilesDir(), HallInfoManager.ALL_GAME_DATA_ORIGINAL_FILE));
        FileUtil.deleteFileAsync(new File(BaseApp.getInstance().getFilesDir(), HallInfoManager.OFTEN_USER_GAME_FILE));
    }

    /**
     * Replaces any earlier websocket subscription, so only one listener is active at a time.
     */
    @SuppressLint("CheckResult")
    public void subscribeIndexGameNotice() {
        if (indexGameNoticeSubscription != null && !indexGameNoticeSubscription.isDisposed()) {
            indexGameNoticeSubscription.dispose();
            indexGameNoticeSubscription = null;
        }
        indexGameNoticeSubscription = RxWebSocket.observe(GetIndexGameNotice.class)
                .subscribe(new Consumer<GetIndexGameNotice>() {
                    @Override
                    public void accept(GetIndexGameNotice notice) throws Exception {
                        String langCode = LanguageUtil.getCountryCode();
                        List<String> countryCodes = notice.getCountryCodes();
                        // This local shadows the needRefresh field, which the notice never
                        // changes.
                        boolean needRefresh = false;
                        // A notice with no country codes applies everywhere. Otherwise event 30 is
                        // posted only when a listed code matches LanguageUtil.getCountryCode(),
                        // ignoring case.
                        if (countryCodes != null && countryCodes.size() > 0) {
                            for (String countryCode : countryCodes) {
                                if (countryCode.equalsIgnoreCase(langCode)) {
                                    needRefresh = true;
                                    break;
                                }
                            }
                        } else {
                            needRefresh = true;
                        }
                        if (needRefresh) {
                            EventBusUtil.sendEvent(30);
                        }
                    }
                });
    }

    /**
     * Changed only through setNeedRefresh and reset.
     */
    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean isUserLastPlayGamesEnabled() {
        return useUserLastPlayGamesApi;
    }

    /**
     * True only for a non-new user with the server API enabled, and with either no recently played
     * games in memory or no saved play time for the current user.
     */
    public boolean shouldShowOftenGames() {
        return !PrefUtil.getInstance().isNewUser() && useUserLastPlayGamesApi && (userGames.isEmpty() || 0 == PrefUtil.getInstance().getLong("userOftenTime" + UserManager.getUserId()));
    }

    /**
     * Parses the index_game_players setting only while the array is empty. Duplicate gameIds keep
     * the last entry. A null or empty parse leaves the array empty, so the next call tries again.
     */
    public void loadGamePlayCounts() {
        if (gamePlayCounts.size() == 0) {
            String playCountsStr = ServerGlobalSettingManager.getInstance().getSetting("index_game_players");
            List<GamePlayCountEntity> playCountEntityList = GsonUtil.fromJson(playCountsStr, new TypeToken<List<GamePlayCountEntity>>() {
            }.getType());
            if (null != playCountEntityList && playCountEntityList.size() > 0) {
                for (GamePlayCountEntity player : playCountEntityList) {
                    gamePlayCounts.put(player.gameId, player);
                }
            }
        }
    }

    public SparseArray<GamePlayCountEntity> getGamePlayCounts() {
        loadGamePlayCounts();
        return gamePlayCounts;
    }

    public void setFirstTopupPrizeImgUrl(String firstTopupPrizeImgUrl) {
        this.firstTopupPrizeImgUrl = firstTopupPrizeImgUrl;
    }

    /**
     * A non-empty cached URL is returned at once. Otherwise it is read from living_room_config and
     * cached; parse errors are ignored, and the cached value, possibly null, is returned.
     */
    public String getFirstTopupPrizeImgUrl() {
        if (!StringUtil.isEmpty(this.firstTopupPrizeImgUrl)) {
            return firstTopupPrizeImgUrl;
        }
        String livingRoomConfigStr = ServerGlobalSettingManager.getInstance().getSetting("living_room_config");
        if (!StringUtil.isEmpty(livingRoomConfigStr)) {
            try {
                LivingRoomConfig livingRoomConfig = GsonUtil.fromJson(livingRoomConfigStr, new TypeToken<LivingRoomConfig>() {
                }.getType());
                if (null != livingRoomConfig && null != livingRoomConfig.firstTopup) {
                    this.firstTopupPrizeImgUrl = livingRoomConfig.firstTopup.prizeImgUrl;
                }
            } catch (Exception e) {
                //ignore
            }
        }
        return firstTopupPrizeImgUrl;
    }

    /**
     * Clears both mode arrays first, so a missing or unparsable living_room_config leaves them
     * empty. The same parse also caches the first-topup prize URL, preloads its images and sets
     * LivingRoomManager's default interval.
     */
    public void loadLiveRoomModeNames() {
        liveRoomModeNames.clear();
        liveRoomModeCoverImgs.clear();
        String livingRoomConfigStr = ServerGlobalSettingManager.getInstance().getSetting("living_room_config");
        if (!StringUtil.isEmpty(livingRoomConfigStr)) {
            try {
                LivingRoomConfig livingRoomConfig = GsonUtil.fromJson(livingRoomConfigStr, new TypeToken<LivingRoomConfig>() {
                }.getType());
                if (null != livingRoomConfig) {
                    if (null != livingRoomConfig.firstTopup) {

                        List<String> needPreload = new ArrayList<>();
                        if (!StringUtils.isEmpty(livingRoomConfig.firstTopup.prizeImgUrl)) {
                            needPreload.add(livingRoomConfig.firstTopup.prizeImgUrl);
                            this.firstTopupPrizeImgUrl = livingRoomConfig.firstTopup.prizeImgUrl;
                        }
                        if (!StringUtils.isEmpty(livingRoomConfig.firstTopup.remindImgUrl)) {
                            needPreload.add(livingRoomConfig.firstTopup.remindImgUrl);
                        }
                        if (needPreload.size() > 0) {
                            GlideImageLoader.preloadImages(needPreload);
                        }
                        // The interval is copied whenever firstTopup exists, even when both image
                        // URLs are empty.
                        LivingRoomManager.getInstance().defaultInterval = livingRoomConfig.firstTopup.livingPopDelay;
                    }
                    RoomConfig roomConfig = livingRoomConfig.getRoomConfig();
                    if (null != roomConfig) {
                        List<LiveRoomModeTypeConfig> modeTypeConfigs = roomConfig.getModeTypes();
                        String langCode = LanguageUtil.getSystemLanguageCode();
                        if (null != modeTypeConfigs && modeTypeConfigs.size() > 0) {
                            for (LiveRoomModeTypeConfig modeType : modeTypeConfigs) {
                                // Only mode type 1 contributes. Each sub type takes the name
                                // stored under the system language code when names holds that key,
                                // and otherwise the default name.
                                if (modeType.modeType == 1) {
                                    for (LiveRoomModeSubTypeConfig subTypeConfig : modeType.subTypes) {
                                        String modeName = subTypeConfig.name;
                                        if (null != subTypeConfig.names && subTypeConfig.names.containsKey(langCode)) {
                                            modeName = subTypeConfig.names.get(langCode);
                                        }
                                        // A later sub type with the same subModeType overwrites
                                        // the earlier entry in both arrays.
                                        liveRoomModeNames.put(subTypeConfig.subModeType, modeName);
                                        liveRoomModeCoverImgs.put(subTypeConfig.subModeType, subTypeConfig.coverImg);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                // Any exception stops the rebuild partway and keeps the entries added before it.
                ex.printStackTrace();
            }
        }
    }

    public SparseArray<String> getLiveRoomModeNames() {
        return liveRoomModeNames;
    }

    public SparseArray<String> getLiveRoomModeCoverImgs() {
        return liveRoomModeCoverImgs;
    }

    /**
     * Empties the hall lists, caches and subscriptions. gameCache, gameEnames, gameModuleMap,
     * popupRecoms, onlineGameData, firstTopupPrizeImgUrl and the API flag keep their values.
     */
    public void reset() {
        liveRoomModeCoverImgs.clear();
        liveRoomModeNames.clear();
        adBannerRecoms.clear();
        indexGameItems.clear();
        hallGameModules.clear();
        userGames.clear();
        indexGameData.clear();
        gamePlayCounts.clear();
        popupRecom = null;

        // After this, index-game notices are no longer received until subscribeIndexGameNotice is
        // called again.
        if (indexGameNoticeSubscription != null && !indexGameNoticeSubscription.isDisposed()) {
            indexGameNoticeSubscription.dispose();
            indexGameNoticeSubscription = null;
        }

        needRefresh = false;
        cancelLiveRoomSubscription();
        liveRoomBannerRsp = null;

    }
}
