/*
 * Runs one HTTP download of a resource as a Callable on a priority thread pool, and reports the
 * outcome to a Listener instead of throwing. The manager submits a task, and getFuture wraps it in
 * a PriorityFutureTask that carries the task's priority. Cancelling that future also aborts the
 * OkHttp call held in the call field. Each run first counts an attempt. Once the limit is passed,
 * the run calls onGiveUp and makes no request. Otherwise it executes the request synchronously and
 * passes the response body to onSuccess, or any error to onFailure. The listener may resubmit the
 * same object, so the attempt counter persists across runs.
 */
package com.dallevex.niko.livingroom.manager.gift.download;

import androidx.annotation.Nullable;

import com.dallevex.niko.livingroom.manager.gift.download.threadpool.CancellableTask;
import com.dallevex.niko.livingroom.manager.gift.download.threadpool.IPriority;
import com.dallevex.niko.livingroom.manager.gift.download.threadpool.PriorityFutureTask;

import java.util.Arrays;
import java.util.concurrent.RunnableFuture;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NikoDownloadCancellableTask implements CancellableTask, IPriority {

    private final OkHttpClient client;
    private final DownloadInfo downloadInfo;
    private final Request.Builder requestBuilder;
    /**
     * Limit on runs that make a request; the fourth run of the same object only calls onGiveUp.
     */
    private final int maxRetries = 3;
    private Call call;
    private int priority;
    private Listener listener;

    /**
     * Never reset, so it counts runs of this object across every resubmission.
     */
    private int retryCount;

    @Override
    public Object call() throws Exception {
        return download();
    }

    public NikoDownloadCancellableTask(OkHttpClient client, DownloadInfo downloadInfo, Request.Builder requestBuilder) {
        this.client = client;
        this.downloadInfo = downloadInfo;
        this.requestBuilder = requestBuilder;
    }


    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void cancel2() {
        // Does nothing when no call is in flight or it is already cancelled, so cancelling twice
        // is harmless.
        if (call == null || call.isCanceled()) {
            return;
        }
        call.cancel();
    }

    @Override
    public RunnableFuture<Void> getFuture() {
        // The priority is copied now, so a later setPriority does not reach a future made earlier.
        PriorityFutureTask<Void> priorityFutureTask = new PriorityFutureTask<Void>(this) {
            @Override
            public boolean cancel(boolean interrupt) {
                try {
                    NikoDownloadCancellableTask.this.cancel2();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.cancel(interrupt);
            }
        };
        priorityFutureTask.setPriority(priority);
        return priorityFutureTask;
    }

    public Void download() throws Exception {
        // Aborts any call left over from a previous run before a new one replaces it.
        cancel2();
        retryCount++;
        // Worked example: runs one to three make a request; on the fourth run retryCount is 4,
        // which exceeds 3, so the task gives up.
        boolean isFinish = retryCount > maxRetries;
        if (isFinish) {
            if (listener != null) {
                listener.onGiveUp();
            }
            return null;
        }
        Request realRequest = requestBuilder.url(downloadInfo.data.filename).build();
        call = client.newCall(realRequest);
        Response response = null;
        try {
            response = call.execute();
            // A call cancelled during execute is reported as a failure even with a 2xx status, for
            // example as "HTTP 200 OK".
            if (call.isCanceled() || !response.isSuccessful()) {
                throw new HttpException(response);
            }
            if (listener != null) {
                // On this path the body is not closed here, so closing it is up to the listener.
                listener.onSuccess(response.body());
            }
        } catch (Throwable t) {
            // This also catches anything thrown by onSuccess, so a failed save reaches onFailure
            // and the response is closed.
            if (listener != null) {
                listener.onFailure(t);
            }
            if (response != null) {
                response.close();
            }
        }
        try {
            cancel2();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            call = null;
        }
        return null;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Equality rests on DownloadInfo.equals, which DownloadInfo does not override, so two
        // tasks are equal only when they share one DownloadInfo instance.
        if (!(obj instanceof NikoDownloadCancellableTask)) {
            return false;
        }
        DownloadInfo dInfo = ((NikoDownloadCancellableTask) obj).downloadInfo;

        return dInfo.equals(downloadInfo);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{downloadInfo.hashCode(), client.hashCode(), requestBuilder.hashCode()});
    }

    /**
     * getMessage returns the combined text, for example "HTTP 404 Not Found", while message()
     * returns only the status text, "Not Found".
     */
    private static class HttpException extends RuntimeException {
        private static String getMessage(Response response) {
            return "HTTP " + response.code() + " " + response.message();
        }

        private final int code;
        private final String message;
        private final transient Response response;

        HttpException(Response response) {
            super(getMessage(response));
            this.code = response.code();
            this.message = response.message();
            this.response = response;
        }

        /**
         * HTTP status code.
         */
        public int code() {
            return code;
        }

        /**
         * HTTP status message.
         */
        public String message() {
            return message;
        }

        /**
         * The full HTTP response. This may be null if the exception was serialized.
         */
        public Response response() {
            return response;
        }
    }

    /**
     * onSuccess receives the open body; anything it throws is passed on to onFailure.
     */
    public interface Listener {
        void onSuccess(ResponseBody response) throws Throwable;
        void onFailure(Throwable e);
        void onGiveUp();
    }
}
