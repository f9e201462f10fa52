/*
 * Shows one URL in a WebView with a transparent background. start() puts the URL into the intent,
 * handleIntent copies it into mUrl, and initViewsAndEvents builds the WebView, configures it,
 * installs the navigation handling, syncs cookies and finally loads mUrl. The plugins, currently
 * only the JS bridge, are created in onCreate and told about every page start. The bridge also
 * handles the app's custom-scheme URLs and decides which hosts get cookies. Page scripts call
 * native code through the JsCallJava object, native code runs script in the page through
 * loadUrl(String), and the back key walks the WebView's history before closing the activity.
 */
package com.dallevex.niko.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.webview.plugin.BaseWebViewPlugin;
import com.dallevex.niko.common.webview.plugin.JsBridge.JsBridgePlugin;
import com.dallevex.niko.common.webview.plugin.WebPage;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.web.JsCallJavaCommon;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.ThirdAppPkgName;
import com.dallevex.omhcg.util.UIUtil;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.CookieUtil;
import huya.com.libcommon.utils.RomUtil;
import huya.com.libcommon.utils.StatusBarUtil;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseActivity;

import io.reactivex.annotations.Nullable;

import java.io.BufferedInputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransparentWebContainerActivity extends BaseActivity implements View.OnClickListener, WebPage {


    /**
     * Extra key shared by start(), which writes the URL, and handleIntent, which reads it back.
     * Both sides depend on this one static value matching.
     */
    public static String URL_KEY = "url";

    private String mUrl;
    private WebView mWebView;

    /**
     * Kept in the order they were added. addPlugin attaches each one to this activity as both its
     * page and its host before it starts receiving callbacks.
     */
    private ArrayList<BaseWebViewPlugin> mPlugins = new ArrayList<>();
    private JsBridgePlugin mJsBridgePlugin;
    /**
     * Start time in milliseconds for each URL, written in onPageStarted and read in
     * onPageFinished. A finish that has no matching start, for example one for a URL that was
     * never reported as started, logs nothing.
     */
    private final Map<String, Long> mPageStartTimes = new HashMap<>();

    /**
     * The view binder fills these views when it binds and sets them back to null when it unbinds.
     */
    @Bind(R.id.progress_loading)
    ProgressBar mProgressLoading;

    @Bind(R.id.web_container)
    FrameLayout mWebViewContainer;

    @Bind(R.id.layout_web)
    FrameLayout mLayoutWeb;


    /**
     * A null context is ignored without notice, and the URL may be null, in which case mUrl stays
     * null.
     */
    public static void start(Context context, String url) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, TransparentWebContainerActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        intent.putExtras(bundle);

        // A non-Activity context such as the application context has no task of its own, and
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Moves one step back in the WebView history when it can. Otherwise it closes the activity,
     * which is also what happens if the WebView was never created.
     */
    private void goBackOrFinish() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                WebBackForwardList historyList = mWebView.copyBackForwardList();
                if (historyList != null && historyList.getSize() > 0) {
                    historyList.getCurrentItem();
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the base class never receives it. It is routed
        // through history navigation instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // mJsBridgePlugin must be set before initWebView runs, because initWebView reads it for
        // cookie sync and for routing custom-scheme URLs. That is why it is created before the
        // base onCreate.
        initPlugins();
        super.onCreate(savedInstanceState);
        // Immersive status bar mode is skipped on the two ROM families that RomUtil detects and
        // applied on all others.
        if (!RomUtil.checkIsMeizuRom() && !RomUtil.checkIsMiUiRom()) {
            StatusBarUtil.setImmersionMode(this, true);
        }

        for (BaseWebViewPlugin plugin : mPlugins) {
            plugin.onPause();
        }
    }

    private void initPlugins() {
        mJsBridgePlugin = new JsBridgePlugin();
        addPlugin(mJsBridgePlugin);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.web_container);
    }

    @Override
    public void addPlugin(BaseWebViewPlugin pesnalWebViewPlugin) {
        mPlugins.add(pesnalWebViewPlugin);
        pesnalWebViewPlugin.attach(this, this);
    }

    /**
     * 在当前网页中执行一段js
     */
    @Override
    public void loadUrl(String js) {
        // Does nothing for empty script or before the WebView exists. A script such as "init()" is
        // loaded as "javascript:init()" in the current page.
        if (TextUtils.isEmpty(js) || mWebView == null) {
            return;
        }

        KLog.info("RxBaseActivity", js);
        mWebView.loadUrl("javascript:" + js);
    }

    /**
     * js调用java的方法
     */
    private class JsCallJava extends JsCallJavaCommon {

        public JsCallJava(Activity activity) {
            super(activity);
        }

        /**
         * js调用java方法
         * 关闭当前webview界面
         */
        @JavascriptInterface
        public void closeActivity() {
            TransparentWebContainerActivity.this.finish();
        }

        @JavascriptInterface
        public void toGuestImproveLogin(String fromSource, String title, String content) {
            // Returns at once unless UserManager reports a special user, so other users never see
            // the dialog.
            if (!UserManager.isSpecialUser()) {
                return;
            }
            // JavascriptInterface methods are called off the UI thread, so the dialog work is
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GuestLoginManager.getInstance().setFromSource(fromSource);
                    GuestLoginManager.getInstance().showImproveLoginDialogWithContent(TransparentWebContainerActivity.this, title, content, new ClickFilter());
                }
            });
        }

        @JavascriptInterface
        public void showLoadingUI(final boolean show) {
        }

        @JavascriptInterface
        public void hasAudio() {
            LogUtils.e("hasAudio");
        }

        @JavascriptInterface
        public void setTitle(String title) {
            LogUtils.e("setTitle");
        }
    }

    /**
     * 获取webView访问的url
     */
    @Override
    public String getUrl() {
        // Returns null until initWebView has created the WebView.
        if (mWebView != null) {
            return mWebView.getUrl();
        }
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The app language is applied before the WebView is created. Any exception during setup is
        // logged, a short toast is shown, and the activity closes instead of showing a broken
        // page.
        LanguageUtil.setAppLanguage(LanguageUtil.getAppLanguageLcid());
        try {
            initWebView();
        } catch (Exception e) {
            KLog.error("RxBaseActivity", e);
            ToastUtil.showShort("Init WebView Failed");
            finish();
        }
    }

    /**
     * 加载H5页面
     */
    private void loadUrl() {
        // Requires mWebView. Cookies for mUrl are synced before this call so that they are in
        // place for the first request.
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onClick(View v) {
    }


    private void toggleOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and script-opened windows are enabled so that the page and the javaHandler
        // bridge can work.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        String appCacheDir = this.getFilesDir().getAbsolutePath() + "App_WebView_Cache";
        webSettings.setDatabasePath(appCacheDir);
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setAppCacheEnabled(true);

        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Every page loaded in this WebView can call the public JavascriptInterface methods of
        // JsCallJava through the global name javaHandler.
        mWebView.addJavascriptInterface(new JsCallJava(this), "javaHandler");

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        String userAgent = webSettings.getUserAgentString();
        // Adds two tagged fields to the default user agent, one with the version code and one with
        // the version name, so pages can tell which build loaded them.
        webSettings.setUserAgentString(userAgent + ";versionCode-" + CommonViewUtil.getScreenMasterVersionCode() + ";pokolive-" + CommonViewUtil.getScreenMasterVersionName());
        KLog.info("RxBaseActivity", userAgent + ";versionCode-" + CommonViewUtil.getScreenMasterVersionCode() + ";pokolive-" + CommonViewUtil.getScreenMasterVersionName());

        mWebView.setHorizontalScrollBarEnabled(true);
        mWebView.setVerticalScrollBarEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, mixed-content mode lets an HTTPS page load some HTTP
            // subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging is turned on only when the app is built as debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
    }

    @Override
    public void share(String title, String description, String image, String link) {
    }

    /**
     * 加入该框架中
     */
    private void initWebView() {
        // The WebView is created here, not inflated, and added to mLayoutWeb, so mLayoutWeb must
        // already be bound. A transparent color plus zero alpha on its background drawable lets
        // whatever lies behind the activity show through.
        mWebView = new WebView(this);
        mWebView.setBackgroundColor(getResources().getColor((android.R.color.transparent)));
        Drawable background = mWebView.getBackground();
        if (background != null) {
            LogUtils.d("setStyleFlag WebViewTransParent background.setAlpha(0);");
            background.setAlpha(0);
        } else {
            LogUtils.e("setStyleFlag WebViewTransParent background is null");
        }
        mWebView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mLayoutWeb.addView(mWebView);
        initWebSettings();
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The progress bar is hidden on the first progress report, whatever the
                // percentage.
                mProgressLoading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                KLog.debug("RxBaseActivity", "onReceivedHttpError---");
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @SuppressLint("NewApi")
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                KLog.debug("RxBaseActivity", "onReceivedSslError---");
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                KLog.debug("RxBaseActivity", "shouldOverrideUrlLoading---");
                if (url.startsWith("intent://")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                            if (fallbackUrl != null && (fallbackUrl.startsWith("http://") || fallbackUrl.startsWith("https://"))) {
                                view.loadUrl(fallbackUrl);
                                return true;
                            }
                            if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                startActivity(intent);
                            }
                            return true;
                        }
                    } catch (URISyntaxException ex) {
                        // A URI that does not parse falls back to the WebView's default handling.
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                } else if (url.startsWith("pokolive")) {
                    // URLs with the app's custom scheme prefix are passed to the JS bridge, and
                    // its answer decides whether the WebView loads them.
                    return mJsBridgePlugin.shouldOverrideUrl(url);
                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Plain web URLs are loaded normally inside this WebView.
                    return super.shouldOverrideUrlLoading(view, url);
                } else if (url.startsWith("activity://")) {
                    LinkUtil.openUrl(TransparentWebContainerActivity.this, url);
                    return true;
                } else {
                    // Any other scheme is matched by prefix against known third-party app names.
                    // The matching app is launched with the URL as its data, but only if it is
                    // installed. An unmatched scheme or a missing app is consumed silently.
                    String appName = null;
                    String pkgName = null;
                    if (url.startsWith(ThirdAppPkgName.whatsapp.name())) {
                        appName = ThirdAppPkgName.whatsapp.name();
                        pkgName = ThirdAppPkgName.getPkgName(ThirdAppPkgName.whatsapp.name());
                    } else if (url.startsWith(ThirdAppPkgName.instagram.name())) {
                        pkgName = ThirdAppPkgName.getPkgName(ThirdAppPkgName.instagram.name());
                        appName = ThirdAppPkgName.instagram.name();
                    } else if (url.startsWith(ThirdAppPkgName.facebook.name())) {
                        appName = ThirdAppPkgName.facebook.name();
                        pkgName = ThirdAppPkgName.getPkgName(ThirdAppPkgName.facebook.name());
                    } else if (url.startsWith(ThirdAppPkgName.twitter.name())) {
                        appName = ThirdAppPkgName.twitter.name();
                        pkgName = ThirdAppPkgName.getPkgName(ThirdAppPkgName.twitter.name());
                    }
                    if (null != pkgName && UIUtil.isAppInstalled(getApplicationContext(), ThirdAppPkgName.getPkgName(appName))) {
                        Intent intent = getPackageManager().getLaunchIntentForPackage(pkgName);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The start time is recorded before the plugins are notified, so the load timing
                // does not include plugin work.
                mPageStartTimes.put(url, System.currentTimeMillis());
                for (BaseWebViewPlugin webViewPlugin : mPlugins) {
                    webViewPlugin.onPageStarted(url);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Logs load time as now minus the start time. A start at 1000 ms and a finish at
                // 1350 ms logs 350ms.
                final Long startTime = mPageStartTimes.get(url);
                if (startTime != null) {
                    KLog.info("RxBaseActivity", "PageFinish Url:" + url + "\n" + "Time:" + (System.currentTimeMillis() - startTime) + "ms");
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                KLog.debug("RxBaseActivity", "onReceivedError---");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                KLog.debug("RxBaseActivity", "onReceivedHttpAuthRequest---");
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @SuppressLint("NewApi")
            @Override
            public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
                KLog.debug("RxBaseActivity", "onReceivedLoginRequest---");
                super.onReceivedLoginRequest(view, realm, account, args);
            }

            @RequiresApi(api = 21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // On API 21 and later, favicon requests for subresources are answered with a
                // bundled empty icon instead of a network fetch. Main-frame requests are left
                // alone. Returning null, including when the asset fails to open, lets the WebView
                // load the request normally.
                if (!request.isForMainFrame() && !TextUtils.isEmpty(request.getUrl().getPath()) && request.getUrl().getPath().endsWith("/favicon.ico")) {
                    try {
                        return new WebResourceResponse("image/png", null, new BufferedInputStream(view.getContext().getAssets().open("empty_favicon.ico")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Older callback with only the URL: any URL whose lower-cased form contains
                // /favicon.ico gets the bundled empty icon.
                if (url.toLowerCase().contains("/favicon.ico")) {
                    try {
                        return new WebResourceResponse("image/png", null, new BufferedInputStream(view.getContext().getAssets().open("empty_favicon.ico")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
                KLog.debug("RxBaseActivity", "onTooManyRedirects---");
                super.onTooManyRedirects(view, cancelMsg, continueMsg);
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                KLog.debug("RxBaseActivity", "onFormResubmission---");
                super.onFormResubmission(view, dontResend, resend);
            }
        });

        // 同步cookie给到H5
        new CookieUtil().syncCookie(this, mUrl, mJsBridgePlugin.getAllowedHosts(), mJsBridgePlugin.isHostAllowed(mUrl));
        // Runs only after the clients are installed and cookies are synced, so the first
        // navigation is already routed and carries the cookies.
        loadUrl();
    }


    @Override
    protected void onEventComing(EventCenter center) {

    }

    @Override
    protected int getContentViewLayoutID() {
        // Inflated layout that must contain the three bound view ids.
        return R.layout.transparent_web_brower_content_layout;
    }

    @Override
    protected boolean isShowToolBar() {
        // No toolbar is shown, so the page fills the screen.
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void handleIntent(@NonNull Intent intent) {
        Bundle bundle = intent.getExtras();
        // With no extras, mUrl stays null and the WebView is asked to load a null URL.
        if (bundle != null) {
            mUrl = bundle.getString(URL_KEY);
            LogUtils.e("TransparentWebContainerActivity mUrl = %s", mUrl);
        }
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetworkConnected(int currentNetWorkState) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


}
