/*
 * Exposes native operations to web pages through bridge URLs: each @JsApi method is called with
 * its query parameters and answers by running "callback(json)" in the WebPage. The three Google
 * Play methods share one pattern. Each checks that the activity is alive and builds a
 * GooglePayEntity carrying the device id and mid. It then runs a PayManager Observable on the
 * threads set by RxThreadComposeUtil, bound to the activity's DESTROY event, and fills data.code
 * and data.entity on success or failure. onDestroy drops both references, after which
 * checkWebBrowserActivity returns false and the calls that check it return early.
 */
package com.dallevex.omhcg.ui.web.plugin.jsbridge;

import android.annotation.SuppressLint;
import android.support.annotation.Keep;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.payment.exception.NikoIAPException;
import com.dallevex.omhcg.payment.purchase.PayManager;
import com.dallevex.omhcg.payment.server.bean.PurchasePOKO;
import com.dallevex.omhcg.payment.server.bean.SkuDetailsPOKO;
import com.dallevex.omhcg.ui.competition.CompetitionActivity;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.sign.GiftTaskCenterActivity;
import com.dallevex.omhcg.ui.web.plugin.WebPage;
import com.dallevex.omhcg.ui.web.plugin.jsbridge.annotation.JsApi;
import com.dallevex.omhcg.ui.web.plugin.jsbridge.annotation.JsApiParam;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.DeviceUtil;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@Keep
public class JsApiImpl {

    private static final String TAG = "JsApiImpl";

    /**
     * Held weakly so a pending bridge call does not keep the activity alive; every use goes
     * through get(), which can return null once the activity is collected.
     */
    private WeakReference<RxAppCompatActivity> weakReferenceActivity;
    private WebPage webPage;

    public JsApiImpl(RxAppCompatActivity activity, WebPage webPage) {
        weakReferenceActivity = new WeakReference<>(activity);
        this.webPage = webPage;
    }

    /**
     * Looks up product details for a comma-separated SKU list and reports them to callback with
     * code 0; for example, skusList "a,b" becomes ["a","b"]. A payType that is not an integer
     * makes Integer.valueOf throw NumberFormatException, which is an IllegalArgumentException, so
     * the catch below answers callback(000) instead.
     */
    @JsApi(name = "pokolive://huya.poko.com/get_googleplay_data")
    public void callGooglePayProductDetail(@JsApiParam(name = "callback") String callback,
                                           @JsApiParam(name = "skusList") String skusList,
                                           @JsApiParam(name = "type") String type, @JsApiParam(name = "payType") String payType) {

        LogUtils.tag(TAG).d("callGooglePayProductDetail callback %s skuList %s type %s payType %s", callback, skusList, type, payType);
        try {
            if (!checkWebBrowserActivity()) {
                return;
            }
            final GooglePayEntity payEntity = new GooglePayEntity();
            payEntity.deviceId = DeviceUtil.getDeviceId();
            payEntity.mid = DeviceUtil.getMid();
            // Data gives the JSON shape {data:{code,entity},deviceId,mid} that every Google Play
            // callback in this class receives.
            payEntity.data = new GooglePayEntity.Data<SkuDetailsPOKO>();

            List<String> skuList = Arrays.asList(skusList.split(","));
            PayManager.getInstance().queryProductDetails(type, skuList, Integer.valueOf(payType))
                    .compose(RxThreadComposeUtil.create())
                    .compose(weakReferenceActivity.get().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CustomObserver<List<SkuDetailsPOKO>>() {
                        @Override
                        public void handleResult(List<SkuDetailsPOKO> entity) {
                            payEntity.data.code = 0;
                            payEntity.data.entity = entity;

                            String value = GsonUtil.toJson(payEntity);
                            webPage.runJavascript(callback + "(" + value + ")");
                            LogUtils.tag(TAG).d("callGooglePayProductDetail success %s ", value);
                        }

                        @Override
                        public void showError(Throwable error) {
                            // A NikoIAPException carries its own error code; any other failure is
                            // reported as code 6, with entity left null.
                            if (error instanceof NikoIAPException) {
                                payEntity.data.code = ((NikoIAPException) error).getErrorCode();
                            } else {
                                payEntity.data.code = 6;
                            }
                            webPage.runJavascript(callback + "(" + GsonUtil.toJson(payEntity) + ")");
                            LogUtils.tag(TAG).e("callGooglePayProductDetail error:%s", GsonUtil.toJson(payEntity));
                        }
                    });
        } catch (IllegalArgumentException e) {
            // Reached when payType is not an integer; the page gets the literal 000 instead of a
            // JSON object.
            webPage.runJavascript(callback + "(000)");
            LogUtils.tag(TAG).e("callGooglePayProductDetail error:%s", e.getMessage());
        }
    }

    /**
     * Purchases in two steps: it first fetches details for productId, then starts the pay flow
     * with the first SKU found and orderId, reporting the resulting purchases. Only the inner flow
     * reports success; a failure in either step fills the same payEntity with an error code and
     * calls back.
     */
    @SuppressLint("CheckResult")
    @JsApi(name = "pokolive://huya.poko.com/link_googleplay")
    public void callGooglePayToPurchase(@JsApiParam(name = "callback") String callback,
                                        @JsApiParam(name = "productId") String productId,
                                        @JsApiParam(name = "orderId") String orderId,
                                        @JsApiParam(name = "type") String type, @JsApiParam(name = "payType") String payType) {

        LogUtils.tag(TAG).d("callGooglePayToPurchase callback %s productId %s orderId %s type %s", callback, productId, orderId, type);
        try {
            if (!checkWebBrowserActivity()) {
                return;
            }
            final GooglePayEntity payEntity = new GooglePayEntity();
            payEntity.deviceId = DeviceUtil.getDeviceId();
            payEntity.mid = DeviceUtil.getMid();
            payEntity.data = new GooglePayEntity.Data<PurchasePOKO>();

            // Takes a single productId rather than a list, using the overload of
            // queryProductDetails that has no type argument.
            PayManager.getInstance().queryProductDetails(productId, Integer.valueOf(payType))
                    .compose(RxThreadComposeUtil.create())
                    .compose(weakReferenceActivity.get().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<List<SkuDetailsPOKO>>() {
                        @Override
                        public void accept(List<SkuDetailsPOKO> skuDetailsPOKOS) throws Exception {
                            // Only element 0 is used; if the list is empty, get(0) throws inside
                            // accept and RxJava routes the exception to the error Consumer below,
                            // which reports code 6.
                            PayManager.getInstance().startPayFlowObservable(skuDetailsPOKOS.get(0), orderId, Integer.valueOf(payType))
                                    .compose(RxThreadComposeUtil.create())
                                    .compose(weakReferenceActivity.get().bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new CustomObserver<List<PurchasePOKO>>() {
                                        @Override
                                        public void handleResult(List<PurchasePOKO> entity) {
                                            payEntity.data.code = 0;
                                            // Copies the purchases into a fresh list rather than
                                            // storing the emitted list itself.
                                            payEntity.data.entity = new ArrayList<>();
                                            payEntity.data.entity.addAll(entity);

                                            String value = GsonUtil.toJson(payEntity);
                                            webPage.runJavascript(callback + "(" + value + ")");
                                            LogUtils.tag(TAG).d("callGooglePayToPurchase success %s ", value);
                                        }

                                        @Override
                                        public void showError(Throwable error) {
                                            if (error instanceof NikoIAPException) {
                                                payEntity.data.code = ((NikoIAPException) error).getErrorCode();
                                            } else {
                                                payEntity.data.code = 6;
                                            }
                                            webPage.runJavascript(callback + "(" + GsonUtil.toJson(payEntity) + ")");
                                            LogUtils.tag(TAG).e("callGooglePayToPurchase error:%s", GsonUtil.toJson(payEntity));
                                        }
                                    });
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (throwable instanceof NikoIAPException) {
                                payEntity.data.code = ((NikoIAPException) throwable).getErrorCode();
                            } else {
                                payEntity.data.code = 6;
                            }
                            webPage.runJavascript(callback + "(" + GsonUtil.toJson(payEntity) + ")");
                        }
                    });
        } catch (IllegalArgumentException e) {
            webPage.runJavascript(callback + "(000)");
            LogUtils.tag(TAG).e("callGooglePayToPurchase error:%s", e.getMessage());
        }
    }


    /**
     * Consumes a purchase by its token and returns the string that the consume call emits, wrapped
     * as [{token:...}] in data.entity.
     */
    @JsApi(name = "pokolive://huya.poko.com/link_get_googleplay_result")
    public void callGooglePayPurchaseResult(@JsApiParam(name = "callback") String callback,
                                            @JsApiParam(name = "purchaseToken") String purchaseToken,
                                            @JsApiParam(name = "payType") String payType) {

        LogUtils.tag(TAG).d("callGooglePayPurchaseResult callback %s purchaseToken %s payType %s", callback, purchaseToken, payType);
        try {
            if (!checkWebBrowserActivity()) {
                return;
            }
            final GooglePayEntity payEntity = new GooglePayEntity();
            payEntity.deviceId = DeviceUtil.getDeviceId();
            payEntity.mid = DeviceUtil.getMid();
            payEntity.data = new GooglePayEntity.Data<PurchaseTokenPOJO>();

            PayManager.getInstance().consumeasync(purchaseToken, Integer.valueOf(payType))
                    .compose(RxThreadComposeUtil.create())
                    .compose(weakReferenceActivity.get().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CustomObserver<String>() {
                        @Override
                        public void handleResult(String entity) {
                            payEntity.data.code = 0;
                            payEntity.data.entity = new ArrayList<PurchaseTokenPOJO>();
                            // PurchaseTokenPOJO gives the emitted string the JSON key "token".
                            payEntity.data.entity.add(new PurchaseTokenPOJO(entity));

                            String value = GsonUtil.toJson(payEntity);
                            if (webPage != null)
                                webPage.runJavascript(callback + "(" + value + ")");
                            LogUtils.tag(TAG).d("callGooglePayToPurchase success %s ", value);
                        }

                        @Override
                        public void showError(Throwable error) {
                            if (error instanceof NikoIAPException) {
                                payEntity.data.code = ((NikoIAPException) error).getErrorCode();
                            } else {
                                payEntity.data.code = 6;
                            }
                            webPage.runJavascript(callback + "(" + GsonUtil.toJson(payEntity) + ")");
                            LogUtils.tag(TAG).e("callGooglePayPurchaseResult error:%s", GsonUtil.toJson(payEntity));
                        }
                    });
        } catch (IllegalArgumentException e) {
            webPage.runJavascript(callback + "(000)");
            LogUtils.tag(TAG).e("callGooglePayPurchaseResult error:%s", e.getMessage());
        }
    }

    /**
     * Parses the balance as a double and passes on its whole part; for example, "120.75" becomes
     * 120 through longValue. Any parse failure, including null or non-numeric text, is caught and
     * ignored, and no change is sent.
     */
    @JsApi(name = "pokolive://huya.poko.com/recharge_success")
    public void callUpdateBalance(@JsApiParam(name = "balance") String balance) {
        LogUtils.tag(TAG).d("callUpdateBalance balance %s ", balance);
        try {
            Double dblBalance = Double.parseDouble(balance);
            PayManager.getInstance().notifyDiamondChange(dblBalance.longValue());
        } catch (Exception e) {
        }
    }

    /**
     * Returns the current user model as JSON without consulting checkWebBrowserActivity, unlike
     * the payment calls.
     */
    @JsApi(name = "pokolive://huya.poko.com/get_user_info")
    public void callGetUserInfo(@JsApiParam(name = "callback") String callback) {
        String value = GsonUtil.toJson(UserManager.getUserIdModel());
        LogUtils.tag(TAG).d("callGetUserInfo %s", value);
        webPage.runJavascript(callback + "(" + value + ")");
    }

    @JsApi(name = "pokolive://huya.poko.com/to_checkin")
    public void toCheckIn() {
        LogUtils.tag(TAG).d("toCheckIn");
        if (checkWebBrowserActivity()) {
            GiftTaskCenterActivity.start(weakReferenceActivity.get(), "4");
        }
    }

    @JsApi(name = "pokolive://huya.poko.com/to_event")
    public void toCompetition() {
        // Checks only that the activity has not been collected, not whether it is finishing or
        // destroyed.
        if (weakReferenceActivity.get() != null) {
            CompetitionActivity.start(weakReferenceActivity.get(), "web");
        }
    }

    /**
     * Forwards a page event to TrackerManager. The tag becomes the event id, and the detail
     * becomes the description. When the detail also parses as a JSON object of strings, it
     * supplies the event parameters; for example, {"from":"banner"} gives from=banner. A detail
     * that cannot be parsed is printed and the event is sent without parameters.
     */
    @JsApi(name = "pokolive://huya.poko.com/app_log")
    public void callReportEvent(@JsApiParam(name = "tag") String tag, @JsApiParam(name = "detail") String data) {
        LogUtils.tag(TAG).d("callReportEvent tag %s detail %s", tag, data);
        // The same EVENT_NONE constant is reused for every call, and its fields are overwritten
        // each time.
        EventEnum em = EventEnum.EVENT_NONE;
        em.eventId = tag;
        em.description = data;

        Map<String, String> params = null;
        if (!StringUtil.isEmpty(data)) {
            try {
                params = GsonUtil.fromJson(data, new TypeToken<Map<String, String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (params != null) {
            TrackerManager.getInstance().onEvent(em, params);
        } else {
            TrackerManager.getInstance().onEvent(em);
        }
    }

    /**
     * Tells the page whether it may start a payment. It answers false when the activity is gone or
     * there is no network. It also answers false, and shows the full-screen improve-login dialog,
     * when UserManager.isSpecialUser is true. Otherwise it answers true.
     */
    @JsApi(name = "pokolive://huya.poko.com/payCheckBefore")
    public void payCheckBefore(@JsApiParam(name = "callback") String callback) {
        LogUtils.tag(TAG).d("payCheckBefore tag %s detail %s");
        if (checkWebBrowserActivity()) {
            if (!NetworkUtils.isNetworkAvailable(weakReferenceActivity.get())) {
                webPage.runJavascript(callback + "(false)");
                return;
            }

            if (UserManager.isSpecialUser()) {
                webPage.runJavascript(callback + "(false)");
                GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_BUY_DIAMOND.id);

                GuestLoginManager.getInstance().showImproveLoginDialogFull(weakReferenceActivity.get(), new ClickFilter(), R.string.desc_guest_imporve_from_pay,
                        R.drawable.bg_guest_improve_login_wallet);
                return;
            }
            webPage.runJavascript(callback + "(true)");
            return;
        }
        webPage.runJavascript(callback + "(false)");
    }

    @JsApi(name = "pokolive://huya.yome.com/close_window")
    public void closeWindow() {
        if (checkWebBrowserActivity()) {
            weakReferenceActivity.get().finish();
        }
    }

    /**
     * Called when the web view is destroyed; once both fields are null, checkWebBrowserActivity
     * returns false, so later bridge calls that check it stop early.
     */
    public void onDestroy() {
        weakReferenceActivity = null;
        webPage = null;
    }

    /**
     * True only while the activity is still referenced, not finishing and not destroyed; the calls
     * that open screens or bind to the activity's lifecycle test this before using get().
     */
    protected boolean checkWebBrowserActivity() {
        return weakReferenceActivity != null && weakReferenceActivity.get() != null && !weakReferenceActivity.get().isFinishing() && !weakReferenceActivity.get().isDestroyed();
    }

    /**
     * Gson serializes the public fields, so renaming them changes the JSON the page receives.
     */
    @Keep
    private static class GooglePayEntity<T> implements Serializable {
        public Data<T> data;
        public String deviceId;
        public String mid;

        @Override
        public String toString() {
            return "GooglePayEntity{" +
                    "data=" + data +
                    ", deviceId='" + deviceId + '\'' +
                    ", mid='" + mid + '\'' +
                    '}';
        }

        public static class Data<T> implements Serializable {
            public int code;
            public List<T> entity;

            @Override
            public String toString() {
                return "Data{" +
                        "code=" + code +
                        ", entity=" + entity +
                        '}';
            }
        }
    }

    /**
     * Wraps a consume result so that it serializes as {"token": ...}.
     */
    @Keep
    private static class PurchaseTokenPOJO implements Serializable {
        public String token;

        public PurchaseTokenPOJO(String token) {
            this.token = token;
        }
    }
}
