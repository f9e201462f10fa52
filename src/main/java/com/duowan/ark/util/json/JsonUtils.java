/*
 * Converts objects to and from JSON text through a single Gson instance, which Gson allows to be
 * shared across threads.
 */
package com.duowan.ark.util.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON through one shared Gson.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The object the JSON describes, or null when the text is empty or not valid for the class.
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            // JsonSyntaxException, which Gson throws for malformed text, is a subclass of
            // JsonParseException, so it is caught here too.
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
