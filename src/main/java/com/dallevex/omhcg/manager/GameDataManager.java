/*
 * Wraps the game-data server calls. Most public methods build a request stamped with the current
 * user id model and return an Observable that unwraps the response data; nothing is sent until the
 * caller subscribes. reportUserGame instead subscribes at once, and on a failed or rejected report
 * it stores the session in a local history table. Stored sessions are sent later by uploadHistory
 * on a single-thread executor. scheduleUpload queues that upload when a type-1 CommonEvent brings
 * a different user id, or when a network event arrives while the network is available and a user
 * is set. A type-2 event clears the user and cancels any pending upload.
 */
package com.dallevex.omhcg.manager;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.NetworkUtil;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.base.model.NetworkEvent;
import com.dallevex.omhcg.hcg.BatGetGameUserScoreReq;
import com.dallevex.omhcg.hcg.BatGetGameUserScoreRsp;
import com.dallevex.omhcg.hcg.GetGameGivenRankDataReq;
import com.dallevex.omhcg.hcg.GetGameGivenRankDataRsp;
import com.dallevex.omhcg.hcg.GetGameRankDataReq;
import com.dallevex.omhcg.hcg.GetGameRankDataRsp;
import com.dallevex.omhcg.hcg.GetGameUserScoreReq;
import com.dallevex.omhcg.hcg.GetGameUserScoreRsp;
import com.dallevex.omhcg.hcg.GetUserByGameScoreRangeReq;
import com.dallevex.omhcg.hcg.GetUserByGameScoreRangeRsp;
import com.dallevex.omhcg.hcg.GetUserGameRankReq;
import com.dallevex.omhcg.hcg.GetUserGameRankRsp;
import com.dallevex.omhcg.hcg.RandomGetUserReq;
import com.dallevex.omhcg.hcg.RandomGetUserRsp;
import com.dallevex.omhcg.hcg.ReportUserGameReq;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.hcg.UserScore;
import com.dallevex.omhcg.hcg.UserScoreRank;
import com.dallevex.omhcg.model.db.dao.GamePlayLocalHistoryDao;
import com.dallevex.omhcg.model.db.table.GamePlayLocalHistory;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.GameDataApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameDataManager {

    private static final String TAG = "GameDataManager";

    /**
     * Created eagerly, so it registers with EventBus when the class loads and stays registered for
     * the life of the process.
     */
    private static GameDataManager instance = new GameDataManager();

    /**
     * Zero means no user is known; onNetworkEvent uploads only when this is non-zero.
     */
    private long currentUid = 0;
    /**
     * The delayed runnable from scheduleUpload and the AsyncTask it starts both run here, so
     * upload passes run one at a time on a single thread.
     */
    private Executor executor = Executors.newSingleThreadExecutor();

    private Disposable uploadDisposable;
    /**
     * Both handles are kept only so that cancelPending can stop a scheduled or running upload.
     */
    private AsyncTask<Void,Void,Void> uploadTask;

    private GameDataManager() {
        EventBus.getDefault().register(this);
    }

    public static GameDataManager getInstance() {
        return instance;
    }

    @SuppressLint("CheckResult")
    public Observable<UserScore> getUserScore2(final int gameId, final long uid) {

        LogUtils.tag(TAG).d("getUserScore, %s, %s, %s", gameId, uid);

        final GameDataApi api = RetrofitManager.getInstance().create(GameDataApi.class);

        final GetGameUserScoreReq req = new GetGameUserScoreReq();
        req.setTId(UserManager.getUserIdModel());
        req.setGameId(gameId);
        req.setUid(uid);

        final Observable<UserScore> observable = api.getUserScore(req)
                .map(new Function<TafResponse<GetGameUserScoreRsp>, UserScore>() {
                    @Override
                    public UserScore apply(TafResponse<GetGameUserScoreRsp> rsp) throws Exception {

                        UserScore userScore = rsp.getData().getUserScore();
                        LogUtils.tag(TAG).i("getUserScore finished, %s %s %s", gameId, uid, userScore);

                        return userScore;
                    }
                });

        return observable;
    }



    @SuppressLint("CheckResult")
    public Observable<GetGameUserScoreRsp> getGameUserScore(final int gameId, final long uid) {

        LogUtils.tag(TAG).d("getUserScore, %s, %s, %s", gameId, uid);

        final GameDataApi api = RetrofitManager.getInstance().create(GameDataApi.class);

        final GetGameUserScoreReq req = new GetGameUserScoreReq();
        req.setTId(UserManager.getUserIdModel());
        req.setGameId(gameId);
        req.setUid(uid);

        final Observable<GetGameUserScoreRsp> observable = api.getUserScore(req)
                .map(new Function<TafResponse<GetGameUserScoreRsp>, GetGameUserScoreRsp>() {
                    @Override
                    public GetGameUserScoreRsp apply(TafResponse<GetGameUserScoreRsp> rsp) throws Exception {
                        return rsp.getData();
                    }
                });

        return observable;
    }

    @SuppressLint("CheckResult")
    public Observable<List<UserScore>> batGetUserScore(final int gameId, final List<Long> uids) {

        LogUtils.tag(TAG).d("batGetUserScore, %s, %s", gameId, uids);

        final GameDataApi api = RetrofitManager.getInstance().create(GameDataApi.class);

        final BatGetGameUserScoreReq req = new BatGetGameUserScoreReq();
        req.setTId(UserManager.getUserIdModel());
        req.setGameId(gameId);
        // The request gets its own ArrayList, so a null or empty input becomes an empty list, and
        // later changes to the caller's list do not affect the request.
        req.setUid(copyUids(uids));

        final Observable<List<UserScore>> observable = api.batGetUserScore(req)
                .map(new Function<TafResponse<BatGetGameUserScoreRsp>, List<UserScore>>() {
                    @Override
                    public List<UserScore> apply(TafResponse<BatGetGameUserScoreRsp> rsp) throws Exception {
                        List<UserScore> rank = rsp.getData().getRanks();
                        LogUtils.tag(TAG).i("batGetUserScore finished, %s %s %s", gameId, uids, rank);
                        return rank;
                    }
                });

        return observable;
    }

    /**
     * Never returns null; the result is a new list holding the input's elements in order.
     */
    private ArrayList<Long> copyUids(List<Long> uids) {

        ArrayList<Long> copy = new ArrayList<>();

        if (uids != null && !uids.isEmpty()) {
            copy.addAll(uids);
        }

        return copy;
    }

    @SuppressLint("CheckResult")
    public Observable<List<UserMini>> randomGetUser(final int count) {

        LogUtils.tag(TAG).d("randomGetUser, %s", count);

        final GameDataApi api = RetrofitManager.getInstance().create(GameDataApi.class);

        final RandomGetUserReq req = new RandomGetUserReq();
        req.setTId(UserManager.getUserIdModel());
        req.setCount(count);

        final Observable<List<UserMini>> observable = api.randomGetUser(req)
                .map(new Function<TafResponse<RandomGetUserRsp>, List<UserMini>>() {
                    @Override
                    public List<UserMini> apply(TafResponse<RandomGetUserRsp> rsp) throws Exception {
                        // Reads the public users field of the response data directly.
                        List<UserMini> users = rsp.getData().users;
                        LogUtils.tag(TAG).i("randomGetUser finished, %s %s ", count, users);
                        return users;
                    }
                });

        return observable;
    }

    @SuppressLint("CheckResult")
    public Observable<GetGameRankDataRsp> getGameRankData(final int gameId, final int rankType,
                                                          final int start, final int limit, final String countryCode) {

        LogUtils.tag(TAG).d("getGameRankData, %s %s", gameId, rankType);

        final GameDataApi api = RetrofitManager.getInstance().create(GameDataApi.class);

        final GetGameRankDataReq req = new GetGameRankDataReq();
        req.setTId(UserManager.getUserIdModel());
        req.setGameId(gameId);
        req.setRankType(rankType);
        req.setStart(start);
        req.setLimit(limit);
        // start, limit and countryCode are sent unchanged; no range check is made here.
        req.setCountryCode(countryCode);

        final Observable<GetGameRankDataRsp> observable = api.getGameRankData(req)
                .map(new Function<TafResponse<GetGameRankDataRsp>, GetGameRankDataRsp>() {
                    @Override
                    public GetGameRankDataRsp apply(TafResponse<GetGameRankDataRsp> rsp) throws Exception {
                        GetGameRankDataRsp data = rsp.getData();
                        LogUtils.tag(TAG).i("getGameRankData finished, %s %s ", gameId, rankType);
                        return data;
                    }
                });

        return observable;
    }

    @SuppressLint("CheckResult")
    public Observable<GetGameGivenRankDataRsp> getGameGivenRankData(final int gameId, final int rankType,
                                                                    final ArrayList<Integer> indexs, final String countryCode) {

        LogUtils.tag(TAG).d("getGameGivenRankData, %s %s", gameId, rankType);

        final GameDataApi api = RetrofitManager.getInstance().create(GameDataApi.class);

        final GetGameGivenRankDataReq req = new GetGameGivenRankDataReq();
        req.setTId(UserManager.getUserIdModel());
        req.setGameId(gameId);
        req.setRankType(rankType);
        // indexs asks for specific rank positions instead of a start and limit window.
        req.setIndexs(indexs);
        req.setCountryCode(countryCode);

        final Observable<GetGameGivenRankDataRsp> observable = api.getGameGivenRankData(req)
                .map(new Function<TafResponse<GetGameGivenRankDataRsp>, GetGameGivenRankDataRsp>() {
                    @Override
                    public GetGameGivenRankDataRsp apply(TafResponse<GetGameGivenRankDataRsp> rsp) throws Exception {
                        GetGameGivenRankDataRsp data = rsp.getData();
                        LogUtils.tag(TAG).i("getGameGivenRankData finished, %s %s ", gameId, rankType);
                        return data;
                    }
                });

        return observable;
    }

    public Observable<List<UserScoreRank>> getUserByGameScoreRange(final int gameId, final int rankType,
                                                          final long scoreMin, final long scoreMax, final int count,
                                                                   final String countryCode) {
        LogUtils.tag(TAG).d("getUserByGameScoreRange, %s %s %s %s %s", gameId, rankType, scoreMin, scoreMax, count);

        final GameDataApi api = RetrofitManager.getInstance().create(GameDataApi.class);

        final GetUserByGameScoreRangeReq req = new GetUserByGameScoreRangeReq();
        req.setTId(UserManager.getUserIdModel());
        req.setGameId(gameId);
        req.setRankType(rankType);
        req.setScoreMin(scoreMin);
        req.setScoreMax(scoreMax);
        req.setCount(count);
        req.setCountryCode(countryCode);

        // Only the users list is emitted; the rest of the response data is dropped.
        final Observable<List<UserScoreRank>> observable = api.getUserByGameScoreRange(req)
                .map(new Function<TafResponse<GetUserByGameScoreRangeRsp>, List<UserScoreRank>>() {
                    @Override
                    public List<UserScoreRank> apply(TafResponse<GetUserByGameScoreRangeRsp> rsp) throws Exception {
                        GetUserByGameScoreRangeRsp data = rsp.getData();
                        LogUtils.tag(TAG).i("getUserByGameScoreRange finished, %s %s ", gameId, rankType);
                        return data.getUsers();
                    }
                });

        return observable;
    }


    public Observable<GetUserGameRankRsp> getUserGameRank(final int gameId, final int rankType,
                                                          final long uid, final String countryCode) {

        LogUtils.tag(TAG).d("getUserGameRank, %s %s %s", gameId, rankType, uid);

        final GameDataApi api = RetrofitManager.getInstance().create(GameDataApi.class);

        final GetUserGameRankReq req = new GetUserGameRankReq();
        req.setGameId(gameId);
        req.setRankType(rankType);
        req.setUid(uid);
        req.setCountryCode(countryCode);

        // Emits the full response data for one uid's rank in the given rank type and country.
        final Observable<GetUserGameRankRsp> observable = api.getUserGameRank(req)
                .map(new Function<TafResponse<GetUserGameRankRsp>, GetUserGameRankRsp>() {
                    @Override
                    public GetUserGameRankRsp apply(TafResponse<GetUserGameRankRsp> rsp) throws Exception {
                        GetUserGameRankRsp data = rsp.getData();
                        LogUtils.tag(TAG).i("getUserGameRank finished, %s %s %s ", gameId, rankType, uid);
                        return data;
                    }
                });

        return observable;
    }


    @SuppressLint("CheckResult")
    public void reportUserGame(final int gameId, final long beginTime, final long endTime) {

        LogUtils.tag(TAG).d("reportUserGame, %s %s %s %s", gameId, beginTime, endTime, (endTime - beginTime));

        final GameDataApi api = RetrofitManager.getInstance().create(GameDataApi.class);

        ReportUserGameReq req = new ReportUserGameReq();
        req.setGameId(gameId);
        req.setTId(UserManager.getUserIdModel());
        req.setStartTime(beginTime);
        req.setEndTime(endTime);

        // Unlike the query methods, this subscribes immediately on an io thread, so the caller
        // gets no Observable and cannot cancel the report.
        Observable<TafResponse<JceStruct>> observable = api.reportUserGame(req);

        // retry(3) resubscribes only on errors. A response that arrives but is not a success is
        // not retried; it goes straight to the else branch.
        observable.retry(3)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<TafResponse<JceStruct>>() {
                    @Override
                    public void accept(TafResponse rsp) throws Exception {

                        if (rsp.isSuccess()) {
                            LogUtils.tag(TAG).i("reportUserGame finished, %s %s %s %s", gameId, beginTime, endTime, (endTime - beginTime));

                        } else {
                            // A rejected report saves gameId, beginTime and endTime so
                            // uploadHistory can resend them, stamped with the user id model
                            // current at upload time.
                            GamePlayLocalHistory history = new GamePlayLocalHistory();
                            history.gameId = gameId;
                            history.beginTime = beginTime;
                            history.endTime = endTime;
                            GamePlayLocalHistoryDao.getInstance().addHistory(history);

                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Errors left after the retries are saved the same way as rejected
                        // reports, so a lost session is kept for later upload.
                        GamePlayLocalHistory history = new GamePlayLocalHistory();
                        history.gameId = gameId;
                        history.beginTime = beginTime;
                        history.endTime = endTime;
                        GamePlayLocalHistoryDao.getInstance().addHistory(history);

                    }
                });

    }

    /**
     * Disposing stops a delayed upload that has not started yet. cancel(true) makes isCancelled
     * true for the AsyncTask's checks between steps. The fields are not cleared, so repeated calls
     * only repeat these no-op-safe calls.
     */
    private void cancelPending() {

        if (uploadDisposable != null) {
            uploadDisposable.dispose();
        }
        if (uploadTask != null) {
            uploadTask.cancel(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(final NetworkEvent event) {
        //网络切换事件
        if (NetworkUtil.isNetworkAvailable(BaseApp.getInstance()) && currentUid != 0) {// 有网络上报网络比赛历史
            // Cancelling first collapses a burst of network events into one upload, about 2
            // seconds after the last event.
            cancelPending();
            scheduleUpload(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        if (event.type == 1) {
            final long uid = UserManager.getUserId();
            // A repeated type-1 event for the same uid is ignored, so an upload is queued only
            // when the user changes.
            if (currentUid != uid) {// 用户不一样

                currentUid = uid;

                cancelPending();
                if (NetworkUtil.isNetworkAvailable(BaseApp.getInstance())) {// 有网络上报比赛的历史
                    scheduleUpload(2);
                }
            }

        } else if(event.type == 2) {
            // Type 2 drops the user, so later network events cannot trigger uploads until a type-1
            // event sets a user again.
            currentUid = 0;
            cancelPending();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void uploadHistory() {

        LogUtils.tag(TAG).i("asyncUploadHistoryImpl");

        uploadTask = new AsyncTask<Void,Void,Void>() {

            @Override
            protected Void doInBackground(Void... voids) {

                // On a non-official channel the method returns at once and stored history stays in
                // the table.
                if (!BaseApp.getInstance().isOfficialChannel()){// 非官方渠道不上报比赛历史到服务器
                    return null;
                }

                if (isCancelled()) {
                    LogUtils.tag(TAG).i("asyncUploadHistoryImpl cancel");
                    return null;
                }

                // Reads recent stored entries, passing 0 and 100 to the DAO; isCancelled is
                // checked before and after this read.
                List<GamePlayLocalHistory> items =  GamePlayLocalHistoryDao.getInstance().getRecentHistory(0, 100);

                if (isCancelled()) {
                    LogUtils.tag(TAG).i("asyncUploadHistoryImpl cancel");
                    return null;
                }

                if (items != null && !items.isEmpty()) {

                    // Entries are sent one after another. A success deletes the entry by id; a
                    // rejected or failed entry stays stored for the next pass.
                    for (int i = 0; i < items.size(); i++) {

                        GamePlayLocalHistory history = items.get(i);

                        try {
                            LogUtils.tag(TAG).d("reportUserGame history, %s %s %s %s", history.gameId, history.beginTime, history.endTime, (history.endTime - history.beginTime));

                            GameDataApi api = RetrofitManager.getInstance().create(GameDataApi.class);

                            ReportUserGameReq req = new ReportUserGameReq();
                            req.setGameId(history.gameId);
                            req.setTId(UserManager.getUserIdModel());
                            req.setStartTime(history.beginTime);
                            req.setEndTime(history.endTime);

                            Observable<TafResponse<JceStruct>> observable = api.reportUserGame(req);

                            // The last cancellation check before blocking, so a cancel during the
                            // network call takes effect only at the next entry.
                            if (isCancelled()){
                                LogUtils.tag(TAG).i("asyncUploadHistoryImpl cancel");
                                return null;
                            }

                            // Blocks this worker thread until the single response arrives; no
                            // retry is applied here, unlike reportUserGame.
                            TafResponse rsp = observable.blockingSingle();

                            if (rsp.isSuccess()) {
                                LogUtils.tag(TAG).i("reportUserGame history finished, %s %s %s %s", history.gameId, history.beginTime, history.endTime, (history.endTime - history.beginTime));
                                GamePlayLocalHistoryDao.getInstance().deleteHistory(history.id);
                            }

                        } catch (Exception e) {
                            LogUtils.tag(TAG).e(e);
                        }
                    }

                }

                return null;
            }
        };

        // Queued on the same single-thread executor that runs the calling runnable, so the task
        // starts only after that runnable returns.
        uploadTask.executeOnExecutor(executor);

    }

    /**
     * delay is in seconds: scheduleUpload(2) runs uploadHistory about two seconds later on the
     * executor thread. Scheduling errors are only logged.
     */
    public void scheduleUpload(int delay) {

        try {

            uploadDisposable = Schedulers.from(executor)
                    .scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    uploadHistory();
                }
            }, delay, TimeUnit.SECONDS);

        } catch (Exception e) {
            LogUtils.tag(TAG).e(e);
        }

    }

}
