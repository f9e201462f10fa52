/*
 * Connects the app to the Google Play Billing library so it can query in-app products, launch
 * purchase flows and consume finished purchases, with each operation exposed as an RxJava
 * Observable or Single. Every billing call goes through runWhenConnected. It runs the work at once
 * while connected is set; otherwise it rebuilds the client and runs the work after setup succeeds,
 * and setup failures or disconnects reach the work's onResult instead. Purchase results arrive on
 * the client listener onPurchasesUpdated, which forwards them to the per-flow listener that
 * startPayFlowObservable installed and also dispatches PayManager events. init must run first,
 * because it builds the client and replays owned purchases, verifying each with the server and
 * consuming the accepted ones. Each purchase is tied to a business order id through PaymentUtils
 * storage keyed by purchase token, with the user id as a fallback key.
 */
package com.dallevex.omhcg.payment.purchase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.apkfuns.logutils.LogUtils;
import com.appsflyer.AppsFlyerLib;
import com.google.gson.reflect.TypeToken;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.GooglePayCheckRsp;
import com.dallevex.omhcg.manager.PokoLogManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.payment.exception.NikoIAPException;
import com.dallevex.omhcg.payment.server.VerifyHelper;
import com.dallevex.omhcg.payment.server.bean.IAPType;
import com.dallevex.omhcg.payment.server.bean.PayResult;
import com.dallevex.omhcg.payment.server.bean.PurchasePOKO;
import com.dallevex.omhcg.payment.server.bean.SkuDetailsPOKO;
import com.dallevex.omhcg.payment.utils.PaymentUtils;
import com.dallevex.omhcg.payment.utils.RxUtil;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.KVUtils;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google Play内支付
 */
public class GooglePayService implements PurchasesUpdatedListener, PayService {

    private static final String TAG = "GooglePayService";

    private static final String billingPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkHT6rSJAqrdatQwbtA4grvUsodn3sgMnMZPohD7drXux0UyCztYxRafuOwWaxt3di1+AehXwRmDZva3uOXgbnsB+c5eniexFXQNMWVNq8a19iZ0U4ow44PQ0aiwRItsn0sJL1ewGgauyIYxc6veMv2rIZbBYZesPMzN0VwtRz0zUFYmYF+Udyl2lDAQ2Y34cFDAn3Ma6DVL2ULMLOWy4FH/mx0G1WvwCm5+6+UPy6OtkubpF8SZP852ameWPQ3knMXUUDWuML3PD/wEzUND1Cmx8YprMF66M8mmsRRQdOOSzEVQ1xrnFPB98wyK0x2q0Sjaz/t0AkytCH2XR2FjoVQIDAQAB";
    /**
     * Rebuilt by connectBillingClient on every reconnect and set to null by dispose;
     * runWhenConnected treats null as shut down and drops the work without calling it.
     */
    private BillingClient billingClient;
    /**
     * Set true only when setup finishes with OK; cleared on setup failure, on disconnect and in
     * dispose. While it is true, runWhenConnected calls the work directly and skips reconnecting.
     */
    private boolean connected;
    /**
     * Receiver for the current pay flow's results. It is installed when a flow launches and
     * cleared on that flow's first stream notification, and since there is one field, only the
     * latest flow receives updates.
     */
    private CustomPurchasesUpdatedListener purchasesUpdatedListener;
    private AtomicInteger remainingRetries = new AtomicInteger(3);

    private Activity activity;
    /**
     * Decimal string of the int passed to setEntrance, attached to tracker events; it stays null
     * until setEntrance is called.
     */
    private String entrance;
    private VerifyHelper verifyHelper;
    /**
     * Maps product id to price string. reportBuyEvent loads it lazily from key-value storage, and
     * it stays null when nothing is stored or parsing fails.
     */
    Map<String, String> productPrices;


    @Override
    public void init(Activity activity) {
        this.activity = activity;
        // The client must exist before restorePurchases, because runWhenConnected drops the work
        // when billingClient is null.
        initBillingClient();
        // Replays purchases that were paid but never consumed, for example when the app closed
        // before consumption finished.
        restorePurchases();
    }

    @Override
    public void dispose() {
        // endConnection is called only on a ready client. Afterwards billingClient is null, so
        // every later runWhenConnected call returns without doing anything until init runs again.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
        activity = null;
        connected = false;
        billingClient = null;
    }


    /**
     * 支付完成回调
     *
     * @param result    结果
     * @param purchases 支付状态, 商品对象
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, @Nullable List<Purchase> purchases) {
        LogUtils.tag(TAG).d(" onPurchasesUpdated");
        int resultCode = result.getResponseCode();

        // The per-flow listener sees every update, including failures and empty lists, before any
        // PayManager event below is sent.
        if (purchasesUpdatedListener != null) {
            purchasesUpdatedListener.onPurchasesUpdated(resultCode, purchases);
        } else {
            LogUtils.tag(TAG).d(" onPurchasesUpdated is null");
        }
        // In the failure case, a non-OK code or an empty purchase list sends event 4 and event 1
        // with only the response code; a user cancel (code 1) ends here.
        if ((purchases == null || purchases.isEmpty()) || resultCode != BillingClient.BillingResponseCode.OK) {
            PayManager.getInstance().disPatchPayEvent(4, resultCode, new PayResult(resultCode));
            PayManager.getInstance().disPatchPayEvent(1, resultCode, new PayResult(resultCode));
            return;
        }
        for (Purchase purchase : purchases) {
            LogUtils.tag(TAG).i("onPurchasesUpdated getPurchaseState %s", purchase.getPurchaseState());
            // Pending purchases are skipped here; only the PURCHASED state is dispatched.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }

            // The developer payload is tried first, and the order id stored against the purchase
            // token is the fallback.
            String businessOrderId = purchase.getDeveloperPayload();
            if (!TextUtils.isEmpty(businessOrderId)) {
                LogUtils.tag(TAG).i("onPurchasesUpdated - developPayload:" + businessOrderId);
            } else {
                // 通过 purchaseToken 去查保存的业务方订单号
                businessOrderId = PaymentUtils.getPaymentValue(purchase.getPurchaseToken());
                LogUtils.tag(TAG).i("onPurchasesUpdated - save businessOrderId:" + businessOrderId);
            }

            // When no order id can be found, the event carries ERROR as its code while the
            // PayResult still holds the original result code; the loop then moves on to the next
            // purchase.
            if (TextUtils.isEmpty(businessOrderId)) {
                PayManager.getInstance().disPatchPayEvent(4, BillingClient.BillingResponseCode.ERROR, new PayResult(resultCode));
                continue;
            }

            String productId = "";
            // Malformed JSON leaves productId empty, but the purchase is still dispatched.
            if (!TextUtils.isEmpty(purchase.getOriginalJson())) {
                try {
                    productId = new JSONObject(purchase.getOriginalJson()).optString("productId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // One event 4 is sent per purchased item, carrying both the business order id and the
            // Google order id.
            PayResult payResult = new PayResult(productId, resultCode, businessOrderId, purchase.getOrderId(), purchase.getOriginalJson());
            PayManager.getInstance().disPatchPayEvent(4, resultCode, payResult);
        }

    }

    /**
     * 根据 productId 查询当前商品信息
     */
    @Override
    public Observable<List<SkuDetailsPOKO>> queryProductDetails(final String productId) {
        LogUtils.tag(TAG).i("queryProductDetails productId %s", productId);
        // The Observable is cold, so no query happens until something subscribes.
        return Observable.create(new ObservableOnSubscribe<List<SkuDetailsPOKO>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<SkuDetailsPOKO>> emitter) throws Exception {
                runWhenConnected(new PurchaseRunnable() {
                    @Override
                    public void run() {
                        List<String> list = new ArrayList<>();
                        list.add(productId);
                        // Always queries the INAPP type, with a one-element list holding the given
                        // id.
                        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP).setSkusList(list).build();
                        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(@NonNull BillingResult result, List<SkuDetails> list) {
                                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    List<SkuDetailsPOKO> skuDetailsList = new ArrayList<>();
                                    for (SkuDetails skuDetails : list) {
                                        skuDetailsList.add(new SkuDetailsPOKO(skuDetails));
                                    }
                                    emitter.onNext(skuDetailsList);
                                    emitter.onComplete();
                                } else {
                                    // A non-OK response becomes a NikoIAPException that carries
                                    // the billing response code.
                                    emitter.onError(new NikoIAPException(IAPType.GOOGLE.type, result.getResponseCode()));
                                }
                            }
                        });

                    }

                    @Override
                    public void onResult(int purchaseUnavailable) {
                        LogUtils.tag(TAG).e("queryProductDetails productId %s purchaseUnavailable %s", productId, purchaseUnavailable);
                    }
                });
            }
        });

    }


    /**
     * Works like the single-id query, but the caller supplies the product type and the id list. An
     * OK response with no details counts as an error, and a connection failure errors the stream
     * with the setup code, or -1 on disconnect.
     */
    @Override
    public Observable<List<SkuDetailsPOKO>> queryProductDetails(final String productType, final List<String> skuList) {
        return Observable.create(new ObservableOnSubscribe<List<SkuDetailsPOKO>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<SkuDetailsPOKO>> emitter) throws Exception {
                runWhenConnected(new PurchaseRunnable() {
                    @Override
                    public void run() {
                        LogUtils.tag(TAG).d("queryProductDetails has list");
                        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                                .setType(productType)
                                .setSkusList(skuList)
                                .build();
                        billingClient.querySkuDetailsAsync(params,
                                new SkuDetailsResponseListener() {
                                    @Override
                                    public void onSkuDetailsResponse(@NonNull BillingResult result,
                                                                     List<SkuDetails> skuDetailsList) {
                                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                            // An OK response that returns no products is still
                                            // reported as ERROR, so subscribers never receive an
                                            // empty list.
                                            if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                                                LogUtils.tag(TAG).i("querySkuDetailsAsync response list is null");
                                                emitter.onError(new NikoIAPException(IAPType.GOOGLE.type, BillingClient.BillingResponseCode.ERROR));
                                            } else {
                                                List<SkuDetailsPOKO> skuDetailsPOKOList = new ArrayList<>();
                                                for (SkuDetails skuDetails : skuDetailsList) {
                                                    skuDetailsPOKOList.add(new SkuDetailsPOKO(skuDetails));
                                                }
                                                emitter.onNext(skuDetailsPOKOList);
                                                emitter.onComplete();
                                            }
                                        } else {
                                            LogUtils.tag(TAG).i("querySkuDetailsAsync code %s ", result.getResponseCode());
                                            emitter.onError(new NikoIAPException(IAPType.GOOGLE.type, result.getResponseCode()));
                                        }
                                    }
                                });

                    }

                    @Override
                    public void onResult(int purchaseUnavailable) {
                        // Called when setup fails or the service disconnects, so the stream ends
                        // with that code.
                        emitter.onError(new NikoIAPException(IAPType.GOOGLE.type, purchaseUnavailable));
                        LogUtils.tag(TAG).e("querySkuDetailsAsync purchaseUnavailable %s", purchaseUnavailable);

                    }
                });
            }
        });
    }

    /**
     * 消耗PURCHASE
     *
     * @param purchaseToken PURCHASE凭证
     */

    @Override
    public Observable<String> consumeasync(final String purchaseToken) {
        LogUtils.tag(TAG).d("consumeasync %s", purchaseToken);
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                runWhenConnected(new PurchaseRunnable() {
                    @Override
                    public void run() {
                        // Looks up the business order id stored under this token and sends it as
                        // the consume payload.
                        String businessOrderId = PaymentUtils.getPaymentValue(purchaseToken);

                        ConsumeParams params = ConsumeParams.newBuilder()
                                .setPurchaseToken(purchaseToken)
                                .setDeveloperPayload(businessOrderId)
                                .build();

                        billingClient.consumeAsync(params, new ConsumeResponseListener() {
                            @Override
                            public void onConsumeResponse(@NonNull BillingResult result, @NonNull String consumedToken) {
                                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    LogUtils.tag(TAG).i( "consumeasync success");
                                    //上报buy点。
                                    reportBuyEvent(PaymentUtils.getPrefixedValue(consumedToken));

                                    // Clears both stored values for the token, so a later restore
                                    // can no longer resolve an order id through the token.
                                    PaymentUtils.savePrefixedValue(consumedToken, "");
                                    PaymentUtils.savePaymentValue(consumedToken, "");
                                    emitter.onNext(consumedToken);
                                    emitter.onComplete();
                                } else {
                                    // The error is emitted before the log upload, so subscribers
                                    // are not held up by the upload.
                                    emitter.onError(new NikoIAPException(IAPType.GOOGLE.type, result.getResponseCode()));
                                    LogUtils.tag(TAG).e("consumeasync responseCode %s", result.getResponseCode());

                                    // The window is 2 * 60 * 60 * 1000 = 7,200,000 ms, which is
                                    // the two hours before now.
                                    long startTime = System.currentTimeMillis() - 2 * 60 * 60 * 1000;
                                    long endTime = System.currentTimeMillis();
                                    PokoLogManager.getInstance().reportLogNoLimit(TAG, TAG, startTime, endTime);
                                }
                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * Answers without using the billing client and always succeeds: SERVICE_DISCONNECTED when
     * BaseApp reports push enabled, OK otherwise.
     */
    @Override
    public Single<Integer> isSupported() {
        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> emitter) throws Exception {
                if (BaseApp.getInstance().isPushEnabled()) {
                    emitter.onSuccess(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED);
                } else {
                    emitter.onSuccess(BillingClient.BillingResponseCode.OK);
                }
            }
        });
    }

    /**
     * 设置支付入口, 用于上报
     */
    @Override
    public void setEntrance(int purchageEntrane) {
        this.entrance = String.valueOf(purchageEntrane);
    }

    /**
     * Billing results come through onPurchasesUpdated, so this returns false for every request.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Sends the purchase JSON, its signature and the order id to the server check. If the server
     * accepts (mapped code 100, or raw code 12018), the purchase is consumed through consumeasync,
     * retried through RxUtil.retryWithDelay(3, 0), and the outcome is reported as a
     * TOPUP_ORDER_RESHIPMENT event. If the server refuses, only that refusal is reported and the
     * purchase stays unconsumed, so the next restorePurchases sends it for verification again.
     */
    private void verifyPurchase(final String businessOrderId, @NonNull final Purchase purchase) {
        VerifyHelper.checkGooglePay(String.valueOf(1037), purchase.getOriginalJson(), purchase.getSignature(), businessOrderId
        ).subscribe(new CustomObserver<TafResponse<GooglePayCheckRsp>>() {
            @Override
            @SuppressLint("CheckResult")
            public void handleResult(TafResponse<GooglePayCheckRsp> rsp) {
                if (PaymentUtils.mapBillingCode(rsp.getData().code) == 100 || rsp.getData().code == 12018) {
                    consumeasync(purchase.getPurchaseToken()).retryWhen(RxUtil.retryWithDelay(3,0)).doOnError(new Consumer() {
                        @Override
                        public void accept(Object throwable) throws Exception {
                            handleError((Throwable) throwable);
                        }

                        public void handleError(Throwable throwable) throws Exception {
                            if (throwable instanceof NikoIAPException) {
                                NikoIAPException exception = (NikoIAPException) throwable;
                                // Code 8 is logged separately, but it is reported the same way as
                                // every other code.
                                if (((NikoIAPException) throwable).getErrorCode() == 8) {
                                    LogUtils.tag(TAG).e( "consumeAsync return ITEM_NOT_OWNED(8)");
                                }
                                // The result tag embeds the numeric code, for example
                                // consumeAsync_fail[8].
                                TrackerManager.getInstance().onEvent(EventEnum.TOPUP_ORDER_RESHIPMENT, "entrance", entrance, "from", "googlepay", "result", "consumeAsync_fail[" + exception.getErrorCode() + "]");
                            } else {
                                TrackerManager.getInstance().onEvent(EventEnum.TOPUP_ORDER_RESHIPMENT, "entrance", entrance, "from", "googlepay", "result", "consumeAsync_fail[" + throwable.getMessage() + "]");
                            }
                            LogUtils.tag(TAG).e("consumeasync error %s", throwable.getMessage());

                        }
                    }).subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handleConsumeSuccess((String) o);
                        }

                        public void handleConsumeSuccess(String str) throws Exception {
                            LogUtils.tag(TAG).i("consumeasync success");
                            TrackerManager.getInstance().onEvent(EventEnum.TOPUP_ORDER_RESHIPMENT, "entrance", entrance, "from", "googlepay", "result", "success");
                        }
                    });
                } else {
                    // On refusal the server code goes into the result tag, for example
                    // verify_fail[code].
                    TrackerManager.getInstance().onEvent(EventEnum.TOPUP_ORDER_RESHIPMENT, "entrance", entrance, "from", "googlepay", "result", "verify_fail[" + rsp.getData().code + "]");
                    LogUtils.tag(TAG).e("handlePurchase verify %s", rsp.getData().code);
                }
            }
        });
    }

    private void trackAppsFlyerPurchase(String orderId, Purchase purchase) {
        AppsFlyerLib.getInstance().validateAndTrackInAppPurchase(activity, billingPublicKey, purchase.getSignature(), purchase.getOriginalJson(), orderId, "USD", null);
    }

    /**
     * Reads the purchases the library holds for INAPP synchronously. The order id is resolved from
     * the JSON developerPayload first, then from the id stored under the purchase token, then from
     * the id cached under the user id. Purchases that resolve to no id are skipped.
     */
    private void restorePurchases() {
        runWhenConnected(new PurchaseRunnable() {

            @Override
            public void run() {
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                if (purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (purchasesResult.getPurchasesList() != null) {
                        for (Purchase purchase : purchasesResult.getPurchasesList()) {
                            try {
                                JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());

                                String businessOrderId = jsonObject.optString("developerPayload");
                                LogUtils.tag(TAG).i("queryPurchases  businessOrderId %s"
                                        + " state %s"
                                        + " orderId %s", businessOrderId, purchase.getPurchaseState(), purchase.getOrderId());
                                // Only purchases in the PURCHASED state are verified; pending ones
                                // wait for a later run.
                                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                                    continue;
                                }
                                if (TextUtils.isEmpty(businessOrderId)) {
                                    String purchaseToken = jsonObject.optString("purchaseToken");
                                    LogUtils.tag(TAG).i( "queryPurchases  purchaseToken %s ", purchaseToken);
                                    if (!TextUtils.isEmpty(purchaseToken)) {
                                        businessOrderId = PaymentUtils.getPaymentValue(purchaseToken);
                                    }
                                    LogUtils.tag(TAG).i( "queryPurchases  businessOrderId %s" +
                                            " purchaseToken %s", businessOrderId, purchaseToken);
                                }
                                LogUtils.tag(TAG).i( "queryPurchases  businessOrderId %s ", businessOrderId);
                                //尝试根据uid缓存寻找businessOrderId。

                                if (TextUtils.isEmpty(businessOrderId)) {
                                    // The last fallback is the order id that
                                    // startPayFlowObservable stores under the user id when a
                                    // launch succeeds; it is cleared once that flow's purchase
                                    // update arrives.
                                    businessOrderId = PaymentUtils.getValueByLongKey(UserManager.getUdbUserId());
                                    LogUtils.tag(TAG).i( "queryPurchases  getOrderIdByUdbId %s ", businessOrderId);
                                }

                                if (!TextUtils.isEmpty(businessOrderId)) {
                                    verifyPurchase(businessOrderId, purchase);
                                }

                            } catch (JSONException e) {
                                // Malformed JSON skips only this purchase; the loop goes on with
                                // the rest.
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    LogUtils.tag(TAG).e( "queryPurchases %s", purchasesResult.getResponseCode());
                }
            }
        });
    }

    /**
     * Always tears down the existing client and builds a new one. The field is set to null first
     * because initBillingClient builds a client only when billingClient is null.
     */
    private void connectBillingClient(final PurchaseRunnable callback) {
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
        initBillingClient();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // dispose may set the client to null while setup is still running, and in that
                    // case the callback is dropped.
                    if (billingClient == null) {
                        return;
                    }
                    // Event 2 with code 100 is dispatched on every successful setup, including
                    // reconnects.
                    PayManager.getInstance().disPatchPayEvent(2, 100, new PayResult(100));
                    connected = true;
                    if (callback != null) {
                        callback.run();
                    }
                } else {
                    connected = false;
                    if (callback != null) {
                        callback.onResult(result.getResponseCode());
                    }
                    LogUtils.tag(TAG).e("startConnection %s", result.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                connected = false;
                if (callback != null) {
                    // A disconnect reports -1 to the same callback, which may already have run
                    // after an earlier successful setup.
                    callback.onResult(-1);
                }
                LogUtils.tag(TAG).e("onBillingServiceDisconnected");

            }
        });
    }

    /**
     * There are three cases: connected runs the work now, a null client drops it, and anything
     * else reconnects first and runs it from the setup callback.
     */
    private void runWhenConnected(@NonNull PurchaseRunnable runnable) {
        if (connected) {
            runnable.run();
        } else if (billingClient == null) {
            return;
        } else {
            connectBillingClient(runnable);
        }
    }


    /**
     * Installs a one-shot purchase listener, then launches the Google billing screen for the given
     * product with the business order id as the account id. The stream emits the resulting
     * purchases only when the update is OK and not empty; every other outcome ends in an error.
     */
    @Override
    public Observable<List<PurchasePOKO>> startPayFlowObservable(final SkuDetailsPOKO skuDetails, final String businessOrderId) {
        return Observable.create(new ObservableOnSubscribe<List<PurchasePOKO>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<PurchasePOKO>> emitter) throws Exception {
                runWhenConnected(new PurchaseRunnable() {
                    @Override
                    public void run() {
                        // The listener is installed before launching, so the asynchronous result
                        // of this flow reaches this emitter.
                        setPurchasesUpdatedListener(new CustomPurchasesUpdatedListener() {
                            @Override
                            public boolean onPurchasesUpdated(int responseCode, @androidx.annotation.Nullable List<Purchase> purchases) {
                                LogUtils.tag(TAG).i( "startPayFlow onPurchasesUpdated:"
                                        + "responseCode %s"
                                        + " orderId %s", responseCode, businessOrderId);
                                List<PurchasePOKO> poKos = new ArrayList<>();
                                if (purchases != null && !purchases.isEmpty()) {
                                    for (Purchase purchase : purchases) {
                                        poKos.add(new PurchasePOKO(purchase));
                                        // For each purchase it stores token to order id, and token
                                        // to product id under the prefixed key that reportBuyEvent
                                        // reads after consumption. It then clears the user-id
                                        // fallback.
                                        PaymentUtils.savePurchaseToken(purchase, businessOrderId);
                                        PaymentUtils.savePrefixedValue(purchase.getPurchaseToken(), parseProductId(purchase.getOriginalJson()));

                                        PaymentUtils.saveValueByLongKey(UserManager.getUdbUserId(), "");
                                    }
                                }


                                if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
                                    emitter.onNext(poKos);
                                    emitter.onComplete();
                                } else if (!emitter.isDisposed()) {
                                    emitter.onError(new NikoIAPException(IAPType.GOOGLE.type, responseCode));
                                }
                                // onPurchasesUpdated in this class does not read the returned
                                // value.
                                return true;
                            }
                        });

                        SkuDetails details = null;
                        try {
                            // If the conversion throws JSONException, details stays null and the
                            // stream errors with code -1 and the message "sku is null".
                            details = skuDetails.toGGSkuDetail();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (details == null) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(new NikoIAPException(IAPType.GOOGLE.type, -1, "sku is null"));
                            }
                            return;
                        }
                        BillingFlowParams params = BillingFlowParams.newBuilder()
                                .setSkuDetails(details)
                                .setAccountId(businessOrderId)
                                .build();
                        LogUtils.tag(TAG).i("startPayFlowObservable - businessOrderId: %s", businessOrderId);
                        // This code only covers launching the screen; the purchase outcome arrives
                        // later through onPurchasesUpdated.
                        int resultCode = billingClient.launchBillingFlow(activity, params).getResponseCode();
                        LogUtils.tag(TAG).i( "startPayFlow resultCode: %s", resultCode);
                        if (resultCode == BillingClient.BillingResponseCode.OK) {
                            // After a successful launch, the order id is cached under the user id
                            // so restorePurchases can match a purchase that has no payload.
                            PaymentUtils.saveValueByLongKey(UserManager.getUdbUserId(), businessOrderId);
                            TrackerManager.getInstance().onEvent(EventEnum.WALLET_TOPUP_PAYMENT_START, "entrance", entrance, "from", "Google");
                        } else {
                            if (!emitter.isDisposed()) {
                                emitter.onError(new NikoIAPException(IAPType.GOOGLE.type, resultCode));
                            }
                        }
                    }

                    @Override
                    public void onResult(int purchaseUnavailable) {
                        LogUtils.tag(TAG).e("startPayFlow purchaseUnavailable:" + purchaseUnavailable + " || uid:" + UserManager.getUdbUserId());
                        if (!emitter.isDisposed()) {
                            emitter.onError(new NikoIAPException(IAPType.GOOGLE.type, purchaseUnavailable));
                        }
                    }
                });
            }
        }).doOnEach(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleNotification((Notification) o);
            }

            public void handleNotification(Notification<List<PurchasePOKO>> event) throws Exception {
                setPurchasesUpdatedListener(null);
            }
        }).doOnError(new Consumer() {
            @Override
            @SuppressLint("CheckResult")
            public void accept(Object o) throws Exception {
                handleError((Throwable) o);
            }

            @SuppressLint("CheckResult")
            public void handleError(Throwable throwable) throws Exception {
                if (throwable instanceof NikoIAPException) {
                    NikoIAPException exception = (NikoIAPException) throwable;
                    // A user cancel (code 1) is not logged; every other code is logged with the
                    // order id.
                    if (((NikoIAPException) throwable).getErrorCode() == 1) {
                        //用户取消
                    } else {
                        LogUtils.tag(TAG).e("startPayFlow NikoIAPException orderId  %s code %s", businessOrderId, exception.getErrorCode());
                    }
                } else {
                    LogUtils.tag(TAG).e("startPayFlow NikoIAPException orderId  %s code %s", businessOrderId, throwable.toString());
                }


            }
        });
    }

    private void setPurchasesUpdatedListener(CustomPurchasesUpdatedListener purchasesUpdatedListener) {
        LogUtils.tag(TAG).d("startPayFlowObservable - setPurchasesUpdatedListener");
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @SuppressLint("CheckResult")
    private void consumePendingPurchase(String purchaseToken) {
        consumeasync(purchaseToken).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleConsumeResult((String) o);
            }

            public void handleConsumeResult(String s) throws Exception {

            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleConsumeError((Throwable) o);
            }

            public void handleConsumeError(Throwable throwable) throws Exception {
                LogUtils.tag(TAG).e( "consumeasync call consume when open app failed!\n" + throwable.toString());
            }
        });

    }

    /**
     * Builds the client only when none exists, using the application context, with pending
     * purchases enabled and this class as the purchase listener.
     */
    private void initBillingClient() {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(BaseApp.getInstance())
                    .enablePendingPurchases()
                    .setListener(this)
                    .build();
        }
    }

    /**
     * Returns an empty string when the productId key is missing or the JSON is malformed; json
     * must not be null, because isEmpty is called on it.
     */
    private String parseProductId(String json) {
        String productId = "";
        if (!json.isEmpty()) {
            try {
                productId = new JSONObject(json).getString("productId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return productId;
    }


    /**
     * Reads a JSON object of product id to price from the payProductList key. On a parse error
     * productPrices is left unchanged.
     */
    private void loadProductList() {
        String productList = KVUtils.getString("payProductList", "");
        if (!StringUtil.isEmpty(productList)) {
            try {
                Map<String, String> map = GsonUtil.fromJson(productList, new TypeToken<Map<String, String>>() {
                }.getType());
                this.productPrices = map;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports the buy event with the price taken from productPrices. An empty map is reloaded on
     * every call, and a null or unknown product id sends nothing. For example, with {"p1":"0.99"}
     * and product id p1, both events carry 0.99 as money or af_revenue, with channel Google and
     * currency USD.
     */
    private void reportBuyEvent(String productId) {
        //上报Buy点。 从商品id对应的配置表(productPrices), 获取商品的价格。
        if (productPrices==null || productPrices.size()==0){
            loadProductList();
        }

        if(productId==null){
            return;
        }

        if (productPrices!=null && productPrices.containsKey(productId)){
            String earn = productPrices.get(productId); //获取商品价格。
            TrackerManager.getInstance().recEventFullLog(EventEnum.AF_WALLET_BUY,"uid",String.valueOf(UserManager.getUdbUserId()),"money",earn,"channel","Google");
            TrackerManager.getInstance().onEventAppsFlyerLib(EventEnum.AF_WALLET_BUY.eventId,"uid",String.valueOf(UserManager.getUdbUserId()),"af_revenue",earn,"af_channel","Google","af_currency","USD");
        }
    }
}
