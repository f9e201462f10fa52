/*
 * Keeps one WebSocket connection to the configured server, logs in over it with a tube id, and
 * turns incoming binary packets into typed messages for RxJava subscribers and listeners.
 * connect() tears down any previous socket, opens a new one through OkHttp, and sends a login
 * request once the socket opens. A successful login response sets the state to logged in, flushes
 * objects that send() queued, and starts a heartbeat sender plus a watchdog on heartbeat
 * responses. Socket callbacks arrive on OkHttp threads and are reposted to the Android main
 * thread, where a callback is ignored unless its socket is the current one. Close, failure and
 * disconnect all return the state to idle and stop the heartbeat timers.
 */
package com.dallevex.websocket;

import android.support.annotation.Nullable;
import android.util.Pair;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.report.PokoMonitorManager;
import com.dallevex.omhcg.hcg.DOWN_PACKET;
import com.dallevex.omhcg.hcg.THeartBeatReq;
import com.dallevex.omhcg.hcg.THeartBeatRsp;
import com.dallevex.omhcg.hcg.TLoginReq;
import com.dallevex.omhcg.hcg.TLoginRsp;
import com.dallevex.omhcg.hcg.TubeId;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.OkHttpUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.websocket.packet.TubePacket;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketChannel {

    private static final String TAG = "WebSocketChannel";

    /**
     * 初始状态
     */
    private static final int STATE_IDLE = 0;

    /**
     * 连接中
     */
    private static final int STATE_CONNECTING = 1;

    /**
     * 已连接到服务器
     */
    private static final int STATE_SOCKET_OPEN = 2;

    /**
     * 已登录完毕
     */
    private static final int STATE_LOGGED_IN = 3;


    /**
     * 心跳答复超时时间
     */
    private static final long PING_TIMEOUT_MS = 1000L * 20;

    /**
     * 连接超时
     */
    private static final long CONNECT_TIMEOUT_MS = 10_000L * 3;

    /**
     * 心跳发送间隔
     */
    private static final long HEARTBEAT_INTERVAL_MS = 10_000L * 1;

    /**
     * 心跳回复检查频率
     */
    private static final long HEARTBEAT_CHECK_INTERVAL_MS = 10_000L;

    /**
     * 是否重连
     */
    private static final boolean RETRY_ENABLED = true;

    /**
     * 重连频率
     */
    private static final long RETRY_DELAY_MS = 3_000L;

    /**
     * 写入超时时间
     */
    private static final long WRITE_TIMEOUT_MS = 10_000L;

    /**
     * 读取超时时间
     */
    private static final long READ_TIMEOUT_MS = 10_000L;


    /**
     * Gates the per-message and per-heartbeat logging; it is computed once when the class
     * initializes, so BaseApp must already exist by then.
     */
    static final boolean DEBUG = !BaseApp.getInstance().isRelease();


    /**
     * A single request object reused for every heartbeat tick; startHeartbeat writes the current
     * tube id into it before each heartbeat run begins.
     */
    private static final THeartBeatReq heartbeatReq = new THeartBeatReq();

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static WebSocketChannel sInstance;

    /**
     * Null whenever no heartbeat ticker runs; stopHeartbeat depends on that to know there is
     * nothing to dispose.
     */
    private Disposable heartbeatSubscription;

    /**
     * Holds objects given to send() before login completes; onLoginSuccess sends them in insertion
     * order and disconnect drops them. There is no size limit.
     */
    private final Queue<Object> pendingQueue = new LinkedList<>();

    /**
     * Carries each decoded message except login responses as (uri, message); being a
     * PublishSubject, a subscriber sees only messages emitted after it subscribes.
     */
    private PublishSubject<Pair<Integer, Object>> responseSubject = PublishSubject.create();

    /**
     * Emits true only on login success and false from the constructor, disconnect, close and
     * failure; as a BehaviorSubject it replays the latest value to each new observer.
     */
    BehaviorSubject<Boolean> connectionStateSubject = BehaviorSubject.create();

    /**
     * Our listeners (only use in the main thread)
     */
    final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    // state
    // This should be only updated in the main thread
    int state = STATE_IDLE;

    /**
     * Tube id of the current connection; it goes into the login request and the heartbeat request,
     * and logout clears it.
     */
    private TubeId tubeId;

    /**
     * Built once in the constructor and reused by every connect(), so each connection uses the URL
     * that was configured when the singleton was created.
     */
    private Request request;

    private OkHttpClient okHttpClient;


    /**
     * Optional hook asked about every raw packet on OkHttp's thread; a packet it claims never
     * reaches decoding or the subjects.
     */
    private Interceptor interceptor;

    /**
     * The socket that every callback is compared against; connect() replaces it and a failure sets
     * it to null.
     */
    WebSocket webSocket;

    /**
     * Listener of the current socket; disconnect cancels it so that callbacks it already posted to
     * the main thread do nothing.
     */
    private MainThreadSocketListener socketListener;

    private Disposable heartbeatResponseSubscription;

    private Disposable heartbeatTimeoutSubscription;

    /**
     * Wall-clock milliseconds of the latest heartbeat response; the watchdog also resets it when
     * it starts, so the first timeout comes no earlier than the threshold.
     */
    private long lastHeartbeatResponseTime;

    /**
     * Only used as a tag in logs and tracker events for the current connection.
     */
    boolean isReconnect;

    /**
     * Start of the current connection attempt; a failure reports the milliseconds elapsed since
     * then.
     */
    long connectStartTime;

    /**
     * Seeds the connection state with false, so observers subscribing before any connect()
     * immediately learn there is no login.
     */
    private WebSocketChannel() {
        connectionStateSubject.onNext(false);
        LogUtils.tag(TAG).d(BaseConfig.websocketUrl);
        // The client derived from the shared one gets a 30 000 ms connect timeout, 10 000 ms read
        // and write timeouts, and a pool that keeps at most one idle connection for 300 seconds.
        request = new Request.Builder().url(BaseConfig.websocketUrl).build();

        // Build http client
        okHttpClient = OkHttpUtil.getClient().newBuilder().
                connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS).
                connectionPool(new ConnectionPool(1, 300, TimeUnit.SECONDS)).
                readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS).
                writeTimeout(WRITE_TIMEOUT_MS, TimeUnit.MILLISECONDS).
                build();
    }

    /**
     * Double-checked creation: the unsynchronized test skips the lock once the instance exists,
     * and the second test inside the lock stops two racing callers from both constructing one.
     */
    public static WebSocketChannel getInstance() {
        if (sInstance == null) {
            synchronized (WebSocketChannel.class) {
                if (sInstance == null) {
                    sInstance = new WebSocketChannel();
                }
            }
        }
        return sInstance;
    }


    /**
     * Every non-login message paired with its uri; for a down packet the uri is the inner one
     * rather than the outer service id.
     */
    public Observable<Pair<Integer, Object>> observeRawResponses() {
        return responseSubject;
    }

    /**
     * The ofType step drops any message that is not an instance of clazz, so a subscriber asking
     * for THeartBeatRsp never sees other responses.
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> observeResponses(Class<T> clazz) {
        return responseSubject.map(new Function<Pair<Integer, Object>, Object>() {
            @Override
            public Object apply(Pair<Integer, Object> value) throws Exception {
                return value.second;
            }
        }).ofType(clazz);
    }

    /**
     * value.first is an Integer compared with an int, so Java unboxes it and the match is by
     * numeric value; both uri and class must match for a message to pass.
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> observeResponsesByUri(final int uri, Class<T> clazz) {
        return responseSubject.filter(new Predicate<Pair<Integer, Object>>() {
            @Override
            public boolean test(Pair<Integer, Object> value) throws Exception {
                return value.first == uri;
            }
        }).map(new Function<Pair<Integer, Object>, Object>() {
            @Override
            public Object apply(Pair<Integer, Object> value) throws Exception {
                return value.second;
            }
        }).ofType(clazz);
    }

    /**
     * Replays the latest state to each new subscriber, then emits every later change.
     */
    public Observable<Boolean> observeConnectionState() {
        return connectionStateSubject;
    }

    /**
     * Whether the connection is logged in.
     */
    public boolean isLoggedIn() {
        return state == STATE_LOGGED_IN;
    }

    /**
     * True in every state except idle, so a socket that is still opening counts as active.
     */
    public boolean isActive() {
        return state == STATE_CONNECTING ||
                state == STATE_LOGGED_IN ||
                state == STATE_SOCKET_OPEN;
    }

    /**
     * The copy-on-write list lets callbacks add or remove listeners while a dispatch loop is
     * iterating without disturbing that loop.
     */
    public void addListener(final Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * Always starts from scratch: any previous socket is closed, a fresh listener bound to id and
     * reconnect is made, and a new socket is opened.
     */
    public void connect(final TubeId id, final boolean reconnect) {
        LogUtils.d("connect");
        // Closing first cancels the previous listener and resets state, so nothing from the old
        // socket can advance the new connection.
        disconnect();
        // Update the id
        this.tubeId = id;
        // Update the state
        state = STATE_CONNECTING;
        // Set before the listener is built because its callbacks read this field for their log and
        // tracker tags.
        isReconnect = reconnect;
        // Update the time
        connectStartTime = System.currentTimeMillis();
        LogUtils.tag(TAG).i("connet start isForground : %s, isReconnect %s",
                BaseApp.getInstance().isLogEnabled() ? "yes" : "no", isReconnect ? "yes" : "no");
        TrackerManager.getInstance()
                .onEvent(EventEnum.DEV_LONG_CON_START, "isReconnect", isReconnect ? "yes" : "no", "isForground",
                        BaseApp.getInstance().isLogEnabled() ? "yes" : "no");

        // Update the socket listener
        socketListener = new MainThreadSocketListener() {
            @Override
            public void onConnected(final WebSocket webSocketInside) {
                // Events from a socket that connect() has since replaced still arrive; comparing
                // references drops them.
                if (WebSocketChannel.this.webSocket != webSocketInside) {
                    // This event is not belonged to the new web socket that is being used now.
                    return;
                }
                LogUtils.tag(TAG)
                        .i("onOpen2 isForground : %s, isReconnect : %s", BaseApp.getInstance().isLogEnabled() ? "yes" : "no",
                                isReconnect ? "yes" : "no");
                TrackerManager.getInstance()
                        .onEvent(EventEnum.DEV_LONG_CON_SUC, "isReconnect", isReconnect ? "yes" : "no", "isForground",
                                BaseApp.getInstance().isLogEnabled() ? "yes" : "no");
                // Update the state
                if (state != STATE_SOCKET_OPEN) {
                    // The state check makes the login go out only once per open socket even if
                    // this callback runs again.
                    state = STATE_SOCKET_OPEN;
                    // Login goes through sendNow inside doLogin because send() would queue it
                    // while the state is not yet logged in, and the queue only drains after login
                    // succeeds.
                    doLogin(id, isReconnect);
                }
                String url = BaseConfig.websocketUrl;
                // Reports host, port, user id and the reconnect flag of this attempt to the
                // monitoring collector.
                PokoMonitorManager.getInstance().getWebSocketStatusCollector().reportConnect(
                        com.dallevex.omhcg.base.Util.getUrlHost(url),
                        com.dallevex.omhcg.base.Util.getUrlPort(url),
                        String.valueOf(BaseApp.getInstance().getUserInfo().getUserId()), reconnect,
                        BaseApp.getInstance().isLogEnabled());
            }

            @Override
            public void onMessage2(WebSocket webSocketInside, int uri, Object message) {
                if (WebSocketChannel.this.webSocket != webSocketInside) {
                    // This event is not belonged to the new web socket that is being used now.
                    return;
                }
                if (DEBUG) {
                    LogUtils.tag(TAG).i("onMessage2:" + message.toString().replaceAll("\n", ""));
                }
                // Runs on the main thread; login responses are handled here and everything else is
                // published to the response subject.
                dispatchMessage(uri, message);
            }

            @Override
            public void onSocketClosed(WebSocket webSocketInside, int code, String reason) {
                if (WebSocketChannel.this.webSocket != webSocketInside) {
                    // This event is not belonged to the new web socket that is being used now.
                    return;
                }
                // Unlike a failure, a close leaves the webSocket reference in place, so later
                // events from this socket still pass the staleness check.
                LogUtils.tag(TAG).i("code: %s, reason: %s, isReconnect: %s, isForground: %s", code, reason,
                        reconnect ? "yes" : "no", BaseApp.getInstance().isLogEnabled() ? "yes" : "no");
                // Update the state
                state = STATE_IDLE;
                // Observers learn of the drop before the timers stop and tracking runs.
                connectionStateSubject.onNext(false);
                // Reset the heartbeat
                stopHeartbeat();

                // Disposes the heartbeat watchdog so it cannot report a timeout for a connection
                // that is already closed.
                cancelSubscriptions();

                Map<String, String> params = new HashMap<>();
                params.put("code", "" + code);
                params.put("reason", reason);
                params.put("isReconnect", reconnect ? "yes" : "no");
                params.put("isForground", BaseApp.getInstance().isLogEnabled() ? "yes" : "no");
                params.put("hasNet", NetworkUtils.isNetworkAvailable(BaseApp
                        .getInstance()) ? "yes" : "no");
                TrackerManager.getInstance().onEvent(EventEnum.DEV_LONG_CON_CLOSE, params);
                // Notify the error to the listener
                // The 1000 code is the normal close status code.
                if (code == 1000) {
                    LogUtils.tag(TAG).i("User close positively");
                } else {
                    // For other close status code we assume it's a error
                    for (Listener listener : listeners) {
                        // Any code other than the normal 1000, for example 1001, is treated as an
                        // error, and listeners receive onError with a null throwable.
                        listener.onError(null);
                    }
                }
            }

            @Override
            public void onSocketFailure(WebSocket webSocketInside,
                                        Throwable throwable) {
                if (WebSocketChannel.this.webSocket != webSocketInside) {
                    // This event is not belonged to the new web socket that is being used now.
                    return;
                }
                LogUtils.tag(TAG).i("onFailure2， isReconnect ：" + (reconnect ? "yes" : "no") + ", isForground : " +
                        (BaseApp.getInstance().isLogEnabled() ? "yes" : "no"));
                Map<String, String> params = new HashMap<>();
                params.put("throwmsg", throwable.getMessage());
                params.put("isReconnect", reconnect ? "yes" : "no");
                params.put("isForground", BaseApp.getInstance().isLogEnabled() ? "yes" : "no");
                params.put("hasNet", NetworkUtils.isNetworkAvailable(BaseApp
                        .getInstance()) ? "yes" : "no");
                TrackerManager.getInstance().onEvent(EventEnum.DEV_LONG_CON_FAIL, params);
                // Update the state
                state = STATE_IDLE;
                connectionStateSubject.onNext(false);
                // Reset the heartbeat
                stopHeartbeat();

                cancelSubscriptions();

                // With the reference cleared, no later callback can match this socket, and the
                // idle state stops disconnect from calling close on it.
                WebSocketChannel.this.webSocket = null;

                for (Listener listener : listeners) {
                    listener.onError(throwable);
                }
                String errMsg = throwable != null ? throwable.getClass().getName() : "";
                // Classifies the failure for the report: 1 for a socket timeout, 2 for an unknown
                // host, 0 for anything else.
                int type = 0;
                if (throwable instanceof SocketTimeoutException) { //超时
                    type = 1;
                } else if (throwable instanceof UnknownHostException) {//解析失败
                    type = 2;
                }
                String url = BaseConfig.websocketUrl;
                // Measured from connect(): an attempt started at 5 000 ms that fails at 35 000 ms
                // reports 30 000 ms.
                final long retryTime = System.currentTimeMillis() - connectStartTime;

                PokoMonitorManager.getInstance().getWebSocketStatusCollector().reportError(
                        com.dallevex.omhcg.base.Util.getUrlHost(url),
                        com.dallevex.omhcg.base.Util.getUrlPort(url),
                        String.valueOf(BaseApp.getInstance().getUserInfo().getUserId()), type, errMsg,
                        retryTime, reconnect, BaseApp.getInstance().isLogEnabled());
            }

        };
        // OkHttp returns the socket at once and opens it in the background; callbacks are reposted
        // to the main thread, so when connect() runs there the field is assigned before any of
        // them compare against it.
        webSocket = okHttpClient.newWebSocket(request, socketListener);
        LogUtils.tag(TAG).d("newWebSocket %s", webSocket.toString());
    }

    /**
     * The tube id is cleared before disconnecting, so the heartbeat request built afterwards has
     * no id until connect() supplies a new one.
     */
    public void logout() {
        LogUtils.tag(TAG).i("logout");
        tubeId = null;
        disconnect();
    }

    /**
     * Does nothing when already idle; otherwise it resets state and timers, drops queued sends,
     * cancels the listener and closes the socket.
     */
    public void disconnect() {
        if (state != STATE_IDLE) {
            state = STATE_IDLE;
            connectionStateSubject.onNext(false);
            // Clean up the subscriptions
            cancelSubscriptions();
            // Clean up the resources
            stopHeartbeat();
            // Queued objects belong to the closed connection and are not carried over to the next
            // login.
            pendingQueue.clear();
            if (socketListener != null) {
                socketListener.cancel();
                socketListener = null;
            }
            // The listener was cancelled just above, so the resulting onClosed callback is ignored
            // and listeners get no error for this close.
            boolean result = webSocket.close(1000, "User active closure");
            LogUtils.tag(TAG).i("disconnect - state :" + result);
        }
    }

    /**
     * Null input is ignored; before login the object is queued rather than rejected, and it is
     * sent when login next succeeds.
     */
    public void send(Object obj) {
        if (obj == null) {
            return;
        }
        if (DEBUG) {
            LogUtils.tag(TAG).i("send %s", obj.getClass());
        }
        // Send it now
        if (state == STATE_LOGGED_IN) {
            sendNow(obj);
        }
        // If not logged in, queue it until login succeeds
        else {
            pendingQueue.add(obj);
        }
    }

    /**
     * Unlike send(), never queues: before login it returns false, and after login it returns
     * whether OkHttp accepted the frame.
     */
    public boolean trySendPacket(TubePacket obj) {
        if (obj == null) {
            return false;
        }
        // Send it now
        if (state == STATE_LOGGED_IN) {
            return sendPacket(obj);
        }
        // If not logged in, then return
        return false;
    }

    /**
     * Bypasses the state check; returns false when the object cannot be converted to bytes or when
     * OkHttp refuses the frame, for example on a closing socket.
     */
    private boolean sendNow(Object obj) {
        if (obj == null) {
            return false;
        }
        final ByteString data = Util.toByteString(obj);
        if (data != null) {
            LogUtils.tag(TAG).d("sendImmediate");
            return webSocket.send(data);
        }
        return false;
    }

    /**
     * Sends the packet's encoded bytes as one binary frame without conversion through Util.
     */
    private boolean sendPacket(TubePacket obj) {
        if (obj == null) {
            return false;
        }
        final ByteString data = ByteString.of(obj.encode().array());
        return webSocket.send(data);
    }

    /**
     * Consumes login responses itself, so subscribers of the response subject never see them.
     */
    private void dispatchMessage(int uri, Object message) {
        if (DEBUG) {
            LogUtils.tag(TAG).i("socket receive uri:" + uri);
        }

        // Process the login
        if (message instanceof TLoginRsp) {
            TLoginRsp res = (TLoginRsp) message;
            LogUtils.tag(TAG).i("login code : %d", res.iResCode);
            // A result code of 0 means success; any other value, say 3, is tracked with that code
            // and reported to listeners as a login failure.
            if (res.iResCode == 0) {
                onLoginSuccess();
                for (Listener listener : listeners) {
                    listener.onLoggedIn();
                }
            } else {
                TrackerManager.getInstance()
                        .onEvent(EventEnum.DEV_LONG_CON_BIND_LOGIN_FAIL, "code", "" + res.iResCode, "isReconnect",
                                isReconnect ? "yes" : "no", "isForground",
                                BaseApp.getInstance().isLogEnabled() ? "yes" : "no", "hasNet",
                                NetworkUtils.isNetworkAvailable(BaseApp
                                        .getInstance()) ? "yes" : "no");
                for (Listener listener : listeners) {
                    listener.onLoginFailed();
                }
            }
            return;
        }

        // Published on the main thread because the posted runnable in the listener delivers it
        // there.
        responseSubject.onNext(Pair.create(uri, message));

    }

    /**
     * Only sends the request; the outcome arrives later as a TLoginRsp handled in dispatchMessage.
     */
    final void doLogin(TubeId id, boolean isReconnect) {
        TrackerManager.getInstance()
                .onEvent(EventEnum.DEV_LONG_CON_BIND_LOGIN, "isReconnect", isReconnect ? "yes" : "no", "isForground",
                        BaseApp.getInstance().isLogEnabled() ? "yes" : "no");
        LogUtils.tag(TAG).i("doLogin， isReconnect ：" + (isReconnect ? "yes" : "no") + ", isForground : " +
                (BaseApp.getInstance().isLogEnabled() ? "yes" : "no"));
        sendNow(new TLoginReq(id));
    }

    /**
     * The state changes to logged in before the queue drains, so anything sent during the flush
     * goes out at once instead of joining the queue being iterated.
     */
    private void onLoginSuccess() {
        TrackerManager.getInstance()
                .onEvent(EventEnum.DEV_LONG_CON_BIND_LOGIN_SUC, "isReconnect", isReconnect ? "yes" : "no",
                        "isForground",
                        BaseApp.getInstance().isLogEnabled() ? "yes" : "no");
        // Update the state
        state = STATE_LOGGED_IN;
        // Only this path ever emits true on the connection state subject.
        connectionStateSubject.onNext(true);
        // Start heartbeat
        startHeartbeat();
        // Starts after the heartbeat ticker, and resets the response time, so the first timeout
        // needs the full threshold with no response.
        startHeartbeatTimeoutCheck();
        // Process the pending queue
        if (!pendingQueue.isEmpty()) {
            // Sends in the order the objects were queued; a send that fails is not retried.
            for (Object message : pendingQueue) {
                sendNow(message);
            }
            // Cleared after the loop, not during it, so the iteration is not disturbed.
            pendingQueue.clear();
        }
    }

    /**
     * Start to send heartbeat packet
     */
    private void startHeartbeat() {
        // Disposing an earlier ticker first keeps at most one heartbeat stream running.
        stopHeartbeat();
        heartbeatReq.setTId(tubeId);
        // The first tick comes after 10 000 ms and then every 10 000 ms on RxJava's computation
        // scheduler; each tick goes through send(), so it is queued if the state has left logged
        // in.
        heartbeatSubscription = Observable.interval(HEARTBEAT_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) throws Exception {
                        if (DEBUG) {
                            LogUtils.tag(TAG).i("send heartbeat");
                        }
                        send(heartbeatReq);
                    }
                });
    }

    /**
     * Stop sending heartbeat packet
     */
    final void stopHeartbeat() {
        if (heartbeatSubscription != null) {
            heartbeatSubscription.dispose();
            heartbeatSubscription = null;
        }
    }

    /**
     * Start a subscription to check the heartbeat response time out
     */
    private void startHeartbeatTimeoutCheck() {
        // Disposes an earlier watchdog pair so a second login does not leave duplicate checks
        // running.
        cancelSubscriptions();
        // Every heartbeat response refreshes the timestamp on the main thread, which is where the
        // check below also reads it.
        heartbeatResponseSubscription = observeResponses(THeartBeatRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<THeartBeatRsp>() {
                    @Override
                    public void accept(THeartBeatRsp rsp) throws Exception {
                        LogUtils.tag(TAG).i("THeartBeatRsp success: %d", rsp.getIResCode());
                        lastHeartbeatResponseTime = System.currentTimeMillis();
                    }
                });
        lastHeartbeatResponseTime = System.currentTimeMillis();
        // Checks every 10 s on the main thread; with a last response at time 0, the checks at 10 s
        // and 20 s pass, the one at 30 s sees 30 000 ms and fires.
        heartbeatTimeoutSubscription = Observable.interval(10L,
                TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) throws Exception {
                        long timeout = System.currentTimeMillis() - lastHeartbeatResponseTime;
                        // No heartbeat response for 30 seconds
                        if (timeout >= 30_000L) {
                            // Does not reset the timestamp, so without a response the timeout
                            // fires again at each later check, 40 s, 50 s and so on.
                            LogUtils.tag(TAG).d("heartbeat rsp time escape: %s", timeout);
                            TrackerManager.getInstance()
                                    .onEvent(EventEnum.DEV_LONG_CON_HB_TIMEOUT, "isReconnect",
                                            isReconnect ? "yes" : "no", "isForground",
                                            BaseApp.getInstance().isLogEnabled() ? "yes" : "no");
                            // Only reports the timeout; closing or reconnecting is left to the
                            // listeners.
                            for (Listener listener : listeners) {
                                listener.onHeartbeatTimeout();
                            }
                        }
                    }
                });
    }

    /**
     * 取消之前的定阅
     */
    final void cancelSubscriptions() {
        // The fields are not nulled; disposing an already disposed Disposable is a no-op in
        // RxJava, so repeated calls are harmless.
        if (heartbeatTimeoutSubscription != null) {
            heartbeatTimeoutSubscription.dispose();
        }
        if (heartbeatResponseSubscription != null) {
            heartbeatResponseSubscription.dispose();
        }
    }

    /**
     * Callbacks are invoked on the main thread from the socket handlers and the watchdog.
     */
    public interface Listener {

        public void onLoggedIn();

        public void onLoginFailed();

        public void onHeartbeatTimeout();

        /**
         * Receives null when the server closes with a code other than 1000, and the failure's
         * throwable otherwise.
         */
        public void onError(@Nullable Throwable throwable);

    }

    /**
     * Returning true consumes the raw packet, so it is neither decoded nor delivered to
     * subscribers.
     */
    public interface Interceptor {
        boolean shouldIntercept(TubePacket packet);
    }


    /**
     * An inner class, so it reads the channel's interceptor; it decodes on OkHttp's thread and
     * hands each event to the main thread through the abstract callbacks.
     */
    abstract class MainThreadSocketListener extends WebSocketListener {

        /**
         * Set by cancel() from disconnect; checked both before work on OkHttp's thread and again
         * inside each posted runnable.
         */
        boolean cancelled = false;

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void onOpen(final WebSocket socket, final Response response) {
            LogUtils.tag(TAG).i("onOpen %s, %s, %b", socket.toString(), response.toString(), cancelled);
            super.onOpen(socket, response);
            // Reposts the open event so state changes and login happen on the main thread.
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        MainThreadSocketListener.this.onConnected(socket);
                    }
                }
            });
        }

        @Override
        public void onMessage(final WebSocket socket, ByteString bytes) {
            super.onMessage(socket, bytes);
            // Skips decoding entirely for a cancelled listener, saving work on packets nobody will
            // see.
            if (!cancelled) {
                TubePacket packet = new TubePacket();
                packet.decode(bytes.asByteBuffer());
                // The interceptor sees the packet before any lookup by service id, so it can also
                // claim packets with no mapped response class.
                if (interceptor != null && interceptor.shouldIntercept(packet)) {
                    return;
                }
                if (DEBUG) {
                    LogUtils.tag(TAG).i("handleMessage uri: %s", packet.serviceId);
                }
                // Decoding runs on OkHttp's thread; only the result is posted, and null results
                // are dropped without a post.
                final Pair<Integer, Object> pair = decodePacket(packet);
                if (pair != null) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because disconnect may cancel the listener between
                            // posting and running.
                            if (!cancelled) {
                                MainThreadSocketListener.this.onMessage2(socket, pair.first, pair.second);
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onClosed(final WebSocket socket, final int code, final String reason) {
            LogUtils.tag(TAG).i("onClosed %s %d %s %b", socket.toString(), code, reason, cancelled);
            super.onClosed(socket, code, reason);
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        MainThreadSocketListener.this.onSocketClosed(socket, code, reason);
                    }
                }
            });
        }

        @Override
        public void onFailure(final WebSocket socket, final Throwable t, final Response response) {
            LogUtils.tag(TAG).e("onFailure %s %s %b", socket.toString(), t.getMessage(), cancelled);
            super.onFailure(socket, t, response);
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        MainThreadSocketListener.this.onSocketFailure(socket, t);
                    }
                }
            });
        }

        /**
         * Maps the service id to a response class, decodes the payload into it, and for down
         * packets unwraps a second level; returns null on any unknown class or decode failure.
         */
        private Pair<Integer, Object> decodePacket(final TubePacket packet) {
            final Class<?> clazz = WebSocketMapped.getResponseClass(packet.serviceId);
            if (clazz == null) {
                LogUtils.tag(TAG).e("Unknown response message for %s", packet.serviceId);
                return null;
            }
            // The payload is only decoded into Jce structs; a mapped class of any other type makes
            // the packet get dropped.
            if (!JceStruct.class.isAssignableFrom(clazz)) {
                LogUtils.tag(TAG).e("response class %s is not inherit from JceStruct", clazz.getSimpleName());
                return null;
            }
            int uri = packet.serviceId;
            Object message = Util.fromBytes(packet.payload, clazz);

            if (message == null) {
                LogUtils.tag(TAG).e("parseJceResponse failed");
                return null;
            }

            // Parses down packet content
            if (packet.serviceId == 301) {
                // The decoded message for this service id is cast to DOWN_PACKET, so the response
                // class mapped to it must be that type.
                DOWN_PACKET rspBody = (DOWN_PACKET) message;
                Class<?> clazzV1 = WebSocketMapped.getNoticeClass(rspBody.iUri);
                if (clazzV1 == null) {
                    LogUtils.tag(TAG).e("Unknown down packet message %s", rspBody.iUri);
                    return null;
                }
                if (JceStruct.class.isAssignableFrom(clazzV1)) {
                    if (rspBody.getSMsg() == null) {
                        LogUtils.tag(TAG).e("getSMsg null %s", rspBody.iUri);
                        // With an empty body the message becomes the inner uri as an Integer, for
                        // example 7, so subscribers filtering by class see an Integer rather than
                        // a struct.
                        message = rspBody.iUri;
                    } else {
                        // Decodes the inner body into the notice class; a failed decode drops the
                        // whole packet.
                        message = Util.fromPacket(rspBody, clazzV1);
                        if (message == null) {
                            LogUtils.tag(TAG).e("parseDownPacket failed");
                            return null;
                        }
                    }
                } else {
                    // A notice mapped to Integer delivers just the inner uri; any other non-Jce
                    // class leaves the DOWN_PACKET itself as the message.
                    if (clazzV1.equals(Integer.class)) {
                        message = rspBody.iUri;
                    }
                }
                // The pair carries the inner uri, so observeResponsesByUri matches down-packet
                // notices by their own uri rather than the outer service id.
                uri = rspBody.iUri;
            }

            return Pair.create(uri, message);
        }


        /**
         * Call when the websocket connection is ready
         */
        public abstract void onConnected(WebSocket socket);

        /**
         * Call when message is received. All the messages are parsed to extract the uri
         */
        public abstract void onMessage2(WebSocket socket, int uri, Object message);

        /**
         * Call when the websocket connection is closed
         *
         * @param code Normally close code is 1000
         */
        public abstract void onSocketClosed(WebSocket socket, int code, String reason);

        /**
         * Call when the websocket connection occurs an error
         */
        public abstract void onSocketFailure(WebSocket socket, Throwable t);

    }
}
