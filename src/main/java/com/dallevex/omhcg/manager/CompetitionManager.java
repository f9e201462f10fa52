/*
 * Drives competition data and server notices for a single active screen listener. Creating the
 * singleton registers it on EventBus and subscribes to four websocket message ids: 4002 may show a
 * start dialog, 4003 may show the user's rank reward, 4001 is forwarded as an event, and 4009
 * hands knockout data to GamePreMatch. setListener starts a sync timer that requests either the
 * recommend list or the competition list every five seconds, depending on the listener's type.
 * Each successful response is cached and restarts a one-second tick timer. That timer counts down
 * leftTime on started competitions in the cached data and passes the data back to the listener
 * while any of them is under ten minutes.
 */
package com.dallevex.omhcg.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.CompetitionListReq;
import com.dallevex.omhcg.hcg.CompetitionListRsp;
import com.dallevex.omhcg.hcg.CompetitionNotice;
import com.dallevex.omhcg.hcg.CompetitionTypeData;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GetAllAwardReq;
import com.dallevex.omhcg.hcg.GetAllAwardRsp;
import com.dallevex.omhcg.hcg.GetSingleAwardReq;
import com.dallevex.omhcg.hcg.RankData;
import com.dallevex.omhcg.hcg.RecommendListReq;
import com.dallevex.omhcg.hcg.RecommendListRsp;
import com.dallevex.omhcg.hcg.SimpleCompetitionInfo;
import com.dallevex.omhcg.hcg.TicketAward;
import com.dallevex.omhcg.hcg.UserKoCompetitionInfoNotice;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.CompetitionApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.common.JceDataObserver;
import com.dallevex.omhcg.ui.competition.CompetitionAwardDialog;
import com.dallevex.omhcg.ui.competition.CompetitionGetAwardDialog;
import com.dallevex.omhcg.ui.competition.CompetitionSignUpActivity;
import com.dallevex.omhcg.ui.competition.CompetitionStartDialog;
import com.dallevex.omhcg.ui.competition.SingleMatchActivity;
import com.dallevex.omhcg.ui.game.DefaultGameActivity;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.game.match.GameMatchActivity;
import com.dallevex.omhcg.ui.game.match.team.TeamGameMatchActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.websocket.RxWebSocket;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompetitionManager {

    /**
     * Sets the gap between list requests; it is also the base of the tick threshold,
     * SYNC_INTERVAL_MS * 120 = 600,000 ms, or ten minutes.
     */
    public static final long SYNC_INTERVAL_MS = 5 * 1000L;
    public static final long AWARD_SYNC_INTERVAL_MS = 5 * 1000L;
    /**
     * Each tick subtracts this amount from leftTime, keeping the countdown in milliseconds.
     */
    public static final long TICK_INTERVAL_MS = 1 * 1000L;
    /**
     * A listener's type picks which list the sync timer requests and which callback the tick timer
     * calls.
     */
    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_COMPETITION_LIST = 2;
    private static final String TAG = "CompetitionManager";

    private Disposable recommendDisposable;
    private Disposable competitionListDisposable;
    private Disposable tickDisposable;
    private Disposable syncDisposable;
    private Disposable allAwardDisposable;

    private static CompetitionManager instance;
    private long userId;
    private boolean started;
    private RecommendListRsp recommendData;
    private CompetitionListRsp competitionListData;
    private String statusText;
    /**
     * Only one listener is held at a time; setListener replaces it, and the list callbacks all go
     * to it.
     */
    private CompetitionListener listener;

    /**
     * Every callback is an empty default, so a subclass overrides only the ones it needs; type is
     * fixed when the object is built.
     */
    public abstract static class CompetitionListener {
        public int type;

        /**
         * Private, so every subclass must go through the typed constructor and supply a type.
         */
        private CompetitionListener() {
        }

        public CompetitionListener(int type) {
            this.type = type;
        }

        public void onFailure() {
        }

        public void onTick(long leftTimeMs) {
        }

        public void onCompetitionListLoaded(CompetitionListRsp data) {
        }

        public void onRecommendLoaded(RecommendListRsp data) {
        }
    }

    /**
     * Creates the instance and runs init on the first call only, so the EventBus registration and
     * websocket subscriptions happen once.
     */
    public static CompetitionManager getInstance() {
        if (instance == null) {
            synchronized (CompetitionManager.class) {
                if (instance == null) {
                    instance = new CompetitionManager();
                    instance.init();
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    private void init() {
        userId = UserManager.getUserId();
        EventBus.getDefault().register(this);
        RxWebSocket.observeById(4002, CompetitionNotice.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notice -> onCompetitionStart(notice));

        RxWebSocket.observeById(4003, CompetitionNotice.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notice -> onCompetitionEnd(notice));

        RxWebSocket.observeById(4001, CompetitionNotice.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notice -> onGameResult(notice));

        RxWebSocket.observeById(4009, UserKoCompetitionInfoNotice.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notice -> onUserKoInfo(notice));
    }

    /**
     * The dialog appears only when there is a top activity and it is not a game, match or sign-up
     * screen. The cover image comes from GameListManager and is null for an unknown game. Event 46
     * is sent whether or not a dialog was shown.
     */
    private static void onCompetitionStart(CompetitionNotice notice) throws Exception {
        LogUtils.tag(TAG).d("competition start notice : " + notice);
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            if (!(activity instanceof DefaultGameActivity) &&
                    !(activity instanceof SingleMatchActivity) &&
                    !(activity instanceof GameMatchActivity) &&
                    !(activity instanceof TeamGameMatchActivity) &&
                    !(activity instanceof CompetitionSignUpActivity)) {
                CompetitionStartDialog dialog = new CompetitionStartDialog(activity);
                Game game = GameListManager.getInstance().getGame(notice.gameId);
                String coverImg = game != null ? game.coverImage : null;
                dialog.setCompetitionInfo(notice.gameName, notice.competitionId, notice.gameId, coverImg);
                dialog.show();
            }
        }
        EventBusUtil.sendEvent(46, notice);
    }

    /**
     * Sends event 47 first, then looks for the current user's entry in rankList; only the first
     * match gets a reward dialog, and nothing is shown if the user is not listed. The user id is
     * read live from UserManager, not from the cached field.
     */
    private void onCompetitionEnd(CompetitionNotice notice) throws Exception {
        LogUtils.tag(TAG).d("competition end notice : " + notice);
        EventBusUtil.sendEvent(47, notice);
        for (RankData rank : notice.rankList) {
            if (rank.uid == UserManager.getUserId()) {
                showRankReward(notice.competitionId, notice.gameId, rank);
                break;
            }
        }
    }

    private static void onGameResult(CompetitionNotice notice) throws Exception {
        LogUtils.tag(TAG).d("competition game result notice : " + notice);
        EventBusUtil.sendEvent(48, notice);
    }

    /**
     * Acts only when the notice and its game are present and no game is running; otherwise the
     * knockout data is dropped.
     */
    private static void onUserKoInfo(UserKoCompetitionInfoNotice notice) throws Exception {
        LogUtils.tag(TAG).d("_EUriUserKoCompetitionInfoNotice : " + notice);
        if (notice != null && notice.game != null && !GameLauncher.getInstance().isRunning()) {
            GamePreMatch.handleKnockout(null, notice.knockout, notice.game);
        }
    }

    /**
     * Uses the same screen exclusions as the start dialog. It adds up the amounts of awards whose
     * goodType is 3; e.g. awards (goodType 3, amount 5), (goodType 1, amount 100) and (goodType 3,
     * amount 2) give 7.
     */
    private void showRankReward(long competitionId, long gameId, RankData rankData) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            if (!(activity instanceof DefaultGameActivity) &&
                    !(activity instanceof SingleMatchActivity) &&
                    !(activity instanceof GameMatchActivity) &&
                    !(activity instanceof TeamGameMatchActivity) &&
                    !(activity instanceof CompetitionSignUpActivity)) {

                int ticketNum = 0;
                if (!CollectionUtils.isEmpty(rankData.ticketAwardList)) {
                    for (TicketAward t : rankData.ticketAwardList) {
                        if (t.goodType == 3) {
                            ticketNum += t.amount;
                        }
                    }
                }

                CompetitionSignUpActivity.AwardJson rewardJson = new CompetitionSignUpActivity.AwardJson(ticketNum, rankData.score);
                CompetitionGetAwardDialog dialog = new CompetitionGetAwardDialog(activity);
                // ticketNum is reassigned in the loop, so the lambda needs this final copy.
                final int awardedTickets = ticketNum;
                dialog.setOnAwardClickListener(view -> claimAward(dialog, competitionId, gameId, rankData, rewardJson, awardedTickets, activity, view));
                dialog.setData(rankData.rank, rankData.ticketAwardList);
                dialog.show();
                TrackerManager.getInstance().onEvent(EventEnum.BATTLE_SETTLEMENT_REWARD_SHOW, "gameId", gameId + "", "rank", rankData.rank + "", "reward", GsonUtil.toJson(rewardJson), "res", "2");
            }
        }
    }

    /**
     * The dialog is dismissed before the request is sent. On success, the summed goodType 3 amount
     * is added to the locally cached coin balance through BalanceManager, with no server refresh,
     * and a second dialog lists the awards.
     */
    private void claimAward(CompetitionGetAwardDialog dialog, long competitionId, long gameId, RankData rankData, CompetitionSignUpActivity.AwardJson rewardJson, int ticketNum, Activity activity, View view) {
        dialog.dismiss();
        GetSingleAwardReq req = new GetSingleAwardReq();
        req.tId = UserManager.getUserIdModel();
        req.competitionId = competitionId;
        RetrofitManager.getInstance().create(CompetitionApi.class)
                .getSingleAward(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JceDataObserver() {
                    @Override
                    public void onSuccess() {
                        TrackerManager.getInstance().onEvent(EventEnum.BATTLE_SETTLEMENT_REWARD_GET, "gameId", gameId + "", "rank", rankData.rank + "", "reward", GsonUtil.toJson(rewardJson), "res", "2");
                        BalanceManager.getInstance().updateCoinBalance(BalanceManager.getInstance().getCoinBalance() + ticketNum);
                        showAwardDialog(activity, rankData);
                    }
                });
    }

    private void showAwardDialog(Activity activity, RankData rankData) {
        CompetitionAwardDialog dialog = new CompetitionAwardDialog(activity);
        dialog.setData(rankData.rank, rankData.ticketAwardList);
        dialog.show();
    }

    /**
     * Nulls the field after disposing, so a later cancel or restart sees no timer.
     */
    private void cancelTickTimer() {
        if (tickDisposable != null && !tickDisposable.isDisposed()) {
            tickDisposable.dispose();
            tickDisposable = null;
        }
    }

    @SuppressLint("CheckResult")
    private void startTickTimer() {
        cancelTickTimer();
        tickDisposable = Observable.interval(TICK_INTERVAL_MS, TICK_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) throws Exception {
                        if (listener != null) {
                            boolean refresh = false;
                            if (listener.type == TYPE_RECOMMEND) {
                                if (recommendData != null && recommendData.competitionList != null && recommendData.competitionList.size() > 0) {
                                    for (SimpleCompetitionInfo simpleCompetitionInfo : recommendData.competitionList) {
                                        if (simpleCompetitionInfo.start == 1) {
                                            simpleCompetitionInfo.leftTime -= TICK_INTERVAL_MS;
                                            if (simpleCompetitionInfo.leftTime < SYNC_INTERVAL_MS * 120) {
                                                refresh = true;
                                            }
                                        }
                                    }
                                    if (refresh) {
                                        listener.onRecommendLoaded(recommendData);
                                    }
                                }
                            } else if (listener.type == TYPE_COMPETITION_LIST) {
                                // For the competition list, both the flat list and every per-type
                                // list are counted down, but the callback fires at most once per
                                // tick.
                                if (competitionListData != null && (!CollectionUtils.isEmpty(competitionListData.competitionList) || !CollectionUtils.isEmpty(competitionListData.competitionTypeList))) {
                                    if (!CollectionUtils.isEmpty(competitionListData.competitionList)) {
                                        for (SimpleCompetitionInfo simpleCompetitionInfo : competitionListData.competitionList) {
                                            if (simpleCompetitionInfo.start == 1) {
                                                simpleCompetitionInfo.leftTime -= TICK_INTERVAL_MS;
                                                if (simpleCompetitionInfo.leftTime < SYNC_INTERVAL_MS * 120) {
                                                    refresh = true;
                                                }
                                            }
                                        }
                                    }
                                    if (!CollectionUtils.isEmpty(competitionListData.competitionTypeList)) {
                                        for (CompetitionTypeData competitionTypeData : competitionListData.competitionTypeList) {
                                            if (!CollectionUtils.isEmpty(competitionTypeData.competitionList)) {
                                                for (SimpleCompetitionInfo simpleCompetitionInfo : competitionTypeData.competitionList) {
                                                    if (simpleCompetitionInfo.start == 1) {
                                                        simpleCompetitionInfo.leftTime -= TICK_INTERVAL_MS;
                                                        if (simpleCompetitionInfo.leftTime < SYNC_INTERVAL_MS * 120) {
                                                            refresh = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (refresh) {
                                        listener.onCompetitionListLoaded(competitionListData);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    private void cancelSyncTimer() {
        if (syncDisposable != null && !syncDisposable.isDisposed()) {
            syncDisposable.dispose();
            syncDisposable = null;
        }
    }

    @SuppressLint("CheckResult")
    private void startSyncTimer(final int type) {
        cancelSyncTimer();

        LogUtils.tag(TAG).d(StringUtils.formatString("startSyncTimer type:%d, syncTimeInterval:%d", type, SYNC_INTERVAL_MS));
        syncDisposable = Observable.interval(0L, SYNC_INTERVAL_MS, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long along) throws Exception {
                cancelTickTimer();
                if (type == TYPE_RECOMMEND) {
                    requestRecommend();
                } else if (type == TYPE_COMPETITION_LIST) {
                    requestCompetitionList();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        switch (event.type) {
            case 45:
                break;
            case 1:
                long newUid = UserManager.getUserId();
                if (newUid != userId) {
                    userId = newUid;
                    if (listener != null) {
                        if (listener.type == TYPE_RECOMMEND) {
                            requestRecommend();
                        } else if (listener.type == TYPE_COMPETITION_LIST) {
                            requestCompetitionList();
                        }
                    }
                }
                break;
            default:
                return;
        }

        // Removes the awards from the cached recommend data and notifies through onRecommendLoaded
        // whatever the listener's type, even when recommendData is still null.
        if (recommendData != null) {
            recommendData.awardList = null;
            recommendData.competitionCount = 0;
        }
        if (listener != null) {
            listener.onRecommendLoaded(recommendData);
        }
    }

    private CompetitionManager() {
    }

    /**
     * A null listener is ignored. Otherwise the previous listener is replaced, and the sync timer
     * restarts with the new type, sending its first request at once.
     */
    public void setListener(CompetitionListener listener) {
        if (listener != null) {
            this.listener = listener;
            startSyncTimer(listener.type);
        }
    }

    public void removeListener(CompetitionListener listener) {
        if (listener != null) {
            // The listener is cleared only if none is set or it is the one being removed, so
            // removing a stale listener keeps the active one.
            if (this.listener == null || (this.listener != null && this.listener == listener)) {
                cancelSyncTimer();
                this.listener = null;
            }
        }
    }

    @SuppressLint("CheckResult")
    public void requestRecommend() {
        LogUtils.tag(TAG).d("getCompetitionRecom");
        if (!UserManager.isLoggedIn()) {
            return;
        }
        if (recommendDisposable != null && !recommendDisposable.isDisposed()) {
            recommendDisposable.dispose();
        }
        RecommendListReq req = new RecommendListReq();
        req.setTId(UserManager.getUserIdModel());
        recommendDisposable = RetrofitManager.getInstance()
                .create(CompetitionApi.class)
                .recommendList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TafResponse<RecommendListRsp>>() {
                    @Override
                    public void accept(TafResponse<RecommendListRsp> rsp) throws Exception {
                        LogUtils.tag(TAG).d("getCompetitionRecom-" + rsp.getCode());
                        if (rsp.isSuccess()) {
                            LogUtils.tag(TAG).d("getCompetitionRecom-, response.position:" + rsp.getData().position);
                            if (listener != null) {
                                recommendData = rsp.getData();
                                listener.onRecommendLoaded(recommendData);
                                startTickTimer();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // errors are ignored
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void requestCompetitionList() {
        if (!UserManager.isLoggedIn()) {
            return;
        }
        if (competitionListDisposable != null && !competitionListDisposable.isDisposed()) {
            competitionListDisposable.dispose();
        }
        CompetitionListReq req = new CompetitionListReq();
        req.setTId(UserManager.getUserIdModel());
        competitionListDisposable = RetrofitManager.getInstance()
                .create(CompetitionApi.class)
                .competitionList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TafResponse<CompetitionListRsp>>() {
                    @Override
                    public void accept(TafResponse<CompetitionListRsp> rsp) throws Exception {
                        LogUtils.tag(TAG).d("getCompetitionList-" + rsp.getCode());
                        if (rsp.isSuccess()) {
                            competitionListData = rsp.getData();
                            if (listener != null) {
                                listener.onCompetitionListLoaded(competitionListData);
                            }
                            startTickTimer();
                        } else {
                            if (listener != null) {
                                listener.onFailure();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void requestAllAward() {
        if (!UserManager.isLoggedIn()) {
            return;
        }
        if (allAwardDisposable != null && !allAwardDisposable.isDisposed()) {
            allAwardDisposable.dispose();
        }
        GetAllAwardReq req = new GetAllAwardReq();
        req.setTId(UserManager.getUserIdModel());
        allAwardDisposable = RetrofitManager.getInstance()
                .create(CompetitionApi.class)
                .getAllAward(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TafResponse<GetAllAwardRsp>>() {
                    @Override
                    public void accept(TafResponse<GetAllAwardRsp> rsp) throws Exception {
                        LogUtils.tag(TAG).d("getAllAward-" + rsp.getCode());
                        if (rsp.isSuccess()) {
                            // 清空AwardList
                            if (recommendData != null) {
                                recommendData.awardList = null;
                                recommendData.competitionCount = 0;
                            }
                            if (listener != null) {
                                listener.onRecommendLoaded(recommendData);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // errors are ignored
                    }
                });
    }

    /**
     * Checks only the flat competition list; entries that exist only in competitionTypeList give
     * false.
     */
    public boolean hasCompetitions() {
        return competitionListData != null && !CollectionUtils.isEmpty(competitionListData.competitionList);
    }

    public boolean hasRecommended() {
        return recommendData != null && !CollectionUtils.isEmpty(recommendData.competitionList);
    }

    public void markStopped() {
        started = false;
    }
}
