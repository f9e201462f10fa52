/*
 * Retrofit converter factory that accepts every type with no annotation check. It writes request
 * bodies as JSON and reads responses as plain JSON, with no decryption step.
 */
package com.dallevex.omhcg.model.retrofit.factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterUnencryptedFactory extends Converter.Factory {

    public static GsonConverterUnencryptedFactory create() {
        return create(new Gson());
    }

    private Gson gson;

    private GsonConverterUnencryptedFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterUnencryptedFactory create(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterUnencryptedFactory(gson);
    }
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {

        // Never returns null, so in a Retrofit builder no factory added after this one is asked
        // for request bodies.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestBodyConverter<>(gson, adapter);

    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));

        // Uses the plain converter, unlike the POKO_GSON factory, which decrypts most responses
        // first.
        return new ResponseBodyNormalConverter<>(gson, adapter);

    }

}
