/*
 * Adapts the omhcg JS bridge to this plugin interface. attach builds one bridge per screen and
 * routes the bridge's scripts into the page. shouldOverrideUrl lets the bridge claim an address
 * before the page loads it, and onDestroy tells the bridge the web view is going. Separately,
 * getAllowedHosts collects the hosts of the configured article and gift-config addresses, and
 * isHostAllowed matches an address against them.
 */
package com.dallevex.niko.common.webview.plugin.JsBridge;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.niko.common.webview.plugin.BaseWebViewPlugin;
import com.dallevex.niko.common.webview.plugin.WebPage;
import com.dallevex.omhcg.base.RxAppCompatActivity;

import huya.com.libcommon.env.NikoEnv;

import java.util.ArrayList;
import java.util.List;

/**
 * The JS bridge of the niko web screens: a page calls the app by loading a pokolive:// address,
 * which the app's JS API (omhcg's JsBridgePlugin and JsApiImpl) answers by running a callback in
 * the page. Also tells which hosts are the app's own (those get the app's cookies).
 */
public class JsBridgePlugin extends BaseWebViewPlugin {
    /**
     * Null until attach, so before that no address is overridden and onDestroy does nothing.
     */
    private com.dallevex.omhcg.ui.web.plugin.jsbridge.JsBridgePlugin bridge;

    @Override
    public void attach(Activity activity, final WebPage webPage) {
        super.attach(activity, webPage);
        bridge = new com.dallevex.omhcg.ui.web.plugin.jsbridge.JsBridgePlugin();
        // The bridge gets the activity only when it is an RxAppCompatActivity, otherwise null;
        // every script the bridge runs is handed to the page's loadUrl.
        bridge.onCreate(activity instanceof RxAppCompatActivity ? (RxAppCompatActivity) activity : null,
                new com.dallevex.omhcg.ui.web.plugin.WebPage() {
                    @Override
                    public void runJavascript(String javascript) {
                        webPage.loadUrl(javascript);
                    }
                });
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        return bridge != null && bridge.shouldOverrideUrlLoading(url);
    }

    @Override
    public void onDestroy() {
        if (bridge != null) {
            bridge.onWebViewDestroy();
        }
    }

    /**
     * The app's own web hosts.
     */
    public List<String> getAllowedHosts() {
        // Built anew on each call from the current NikoEnv addresses; addHost drops empty and
        // repeated hosts.
        List<String> hosts = new ArrayList<>();
        addHost(hosts, NikoEnv.webArticleUrl());
        addHost(hosts, NikoEnv.giftConfigUrl());
        return hosts;
    }

    /**
     * Whether the address is on one of the app's hosts (or a subdomain of one).
     */
    public boolean isHostAllowed(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String allowed : getAllowedHosts()) {
            // The leading dot keeps suffix matches on label boundaries: with allowed host
            // site.test, m.site.test matches but mysite.test does not.
            if (host.equals(allowed) || host.endsWith("." + allowed)) {
                return true;
            }
        }
        return false;
    }

    private static void addHost(List<String> hosts, String url) {
        String host = Uri.parse(url).getHost();
        if (!TextUtils.isEmpty(host) && !hosts.contains(host)) {
            hosts.add(host);
        }
    }
}
