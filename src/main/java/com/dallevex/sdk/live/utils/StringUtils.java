/*
 * Null-tolerant string helpers: null and "" both count as empty, and equality treats two nulls as
 * equal.
 */
package com.dallevex.sdk.live.utils;

public class StringUtils {

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Two nulls are equal; a null and a string are not.
     */
    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
