/*
 * Stand-in for the VK SDK (sign-in; the project keeps sign-in SDKs as stand-ins): plain. explodeQueryString(query) splits "k=v&k2=v2" into a map (URL-decoded).
 */
package com.vk.api.sdk.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class VKUtils {
    private VKUtils() {
    }

    public static Map<String, String> explodeQueryString(String queryString) {
        if (queryString == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (String pair : queryString.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(Uri.decode(key), Uri.decode(value));
        }
        return map;
    }
}
