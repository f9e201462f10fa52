/*
 * Caches the signed-in user's game data: the server's list of games they played, the ids of games
 * reported locally, and per-game grades along with the server's grade config. getUserGames runs
 * one shared request at a time through fetchUserGames and keeps the list once it arrives.
 * isGamePlayed and reportGamePlayed check both that list and the local id set. Grades come from
 * gradeMap first, then from a copy of the config default, and addEscapeExp and buildUserGameGrade
 * add the config's escape exp to them. CommonEvent events of type 1 or 2 wipe the user caches and
 * cancel any list request still running.
 */
package com.dallevex.omhcg.manager;

import android.util.SparseArray;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.GameGrade;
import com.dallevex.omhcg.hcg.GetGameGradeConfigReq;
import com.dallevex.omhcg.hcg.GetGameGradeConfigRsp;
import com.dallevex.omhcg.hcg.GetUserCommonGamesReq;
import com.dallevex.omhcg.hcg.GetUserCommonGamesRsp;
import com.dallevex.omhcg.hcg.TastGameReq;
import com.dallevex.omhcg.hcg.UserGame;
import com.dallevex.omhcg.hcg.UserGameGrade;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.GameApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏用户相关数据
 */
public class GameHistoryManager {
    private final static String TAG = "GameHistoryManager";
    /**
     * Created lazily by getInstance; the constructor registers it on the default EventBus.
     */
    private static GameHistoryManager instance;

    /**
     * Server list of played games; null until the first fetch succeeds, and null again after
     * clearCache.
     */
    private List<UserGame> userGames;
    /**
     * Ids passed to reportGamePlayed that were not in userGames; it also keeps each id from being
     * sent to the server more than once until the next clearCache.
     */
    private Set<Integer> tastedGameIds = new HashSet<>();
    /**
     * Hot request shared by every getUserGames caller while it runs; set back to null on success,
     * on error and in clearCache.
     */
    private ConnectableObservable<List<UserGame>> gamesObservable;
    /**
     * Handle returned by connect(), kept so clearCache can cancel the request.
     */
    private Disposable connection;

    // 段位相关
    private SparseArray<GameGrade> gradeMap = new SparseArray<>(); // 已经获取过的段位缓存
    private GetGameGradeConfigRsp gradeConfig;  // 服务器段位配置
    /**
     * Set only when a config response succeeds; -1 means no config has been fetched yet.
     */
    private long gradeConfigTime = -1;    // 配置获取时间
    private UserGameGrade gameGrade; // 游戏段位

    public static GameHistoryManager getInstance() {
        if (instance == null) {
            synchronized (GameHistoryManager.class) {
                if (instance == null) {
                    instance = new GameHistoryManager();
                }
            }
        }
        return instance;
    }

    private GameHistoryManager() {
        register();
    }

    private void register() {
        EventBus.getDefault().register(this);
        if (UserManager.isLoggedIn()) {
            clearCache();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        // Delivered on the main thread; types 1 and 2 both clear the cache, and every other type
        // is ignored.
        if (event.type == 1) {
            clearCache();
        } else if (event.type == 2) {
            clearCache();
        }
    }

    private void clearCache() {
        userGames = null;
        tastedGameIds.clear();
        gradeMap.clear();

        // Disposing the connection stops the pending request, so its result can no longer refill
        // userGames after the clear; the next getUserGames starts a new fetch.
        if (connection != null) {
            connection.dispose();
        }
        gamesObservable = null;
    }

    /**
     * 获取用户的游戏信息
     */
    public Observable<List<UserGame>> getUserGames() {
        // Three paths: the cached list is emitted at once, a running shared request is joined, or
        // a new request is started.
        if (userGames != null) {
            return Observable.just(userGames);
        }
        if (gamesObservable == null) {
            fetchUserGames();
        }
        return gamesObservable;
    }


    public Observable<Boolean> isGamePlayed(final int gameId) {
        // Locally reported ids answer true without the network; otherwise the answer waits for the
        // server list and scans it for the id.
        if (tastedGameIds.contains(gameId)) {
            return Observable.just(true);
        } else {
            return getUserGames().map(new Function<List<UserGame>, Boolean>() {
                @Override
                public Boolean apply(List<UserGame> userGames) throws Exception {
                    for (UserGame userGame : userGames) {
                        if (userGame.game.gameId == gameId) {
                            return true;
                        }
                    }
                    return false;
                }
            });

        }
    }


    public void reportGamePlayed(int gameId, boolean reportServer) {
        LogUtils.tag(TAG).d("reportGamePlayed %d", gameId);
        // A game already in the server list is neither recorded nor reported; while that list is
        // not loaded, this check is skipped.
        if (userGames != null) {
            for (UserGame userGame : userGames) {
                if (userGame.game.gameId == gameId) {
                    LogUtils.tag(TAG).d("game %d has played", gameId);
                    return;
                }
            }
        }
        // add returns false for an id already in the set, so repeat calls do nothing; with
        // reportServer false the id is still recorded for isGamePlayed.
        if (tastedGameIds.add(gameId)) {
            if (reportServer) {
                LogUtils.tag(TAG).d("tasteGame %d", gameId);
                GameApi api = RetrofitManager.getInstance().create(GameApi.class);
                // Sent on the io scheduler with its response discarded; the caller does not wait
                // for it.
                api.tasteGame(new TastGameReq(UserManager.getUserIdModel(), gameId))
                        .subscribeOn(Schedulers.io())
                        .subscribe(RxUtils.ignoreResult());
            }
        }
    }

    /**
     * 服务器获取一次，转换为Observable
     */
    private void fetchUserGames() {
        GetUserCommonGamesReq req = new GetUserCommonGamesReq();
        req.setTId(UserManager.getUserIdModel());
        req.setUid(UserManager.getUserId());
        // publish() makes one request that all subscribers share; it does not start until
        // connect() below, so the internal subscriber is attached first and sees the result.
        gamesObservable = RetrofitManager.getInstance().create(GameApi.class)
                .getUserCommonGames(req)
                .map(new Function<GetUserCommonGamesRsp, List<UserGame>>() {
                    @Override
                    public List<UserGame> apply(GetUserCommonGamesRsp rsp) throws Exception {
                        return rsp.userGames;
                    }
                })
                .compose(RxThreadComposeUtil.<List<UserGame>>create())
                .publish();
        gamesObservable.subscribe(new Consumer<List<UserGame>>() {
            @Override
            public void accept(List<UserGame> games) throws Exception {
                LogUtils.tag(TAG).d("userGames.size = %d", games.size());
                // Storing the list and dropping the observable makes later getUserGames calls
                // return the cache instead of the request.
                userGames = games;
                gamesObservable = null;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.tag(TAG).e(throwable);
                // Clearing on error lets the next getUserGames try again, while userGames stays
                // null.
                gamesObservable = null;
            }
        });
        connection = gamesObservable.connect();
    }

    // 段位信息部分

    /**
     * 存储段位缓存
     */
    public void putGrade(int gameId, GameGrade grade) {
        gradeMap.put(gameId, grade);
    }

    /**
     * 获取游戏段位
     */
    public GameGrade getGrade(int gameId) {
        // indexOfKey is used instead of a null check, so a null stored with putGrade comes back as
        // null; for example, putGrade(7, null) makes getGrade(7) return null.
        if (gradeMap.indexOfKey(gameId) > -1) {
            return this.gradeMap.get(gameId);
        } else if (gradeConfig != null) {
            // A copy, so a caller that changes the grade and stores it under its game leaves the
            // config's default as it was for the other games.
            return gradeConfig.defaultGrade == null ? null : (GameGrade) gradeConfig.defaultGrade.clone();
        } else {
            // With no config, a new empty grade is made on every call and is not cached.
            return new GameGrade();
        }
    }

    /**
     * 离开游戏后，添加经验
     */
    public void addEscapeExp(int gameId) {
        // Without a cached grade, getGrade gives a copy of the config's default, which gets the exp
        // and is then cached under this gameId.
        GameGrade grade = getGrade(gameId);
        // Nothing is added or cached until the config has been fetched. Example: a cached exp of
        // 30 with expOfEscape 5 becomes 35 and is stored back under gameId.
        if (grade != null && gradeConfig != null) {
            grade.currGradeHasExp += gradeConfig.expOfEscape;
            putGrade(gameId, grade);
        }
    }

    /**
     * 创建用户的游戏段位信息
     */
    public UserGameGrade buildUserGameGrade(int gameId) {
        // Fields are filled only when both a grade and a config exist; otherwise the object is
        // returned with its defaults.
        UserGameGrade userGrade = new UserGameGrade();
        GameGrade grade = getGrade(gameId);
        if (grade != null && gradeConfig != null) {
            userGrade.gameId = gameId;
            userGrade.icon = grade.icon;
            userGrade.deltaScore = gradeConfig.expOfEscape;
            userGrade.nextScore = grade.nextGradeNeedExp;
            // Example: currGradeHasExp 30 and expOfEscape 5 give preScore 30, score 35 and
            // deltaScore 5. Name and icon are copied to both the before and after fields, so no
            // grade change is shown. The cached grade itself is left unchanged.
            userGrade.score = grade.currGradeHasExp + gradeConfig.expOfEscape;
            userGrade.name = grade.currGrade;
            userGrade.status = 3;
            userGrade.preName = grade.currGrade;
            userGrade.preScore = grade.currGradeHasExp;
            userGrade.preIcon = grade.icon;
        }
        return userGrade;
    }

    public void setGameGrade(UserGameGrade gameGrade) {
        // A single holder that callers set and read; it is separate from gradeMap, and clearCache
        // does not touch it.
        this.gameGrade = gameGrade;
    }

    public UserGameGrade getGameGrade() {
        return gameGrade;
    }

    /**
     * 拉取服务器段位配置
     */
    public void fetchGameGradeConfig() {
        long diff = -1;
        if (gradeConfigTime > 0) {
            // Age in whole hours, truncated by integer division: a config fetched 3h59m ago gives
            // 3 and is kept, while one fetched 4h ago gives 4 and is fetched again. The value
            // stays -1 when nothing has been fetched.
            diff = (System.currentTimeMillis() - gradeConfigTime) / (3600 * 1000);
        }
        // Fetches when nothing was fetched before, when the config is 4 or more hours old, or when
        // no config is held.
        if (diff == -1 || diff >= 4 || gradeConfig == null) {
            GetGameGradeConfigReq req = new GetGameGradeConfigReq();
            req.tId = UserManager.getUserIdModel();
            RetrofitManager.getInstance().create(GameApi.class)
                    .getGameGradeConfig(req)
                    .compose(RxThreadComposeUtil.<TafResponse<GetGameGradeConfigRsp>>create())
                    .subscribe(new CustomObserver<TafResponse<GetGameGradeConfigRsp>>() {
                        @Override
                        public void handleResult(TafResponse<GetGameGradeConfigRsp> response) {
                            // A failed response leaves the old config and time in place, so a
                            // later call tries again.
                            if (response.isSuccess()) {
                                gradeConfigTime = System.currentTimeMillis();
                                gradeConfig = response.getData();
                            }
                        }
                    });
        }
    }

}
