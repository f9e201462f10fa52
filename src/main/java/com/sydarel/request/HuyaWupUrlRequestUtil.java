/*
 * Sends a byte packet as the body of a blocking HTTP POST and returns the answer body. It uses a
 * client derived from the app's shared OkHttp client, with 15-second connect and read timeouts.
 * Every failure comes back as null: an IOException, a status outside 2xx or a missing body.
 * Callers therefore check for null rather than catch.
 */
package com.sydarel.request;

import com.dallevex.omhcg.util.OkHttpUtil;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Posts a WUP packet to the account service and returns the answer packet.
 */
public final class HuyaWupUrlRequestUtil {

    private static final MediaType WUP = MediaType.parse("application/multipart-formdata");
    private static final OkHttpClient CLIENT = OkHttpUtil.getClient().newBuilder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private HuyaWupUrlRequestUtil() {
    }

    /**
     * Blocks until the answer; null when the request failed or was refused.
     */
    public static byte[] post(String url, byte[] data) {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(WUP, data == null ? new byte[0] : data))
                .build();
        // Blocks the calling thread, so on Android it must run off the main thread;
        // try-with-resources closes the response after the bytes are read.
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            return body.bytes();
        } catch (IOException e) {
            return null;
        }
    }
}
