/*
 * Stand-in for the apkfuns LogUtils library: turns an object into the text of a log line
 * (throwables with their stack trace, arrays, collections, maps and bundles with their items,
 * other objects with their fields).
 */
package com.apkfuns.logutils.utils;

import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class ObjectUtil {
    private ObjectUtil() {
    }

    public static String objectToString(Object o) {
        if (o == null) {
            return "null";
        }
        if (o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Character
                || o instanceof CharSequence || o instanceof Enum) {
            return o.toString();
        }
        if (o instanceof Throwable) {
            return Log.getStackTraceString((Throwable) o);
        }
        if (o.getClass().isArray()) {
            StringBuilder sb = new StringBuilder("[");
            int n = Array.getLength(o);
            for (int i = 0; i < n; i++) {
                sb.append(i == 0 ? "" : ", ").append(objectToString(Array.get(o, i)));
            }
            return sb.append(']').toString();
        }
        if (o instanceof Collection) {
            StringBuilder sb = new StringBuilder("[");
            Iterator<?> it = ((Collection<?>) o).iterator();
            while (it.hasNext()) {
                sb.append(objectToString(it.next())).append(it.hasNext() ? ", " : "");
            }
            return sb.append(']').toString();
        }
        if (o instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) o).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<?, ?> e = it.next();
                sb.append(objectToString(e.getKey())).append('=').append(objectToString(e.getValue())).append(it.hasNext() ? ", " : "");
            }
            return sb.append('}').toString();
        }
        if (o instanceof Bundle) {
            Bundle bundle = (Bundle) o;
            StringBuilder sb = new StringBuilder("Bundle{");
            Iterator<String> it = bundle.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                sb.append(key).append('=').append(objectToString(bundle.get(key))).append(it.hasNext() ? ", " : "");
            }
            return sb.append('}').toString();
        }
        return fields(o);
    }

    private static String fields(Object o) {
        StringBuilder sb = new StringBuilder(o.getClass().getSimpleName()).append('{');
        boolean first = true;
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                    continue;
                }
                Object value;
                try {
                    f.setAccessible(true);
                    value = f.get(o);
                } catch (RuntimeException | IllegalAccessException e) {
                    continue;
                }
                sb.append(first ? "" : ", ").append(f.getName()).append('=')
                        .append(value == o ? "(this)" : String.valueOf(value));
                first = false;
            }
        }
        return sb.append('}').toString();
    }
}
