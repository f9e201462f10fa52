/*
 * Holds the two pieces the HTTP functions share: a client derived from OkHttpUtil's with its own
 * timeouts, and an executor that posts work to the main looper.
 */
package com.dallevex.mtp.http;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.omhcg.util.OkHttpUtil;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * What the HTTP functions share: the client they are sent with and the executor their results
 * are delivered on (the main thread).
 */
public final class HttpFunctionEntry {

    public static final DeliveryExecutor DELIVERY_EXECUTOR = new DeliveryExecutor(new Handler(Looper.getMainLooper()));

    /**
     * newBuilder keeps the base client's connection pool and dispatcher and only changes the
     * timeouts: 15 s to connect, 30 s to read or write.
     */
    static final OkHttpClient CLIENT = OkHttpUtil.getClient().newBuilder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private HttpFunctionEntry() {
    }

    /**
     * Runs work on its handler's thread.
     */
    public static final class DeliveryExecutor implements Executor {
        private final Handler handler;

        DeliveryExecutor(Handler handler) {
            this.handler = handler;
        }

        public Handler getHandler() {
            return handler;
        }

        @Override
        public void execute(Runnable command) {
            // Always posts, even when called on the main thread, so the work runs later and never
            // inline.
            handler.post(command);
        }
    }
}
