/*
 * Base for WebView plugins: onCreate keeps the host activity and page only as weak references, so
 * a plugin does not keep them alive. Subclasses handle teardown and intercepted URLs.
 */
package com.dallevex.omhcg.ui.web.plugin;

import android.support.annotation.Keep;

import com.dallevex.omhcg.base.RxAppCompatActivity;

import java.lang.ref.WeakReference;

@Keep
public abstract class BaseWebViewPlugin{


    protected WeakReference<RxAppCompatActivity> webBrowserActivity;
    protected WeakReference<WebPage> webpage;


    /**
     * 页面创建完成后进行插件的初始化工作
     */
    public void onCreate(RxAppCompatActivity activity, WebPage webPage) {
        this.webBrowserActivity = new WeakReference<RxAppCompatActivity>(activity);
        this.webpage = new WeakReference<WebPage>(webPage);
    }

    public abstract void onWebViewDestroy();


    /**
     * WebDialogFragment ignores the returned value.
     */
    public abstract boolean shouldOverrideUrlLoading(String url);

}
