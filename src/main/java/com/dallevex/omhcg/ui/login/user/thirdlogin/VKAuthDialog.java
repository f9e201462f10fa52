/*
 * Runs the VK OAuth implicit-grant login inside a full-screen dialog holding a WebView, and passes
 * the resulting token fields to a callback. show() loads the authorization URL. Every navigation
 * and page start then passes through handleUrl. If the page lands on the bare OAuth root,
 * handleUrl restarts the flow. When the page reaches the blank redirect page, it reads the URL
 * fragment, hands the callback either a map of access_token, secret and userId or null, and
 * dismisses. setCallback must be called before show(), because every outcome path, including back
 * press, calls the callback directly.
 */
package com.dallevex.omhcg.ui.login.user.thirdlogin;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.UIUtil;
import com.vk.api.sdk.VK;
import com.vk.api.sdk.utils.VKUtils;

import java.util.HashMap;
import java.util.Map;

public class VKAuthDialog extends Dialog {

    /**
     * The placeholders are filled in order with the client id, the redirect URI and the API
     * version; response_type=token makes the server return its result in the URL fragment, not the
     * query.
     */
    private String authUrlFormat = "https://oauth.vk.com/authorize?client_id=%s&scope=offline&redirect_uri=%s&display=mobile&v=%s&response_type=token&revoke=1";
    private WebView webView;
    private ProgressBar progressBar;
    private Callback<Map<String, String>> callback;
    /**
     * Any URL that starts with this redirect page ends the flow in handleUrl.
     */
    public final String blankUrl = "https://oauth.vk.com/blank.html";
    /**
     * This is compared by exact equality, so only the root itself with nothing after it matches.
     */
    public final String baseUrl = "https://oauth.vk.com/";

    public VKAuthDialog(@NonNull Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_vk_auth);
        // The size is set after setContentView so that the dialog window fills the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        webView = findViewById(R.id.wb_dialog);
        progressBar = findViewById(R.id.pb_dialog);
        initWebView();
    }

    public VKAuthDialog(@NonNull Context context) {
        this(context, R.style.dialogTransparent);
    }

    /**
     * Creates the CookieSyncManager instance before using CookieManager, then removes session
     * cookies and all other cookies, so the next authorization page starts with no stored cookies.
     */
    public void clearCookies() {
        CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    /**
     * Returns this so calls can be chained, as in new VKAuthDialog(ctx).setCallback(cb).show().
     */
    public VKAuthDialog setCallback(Callback<Map<String, String>> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The client id comes from an integer resource and is formatted by %s as its decimal string;
     * the redirect is blankUrl, which handleUrl watches for.
     */
    public String buildAuthUrl() {
        return String.format(authUrlFormat
                , getContext().getResources().getInteger(R.integer.com_vk_sdk_AppId)
                , blankUrl
                , VK.getApiVersion());
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {

        webView.getSettings().setJavaScriptEnabled(true);
        UIUtil.setSafeBrowsing(webView.getSettings(), false);
        // The bar stays visible and tracks progress below 100, and is hidden once a page reports
        // 100.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            // API 21 and later call this overload and older platforms call the String one below;
            // both use handleUrl, and returning true stops the WebView from loading the URL
            // itself.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String webUrl = request.getUrl().toString();
                return handleUrl(webUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }

            // Pages started with loadUrl do not pass through shouldOverrideUrlLoading, so they are
            // checked here; the return value of handleUrl has no effect on this path.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                handleUrl(url);
            }
        });
    }

    /**
     * Returns true when it has handled the URL itself, either by restarting the flow or by
     * finishing the login.
     */
    private boolean handleUrl(String vkwebUrl) {
        // the fragment of the redirect carries the access token, so it is not logged
        String loggedUrl = vkwebUrl;
        if (loggedUrl != null && loggedUrl.indexOf('#') >= 0) {
            loggedUrl = loggedUrl.substring(0, loggedUrl.indexOf('#'));
        }
        LogUtils.d("vkwebUrl %s", loggedUrl);
        // Landing on the OAuth root reloads the authorization URL, and clearing the history keeps
        // back presses from returning to the root page.
        if (vkwebUrl != null && baseUrl.equals(vkwebUrl)) {
            webView.clearHistory();
            webView.loadUrl(buildAuthUrl());
            return true;
        }
        if (vkwebUrl != null && vkwebUrl.startsWith(blankUrl)) {
            // The text after '#' is read as parameters; if there is no '#', indexOf gives -1 and
            // substring(0) keeps the whole URL.
            Map<String, String> query = VKUtils.explodeQueryString(vkwebUrl.substring(vkwebUrl.indexOf("#") + 1));
            if (query != null && (query.containsKey("error") || query.containsKey("cancel"))) {
                callback.onCallback(null);
                dismiss();
                return true;
            }
            // read the fragment parameters as a query string
            Uri url = Uri.parse(vkwebUrl.replace("#", "?"));
            // For example, "…blank.html#access_token=abc&secret=s&user_id=42" becomes
            // "…blank.html?access_token=abc&secret=s&user_id=42", which gives the token "abc" and
            // user_id "42".
            if (url.getQueryParameter("access_token") != null) {
                String token = url.getQueryParameter("access_token");
                String secret = url.getQueryParameter("secret");
                String userId = url.getQueryParameter("user_id");
                Map<String, String> params = new HashMap<>();
                params.put("access_token", token);
                params.put("secret", secret);
                // The key is renamed from user_id to userId, which is the key VkLoginMgr reads.
                params.put("userId", userId);
                callback.onCallback(params);
            } else {
                callback.onCallback(null);
            }
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void show() {
        super.show();
        // The URL loads after super.show(), so each show restarts authorization from the
        // beginning.
        webView.loadUrl(buildAuthUrl());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the history means a reused dialog does not step back into pages from an earlier
        // attempt.
        webView.clearHistory();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history; only when there is nothing left does it
        // report null and close the dialog.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            cancelLogin();
            super.onBackPressed();
        }
    }

    public void cancelLogin() {
        callback.onCallback(null);
    }
}
