/*
 * Shows the wallet and pay web pages inside a WebView and lets those pages call back into the app.
 * The static launch methods build the page URL from the jump type, entrance, price type, channel
 * and optional index, product or room parameters, then start this activity with the URL and codes
 * as intent extras. onCreate reads those extras for tracking and PayManager setup. initData, which
 * onNewIntent also runs, configures the WebView, exposes JsCallJava as "javaHandler" and loads the
 * URL. A WebViewClient routes each navigation by scheme and host, and onActivityResult reloads or
 * scripts the page after phone binding.
 */
package com.dallevex.omhcg.ui.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.GetUserNobleInfoRsp;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.manager.noble.NobleCenterEventListener;
import com.dallevex.omhcg.manager.push.PushConstant;
import com.dallevex.omhcg.payment.purchase.PayManager;
import com.dallevex.omhcg.payment.purchase.PayService;
import com.dallevex.omhcg.ui.login.user.BindPhoneActivity;
import com.dallevex.omhcg.ui.login.user.ReBindPhoneActivity;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.CustomerServiceActivity;
import com.dallevex.omhcg.ui.web.plugin.WebPage;
import com.dallevex.omhcg.ui.web.plugin.jsbridge.JsBridgePlugin;
import com.dallevex.omhcg.ui.web.plugin.jsbridge.annotation.JsApiParam;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.KVUtils;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.noble.NoblePref;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付网页
 */
public class PayWebActivity extends BaseActivity implements WebPage {
    /**
     * These entrance codes can go into EXTRA_FROM_KEY and into the entrance query parameter.
     * FROM_PUSH is the one initData writes for notification launches.
     */
    public static final int FROM_PUSH = 25;
    public static final int FROM_VIP = 26;
    public static final int FROM_GIFT = 27;
    public static final int FROM_NOBLE_LIST = 29;
    public static final int FROM_NOBLE_PANEL = 30;
    public static final int FROM_WALLET = 32;
    public static final int FROM_SHOP = 33;

    /**
     * These values choose the base URL in buildPayUrl. Any other value, including the 0 default
     * that onCreate reads when the extra is absent, keeps BaseConfig.payH5url.
     */
    public static final int JUMP_TYPE_DIAMOND = 1;
    public static final int JUMP_TYPE_COIN = 2;
    public static final int JUMP_TYPE_NOBLE = 3;

    public static final int ENTRANCE_CODE_1 = 1;
    public static final int ENTRANCE_CODE_2 = 2;
    public static final int ENTRANCE_CODE_3 = 3;
    public static final int ENTRANCE_CODE_4 = 4;
    public static final int ENTRANCE_CODE_5 = 5;
    public static final int ENTRANCE_CODE_7 = 7;
    public static final int ENTRANCE_CODE_8 = 8;
    public static final int ENTRANCE_CODE_9 = 9;
    public static final int ENTRANCE_CODE_11 = 11;
    public static final int ENTRANCE_CODE_12 = 12;
    public static final int ENTRANCE_CODE_13 = 13;
    public static final int ENTRANCE_CODE_14 = 14;
    public static final int ENTRANCE_CODE_15 = 15;
    public static final int ENTRANCE_CODE_16 = 16;
    public static final int ENTRANCE_CODE_17 = 17;
    public static final int ENTRANCE_CODE_18 = 18;
    public static final int ENTRANCE_CODE_19 = 19;
    public static final int ENTRANCE_CODE_20 = 20;
    public static final int ENTRANCE_CODE_21 = 21;
    public static final int ENTRANCE_CODE_22 = 22;
    public static final int ENTRANCE_CODE_23 = 23;
    public static final int ENTRANCE_CODE_24 = 24;

    /**
     * startWebActivity writes the URL, FROM and JUMP_TYPE extras but not TYPE. TYPE is read only
     * for notification launches in initData, where it defaults to TYPE_ONE.
     */
    public static final String EXTRA_URL_KEY = "EXTRA_URL";
    public static final String EXTRA_FROM_KEY = "EXTRA_FROM";
    public static final String EXTRA_TYPE_KEY = "EXTRA_TYPE";
    public static final String EXTRA_JUMP_TYPE_KEY = "EXTRA_JUMP_TYPE";
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;

    private static final String TAG = "PayWebActivity";

    /**
     * onCreate fills entrance from EXTRA_FROM_KEY, with -1 meaning absent, and jumpType from
     * EXTRA_JUMP_TYPE_KEY, with 0 meaning absent. payType is only read, as the "type" value of the
     * WALLET_SHOW event.
     */
    int entrance;
    int jumpType;
    int payType;

    /**
     * PayWebActivity$$ViewBinder fills these fields. They are null until binding, which is why
     * setTitle, setToolbarTitle and setupNobleToolbar check them first.
     */
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_iv_right)
    ImageView mRightBtn;

    /**
     * Both are assigned in initData, so they stay null if initData returns early. The plugin
     * handles bridge-scheme URLs and is released in onDestroy before the WebView is destroyed.
     */
    private JsBridgePlugin jsBridgePlugin;
    private WebView webView;

    private class JsCallJava extends JsCallJavaBase {
        public JsCallJava(BaseActivity activity) {
            super(activity);
        }

        @JavascriptInterface
        public String getNobilityInfo() {
            return NoblePref.getNobleInfoJson();
        }

        @JavascriptInterface
        public void updateNobilityInfo(@JsApiParam(name = "callback") final String callback) {
            NobleCenter.getInstance().requestNobleInfo(new NobleCenterEventListener() {
                @Override
                public void onGetUserNobleInfo(GetUserNobleInfoRsp data) {
                    String wrapperJson = GsonUtil.toJson(data);
                    PayWebActivity.this.runJavascript(callback + "(" + wrapperJson + ")");
                }
            });
        }

        /**
         * 获取基础用户信息
         */
        @JavascriptInterface
        public String getUserBaseInfo() {
            return GsonUtil.toJson(UserManager.toUserInfoBean());
        }

        @Override
        @JavascriptInterface
        public void share(String title, String url, String content) {
            LinkUtil.shareLink(PayWebActivity.this, url, title, content);
        }

        @Override
        @JavascriptInterface
        public void share(String title, String url, String content, String coverUrl) {
            LinkUtil.shareWithImage(PayWebActivity.this, url, title, content, coverUrl);
        }

        @Override
        @JavascriptInterface
        public void toFeedback() {
            CustomerServiceActivity.start(PayWebActivity.this);
        }

        /**
         * Posts the text change to the UI thread because bridge calls arrive off it. The call is
         * dropped when the title view is unbound or the activity is finishing.
         */
        @JavascriptInterface
        public void setTitle(final String title) {
            if (toolbarTitle != null && !isFinishing()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toolbarTitle.setText(title);
                    }
                });
            }
        }

        @JavascriptInterface
        public String getNickName() {
            return UserManager.getNickName();
        }

        @JavascriptInterface
        public boolean toBindPhone() {
            return BindPhoneActivity.launchForResultIfPhoneUnbound(PayWebActivity.this);
        }

        @JavascriptInterface
        public void toReBindPhone() {
            ReBindPhoneActivity.start(PayWebActivity.this);
        }

        /** 调用由Javascript 渲染配置的产品 */
        @JavascriptInterface
        public void getProductList(String productList) {
            LogUtils.d("getProductList %s", productList);
            try {
                Map<String, String> map = new HashMap<>();
                if (!productList.isEmpty()) {
                    JSONArray jsonArray = new JSONArray(productList);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        map.put(object.optString("produceId"), object.optString("money"));
                    }
                }
                if (map.size() > 0) {
                    KVUtils.putString("payProductList", new JSONObject(map).toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void getPayStoreProductList(String productList,String consumeId) {
            // Only logs the list; consumeId is not used.
            LogUtils.d("getPayStoreProductList %s", productList);
        }

        /** 获取支持的支付服务列表,服务列表由逗号分隔，PayService各常量 */
        @JavascriptInterface
        public String getSupportServiceList() {
            // Joins the keys of PayManager's supported-service map, each followed by a comma, so
            // keys 1 and 3 give "1,3,". A null map gives an empty string, and the order follows
            // the map's iteration.
            Map<Integer,PayService> map = PayManager.getInstance().getSupportService();
            StringBuilder sb = new StringBuilder();
            if(map != null){
                Iterator<Integer>  iter = map.keySet().iterator();
                while (iter.hasNext()){
                    sb.append(iter.next()).append(",");
                }
            }
            return sb.toString();
        }
    }

    /**
     * Each product entry is appended as "&key=value" with the text as given, so {a=1} adds "&a=1"
     * to the URL. products must be non-null because it is iterated directly.
     */
    public static void launch(Context context, int entrance,int type , int jumpType,Map<String, String> products) {
        String url = buildPayUrl(entrance,type,jumpType,-1);
        StringBuilder sb = new StringBuilder();
        for(String key : products.keySet()){
            sb.append(String.format("&%s=%s",key,products.get(key)));
        }

        startWebActivity(context, url + sb.toString(), entrance, type, jumpType);
    }

    /**
     * An nIndex above 0 adds an nIndex parameter; the -1 used by the shorter overload omits it.
     */
    public static void launch(Context context, int entrance, int type, int jumpType, int nIndex) {
        startWebActivity(context, buildPayUrl(entrance, type, jumpType, nIndex), entrance, type, jumpType);
    }

    public static void launch(Context context, int entrance, int type, int jumpType) {
        launch(context, entrance, type, jumpType, -1);
    }

    /**
     * After starting the page, records a noble "open" click when the cached noble level is 0 or
     * below, otherwise a "renewal" click. Both carry the price type and entrance.
     */
    public static void launchNoble(Context context, int entrance, int type, int jumpType, long mLastRoomId) {
        String url = appendRoomParams(buildPayUrl(entrance, type, jumpType, -1), mLastRoomId);
        startWebActivity(context, url, entrance, type, jumpType);
        if (NoblePref.getNobleLevel() <= 0) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_NOBLE_CLICK_OPEN, "type", String.valueOf(type), "from", String.valueOf(entrance));
        }else{
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_NOBLE_CLICK_RENEWAL, "type", String.valueOf(type), "from", String.valueOf(entrance));
        }
    }

    private static String appendRoomParams(String url,long mLastRoomId){
        // Adds room parameters only for a positive room id while room info is present; otherwise
        // the URL is returned unchanged. For example, room 42 with no game and modes 1 and 2
        // appends "&roomId=42&roomType=3&modeType=1&modeSubType=2".
        if (mLastRoomId > 0 && LivingRoomManager.getInstance().getRoomInfoProperty().getValue() != null) {
            int modeType = LivingRoomManager.getInstance().getRoomInfoProperty().getValue().iModeType;
            int modeSubType = LivingRoomManager.getInstance().getRoomInfoProperty().getValue().iModeSubType;
            int roomType;
            if (LivingRoomManager.getInstance().getRoomInfoProperty().getValue().getGame() != null) {
                roomType = 6;//是游戏
            } else {
                roomType = 3;//不是游戏
            }
            url = String.format("%s%s%s%s%s",url,
                    "&" + "roomId=" + mLastRoomId,
                    "&" + "roomType=" + roomType,
                    "&" + "modeType=" + modeType,
                    "&" + "modeSubType=" + modeSubType
            );
        }
        return url;
    }

    /**
     * @param entrance 来源
     * @param type     选择的价格类型
     * @param jumpType 1:砖石list   2:金币list   3:贵族特权
     */
    private static void startWebActivity(Context context, String url, int entrance, int type, int jumpType) {
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context. type reaches the page
        // only through the URL, since it is not put in the intent.
        Intent intent = new Intent(context, PayWebActivity.class);
        intent.putExtra(EXTRA_URL_KEY, url);
        intent.putExtra(EXTRA_FROM_KEY, entrance);
        intent.putExtra(EXTRA_JUMP_TYPE_KEY, jumpType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String buildPayUrl(int entrance, int type, int jumpType, int nIndex) {
        // Always appends "?entrance=", so the base URL is expected to have no query string. For
        // example, entrance 32, type 1, jumpType 1, nIndex -1 with channels disabled gives
        // payDiamondH5url + "?entrance=32&type=1&channel=topup".
        String payUrl = BaseConfig.payH5url;
        if(jumpType == JUMP_TYPE_DIAMOND) {
            payUrl = BaseConfig.payDiamondH5url;
        }else if(jumpType == JUMP_TYPE_COIN) {
            payUrl = BaseConfig.payCoinH5Url;
        } else if(jumpType ==JUMP_TYPE_NOBLE) {
            payUrl = BaseConfig.payNobleH5Url;
        }
        String channel;
        if (BaseApp.getInstance().isChannelEnabled()) {
            channel = BaseApp.getInstance().getChannel();
        } else {
            channel = "topup";
        }
        return nIndex > 0 ?
                String.format("%s%s%s%s%s", payUrl, "?entrance=" + entrance, "&type=" + type, "&channel=" + channel, "&nIndex=" + nIndex) :
                String.format("%s%s%s%s", payUrl, "?entrance=" + entrance, "&type=" + type, "&channel=" + channel);
    }

    @Override
    protected void onConnectNetwork() {
        LogUtils.tag("PayWebActivity").d("onNetworkConnected reload");
        // webView is null until initData has run, so a reconnect before that does nothing.
        if (null != webView) {
            webView.reload();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // An exception from super.onCreate is swallowed and the extras are still read.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
        }

        Intent itFromPush = getIntent();
        String from = itFromPush.getStringExtra("frompush");
        jumpType = itFromPush.getIntExtra(EXTRA_JUMP_TYPE_KEY,0);
        entrance = itFromPush.getIntExtra(EXTRA_FROM_KEY,-1);
        // Notification launches carry "frompush" set to "yes". Only offline-channel clicks are
        // reported, and pushId may be null in the event.
        if (from != null && from.equals("yes")) {  //通知栏跳转
            String pushId = itFromPush.getStringExtra("pushId");
            int channel = itFromPush.getIntExtra("channel", PushConstant.SOURCE_OFFLINE);
            int statMsgType = itFromPush.getIntExtra("statMsgType", -1);
            int statMsgSubType = itFromPush.getIntExtra("statMsgSubType", -1);
            if (channel == PushConstant.SOURCE_OFFLINE) { // 统计离线通知栏点击
                TrackerManager.getInstance().onEvent(EventEnum.PUSH_NOTIFICATION_LANDING,
                        "type", "" + statMsgType,
                        "statMsgSubType", "" + statMsgSubType,
                        "pushid", pushId,
                        "channel", "firebase");
            }
        }

        // A -1 entrance means the extra was absent, so no WALLET_SHOW event is sent.
        if (entrance > -1) {
            TrackerManager.getInstance().onEvent(EventEnum.WALLET_SHOW, "entrance", String.valueOf(entrance), "type", String.valueOf(payType));
        }

        // PayManager gets this activity and the entrance here, so both are set before the page can
        // start a purchase.
        PayManager.getInstance().init(this);
        PayManager.getInstance().setEntrance(entrance);

        setupNobleToolbar();
    }

    private void setupNobleToolbar() {
        // For the noble jump type, replaces the title with the noble text and hides the right
        // icon. This is skipped when the view is not bound.
        if (jumpType == JUMP_TYPE_NOBLE && mRightBtn != null) {
            setToolbarTitle(getString(R.string.nobleman_check_vip));
            mRightBtn.setVisibility(View.GONE);
        }
    }

    private void setToolbarTitle(String title) {
        if (StringUtil.isEmpty(title) || toolbarTitle == null) return;
        toolbarTitle.setText(title);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        // Event type 1 reloads the current page; this assumes initData has already assigned
        // webView.
        if (event.type == 1) {
            webView.reload();
        }
    }

    //通知栏跳转走的是这里
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-runs the whole page setup from getIntent(), including URL selection and WebView
        // configuration.
        initData(null);
    }

    @Override
    protected void initData(Bundle bundle) {
        initToolbarById(R.string.title_wallet);
        webView = (WebView) findViewById(R.id.web_view);
        String url = getIntent().getStringExtra(EXTRA_URL_KEY);
        // For notification launches the stored URL is ignored. FROM_PUSH is written back as the
        // entrance, and the URL is rebuilt from TYPE and JUMP_TYPE with defaults TYPE_ONE and
        // TYPE_THREE. An empty or absent URL closes the activity before any WebView setup.
        String from = getIntent().getStringExtra("frompush");
        if (from != null && from.equals("yes")) {
            getIntent().putExtra(EXTRA_FROM_KEY, FROM_PUSH);
            int type = getIntent().getIntExtra(EXTRA_TYPE_KEY, TYPE_ONE);
            int jumpType = getIntent().getIntExtra(EXTRA_JUMP_TYPE_KEY, TYPE_THREE);
            url = buildPayUrl(FROM_PUSH, type, jumpType, -1);
        }
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        LogUtils.d("PayWebActivity url %s", url);
        UserClient.getPhone2(this);
        // The help icon opens customer service, the same target as the page's toFeedback call.
        setRightIconClick(R.drawable.ic_help, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                CustomerServiceActivity.start(PayWebActivity.this);
            }
        });

        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Web databases and the app cache are kept in the app's private directories. 8 * 1024 *
        // 1024 caps the app cache at 8388608 bytes.
        String appCachePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(appCachePath);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024); //设置大小

        appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // This second call replaces LOAD_DEFAULT, so cached responses are used before the network,
        // even when they have expired.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // Page scripts reach the JsCallJava methods as window.javaHandler.
        webView.addJavascriptInterface(new JsCallJava(this), "javaHandler");

        // 从api21开始，https 支付页不加载 http 混合内容（页面可调用 javaHandler）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        } else {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Looks up setWebContentsDebuggingEnabled by reflection and enables remote debugging
            // except in release builds. Any failure is ignored.
            try {
                Class<?> clazz = Class.forName("android.webkit.WebView");
                Method method = clazz.getMethod("setWebContentsDebuggingEnabled", boolean.class);
                if (method != null) {
                    method.setAccessible(true);
                    method.invoke(null, !BaseApp.getInstance().isReleaseBuild());
                }
            } catch (Exception e) {
            }
        }
        // Clears the cache and history before the first load, so back navigation cannot reach
        // pages from an earlier run of initData.
        webView.clearCache(true);
        webView.clearHistory();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }

        // With channels disabled, debugging is turned on here regardless of the release check
        // above.
        if (!BaseApp.getInstance().isChannelEnabled()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // The plugin is created before the first load so that bridge-scheme links from the first
        // page have a handler.
        jsBridgePlugin = new JsBridgePlugin();
        jsBridgePlugin.onCreate(this, this);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                KLog.debug(TAG, "onReceivedHttpError---");
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                KLog.debug(TAG, "onReceivedSslError---");
                // Any certificate error cancels the load, and no page is shown for it.
                handler.cancel();
            }

            @Override
            @TargetApi(24)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                KLog.debug(TAG, "shouldOverrideUrlLoading---request:" + uri.toString());
                return this.shouldOverrideUrlLoading(view, uri.toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                LogUtils.tag("PayWebActivity").d("shouldOverrideUrlLoading url %s", url);
                if (url.startsWith("intent://")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                intent.setSelector(null);
                            }
                            String fallback = intent.getStringExtra("browser_fallback_url");
                            if (fallback != null && (fallback.startsWith("http://") || fallback.startsWith("https://"))) {
                                return shouldOverrideUrlLoading(view, fallback);
                            }
                            PackageManager pm = getPackageManager();
                            ResolveInfo info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            if (info != null) {
                                startActivity(intent);
                            }
                            return true;
                        }
                    } catch (URISyntaxException e) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                } else {
                    if (url.startsWith("pokolive")) {
                        // Bridge-scheme URLs go to JsBridgePlugin and never load in the WebView.
                        jsBridgePlugin.shouldOverrideUrlLoading(url);
                        return true;
                    } else if (url.startsWith("http://") || url.startsWith("https://")) {
                        // Only the pay pages' own site loads here, beside javaHandler; others open in the browser.
                        if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(BaseConfig.payH5url).getHost())) {
                            view.loadUrl(url);
                        } else {
                            LinkUtil.startIntentActivity(PayWebActivity.this, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                        return true;
                    } else if (url.startsWith("activity://")) {
                        LinkUtil.openUrl(PayWebActivity.this, url);
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String url) {
                super.onReceivedError(view, errorCode, description, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.tag("PayWebActivity").i("onPageFinished");
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            // resumeTimers and pauseTimers act on every WebView in the process, not just this one.
            webView.resumeTimers();
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    protected void onDestroy() {
        // The bridge is released first, then the WebView's cache and history are cleared before it
        // is destroyed, and super.onDestroy runs last.
        if (jsBridgePlugin != null) {
            jsBridgePlugin.onWebViewDestroy();
        }
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            // Back steps through page history except on pages ending in coin.html or pay.html,
            // where it closes the activity even when there is history.
            if (!webView.getUrl().endsWith("coin.html") && !webView.getUrl().endsWith("pay.html")) {
                webView.goBack();
            } else {
                super.finish();
            }
        } else {
            super.finish();
        }
    }

    @Override
    public void runJavascript(String scriptUrl) {
        // Prefixes "javascript:" and loads the result, so "cb(1)" becomes "javascript:cb(1)". An
        // empty script, or a WebView not yet created, is ignored.
        if (TextUtils.isEmpty(scriptUrl) || webView == null) return;
        String url = "javascript:" + scriptUrl;
        webView.loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelled results never reach GuestLoginManager or
        // PayManager.
        if (resultCode == RESULT_OK) {
            if (requestCode == BindPhoneActivity.bindPhoneRequestCode) {
                UserClient.getPhone2(this);
                if (null != webView) {
                    webView.reload();
                }
            } else if (requestCode == ReBindPhoneActivity.REQUEST_CODE_REBIND) {
                UserClient.getPhone2(this);
                if (null != webView) {
                    // After a rebind, the page runs toBeans() and its history is cleared 500 ms
                    // later. Clearing then stops back navigation from returning to the pages seen
                    // before the rebind.
                    webView.loadUrl("javascript:toBeans()");
                    webView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webView.clearHistory();
                        }
                    }, 500);
                }
            } else {
                GuestLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
                PayManager.getInstance().onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // initData looks up R.id.web_view in this layout, so the layout must contain it.
        return R.layout.activity_omhcg_web;
    }

}
