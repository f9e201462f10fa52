/*
 * Wraps the gift, check-in, package and invite endpoints of GiftApi as Observables and drives a
 * repeating hint animation. Most methods build a request stamped with the current user's tId, call
 * the API and apply RxThreadComposeUtil.create(). Some pass the raw TafResponse on, and others map
 * it to its payload and turn an unsuccessful response into an error. lobbyCheckin2 turns the
 * animation flag off and stops the interval, and startAnimation plays the animation every three
 * seconds only while the flag set by setAnimationEnabled is true. getBagGoodsIds collects goods
 * ids on an io thread and reports them through a callback.
 */
package com.dallevex.omhcg.manager;

import android.util.SparseArray;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.MyApplication;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.ClaimInviteAwardReq;
import com.dallevex.omhcg.hcg.ClaimInviteAwardRsp;
import com.dallevex.omhcg.hcg.CommonReq;
import com.dallevex.omhcg.hcg.GetHasInviteListRsp;
import com.dallevex.omhcg.hcg.GetInviteCodeRsp;
import com.dallevex.omhcg.hcg.GetLobbyCheckinAndDayAwardInfoRsp;
import com.dallevex.omhcg.hcg.GetUserPackageRsp;
import com.dallevex.omhcg.hcg.GoodsDesc;
import com.dallevex.omhcg.hcg.GoodsReq;
import com.dallevex.omhcg.hcg.InputInviteCodeReq;
import com.dallevex.omhcg.hcg.InputInviteCodeRsp;
import com.dallevex.omhcg.hcg.LobbyCheckinCommonReq;
import com.dallevex.omhcg.hcg.LobbyUserAwardRsp;
import com.dallevex.omhcg.hcg.UserSwitchLobbyCheckinRemindedReq;
import com.dallevex.omhcg.model.entity.BagGoodsEntity;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.GiftApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.view.animator.AnimatorUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GiftBagManager {
    /**
     * Created lazily by getInstance under a class lock on first use.
     */
    private static GiftBagManager INSTANCE;
    public String TAG = "GiftBagManager";
    /**
     * Subscription of the three-second animation interval; when it is null or disposed, no
     * animation is running and startAnimation may start a new one.
     */
    private Disposable intervalDisposable;
    /**
     * Gate read by startAnimation; setAnimationEnabled sets it, and lobbyCheckin2 clears it
     * through cancelInterval2.
     */
    private boolean animationEnabled;

    public static GiftBagManager getInstance() {
        if (INSTANCE == null) {
            synchronized (GiftBagManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GiftBagManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Fetches check-in and daily-award info for check-in id 10 and type 1, emitting the payload or
     * failing with an Exception whose message carries the response code, e.g. code -3 gives
     * "error:-3".
     */
    public Observable<GetLobbyCheckinAndDayAwardInfoRsp> getLobbyCheckinInfo() {
        LobbyCheckinCommonReq req = new LobbyCheckinCommonReq();
        req.tId = UserManager.getUserIdModel();
        req.checkinType = 1;
        req.checkinId = 10;
        return RetrofitManager.getInstance().create(GiftApi.class).getLobbyCheckInAndDayAwardInfo(req)
                .compose(RxThreadComposeUtil.create())
                .map(new Function<TafResponse<GetLobbyCheckinAndDayAwardInfoRsp>, GetLobbyCheckinAndDayAwardInfoRsp>() {
                    @Override
                    public GetLobbyCheckinAndDayAwardInfoRsp apply(TafResponse<GetLobbyCheckinAndDayAwardInfoRsp> rsp) throws Exception {
                        if (!rsp.isSuccess()) {
                            throw new Exception("error:" + rsp.getCode());
                        } else {
                            return rsp.getData();
                        }
                    }
                });
    }

    /*
    get user unclaimed award
     */
    public Observable<TafResponse<LobbyUserAwardRsp>> getLobbyUserUnclaimedAward2(int checkinType) {
        // Unlike getLobbyCheckinInfo, the caller chooses checkinType and receives the raw
        // TafResponse, so the subscriber must check success itself.
        LobbyCheckinCommonReq req = new LobbyCheckinCommonReq();
        req.tId = UserManager.getUserIdModel();
        req.checkinType = checkinType;
        req.checkinId = 10;
        return RetrofitManager.getInstance().create(GiftApi.class).getLobbyUserUnclaimedAward(req)
                .compose(RxThreadComposeUtil.create());
    }

    public void bindCheckinInfo(BaseActivity baseActivity, Runnable runnable) {
        Observable<GetLobbyCheckinAndDayAwardInfoRsp> rspObservable = getLobbyCheckinInfo();
        rspObservable.compose(baseActivity.<GetLobbyCheckinAndDayAwardInfoRsp>bindUntilEvent(ActivityEvent.DESTROY));
    }


    /**
     * 签到接口
     */
    public Observable<LobbyUserAwardRsp> lobbyCheckin2() {
        // Stops the animation before signing in: cancelInterval2 clears animationEnabled, so later
        // startAnimation calls only cancel until setAnimationEnabled(true) is called again.
        cancelInterval2();
        LobbyCheckinCommonReq req = new LobbyCheckinCommonReq();
        req.tId = UserManager.getUserIdModel();
        req.checkinId = 10;
        req.checkinType = 1;
        return RetrofitManager.getInstance().create(GiftApi.class).lobbyCheckin(req)
                .compose(RxThreadComposeUtil.create())
                .map(new Function<TafResponse<LobbyUserAwardRsp>, LobbyUserAwardRsp>() {
                    @Override
                    public LobbyUserAwardRsp apply(TafResponse<LobbyUserAwardRsp> lobbyUserAwardRspTafResponse) throws Exception {
                        if (lobbyUserAwardRspTafResponse.isSuccess()) {
                            return lobbyUserAwardRspTafResponse.getData();
                        } else {
                            // The failure message is the toast_signin_faild string resource
                            // formatted with the response code.
                            throw new Exception(
                                    String.format(BaseApp.getInstance().getResources().getString(R.string.toast_signin_faild), String.valueOf(lobbyUserAwardRspTafResponse.getCode()))
                            );
                        }
                    }
                });
    }

    /**
     * 领取物品
     *
     * @param goodsIds
     */
    public Observable<TafResponse<JceStruct>> userGetGoods2(ArrayList<Long> goodsIds) {
        // Returns the raw TafResponse; the goods id list goes into the request as given.
        GoodsReq req = new GoodsReq();
        req.tId = UserManager.getUserIdModel();
        req.goodsIds = goodsIds;
        return RetrofitManager.getInstance().create(GiftApi.class).userGetGoods(req)
                .compose(RxThreadComposeUtil.create());
    }

    public Observable<TafResponse<GetUserPackageRsp>> getUserPackage2() {
        CommonReq req = new CommonReq();
        req.tId = UserManager.getUserIdModel();
        return RetrofitManager.getInstance().create(GiftApi.class).getUserPackage(req)
                .compose(RxThreadComposeUtil.create());

    }

    /*
    user switch lobby checkin reminded
     */
    public void switchLobbyCheckinReminded(final boolean reminded) {
        UserSwitchLobbyCheckinRemindedReq req = new UserSwitchLobbyCheckinRemindedReq();
        req.tId = UserManager.getUserIdModel();
        req.checkinId = 10;
        // The server flag is encoded with true sent as 1 and false as 2.
        req.reminded = reminded ? 1 : 2;
        RetrofitManager.getInstance().create(GiftApi.class).userSwitchLobbyCheckinReminded(req)
                .compose(RxThreadComposeUtil.create())
                .subscribe(new CustomObserver<TafResponse>() {
                    @Override
                    public void handleResult(TafResponse response) {
                        // Only success is logged here; the observable is not returned, so the
                        // caller never sees the outcome.
                        if (response.isSuccess()) {
                            LogUtils.d(reminded ? "开启" : "关闭离线推送签到成功！");
                        }
                    }
                });
    }

    /*
    获取邀请码
     */

    public Observable<TafResponse<GetInviteCodeRsp>> getInviteCode2() {
        CommonReq req = new CommonReq();
        req.tId = UserManager.getUserIdModel();
        return RetrofitManager.getInstance().create(GiftApi.class).getInviteCode(req)
                .compose(RxThreadComposeUtil.create());
    }

    /*
    输入邀请码
     */

    public Observable<GoodsDesc> inputInviteCode2(String inviteCode) {
        InputInviteCodeReq req = new InputInviteCodeReq();
        req.tId = UserManager.getUserIdModel();
        req.inviteCode = inviteCode;
        return RetrofitManager.getInstance().create(GiftApi.class).inputInviteCode(req)
                .compose(RxThreadComposeUtil.create())
                .map(new Function<TafResponse<InputInviteCodeRsp>, GoodsDesc>() {
                    @Override
                    public GoodsDesc apply(TafResponse<InputInviteCodeRsp> rsp) throws Exception {
                        // An unsuccessful response becomes an Exception with message "error:" plus
                        // the code; on success only the goods field of the payload is emitted.
                        if (!rsp.isSuccess()) {
                            throw new Exception("error:" + rsp.getCode());
                        }
                        InputInviteCodeRsp result = rsp.getData();
                        return result.goods;
                    }
                });
    }

    /*
        已邀请列表
         */

    public Observable<TafResponse<GetHasInviteListRsp>> getHasInviteList2() {
        CommonReq req = new CommonReq();
        req.tId = UserManager.getUserIdModel();
        return RetrofitManager.getInstance().create(GiftApi.class).getHasInviteList(req)
                .compose(RxThreadComposeUtil.create());
    }

    /*
        用户领取好友邀请奖励
         */

    public Observable<GoodsDesc> claimInviteAward2(long invitedUid) {
        ClaimInviteAwardReq req = new ClaimInviteAwardReq();
        req.tId = UserManager.getUserIdModel();
        req.invitedUid = invitedUid;
        return RetrofitManager.getInstance().create(GiftApi.class).claimInviteAward(req)
                .compose(RxThreadComposeUtil.create())
                .map(new Function<TafResponse<ClaimInviteAwardRsp>, GoodsDesc>() {
                    @Override
                    public GoodsDesc apply(TafResponse<ClaimInviteAwardRsp> rsp) throws Exception {
                        // The failure message is the toast_get_award_faild string rather than the
                        // response code; on success the goods field is emitted.
                        if (!rsp.isSuccess()) {
                            throw new Exception(MyApplication.getInstance().getResources().getString(R.string.toast_get_award_faild));
                        }
                        ClaimInviteAwardRsp result = rsp.getData();
                        return result.goods;
                    }
                });
    }


    /**
     * Reads the used game goods from UserManager on an io thread and flattens their ids, in
     * SparseArray key order, into one list for the callback. When there are none, the callback
     * still gets an empty list, and it always runs on that io thread, not the main thread.
     */
    public void getBagGoodsIds(final Callback<List<Long>> callback) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                final Map<Long, Integer> gameGoodMap = new HashMap<Long, Integer>();
                final List<Long> toSend = new ArrayList<Long>();
                final SparseArray<List<BagGoodsEntity>> gameGoodsMap = UserManager.getUseGameGoods();
                if (gameGoodsMap != null && gameGoodsMap.size() > 0) {
                    int gameGoodsMapSize = gameGoodsMap.size();
                    for (int i = 0; i < gameGoodsMapSize; i++) {
                        final int key = gameGoodsMap.keyAt(i);
                        // blockingGet collects each key's ids synchronously, keeping their order;
                        // this runs on the io worker, so the main thread is not blocked.
                        List ids = Observable
                                .fromIterable(gameGoodsMap.valueAt(i))
                                .map(new Function<BagGoodsEntity, Long>() {
                                    @Override
                                    public Long apply(BagGoodsEntity goods) throws Exception {
                                        gameGoodMap.put(goods.goods.id, key);
                                        return goods.goods.id;
                                    }
                                }).toList().blockingGet();
                        if (ids != null) {
                            toSend.addAll(ids);
                        }
                    }
                }
                if (callback != null) {
                    callback.onCallback(toSend);
                }
            }
        });
    }

    /**
     * Delegates to BagManager's locally held goods, looked up by type.
     */
    public List<BagGoodsEntity> getBagGoods(int type) {
        return BagManager.getInstance().getLocalGoods().get(type);
    }

    /**
     * Disposes the animation interval and clears the field so startAnimation can create a new one;
     * it does nothing when none is running.
     */
    public void cancelInterval() {
        if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
            intervalDisposable = null;
        }
    }

    /**
     * When disabled, this only stops any running interval. When enabled, it starts an interval
     * that fires at once and then every 3 seconds, playing the animation with argument 5 on the
     * main thread. If one is already running it is left alone, so the view from the first call
     * keeps being animated.
     */
    public void startAnimation(final View animationView) {
        if (!animationEnabled) {
            cancelInterval();
        } else {
            if (intervalDisposable == null || intervalDisposable.isDisposed()) {
                intervalDisposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                AnimatorUtils.playAnimation(animationView, 5);
                            }
                        });
            }
        }
    }

    public void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
    }

    /**
     * Used by lobbyCheckin2; clearing the flag first keeps startAnimation from restarting the
     * interval.
     */
    private void cancelInterval2() {
        animationEnabled = false;
        cancelInterval();
    }

    /**
     * Stops the interval but leaves animationEnabled as it is.
     */
    public void release() {
        cancelInterval();
    }
}
