/*
 * Fetches the public address once per call. Subscribing runs a blocking OkHttp GET on the io
 * scheduler against the URL stored under KEY_URL, or DEFAULT_URL when that is unset. The caller's
 * observer then gets the trimmed body, or the error, on the Android main thread. Nothing is
 * cached, so each call sends a new request.
 */
package com.dallevex.omhcg.util.ip;

import com.dallevex.omhcg.util.KVUtils;
import com.dallevex.omhcg.util.OkHttpUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks an address echo service for the device's public IP address (for the network diagnosis
 * in the logs). The service is the "ip_query_url" setting; it answers the address as plain text.
 */
public class IpQuery {
    private static final String KEY_URL = "ip_query_url";
    private static final String DEFAULT_URL = "https://api.ipify.org";

    /**
     * Delivers the address (trimmed) on the main thread, or the error.
     */
    public static void query(Observer<String> observer) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The URL is read on every subscription, so a changed setting takes effect on the
                // next query.
                Request request = new Request.Builder().url(KVUtils.getString(KEY_URL, DEFAULT_URL)).build();
                Response response = OkHttpUtil.getClient().newCall(request).execute();
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        // Observable.create passes an exception thrown from subscribe on to
                        // onError, so a non-2xx status reaches the observer as an error such as
                        // "ip query failed: 503".
                        throw new IOException("ip query failed: " + response.code());
                    }
                    // trim drops any trailing newline or spaces around the address in the body.
                    emitter.onNext(response.body().string().trim());
                    emitter.onComplete();
                } finally {
                    // Closes the response on success and on the thrown error alike, which releases
                    // the connection; if execute itself throws, there is no response to close.
                    response.close();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
