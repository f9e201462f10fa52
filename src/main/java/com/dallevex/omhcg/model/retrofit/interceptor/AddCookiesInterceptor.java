/*
 * OkHttp interceptor that reads the stored cookie string for the request host from CookieStore and
 * adds it as a single Cookie header before passing the request on.
 */
package com.dallevex.omhcg.model.retrofit.interceptor;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the cookies kept for the request's host (see SaveCookiesInterceptor) with the request.
 */
public class AddCookiesInterceptor implements Interceptor {
    private final Context context;

    public AddCookiesInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cookies = CookieStore.load(context, request.url().host());
        // No stored cookies (an empty string) means the request goes on unchanged.
        if (TextUtils.isEmpty(cookies)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().addHeader("Cookie", cookies).build());
    }
}
