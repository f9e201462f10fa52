/*
 * Fetches a URL with a GET on the OkHttp client shared through RetrofitManager and returns the
 * body after EncryptionUtil.decrypt, either as an Observable or by blocking. The async form emits
 * no error. A network failure, a non-200 code or an unreadable body each become an empty string,
 * and a non-200 code is also logged to Crashlytics. The sync form throws instead.
 */
package com.dallevex.omhcg.util;

import com.crashlytics.android.Crashlytics;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.util.encryption.EncryptionUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public class OkHttpRequestApi {

    private static final long connectTimeout = 15 * 1000;
    private static final long readTimeout = 15 * 1000;
    private static final long writeTimeout = 15 * 1000;

    public static OkHttpClient getClient() {
        return RetrofitManager.getInstance().getOkHttpClient();
    }

    public static Observable<String> requestAsync(final String url) {
        // Observable.create defers the call, so nothing is sent until subscription and each
        // subscriber triggers its own request; OkHttp runs the callback on its own thread, so
        // downstream work runs there unless observed elsewhere.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                Request request = new Request.Builder().url(url).get().build();
                getClient().newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(@NotNull Call call, @NotNull IOException e) {
                        RxUtils.emit(emitter, "");
                    }

                    @Override
                    public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                        // Only exactly 200 goes on; other 2xx codes such as 204 are handled like
                        // failures.
                        if (response.code() != 200) {
                            Crashlytics.logException(new RuntimeException("requestApi from " + url + " return: " + response.code()));
                            RxUtils.emit(emitter, "");
                            return;
                        }
                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            String result;
                            try {
                                // A missing body yields an empty string without calling decrypt;
                                // an IOException while reading the body also gives an empty
                                // string.
                                result = body != null ? EncryptionUtil.decrypt(body.string()) : "";
                            } catch (IOException e) {
                                result = "";
                            }

                            RxUtils.emit(emitter, result);
                        } else {
                            RxUtils.emit(emitter, "");
                        }
                    }
                });
            }
        });
    }

    /**
     * Blocks the calling thread on execute(), so on Android it must run off the main thread;
     * network errors propagate as IOException, and a non-200 code is logged to Crashlytics and
     * then thrown as a RuntimeException.
     */
    public static String requestSync(final String url) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        Response response = getClient().newCall(request).execute();
        if (response.code() != 200) {
            RuntimeException e = new RuntimeException("get indexGame from http return code: " + response.code());
            Crashlytics.logException(e);
            throw e;
        }
        if (response.isSuccessful()) {
            return EncryptionUtil.decrypt(response.body().string());
        }
        return "";
    }
}
