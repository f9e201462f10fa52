package com.dallevex.omhcg.ui.main;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * Exposed to page JavaScript under JS_INTERFACE_NAME so a web page can close its hosting activity.
 */
public class CustomerJavaScriptCloseInterface {
    private Activity ac;

    public CustomerJavaScriptCloseInterface(Activity ac) {
        this.ac = ac;
    }

    public static final String JS_INTERFACE_NAME = "appWebViewFinish";

    @JavascriptInterface
    public void finishWebView(){
            // a second call from the page finds the activity already released
            if (ac == null) {
                return;
            }
            // Dropping the reference afterwards turns repeat calls into no-ops.
            ac.finish();
            ac = null;
    }
}
