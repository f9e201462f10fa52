/*
 * Sends an encoded WUP packet and returns the answer packet, blocking the calling thread: the long
 * link path waits on a latch for Hal's asynchronous callback, the short link path uses OkHttp's
 * synchronous execute. A long link answer with an error falls back to the short link, while a long
 * link timeout fails outright. Only short link calls are tracked, so only they can be cancelled.
 */
package com.dallevex.mtp.hyns;

import com.dallevex.hal.Hal;
import com.dallevex.hysignal.core.Call;
import com.dallevex.hysignal.core.Request;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.hyns.wup.WupFunction;

import com.dallevex.omhcg.util.OkHttpUtil;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The WUP transporter of the signal layer. Creating it starts the long link (Hal) to the
 * configured signal server. A request goes over the long link while it is connected; otherwise
 * over the short link: an HTTP POST of the packet to the function's url, whose answer body is
 * the answer packet.
 */
public class MtpMarsTransporter extends NSTransporter {

    private static final String TAG = "MtpMarsTransporter";
    static final int CMD_WUP = 1;
    /**
     * One budget for both links: the long link wait and each OkHttp timeout are 15000 ms, so a
     * long link error followed by the short link can take more than 15 s in total.
     */
    static final long TIMEOUT_MS = 15000;
    private static final MediaType WUP_TYPE = MediaType.parse("application/multipart-formdata");

    private final HalConfigWrapper config;
    private final OkHttpClient client;
    /**
     * Short link calls in flight, keyed by function; an entry lives only while execute runs.
     */
    private final Map<NSFunction<?>, okhttp3.Call> running = new ConcurrentHashMap<>();

    public MtpMarsTransporter(HalConfigWrapper config) {
        this(config, OkHttpUtil.getClient().newBuilder()
                .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .build());
    }

    MtpMarsTransporter(HalConfigWrapper config, OkHttpClient client) {
        this.config = config;
        this.client = client;
        // Without a config or an ip no long link connection is started here.
        if (config != null && config.getIp() != null) {
            Hal.connect(config.getIp(), config.getPort(), config.getGuidListener());
        }
    }

    @Override
    public byte[] transport(NSFunction<?> function) throws NSException {
        byte[] request = function.encodeRequest();
        // The link state is read once per request; a link that drops afterwards ends in the long
        // link's error or timeout handling.
        if (Hal.isLinkConnected()) {
            return sendLongLink(function, request);
        }
        return sendShortLink(function, request);
    }

    private byte[] sendLongLink(NSFunction<?> function, byte[] request) throws NSException {
        // One-element arrays act as holders the callback can write; the latch's countDown makes
        // those writes visible once await returns.
        final byte[][] answer = new byte[1][];
        final int[] error = new int[2];
        final CountDownLatch done = new CountDownLatch(1);
        Call call = Hal.getPushControlBiz().sendPush(new Request.Builder()
                .setCmdId(CMD_WUP)
                .setHost(function instanceof WupFunction ? ((WupFunction<?>) function).getServant() : function.getName())
                .setData(request)
                .setTimeoutMs(TIMEOUT_MS)
                .build());
        call.enqueue(new Call.Callback() {
            @Override
            public void onResponse(byte[] data, int errorType, int errorCode) {
                answer[0] = data;
                error[0] = errorType;
                error[1] = errorCode;
                done.countDown();
            }
        });
        try {
            // On timeout the push is cancelled and the request fails without trying the short
            // link.
            if (!done.await(TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                call.cancel();
                throw new NSException(new DataNetworkException("long link timeout: " + function.getName()));
            }
        } catch (InterruptedException e) {
            call.cancel();
            // Restores the interrupt flag that await cleared, so callers can still see it.
            Thread.currentThread().interrupt();
            throw new NSException(new DataNetworkException(e));
        }
        // Any nonzero error type or code, for example 1/0, counts as a failure and sends the same
        // packet over the short link.
        if (error[0] != 0 || error[1] != 0) {
            MTPApi.LOG_API.warn(TAG, "long link failed " + error[0] + "/" + error[1] + ", using the short link");
            return sendShortLink(function, request);
        }
        return answer[0];
    }

    private byte[] sendShortLink(NSFunction<?> function, byte[] request) throws NSException {
        String url = function.getUrl();
        // Without a url the short link cannot be used, so the request fails with the function's
        // name in the message.
        if (url == null || url.isEmpty()) {
            throw new NSException(new DataNetworkException("no url for " + function.getName()));
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(url)
                .post(RequestBody.create(WUP_TYPE, request));
        if (config != null && config.getUserAgent() != null) {
            builder.header("User-Agent", config.getUserAgent());
        }
        okhttp3.Call call = client.newCall(builder.build());
        // Registered before execute so cancel from another thread can stop the blocking call;
        // finally removes it on every outcome.
        running.put(function, call);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new NSException(new DataNetworkException("status code = " + response.code()));
            }
            ResponseBody body = response.body();
            return body == null ? new byte[0] : body.bytes();
        } catch (IOException e) {
            throw new NSException(new DataNetworkException(e));
        } finally {
            running.remove(function);
        }
    }

    @Override
    public boolean cancel(NSFunction<?> function) {
        // remove makes cancel act once: a second cancel, a long link request or a finished call
        // all return false.
        okhttp3.Call call = running.remove(function);
        if (call != null) {
            call.cancel();
            return true;
        }
        return false;
    }
}
