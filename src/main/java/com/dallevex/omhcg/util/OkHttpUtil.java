package com.dallevex.omhcg.util;

import okhttp3.OkHttpClient;

public class OkHttpUtil {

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
                    client = builder
                            .build();
                }
            }
        }
        return client;
    }
}
