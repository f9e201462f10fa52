/*
 * Base JavaScript bridge holding a Context. It exposes the signed-in user's id model as JSON,
 * opens a user's home page by id, and reports the app version code, and JsCallJavaBase builds on
 * it.
 */
package com.dallevex.omhcg.ui.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.PackageUtil;

public class JsCallJavaCommon {

    protected Context context;


    public JsCallJavaCommon(Context context) {
        this.context = context;
    }

    /**
     * The page gets null when UserManager has no id model, otherwise that model serialised by
     * Gson.
     */
    @JavascriptInterface
    public String getUserInfo() {
        if (UserManager.getUserIdModel()!= null) {
            return GsonUtil.toJson(UserManager.getUserIdModel());
        }
        return null;
    }

    @JavascriptInterface
    public void gotoHomePage(long uid) {
        PersonalHomeActivity.start(context, uid, false);
    }


    /**
     * Returned as a string, so the page receives the version code as text rather than a number.
     */
    @JavascriptInterface
    public String getAppVersionCode() {
        return String.valueOf(PackageUtil.getVersionCode());
    }

}
