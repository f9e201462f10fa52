/*
 * Wraps one shared Gson instance for JSON conversion to and from strings, readers and writers.
 * Every method catches its own exceptions, so failed parsing or writing gives null or no output
 * instead of throwing; only some overloads log the failure. isJsonObject2 and isJson test whether
 * text parses to a JSON object.
 */
package com.dallevex.omhcg.util;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonWriter;

import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;

/**
 * 使用gson JSON序列化工具
 */
public class GsonUtil {

    /**
     * Built with serializeNulls off, so fields holding null are left out of the output.
     */
    private static final Gson gson = createGson(false);

    /**
     * Any parse failure is swallowed without logging and returns null, the same result as JSON
     * "null".
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        T res = null;
        try {
            res = gson.fromJson(json, clazz);
        } catch (Exception e) {
        }
        return res;
    }

    public static <T> T fromJson(String json, Type type) {
        T res = null;
        try {
            res = gson.fromJson(json, type);
        } catch (Exception e) {
        }
        return res;
    }

    public static <T> T fromJson(Reader reader, Class<T> clazz) {
        T res = null;
        try {
            res = gson.fromJson(reader, clazz);
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * The only fromJson overload that logs its failure message before returning null.
     */
    public static <T> T fromJson(Reader reader, Type type) {
        T res = null;
        try {
            res = gson.fromJson(reader, type);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return res;
    }

    /**
     * Returns null when serialization throws, after logging the object's toString.
     */
    public static String toJson(Object object) {
        String res = null;
        try {
            res = gson.toJson(object);
        } catch (Exception e) {
            LogUtils.e("GsonUtil toJson met an error object: " + object);
        }
        return res;
    }

    /**
     * The writer is wrapped, flushed and then closed, which closes the caller's writer too, so it
     * can't be reused afterwards.
     */
    public static void toJson(Writer writer, Object object, Type type) {
        try {
            JsonWriter jsonWriter = new JsonWriter(writer);
            gson.toJson(object, type, jsonWriter);
            jsonWriter.flush();
            jsonWriter.close();
        } catch (Exception e) {
            LogUtils.e("GsonUtil toJson met an error object:" + object);
        }
    }

    private static Gson createGson(boolean serializeNulls) {
        GsonBuilder builder = new GsonBuilder();
        if (serializeNulls) {
            builder.serializeNulls();
        }
        return builder.create();
    }


    /**
     * Null or empty text and unparseable text give false; arrays, primitives and JSON null also
     * give false.
     */
    public static boolean isJsonObject2(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }

        try {
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(json);
            return jsonElement.isJsonObject();
        } catch (JsonParseException e) {
            return false;
        }
    }

    /** True for a JSON object; see {@link #isJsonObject2(String)}. */
    public static boolean isJson(String json) {
        return isJsonObject2(json);
    }
}
