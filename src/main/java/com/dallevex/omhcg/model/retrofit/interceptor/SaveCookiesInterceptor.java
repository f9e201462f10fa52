/*
 * OkHttp interceptor that lets the request run, then hands any Set-Cookie headers of the response
 * to CookieStore under the request host, and returns the response untouched.
 */
package com.dallevex.omhcg.model.retrofit.interceptor;

import android.content.Context;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the cookies a server sets (Set-Cookie), per host, for AddCookiesInterceptor.
 */
public class SaveCookiesInterceptor implements Interceptor {
    private final Context context;

    public SaveCookiesInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> setCookies = response.headers("Set-Cookie");
        // Without Set-Cookie headers the store is left alone, so plain responses write nothing.
        if (!setCookies.isEmpty()) {
            CookieStore.save(context, chain.request().url().host(), setCookies);
        }
        return response;
    }
}
