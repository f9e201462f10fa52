/*
 * Wraps one synchronous OkHttp download as an RxJava Observable that emits the successful response
 * body once and then completes. The request is built and executed on the subscribing thread inside
 * subscribeActual. The resource filename is used as the URL. The Disposable handed to the observer
 * cancels the underlying call, and the emission code checks cancellation before emitting terminal
 * events. Errors from the request or from the observer are routed so that the observer sees at
 * most one terminal event. Anything left over goes to RxJavaPlugins.
 */
package com.dallevex.niko.livingroom.manager.gift.download;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class NikoDownloadObservable extends Observable<ResponseBody> {
    private final OkHttpClient client;
    private final DownloadInfo downloadInfo;
    private final Request.Builder requestBuilder;
    /**
     * Each subscription makes a new call, so this field holds only the most recent one.
     */
    private Call call;

    NikoDownloadObservable(OkHttpClient client, Request.Builder requestBuilder, DownloadInfo downloadInfo) {
        this.client = client;
        this.requestBuilder = requestBuilder;
        this.downloadInfo = downloadInfo;
    }

    @Override
    protected void subscribeActual(Observer<? super ResponseBody> observer) {
        Request realRequest = requestBuilder.url(downloadInfo.data.filename).build();
        call = client.newCall(realRequest);
        // The observer gets the disposable before execute blocks, so it can cancel the request
        // while it is in flight.
        observer.onSubscribe(new CallDisposable(call));
        boolean terminated = false;
        try {
            Response response = call.execute();
            // The response is closed before the throw, but the exception has already read the code
            // and message it needs.
            if (call.isCanceled() || !response.isSuccessful()) {
                response.close();
                throw new HttpException(response);
            }
            // The observer takes over the body and must close it.
            observer.onNext(response.body());
            // After a dispose the stream simply stops, with neither onComplete nor onError.
            if (!call.isCanceled()) {
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            // An exception from onComplete lands here after terminated was set, so it goes to the
            // global handler instead of a second terminal event. One thrown by onNext still
            // reaches onError.
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    // If onError itself throws, both failures are reported together so neither is
                    // lost.
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }

    private static final class CallDisposable implements Disposable {
        private final Call call;

        CallDisposable(Call call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return call.isCanceled();
        }
    }

    /**
     * The transient response is dropped on serialization, while code and message are kept as
     * fields.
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
}
