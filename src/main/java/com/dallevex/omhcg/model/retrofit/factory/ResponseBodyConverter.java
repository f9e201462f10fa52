/*
 * Reads an encrypted response body as text, decrypts it with EncryptionUtil, logs the plaintext
 * and parses it into T with the given Gson type adapter.
 */
package com.dallevex.omhcg.model.retrofit.factory;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.dallevex.omhcg.util.encryption.EncryptionUtil;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * convert ResponseBody to T
 */
public class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final String TAG = "ResponseBodyConverter";


    private final Gson gson;
    private final TypeAdapter<T> adapter;

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseBody(value);
    }

    public ResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public T parseBody(ResponseBody value) throws IOException {
        // string() buffers and consumes the whole body, so it can be read only once; decryption
        // needs the full text before any JSON can be parsed.
        String body = EncryptionUtil.decrypt(value.string());
        LogUtils.tag(TAG).v(body);

        Reader reader = createReader(body);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            return adapter.read(jsonReader);
        } finally {
            // Closing in finally releases the readers even when the adapter throws on malformed
            // JSON.
            reader.close();
            jsonReader.close();
        }
    }

    private Reader createReader(String body) {
        return new StringReader(body);
    }
}
