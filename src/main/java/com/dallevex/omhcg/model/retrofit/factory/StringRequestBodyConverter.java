/*
 * Sends a raw String as a UTF-8 request body labeled application/json, without adding any JSON
 * encoding of its own.
 */
package com.dallevex.omhcg.model.retrofit.factory;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class StringRequestBodyConverter implements Converter<String, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public RequestBody convert(String value) throws IOException {
        return toRequestBody(value);
    }

    public RequestBody toRequestBody(String value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF8);

        writer.write(value);
        // Closing flushes the writer's internal buffer into the okio Buffer. Reading the byte
        // string before this point could return fewer bytes than were written.
        writer.close();

        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
