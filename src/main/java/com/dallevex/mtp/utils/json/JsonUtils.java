/*
 * Shares one static Gson with default settings; Gson instances are thread-safe, so every caller
 * uses it directly.
 */
package com.dallevex.mtp.utils.json;

import com.google.gson.Gson;

/**
 * JSON through one shared Gson.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /**
     * Parses the JSON into the class; malformed JSON throws Gson's parse exception.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // A null json string gives null rather than an exception.
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
