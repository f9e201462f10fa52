/*
 * Holds a string comparison that accepts null, for use where either side may be missing.
 */
package com.duowan.ark.util;

/**
 * String helpers.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * Null-safe equality: two nulls are equal.
     */
    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
