/*
 * Null-tolerant emptiness checks: null counts as empty for collections, maps and strings, so
 * callers skip a separate null test.
 */
package com.dallevex.sdk.live.utils;

import java.util.Collection;
import java.util.Map;

public class FP {

    public static boolean empty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean empty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean empty(String s) {
        return s == null || s.length() == 0;
    }
}
