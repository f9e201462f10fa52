/*
 * Process-wide hub for in-app payments. It keeps a map from channel type to PayService (Google,
 * Huawei) and forwards purchase, product query and consume calls to the service of the requested
 * channel. It also fans pay, purchase and balance events out to registered listeners. Balances
 * live in AtomicLong fields filled from the balance API, from event code 5 of disPatchPayEvent, or
 * by offset updates, and each change is followed by a notification. Services are added from
 * isSupported callbacks in initServiceMap, and getIAPService throws for a type not in the map.
 */
package com.dallevex.omhcg.payment.purchase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.Balance;
import com.dallevex.omhcg.hcg.BalanceReq;
import com.dallevex.omhcg.hcg.BalanceRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.PayApi;
import com.dallevex.omhcg.payment.exception.NikoIAPException;
import com.dallevex.omhcg.payment.listener.BalanceUpdateListener;
import com.dallevex.omhcg.payment.listener.PayResultListener;
import com.dallevex.omhcg.payment.listener.PurchaseResultListener;
import com.dallevex.omhcg.payment.server.bean.IAPType;
import com.dallevex.omhcg.payment.server.bean.PayResult;
import com.dallevex.omhcg.payment.server.bean.PurchasePOKO;
import com.dallevex.omhcg.payment.server.bean.SkuDetailsPOKO;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.DeviceUtil;
import com.dallevex.omhcg.util.PokoEnv;
import com.dallevex.omhcg.util.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

@Keep
public class PayManager {
    private static final String TAG = "PayManager";
    /**
     * Created lazily by getInstance and set back to null by dispose, so the next getInstance call
     * builds a fresh manager.
     */
    private static PayManager mInstance;

    /**
     * Kept here and also pushed by setEntrance to each service in the map at the time of the call.
     */
    private int entrance;

    /**
     * isLoaded becomes true once a balance response reaches triggerGetBalance's subscriber;
     * together with isLoading it lets triggerGetBalance and addOnBalanceUpdateListener skip a
     * fetch.
     */
    boolean isLoaded;
    boolean isLoading;

    /**
     * Cached balances, one per currency; every set or add on them in this class is followed by the
     * matching notify call.
     */
    private final AtomicLong mDiamond = new AtomicLong();
    private final AtomicLong mGoldBean = new AtomicLong();
    private final AtomicLong mGoldCoin = new AtomicLong();
    private final AtomicLong mGemStore = new AtomicLong();
    private final AtomicLong mDiamondVip = new AtomicLong();

    /**
     * Keyed by the type value of IAPType, filled only from the isSupported callbacks in
     * initServiceMap.
     */
    private Map<Integer, PayService> mServiceMap = new HashMap<>();

    /**
     * Plain lists that are iterated on dispatch; the add methods reject null and entries already
     * present.
     */
    private List<PayResultListener> mPayResultListeners = new ArrayList<>();
    private List<PurchaseResultListener> mPurchaseListeners = new ArrayList<>();
    private List<BalanceUpdateListener> mBalanceListeners = new ArrayList<>();


    private PayManager() {

    }

    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both passed the first check from each building a manager.
     */
    public static PayManager getInstance() {
        if (mInstance == null) {
            synchronized (PayManager.class) {
                if (mInstance == null) {
                    mInstance = new PayManager();
                }
            }
        }
        return mInstance;
    }

    @SuppressLint("CheckResult")
    public void initServiceMap() {
        // Starting from an empty map means a repeated call does not keep services from an earlier
        // run.
        mServiceMap.clear();

        PayService googlePayService = new GooglePayService();
        // The probe instance only answers the support question; on code 0 a separate new
        // GooglePayService is stored instead of the probe.
        googlePayService.isSupported().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer supportCode) throws Exception {
                if (supportCode.equals(0)) {
                    mServiceMap.put(IAPType.GOOGLE.type, new GooglePayService());
                }

            }
        });

        // Huawei is probed when push is enabled or when PokoEnv.isOfficial() is false; otherwise
        // only Google can be registered.
        if (BaseApp.getInstance().isPushEnabled() || (!PokoEnv.isOfficial())) {
            final PayService huaweiPayService = new HuaWeiPayService();
            huaweiPayService.isSupported().subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer supportCode) throws Exception {
                    if (supportCode.equals(0)) {
                        mServiceMap.put(IAPType.HUAWEI.type, huaweiPayService);
                    } else {
                        // If Huawei is unsupported and nothing is registered yet, Google is stored
                        // without its own support code being checked. Example: the Google probe
                        // returned non-zero or has not answered, Huawei returns 1, the map size is
                        // 0, so GOOGLE is added.
                        if (mServiceMap.size() == 0) {
                            mServiceMap.put(IAPType.GOOGLE.type, new GooglePayService());
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (throwable instanceof NikoIAPException) {
                        //pass
                    }
                }
            });
        }
    }

    /**
     * Only services already in the map get the value; a service put in later by initServiceMap
     * does not receive it from this call.
     */
    public void setEntrance(int entrance) {
        this.entrance = entrance;

        for (PayService payService : mServiceMap.values()) {
            payService.setEntrance(entrance);
        }
    }

    /**
     * The map is built only when it is empty; then every service registered at that moment gets
     * the activity, and a service added by a later support callback is not initialized by this
     * loop.
     */
    public void init(Activity activity) {
        if (mServiceMap.isEmpty()) {
            initServiceMap();
        }

        for (PayService payService : mServiceMap.values()) {
            payService.init(activity);
        }
    }

    /**
     * Throws RuntimeException for a type with no entry instead of returning null, so callers must
     * use a type that initServiceMap registered.
     */
    public PayService getIAPService(int type) {
        if (!mServiceMap.containsKey(type)) {
            throw new RuntimeException("UnSupported Type! type:" + type);
        }

        return mServiceMap.get(type);
    }

    /**
     * 充值订单触发的启动函数，
     *
     * @param skuDetailsPOKO 商品信息 poko
     * @param extraInfo      透传业务信息
     * @param type           支付渠道标识
     */
    public Observable<List<PurchasePOKO>> startPayFlowObservable(SkuDetailsPOKO skuDetailsPOKO, String extraInfo, int type) {
        if (getIAPService(type) == null) {
            throw new IllegalArgumentException("no initialize, pls initialize first!");
        }
        return getIAPService(type).startPayFlowObservable(skuDetailsPOKO, extraInfo);
    }

    /**
     * 查商品信息
     *
     * @param requestId 透传参数
     * @param type      支付渠道标识
     */
    public Observable<List<SkuDetailsPOKO>> queryProductDetails(String requestId, int type) {
        if (getIAPService(type) == null) {
            throw new IllegalArgumentException("no initialize, pls initialize first!");
        }
        return getIAPService(type).queryProductDetails(requestId);
    }

    /**
     * Same forwarding as the overload above, with the query limited to the given product ids.
     */
    public Observable<List<SkuDetailsPOKO>> queryProductDetails(String requestId, List<String> productIds, int type) {
        if (getIAPService(type) == null) {
            throw new IllegalArgumentException("no initialize, pls initialize first!");
        }
        return getIAPService(type).queryProductDetails(requestId, productIds);
    }


    /**
     * 启动消耗商品
     *
     * @param purchaseToken 购买商品凭证
     * @param type          支付渠道标识
     */
    public Observable<String> consumeasync(String purchaseToken, int type) {
        if (getIAPService(type) == null) {
            throw new IllegalArgumentException("no initialize, pls initialize first!");
        }
        return getIAPService(type).consumeasync(purchaseToken);
    }

    /**
     * Activity results go only to the Huawei service, and the return value is always false
     * whatever that service does with them.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mServiceMap.containsKey(IAPType.HUAWEI.type)) {
            mServiceMap.get(IAPType.HUAWEI.type).onActivityResult(requestCode, resultCode, data);
        }
        return false;
    }

    /**
     * Returns the live map itself, not a copy, so callers see later changes and any change they
     * make affects this manager.
     */
    public Map<Integer, PayService> getSupportService() {
        return mServiceMap;
    }

    /**
     * Clears pay and purchase listeners, disposes and removes every service and drops the
     * singleton; balance listeners and cached balances stay on this object, which getInstance no
     * longer returns.
     */
    public void dispose() {
        if (mPayResultListeners != null) {
            mPayResultListeners.clear();
        }
        if (mPurchaseListeners != null) {
            mPurchaseListeners.clear();
        }

        for (PayService payService : mServiceMap.values()) {
            payService.dispose();
        }
        mServiceMap.clear();
        mInstance = null;
    }

    /**
     * 添加交易回调
     */
    public void addOnPurchaseListener(PurchaseResultListener onPurchaseListener) {
        // contains compares with equals, so a listener equal to one already registered is not
        // added a second time.
        if (onPurchaseListener != null && !mPurchaseListeners.contains(onPurchaseListener)) {
            mPurchaseListeners.add(onPurchaseListener);
        }
    }

    /**
     * 移除交易回调
     */
    public void removeOnPurchaseListener(PurchaseResultListener onPurchaseListener) {
        if (onPurchaseListener != null && mPurchaseListeners.contains(onPurchaseListener)) {
            mPurchaseListeners.remove(onPurchaseListener);
        }
    }

    public void addOnPayResultListener(PayResultListener onPayResultListener) {
        if (onPayResultListener != null && !mPayResultListeners.contains(onPayResultListener)) {
            mPayResultListeners.add(onPayResultListener);
        }
    }

    public void removeOnPayResultListener(PayResultListener onPayResultListener) {
        if (onPayResultListener != null && mPayResultListeners.contains(onPayResultListener)) {
            mPayResultListeners.remove(onPayResultListener);
        }
    }

    /**
     * 添加余额更新监听器
     */
    public void addOnBalanceUpdateListener(BalanceUpdateListener onBalanceUpdateListener) {
        if (onBalanceUpdateListener != null && !mBalanceListeners.contains(onBalanceUpdateListener)) {
            mBalanceListeners.add(onBalanceUpdateListener);

            // A new listener gets the cached balances at once if a fetch already succeeded;
            // otherwise a fetch starts unless one is marked in progress, and the listener then
            // hears values through the notify calls in getBalance.
            if (isLoaded) {
                onBalanceUpdateListener.onGoldCoinChanged(getGoldCoin());
                onBalanceUpdateListener.onGoldBeanChanged(getGoldBean());
                onBalanceUpdateListener.onDiamondChanged(getDiamond());
                onBalanceUpdateListener.onDiamondVipChanged(getDiamondVip());
                onBalanceUpdateListener.onGemStoreChanged(getGemStore());
            } else if (!isLoading) {
                triggerGetBalance(false);
            }
        }
    }

    /**
     * 移除余额更新监听器
     */
    public void removeOnBalanceUpdateListener(BalanceUpdateListener onBalanceUpdateListener) {
        if (onBalanceUpdateListener != null && mBalanceListeners.contains(onBalanceUpdateListener)) {
            mBalanceListeners.remove(onBalanceUpdateListener);
        }
    }

    /**
     * 充值相关事件的派发函数
     */
    @UiThread
    public void disPatchPayEvent(int eventCode, int responseCode, @NonNull PayResult payResult) {
        LogUtils.i("[PaymentTag]", "disPatchPayEvent eventCode=" + eventCode + " responseCode=" + responseCode + " resultCode=" + payResult.resultCode + " businessOrderId=" + payResult.businessOrderId);
        // Event codes 0 and 1 go to PayResultListeners, 2 to 4 go to PurchaseResultListeners as
        // start, finish and result, and 5 updates balances; any other code is only logged.
        switch (eventCode) {
            case 0:
                for (PayResultListener resultListener : mPayResultListeners) {
                    resultListener.onPayEvent();
                }
                break;
            case 1:
                for (PayResultListener resultListener : mPayResultListeners) {
                    resultListener.onPayResult(responseCode, payResult);
                }
                break;
            case 2:
                for (PurchaseResultListener purchaseResultListener : mPurchaseListeners) {
                    purchaseResultListener.onPurchaseStart();
                }
                break;
            case 3:
                for (PurchaseResultListener purchaseResultListener : mPurchaseListeners) {
                    purchaseResultListener.onPurchaseFinish();
                }
                break;
            case 4:
                for (PurchaseResultListener purchaseResultListener : mPurchaseListeners) {
                    purchaseResultListener.onPurchaseResult(responseCode, payResult);
                }
                break;
            // For code 5 the timing fields of PayResult carry balances: startTime is diamond,
            // endTime is gem store, duration is gold coin and elapsedTime is VIP diamond. Example:
            // startTime -1 with endTime 30 updates only gem store, to 30, and only gem store
            // listeners are told.
            case 5:
                // balance update: only non-negative values are applied
                if (payResult.startTime >= 0) {
                    KLog.info(TAG, "update diamond:" + payResult.startTime);
                    mDiamond.set(payResult.startTime);
                    notifyDiamondChange();
                }
                if (payResult.endTime >= 0) {
                    KLog.info(TAG, "update gemStore:" + payResult.endTime);
                    mGemStore.set(payResult.endTime);
                    notifyGemStoreChange();
                }
                if (payResult.duration >= 0) {
                    mGoldCoin.set(payResult.duration);
                    notifyGoldCoinChange();
                }
                if (payResult.elapsedTime >= 0) {
                    KLog.info(TAG, "update vip diamond:" + payResult.elapsedTime);
                    mDiamondVip.set(payResult.elapsedTime);
                    notifyDiamondVipChange();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Overwrites the diamond balance with an absolute value and notifies, where
     * updateDiamondBalance adds an offset instead.
     */
    public void notifyDiamondChange(long diamond) {
        this.mDiamond.getAndSet(diamond);
        notifyDiamondChange();
    }

    private void notifyDiamondChange() {
        // Each notify method sends the current value to every balance listener in the order they
        // were added.
        for (BalanceUpdateListener onBalanceUpdateListener : mBalanceListeners) {
            onBalanceUpdateListener.onDiamondChanged(this.mDiamond.get());
        }
    }

    private void notifyGoldCoinChange() {
        for (BalanceUpdateListener onBalanceUpdateListener : mBalanceListeners) {
            onBalanceUpdateListener.onGoldCoinChanged(this.mGoldCoin.get());
        }
    }

    private void notifyGoldBeanChange() {
        for (BalanceUpdateListener onBalanceUpdateListener : mBalanceListeners) {
            onBalanceUpdateListener.onGoldBeanChanged(this.mGoldBean.get());
        }
    }

    private void notifyGemStoreChange() {
        for (BalanceUpdateListener onBalanceUpdateListener : mBalanceListeners) {
            onBalanceUpdateListener.onGemStoreChanged(this.mGemStore.get());
        }
    }

    private void notifyDiamondVipChange() {
        for (BalanceUpdateListener onBalanceUpdateListener : mBalanceListeners) {
            onBalanceUpdateListener.onDiamondVipChanged(this.mDiamondVip.get());
        }
    }

    public long getDiamond() {
        return mDiamond.get();
    }

    public long getDiamondVip() {
        return mDiamondVip.get();
    }

    public long getGemStore() {
        return mGemStore.get();
    }

    public long getGoldCoin() {
        return mGoldCoin.get();
    }

    public long getGoldBean() {
        return mGoldBean.get();
    }

    /**
     * Adds the offset, negative to spend, then clamps at zero before notifying: a balance of 5
     * with offset -8 gives -3, is reset to 0, and listeners receive 0.
     */
    public void updateDiamondVipBalance(long offset) {
        this.mDiamondVip.getAndAdd(offset);
        if (this.mDiamondVip.get() < 0) this.mDiamondVip.getAndSet(0);
        KLog.info(TAG, "pre update  vip:" + this.mDiamondVip.get());
        notifyDiamondVipChange();
    }

    public void updateDiamondBalance(long offset) {
        // Same add-then-clamp rule as updateDiamondVipBalance; the other update methods below
        // apply it to their own balance.
        this.mDiamond.getAndAdd(offset);
        if (this.mDiamond.get() < 0) this.mDiamond.getAndSet(0);
        KLog.info(TAG, "pre update diamond:" + this.mDiamond.get());
        notifyDiamondChange();
    }

    public void updateGemBalance(long offset) {
        this.mGemStore.getAndAdd(offset);
        if (this.mGemStore.get() < 0) this.mGemStore.getAndSet(0);
        KLog.info(TAG, "pre update gem:" + this.mGemStore.get());
        notifyGemStoreChange();
    }

    public void updateGoldCoinBalance(long offset) {
        this.mGoldCoin.getAndAdd(offset);
        if (this.mGoldCoin.get() < 0) this.mGoldCoin.getAndSet(0);
        KLog.info(TAG, "pre update gold coin:" + this.mGoldCoin.get());
        notifyGoldCoinChange();
    }

    public void updateGoldBeanBalance(long offset) {
        this.mGoldBean.getAndAdd(offset);
        if (this.mGoldBean.get() < 0) this.mGoldBean.getAndSet(0);
        KLog.info(TAG, "pre update gold bean:" + this.mGoldBean.get());
        notifyGoldBeanChange();
    }

    @SuppressLint("CheckResult")
    public void triggerGetBalance(boolean force) {
        // Returns early if a fetch is marked in progress, or if balances are loaded and force is
        // false; passing true refetches even after a success.
        if (isLoading || (!force && isLoaded)) {
            return;
        }

        // Balances are stored and listeners notified inside getBalance's map step; this subscriber
        // only records that a response arrived, and errors leave isLoaded unchanged.
        getBalance().subscribe(new Consumer<BalanceRsp>() {
            @Override
            public void accept(BalanceRsp balanceRsp) throws Exception {
                isLoaded = true;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    private Observable<BalanceRsp> getBalance() {
        // The request carries the current user id, a serial number from DeviceUtil and the fixed
        // source text Android.
        BalanceReq req = new BalanceReq();
        req.userId = UserManager.getUserIdModel();
        req.requestSource = "Android";
        req.reqSerialNum = DeviceUtil.getReqSerialNum();
        return RetrofitManager
                .getInstance()
                .create(PayApi.class)
                .balance(req)
                .compose(RxThreadComposeUtil.create())
                .map(new Function<TafResponse<BalanceRsp>, BalanceRsp>() {
                    @Override
                    public BalanceRsp apply(TafResponse<BalanceRsp> t) throws Exception {
                        // Only diamond, goldbean and coin are read here; gem store and VIP diamond
                        // are not touched by this response. useableBalance is parsed as a float
                        // and cast to long, which cuts off the fraction: 12.9 becomes 12. A
                        // non-numeric string makes parseFloat throw, which fails the Observable.
                        if (t.getData() != null && t.getData().balanceMap != null) {
                            Balance balance = t.getData().balanceMap.get("diamond");
                            if (balance != null) {
                                float useableBalanceString = Float.parseFloat(balance.useableBalance);
                                mDiamond.set((long) useableBalanceString);
                                notifyDiamondChange();
                            }

                            Balance bean = t.getData().balanceMap.get("goldbean");
                            if (bean != null) {
                                float useableBalanceString = Float.parseFloat(bean.useableBalance);
                                mGoldBean.set((long) useableBalanceString);
                                notifyGoldBeanChange();
                            }

                            Balance coin = t.getData().balanceMap.get("coin");
                            if (coin != null) {
                                float useableBalanceString = Float.parseFloat(coin.useableBalance);
                                mGoldCoin.set((long) useableBalanceString);
                                notifyGoldCoinChange();
                            }
                            LogUtils.tag(TAG).d("mDiamond : " + mDiamond + ", mGoldBean : " + mGoldBean + ", mGoldCoin : " + mGoldCoin);
                        }
                        // RxJava 2 does not allow a map function to return null, so a response
                        // without data ends the stream with an error and isLoaded stays false.
                        return t.getData();
                    }
                });
    }

}
