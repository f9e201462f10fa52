/*
 * Static per-field helpers that struct equals, hashCode and compareTo methods can call; the
 * private constructor keeps the class from being instantiated.
 */
package com.duowan.taf.jce;

import java.util.Arrays;
import java.util.Objects;

/**
 * Field helpers for the structs' equals, hashCode and compareTo: equals(x, y) compares two
 * values (arrays by their contents), hashCode(x) hashes one, compareTo(x, y) orders two.
 */
public final class JceUtil {

    private JceUtil() {
    }

    public static boolean equals(boolean l, boolean r) {
        return l == r;
    }

    public static boolean equals(int l, int r) {
        return l == r;
    }

    public static boolean equals(long l, long r) {
        return l == r;
    }

    public static boolean equals(float l, float r) {
        // Float.compare makes NaN equal to NaN and makes 0.0f differ from -0.0f, unlike ==.
        return Float.compare(l, r) == 0;
    }

    public static boolean equals(double l, double r) {
        return Double.compare(l, r) == 0;
    }

    public static boolean equals(Object l, Object r) {
        // deepEquals compares arrays element by element, nested arrays included, and treats two
        // nulls as equal.
        return Objects.deepEquals(l, r);
    }

    public static int hashCode(boolean b) {
        // Same values as Boolean.hashCode.
        return b ? 1231 : 1237;
    }

    public static int hashCode(int i) {
        return i;
    }

    public static int hashCode(long l) {
        // Folds the high half into the low half, as Long.hashCode does; 1L << 32 hashes to 1.
        return (int) (l ^ (l >>> 32));
    }

    public static int hashCode(double d) {
        return hashCode(Double.doubleToLongBits(d));
    }

    public static int hashCode(Object o) {
        if (o == null) {
            return 0;
        }
        if (o instanceof byte[]) {
            // Byte arrays hash by content to agree with equals; other arrays fall through to their
            // identity hash.
            return Arrays.hashCode((byte[]) o);
        }
        return o.hashCode();
    }

    public static int compareTo(long l, long r) {
        return Long.compare(l, r);
    }
}
