package com.dallevex.omhcg.util;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtil {

    /**
     * System property naming the server, a base URL like http://127.0.0.1:8080, that takes every
     * request of the app in place of the host its URL names; the start command and the tests set
     * it to the backend stand-in. The request keeps its path and query, and its Host header names
     * the host it was meant for. Unset, requests go where their URLs say.
     */
    public static final String BACKEND_PROPERTY = "omhcg.backend";

    private static volatile OkHttpClient client;

    /**
     * Double-checked lazy init. The volatile field lets other threads see a fully built client,
     * and the client uses OkHttp's default timeouts.
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (OkHttpUtil.class) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.addInterceptor(OkHttpUtil::toBackend);
                    client = builder
                            .build();
                }
            }
        }
        return client;
    }

    /**
     * Sends the request to the server of {@link #BACKEND_PROPERTY} when it is set (read per
     * request); a no-op when unset or when the request already goes to that host (a local server).
     */
    static Response toBackend(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String backend = System.getProperty(BACKEND_PROPERTY);
        HttpUrl target = backend == null ? null : HttpUrl.parse(backend);
        HttpUrl url = request.url();
        if (target == null || url.host().equals(target.host()) || url.host().equals("localhost")) {
            return chain.proceed(request);
        }
        HttpUrl moved = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(moved).header("Host", url.host()).build());
    }
}
