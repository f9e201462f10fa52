/*
 * Builds web page addresses from the environment's article host and appends query parameters
 * through Uri.Builder.
 */
package com.dallevex.niko.common.utils;

import android.net.Uri;
import android.util.Pair;

import huya.com.libcommon.env.NikoEnv;

/**
 * Addresses of the live module's web pages.
 */
public class UrlUtil {

    /**
     * The host agreement the user accepts before the first live.
     */
    public static String getAgreementUrl() {
        return NikoEnv.webArticleUrl() + "/p/anchor_agreement";
    }

    /**
     * The url with the query parameters added (values encoded); a pair with a null key is skipped.
     */
    @SafeVarargs
    public static String appendParams(String url, Pair<String, String>... params) {
        // buildUpon keeps the url's existing query and appends after it, and a null value becomes
        // an empty one. For example, "p?a=1" with ("b", "c d") and ("e", null) gives
        // "p?a=1&b=c%20d&e=".
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Pair<String, String> param : params) {
            if (param != null && param.first != null) {
                builder.appendQueryParameter(param.first, param.second == null ? "" : param.second);
            }
        }
        return builder.build().toString();
    }
}
