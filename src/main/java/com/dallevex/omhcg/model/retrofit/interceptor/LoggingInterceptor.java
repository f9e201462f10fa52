/*
 * OkHttp interceptor that logs the outgoing method and URL through LogUtils under the OkHttp tag,
 * then either the status and elapsed milliseconds or the failure.
 */
package com.dallevex.omhcg.model.retrofit.interceptor;

import com.apkfuns.logutils.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its answer (method, url, status, time taken); added by RetrofitManager in
 * the builds that keep debug logs.
 */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "OkHttp";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // nanoTime is monotonic, so changes to the wall clock do not skew the elapsed time, which
        // covers the rest of the chain, network included.
        long start = System.nanoTime();
        LogUtils.tag(TAG).d("--> " + request.method() + " " + request.url());
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            LogUtils.tag(TAG).v("<-- failed " + request.url() + ": " + e);
            // Rethrown so callers see the same failure after it is logged.
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        LogUtils.tag(TAG).d("<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
        return response;
    }
}
