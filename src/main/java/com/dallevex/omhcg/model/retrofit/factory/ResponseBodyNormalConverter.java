/*
 * Parses a plain JSON response body into T with the given Gson type adapter, logging the raw text
 * first; no decryption is applied.
 */
package com.dallevex.omhcg.model.retrofit.factory;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * convert ResponseBody to T
 */
public class ResponseBodyNormalConverter<T> implements Converter<ResponseBody, T> {
    private static final String TAG = "ResponseBodyNormalConverter";

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseBody(value);
    }

    public ResponseBodyNormalConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public T parseBody(ResponseBody value) throws IOException {
        // Reads the entire body into memory as one string, which both the verbose log and the
        // parser use.
        String body = value.string();
        LogUtils.tag(TAG).v(body);
        Reader reader = createReader(body);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            return adapter.read(jsonReader);
        } finally {
            // Runs whether parsing succeeds or throws, so a malformed body still releases both
            // readers before the exception reaches Retrofit.
            reader.close();
            jsonReader.close();
        }
    }

    private Reader createReader(String body) {
        return new StringReader(body);
    }
}
