/*
 * Sends requests for a zilch game round and publishes the replies as LiveData. Each request method
 * builds a request stamped with a user id, and most also carry the current anchor id. It sends the
 * request through the Retrofit-created ZilchService on an IO thread and posts the reply to its own
 * LiveData on the main thread. Errors from every call go to one shared error LiveData, tagged by
 * ApiCode. Event-bus pushes trigger further queries or fill the pending-id and bet-argument
 * LiveData. init must run before any request because it creates the service and registers for
 * pushes; onCleared unregisters.
 */
package com.dallevex.niko.livingroom.game.zilch.service;

import android.arch.lifecycle.MutableLiveData;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.ActivityBroadcast;
import com.duowan.Show.BetZilchReq;
import com.duowan.Show.BetZilchRsp;
import com.duowan.Show.CloseZilchReq;
import com.duowan.Show.CloseZilchRsp;
import com.duowan.Show.QueryGameReq;
import com.duowan.Show.QueryGameRsp;
import com.duowan.Show.QueryZilchHistoryReq;
import com.duowan.Show.QueryZilchHistoryRsp;
import com.duowan.Show.QueryZilchReq;
import com.duowan.Show.QueryZilchResultReq;
import com.duowan.Show.QueryZilchResultRsp;
import com.duowan.Show.QueryZilchRsp;
import com.duowan.Show.StartZilchReq;
import com.duowan.Show.StartZilchRsp;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.niko.livingroom.game.zilch.ZilchModule;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.mvvmbase.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZilchViewModel extends BaseViewModel implements ZilchModule {

    /**
     * Null until init runs, and every request method dereferences it.
     */
    private ZilchService zilchService;
    private MutableLiveData<StartZilchRsp> startResult = new MutableLiveData<>();
    private MutableLiveData<CloseZilchRsp> closeResult = new MutableLiveData<>();
    private MutableLiveData<BetZilchRsp> betResult = new MutableLiveData<>();
    private MutableLiveData<QueryZilchRsp> zilchQueryResult = new MutableLiveData<>();
    private MutableLiveData<QueryZilchHistoryRsp> historyResult = new MutableLiveData<>();
    private MutableLiveData<QueryZilchResultRsp> drawResult = new MutableLiveData<>();
    private MutableLiveData<ApiError> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<ZilchSetting> zilchSetting = new MutableLiveData<>();
    /**
     * In the code shown, zilchId and status are only written by reset.
     */
    private MutableLiveData<Long> zilchId = new MutableLiveData<>();
    private MutableLiveData<Integer> status = new MutableLiveData<>();
    private MutableLiveData<Long> pendingZilchId = new MutableLiveData<>();

    /**
     * roundArgs is only cleared by reset here. betArgs is set by push 20203.
     */
    private MutableLiveData<ZilchArgs> roundArgs = new MutableLiveData<>();
    private MutableLiveData<ZilchArgs> betArgs = new MutableLiveData<>();

    public void init() {
        zilchService = RetrofitManager.getInstance().create(ZilchService.class);
        EventBusManager.register(this);
    }

    public MutableLiveData<StartZilchRsp> getStartResult() {
        return startResult;
    }

    public MutableLiveData<CloseZilchRsp> getCloseResult() {
        return closeResult;
    }

    public MutableLiveData<BetZilchRsp> getBetResult() {
        return betResult;
    }

    public MutableLiveData<QueryZilchRsp> getZilchResult() {
        return zilchQueryResult;
    }

    public MutableLiveData<QueryZilchHistoryRsp> getHistoryResult() {
        return historyResult;
    }

    public MutableLiveData<QueryZilchResultRsp> getDrawResult() {
        return drawResult;
    }

    public MutableLiveData<ApiError> getError() {
        return errorLiveData;
    }


    public MutableLiveData<ZilchSetting> getZilchSetting() {
        return zilchSetting;
    }

    public MutableLiveData<Long> getZilchId() {
        return zilchId;
    }

    public MutableLiveData<Integer> getStatus() {
        return status;
    }

    /**
     * Unlike the close, bet and query calls, no anchor id is set. The returned Disposable lets a
     * caller cancel early, and it is also handed to addDisposable.
     */
    public Disposable startZilch(int iDiceNum, int iBaseAmount) {
        StartZilchReq req = new StartZilchReq();
        req.tId = UdbUtil.createRequestUserId();
        req.iDiceNum = iDiceNum;
        req.iBaseAmount = iBaseAmount;

        LogUtils.d("Zilch: StartZilchReq iDiceNum=%d iBaseAmount=%d",
                req.iDiceNum,
                req.iBaseAmount);

        // subscribeOn runs the network call on the IO pool. observeOn moves both handlers to the
        // main thread, which LiveData.setValue requires.
        Disposable disposable = zilchService.startZilch(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleStartRsp(rsp), new ThrowableConsumer(ApiCode.startZilch));
        addDisposable(disposable);
        return disposable;
    }

    private void handleStartRsp(StartZilchRsp rsp) throws Exception {
        KLog.debug("Zilch: StartZilchRsp=" + rsp);
        startResult.setValue(rsp);
    }

    public Disposable closeZilch(long lZilchId) {
        CloseZilchReq req = new CloseZilchReq();
        req.tId = UdbUtil.createRequestUserId();
        req.lAnchorId = LivingRoomManager.getInstance().getAnchorId();
        req.lZilchId = lZilchId;

        LogUtils.d("Zilch: closeZilch req zilchId=%d lAnchorId=%d", req.lZilchId, req.lAnchorId);

        // The anonymous Consumer behaves like the lambdas in the other calls: it logs the reply
        // and publishes it to closeResult.
        Disposable disposable = zilchService.closeZilch(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CloseZilchRsp>() {
                    @Override
                    public void accept(CloseZilchRsp response) throws Exception {
                        handleCloseRsp(response);
                    }

                    public void handleCloseRsp(CloseZilchRsp rsp) throws Exception {
                        KLog.debug("Zilch: closeZilchRsp=" + rsp);
                        closeResult.setValue(rsp);
                    }
                }, new ThrowableConsumer(ApiCode.closeZilch));
        addDisposable(disposable);
        return disposable;
    }

    /**
     * iRound, iBetAmount and iChangeGold are passed through unchecked. The server reply alone
     * decides what betResult carries.
     */
    public Disposable betZilch(long lZilchId, int iRound, int iBetAmount, int iChangeGold) {
        BetZilchReq req = new BetZilchReq();
        req.tId = UdbUtil.createRequestUserId();
        req.lAnchorId = LivingRoomManager.getInstance().getAnchorId();
        req.lZilchId = lZilchId;
        req.iRound = iRound;
        req.iChangeGold = iChangeGold;
        req.iBetAmount = iBetAmount;
        LogUtils.d("Zilch: BetZilchReq req.lAnchorId=%d " +
                        " req.lZilchId=%d " +
                        " req.iRound=%d" +
                        " req.iChangeGold=%d" +
                        " req.iBetAmount=%d",
                req.lAnchorId, req.lZilchId, req.iRound, req.iChangeGold, req.iBetAmount);
        Disposable disposable = zilchService.betZilch(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleBetRsp(rsp), new ThrowableConsumer(ApiCode.betZilch));
        addDisposable(disposable);
        return disposable;
    }

    private void handleBetRsp(BetZilchRsp rsp) throws Exception {
        KLog.debug("Zilch: BetZilchRsp=" + rsp);
        betResult.setValue(rsp);
    }

    /**
     * The extras string is not sent to the server. It is attached to the reply in handleQueryRsp
     * so observers can tell which caller triggered the query, for example "need" from queryGame or
     * "no_need" from push 20201.
     */
    public Disposable queryZilch(String extras) {
        QueryZilchReq req = new QueryZilchReq();
        req.tId = UdbUtil.createRequestUserId();
        req.lAnchorId = LivingRoomManager.getInstance().getAnchorId();

        Disposable d = zilchService.queryZilch(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleQueryRsp(extras, rsp), new ThrowableConsumer(ApiCode.queryZilch));
        addDisposable(d);
        return d;
    }

    private void handleQueryRsp(String sExtras, QueryZilchRsp rsp) throws Exception {
        // Overwrites the reply's own sExtras field with the caller's tag before publishing, so any
        // value the server put there is lost.
        rsp.sExtras = sExtras;
        zilchQueryResult.setValue(rsp);
        KLog.debug("Zilch: QueryZilchRsp=" + rsp);
    }

    public Disposable queryZilchHistory(long lZilchId, String extras) {
        QueryZilchHistoryReq req = new QueryZilchHistoryReq();
        req.tId = UdbUtil.createRequestUserId();
        req.lAnchorId = LivingRoomManager.getInstance().getAnchorId();
        req.lZilchId = lZilchId;
        // retry(3) resubscribes up to three more times after an error, so ThrowableConsumer sees
        // only the fourth consecutive failure. Each retry repeats the IO request.
        Disposable d = zilchService.queryZilchHistory(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(rsp -> handleHistoryRsp(extras, rsp), new ThrowableConsumer(ApiCode.queryZilchHistory));
        addDisposable(d);
        return d;
    }

    private void handleHistoryRsp(String sExtras, QueryZilchHistoryRsp rsp) throws Exception {
        rsp.sExtras = sExtras;
        this.historyResult.setValue(rsp);
        LogUtils.d((Object) ("Zilch: QueryZilchHistoryRsp=" + rsp));
    }

    public Disposable queryZilchResult(long lZilchId) {
        QueryZilchResultReq req = new QueryZilchResultReq();
        req.tId = UdbUtil.createRequestUserId();
        req.lAnchorId = LivingRoomManager.getInstance().getAnchorId();
        req.lZilchId = lZilchId;
        // Same retry rule as the history query: up to four attempts in total before the error
        // LiveData is set.
        Disposable disposable = zilchService.queryZilchResult(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(rsp -> handleResultRsp(rsp), new ThrowableConsumer(ApiCode.queryZilchResult));
        addDisposable(disposable);
        return disposable;
    }

    private void handleResultRsp(QueryZilchResultRsp rsp) throws Exception {
        LogUtils.d((Object) ("Zilch: QueryZilchResultRsp=" + rsp));
        this.drawResult.setValue(rsp);
    }

    /**
     * Only the anchor id is set; no user id is attached to this request.
     */
    public Disposable queryGame() {
        QueryGameReq req = new QueryGameReq();
        req.lAnchorId = LivingRoomManager.getInstance().getAnchorId();
        Disposable d = zilchService.queryGame(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleGameRsp(rsp), new ThrowableConsumer(ApiCode.queryGame));
        addDisposable(d);
        return d;
    }

    private void handleGameRsp(QueryGameRsp rsp) throws Exception {
        KLog.debug("Zilch: QueryGameRsp=" + rsp);
        // Chains into queryZilch only when the reply has status 1 and game code "zilch" in any
        // letter case. Any other reply is only logged, and nothing is published.
        if (rsp != null && rsp.iStatus == 1 && "zilch".equalsIgnoreCase(rsp.sGameCode)) {
            queryZilch("need");
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        EventBusManager.unregister(this);
    }

    /**
     * The MAIN thread mode delivers this on the main thread, so setValue is allowed. A push with
     * no broadcast or no parameter map is logged and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ZilchPushData data) {
        KLog.debug("Zilch: ZilchPushData=" + data);
        if (data != null && data.broadcast != null && data.broadcast.mParamMap != null) {
            ActivityBroadcast broadcast = data.broadcast;
            // In the anchor's own room, operation 20200 fails this test and matches none of the
            // later branches, so nothing happens.
            if (broadcast.iOperationType == 20200 &&
                    !LivingRoomManager.getInstance().isOwnRoom()) {
                // 0, the fallback given here, matches neither branch. A value of 1 starts a fresh
                // query. A value of 2 publishes a close reply built from the broadcast without any
                // server call.
                int switchValue = NumberConvertUtil.parseIntOrDefault(broadcast.mParamMap.get("iSwitch"), 0);
                if (switchValue == 1) {
                    queryZilch("need");
                } else if (switchValue == 2) {
                    closeResult.setValue(ZilchPushData.toCloseRsp(broadcast));
                }
            } else if (broadcast.iOperationType == 20201) {
                queryZilch("no_need");
            } else if (broadcast.iOperationType == 20202) {
                // Uses 0L as the fallback, so pendingZilchId observers may receive 0.
                long zilchIdValue = NumberConvertUtil.parseLongOrDefault(broadcast.mParamMap.get("lZilchId"), 0L);
                pendingZilchId.setValue(zilchIdValue);
            } else if (broadcast.iOperationType == 20203){
                if(broadcast.mParamMap != null){
                    long zilchIdValue = NumberConvertUtil.parseLongOrDefault(broadcast.mParamMap.get("lZilchId"), 0L);
                    // Only zilchId is filled in; the other ZilchArgs fields keep their defaults.
                    ZilchArgs args = new ZilchArgs();
                    args.zilchId = zilchIdValue;
                    betArgs.setValue(args);
                }
            }
        } else {
            KLog.error("Zilch: error pushdata=" + data);
        }
    }

    public MutableLiveData<Long> getPendingZilchId() {
        return pendingZilchId;
    }

    /**
     * Replaces the LiveData object itself, not its value. Observers attached to the old instance
     * get no further values from onEventMainThread.
     */
    public void setPendingZilchId(MutableLiveData<Long> pendingZilchId) {
        this.pendingZilchId = pendingZilchId;
    }

    public MutableLiveData<ZilchArgs> getRoundArgs() {
        return roundArgs;
    }

    public MutableLiveData<ZilchArgs> getBetArgs() {
        return betArgs;
    }

    /**
     * One error handler per request, each given its ApiCode, so a single error LiveData can report
     * which call failed. As an inner class it writes to the enclosing view model's errorLiveData,
     * and it runs on the main thread because of the observeOn before it.
     */
    private class ThrowableConsumer implements Consumer<Throwable> {

        private ApiCode apiCode;

        public ThrowableConsumer(ApiCode apiCode) {
            this.apiCode = apiCode;
        }

        @Override
        public void accept(Throwable throwable) throws Exception {
            KLog.error("Zilch: QueryGameRsp=" + throwable);
            errorLiveData.setValue(new ApiError(apiCode, throwable));
        }
    }

    /**
     * Clears every published reply and argument to null so a later observer does not receive an
     * old value. zilchId, status and pendingZilchId are set to -100 instead of null. Must be
     * called on the main thread because it uses setValue.
     */
    public void reset() {
        startResult.setValue(null);
        closeResult.setValue(null);
        betResult.setValue(null);
        zilchQueryResult.setValue(null);
        historyResult.setValue(null);
        drawResult.setValue(null);
        errorLiveData.setValue(null);
        zilchSetting.setValue(null);
        zilchId.setValue(-100L);
        status.setValue(-100);
        pendingZilchId.setValue(-100L);
        roundArgs.setValue(null);
        betArgs.setValue(null);
    }
}
