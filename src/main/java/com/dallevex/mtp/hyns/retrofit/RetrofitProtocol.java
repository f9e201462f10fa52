/*
 * Creates service implementations for interfaces whose methods use Retrofit's http annotations,
 * building them with Retrofit instances from a caller-supplied loader. createService reads the
 * interface's BaseUrl annotation, picks url or testUrl by the debug flag, then reuses the Retrofit
 * cached for that base URL or asks the loader for a new one. setRetrofitLoader must be called
 * before createService; until then no Retrofit can be obtained and createService throws.
 */
package com.dallevex.mtp.hyns.retrofit;

import com.dallevex.mtp.hyns.NSProtocol;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import retrofit2.http.Url;

public class RetrofitProtocol extends NSProtocol {

    public void setRetrofitLoader(OnRetrofitLoader retrofitLoader) {
        this.retrofitLoader = retrofitLoader;
    }

    public interface OnRetrofitLoader {
        Retrofit loadRetrofit(String baseUrl);
    }

    public void setUseDebugUrl(boolean useDebug) {
        this.useDebugUrl = useDebug;
    }

    private boolean useDebugUrl;

    @Override
    public <T> T createService(Class<T> clazz) {
        Retrofit retrofit = getRetrofit(clazz);
        if (retrofit == null) {
            throw new RuntimeException("check if retrofit loader has been added.");
        }
        return retrofit.create(clazz);
    }

    private OnRetrofitLoader retrofitLoader;
    /**
     * Keyed by the chosen base URL, so interfaces with the same URL share one Retrofit, and all
     * interfaces without BaseUrl share a single entry.
     */
    private Map<String, Retrofit> retrofitCache = new ConcurrentHashMap<>();

    private static final Object lock = new Object();

    private <T> Retrofit getRetrofit(Class<T> clazz) {
        Retrofit retrofit = null;
        BaseUrl bAnno = clazz.getAnnotation(BaseUrl.class);
        String baseUrl = "";
        if (bAnno != null) {
            // The debug flag is read at every lookup, so toggling setUseDebugUrl switches services
            // created afterwards to the other URL and to that URL's own cache entry.
            if (useDebugUrl) {
                baseUrl = bAnno.testUrl();
            } else {
                baseUrl = bAnno.url();
            }
        }

        if (retrofitCache.containsKey(baseUrl)) {
            retrofit = retrofitCache.get(baseUrl);
        } else if (retrofitLoader != null) {
            synchronized (lock) {
                retrofit = retrofitLoader.loadRetrofit(baseUrl);
                retrofitCache.put(baseUrl, retrofit);
            }
        }
        return retrofit;
    }

    @Override
    public boolean isSupported(Class<?> interfaceClass) {
        Method[] methods = interfaceClass.getDeclaredMethods();
        for (Method method : methods) {
            Annotation[] methodAnnotation = method.getDeclaredAnnotations();
            if (hasUrlAnnotation(methodAnnotation)) {
                return true;
            }
            Annotation[][] annotationArr = method.getParameterAnnotations();
            for (Annotation[] anno : annotationArr) {
                if (hasUrlAnnotation(anno)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean hasUrlAnnotation(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            // Matches any annotation from the package of retrofit2.http.Url, such as GET or Query,
            // not just Url itself.
            if (annotation.annotationType().getPackage().equals(Url.class.getPackage())) {
                return true;
            }
        }
        return false;
    }
}
