/*
 * Retrofit converter factory that sends responses from methods whose ModuleParam names "PAY_CHECK"
 * to the pay-check converter. Every other response, annotated or not, goes to
 * GsonResponseBodyConverter. Every request body goes to GsonRequestBodyConverter, which is given
 * the method annotations.
 */
package huya.com.libcommon.http.converter;

import huya.com.libcommon.http.base.annotation.ModuleParam;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final  class GsonConverterFactory extends Converter.Factory{
    public static GsonConverterFactory create(){
        return new GsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        ModuleParam findModuleParam = getModuleParam(annotations);
        if (findModuleParam != null) {
            String moduleParam = findModuleParam.moduleName();
            if ("PAY_CHECK".equals(moduleParam)) {
                return new GsonPayCheckResponseBodyConverter<>(type, annotations);
            }
            else {

                return new GsonResponseBodyConverter<>(type,annotations);
            }

        }
        return new GsonResponseBodyConverter<>(type,annotations);
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {

        // Request conversion ignores ModuleParam and the parameter annotations.
        return new GsonRequestBodyConverter<>(type,methodAnnotations);
    }

    /**
     * Returns the first ModuleParam found, or null when there is none or the array is null.
     */
    private ModuleParam getModuleParam(Annotation[] annotations) {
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
