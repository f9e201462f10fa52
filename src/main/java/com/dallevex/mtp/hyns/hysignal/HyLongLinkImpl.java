/*
 * Bridges the long-link API onto Hal's push control. newCall translates a Request field by field
 * into the signal layer's request, gets a signal call and returns a Call that forwards enqueue and
 * cancel. addPushListener wraps a listener so that pushes arrive as HySignalMessage, and
 * getLinkStatus reads Hal directly.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.hal.Hal;
import com.dallevex.mtp.hyns.api.Call;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.Request;

import java.nio.charset.Charset;

/**
 * The long-link API over the signal layer's push control.
 */
public class HyLongLinkImpl implements NSLongLinkApi {

    /**
     * Both conversions in onPush use UTF-8: the uri is turned into bytes and the payload into
     * text.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    @Override
    public Call newCall(Request request) {
        // The signal call is obtained here, once per newCall, and the returned wrapper only
        // forwards to it, so enqueue and cancel act on that single signal call.
        final com.dallevex.hysignal.core.Call call = Hal.getPushControlBiz().sendPush(
                new com.dallevex.hysignal.core.Request.Builder()
                        .setCmdId(request.cmdId)
                        .setHost(request.host)
                        .setData(request.data)
                        .setRetryCount(request.maxRetry)
                        .setChannelType(request.channelType)
                        .setTimeoutMs(request.timeoutMs)
                        .setLbsPolling(request.lbsPolling)
                        .setPublicService(request.publicService)
                        .setKeepGroupId(request.doNotUpdateGroupId)
                        .build());
        return new Call() {
            @Override
            public void enqueue(final Callback callback) {
                call.enqueue(new com.dallevex.hysignal.core.Call.Callback() {
                    @Override
                    public void onResponse(byte[] data, int errorType, int errorCode) {
                        // A null callback is accepted; the answer is then dropped instead of
                        // failing.
                        if (callback != null) {
                            callback.onResponse(data, errorType, errorCode);
                        }
                    }
                });
            }

            @Override
            public void cancel() {
                call.cancel();
            }
        };
    }

    @Override
    public void addPushListener(final PushListener listener) {
        if (listener == null) {
            return;
        }
        Hal.getPushControlBiz().addPushListener(new com.dallevex.hysignal.listener.PushListener() {
            @Override
            public void onLinkStateChange(int state) {
                listener.onLinkStateChange(state);
            }

            @Override
            public void onPush(int type, String uri, byte[] data) {
                // A null uri becomes an empty array and a null payload becomes empty text, so a
                // HySignalMessage built here never holds null.
                listener.onPush(new HySignalMessage(type, uri == null ? new byte[0] : uri.getBytes(UTF_8),
                        data == null ? "" : new String(data, UTF_8)));
            }
        });
    }

    @Override
    public int getLinkStatus() {
        return Hal.getLinkStatus();
    }
}
