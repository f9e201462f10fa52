/*
 * An in-memory cache over one KV entry that holds the noble info as JSON. The first read loads and
 * parses the entry once. saveNobleInfo updates both the cache and the entry, and reads after that
 * return the cached value. Every accessor goes through getNobleInfo, so the same value is seen
 * whether it is asked for as an object, as JSON or as a level.
 */
package com.dallevex.omhcg.util.noble;

import com.dallevex.omhcg.hcg.GetUserNobleInfoRsp;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.KVUtils;

/**
 * The logged-in user's noble (VIP) info as last fetched by NobleCenter, kept in the KV store so it
 * is known at the next start before the server answers.
 */
public class NoblePref {
    private static final String KEY_NOBLE_INFO = "user_noble_info";
    private static GetUserNobleInfoRsp nobleInfo;
    /**
     * True once the cache matches the store, after the first read or after any save.
     */
    private static boolean loaded;

    public static synchronized void saveNobleInfo(GetUserNobleInfoRsp info) {
        nobleInfo = info;
        // Marking the cache as loaded here lets getNobleInfo skip the disk read and return the
        // value just saved.
        loaded = true;
        if (info == null) {
            // Saving null clears the stored entry, so the next start also finds no noble info.
            KVUtils.remove(KEY_NOBLE_INFO);
        } else {
            KVUtils.putString(KEY_NOBLE_INFO, GsonUtil.toJson(info));
        }
    }

    /**
     * The saved noble info; null when none was saved.
     */
    public static synchronized GetUserNobleInfoRsp getNobleInfo() {
        if (!loaded) {
            // Set before parsing, so an unreadable entry is tried once per process and after that
            // reads as null.
            loaded = true;
            String json = KVUtils.getString(KEY_NOBLE_INFO, null);
            if (json != null && !json.isEmpty()) {
                try {
                    nobleInfo = GsonUtil.fromJson(json, GetUserNobleInfoRsp.class);
                } catch (Exception e) {
                    // Bad JSON counts as no noble info instead of failing the caller.
                    nobleInfo = null;
                }
            }
        }
        return nobleInfo;
    }

    /** Same as getNobleInfo. */
    public static GetUserNobleInfoRsp getUserNobleInfo() {
        return getNobleInfo();
    }

    /**
     * The saved noble info as JSON (for the pay page); "" when none was saved.
     */
    public static String getNobleInfoJson() {
        GetUserNobleInfoRsp info = getNobleInfo();
        return info == null ? "" : GsonUtil.toJson(info);
    }

    /**
     * The user's highest noble level; 0 for a user without nobility.
     */
    public static int getNobleLevel() {
        GetUserNobleInfoRsp info = getNobleInfo();
        // Only a missing response gives 0 here; for a saved response the level comes from
        // getMaxNobleLevel.
        return info == null ? 0 : info.getMaxNobleLevel();
    }
}
