/*
 * Returns a response body as a String and closes the body afterwards, even when reading it fails.
 */
package com.dallevex.omhcg.model.retrofit.factory;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class StringResponseBodyConverter implements Converter<ResponseBody,String> {
    @Override
    public String convert(ResponseBody value) throws IOException {
        return parseBody(value);
    }

    public String parseBody(ResponseBody value) throws IOException {
        try {
            return value.string();
        } finally {
            value.close();
        }
    }
}
