/*
 * Shows a full-screen dialog holding a WebView with a border image and a close button, and
 * connects the page to native code. The page gets a JavaScript object named javaHandler backed by
 * JsCallJava, plus a JsBridgePlugin. Navigation is routed by URL prefix: intent URIs, the plugin's
 * own prefix, web links, in-app activity links and a few third-party app keys. After each page
 * load a script checks for audio elements and reports back, so pausing and resuming also stop and
 * restart the page's audio. Only one dialog exists at a time; dismissing it destroys the WebView
 * and clears the dialog field so show can run again.
 */
package com.dallevex.omhcg.ui.web;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.web.plugin.WebPage;
import com.dallevex.omhcg.ui.web.plugin.jsbridge.JsBridgePlugin;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.ThirdAppPkgName;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URISyntaxException;

public class HolidayActivityWebDialog implements WebPage {

    /**
     * Non-null exactly while a dialog is open; show checks it and the dismiss listener resets it.
     */
    private Dialog dialog;

    private WebView webView;
    private JsBridgePlugin jsBridgePlugin;
    /**
     * Set by the page through javaHandler.hasAudio and never reset here, so pause and resume keep
     * sending playAudio calls afterwards.
     */
    private boolean audioDetected;

    /**
     * Does nothing while a dialog is already open. Without a border URL the bundled background
     * drawable is used; without a close URL the close view keeps its layout image. The WebView is
     * configured before the first load so the bridge objects and clients are in place when the
     * page starts.
     */
    public void show(String url, BaseActivity activity, String borderUrl, String closeUrl) {
        if (dialog != null) {
            return;
        }
        dialog = new Dialog(activity, R.style.DialogNoTitleNoDim);
        dialog.setContentView(R.layout.dialog_holiday_activity_web);
        ImageView iv_border = dialog.findViewById(R.id.border);
        if (!TextUtils.isEmpty(borderUrl)) {
            GlideImageLoader.loadImage(iv_border, (Object) borderUrl);
        } else {
            iv_border.setImageResource(R.drawable.holiday_activity_web_bg);
        }
        ImageView iv_close = dialog.findViewById(R.id.close);
        if (!TextUtils.isEmpty(closeUrl)) {
            GlideImageLoader.loadImage(iv_close, (Object) closeUrl);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        webView = dialog.findViewById(R.id.web_view);
        initWebView(activity);
        webView.loadUrl(url);

        // Assigns the outer dialog field, not the listener parameter of the same name, which is
        // what lets a later show build a new dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                destroyWebView();
                HolidayActivityWebDialog.this.dialog = null;
            }
        });

        // Set after setContentView and before show so the dialog window fills the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Pauses first so a page with audio is told to stop, then lets the plugin release the page,
     * then clears cache and history and destroys the WebView.
     */
    private void destroyWebView() {
        pauseWeb();
        if (jsBridgePlugin != null) {
            jsBridgePlugin.onWebViewDestroy();
        }
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
    }

    /**
     * Pauses rendering and the WebView timers; pauseTimers applies to all WebViews in the process,
     * not just this one.
     */
    public void pauseWeb() {
        if (webView != null) {
            if (audioDetected) {
                webView.loadUrl("javascript:playAudio(false)");
            }
            webView.onPause();
            webView.pauseTimers();
        }
    }

    /**
     * Reverse order of pauseWeb: timers and the view resume before the page is asked to play audio
     * again.
     */
    public void resumeWeb() {
        if (webView != null) {
            webView.resumeTimers();
            webView.onResume();
            if (audioDetected) {
                webView.loadUrl("javascript:playAudio(true)");
            }
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Enables JavaScript, DOM storage, file access and an app cache under private app directories,
     * and lets media play without a user gesture. The cache mode ends as LOAD_CACHE_ELSE_NETWORK
     * because the second call replaces the first, and UIUtil.configWebSettings runs after these
     * lines, so anything it sets wins.
     */
    private void initWebView(BaseActivity context) {
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        String databasePath = context.getDir("database", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setDatabasePath(databasePath); //设置数据库缓存路径
        webView.getSettings().setDomStorageEnabled(true);    //设置DOM storage API 功能
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);//设置缓存的上线
        String appCachePath = context.getDir("cache", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);//设置可以访问文件
        webView.getSettings().setAppCacheEnabled(true);//设置支持AppCache
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//WebView缓存设置
        webView.getSettings().setSupportZoom(false);//设置不支持缩放
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        // The name javaHandler is what page scripts call, including the audio probe injected in
        // onPageFinished.
        webView.addJavascriptInterface(new JsCallJava(context), "javaHandler");
        webView.setWebChromeClient(new WebChromeClient());
        UIUtil.configWebSettings(webView.getSettings(), false);
        // Remote content debugging is turned on only for non-release builds.
        if (!BaseApp.getInstance().isReleaseBuild()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The plugin gets this dialog as its WebPage, through which it can run scripts via
        // runJavascript.
        jsBridgePlugin = new JsBridgePlugin();
        jsBridgePlugin.onCreate(context, this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Intent URIs are parsed, marked browsable and stripped of any explicit component
                // and selector, so they resolve only by action, data and category. An http or
                // https browser_fallback_url is loaded in the WebView instead of launching;
                // otherwise the intent starts only if some activity resolves it, and the load is
                // consumed either way. A URI that fails to parse falls through to the default
                // handling.
                if (url.startsWith("intent://")) {
                    Intent intent;
                    try {
                        intent = Intent.parseUri(url,
                                Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            String fallbackUrl = intent
                                    .getStringExtra("browser_fallback_url");
                            if (fallbackUrl != null && (fallbackUrl.startsWith("http://") || fallbackUrl.startsWith("https://"))) {
                                view.loadUrl(fallbackUrl);
                                return true;
                            }
                            if (context.getPackageManager()
                                    .resolveActivity(
                                            intent,
                                            PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                context.startActivity(intent);
                            }
                            return true;
                        }

                    } catch (URISyntaxException e) {

                    }
                    return super.shouldOverrideUrlLoading(view, url);
                } else if (url.startsWith("pokolive")) {
                    return jsBridgePlugin.shouldOverrideUrlLoading(url);
                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                } else if (url.startsWith("activity://")) {
                    LinkUtil.handleActivityLink(context, url);
                    return true;
                } else {
                    // Any other URL is consumed. If it starts with one of the listed
                    // ThirdAppPkgName constant names, that app's launch intent is started with the
                    // URL as its data, but only when the app is installed; otherwise nothing
                    // happens.
                    String pkgName = null, pkgKey = null;
                    if (url.startsWith(ThirdAppPkgName.whatsapp.name())) {
                        pkgKey = ThirdAppPkgName.whatsapp.name();
                        pkgName = ThirdAppPkgName.getPkgName(ThirdAppPkgName.whatsapp.name());
                    } else if (url.startsWith(ThirdAppPkgName.instagram.name())) {
                        pkgKey = ThirdAppPkgName.instagram.name();
                        pkgName = ThirdAppPkgName.getPkgName(ThirdAppPkgName.instagram.name());
                    } else if (url.startsWith(ThirdAppPkgName.facebook.name())) {
                        pkgKey = ThirdAppPkgName.facebook.name();
                        pkgName = ThirdAppPkgName.getPkgName(ThirdAppPkgName.facebook.name());
                    } else if (url.startsWith(ThirdAppPkgName.twitter.name())) {
                        pkgKey = ThirdAppPkgName.twitter.name();
                        pkgName = ThirdAppPkgName.getPkgName(ThirdAppPkgName.twitter.name());
                    }
                    if (pkgName != null) {
                        if (UIUtil.isAppInstalled(context, ThirdAppPkgName.getPkgName(pkgKey))) {
                            Intent appIntent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
                            appIntent.setData(Uri.parse(url));
                            context.startActivity(appIntent);
                        }
                    }
                    return true;

                }
            }

            // Runs after every page load; the script calls javaHandler.hasAudio only when the page
            // has at least one audio element, and the try/catch keeps a missing handler from
            // raising a script error.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.loadUrl("javascript:var radioTags = document.getElementsByTagName('audio'); var " +
                        "isHtmlAudioPaused = false;" +
                        "if(radioTags.length > 0) {try{window.javaHandler.hasAudio();}catch(err){}}");
            }
        });
    }

    /**
     * Runs a script in the current page by loading it as a javascript: URL; empty scripts and
     * calls with no WebView are ignored.
     */
    @Override
    public void runJavascript(String js) {
        if (TextUtils.isEmpty(js) || webView == null) {
            return;
        }
        String jsUrl = "javascript:" + js;
        webView.loadUrl(jsUrl);
    }

    /**
     * An inner class, so its methods can set audioDetected and dismiss the enclosing instance's
     * dialog.
     */
    private class JsCallJava extends JsCallJavaBase {
        public JsCallJava(BaseActivity activity) {
            super(activity);
        }

        @JavascriptInterface
        public void hasAudio() {
            audioDetected = true;
        }

        /**
         * Bridge methods run on a WebView background thread, so the login dialog is posted to the
         * main thread. It is offered only when UserManager.isSpecialUser returns true.
         */
        @JavascriptInterface
        public void toGuestImproveLogin(final String fromSource, final String closeContent, final String improveContent) {
            if (UserManager.isSpecialUser()) {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {

                        GuestLoginManager.getInstance().setFromSource(fromSource);
                        GuestLoginManager.getInstance().showImproveLoginDialogWithContent(activity, closeContent, improveContent, new ClickFilter());
                    }
                });
            }
        }

        @JavascriptInterface
        public void close() {
            dialog.dismiss();
        }
    }
}
