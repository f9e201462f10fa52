/*
 * Serializes a request object into a UTF-8 JSON request body using Gson.
 */
package com.dallevex.omhcg.model.retrofit.factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class RequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private Gson gson;
    private final TypeAdapter<T> adapter;

    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }

    /**
     * Built by GsonConverterFactory and GsonConverterUnencryptedFactory, each passing in its own
     * Gson instance.
     */
    public RequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public RequestBody toRequestBody(T value) throws IOException {
        // gson.toJson works from the value's runtime class, and the body is labeled
        // application/json with charset UTF-8.
        return RequestBody.create(MEDIA_TYPE, gson.toJson(value));
    }
}
