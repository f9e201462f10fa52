/*
 * Retrofit converter factory that handles only methods whose ModuleParam names "NIKO_REPORT". Such
 * responses go to GsonReportResponseBodyConverter and such request bodies to
 * GsonRequestBodyConverter. For every other method it returns null, which Retrofit treats as
 * declining, so the next registered factory is asked.
 */
package huya.com.libcommon.http.converter;

import huya.com.libcommon.http.base.annotation.ModuleParam;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonReportConvertFactory extends Converter.Factory {
    public static GsonReportConvertFactory create() {
        return new GsonReportConvertFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        ModuleParam findModuleParam = getModuleParam(annotations);
        if (findModuleParam != null) {
            String moduleParam = findModuleParam.moduleName();
            if ("NIKO_REPORT".equals(moduleParam)) {
                return new GsonReportResponseBodyConverter<>(type, annotations);
            }else{
                // Another module name also declines, just like a missing annotation.
                return null;
            }
        }
        return null;
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        //GsonRequestBodyConverter<>对客户请求的数据进行转化，转化为数据流。
        ModuleParam findModuleParam = getModuleParam(methodAnnotations);
        if (findModuleParam != null) {
            String moduleParam = findModuleParam.moduleName();
            if ("NIKO_REPORT".equals(moduleParam)) {
                return new GsonRequestBodyConverter<>(type, methodAnnotations);
            }else{
                return null;
            }
        }

        return null;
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
