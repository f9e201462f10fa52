/*
 * Retrofit converter factory that plugs TAF/Jce encoding into service interfaces. Request bodies
 * that are JceStruct subtypes get a TafRequestBodyConverter configured from the method's
 * @RequestParam. Response types go to TafResponseBodyConverter for a bare JceStruct, or to
 * TafResponseConverter for a TafResponse wrapping one JceStruct. Any other type gets null, which
 * Retrofit treats as not handled and passes on to the next registered factory.
 */
package com.dallevex.omhcg.taf;

import android.content.Context;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.taf.converter.TafRequestBodyConverter;
import com.dallevex.omhcg.taf.converter.TafResponseBodyConverter;
import com.dallevex.omhcg.taf.converter.TafResponseConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * @description tars协议用转化工厂
 */
public final class TafConverterFactory extends Converter.Factory {
    private Context context;

    /**
     * @description 创建TafConverterFactory
     *
     * @param context 上下文
     * @return {@link TafConverterFactory}
     */
    public static TafConverterFactory create(Context context) {
        return new TafConverterFactory(context);
    }

    private TafConverterFactory(Context context) {
        this.context = context;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        //主要是区分TafResponse与JceStruct
        String responseParamName = null;

        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation != null && annotation instanceof ResponseParam) {
                    ResponseParam responseParam = (ResponseParam) annotation;
                    responseParamName = responseParam.responseKey();
                    break;
                }
            }
        }

        // A bare JceStruct return type throws TafException on a non-zero code, while a TafResponse
        // return type always comes back with its code, so the declared return type chooses the
        // error behaviour.
        if (TypeUtils.isSubtypeOf(type, JceStruct.class)) {
            Class responseClass = (Class) type;
            return new TafResponseBodyConverter<>(responseClass, responseParamName);
        }

        if (TafResponse.class.isAssignableFrom(TypeUtils.getRawType(type))) {
            Type[] typuParams = ((ParameterizedType) type).getActualTypeArguments();
            // Only a single type argument that is itself a JceStruct qualifies;
            // TafResponse<String> falls through to null.
            if (typuParams.length == 1 && TypeUtils.isSubtypeOf(typuParams[0], JceStruct.class)) {
                return new TafResponseConverter((Class) (typuParams[0]), responseParamName);
            }
        }

        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (TypeUtils.isSubtypeOf(type, JceStruct.class)) {
            Class requestClass = (Class) type;
            String servantName = null;
            String funcName = null;
            String paramName = null;
            // Servant, function and parameter names come from the first @RequestParam; if the
            // method has none, all three are passed on as null.
            if (methodAnnotations != null) {
                for (Annotation annotation : methodAnnotations) {
                    if (annotation != null && annotation instanceof RequestParam) {
                        RequestParam requestParam = (RequestParam) annotation;
                        servantName = requestParam.servant();
                        funcName = requestParam.funcName();
                        paramName = requestParam.paramName();
                        break;
                    }
                }
            }
            return new TafRequestBodyConverter<>(servantName, funcName, paramName);
        }
        return null;
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return super.stringConverter(type, annotations, retrofit);
    }
}
