/*
 * Adapts the Huawei IAP client to the app's PayService contract. Each asynchronous SDK task
 * (product lookup, purchase intent, consumption, owned-purchase query) is wrapped in an RxJava
 * Observable or Single that emits once or errors with a NikoIAPException. init stores the hosting
 * Activity and creates the client, then checks availability and pushes any unconsumed consumables
 * through server verification and consumption. A purchase opens a resolution page with request
 * code 4002, and the host's onActivityResult hands the parsed result to pending listeners so the
 * waiting emitter can finish. Code 60050 failures open a login resolution with request code 2001,
 * which also returns through onActivityResult.
 */
package com.dallevex.omhcg.payment.purchase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.support.v4.util.Pair;

import androidx.annotation.Nullable;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.FP;
import com.google.gson.reflect.TypeToken;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;
import com.dallevex.niko.bean.BaseBean;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.model.AppstoreCheckRespone;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.payment.exception.NikoIAPException;
import com.dallevex.omhcg.payment.server.VerifyHelper;
import com.dallevex.omhcg.payment.server.bean.IAPType;
import com.dallevex.omhcg.payment.server.bean.PayResult;
import com.dallevex.omhcg.payment.server.bean.PurchasePOKO;
import com.dallevex.omhcg.payment.server.bean.SkuDetailsPOKO;
import com.dallevex.omhcg.payment.utils.PaymentUtils;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.KVUtils;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HuaWeiPayService implements PayService {

    /**
     * Tag passed to LogUtils on every log line written by this service.
     */
    public static final String TAG = "HuaWeiPayService";

    /**
     * Host Activity set in init; it launches the payment and login resolution pages, so their
     * results only arrive if this Activity forwards them to onActivityResult.
     */
    private Activity activity;
    /**
     * String form of the value given to setEntrance, attached to tracker events; it is null until
     * setEntrance is called.
     */
    private String entrance;

    /**
     * Created in init and shared by the pay, query and consume methods, which call it without a
     * null check, so init has to run before any of their Observables are subscribed.
     */
    private IapClient iapClient = null;

    /**
     * Holds one listener per purchase whose payment page is open; onActivityResult feeds each one
     * the parsed result, and each listener removes itself when it fires or when the page fails to
     * launch.
     */
    private final List<OnBuyResultInfoListener> buyResultListeners = new ArrayList<>();

    /**
     * Receives the login return code from onActivityResult for request code 2001; it is iterated
     * over a copy, so a listener may remove itself while being notified.
     */
    private final List<OnLoginReturnListener> loginReturnListeners = new ArrayList<>();
    /**
     * Filled by loadProductMapFromCache from the cached JSON; it keeps its previous value (null at
     * first) when the cache is empty or parsing throws.
     */
    Map<String, String> productPriceMap;

    /**
     * Saves the Activity, creates the client once, and then runs isSupported; the recovery of
     * owned consumables only starts when that check succeeds, and a failure is just logged. The
     * returned subscription is not kept, which is why CheckResult is suppressed.
     */
    @SuppressLint("CheckResult")
    @Override
    public void init(Activity activity) {
        this.activity = activity;
        // The client is built from the application instance rather than the Activity, so calling
        // init again with a new Activity replaces only the activity field and keeps the same
        // client.
        if (iapClient == null) {
            iapClient = Iap.getIapClient(BaseApp.getInstance());
        }
        isSupported().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer i) throws Exception {
                // isSupported succeeds only with the value 0, so every successful check leads on
                // to querying unconsumed consumable purchases.
                if (i == 0) {
                    queryOwnedPurchases(IapClient.PriceType.IN_APP_CONSUMABLE);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.tag(TAG).e(throwable);
            }
        });
    }

    @Override
    public void dispose() {
        if (iapClient != null) {
        }
    }

    /**
     * The emitter stays open across two asynchronous hops: the SDK returns a purchase intent, the
     * payment page is started, and the result only comes back through onActivityResult. That
     * result reaches the registered OnBuyResultInfoListener, which emits a one-element list or an
     * error.
     */
    @Override
    public Observable<List<PurchasePOKO>> startPayFlowObservable(final SkuDetailsPOKO sku, final String developerPayload) {
        return Observable.create(new ObservableOnSubscribe<List<PurchasePOKO>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<PurchasePOKO>> emitter) throws Exception {
                // sku.type is parsed as the IAP price type, so it must hold a numeric string; a
                // NumberFormatException thrown here inside Observable.create is delivered to the
                // subscriber as onError.
                iapClient.createPurchaseIntent(buildPurchaseIntentReq(Integer.valueOf(sku.type),
                        sku.sku, developerPayload))
                        .addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
                            @Override
                            public void onSuccess(PurchaseIntentResult result) {
                                LogUtils.tag(TAG).d("getBuyIntent, onSuccess");
                                // A null result has no return code to report, so -1 is used
                                // together with a fixed message.
                                if (result == null) {
                                    LogUtils.tag(TAG).d("result is null");
                                    emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, -1, "hw startPayFlow result return null"));
                                    return;
                                }
                                final Status status = result.getStatus();
                                if (status == null) {
                                    LogUtils.tag(TAG).d("status is null");
                                    emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, result.getReturnCode(), result.getErrMsg()));
                                    return;
                                }
                                // Without a resolution there is no payment page to open, so the
                                // SDK's return code and message are reported as the failure.
                                if (!status.hasResolution()) {
                                    emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, result.getReturnCode(), result.getErrMsg()));
                                    return;
                                }
                                // Bridges the activity result back to this emitter. The listener
                                // removes itself before anything else, so a later result for
                                // another purchase cannot reach an emitter that has already
                                // terminated.
                                OnBuyResultInfoListener listener = new OnBuyResultInfoListener() {
                                    @Override
                                    public void onBuyResult(@Nullable PurchaseResultInfo info) {
                                        buyResultListeners.remove(this);
                                        // info is null when the payment page returned no Intent
                                        // data (see onActivityResult), which is reported as code
                                        // -1.
                                        if (info == null) {
                                            emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, -1));
                                            return;
                                        }
                                        LogUtils.tag(TAG).i("startPay onSuccess " +
                                                "BuyResultInfo:" +
                                                "\nreturn Code:" + info.getReturnCode() +
                                                "\nerrMsg:" + info.getErrMsg() +
                                                "\nInAppDataSignature" + info.getInAppDataSignature() +
                                                "\nInAppPurchaseData" + info.getInAppPurchaseData());
                                        // 0 is a completed purchase. 60051 is the "item already
                                        // owned" case, as logged in onActivityResult, and is
                                        // reported with that code. Any other code fails with the
                                        // code itself.
                                        switch (info.getReturnCode()) {
                                            case 0:
                                                // The purchase is emitted and completed before the
                                                // bookkeeping below, so subscribers receive it even
                                                // if saving the token or dispatching the pay events
                                                // throws afterwards.
                                                PurchasePOKO purchasePOKO = new PurchasePOKO(info);
                                                List<PurchasePOKO> purchaseList = new ArrayList<>();
                                                purchaseList.add(purchasePOKO);
                                                emitter.onNext(purchaseList);
                                                emitter.onComplete();
                                                // Records the purchase token against its product id;
                                                // consumeasync later overwrites the same token's
                                                // value with an empty string once consumption
                                                // succeeds.
                                                PaymentUtils.savePrefixedValue(purchasePOKO.getPurchaseToken(), purchasePOKO.getProductId());

                                                // The PayResult combines the product id, the return
                                                // code, the payload the caller passed in, and the
                                                // order id and raw JSON taken from the purchase.
                                                PayResult payResult = new PayResult(purchasePOKO.getProductId(), info.getReturnCode(), developerPayload,
                                                        purchasePOKO.getOrderId(), purchasePOKO.getOriginalJson());

                                                // The same PayResult is dispatched twice, first as
                                                // event type 4 and then as event type 1. The 60051
                                                // and 60000 branches of onActivityResult dispatch in
                                                // the same order.
                                                PayManager.getInstance().disPatchPayEvent(4, info.getReturnCode(), payResult);
                                                PayManager.getInstance().disPatchPayEvent(1, info.getReturnCode(), payResult);
                                                break;
                                            // By the time this runs, onActivityResult has already
                                            // dispatched pay events for 60051, so only the emitter
                                            // error is raised here.
                                            case 60051:
                                                emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, 60051));
                                                break;
                                            default:
                                                emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, info.getReturnCode()));
                                                break;
                                        }
                                    }
                                };
                                // The listener is registered before the page is started, so it is
                                // in the list whenever onActivityResult delivers the result.
                                buyResultListeners.add(listener);

                                try {

                                    // The start of payment is tracked with the entrance and source
                                    // before the page opens with request code 4002, the code that
                                    // onActivityResult routes to buyResultListeners.
                                    TrackerManager.getInstance().onEvent(EventEnum.WALLET_TOPUP_PAYMENT_START, "entrance", entrance, "from", "huawei");
                                    // 开始调起华为支付页面
                                    status.startResolutionForResult(activity, 4002);
                                } catch (IntentSender.SendIntentException exp) {
                                    // If the page cannot be launched, no activity result will
                                    // come, so the listener is removed here to stop a later
                                    // purchase result from reaching this finished emitter.
                                    buyResultListeners.remove(listener);
                                    LogUtils.tag(TAG).e("startPay startResolutionForResult failed!");
                                    LogUtils.tag(TAG).e(exp);
                                    emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, -1));
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // IapApiException carries the SDK status code, which is passed on in the
                        // error. Any other exception is reported as -1 with its message.
                        if (e instanceof IapApiException) {
                            IapApiException apiException = (IapApiException) e;

                            int returnCode = apiException.getStatusCode();

                            // 登录未完成，拉起登录界面
                            if (returnCode == 60050) {
                                // For 60050 (login not complete, per the comment above), the
                                // exception's Status opens the login page with request code 2001.
                                // The pay flow still errors, so the caller has to start a new
                                // purchase after logging in.
                                Status status = apiException.getStatus();
                                startLoginResolution(status);
                            }
                            emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, returnCode, "hw startPayFlow :" + e.getMessage()));
                            LogUtils.tag(TAG).d("getBuyIntent, returnCode: " + returnCode);
                        } else {
                            LogUtils.tag(TAG).e(e.getMessage());
                            emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, -1, "hw startPayFlow :" + e.getMessage()));
                        }
                    }
                });
            }
        });

    }

    /**
     * Looks up one product as a consumable. It emits a list only when the return code is 0 and the
     * product list is non-null; an empty list is emitted as an empty list rather than as an error.
     */
    @Override
    public Observable<List<SkuDetailsPOKO>> queryProductDetails(final String productId) {
        return Observable.create(new ObservableOnSubscribe<List<SkuDetailsPOKO>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<SkuDetailsPOKO>> emitter) throws Exception {
                ArrayList<String> skuIds = new ArrayList<>();
                skuIds.add(productId);
                // The single id is wrapped in an ArrayList because buildProductInfoReq takes a
                // mutable ArrayList of ids.
                iapClient.obtainProductInfo(buildProductInfoReq(IapClient.PriceType.IN_APP_CONSUMABLE, skuIds))
                        .addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
                            @Override
                            public void onSuccess(ProductInfoResult result) {
                                LogUtils.tag(TAG).i("getSkuDetail, success");
                                // 获取商品列表
                                if (result.getReturnCode() == 0 && result.getProductInfoList() != null) {
                                    // One SkuDetailsPOKO is built per ProductInfo, in the order
                                    // the SDK returned them.
                                    List<ProductInfo> productInfos = result.getProductInfoList();
                                    List<SkuDetailsPOKO> skuDetailsPOKOS = new ArrayList<>();
                                    for (ProductInfo productInfo : productInfos) {
                                        skuDetailsPOKOS.add(new SkuDetailsPOKO(productInfo));
                                    }
                                    emitter.onNext(skuDetailsPOKOS);
                                    emitter.onComplete();
                                } else {
                                    emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, result.getReturnCode(),result.getErrMsg()));
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof IapApiException) {
                            IapApiException apiException = (IapApiException) e;
                            int returnCode = apiException.getStatusCode();
                            LogUtils.tag(TAG).i("getSkuDetail, returnCode: " + returnCode);
                            //登录未完成，拉起登录界面
                            if (returnCode == 60050) {
                                Status status = apiException.getStatus();
                                startLoginResolution(status);
                            }
                            emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, returnCode, e.getMessage()));
                        } else {
                            LogUtils.tag(TAG).e(e.getMessage());
                            emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, -1, e.getMessage()));
                        }
                    }
                });
            }
        });
    }

    /**
     * Looks up several products as consumables. Unlike the single-id overload, success here
     * depends only on a non-null product list, and the return code is not checked.
     */
    @Override
    public Observable<List<SkuDetailsPOKO>> queryProductDetails(String productType, final List<String> productIds) {
        return Observable.create(new ObservableOnSubscribe<List<SkuDetailsPOKO>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<SkuDetailsPOKO>> emitter) throws Exception {
                // productIds is copied into a new ArrayList because the request builder takes an
                // ArrayList.
                ArrayList<String> skuIds = new ArrayList<>(productIds);

                iapClient.obtainProductInfo(buildProductInfoReq(IapClient.PriceType.IN_APP_CONSUMABLE, skuIds))
                        .addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
                            @Override
                            public void onSuccess(ProductInfoResult result) {
                                LogUtils.tag(TAG).i("getSkuDetail, success");
                                // 获取商品列表
                                if (result == null) {
                                    emitter.onError(new NikoIAPException(IAPType.HUAWEI
                                            .type, -1, "hw queryProductDetails return null"));
                                    return;
                                }
                                // A non-null list is emitted even when the return code is
                                // non-zero; only a null list turns the return code and message
                                // into an error.
                                if (result.getProductInfoList() != null) {
                                    List<ProductInfo> productInfos = result.getProductInfoList();
                                    List<SkuDetailsPOKO> skuDetailsPOKOS = new ArrayList<>();
                                    for (ProductInfo productInfo : productInfos) {
                                        skuDetailsPOKOS.add(new SkuDetailsPOKO(productInfo));
                                    }
                                    emitter.onNext(skuDetailsPOKOS);
                                    emitter.onComplete();
                                } else {
                                    emitter.onError(new NikoIAPException(IAPType.HUAWEI
                                            .type, result.getReturnCode(), result.getErrMsg()));
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof IapApiException) {
                            IapApiException apiException = (IapApiException) e;
                            int returnCode = apiException.getStatusCode();
                            LogUtils.tag(TAG).i("getSkuDetail, returnCode: " + returnCode);
                            //登录未完成，拉起登录界面
                            if (returnCode == 60050) {
                                // For 60050 the login page is opened and the error carries the
                                // fixed text "you are not logged in" instead of the SDK message.
                                Status status = apiException.getStatus();
                                startLoginResolution(status);
                                emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, returnCode, "you are not logged in"));
                            } else {
                                emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, returnCode, e.getMessage()));
                            }
                        } else {
                            LogUtils.tag(TAG).e(e.getMessage());
                            emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, -1, e.getMessage()));
                        }
                    }
                });
            }
        });
    }

    /**
     * Consumes one purchase token and emits that same token on success, so chained callers can
     * tell which purchase was consumed. Failures raise a NikoIAPException and, for exceptions
     * thrown by the SDK task, also send a reshipment-failure tracker event.
     */
    @Override
    public Observable<String> consumeasync(final String purchaseToken) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // The request holds only the token; no other field is set.
                ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
                req.setPurchaseToken(purchaseToken);
                iapClient.consumeOwnedPurchase(req)
                        .addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
                            @Override
                            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                                if (result == null) {
                                    emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, -1, "consumeasync result return null"));
                                    return;
                                }
                                // Only return code 0 counts as consumed. The token is emitted
                                // first, and then its stored value is cleared with an empty
                                // string, the same key that startPayFlowObservable filled with the
                                // product id.
                                if (result.getReturnCode() == 0) {
                                    emitter.onNext(purchaseToken);
                                    emitter.onComplete();
                                    PaymentUtils.savePrefixedValue(purchaseToken, "");
                                } else {
                                    // A non-zero return code keeps that code in the exception and
                                    // prefixes the SDK message with "consumeasync ".
                                    emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, result.getReturnCode(), "consumeasync " + result.getErrMsg()));
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof IapApiException) {
                            IapApiException apiException = (IapApiException) e;
                            int returnCode = apiException.getStatusCode();

                            //登录未完成，拉起登录界面
                            if (returnCode == 60050) {
                                Status status = apiException.getStatus();
                                startLoginResolution(status);
                            }
                            //Consume failed for unknown reason
                            emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, -1, "consumePurchase fail,returnCode: " + returnCode));
                            // The exception code here is always -1; the real return code appears
                            // only in the message and the tracker result. For example, returnCode
                            // 60050 gives the result "consumeAsync_fail[60050]" and also opens the
                            // login page.
                            TrackerManager.getInstance().onEvent(EventEnum.TOPUP_ORDER_RESHIPMENT, "entrance", entrance, "from", "huawei", "result", "consumeAsync_fail[" + returnCode + "]");
                            LogUtils.tag(TAG).i("consumePurchase fail,returnCode: " + returnCode);
                        } else {
                            LogUtils.tag(TAG).e(e.getMessage());
                            emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, -1, "consumePurchase fail,returnMsg: " + e.getMessage()));
                            // For other exceptions the tracker result carries the exception
                            // message instead of a code.
                            TrackerManager.getInstance().onEvent(EventEnum.TOPUP_ORDER_RESHIPMENT, "entrance", entrance, "from", "huawei", "result", "consumeAsync_fail[" + e.getMessage() + "]");
                        }
                    }
                });
            }
        });

    }

    /**
     * Stores the integer as text for tracker events; for example, from = 3 gives entrance "3".
     */
    @Override
    public void setEntrance(int from) {
        entrance = String.valueOf(from);
    }

    /**
     * Handles only the two request codes this service starts: 2001 for login and 4002 for payment.
     * It returns true for those and false for anything else, so the host can pass other results to
     * other handlers.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 2001) {
            // -1 remains the code when data is null or the Intent has no "returnCode" extra.
            int code = -1;
            if (data == null) {
                LogUtils.tag(TAG).e("onActivityResult login data is empty!");
            } else {
                code = data.getIntExtra("returnCode", -1);
            }

            // The switch only logs; 60054 is the unsupported account region case. Every code,
            // including -1, is then passed on to the login listeners.
            switch (code) {
                case 0: {
                    LogUtils.tag(TAG).d("onActivityResult login success!");
                    break;
                }
                case 60054: {
                    LogUtils.tag(TAG).e("onActivityResult login failed! Account area not supported!");
                    break;
                }
                default: {
                    LogUtils.tag(TAG).e("onActivityResult login failed! code:" + code);
                    break;
                }
            }

            // The listeners are iterated over a copy, so any of them may remove itself during the
            // callback without disturbing the loop.
            if (!FP.empty(loginReturnListeners)) {
                List<OnLoginReturnListener> tempListeners = new ArrayList<>(loginReturnListeners);
                for (OnLoginReturnListener tempListener : tempListeners) {
                    tempListener.onLoginReturn(code);
                }
            }
            return true;
        }

        if (requestCode == 4002) {

            // info stays null when the page returned no data; the buy listeners then get null and
            // fail their emitter with -1.
            PurchaseResultInfo info = null;
            if (data == null) {
                //onCancel
            } else {
                // The result is parsed with a client obtained from the application context, so
                // this branch does not rely on the iapClient field.
                IapClient mClient = Iap.getIapClient(BaseApp.getInstance());
                //parse purchase result from data
                info = mClient.parsePurchaseResultInfoFromIntent(data);
                if (info != null) {
                    // 0 is only logged here, because the success events are dispatched by the
                    // pay-flow listener. 60051 and 60000 dispatch events 4 and 1 here with a
                    // PayResult that holds just the return code. Other codes are only logged.
                    switch (info.getReturnCode()) {
                        case 0:
                            //onSuccess
                            LogUtils.tag(TAG).d("onActivityResult buy success!");
                            break;
                        case 60051:
                            //onError
                            LogUtils.tag(TAG).e("onActivityResult buy failed!item already owned!");
                            PayManager.getInstance().disPatchPayEvent(4, info.getReturnCode(), new PayResult(info.getReturnCode()));
                            PayManager.getInstance().disPatchPayEvent(1, info.getReturnCode(), new PayResult(info.getReturnCode()));
                            break;
                        case 60000:
                            //onCancel
                            PayManager.getInstance().disPatchPayEvent(4, info.getReturnCode(), new PayResult(info.getReturnCode()));
                            PayManager.getInstance().disPatchPayEvent(1, info.getReturnCode(), new PayResult(info.getReturnCode()));
                            LogUtils.tag(TAG).e("onActivityResult buy failed!User cancel!");
                            break;
                        default:
                            //onFail
                            LogUtils.tag(TAG).d("onActivityResult buy failed! code:" + info.getReturnCode());
                            break;
                    }
                }
            }

            // Every buy listener receives the same info, including null. The copy is needed
            // because each listener removes itself from buyResultListeners while it runs.
            if (!FP.empty(buyResultListeners)) {
                List<OnBuyResultInfoListener> tempListeners = new ArrayList<>(buyResultListeners);
                for (OnBuyResultInfoListener tempListener : tempListeners) {
                    tempListener.onBuyResult(info);
                }
            }
            return true;
        }

        return false;
    }

    /**
     * First checks synchronously whether HMS is available; any non-zero status fails with -1, and
     * the status itself is only logged. Otherwise isEnvReady decides: any success emits 0 whatever
     * its return code, 60050 also emits 0 because login can be resolved later, other SDK codes
     * fail with that code, and any other exception fails with -1.
     */
    @Override
    public Single<Integer> isSupported() {
        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(final SingleEmitter<Integer> emitter) throws Exception {
                // The status is read from the application context; 0 is the only value that leads
                // on to the environment check.
                int status = HuaweiApiAvailability.getInstance()
                        .isHuaweiMobileServicesAvailable(BaseApp.getInstance());
                if (status != 0) {
                    LogUtils.tag(TAG).e("isSupported isHuaweiMobileServicesAvailable:" + status);
                    emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, -1));
                } else {
                    // A client is obtained here directly, so this check works even before init has
                    // set iapClient.
                    Iap.getIapClient(BaseApp.getInstance()).isEnvReady().addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
                        @Override
                        public void onSuccess(IsEnvReadyResult result) {
                            LogUtils.tag(TAG).d("isSupported onSuccess result:" + result.getReturnCode());
                            emitter.onSuccess(0);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            LogUtils.tag(TAG).e(e);
                            if (e instanceof IapApiException) {
                                IapApiException apiException = (IapApiException) e;
                                // The Status text is logged for every IapApiException before the
                                // code is examined.
                                LogUtils.tag(TAG).e("isSupported IapApiException:" + apiException.getStatus().toString());
                                // A not-logged-in environment still counts as supported, so
                                // callers can go on and the login prompt appears on the first real
                                // request.
                                if (apiException.getStatusCode() == 60050) {
                                    emitter.onSuccess(0);
                                } else {
                                    emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, apiException.getStatusCode()));
                                }
                            } else {
                                emitter.onError(new NikoIAPException(IAPType.HUAWEI.type, -1));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches owned purchases of the given price type. Only for consumables with a non-empty list
     * does it verify each purchase with the server and then consume the accepted ones. Results are
     * only logged and tracked; nothing is returned to the caller.
     */
    public void queryOwnedPurchases(final int priceType) {
        LogUtils.tag(TAG).d("call getPurchase");
        iapClient.obtainOwnedPurchases(buildOwnedPurchasesReq(priceType)).addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                if (result == null) {
                    LogUtils.tag(TAG).d("getPurchase result is null");
                    return;
                }
                LogUtils.tag(TAG).d("getPurchases, success");

                // Other price types and empty or null lists stop here without any further work.
                if (result.getInAppPurchaseDataList() != null && result.getInAppPurchaseDataList().size() > 0 && priceType == IapClient.PriceType.IN_APP_CONSUMABLE) {
                    int size = result.getInAppPurchaseDataList().size();
                    final List<PurchasePOKO> unConsumePurchase = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        // The purchase data and signature lists are read at the same index, so
                        // they must be parallel lists of equal length; each pair is wrapped in a
                        // PurchaseResultInfo to build a PurchasePOKO.
                        PurchaseResultInfo purchaseResultInfo = new PurchaseResultInfo();
                        purchaseResultInfo.setInAppPurchaseData(result.getInAppPurchaseDataList().get(i));
                        purchaseResultInfo.setInAppDataSignature(result.getInAppSignature().get(i));
                        PurchasePOKO purchasePOKO = new PurchasePOKO(purchaseResultInfo);
                        unConsumePurchase.add(purchasePOKO);
                        LogUtils.tag(TAG).i("getPurchase productId %s", purchasePOKO.getDeveloperPayload());
                    }

                    // Each purchase goes through its own server check via flatMap, so checks can
                    // overlap and finish in any order.
                    Observable.fromIterable(unConsumePurchase)
                            .flatMap(new Function<PurchasePOKO, ObservableSource<Pair<BaseBean<AppstoreCheckRespone>, PurchasePOKO>>>() {
                                @Override
                                public ObservableSource<Pair<BaseBean<AppstoreCheckRespone>, PurchasePOKO>> apply(final PurchasePOKO purchasePOKO) throws Exception {
                                    // The server check gets the payment type, developer payload,
                                    // raw purchase JSON and signature.
                                    return VerifyHelper.checkAppstore(IAPType.HUAWEI.type, purchasePOKO.getDeveloperPayload(), purchasePOKO.getOriginalJson(), purchasePOKO.getSignature())
                                            .map(new Function<BaseBean<AppstoreCheckRespone>, Pair<BaseBean<AppstoreCheckRespone>, PurchasePOKO>>() {
                                                @Override
                                                public Pair<BaseBean<AppstoreCheckRespone>, PurchasePOKO> apply(BaseBean<AppstoreCheckRespone> appstoreCheckRespone) throws Exception {
                                                    LogUtils.tag(TAG).d("appstoreCheck");
                                                    // The purchase is paired with the server response
                                                    // because the following map step needs both, and the
                                                    // response alone does not carry the purchase.
                                                    return Pair.create(appstoreCheckRespone, purchasePOKO);
                                                }
                                            });
                                }
                            })
                            .map(new Function<Pair<BaseBean<AppstoreCheckRespone>, PurchasePOKO>, PurchasePOKO>() {
                                @Override
                                public PurchasePOKO apply(Pair<BaseBean<AppstoreCheckRespone>, PurchasePOKO> rst) throws Exception {
                                    BaseBean<AppstoreCheckRespone> respone = rst.first;

                                    PurchasePOKO purchasePOKO = rst.second;

                                    if (respone != null) {
                                        LogUtils.tag(TAG).i("appstoreCheck return code %s", respone.getCode());
                                    }

                                    // Response codes 0 and 20015 accept the purchase. Anything
                                    // else, or a null response, turns it into a no-argument
                                    // PurchasePOKO instead of failing the stream, so the other
                                    // purchases still get processed.
                                    if (respone != null && (respone.getCode() == 0 || respone.getCode() == 20015)) {
                                        return purchasePOKO;
                                    }

                                    return new PurchasePOKO();
                                }
                            })
                            .flatMap(new Function<PurchasePOKO, ObservableSource<String>>() {
                                @Override
                                public ObservableSource<String> apply(PurchasePOKO purchasePOKO) throws Exception {
                                    // A purchase is consumed only when it has a non-empty token;
                                    // otherwise "" is passed on so the subscriber can tell nothing
                                    // was consumed.
                                    if (!StringUtil.isEmpty(purchasePOKO.getPurchaseToken())) {
                                        return consumeasync(purchasePOKO.getPurchaseToken());
                                    } else {
                                        return Observable.just("");
                                    }
                                }
                            })
                            .compose(RxThreadComposeUtil.<String>create())
                            .subscribe(new CustomObserver<String>() {
                                @Override
                                public void handleResult(String s) {
                                    // consumeasync emits the consumed token, so a non-empty value
                                    // means success. For example, with one accepted and one
                                    // rejected purchase, the handler sends one reshipment success
                                    // event and logs one error.
                                    if (StringUtil.isEmpty(s))
                                        LogUtils.tag(TAG).e("consumeasync error getPurchaseToken is null");
                                    else {
                                        TrackerManager.getInstance().onEvent(EventEnum.TOPUP_ORDER_RESHIPMENT, "entrance", entrance, "from", "huawei", "result", "success");
                                        LogUtils.tag(TAG).i("consumeasync success");
                                    }
                                }
                            });
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failed owned-purchase query is only logged; for 60050 the login page is also
                // opened with the stored activity.
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    // 登录未完成，拉起登录界面
                    if (returnCode == 60050) {
                        Status status = apiException.getStatus();
                        startLoginResolution(status);
                    }
                    LogUtils.tag(TAG).i("getPurchase, returnCode: " + returnCode);
                } else {
                    LogUtils.tag(TAG).e(e.getMessage());
                }
            }
        });
    }

    /**
     * Only the price type is set; the request has no other fields set here.
     */
    private OwnedPurchasesReq buildOwnedPurchasesReq(int priceType) {
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(priceType);
        return ownedPurchasesReq;
    }

    /**
     * priceType is passed through unchanged. The callers shown here always pass IN_APP_CONSUMABLE,
     * while the purchase builder takes the value parsed from sku.type.
     */
    private ProductInfoReq buildProductInfoReq(int priceType, ArrayList<String> mutableList) {
        ProductInfoReq mProductInfoReq = new ProductInfoReq();
        // 0: consumable; 1: non-consumable; 2: subscription
        mProductInfoReq.setPriceType(priceType);
        // set the product ID
        mProductInfoReq.setProductIds(mutableList);
        return mProductInfoReq;
    }

    /**
     * The payload given to startPayFlowObservable is set on the request, and the same value goes
     * into the PayResult dispatched when the purchase succeeds.
     */
    private PurchaseIntentReq buildPurchaseIntentReq(int priceType, String productId, String payLoad) {
        PurchaseIntentReq mPurchaseIntentReq = new PurchaseIntentReq();
        // set the product ID
        mPurchaseIntentReq.setProductId(productId);
        // 0: consumable; 1: non-consumable; 2: subscription
        mPurchaseIntentReq.setPriceType(priceType);
        // set the developer payload
        mPurchaseIntentReq.setDeveloperPayload(payLoad);
        return mPurchaseIntentReq;
    }

    /**
     * Failures here are only logged: a null status, a status without a resolution, and a failed
     * launch all return without telling the caller, and no activity result will follow.
     */
    private void startStatusResolution(Activity activity, Status status, int requestCode) {
        if (status == null) {
            LogUtils.tag(TAG).e("status is null");
            return;
        }

        // 判断当前status是否有解决方案
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(activity, requestCode);
            } catch (IntentSender.SendIntentException exp) {
                LogUtils.tag(TAG).e(exp.getMessage());
            }
        } else {
            //无解决方案
            LogUtils.tag(TAG).e("intent is null");
        }
    }

    /**
     * Uses the stored activity and request code 2001, the code onActivityResult routes to
     * loginReturnListeners. It is safe to call only after init has set activity.
     */
    private void startLoginResolution(Status status) {
        startStatusResolution(activity, status, 2001);
    }


    /**
     * Called once per payment-page result; info is null when the page returned no Intent data.
     */
    private interface OnBuyResultInfoListener {
        void onBuyResult(@Nullable PurchaseResultInfo info);
    }

    /**
     * Receives the login return code parsed in onActivityResult, or -1 when it is missing.
     */
    private interface OnLoginReturnListener {
        void onLoginReturn(int code);
    }

    /**
     * Reads the JSON cached under "payProductList_HW" and parses it into a string-to-string map.
     * An empty cache leaves productPriceMap unchanged, and a parse failure prints the stack trace
     * and leaves it unchanged as well.
     */
    private void loadProductMapFromCache() {
        String skuCache = KVUtils.getString("payProductList_HW", "");
        if (!StringUtil.isEmpty(skuCache)) {
            try {
                productPriceMap = GsonUtil.fromJson(skuCache, new TypeToken<Map<String, String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
