/*
 * SharedPreferences-backed store with one string entry per host. save parses the stored string
 * into an ordered map, applies the leading name=value pair of each Set-Cookie header, and writes
 * the joined string back, which load then hands to the request side. Attributes after the first
 * ';' (Path, Expires and so on) are dropped, so cookies never expire here and are sent to every
 * path of the host.
 */
package com.dallevex.omhcg.model.retrofit.interceptor;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The cookies the app's servers set, per host, kept across starts (name=value pairs joined by
 * "; ").
 */
final class CookieStore {
    private static final String PREFS = "http_cookies";

    private CookieStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static String load(Context context, String host) {
        return prefs(context).getString(host, "");
    }

    /**
     * Merges the Set-Cookie values into the host's cookies; a cookie set again replaces the old
     * value, one set to an empty value is dropped.
     */
    static void save(Context context, String host, Iterable<String> setCookies) {
        Map<String, String> cookies = parse(load(context, host));
        for (String setCookie : setCookies) {
            // Only the part before the first ';' matters; e.g. "sid=ab; Path=/" gives "sid=ab".
            String pair = setCookie.split(";", 2)[0].trim();
            int eq = pair.indexOf('=');
            // Skips headers with no '=' or with an empty name, such as "=x".
            if (eq <= 0) {
                continue;
            }
            String name = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1).trim();
            if (value.isEmpty()) {
                cookies.remove(name);
            } else {
                cookies.put(name, value);
            }
        }
        // apply() writes to disk asynchronously, but the new value is visible to load at once.
        prefs(context).edit().putString(host, join(cookies)).apply();
    }

    static Map<String, String> parse(String header) {
        Map<String, String> cookies = new LinkedHashMap<>();
        if (header == null) {
            return cookies;
        }
        // A stored "a=1; b=2" becomes {a=1, b=2} in that order; an empty string yields an empty
        // map.
        for (String part : header.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
            }
        }
        return cookies;
    }

    static String join(Map<String, String> cookies) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(cookie.getKey()).append('=').append(cookie.getValue());
        }
        return sb.toString();
    }
}
