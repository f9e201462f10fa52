/*
 * Lets Retrofit encode ThirdLoginBindReq bodies and decode ThirdLoginBindResp bodies with the UDB
 * converters. Each converter method checks for an exact class match and returns null otherwise,
 * which tells Retrofit to try the next registered factory.
 */
package com.dallevex.omhcg.ui.login.retrofit;

import android.content.Context;

import com.duowan.HUYAOpenUDB.ThirdLoginBindReq;
import com.duowan.HUYAOpenUDB.ThirdLoginBindResp;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * retorfit转换工厂类
 * <p>只支持以下两个udb结构类型 Converter</p>
 * <h1>ThirdLoginBindReq</h1>
 * <h1>ThirdLoginBindResp</h1>
 */
public final class UdbConverterFactory extends Converter.Factory {

    /**
     * Passed to every request converter this factory creates; response converters are built
     * without it.
     */
    private Context context;

    public static UdbConverterFactory create(Context context) {
        return new UdbConverterFactory(context);
    }

    private UdbConverterFactory(Context context) {
        this.context = context;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        //返回值
        try {
            // A parameterized type such as List<ThirdLoginBindResp> is not a Class, so the cast
            // throws and the catch returns null; a subclass also fails the equals test and gets
            // null.
            Class clazz = (Class) type;
            if (clazz.equals(ThirdLoginBindResp.class)) {
                return new UdbResponseBodyConverter<ThirdLoginBindResp>(clazz);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        try {
            Class clazz = (Class) type;
            if (clazz.equals(ThirdLoginBindReq.class)) {
                return new UdbRequestBodyConverter<ThirdLoginBindReq>(context);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Defers to the base factory and adds no string conversion of its own.
        return super.stringConverter(type, annotations, retrofit);
    }
}
