/*
 * Shows a web page in a WebView and lets the page and the app call each other. launchWeb passes
 * the URL as EXTRA_URL. initData reads it, configures the WebView, installs a JS bridge plugin, a
 * JsCallJava object exposed as javaHandler and a client that sends non-web URL schemes to other
 * apps, then loads the page. Page calls through javaHandler move their view work onto the main
 * thread. The audioPlaying flag is set by a script injected after each page load, and it makes
 * pause and resume tell the page to stop and restart its audio.
 */
package com.dallevex.omhcg.ui.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.manager.push.PushConstant;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.web.plugin.WebPage;
import com.dallevex.omhcg.ui.web.plugin.jsbridge.JsBridgePlugin;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.ThirdAppPkgName;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URISyntaxException;

public class OmhcgWebActvitiy extends BaseActivity implements WebPage {

    /**
     * Intent extra key that holds the page URL.
     */
    public static final String EXTRA_URL = "EXTRA_URL";

    /**
     * Filled in by the generated ViewBinder and cleared on unbind, so setTitle checks it for null
     * before use.
     */
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    private WebView webView;

    /**
     * Becomes true once a loaded page reports an audio element through javaHandler.hasAudio.
     * Nothing in this class sets it back to false, so every later pause and resume calls
     * playAudio.
     */
    private boolean audioPlaying;

    private JsBridgePlugin jsBridgePlugin;
    /**
     * Stored so that onActivityResult can forward results to this chrome client.
     */
    ImageChooseWebChromeClient imageChooseClient;
    /**
     * True when the URL contains the literal text showLoadingUI=false, for example a query such as
     * ?showLoadingUI=false. It is recomputed on each initData.
     */
    boolean loadingUiHidden;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity Context, such as an application or service, start
     * this screen.
     */
    public static void launchWeb(Context context, String url) {
        Intent intent = new Intent(context, OmhcgWebActvitiy.class);
        intent.putExtra(OmhcgWebActvitiy.EXTRA_URL, url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            // 忽略 super.onCreate 抛出的异常
        }

        // Push landing tracking runs only when the frompush extra equals "yes". A missing channel
        // defaults to SOURCE_OFFLINE and is still reported. Missing type fields are sent as "-1",
        // and the channel is always reported as firebase.
        Intent intent = getIntent();
        String fromFCM = intent.getStringExtra("frompush");
        if (fromFCM != null && fromFCM.equals("yes")) {
            String pushId = intent.getStringExtra("pushId");
            int channel = intent.getIntExtra("channel", PushConstant.SOURCE_OFFLINE);
            int statMsgType = intent.getIntExtra("statMsgType", -1);
            int statMsgSubType = intent.getIntExtra("statMsgSubType", -1);
            if (channel == PushConstant.SOURCE_OFFLINE)
                TrackerManager.getInstance().onEvent(EventEnum.PUSH_NOTIFICATION_LANDING,
                        "type", statMsgType + "",
                        "statMsgSubType", statMsgSubType + "",
                        "pushid", pushId,
                        "channel", "firebase"
                );
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData(null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(null);
        webView = (WebView) findViewById(R.id.web_view);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // An empty or missing URL closes the screen before any WebView setup runs.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        LogUtils.d("OmhcgWebActvitiy url %s", url);
        // 是否隐藏loadingUI
        loadingUiHidden = url.contains("showLoadingUI=false");

        // Lets media started by script, such as playAudio(true) from onResume, play without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // getDir with mode 0 (MODE_PRIVATE) creates or returns private directories inside the
        // app's data directory.
        String dBPath = getApplicationContext().getDir("database", 0).getPath();
        webView.getSettings().setDatabasePath(dBPath);
        webView.getSettings().setDomStorageEnabled(true);
        // The cap is 8 MB: 1024 * 1024 * 8 = 8,388,608 bytes.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);

        String appCacheDir = getApplicationContext().getDir("cache", 0).getPath();
        webView.getSettings().setAppCachePath(appCacheDir);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

        //根据cache-control决定是否从网络上取数据。
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        //优先使用缓存（即使已过期），无缓存时从网络获取
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);  //5.0以上禁止加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        }
        // Wipes the WebView resource cache, disk files included, on every initData. The
        // cache-first mode set above therefore only reuses what has been fetched since this call.
        webView.clearCache(true);
        // The script injected in onPageFinished reaches this object as window.javaHandler.
        webView.addJavascriptInterface(new JsCallJava(this), "javaHandler"); //java对象映射到js的一个对象里

        webView.setWebChromeClient(imageChooseClient = new ImageChooseWebChromeClient(this));
        UIUtil.setSafeBrowsing(webView.getSettings(), false);
        // Remote debugging is a static switch for every WebView in the process. It is turned on
        // only when the app is not a release build.
        if (!BaseApp.getInstance().isReleaseBuild()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // The plugin receives this activity for both arguments; as the WebPage, it can reach
        // runJavascript.
        jsBridgePlugin = new JsBridgePlugin();
        jsBridgePlugin.onCreate(this, this);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            // Routes each navigation by its scheme prefix. Returning true stops the WebView from
            // loading the URL itself. Only http(s) URLs and intent URLs that fail to parse fall
            // back to the default, which lets the WebView load them.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("intent://")) {
                    Intent intent = null;
                    try {
                        // Adding CATEGORY_BROWSABLE and clearing the component and selector means
                        // only activities that accept browsable implicit intents can match.
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            // An http or https browser_fallback_url is loaded in this WebView and
                            // no app is launched, even when a matching app is installed.
                            String packageName1 = intent.getStringExtra("browser_fallback_url");
                            if (packageName1 != null && (packageName1.startsWith("http://") || packageName1.startsWith("https://"))) {
                                view.loadUrl(packageName1);
                                return true;
                            }
                            if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                startActivity(intent);
                            }
                            return true;
                        } else {
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    } catch (URISyntaxException e) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                } else if (url.startsWith("pokolive")) {
                    // The bridge plugin's return value decides whether the WebView still loads
                    // these URLs.
                    return jsBridgePlugin.shouldOverrideUrlLoading(url);
                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else if (url.startsWith("activity://")) {
                    LinkUtil.openUrl(OmhcgWebActvitiy.this, url);
                    return true;
                } else {
                    String packageName = null;
                    String packageAppName = null;
                    // Matches the URL by prefix against each constant's name(). A URL that starts
                    // with whatsapp's name takes its package from ThirdAppPkgName.getPkgName.
                    if (url.startsWith(ThirdAppPkgName.whatsapp.name())) {
                        packageAppName = ThirdAppPkgName.whatsapp.name();
                        packageName = ThirdAppPkgName.getPkgName(ThirdAppPkgName.whatsapp.name());
                    } else if (url.startsWith(ThirdAppPkgName.instagram.name())) {
                        packageAppName = ThirdAppPkgName.instagram.name();
                        packageName = ThirdAppPkgName.getPkgName(ThirdAppPkgName.instagram.name());
                    } else if (url.startsWith(ThirdAppPkgName.facebook.name())) {
                        packageAppName = ThirdAppPkgName.facebook.name();
                        packageName = ThirdAppPkgName.getPkgName(ThirdAppPkgName.facebook.name());
                    } else if (url.startsWith(ThirdAppPkgName.twitter.name())) {
                        packageAppName = ThirdAppPkgName.twitter.name();
                        packageName = ThirdAppPkgName.getPkgName(ThirdAppPkgName.twitter.name());
                    }

                    // The app is launched with the URL as its data only when it is installed. Any
                    // other scheme, or an app that is not installed, is consumed with true and
                    // nothing happens.
                    if (packageName != null) {
                        final boolean haveInstalled = UIUtil.isPackageInstalled(getApplicationContext(), ThirdAppPkgName.getPkgName(packageAppName));
                        if (haveInstalled) {
                            Intent sendIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                            sendIntent.setData(Uri.parse(url));
                            startActivity(sendIntent);
                        }
                    }
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.loadUrl("javascript:var radioTags = document.getElementsByTagName('audio'); var isHtmlAudioPaused = false;" +
                        "if(radioTags.length > 0) {" +
                        "try{window.javaHandler.hasAudio();}" +
                        "catch(err){}" +
                        "}");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_omhcg_web;
    }

    @Override
    protected void onResume() {
        if (webView != null) {
            webView.resumeTimers();
            webView.onResume();
            if (audioPlaying) {
                webView.loadUrl("javascript:playAudio(true)");
            }
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        if (webView != null) {
            if (audioPlaying) {
                webView.loadUrl("javascript:playAudio(false)");
            }
            webView.onPause();
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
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
            webView.goBack();
        } else {
            super.finish();
        }
    }

    private class JsCallJava extends JsCallJavaBase {
        public JsCallJava(BaseActivity babActivity) {
            super(babActivity);
        }

        @JavascriptInterface
        public void showLoadingUI(boolean hide) {
            // 空实现，仅供页面调用
        }

        @JavascriptInterface
        public void hasAudio() {
            audioPlaying = true;
        }

        @JavascriptInterface
        public void setTitle(final String title) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (toolbarTitle != null && !isFinishing()) {
                        toolbarTitle.setText(title);
                    }
                }
            });
        }

        @JavascriptInterface
        public void hideToolbar(final boolean hide) {
            LogUtils.d((Object) ("hideToolbar==============" + Thread.currentThread().getName()));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getSupportActionBar() != null) {
                        if (hide) {
                            getSupportActionBar().hide();
                        } else {
                            getSupportActionBar().show();
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void closeActivity() {
            OmhcgWebActvitiy.this.finish();
        }

        @JavascriptInterface
        public void toGuestImproveLogin(final String fromSource, final String title, final String content) {
            if (UserManager.isSpecialUser()){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GuestLoginManager.getInstance().setFromSource(fromSource);
                        GuestLoginManager.getInstance().showImproveLoginDialogWithContent(OmhcgWebActvitiy.this, title, content, new ClickFilter());
                    }
                });
            }
        }

        @JavascriptInterface
        public void onBackPress() {
            LogUtils.tag(OmhcgWebActvitiy.class.getName()).d("onBackPress");
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (!OmhcgWebActvitiy.this.isFinishing()) {
                        boolean hideNetwortTipstate = hideNetworkTip();
                        if (!hideNetwortTipstate) {
                            OmhcgWebActvitiy.super.onBackPressed();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void runJavascript(String script) {
        if (TextUtils.isEmpty(script) || webView == null) {
            return;
        }
        webView.loadUrl("javascript:" + script);
    }

    /**
     * WebView 可后退时执行后退并返回 true，否则返回 false
     */
    public boolean hideNetworkTip() {
        // onBackPress uses the result to choose between going back in the page and the activity's
        // own back handling.
        if (webView != null && webView.canGoBack()) {
            LogUtils.tag(OmhcgWebActvitiy.class.getName()).d("goBack");
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (imageChooseClient != null) {
            imageChooseClient.handleActivityResult(requestCode, resultCode, intent);
        }

        GuestLoginManager.getInstance().onActivityResult(requestCode, resultCode, intent);
    }
}
