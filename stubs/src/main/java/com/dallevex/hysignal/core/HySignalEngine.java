/*
 * Stand-in for the HySignal native engine: the long link (a TCP connection kept to the maker's
 * signal servers) that carries request/response commands and server pushes, and on which push
 * messages and live groups are registered. There is no signal server to reach here, so the link
 * never comes up: connect() leaves it disconnected, and every request or registration answers
 * with the "not connected" error. The app's own side (Hal, the business adapters, the WUP
 * transporter's short-link fallback) is real code on top of this.
 */
package com.dallevex.hysignal.core;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HySignalEngine {

    public static final int LINK_DISCONNECTED = 0;
    public static final int LINK_CONNECTING = 1;
    public static final int LINK_CONNECTED = 2;

    /**
     * Error type of a failure of the link itself (as opposed to the server's answer).
     */
    public static final int ERROR_TYPE_LINK = 9;
    /**
     * The link is not connected.
     */
    public static final int ERROR_CODE_NOT_CONNECTED = -4;

    /**
     * The answer of one request: the payload, or the error type and code.
     */
    public interface ResponseCallback {
        void onResponse(byte[] data, int errorType, int errorCode);
    }

    /**
     * The answer of a registration: 0 for success, or an error code with its message.
     */
    public interface ResultCallback {
        void onResult(int code, String message);
    }

    /**
     * Pushes, link changes and the guid the servers hand out at launch.
     */
    public interface Listener {
        void onLinkStateChange(int state);

        void onGuid(String guid);

        void onPush(int type, String uri, byte[] data);
    }

    private static final HySignalEngine INSTANCE = new HySignalEngine();

    private volatile Listener listener;

    private HySignalEngine() {
    }

    public static HySignalEngine getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * With no server to reach, the link stays disconnected.
     */
    public void connect(String host, int port, long timeoutMs) {
        Listener current = listener;
        if (current != null) {
            current.onLinkStateChange(LINK_DISCONNECTED);
        }
    }

    public void disconnect() {
        Listener current = listener;
        if (current != null) {
            current.onLinkStateChange(LINK_DISCONNECTED);
        }
    }

    public int getLinkStatus() {
        return LINK_DISCONNECTED;
    }

    public void send(int cmdId, byte[] data, long timeoutMs, ResponseCallback callback) {
        if (callback != null) {
            callback.onResponse(null, ERROR_TYPE_LINK, ERROR_CODE_NOT_CONNECTED);
        }
    }

    public void registerPushMessages(List<String> messages, ResultCallback callback) {
        notConnected(callback);
    }

    public void unregisterPushMessages(List<String> messages, ResultCallback callback) {
        notConnected(callback);
    }

    public void registerGroup(long uid, String group, ResultCallback callback) {
        notConnected(callback);
    }

    public void unregisterGroup(long uid, String group, ResultCallback callback) {
        notConnected(callback);
    }

    public void unregisterUid(long uid, ResultCallback callback) {
        notConnected(callback);
    }

    /**
     * Connection settings take effect on the next connect; they are dropped here.
     */
    public void updateSession(Map<String, String> headers, Map<String, String> cookies, Set<Long> uids,
                              long connectTimeoutMs, long keepAliveMs) {
        // nothing is connected, so there is no session to update
    }

    private static void notConnected(ResultCallback callback) {
        if (callback != null) {
            callback.onResult(ERROR_CODE_NOT_CONNECTED, "signal link not connected");
        }
    }
}
