/*
 * Base for web-screen plugins: attach stores the activity and page, then the screen calls the
 * lifecycle, page-start and address hooks, whose defaults do nothing and let every address load
 * normally.
 */
package com.dallevex.niko.common.webview.plugin;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * A part of a web screen's behaviour. It is attached to the screen and its page, follows the
 * screen's lifecycle, hears of each page start and may take over the loading of an address.
 */
public abstract class BaseWebViewPlugin {
    /**
     * Weak references, so a plugin does not keep its screen alive; get() can return null once the
     * screen is gone, and both fields are null until attach runs.
     */
    protected WeakReference<Activity> activity;
    protected WeakReference<WebPage> webPage;

    public void attach(Activity activity, WebPage webPage) {
        this.activity = new WeakReference<>(activity);
        this.webPage = new WeakReference<>(webPage);
    }

    public void onCreate() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onPageStarted(String url) {
    }

    /**
     * True when the plugin handled the address, so the page does not load it.
     */
    public boolean shouldOverrideUrl(String url) {
        return false;
    }
}
