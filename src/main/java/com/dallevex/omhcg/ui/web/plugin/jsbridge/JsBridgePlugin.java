/*
 * Routes URLs loaded in the web view to JsApiImpl methods. onCreate reflects over JsApiImpl's
 * @JsApi methods and builds a map keyed by each annotation name. shouldOverrideUrlLoading strips
 * the query from each URL, looks it up, and fills the method's arguments from query parameters
 * matched by @JsApiParam name. It then invokes the method. onCreate must run before any URL
 * arrives, because the map and jsApi are built there.
 */
package com.dallevex.omhcg.ui.web.plugin.jsbridge;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.Keep;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.ui.web.plugin.BaseWebViewPlugin;
import com.dallevex.omhcg.ui.web.plugin.WebPage;
import com.dallevex.omhcg.ui.web.plugin.jsbridge.annotation.JsApi;
import com.dallevex.omhcg.ui.web.plugin.jsbridge.annotation.JsApiParam;
import com.dallevex.omhcg.util.NetworkUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.regex.Pattern;

@Keep
public class JsBridgePlugin extends BaseWebViewPlugin {
    private static final String TAG = "JsBridgePlugin";

    private static final String CALLBACK_PARAM = "callback";
    /**
     * Accepts a JavaScript identifier or dotted path such as "cb" or "app.pay.onResult", but not
     * "alert(1)" or "a.", so only a plain function reference is spliced into runJavascript.
     */
    private static final Pattern CALLBACK_NAME_PATTERN =
            Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");

    private JsApiImpl jsApi;
    private Activity mActivity;

    private HashMap<String, Method> apiMap = new HashMap<>();

    private void initJsApi() {
        jsApi = new JsApiImpl(webBrowserActivity.get(), webpage.get());
        for (Method method : JsApiImpl.class.getDeclaredMethods()) {
            JsApi annotation = method.getAnnotation(JsApi.class);

            if (annotation != null) {
                apiMap.put(annotation.name(), method);
            }
        }
    }

    @Override
    public void onCreate(RxAppCompatActivity webBrowserActivity, WebPage webpage) {
        super.onCreate(webBrowserActivity, webpage);

        this.mActivity = webBrowserActivity;
        initJsApi();
    }

    private String getApiNameFromUrl(String url) {
        if (url == null) return "";
        int idx = url.indexOf("?");
        String apiName = url;
        if (idx > -1) {
            apiName = url.substring(0, idx);
        }
        return apiName;
    }

    /**
     * Returns false only when the URL is not a bridge API or the reflected parameter data does not
     * match, which lets the web view load it; every other path, including rejected input, returns
     * true so the URL is consumed.
     */
    private boolean jsApiInvoke(String url, Uri uri) {
        String apiName = getApiNameFromUrl(url);
        if (!apiMap.containsKey(apiName)) {
            return false;
        }
        LogUtils.tag("JsApiImpl").d("jsApiInvoke url %s", url);
        String callback = "";
        try {
            Method method = apiMap.get(apiName);
            int paramCount = method.getParameterTypes().length;
            Annotation[][] annotations = method.getParameterAnnotations();
            if (paramCount != annotations.length) {
                return false;
            }

            if (paramCount == 0) {
                method.invoke(jsApi);
                return true;
            }

            Object[] params = new Object[paramCount];
            for (int i = 0; i < paramCount; i++) {
                // A parameter whose first annotation is not @JsApiParam stays null.
                if (annotations[i] == null ||
                        annotations[i].length <= 0 ||
                        !(annotations[i][0] instanceof JsApiParam)) {
                    continue;
                }
                String paramName = ((JsApiParam) annotations[i][0]).name();
                String value = uri.getQueryParameter(paramName);
                if (CALLBACK_PARAM.equals(paramName)) {
                    if (value == null || !CALLBACK_NAME_PATTERN.matcher(value).matches()) {
                        LogUtils.tag("JsApiImpl").e("jsApiInvoke invalid callback %s", value);
                        // An invalid or missing callback stops the call but still consumes the
                        // URL.
                        return true;
                    }
                    // the "callback" parameter is taken as the JS callback name
                    callback = value;
                }
                params[i] = value;
            }
            // When the first parameter is absent from the query, the method is not invoked and the
            // URL is still consumed.
            if (params[0] == null) {
                return true;
            }
            method.invoke(jsApi, params);
        } catch (Exception e) {
            e.printStackTrace();
            // Method.invoke wraps exceptions thrown by the method itself in
            // InvocationTargetException, so this branch answers only invoke's own argument errors,
            // and only after a valid callback has been read.
            if (e instanceof IllegalArgumentException && !callback.isEmpty()) {
                LogUtils.tag("JsApiImpl").e("jsApiInvoke %s", callback);
                webpage.get().runJavascript(String.format("%s(000)", callback));
            }
        }
        return true;
    }


    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        // With no activity or no network, no URL is treated as a bridge call and the web view
        // loads it normally.
        return webBrowserActivity != null && NetworkUtils.isNetworkAvailable(webBrowserActivity.get()) && jsApiInvoke(url, Uri.parse(url));
    }

    @Override
    public void onWebViewDestroy() {
        webBrowserActivity = null;
        if (jsApi != null)
            jsApi.onDestroy();
    }

    public JsApiImpl getJsApi() {
        return jsApi;
    }
}
