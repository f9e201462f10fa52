/*
 * Turns on cookie acceptance in the WebView cookie store and can write two cookies for each domain
 * in a list. It then persists the store, picking the persistence call by API level.
 */
package huya.com.libcommon.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.FP;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.util.MD5Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class CookieUtil {


    /**
     * The url only decides whether any work happens. If it fails to parse or has an empty host,
     * nothing is touched, and the host itself is never used when setting cookies. With isSetCookie
     * false, the method only enables cookies and persists the store. A null or empty domains list
     * skips the writes the same way.
     */
    public void syncCookie(Context context, String url, List<String> domains, boolean isSetCookie) {
        LogUtils.i("url:" + url);
        String host = null;
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(host)) {
            LogUtils.i("host:" + host);
            LogUtils.i("isSetCookie:" + isSetCookie);
            // createInstance must run before CookieSyncManager.getInstance is called on the
            // older-API branch, because getInstance throws if no instance exists yet.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            if (isSetCookie) {
                // Existing session cookies are cleared first. The cookies written below carry no
                // Expires attribute, so they are session cookies too.
                cookieManager.removeSessionCookie();
                if (!FP.empty(domains)) {
                    for (String domain : domains) {
                        // A leading dot in Domain widens the cookie to subdomains. For domain
                        // example.com, the cookie is stored under example.com with
                        // Domain=.example.com;Path=/. Its value is the MD5 of the Android ID, not
                        // the raw ID.
                        cookieManager.setCookie(domain, "_fc5e812ef7dbab=" + MD5Util.md5String(CommonUtil.getAndroidId(BaseApp.getInstance())) + ";Domain=." + domain + ";Path=/");
                        cookieManager.setCookie(domain, "_a78f726ef4=" + CommonViewUtil.getScreenMasterVersionCode() + ";Domain=." + domain + ";Path=/");
                    }
                }
            }
            // flush persists the store on API 21 and up. Older versions go through the sync
            // manager created above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        }
    }

}
