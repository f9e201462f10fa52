package com.dallevex.niko.common.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.webview.plugin.BaseWebViewPlugin;
import com.dallevex.niko.common.webview.plugin.JsBridge.JsBridgePlugin;
import com.dallevex.niko.common.webview.plugin.WebPage;
import com.dallevex.niko.homepage.PageDispatcher;
import com.dallevex.niko.usersystem.view.ScrollWebView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.ui.web.ImageChooseWebChromeClient;
import com.dallevex.omhcg.ui.web.JsCallJavaCommon;
import com.dallevex.omhcg.ui.web.PayWebActivity;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.UIUtil;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.loading.LoadingNoAutomaticManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.CookieUtil;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements WebPage so plugins can read the URL, run scripts and add themselves through this
 * fragment.
 */
public class WebBrowserFragment extends BaseFragment implements WebPage {
    public static String TAG = "WebBrowserFragment";
    /**
     * Declared but not read by any code in this class.
     */
    static boolean debugEnabled = true;
    @Bind(R.id.web_container)
    ConstraintLayout mWebViewContainer;
    @Bind(R.id.videoContainer)
    FrameLayout videoContainer;
    @Bind(R.id.layout_web)
    FrameLayout mLayoutWeb;
    @Bind(R.id.iv_back)
    View iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * Kept in a field so onActivityResult can pass file-chooser results back to the same client
     * the WebView uses.
     */
    ImageChooseWebChromeClient imageChooseChromeClient;
    /**
     * Set when a full-screen view is shown and told the view is gone in onHideCustomView.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Registration order matters: shouldOverrideUrlLoading asks the plugins in this order and
     * stops at the first one that claims a URL.
     */
    private ArrayList<BaseWebViewPlugin> plugins = new ArrayList<>();
    private WebView webView;
    /**
     * Supplied through setWebView2 and used in place of a new ScrollWebView when initWebView runs.
     */
    private WebView preloadedWebView;
    /**
     * Holds the decorated form from setUrl, so it differs from the raw URL passed in; the initial
     * load and network reconnects load this value.
     */
    private String url;
    private Listener listener;
    private int backgroundColor;
    private Animation.AnimationListener animationListener;
    private LoadingNoAutomaticManager loadingManager;
    /**
     * -1 means no alpha was set; initWebSettings then falls back to backgroundColor, whose 0 means
     * keep the default.
     */
    private float alpha = -1;
    private OnCloseWindowListener onCloseWindowListener;
    private OnReceiveTitleListener onReceiveTitleListener;
    private JsBridgePlugin jsBridgePlugin;
    /**
     * Keyed by page URL, so onPageFinished can only report a time when the finishing URL matches
     * the started one exactly.
     */
    private final Map<String, Long> pageStartTimes = new HashMap<>();
    private static final String HAS_TITLE_BACK_PARAM = "hasTitleBack=false";

    /**
     * The URL goes into the arguments under "url" so initViewsAndEvents can read it back after the
     * fragment is created.
     */
    public static WebBrowserFragment newInstance(String pUrl) {
        WebBrowserFragment webBrowserFragment = new WebBrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", pUrl);
        webBrowserFragment.setArguments(bundle);
        return webBrowserFragment;
    }

    public WebBrowserFragment setAlpha2(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public WebBrowserFragment setBackgroundColor2(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    /**
     * Takes effect only if called before initViewsAndEvents, because that is when initWebView
     * picks up the field.
     */
    public void setWebView2(WebView webView) {
        this.preloadedWebView = webView;
    }


    public void setOnCloseWindowListener(OnCloseWindowListener listener) {
        onCloseWindowListener = listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setOnReceiveTitleListener(OnReceiveTitleListener listener) {
        this.onReceiveTitleListener = listener;
    }

    /**
     * Returns true only when the WebView had history and stepped back; the JS bridge's onBackPress
     * closes the page when this is false.
     */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public String getUrl() {
        return webView != null ? webView.getUrl() : null;
    }

    private void setUrl(String url) {
        if (url != null) {
            if (!url.contains("?")) {
                url += "?";
            } else if (!url.endsWith("?")) {
                url += "&";
            }
            url += HAS_TITLE_BACK_PARAM;
        }
        this.url = url;
    }

    @Override
    public void loadUrl(String script) {
        if (TextUtils.isEmpty(script) || webView == null) {
            return;
        }
        String scriptJs = "javascript:" + script;
        LogUtils.tag(WebBrowserFragment.TAG).d(script);
        webView.loadUrl(scriptJs);
    }

    @Override
    public void addPlugin(BaseWebViewPlugin plugin) {
        plugins.add(plugin);
        plugin.attach(getActivity(), this);
    }

    private void initJsBridge() {
        jsBridgePlugin = new JsBridgePlugin();
        addPlugin(jsBridgePlugin);
    }

    /**
     * Gates every JS bridge action: the page currently shown must be on a host that JsBridgePlugin
     * allows, and both the WebView and the plugin must exist.
     */
    private boolean isBridgeAllowed() {
        return webView != null && jsBridgePlugin != null && jsBridgePlugin.isHostAllowed(webView.getUrl());
    }


    /**
     * Consumes only the BACK key, and only when the WebView can step back, so the host can treat
     * false as "not handled".
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers applies to all WebViews in the process, not just this one, so JavaScript
        // timers stay stopped until onResume.
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // Timers are resumed before onResume so the page's JavaScript runs again as soon as
            // the view resumes.
            webView.resumeTimers();
            webView.onResume();
        }
    }

    @Override
    public boolean onBackPress() {
        // Returns false after stepping back in the page's history and true when there is no
        // history left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.web_brower_content_fragment_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected void initViewsAndEvents() {
        // Order matters here: the URL must be set and the JsBridge plugin created before
        // initWebView, because initWebView's cookie sync reads jsBridgePlugin.
        Bundle bundle = getArguments();
        if (bundle != null) {
            setUrl(bundle.getString("url"));
        }
        // An empty URL is only logged; setup continues, and initWebView then skips the initial
        // load.
        if (TextUtils.isEmpty(url)) {
            KLog.error(TAG, " mUrl  is error");
        }
        initJsBridge();
        for (BaseWebViewPlugin plugin : plugins) {
            plugin.onPause();
        }
        KLog.info(url);

        LanguageUtil.setAppLanguage(LanguageUtil.getAppLanguageLcid());

        // A failure while building the WebView is logged and shown as a toast instead of crashing
        // the fragment; the loading layout below is still set up.
        try {
            initWebView();
        } catch (Exception e) {
            KLog.error(TAG, e);
            ToastUtil.showShort("Init WebView Failed");
        }
        // The loading manager is built after initWebView, and the chrome client's progress
        // callback later hides its loading view.
        loadingManager = new LoadingNoAutomaticManager(mWebViewContainer);
        if (loadingManager.getLoadingLayout() != null) {
            loadingManager.getLoadingLayout().setBackgroundColor(getResources().getColor(R.color.color_f2190a1e));
        }
        loadingManager.showLayout(4, null);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        if (listener != null) {
            listener.onClose();
        }
    }

    private void initWebView() {
        // Prefers a WebView supplied through setWebView2 and builds a ScrollWebView only when none
        // was given.
        if (preloadedWebView != null) {
            webView = preloadedWebView;
        }

        if (webView == null) {
            webView = new ScrollWebView(getContext());
        }

        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A view can have only one parent, so a reused WebView still attached elsewhere is
        // detached before it goes into mLayoutWeb, and one already in mLayoutWeb is left where it
        // is.
        if (webView.getParent() instanceof ViewGroup) {
            if (webView.getParent() != mLayoutWeb) {
                ((ViewGroup) webView.getParent()).removeView(webView);
                mLayoutWeb.addView(webView);
            }
        } else {
            mLayoutWeb.addView(webView);
        }

        initWebSettings();

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                LogUtils.tag(TAG).d("onReceivedHttpError");
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                LogUtils.tag(TAG).d("onReceivedSslError");
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            @TargetApi(24)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                LogUtils.tag(TAG).d("uri = %s", uri);
                return shouldOverrideUrlLoading(view, uri.toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.isEmpty(url)) {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                LogUtils.tag(TAG).d("url = %s", url);

                if (url.startsWith("activity://")) {
                    LinkUtil.openUrl(getActivity(), url);
                    return true;
                }

                for (BaseWebViewPlugin plugin : plugins) {
                    if (plugin.shouldOverrideUrl(url)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the start time per URL so onPageFinished can log how long the page took,
                // for example a finish 850 ms after the start logs "Time:850ms".
                pageStartTimes.put(url, System.currentTimeMillis());
                for (BaseWebViewPlugin plugin : plugins) {
                    plugin.onPageStarted(url);
                }
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                Long startTime = pageStartTimes.get(url);
                if (startTime != null) {
                    long time = System.currentTimeMillis() - startTime;
                    String report = "PageFinish Url:" + url + "\nTime:" + time + "ms";
                    LogUtils.tag(TAG).d(report);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtils.tag(TAG).d("onReceivedError");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                LogUtils.tag(TAG).d("onReceivedHttpAuthRequest");
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
                LogUtils.tag(TAG).d("onReceivedLoginRequest");
                super.onReceivedLoginRequest(view, realm, account, args);

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                LogUtils.tag(TAG).d("shouldInterceptRequest");
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
                LogUtils.tag(TAG).d("onTooManyRedirects");
                super.onTooManyRedirects(view, cancelMsg, continueMsg);
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                LogUtils.tag(TAG).d("onFormResubmission");
                super.onFormResubmission(view, dontResend, resend);
            }
        });

        // Cookies are synced with the bridge plugin's allowed hosts, and with whether this URL is
        // one of them, before the first load is started.
        if (!TextUtils.isEmpty(url)) {
            CookieUtil cookieUtil = new CookieUtil();
            cookieUtil.syncCookie(getContext(), url, jsBridgePlugin.getAllowedHosts(), jsBridgePlugin.isHostAllowed(url));
            webView.loadUrl(url);
        }
    }

    /**
     * Gets the current url of the fragment.
     *
     * @return The fragment's current URL.
     */
    public String getCurrentUrl() {
        if (!TextUtils.isEmpty(url)) {
            return url;
        } else if (webView != null) {
            return webView.getUrl();
        } else {
            return "";
        }
    }

    public void loadUrlIfChanged(String newUrl) {
        if (TextUtils.isEmpty(url) || !url.contains(newUrl)) {
            loadUrl2(newUrl);
        }
    }

    public void loadUrl2(String newUrl) {
        // The field gets the decorated URL, while the WebView loads newUrl as given; the loading
        // layout is shown again even when no load starts.
        setUrl(newUrl);
        if (!TextUtils.isEmpty(newUrl) && webView != null) {
            CookieUtil cookieUtil = new CookieUtil();
            cookieUtil.syncCookie(getContext(), newUrl, jsBridgePlugin.getAllowedHosts(), jsBridgePlugin.isHostAllowed(newUrl));
            webView.loadUrl(newUrl);
        }
        if (loadingManager != null) {
            loadingManager.showLayout(4, null);
        }
    }

    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        // Lets media play without a user tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabasePath(BaseApp.getInstance().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCachePath(BaseApp.getInstance().getDir("cache", Context.MODE_PRIVATE).getPath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(false);

        // Exposes JsCallJava to page scripts under the name javaHandler; its @JavascriptInterface
        // methods run on a WebView background thread, not the main thread.
        webView.addJavascriptInterface(new JsCallJava(getActivity()), "javaHandler");

        webView.setWebChromeClient(imageChooseChromeClient = new ImageChooseWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.tag("ImageChooseWebChromeClient").d("newProgress :" + newProgress);
                // The loading overlay is hidden once progress reaches 90 rather than waiting for
                // 100.
                if (newProgress >= 90) {
                    loadingManager.hideLoadingView();
                }
            }

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                LogUtils.tag("ImageChooseWebChromeClient").d("onShowCustomView");
                webView.setVisibility(View.GONE);
                videoContainer.setVisibility(View.VISIBLE);
                videoContainer.addView(view);
                customViewCallback = callback;
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                LogUtils.tag("ImageChooseWebChromeClient").d("onHideCustomView");
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                }
                webView.setVisibility(View.VISIBLE);
                videoContainer.removeAllViews();
                videoContainer.setVisibility(View.GONE);
                super.onHideCustomView();
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                KLog.info(LogManager.objectToString(resultMsg));
                WebView newWebView = new ScrollWebView(view.getContext());
                newWebView.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        LogUtils.tag("ImageChooseWebChromeClient").d("shouldOverrideUrlLoading:" + url);
                        new PageDispatcher.Builder()
                                .setContext(getContext())
                                .putString("url", url)
                                .putString("title", "")
                                .build()
                                .startActivity(WebBrowserActivity.class);
                        return true;
                    }

                    @Override
                    @TargetApi(Build.VERSION_CODES.N)
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return shouldOverrideUrlLoading(view, request.getUrl().toString());
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onCloseWindow(WebView window) {
                LogUtils.tag("ImageChooseWebChromeClient").d("onCloseWindow");
                if (onCloseWindowListener != null) {
                    onCloseWindowListener.onCloseWindow();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (onReceiveTitleListener != null) {
                    onReceiveTitleListener.onTitleReceived(title);
                }
                super.onReceivedTitle(view, title);
            }
        });

        // Applied after the individual settings above, so anything UIUtil sets here overrides
        // them.
        UIUtil.applyWebSettings(webSettings, false);

        if (!BaseApp.getInstance().isReleaseBuild()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Appends the app's version code and version name to the WebView's default user agent so
        // pages can identify the app build.
        webSettings.setUserAgentString(webSettings.getUserAgentString()
                + ";versionCode-" + CommonViewUtil.getScreenMasterVersionCode()
                + ";pokolive-" + CommonViewUtil.getScreenMasterVersionName());


        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // An "alpha" argument overrides the value from setAlpha2; without one, the field keeps its
        // value.
        alpha = getArguments() != null ? getArguments().getFloat("alpha", alpha) : alpha;


        // With alpha at 0 the background is fully transparent. With a positive alpha the fixed
        // colour is set and its drawable alpha scaled, e.g. 0.5 gives (int) 127.5 = 127.
        // backgroundColor applies only when no alpha was given.
        if (alpha >= 0) {
            webView.setBackgroundColor(alpha > 0 ? 0xf2190a1e : 0);
            if (webView.getBackground() != null) {
                webView.getBackground().setAlpha((int) (alpha * 255));
            }
            webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        } else if (backgroundColor != 0) {
            webView.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public void onDestroy() {
        // Plugins are destroyed and cleared first, then the WebView's clients are removed so no
        // callbacks reach this fragment while the WebView is destroyed. Any exception is swallowed
        // so super.onDestroy always runs.
        try {
            for (BaseWebViewPlugin plugin : plugins) {
                plugin.onDestroy();
            }

            if (plugins != null) {
                plugins.clear();
            }


            if (webView != null) {
                webView.setWebViewClient(null);
                webView.setWebChromeClient(null);

                // The WebView is destroyed and cleared only when the container binding still
                // exists; otherwise it is left as is.
                if (mWebViewContainer != null) {
                    mWebViewContainer.removeAllViews();
                    webView.destroy();
                    webView = null;
                }
            }
        } catch (Exception e) {
            //not need to process
        }

        super.onDestroy();
        // Reapplies the app language after teardown, as initViewsAndEvents does before the WebView
        // is created.
        LanguageUtil.setAppLanguage(LanguageUtil.getAppLanguageLcid());
        LogUtils.d("WebBrowserFragment destory" + url);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    public WebBrowserFragment setAnimationListener(Animation.AnimationListener animationListener) {
        this.animationListener = animationListener;
        return this;
    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (nextAnim != 0) {
            try {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
                if (animation != null && animationListener != null) {
                    animation.setAnimationListener(animationListener);
                }
                return animation;
            } catch (Resources.NotFoundException e) {
                KLog.error(e.getMessage());
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    protected void onNetworkConnected(int type) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.tag(TAG).d("onActivityResult");

        // Passes results from the file chooser on to the chrome client that started it.
        if (imageChooseChromeClient != null) {
            imageChooseChromeClient.handleActivityResult(requestCode, resultCode, data);
        }
    }

    public interface OnCloseWindowListener {
        void onCloseWindow();
    }

    /**
     * Implemented by the host: the bridge's game methods forward their arguments here, and onClose
     * is called from the back button and the bridge's close paths.
     */
    public interface Listener {
        void openWebGame2(final int gameType, String gameName);

        void openWebGameWithParams(final int gameType, int gameVersion, String params);

        void openOriginalGame2(final int gameType, String gameName);

        void onClose();
    }

    public interface OnReceiveTitleListener {
        void onTitleReceived(String title);
    }

    @Override
    public void share(String title, String description, String imageUrl, String link) {

    }

    /**
     * Each action method posts to the main thread and checks there that the fragment is still
     * added and the current page passes isBridgeAllowed, because the posted task can run after the
     * fragment is detached or after the page has navigated elsewhere.
     */
    class JsCallJava extends JsCallJavaCommon {
        public JsCallJava(Context context) {
            super(context);
        }

        @JavascriptInterface
        public void openWebGame(final int gameType, String gameName) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (isAdded() && isBridgeAllowed() && listener != null) {
                        listener.openWebGame2(gameType, gameName);
                    }
                }
            });
        }

        @JavascriptInterface
        public void openWebGame(final int gameId, final int version, final String url) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (isAdded() && isBridgeAllowed() && listener != null) {
                        listener.openWebGameWithParams(gameId, version, url);
                    }
                }
            });
        }

        @JavascriptInterface
        public void openOriginalGame(final int gameType, String gameName) {
            LogUtils.tag(TAG).d("openOriginalGame gameId:%d", gameType);
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (isAdded() && isBridgeAllowed() && listener != null) {
                        listener.openOriginalGame2(gameType, gameName);
                    }
                }
            });
        }

        @JavascriptInterface
        public void showGiftDialog() {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (!isBridgeAllowed()) {
                        return;
                    }
                    if (isAdded() && listener != null) {
                        listener.onClose();
                    }
                    EventBusUtil.sendEvent(65);
                }
            });
        }

        @Override
        @JavascriptInterface
        public void gotoHomePage(long uid) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (isBridgeAllowed()) {
                        JsCallJava.super.gotoHomePage(uid);
                    }
                }
            });
        }

        @JavascriptInterface
        public void onBackPress() {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (isAdded() && isBridgeAllowed() && !goBack() && listener != null) {
                        listener.onClose();
                    }
                }
            });
        }

        @JavascriptInterface
        public void closeWindow() {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (isAdded() && isBridgeAllowed() && listener != null) {
                        listener.onClose();
                    }
                }
            });
        }

        @JavascriptInterface
        public boolean isOnPayActivity() {
            return getActivity() != null && !getActivity().isFinishing() && isAdded() && getActivity() instanceof PayWebActivity;
        }

        @JavascriptInterface
        public void hideLoading() {
            LogUtils.tag(TAG).d("-hideLoading");
            // Checks once on the bridge thread before posting, then checks isAdded again on the UI
            // thread, since the fragment may be detached in between.
            if (getActivity() != null && !getActivity().isFinishing() && isAdded() && loadingManager != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            loadingManager.hideLoadingView();
                        }
                    }
                });
            }

        }

        @JavascriptInterface
        public void setTitle(final String title) {
            if (isAdded()) {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            tv_title.setText(title);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void showBack(final boolean visible) {
            if (isAdded()) {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            iv_back.setVisibility(visible ? View.VISIBLE : View.GONE);
                        }
                    }
                });
            }
        }
    }

}
