/*
 * Sends HttpParams over one process-wide Volley queue by wrapping each in an HttpVolleyRequest,
 * and cancels by looking up the pending request for equal params. Results reach the listener
 * through the request itself. This transporter passes itself along so that callbacks can name
 * their source. Its stats hook records nothing.
 */
package com.dallevex.mtp.hyns.volley;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpsSupportStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.data.transporter.param.Params;
import com.dallevex.mtp.http.HttpFunctionEntry;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSStat;
import com.dallevex.mtp.hyns.NSTransporter;

import org.jetbrains.annotations.Nullable;

public class MtpVolleyTransporter extends NSTransporter {

    /**
     * Built when the class loads, so MTPApi.CONTEXT_API must already hold a context by then.
     */
    private static RequestQueue requestQueue;

    static {
        // What the modified Volley's newRequestQueue(context, stack, delivery) did: a disk cache in
        // the app's cache dir, the given stack and delivery, four network threads, started.
        requestQueue = new RequestQueue(
                new DiskBasedCache(new java.io.File(MTPApi.CONTEXT_API.getContext().getCacheDir(), "volley")),
                new BasicNetwork(new HttpsSupportStack()), 4,
                new ExecutorDelivery(HttpFunctionEntry.DELIVERY_EXECUTOR));
        requestQueue.start();
    }

    @Override
    public boolean cancel(Params params) {
        // Only HttpParams are handled; any other Params subtype fails the cast with a
        // ClassCastException.
        return cancelRequest((HttpParams) params);
    }

    @Override
    public void send(HttpParams params, TransportRequestListener<HttpResult> listener) {
        // obtain with create true never returns null. For params already pending, it returns that
        // request and replaces its listener.
        HttpVolleyRequest.obtain(params, true)
                .setListener(listener)
                .setTransporter(this)
                .enqueue(requestQueue);
    }

    public boolean cancelRequest(HttpParams params) {
        // Returns false when nothing is pending for these params, for example after the request
        // has finished, since release removes it from the map.
        HttpVolleyRequest request = HttpVolleyRequest.obtain(params, false);
        if (request != null) {
            request.cancel();
            return true;
        }
        return false;
    }

    @Override
    @Nullable
    protected NSStat createStat() {
        // Every callback is empty, so no start, retry, error or response events are recorded.
        return new NSStat() {
            @Override
            public void onStart(NSFunction<?> function) {
            }
            @Override
            public void onRetry(NSFunction<?> function, int retryTimes) {
            }
            @Override
            public void onError(NSFunction<?> function, DataException exception, Transporter<?, ?> from) {
            }
            @Override
            public <T> void onResponse(NSFunction<T> function, NSResponse<T> response, Transporter<?, ?> from) {
            }
        };
    }
}
