/*
 * Shows the customer service or feedback web page in a WebView and passes the signed-in user's and
 * the device's details to it. initData chooses the start page: server settings may replace the
 * default URLs, and a guest, or a caller asking for feedback, goes straight to the feedback page;
 * otherwise a toolbar button switches to it. After each page finishes loading, pages on the
 * service or feedback origin receive the user details through a JavaScript callFromJava call. File
 * inputs in the page open an image chooser, and onActivityResult hands the result to the callback
 * stored beforehand. The WebView follows the activity's resume, pause and destroy.
 */
package com.dallevex.omhcg.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.manager.PokoLogManager;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.DeviceUtil;
import com.dallevex.omhcg.util.MD5Util;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.PackageUtil;
import com.dallevex.omhcg.util.UIUtil;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONObject;

public class CustomerServiceActivity extends BaseActivity {
    /**
     * Start URLs. loadServiceUrls may replace them from server settings and restores these
     * defaults if either ends up empty.
     */
    public String serviceUrl = BaseConfig.serviceurl;
    public String feedbackUrl = BaseConfig.feedbackurl;
    /**
     * Pending upload callbacks from the page. Each is answered once in onActivityResult and then
     * cleared, so at most one of each kind is outstanding.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Request codes tell onActivityResult which callback a chooser result belongs to: 1 for the
     * array callback, 2 for the single-Uri one. They are constant values, so they can serve as
     * switch labels.
     */
    public final int fileChooserRequestCode = 1;

    public final int imageRequestCode = 2;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.web_view)
    WebView web_view;
    @Bind(R.id.toolbar_tv_right)
    View feedView;
    /**
     * Bounds of the log window reported in initData.
     */
    long startTime;
    long endTime;
    /**
     * True when the feedback page is the start page; the toolbar feedback button is then never set
     * up or toggled.
     */
    private boolean openFeedback;

    /**
     * When isFeedback is true and a user is signed in, the screen opens on the feedback page.
     */
    public static void startWithFeedbackFlag(Activity context, boolean isFeedback) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        intent.putExtra("isToFeedback", isFeedback);
        context.startActivity(intent);
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception ignore) {

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (web_view != null) {
            // resumeTimers and pauseTimers act on every WebView in the process, not only this one;
            // they are paired here with the view's own onResume and onPause.
            web_view.resumeTimers();
            web_view.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (web_view != null) {
            web_view.onPause();
            web_view.pauseTimers();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown detaches the view from its parent before destroy, because a WebView should not
        // be destroyed while it is still attached. Loading about:blank and clearing both clients
        // stops further page callbacks into this activity.
        if (web_view != null) {
            web_view.clearHistory();
            web_view.clearCache(true);
            ViewParent viewParent = web_view.getParent();
            ViewGroup parent = (ViewGroup) viewParent;
            parent.removeView(web_view);
            web_view.loadUrl("about:blank");
            web_view.stopLoading();
            web_view.setWebChromeClient(null);
            web_view.setWebViewClient(null);
            web_view.removeAllViews();
            web_view.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters. The URLs must be loaded before the feedback choice can overwrite
        // serviceUrl, and setupWebView loads serviceUrl, so it runs last.
        initToolbarById(R.string.feedback);
        loadServiceUrls();
        // Guests (user id 0 or less) always get the feedback page. Signed-in users get it only
        // when the launching intent asked for it.
        if (UserManager.getUserId() > 0) {
            openFeedback = false;
            if (getIntent() != null) {
                openFeedback = getIntent().getBooleanExtra("isToFeedback", false);
            }
        } else {
            openFeedback = true;
        }
        if (openFeedback) {
            // serviceUrl is overwritten so that setupWebView loads the feedback page; feedbackUrl
            // stays as it was.
            serviceUrl = feedbackUrl;
        } else {
            // On the service page, a yellow toolbar button loads the feedback page and hides
            // itself. onPageFinished shows it again on later pages that are not feedback pages.
            setRightTextButton(R.string.feedback, getResources().getColor(R.color.yellow), new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    web_view.loadUrl(feedbackUrl);
                    feedView.setVisibility(View.GONE);
                }
            });
        }
        setupWebView();

        // 24 * 60 * 60 * 1000 = 86,400,000 ms, so the window covers the day ending now. When a
        // network is connected the hysdk report is sent; otherwise reportLogNoLimit is called for
        // the same window.
        startTime = System.currentTimeMillis() - 24 * 60 * 60 * 1000;
        endTime = System.currentTimeMillis();
        if (NetworkUtils.isNetworkConnected(this)) {
            PokoLogManager.getInstance().reportHysdkLog("customerService", "hysdkLog", startTime, endTime, null);
        } else {
            PokoLogManager.getInstance().reportLogNoLimit("customerService", "customerService", startTime, endTime);
        }
    }

    private void loadServiceUrls() {

        // The custom_feedback setting is a JSON object. Its custom_service_url and feedbackUrl
        // keys each override one URL, and a missing key leaves the current value.
        String setting = ServerGlobalSettingManager.getInstance().getSetting("custom_feedback");
        try {

            if (!StringUtil.isEmpty(setting)) {
                JSONObject object = new JSONObject(setting);
                if (object.has("custom_service_url")) {
                    serviceUrl = object.getString("custom_service_url");
                }
                if (object.has("feedbackUrl")) {
                    feedbackUrl = object.getString("feedbackUrl");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block also runs after a parse error, so an empty value taken from the
            // setting is replaced by the default and neither URL is empty afterwards.
            if (StringUtil.isEmpty(serviceUrl)) {
                serviceUrl = BaseConfig.serviceurl;
            }
            if (StringUtil.isEmpty(feedbackUrl)) {
                feedbackUrl = BaseConfig.feedbackurl;
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        try {
            WebSettings webSetting = web_view.getSettings();
            // JavaScript and DOM storage let the page run its scripts and receive the callFromJava
            // call. Mixed content is blocked from Lollipop on.
            webSetting.setJavaScriptEnabled(true);
            webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
            webSetting.setDomStorageEnabled(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setLoadWithOverviewMode(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            UIUtil.setSafeBrowsing(webSetting, false);
            // The cache is cleared so the pages are fetched again each time this screen opens.
            web_view.clearCache(true);
            web_view.setWebChromeClient(new ImageWebChromeClient());
            web_view.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // Once the activity is finishing, the default handling is used and nothing is
                    // loaded here.
                    if (webView == null || CustomerServiceActivity.this.isFinishing())
                        return super.shouldOverrideUrlLoading(webView, url);
                    // http and https links load inside this WebView instead of leaving the app;
                    // other schemes get the default handling.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        webView.loadUrl(url);
                        return true;
                    }

                    return super.shouldOverrideUrlLoading(webView, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (view == null || CustomerServiceActivity.this.isFinishing())
                        return;
                    super.onPageFinished(view, url);

                    // the feedback button is hidden while a feedback page is shown
                    if (!openFeedback) {
                        // indexOf <= -1 means the text is absent. For example, a URL containing
                        // "feedback" hides the button, while any other URL, or a null one, shows
                        // it.
                        if ((url == null || url.indexOf("feedback") <= -1)) {
                            feedView.setVisibility(View.VISIBLE);
                        } else {
                            feedView.setVisibility(View.GONE);
                        }
                    }
                    // User details are pushed after every finished load of a page whose origin
                    // matches the service or feedback URL.
                    if (isServicePage(url)) {
                        sendUserInfoToWeb();
                    }

                }

            });
            // Registered before loadUrl, so the first page can already see the appWebViewFinish
            // object.
            web_view.addJavascriptInterface(new CustomerJavaScriptCloseInterface(this), "appWebViewFinish");

            web_view.loadUrl(serviceUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history and leaves the screen only when no earlier page
        // remains.
        if (web_view != null && web_view.canGoBack()) {
            web_view.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @SuppressLint("DefaultLocale")
    public void sendUserInfoToWeb() {
        if (callInfo == null) {
            callInfo = new CallEntity();
            callInfo.uid = UserManager.getUdbUserId();
            callInfo.box = PackageUtil.getVersionName();
            callInfo.ipInfo = DeviceUtil.getIpInfo(this);
            callInfo.game = "OMHCG";
            callInfo.device = DeviceUtil.getDeviceId();
            callInfo.android = DeviceUtil.getOsVersion();
            callInfo.system = PackageUtil.getVersionName();
            callInfo.uName = UserManager.getNickName();
            callInfo.time = System.currentTimeMillis();
            callInfo.sign = MD5Util.md5String(UserManager.getUdbUserId() + "_" + UserManager.getNickName() + "_" + callInfo.time + "SIGN_SALT_PLACEHOLDER");
            callInfo.lcid = LanguageUtil.getSystemLanguageLcid();
            callInfo.model = DeviceUtil.getDeviceModel();
            callInfo.udbPassport = "";
            callInfo.udbBiztoken = UserManager.getBizToken();
            callInfo.udbVersion = UserManager.getCookies();
            callInfo.guid = DeviceUtil.getDeviceId();
        }
        // The sixteen values become comma-separated, double-quoted JavaScript arguments in this
        // fixed order, which the page's callFromJava must expect. A uid of 0 is sent as an empty
        // string. The nickname goes through escapeForJs, so a quote in it cannot end its argument
        // early.
        String jsonStr = String.format(Locale.US, "\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\""
                , callInfo.uid == 0 ? "" : callInfo.uid
                , callInfo.ipInfo
                , callInfo.box
                , callInfo.game
                , callInfo.device
                , callInfo.android
                , callInfo.system
                , escapeForJs(callInfo.uName)
                , callInfo.time
                , callInfo.sign
                , callInfo.lcid
                , callInfo.model
                , callInfo.udbPassport
                , callInfo.udbVersion
                , callInfo.udbBiztoken
                , callInfo.guid);
        LogUtils.d("=============callFromJava uid:%s", callInfo.uid);
        // A javascript: URL passed to loadUrl runs the call inside the current page instead of
        // navigating away.
        String javascript = "javascript:callFromJava(" + jsonStr + ")";
        web_view.loadUrl(javascript);
    }

    // Whether the url belongs to the configured customer service or feedback site
    private boolean isServicePage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        return sameOrigin(page, serviceUrl) || sameOrigin(page, feedbackUrl);
    }

    /**
     * Two URLs match when their scheme and host are equal ignoring case and their ports are equal
     * as parsed. Uri.getPort returns -1 when no port is written, so a base with no port does not
     * match the same host written with :443. An empty base never matches.
     */
    private static boolean sameOrigin(Uri page, String base) {
        if (StringUtil.isEmpty(base)) {
            return false;
        }
        Uri expected = Uri.parse(base);
        return expected.getHost() != null && expected.getHost().equalsIgnoreCase(page.getHost())
                && expected.getScheme() != null && expected.getScheme().equalsIgnoreCase(page.getScheme())
                && expected.getPort() == page.getPort();
    }

    // Escapes a value so it can sit inside a double-quoted JavaScript string literal
    private static String escapeForJs(String value) {
        if (value == null) {
            return null;
        }
        // JSONObject.quote escapes quotes, backslashes and control characters and wraps the result
        // in quotes, which are then cut off. For example, a"b becomes a\"b. A null input returns
        // null, which String.format prints as the text null.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Holds the values for callFromJava. The argument order is fixed in sendUserInfoToWeb, not by
     * the field order here.
     */
    class CallEntity implements Serializable {
        public String ipInfo;
        public String box;
        public String game;
        public String device;
        public String android;
        public String system;
        public String uName;
        public long uid;
        public long time;
        public String sign;
        public String lcid;
        public String model;
        public String udbPassport;
        public String udbBiztoken;
        public String udbVersion;
        public String guid;
    }

    /**
     * Built on the first sendUserInfoToWeb call and reused for the life of the activity.
     */
    private CallEntity callInfo;

    /**
     * Chrome client that shows page titles in the toolbar and sends the page's file inputs to an
     * image chooser.
     */
    public class ImageWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles that arrive after the activity starts finishing are ignored.
            if (toolbarTitle != null && !CustomerServiceActivity.this.isFinishing()) {
                toolbarTitle.setText(title);
            }
        }

        /**
         * Not an override. It handles the single-Uri form of a file request, which is answered
         * through uploadMessage under imageRequestCode.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
            openImageChooser(imageRequestCode);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCall, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning false while finishing tells WebView that the request was not handled.
            if (CustomerServiceActivity.this.isFinishing()) return false;
            // An earlier callback that is still pending is answered with null before it is
            // replaced, so the page's earlier request does not wait forever.
            if (CustomerServiceActivity.this.filePathCallback != null) {
                CustomerServiceActivity.this.filePathCallback.onReceiveValue(null);
            }
            filePathCallback = filePathCall;
            openImageChooser(fileChooserRequestCode);
            // Returning true tells WebView that filePathCall will be answered later.
            return true;
        }

    }

    /**
     * Opens a system chooser limited to openable images. The request code decides which callback
     * onActivityResult answers.
     */
    private void openImageChooser(int requestCode) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        CustomerServiceActivity.this.startActivityForResult(Intent.createChooser(i, "Image Chooser"), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results that arrive after finishing has begun are dropped, and the stored callbacks are
        // left untouched.
        if (CustomerServiceActivity.this.isFinishing()) return;
        switch (requestCode) {
            case fileChooserRequestCode:
                if (filePathCallback != null) {
                    handleFileChooserResult(requestCode, resultCode, intent);
                }
                break;
            case imageRequestCode:
                Uri result = null;
                // With no pending single-Uri callback, the result is ignored. On cancel, or when
                // no data comes back, null is delivered, and the callback is cleared after use.
                if (uploadMessage == null) return;
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    result = intent.getData();
                }
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
                break;
        }
    }


    /**
     * Builds the array for filePathCallback: null on cancel or when no data comes back, otherwise
     * the clip items, replaced by the single data URI when one is present. For example, three
     * picked items with no data string give three URIs, and a data string gives just one. The
     * callback is then cleared so the next request starts fresh.
     */
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (filePathCallback == null)
            return;
        Uri[] results = null;
        if ((resultCode == RESULT_OK)) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }
}
