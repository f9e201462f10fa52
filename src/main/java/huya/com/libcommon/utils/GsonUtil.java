/*
 * Holds one shared Gson that is created on first use, and every fromJson overload goes through it.
 * Those overloads turn empty input or malformed JSON into null instead of throwing.
 */
package huya.com.libcommon.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * The shared Gson instance and null-safe parsing on top of it.
 */
public class GsonUtil {

    /**
     * volatile makes sure a thread that sees the non-null reference also sees a fully built Gson.
     */
    private static volatile Gson sGson;

    private GsonUtil() {
    }

    public static Gson getInstance() {
        // Double-checked locking: the lock is taken only while the instance is still missing, and
        // the check is repeated inside the lock so only one Gson is ever built.
        if (sGson == null) {
            synchronized (GsonUtil.class) {
                if (sGson == null) {
                    sGson = new GsonBuilder().disableHtmlEscaping().create();
                }
            }
        }
        return sGson;
    }

    /**
     * Parses the JSON, or answers null when it is empty or malformed.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return getInstance().fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return getInstance().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Parses JSON read from the reader, or answers null when it is malformed.
     */
    public static <T> T fromJson(Reader reader, Type type) {
        // Only parse and read errors become null. The reader is left open for the caller to close.
        if (reader == null) {
            return null;
        }
        try {
            return getInstance().fromJson(reader, type);
        } catch (JsonSyntaxException | com.google.gson.JsonIOException e) {
            return null;
        }
    }
}
