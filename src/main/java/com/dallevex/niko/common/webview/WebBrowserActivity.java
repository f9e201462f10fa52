/*
 * Hosts a single in-app web page. The start helpers pack URL, title, origin and toolbar mode into
 * intent extras, handleIntent reads them back, and initViewsAndEvents builds the WebView, syncs
 * cookies and loads the URL. Plugins registered through addPlugin, beginning with the JS bridge
 * created in onCreate, get lifecycle calls, page-start events and the first chance to claim a
 * navigation. Pages call back through the WebPage methods to run script, show the share button or
 * share, and share results come back over the event bus as a script callback. Windows opened by a
 * page appear in a child fragment above the main page, and back handling closes that fragment
 * first, then walks WebView history, then finishes.
 */
package com.dallevex.niko.common.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.Bind;
import butterknife.OnClick;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.webview.event.EventWebShareResult;
import com.dallevex.niko.common.webview.plugin.BaseWebViewPlugin;
import com.dallevex.niko.common.webview.plugin.JsBridge.JsBridgePlugin;
import com.dallevex.niko.common.webview.plugin.WebPage;
import com.dallevex.niko.livingroom.utils.ShareUtil;
import com.dallevex.niko.livingroom.widget.share.NikoShareTwitterDelegate;
import com.dallevex.niko.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.ui.login.user.thirdlogin.ThirdLoginUtil;

import huya.com.libcommon.env.NikoEnv;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.loading.INikoStateViewHelper;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.CookieUtil;
import huya.com.libcommon.utils.GsonUtil;
import huya.com.libcommon.utils.RomUtil;
import huya.com.libcommon.utils.StatusBarUtil;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;

import java.io.BufferedInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WebBrowserActivity extends BaseActivity implements View.OnClickListener, WebPage, NikoShareTwitterDelegate {

    /**
     * Bundle keys written by the start helpers and read back in handleIntent.
     */
    public static String EXTRA_URL = "url";
    public static String EXTRA_TITLE = "title";
    public static String EXTRA_HEADER = "header";
    public static String EXTRA_FROM = "from";
    public static  String EXTRA_FLOAT_TOOLBAR = "floatToolBar";

    private static final String LOG_TAG = "WebBrowserActivity";

    private WebView webView;
    private TextView titleView;
    private String initialUrl;
    private String pageTitle;
    private String fromSource;
    /**
     * When true, initViewsAndEvents hides the standard toolbar and shows vFloatToolbar instead;
     * handleIntent defaults it to false when the extra is absent.
     */
    private boolean floatToolbarMode;
    private HashMap<String, String> extraHeaders;
    /**
     * Held from onShowCustomView until onHideCustomView, which uses it to tell the WebView that
     * its fullscreen view was dismissed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private JsBridgePlugin jsBridgePlugin;

    @Bind(R.id.layout_web)
    FrameLayout mLayoutWeb;
    @Bind(R.id.progress_loading)
    ProgressBar mProgressLoading;
    @Bind(R.id.web_container)
    FrameLayout mWebViewContainer;
    @Bind(R.id.videoContainer)
    FrameLayout videoContainer;
    @Bind(R.id.tv_sign_contract)
    TextView mTvSignContract;

    /**
     * Non-null only while a page-opened window is on screen; both the back handling and the close
     * listener remove the fragment and reset this to null.
     */
    private WebBrowserFragment webBrowserFragment;
    @Bind(R.id.layout_other_web_container)
    FrameLayout mLayoutOtherWeb;

    @Bind(R.id.vFloatToolbar)
    ViewGroup vFloatToolbar;

    /**
     * Share payload stored by share() and read by showShareDialog; all four stay null until a page
     * calls share.
     */
    private String shareTitle;
    private String shareDescription;
    private String shareImageUrl;
    private String shareLink;
    private ImageView shareButton;
    /**
     * Consumer stored by shareToTwitter and cleared in onActivityResult once a result has arrived.
     */
    private Consumer<Boolean> callback;

    /**
     * Kept in registration order, which is also the order in which plugins are asked to claim a
     * URL in shouldOverrideUrlLoading.
     */
    private ArrayList<BaseWebViewPlugin> plugins = new ArrayList<>();

    /**
     * Load start time per URL, written in onPageStarted and looked up in onPageFinished to log how
     * long the page took.
     */
    private final Map<String, Long> pageStartTimes = new HashMap<>();

    public static void start(Context context, String url, String title, boolean floatToolbar) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        Bundle b = new Bundle();
        b.putString(EXTRA_URL, url);
        b.putString(EXTRA_TITLE, title);
        b.putBoolean(EXTRA_FLOAT_TOOLBAR, floatToolbar);
        intent.putExtras(b);
        // Starting an activity from a non-Activity context, such as an application context, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, String url, String title) {
       start(context, url, title, false);
    }

    /**
     * Same packing as start, but it records the origin and never sets floatToolBar, so
     * handleIntent falls back to false.
     */
    public static void startWithFrom(Context context, String url, String title, String from) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        Bundle b = new Bundle();
        b.putString(EXTRA_URL, url);
        b.putString(EXTRA_TITLE, title);
        b.putString(EXTRA_FROM, from);
        intent.putExtras(b);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void share(String shareTitle, String shareDescription, String shareImageUrl, String shareLink) {
        // Returns early until initViewsAndEvents has found the toolbar button, so a share request
        // arriving before then is dropped and its payload is not stored.
        if(shareButton == null) {
            return;
        }
        this.shareTitle = shareTitle;
        this.shareDescription = shareDescription;
        this.shareImageUrl = shareImageUrl;
        this.shareLink = shareLink;
        shareButton.setImageResource(R.drawable.niko_icon_web_share);
        shareButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void shareToTwitter(String pid, Uri image, String link, Consumer<Boolean> consumer) {
        // The consumer is kept so that onActivityResult can tell that a share round trip is
        // pending.
        this.callback = consumer;
        ShareUtil.shareToTwitter(this, pid, image, link, consumer);
    }

    @Override
    public String getUrl() {
        // Null before initWebView has created the WebView and after onDestroy has released it.
        if(webView != null) {
            return webView.getUrl();
        }
        return null;
    }

    @Override
    public void loadUrl(String url) {
        if(TextUtils.isEmpty(url) || webView == null) {
            return;
        }
        KLog.info(LOG_TAG, url);
        // The "javascript:" prefix makes the WebView run the string as script in the current page
        // rather than navigate; for example, "f(1)" becomes "javascript:f(1)".
        webView.loadUrl("javascript:" + url);
    }

    @Override
    public void addPlugin(BaseWebViewPlugin plugin) {
        plugins.add(plugin);
        // The activity is passed in both parameter positions, once as the host and once as the
        // page interface the plugin talks to.
        plugin.attach(this, this);
    }

    private void initJsBridge() {
        // Being added first, the JS bridge is asked before any later plugin whether it wants a
        // URL.
        jsBridgePlugin = new JsBridgePlugin();
        addPlugin(jsBridgePlugin);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bridge is created before super.onCreate so that jsBridgePlugin is already set for
        // later setup steps; initWebView dereferences it when syncing cookies.
        initJsBridge();
        super.onCreate(savedInstanceState);
        if (!RomUtil.checkIsMeizuRom()
                && !RomUtil.checkIsMiUiRom()) {
            StatusBarUtil.setImmersionMode(this, true);
        }
        // Plugins get their onCreate only after the base activity has finished its own creation.
        for(BaseWebViewPlugin plugin : plugins) {
            plugin.onCreate();
        }
    }

    @Override
    protected void onActivityResult(final  int requestCode, final  int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ThirdLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);
        if(callback != null) {
            ThirdLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);
            // Dropping the consumer marks the pending share round trip as finished.
            callback = null;
        }
        ShareUtil.getCallbackManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void handleIntent(@NonNull Intent intent) {
        // With no extras all fields stay null and floatToolbarMode keeps its false default. The
        // header map is an unchecked cast of whatever was stored under EXTRA_HEADER.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            initialUrl = bundle.getString(EXTRA_URL);
            pageTitle = bundle.getString(EXTRA_TITLE);
            extraHeaders = (HashMap<String, String>) bundle.getSerializable(EXTRA_HEADER);
            fromSource = bundle.getString(EXTRA_FROM);
            floatToolbarMode = bundle.getBoolean(EXTRA_FLOAT_TOOLBAR, false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key press is consumed here and goes through handleBackPress2, so the default
        // back behaviour never runs for this key.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress2();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                handleBackPress2();
                break;
        }
    }

    /**
     * Back order: an open child window comes first, then the WebView's own history, and only when
     * neither applies does the activity finish. When the child fragment's onBackPress returns
     * false, nothing more happens on this press.
     */
    private void handleBackPress2() {
        if(webBrowserFragment != null) {
            if(webBrowserFragment.onBackPress()) {
                getSupportFragmentManager().beginTransaction().remove(webBrowserFragment).commitAllowingStateLoss();
                webBrowserFragment = null;
                titleView.setText(pageTitle);
            }
        } else if (webView != null && webView.canGoBack()) {
            webView.goBack();
            // On API 22 and below the title is read from the current history item after goBack;
            // later versions leave the title to onReceivedTitle.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                WebBackForwardList backForwardList = webView.copyBackForwardList();
                if(backForwardList != null && backForwardList.getSize() > 0) {
                    WebHistoryItem item = backForwardList.getCurrentItem();
                    if(item != null) {
                        pageTitle = item.getTitle();
                        titleView.setText(pageTitle);
                    }
                }
            }
        } else {
            finish();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.web_container);
    }

    @Override
    protected String getCurrentPage() {
        return "";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.web_brower_content_layout;
    }

    @Override
    protected void loadData() {
    }

    /**
     * Flips between portrait and landscape based on the current orientation, so the calls from
     * show and hide of the custom view pair up: portrait turns landscape on show and back to
     * portrait on hide.
     */
    private void toggleScreenOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * The WebView is created in code and added to mLayoutWeb filling its parent, then configured,
     * given both clients, and loaded. Cookie sync runs before loadPageUrl so the first request
     * already carries the synced cookies.
     */
    private void initWebView() {
        webView = new WebView(this);
        FrameLayout.LayoutParams webParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(webParam);
        mLayoutWeb.addView(webView);
        configureWebSettings();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                LogManager.d("devuser", "onShowCustomView-call");
                toggleScreenOrientation ();
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                webView.setVisibility(View.GONE);
                videoContainer.setVisibility(View.VISIBLE);
                videoContainer.addView(view);
                customViewCallback = callback;
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                LogManager.d("devuser", "onHideCustomView-call");
                toggleScreenOrientation();
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(params);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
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
                KLog.debug(LOG_TAG, "onCreateWindow isDialog:" + isDialog +",isUserGesture:" + isUserGesture);
                WebView newWebView = new WebView(view.getContext());
                openChildWindow(newWebView);
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgressLoading.setProgress(newProgress);
                // At 100 the bar is hidden and the state views are settled: with no network the
                // error view is shown, otherwise every empty, exception, loading and network-error
                // view is hidden.
                if (newProgress >= 100) {
                    mProgressLoading.setVisibility(View.GONE);
                    if (!NetworkManager.isNetworkAvailable(WebBrowserActivity.this)) {
                        showNetError();
                    } else {
                        hideEmpty();
                        hideException();
                        hideLoading();
                        hideNetWorkError();
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                pageTitle = title;
                titleView.setText(title);
                super.onReceivedTitle(view, title);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                KLog.debug(LOG_TAG, "onReceivedHttpError---");
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                KLog.debug(LOG_TAG, "onReceivedSslError---");
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                KLog.debug(LOG_TAG, "shouldOverrideUrlLoading---request:" + uri.toString());
                return shouldOverrideUrlLoading(view, uri.toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                KLog.debug(LOG_TAG, "shouldOverrideUrlLoading---");
                if(!TextUtils.isEmpty(url)) {
                    // The first plugin that returns true claims the URL and the WebView does not
                    // load it; empty URLs skip the plugins.
                    for (BaseWebViewPlugin pg : plugins) {
                        if(pg.shouldOverrideUrl(url)) {
                            return true;
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Keyed by URL, so a later start of the same URL overwrites the earlier time.
                pageStartTimes.put(url, System.currentTimeMillis());
                for (BaseWebViewPlugin pg : plugins) {
                    pg.onPageStarted(url);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Logs only when the finished URL matches one that started; with a start at 1000
                // ms and a finish at 1350 ms the log shows "Time:350ms".
                Long startTime = pageStartTimes.get(url);
                if (startTime != null) {
                    KLog.info(LOG_TAG, "PageFinish Url:" + url + "\nTime:" + (System.currentTimeMillis() - startTime) + "ms");
                }

                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                KLog.debug(LOG_TAG, "onReceivedError---");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                KLog.debug(LOG_TAG, "onReceivedHttpAuthRequest---");
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
                KLog.debug(LOG_TAG, "onReceivedLoginRequest---");
                super.onReceivedLoginRequest(view, realm, account, args);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Only subresource requests whose path ends in "/favicon.ico" are answered from
                // the bundled empty_favicon.ico asset. Main-frame requests, and any failure
                // opening the asset, fall through to null so the WebView loads normally.
                if(!request.isForMainFrame()) {
                    String path = request.getUrl().getPath();
                    if (!TextUtils.isEmpty(path) && path.endsWith("/favicon.ico")) {
                        try {
                            return new WebResourceResponse("image/png", null,
                                    new BufferedInputStream(view.getContext().getAssets().open("empty_favicon.ico")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return null;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The string form matches "/favicon.ico" anywhere in the lowercased URL, including
                // query strings, and does not check the frame.
                if(url.toLowerCase().contains("/favicon.ico")) {
                    try {
                        return new WebResourceResponse("image/png", null,
                                new BufferedInputStream(view.getContext().getAssets().open("empty_favicon.ico")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
                KLog.debug(LOG_TAG, "onTooManyRedirects---");
                super.onTooManyRedirects(view, cancelMsg, continueMsg);
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                KLog.debug(LOG_TAG, "onFormResubmission---");
                super.onFormResubmission(view, dontResend, resend);
            }
        });

        CookieUtil cookieUtil = new CookieUtil();
        // Cookies are synced for the initial URL against the bridge's allowed hosts, with a flag
        // telling whether the initial URL's host is itself allowed.
        cookieUtil.syncCookie(this, initialUrl, jsBridgePlugin.getAllowedHosts(), jsBridgePlugin.isHostAllowed(initialUrl));
        loadPageUrl();
    }

    @Override
    protected void initViewsAndEvents() {
        // Applies the saved app language before any text is set on the views.
        LanguageUtil.setAppLanguage(LanguageUtil.getAppLanguageLcid());
        findViewById(R.id.back_btn).setOnClickListener(this);
        titleView = findViewById(R.id.title_text_view);
        titleView.setText(pageTitle);

        // The share button lives in the custom toolbar layout from getCustomToolBar; share() only
        // shows it once a page provides a payload.
        shareButton =  mToolbar.findViewById(R.id.iv_toolbar_right);
        shareButton.setOnClickListener(this::showShareDialog);
        // If WebView construction or setup throws, the user sees a toast and the activity
        // finishes, though the rest of this method still runs.
        try {
            initWebView();
        } catch (Exception e) {
            KLog.error(LOG_TAG, e);
            ToastUtil.showShort("Init WebView Failed");
            finish();
        }
        checkUrlHierarchy();

        if(!NikoEnv.isOfficial()) {
            // Six quick taps on the title trigger the debug hook in non-official builds
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // lastTapTime starts at 0, so the first tap always counts as 1. Taps at 0,
                    // 400, 800, 1200, 1600 and 2000 ms, each at most 500 ms apart, count 1 to 6
                    // and fire the hook on the sixth; a seventh at 2300 ms makes 7 and resets to
                    // 1, and any gap over 500 ms also restarts at 1.
                    long currentTapTime = System.currentTimeMillis();
                    if (currentTapTime - lastTapTime <= tapIntervalMs) {
                        tapCount++;
                    } else {
                        tapCount = 1;
                    }
                    lastTapTime = currentTapTime;

                    if (tapCount > 6) {
                        tapCount = 1;
                    } else if (tapCount == 6) {
                        onDebugTapUnlocked();
                    }
                }
            });
        }

        // Floating mode swaps toolbars; the floating back button goes through onBackPressed, not
        // through handleBackPress2.
        if (floatToolbarMode) {
            if(mToolbar != null) {
                mToolbar.setVisibility(View.GONE);
            }
            vFloatToolbar.setVisibility(View.VISIBLE);
            vFloatToolbar.findViewById(R.id.vFloatBackBtn).setOnClickListener(WebBrowserActivity.this::onFloatBackClick);
        }
    }

    /**
     * Reuses a dialog already registered under the class-name tag, and returns early if it is
     * already added so the dialog is never shown twice. Errors from show are caught and only
     * printed.
     */
    private void showShareDialog(View view) {
        if (getSupportFragmentManager() != null && !isFinishing()) {
            ShareDialogFragment shareDialogFragment = (ShareDialogFragment) getSupportFragmentManager().findFragmentByTag(ShareDialogFragment.class.getName());
            if (shareDialogFragment == null) {
                shareDialogFragment = new ShareDialogFragment();
            }
            if (shareDialogFragment.isAdded()) {
                return;
            }
            // The setters are given image URL, title and link in this order, and the description
            // is left unused.
            shareDialogFragment.setImageUrl(shareImageUrl);
            shareDialogFragment.setTitle(shareTitle);
            shareDialogFragment.setBaseUrl(shareLink);
            shareDialogFragment.setShowDraw(false);
            shareDialogFragment.setWebShareType(6);
            try {
                shareDialogFragment.show(getSupportFragmentManager(), ShareDialogFragment.class.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onFloatBackClick(View v) {
        onBackPressed();
    }

    private void loadPageUrl() {
        // Custom headers go out only when the intent carried them; neither start helper here puts
        // EXTRA_HEADER.
        if(extraHeaders == null) {
            webView.loadUrl(initialUrl);
        }else {
            webView.loadUrl(initialUrl, extraHeaders);
        }
    }

    /**
     * Enables JavaScript, multiple windows and script-opened windows, which onCreateWindow relies
     * on, along with DOM storage, database storage and app cache, and sets wide viewport and
     * overview mode with zoom turned off.
     */
    private void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        // Enables javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        String dir = getFilesDir().getAbsolutePath();
        dir += "App_WebView_Cache";
        webSettings.setDatabasePath(dir);
        webSettings.setAppCachePath(dir);
        webSettings.setAppCacheEnabled(true);

        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // App identity is appended to the platform user agent; with version code 120 and version
        // name "2.3.0" it ends in ";versionCode-120;pokolive-2.3.0".
        String existingWebAgent = webSettings.getUserAgentString();
        String newWebAgent = existingWebAgent + ";versionCode-" + CommonViewUtil.getScreenMasterVersionCode() + ";pokolive-"
                + CommonViewUtil.getScreenMasterVersionName();
        webSettings.setUserAgentString(newWebAgent);
        KLog.info(LOG_TAG, newWebAgent);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some insecure subresources load on secure pages on API 21
            // and above.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web contents is switched on only for non-official environments.
            WebView.setWebContentsDebuggingEnabled(!NikoEnv.isOfficial());
        }
    }

    @SuppressLint("CheckResult")
    private void checkUrlHierarchy() {
        if (!TextUtils.isEmpty(initialUrl)) {
            Uri uri = Uri.parse(initialUrl);
            uri.isHierarchical();
        }
    }

    @Override
    protected void onDestroy() {
        // Plugins get onDestroy and are cleared before the WebView is released; the clients are
        // set to null first so no callbacks reach this activity during teardown. Any exception
        // here is swallowed so super.onDestroy still runs.
        try {
            for(BaseWebViewPlugin plugin : plugins) {
                plugin.onDestroy();
            }
            plugins.clear();
            if(webView != null) {
                webView.setWebViewClient(null);
                webView.setWebChromeClient(null);
                if (mWebViewContainer != null) {
                    mWebViewContainer.removeAllViews();
                    webView.destroy();
                    webView = null;
                }
            }
            LanguageUtil.setAppLanguage(LanguageUtil.getAppLanguageLcid());
        }catch (Exception ex){

        }
        super.onDestroy();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onNetworkConnected(int netWorkType) {
        // Reloads the initial URL with its headers, not the page the user had navigated to.
        loadPageUrl();
    }

    @Override
    protected void onNetworkDisConnected() {
        ToastUtil.showShort(R.string.living_room_end_network_error_tips);
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.layout_niko_share_toolbar;
    }

    private void openChildWindow(WebView newWebView) {
        // The child window fragment is created with a null argument and added over the main page
        // in layout_other_web_container.
        webBrowserFragment = WebBrowserFragment.newInstance(null);
        webBrowserFragment.setOnCloseWindowListener(new WebBrowserFragment.OnCloseWindowListener() {
            @Override
            public void onCloseWindow() {
                KLog.info(LOG_TAG, "onCloseWindow");
                getSupportFragmentManager().beginTransaction().remove(webBrowserFragment).commitAllowingStateLoss();
                webBrowserFragment = null;
                // Restores the main page's title, since the child's titles only reached the view
                // and never pageTitle.
                titleView.setText(pageTitle);
            }
        });
        webBrowserFragment.setOnReceiveTitleListener(new WebBrowserFragment.OnReceiveTitleListener() {
            @Override
            public void onTitleReceived(String title) {
                // Shows the child page's title without changing pageTitle, so the parent's title
                // can come back when the child closes.
                titleView.setText(title);
            }
        });
        webBrowserFragment.setWebView2(newWebView);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_other_web_container, webBrowserFragment)
                .commitAllowingStateLoss();
    }

    public String getInitialUrl() {
        return initialUrl;
    }

    public String getFromSource() {
        return fromSource;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventWebShareResult event) {
        // JSONObject.quote turns the event's JSON into an escaped script string literal; JSON
        // {"a":1} becomes the call JS_BRIDGE_SHARE_CALLBACK("{\"a\":1}"), which loadUrl then runs
        // in the page.
        String fina = "JS_BRIDGE_SHARE_CALLBACK(" + JSONObject.quote(GsonUtil.getInstance().toJson(event)) + ")";
        loadUrl(fina);
    }

    /**
     * State for the title tap counter in initViewsAndEvents: the current run length, the largest
     * gap in milliseconds that still counts as one run, and the time of the previous tap.
     */
    int tapCount = 0;
    long tapIntervalMs = 500;
    long lastTapTime = 0;
    private void onDebugTapUnlocked() {
    }

    @Override
    protected void onRefreshClick(INikoStateViewHelper.State state) {
        // A refresh from a state view reloads the initial URL and shows the loading state until
        // onProgressChanged reaches 100.
        super.onRefreshClick(state);
        loadPageUrl();
        showLoading(null);
    }

    @OnClick(R.id.tv_sign_contract) public void clickSignContract(){
    }
}
