/*
 * Wraps one HttpParams in a Volley request and keeps at most one pending request per equal params
 * in a shared map, so a later cancel can find it. The transporter calls obtain, then setListener
 * and setTransporter, then enqueue. Volley then reads headers and body, which are built once and
 * may be gzipped, parses the reply, and reports back through deliverResponse or deliverError. Each
 * ending path (success, error, cancel, timeout) calls release first, which drops the map entry and
 * any pending timeout, and only then tells the listener.
 */
package com.dallevex.mtp.hyns.volley;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.LinearRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.http.HttpFunctionEntry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class HttpVolleyRequest extends Request<HttpResult> {

    /**
     * Keyed by HttpParams equality. An entry lives from obtain with create true until release, so
     * sending equal params while one is pending returns the same object, with its listener and
     * transporter replaced.
     */
    private static final Map<HttpParams, HttpVolleyRequest> requestCache = new HashMap<>();

    private static Handler timeoutHandler = HttpFunctionEntry.DELIVERY_EXECUTOR.getHandler();

    private HttpParams params;

    private byte[] body;

    private Map<String, String> headers;

    private boolean timeoutEnabled = false;

    private TransportRequestListener<HttpResult> listener;

    private Transporter<?, ?> transporter;

    /**
     * Calls super.cancel instead of this.cancel, so the listener gets onError with a TimeoutError
     * rather than onCancelled; deliverError also runs release.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            HttpVolleyRequest.super.cancel();
            deliverError(new TimeoutError());
        }
    };

    public void setTimeoutEnabled(boolean enabled) {
        timeoutEnabled = enabled;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static HttpVolleyRequest obtain(HttpParams params, boolean create) {
        // With create false this only looks up a pending request and may return null; with create
        // true it never returns null.
        synchronized (requestCache) {
            HttpVolleyRequest request = requestCache.get(params);
            if (request == null && create) {
                request = new HttpVolleyRequest(params);
                requestCache.put(params, request);
            }
            return request;
        }
    }

    @Override
    public String getUrl() {
        return params.getUrl();
    }

    public HttpVolleyRequest setListener(TransportRequestListener<HttpResult> listener) {
        this.listener = listener;
        return this;
    }

    public HttpVolleyRequest setTransporter(Transporter<?, ?> transporter) {
        this.transporter = transporter;
        return this;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        prepareRequestData();
        return headers;
    }

    /**
     * Headers and body are built once, by whichever of getHeaders or getBody Volley calls first;
     * later calls reuse the fields.
     */
    private void prepareRequestData() throws AuthFailureError {
        if (headers == null) {
            Map<String, String> headers = params.getHeaders();
            this.headers = headers == null ? Collections.<String, String> emptyMap() : headers;
        }

        if (body == null) {
            byte[] body = params.getBody();
            if (body == null) {
                body = super.getBody();
            }

            // Only bodies over 512 bytes are compressed. For shorter or null bodies, or when
            // compression throws, the Content-Encoding header is removed, so the server gets a
            // plain body with no gzip claim.
            if (headers != null && "gzip".equals(headers.get("Content-Encoding"))) {
                if (body != null && body.length > 512) {
                    try {
                        body = ZipUtils.gzip(body);
                    } catch (Exception e) {
                        headers.remove("Content-Encoding");
                    }
                } else {
                    headers.remove("Content-Encoding");
                }
            }
            this.body = body;
        }
    }

    @Override
    public String getBodyContentType() {
        String contentType = params.getBodyContentType();
        return TextUtils.isEmpty(contentType) ? super.getBodyContentType() : contentType;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = this.params.getParams();
        return params == null ? Collections.<String, String> emptyMap() : params;
    }

    @Override
    public Priority getPriority() {
        // Maps by ordinal, so the HttpParams priority enum must list its constants in the same
        // order as Volley's Priority; an ordinal past Volley's last constant throws.
        Priority priority = Request.Priority.values()[this.params.getPriority().ordinal()];
        return priority == null ? Priority.NORMAL : priority;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        prepareRequestData();
        return body;
    }

    @Override
    protected Response<HttpResult> parseNetworkResponse(NetworkResponse response) {
        // length keeps the size as received, before any gunzip, and goes into HttpResult next to
        // the decoded data.
        int length = 0;
        try {
            if (response.data != null) {
                length = response.data.length;
                if ("gzip".equals(response.headers.get("Content-Encoding"))) {
                    response.data = ZipUtils.gunzip(response.data);
                }
            }
            final com.dallevex.mtp.http.NetworkResponse networkResponse = new com.dallevex.mtp.http.NetworkResponse(
                    response.statusCode, response.data, response.headers, response.notModified, response.networkTimeMs);
            return Response.success(new HttpResult(networkResponse, length), null);
        } catch (Exception e) {
            // Any failure, such as bad gzip data, becomes a VolleyError with that exception as its
            // cause; deliverError then wraps it as a DataNetworkException.
            return Response.error(new VolleyError(e));
        }
    }

    @Override
    protected void deliverResponse(HttpResult response) {
        notifySuccess(response);
    }

    protected void notifySuccess(HttpResult response) {
        try {
            // release runs before the callback, so the listener can send equal params again and
            // get a fresh request. If onResponse throws a DataException, the same listener then
            // also gets onError.
            release();
            this.listener.onResponse(response, transporter);
        } catch (DataException e) {
            notifyFailure(e);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        DataException exception;
        Throwable throwable = error.getCause();
        // A DataException cause passes through unchanged. Other errors become
        // DataNetworkException, with the HTTP status in the message when Volley has a response.
        if (throwable instanceof DataException) {
            exception = (DataException) throwable;
        } else {
            NetworkResponse response = error.networkResponse;
            if (response != null) {
                exception = new DataNetworkException("status code = " + response.statusCode, error);
            } else {
                exception = new DataNetworkException(error);
            }
        }

        notifyFailure(exception);
    }

    private void notifyFailure(DataException exception) {
        release();
        this.listener.onError(exception, transporter);
    }

    @Override
    public void cancel() {
        release();
        listener.onCancelled();
        super.cancel();
    }

    private void release() {
        synchronized (requestCache) {
            requestCache.remove(this.params);
        }
        if (timeoutEnabled) {
            timeoutHandler.removeCallbacks(timeoutTask);
        }
    }

    public void enqueue(RequestQueue requestQueue) {
        if (timeoutEnabled) {
            scheduleTimeout();
        }

        requestQueue.add(this);
    }

    private void scheduleTimeout() {
        timeoutHandler.postDelayed(timeoutTask, totalTimeout());
    }

    // overall time budget for the request including all retries
    private int totalTimeout() {
        HttpParams params = this.params;

        // Attempts are retries plus one. The extra time per attempt grows 0, 1, 2, 3 increments
        // and then stays at 3; the 3*4/2 term sums the first four. For example, timeout 1000,
        // increment 1000 and 4 retries give 5 attempts: 5000 + 6000 + 3000 = 14000 ms.
        int retryTimes = params.getMaxRetryTimes() + 1;
        int timeoutIncrement = params.getTimeoutIncrement();
        int timeout = params.getTimeout();
        if (retryTimes > 3) {
            return timeout * retryTimes
                    + (3 * 4 * timeoutIncrement / 2)
                    + ((retryTimes - 3 - 1) * 3 * timeoutIncrement);
        } else {
            return timeout * retryTimes
                    + (retryTimes * (retryTimes - 1) * timeoutIncrement / 2);
        }
    }

    public HttpVolleyRequest(HttpParams params) {
        // The URL and error listener are passed as null: getUrl reads params instead, and errors
        // go through the overridden deliverError.
        super(params.getMethod(), null, null);
        this.params = params;
        // The policy's callback passes each retry count to params.updateCurrentRetryTimes.
        setRetryPolicy(new LinearRetryPolicy(this.params.getTimeout(),
                this.params.getTimeoutIncrement(), this.params.getMaxRetryTimes(),
                new LinearRetryPolicy.CurrentRetryTimesUpdateListener() {
                    @Override
                    public void a(int retryTimes) {
                        HttpVolleyRequest.this.params.updateCurrentRetryTimes(retryTimes);
                    }
                }));
        setShouldCache(false);
    }

}
