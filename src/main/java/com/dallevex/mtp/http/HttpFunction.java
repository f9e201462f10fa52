/*
 * Turns a subclass's url, method, headers and body into an OkHttp call on the shared client, reads
 * the answer on OkHttp's callback thread and posts the outcome to the main thread. The call is
 * kept in a volatile field so cancel can reach it from another thread. Every path, including a
 * malformed request, ends in one onError or one onResponse, and fromCache is always false here.
 */
package com.dallevex.mtp.http;

import com.android.volley.Request;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.transporter.param.NetworkResult;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One HTTP request with its answer's handling. {@link #execute()} sends it (method, url,
 * headers, body as the subclass gives them) in the background; the answer is read with
 * {@link #onReadResponse} off the main thread and handed to {@link #onResponse} on the main
 * thread, a failure (network, non-2xx status, reading) to {@link #onError}.
 */
public abstract class HttpFunction<T> {

    /**
     * Null until execute runs, so a cancel before that has no effect.
     */
    private volatile Call call;

    public abstract String getUrl();

    public abstract Class<T> getResponseType();

    /**
     * Reads the answer into the response type.
     */
    protected abstract T onReadResponse(NetworkResult result) throws DataException;

    public abstract void onResponse(T response, boolean fromCache);

    public abstract void onError(DataException error, boolean fromCache);

    /**
     * A {@link Request.Method} value; POST unless the subclass says otherwise.
     */
    public int getMethod() {
        return Request.Method.POST;
    }

    public Map<String, String> getParams() {
        return null;
    }

    public Map<String, String> getHeaders() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=utf-8";
    }

    /**
     * The request body; null sends none (an empty one for POST and PUT).
     */
    protected byte[] encodeBody() {
        return null;
    }

    public String getCacheKey() {
        return getUrl();
    }

    public void cancel() {
        Call current = call;
        if (current != null) {
            // If the call is still in flight, OkHttp reports it through onFailure, so onError
            // receives a DataNetworkException.
            current.cancel();
        }
    }

    public void execute() {
        okhttp3.Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            deliverError(new DataException("bad request: " + e.getMessage(), e));
            return;
        }
        // Each execute makes a new call and replaces the stored one, so cancel only reaches the
        // latest.
        call = HttpFunctionEntry.CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(new DataNetworkException(e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                // Runs on an OkHttp worker thread, so onReadResponse may block or parse without
                // holding up the main thread.
                handleResponse(response);
            }
        });
    }

    okhttp3.Request buildRequest() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(getUrl());
        Map<String, String> headers = getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // Entries with a null key or value are skipped; header replaces an earlier value
                // of the same name.
                if (header.getKey() != null && header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        byte[] body = encodeBody();
        // MediaType.parse gives null for a malformed content type, and the body is then sent
        // without one.
        MediaType type = MediaType.parse(getBodyContentType());
        RequestBody requestBody = body == null ? null : RequestBody.create(type, body);
        // GET and HEAD never carry a body and DELETE sends one only if given; PUT, PATCH and POST
        // always send one, empty when encodeBody gives null, because OkHttp requires a body for
        // them.
        switch (getMethod()) {
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete(requestBody);
                break;
            case Request.Method.PUT:
                builder.put(requestBody == null ? RequestBody.create(type, new byte[0]) : requestBody);
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.PATCH:
                builder.patch(requestBody == null ? RequestBody.create(type, new byte[0]) : requestBody);
                break;
            // POST and any other method value, such as OPTIONS or TRACE, are sent as POST.
            default:
                builder.post(requestBody == null ? RequestBody.create(type, new byte[0]) : requestBody);
                break;
        }
        return builder.build();
    }

    void handleResponse(Response response) {
        try {
            ResponseBody responseBody = response.body();
            byte[] data = responseBody == null ? null : responseBody.bytes();
            // Any status outside 200 to 299 becomes an error, for example 404 gives "status code =
            // 404", and the body already read is discarded.
            if (!response.isSuccessful()) {
                deliverError(new DataNetworkException("status code = " + response.code()));
                return;
            }
            // Headers go into a plain map, so for a repeated name only the last value is kept.
            Map<String, String> headers = new HashMap<>();
            Headers h = response.headers();
            for (int i = 0; i < h.size(); i++) {
                headers.put(h.name(i), h.value(i));
            }
            // Time between sending and receiving: sent at 1000 and received at 1250 gives 250 ms.
            long networkTime = response.receivedResponseAtMillis() - response.sentRequestAtMillis();
            NetworkResponse networkResponse = new NetworkResponse(response.code(), data, headers,
                    response.code() == 304, networkTime);
            // onReadResponse runs here, off the main thread; only its result crosses to the main
            // thread, and length is the body size, 0 without a body.
            final T result = onReadResponse(new NetworkResult(networkResponse, data == null ? 0 : data.length));
            HttpFunctionEntry.DELIVERY_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    onResponse(result, false);
                }
            });
        } catch (DataException e) {
            deliverError(e);
        } catch (IOException e) {
            deliverError(new DataNetworkException(e));
        } catch (RuntimeException e) {
            // Unchecked errors, including those from onReadResponse, are wrapped so onError always
            // gets a DataException.
            deliverError(new DataException(e));
        } finally {
            // Closing in finally frees the connection on every path; the body was already copied
            // into data.
            response.close();
        }
    }

    /**
     * Posts instead of calling directly, so onError runs on the main thread whichever thread
     * failed.
     */
    private void deliverError(final DataException error) {
        HttpFunctionEntry.DELIVERY_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                onError(error, false);
            }
        });
    }
}
