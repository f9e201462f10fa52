/*
 * Emptiness tests for text, collections, maps and arrays that accept null, so callers need no
 * separate null check before looking at a size.
 */
package com.duowan.ark.util;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness checks: null counts as empty.
 */
public class FP {

    private FP() {
    }

    public static boolean empty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean empty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean empty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static <T> boolean empty(T[] array) {
        return array == null || array.length == 0;
    }

    /**
     * The int[] form is needed because the generic T[] form accepts only arrays of objects, not
     * arrays of primitives.
     */
    public static boolean empty(int[] array) {
        return array == null || array.length == 0;
    }

}
