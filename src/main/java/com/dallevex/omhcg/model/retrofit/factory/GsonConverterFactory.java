/*
 * Retrofit converter factory that takes part only for methods whose ModuleParam module name is
 * "POKO_GSON"; otherwise it returns null and Retrofit tries the next factory. Requests are
 * serialized to JSON. Responses are decrypted before parsing, unless the target is AddFeedBackRsp
 * or a raw ResponseBody, which are read as plain JSON.
 */
package com.dallevex.omhcg.model.retrofit.factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.dallevex.logupload.Response.AddFeedBackRsp;

import huya.com.libcommon.http.base.annotation.ModuleParam;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {

    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    private Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        ModuleParam moduleParam = findModuleParam(methodAnnotations);
        if (moduleParam != null) {
            if ("POKO_GSON".equals(moduleParam.moduleName())) {
                TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                return new RequestBodyConverter<>(gson, adapter);
            } else {
                return null;
            }
        }
        return  null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        ModuleParam moduleParam = findModuleParam(annotations);
        if (moduleParam != null) {
            if ("POKO_GSON".equals(moduleParam.moduleName())) {
                TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                try {
                    // A parameterized type such as List<Foo> is not a Class, so this cast throws
                    // and the catch swallows it. Such types therefore always get the decrypting
                    // converter.
                    Class clz = (Class) type;
                    if (clz.equals(AddFeedBackRsp.class) || clz.equals(ResponseBody.class)) {
                        //AddfeedBack接口返回的non-Yome接口，走常规的Json
                        return new ResponseBodyNormalConverter<>(gson, adapter);
                    }
                } catch (Exception e) {
                    //ignore class cast exception
                }
                // The default for POKO_GSON responses: ResponseBodyConverter decrypts the body
                // text before handing it to the Gson adapter.
                return new ResponseBodyConverter<>(gson, adapter);
            } else {
                return null;
            }
        }
        return  null;
    }

    /**
     * 查找ModuleParam注解
     */
    private ModuleParam findModuleParam(Annotation[] annotations) {
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof ModuleParam) {
                    return (ModuleParam) annotation;
                }
            }
        }
        return null;
    }
}
