package com.duowan.taf.jce;

import java.util.Arrays;
import java.util.Objects;

/**
 * Field helpers for the structs' equals, hashCode and compareTo: a(x, y) and equals(x, y)
 * compare two values (arrays by their contents), a(x) and hashCode(x) hash one, b(x, y) orders
 * two.
 */
public final class JceUtil {

    private JceUtil() {
    }

    public static boolean a(boolean l, boolean r) {
        return l == r;
    }

    public static boolean a(int l, int r) {
        return l == r;
    }

    public static boolean a(long l, long r) {
        return l == r;
    }

    public static boolean a(float l, float r) {
        return Float.compare(l, r) == 0;
    }

    public static boolean a(double l, double r) {
        return Double.compare(l, r) == 0;
    }

    public static boolean a(Object l, Object r) {
        return Objects.deepEquals(l, r);
    }

    public static boolean equals(boolean l, boolean r) {
        return a(l, r);
    }

    public static boolean equals(int l, int r) {
        return a(l, r);
    }

    public static boolean equals(long l, long r) {
        return a(l, r);
    }

    public static boolean equals(Object l, Object r) {
        return a(l, r);
    }

    public static int a(boolean b) {
        return b ? 1231 : 1237;
    }

    public static int a(int i) {
        return i;
    }

    public static int a(long l) {
        return (int) (l ^ (l >>> 32));
    }

    public static int a(double d) {
        return a(Double.doubleToLongBits(d));
    }

    public static int a(Object o) {
        if (o == null) {
            return 0;
        }
        if (o instanceof byte[]) {
            return Arrays.hashCode((byte[]) o);
        }
        return o.hashCode();
    }

    public static int hashCode(Object o) {
        return a(o);
    }

    public static int b(long l, long r) {
        return Long.compare(l, r);
    }
}
