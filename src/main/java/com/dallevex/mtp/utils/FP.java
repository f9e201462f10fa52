/*
 * Null-tolerant emptiness checks for text, collections and maps, treating null and zero length
 * alike.
 */
package com.dallevex.mtp.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness checks: null counts as empty.
 */
public class FP {

    private FP() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * The text, or "" for null.
     */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * The same test as isEmpty, under the name shared with the collection and map overloads.
     */
    public static boolean empty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean empty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean empty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
