/*
 * Extends the common JavaScript bridge with calls that need a BaseActivity: two share variants and
 * opening customer service. Subclasses inherit these, so any page given such a bridge can call
 * them by name.
 */
package com.dallevex.omhcg.ui.web;

import android.webkit.JavascriptInterface;

import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.ui.main.CustomerServiceActivity;
import com.dallevex.omhcg.util.LinkUtil;

public class JsCallJavaBase extends JsCallJavaCommon {

    protected BaseActivity activity;

    public JsCallJavaBase(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }


    @JavascriptInterface
    public void share(String content, String url, String share_sources) {
        LinkUtil.share(activity, url, content, share_sources);
    }

    /**
     * Pages select this overload by passing four arguments; as with the three-argument form,
     * arguments reach LinkUtil.share in a different order than they arrive.
     */
    @JavascriptInterface
    public void share(String picUrl, String content, String revenueType, String url) {
        LinkUtil.share(activity, content, picUrl, revenueType, url);
    }

    @JavascriptInterface
    public void toFeedback() {
        CustomerServiceActivity.start(activity);
    }
}
