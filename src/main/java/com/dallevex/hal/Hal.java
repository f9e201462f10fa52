/*
 * A singleton facade over HySignalEngine. Static methods start the link and hold the session
 * state. Every setter stores one field and then rebuilds the full session through updateSession,
 * so the engine always gets a complete snapshot, never a delta. One engine listener, installed in
 * the private constructor, fans link-state changes and pushes out to pushListeners and guid
 * changes to guidListeners, caching the latest guid. Two inner objects handle registrations and
 * pushes, and they remember confirmed registrations so clearRegistrations can undo them.
 */
package com.dallevex.hal;

import com.dallevex.hysignal.core.Call;
import com.dallevex.hysignal.core.HySignalEngine;
import com.dallevex.hysignal.core.Request;
import com.dallevex.hysignal.listener.HySignalGuidListener;
import com.dallevex.hysignal.listener.PushListener;
import com.dallevex.hysignal.wrapper.RegistResultInfo;
import com.dallevex.hysignal.wrapper.business.PushControlBiz;
import com.dallevex.hysignal.wrapper.business.RegisterBiz;
import com.dallevex.hysignal.wrapper.listener.RegisterLiveGroupListener;
import com.dallevex.hysignal.wrapper.listener.RegisterPushMsgListener;
import com.dallevex.hysignal.wrapper.listener.UnRegisterPushMsgListener;
import com.dallevex.mtp.api.MTPApi;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's side of the signal layer: it starts the long link to the signal servers, keeps what
 * the servers are told about the user and session, and offers the business interfaces (push
 * registration, push control) on top of the engine ({@link HySignalEngine}).
 */
public final class Hal {

    private static final String TAG = "Hal";
    /**
     * Built eagerly at class load, so the engine listener is installed exactly once, before any
     * static method runs.
     */
    private static final Hal INSTANCE = new Hal();

    private final HySignalEngine engine = HySignalEngine.getInstance();
    /**
     * Copy-on-write lists: dispatch loops iterate a snapshot, so adding or removing a listener
     * during a callback never throws.
     */
    private final List<PushListener> pushListeners = new CopyOnWriteArrayList<>();
    private final List<HySignalGuidListener> guidListeners = new CopyOnWriteArrayList<>();
    /**
     * Push names the server confirmed. The set drops duplicates and keeps insertion order for
     * clearRegistrations.
     */
    private final Set<String> registeredPushMsgs = Collections.synchronizedSet(new LinkedHashSet<String>());
    private final Map<Long, String> joinedGroups = Collections.synchronizedMap(new HashMap<Long, String>());
    /**
     * Every confirmed (uid, group) pair. SimpleImmutableEntry compares key and value, so the same
     * pair twice is stored once, while one uid with two groups keeps both entries.
     * clearRegistrations unregisters from this set.
     */
    private final Set<Map.Entry<Long, String>> joinedGroupEntries =
            Collections.synchronizedSet(new LinkedHashSet<Map.Entry<Long, String>>());

    /**
     * Session fields are written by setters on any thread and read in updateSession; volatile
     * makes each write visible to that read.
     */
    private volatile HalUserInfo userInfo;
    private volatile long oppositeId;
    private volatile boolean open;
    private volatile String caller;
    private volatile int sequence;
    private volatile String type;
    /**
     * Never null: it starts empty and updateExperiments maps null to empty, so updateSession can
     * iterate it without a check.
     */
    private volatile Map<String, String> experiments = Collections.emptyMap();
    private volatile Map<String, String> headers;
    private volatile Map<String, String> cookies;
    private volatile Set<Long> uids;
    /**
     * Defaults are 1500 ms for connect and 36 000 ms for keep-alive. The setters replace them only
     * with positive values.
     */
    private volatile long connectTimeoutMs = 1500;
    private volatile long keepAliveMs = 36 * 1000;
    /**
     * Null until the engine first reports a guid.
     */
    private volatile String guid;

    private final RegisterBiz registerBiz = new RegisterBizImpl();
    private final PushControlBiz pushControlBiz = new PushControlBizImpl();

    private Hal() {
        engine.setListener(new HySignalEngine.Listener() {
            @Override
            public void onLinkStateChange(int state) {
                for (PushListener listener : pushListeners) {
                    listener.onLinkStateChange(state);
                }
            }

            @Override
            public void onGuid(String newGuid) {
                // The guid is stored before the loop. A listener added during dispatch is missing
                // from the loop's snapshot, but it still gets the new guid through
                // addGuidListener's replay.
                guid = newGuid;
                for (HySignalGuidListener listener : guidListeners) {
                    listener.onGuidChanged(newGuid);
                }
            }

            @Override
            public void onPush(int pushType, String uri, byte[] data) {
                for (PushListener listener : pushListeners) {
                    listener.onPush(pushType, uri, data);
                }
            }
        });
    }

    public static Hal getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the long link to the signal server at host:port.
     */
    public static void connect(String host, int port, HySignalGuidListener guidListener) {
        // The listener is added before connecting, so a guid reported by this connect is not
        // missed.
        if (guidListener != null) {
            addGuidListener(guidListener);
        }
        MTPApi.LOG_API.info(TAG, "connect " + host + ":" + port);
        // Uses the timeout current at call time. A later setConnectTimeout reaches the engine only
        // through updateSession.
        INSTANCE.engine.connect(host, port, INSTANCE.connectTimeoutMs);
    }

    public static void addGuidListener(HySignalGuidListener listener) {
        // A duplicate is ignored. A new listener gets the cached guid at once, so late subscribers
        // still learn the current one.
        if (!INSTANCE.guidListeners.contains(listener)) {
            INSTANCE.guidListeners.add(listener);
            if (INSTANCE.guid != null) {
                listener.onGuidChanged(INSTANCE.guid);
            }
        }
    }

    /**
     * The guid the servers handed out, or null before the launch handshake.
     */
    public static String getGuid() {
        return INSTANCE.guid;
    }

    public static boolean isLinkConnected() {
        // Any status other than LINK_CONNECTED, including connecting, counts as not connected.
        return INSTANCE.engine.getLinkStatus() == HySignalEngine.LINK_CONNECTED;
    }

    public static int getLinkStatus() {
        return INSTANCE.engine.getLinkStatus();
    }

    public static RegisterBiz getRegisterBiz() {
        return INSTANCE.registerBiz;
    }

    public static PushControlBiz getPushControlBiz() {
        return INSTANCE.pushControlBiz;
    }

    public static void setUserInfo(HalUserInfo userInfo) {
        // Each setter sends a full session, so setting three fields makes three engine updates,
        // each complete.
        INSTANCE.userInfo = userInfo;
        INSTANCE.updateSession();
    }

    public static void setOppositeId(long oppositeId) {
        INSTANCE.oppositeId = oppositeId;
        INSTANCE.updateSession();
    }

    public static void setOpen(boolean open) {
        INSTANCE.open = open;
        INSTANCE.updateSession();
    }

    public static void setCaller(String caller) {
        INSTANCE.caller = caller;
        INSTANCE.updateSession();
    }

    public static void setSequence(int sequence) {
        INSTANCE.sequence = sequence;
        INSTANCE.updateSession();
    }

    public static void setType(String type) {
        INSTANCE.type = type;
        INSTANCE.updateSession();
    }

    /**
     * The experiments the client is in; they go along with the session.
     */
    public void updateExperiments(Map<String, String> experiments) {
        // The map is copied, so the caller's later changes never reach the session.
        this.experiments = experiments == null
                ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(experiments));
        updateSession();
    }

    /**
     * Hands the engine what the servers are told with the session: the headers set by the app,
     * the user, the call context (opposite id, caller, sequence, type, open) and the experiments
     * ("exp-" + name).
     */
    private void updateSession() {
        Map<String, String> sessionHeaders = new HashMap<>();
        if (headers != null) {
            // The app's headers go in first, so the fixed keys below overwrite same-named ones.
            // For example, headers {uid:"x", a:"1"} with user uid 42 yield uid "42" and a "1".
            sessionHeaders.putAll(headers);
        }
        // The volatile field is read once, so the null check and the four reads use the same
        // object.
        HalUserInfo user = userInfo;
        if (user != null) {
            sessionHeaders.put("uid", String.valueOf(user.getUid()));
            if (user.getGuid() != null) {
                sessionHeaders.put("guid", user.getGuid());
            }
            if (user.getUa() != null) {
                sessionHeaders.put("ua", user.getUa());
            }
            if (user.getToken() != null) {
                sessionHeaders.put("token", user.getToken());
            }
        }
        // These three are always sent. Before their setters run they carry the defaults "0",
        // "false" and "0".
        sessionHeaders.put("oppositeId", String.valueOf(oppositeId));
        sessionHeaders.put("open", String.valueOf(open));
        sessionHeaders.put("sequence", String.valueOf(sequence));
        if (caller != null) {
            sessionHeaders.put("caller", caller);
        }
        if (type != null) {
            sessionHeaders.put("type", type);
        }
        for (Map.Entry<String, String> entry : experiments.entrySet()) {
            // Experiments are added last with a prefix, so experiment color=red becomes
            // exp-color=red.
            sessionHeaders.put("exp-" + entry.getKey(), entry.getValue());
        }
        // Cookies and uids go to the engine as stored, including null when never set.
        engine.updateSession(sessionHeaders, cookies, uids, connectTimeoutMs, keepAliveMs);
    }

    private static RegistResultInfo result(int code, String message) {
        return new RegistResultInfo(code, message);
    }

    /**
     * Registrations are remembered when the server confirms them, so they can be cleared or
     * repeated.
     */
    private class RegisterBizImpl implements RegisterBiz {

        @Override
        public void unregisterUidPushMsg(long uid, final UnRegisterPushMsgListener listener) {
            // No local state changes here. With a null listener the answer is dropped.
            engine.unregisterUid(uid, new HySignalEngine.ResultCallback() {
                @Override
                public void onResult(int code, String message) {
                    if (listener == null) {
                        return;
                    }
                    if (code == 0) {
                        listener.onSuccess(result(code, message));
                    } else {
                        listener.onFail(result(code, message));
                    }
                }
            });
        }

        @Override
        public void registerLiveGroup(final long uid, final String group, final RegisterLiveGroupListener listener) {
            engine.registerGroup(uid, group, new HySignalEngine.ResultCallback() {
                @Override
                public void onResult(int code, String message) {
                    // The registration is recorded before the listener check, so it is remembered
                    // even when no listener was given.
                    if (code == 0) {
                        joinedGroups.put(uid, group);
                        joinedGroupEntries.add(new AbstractMap.SimpleImmutableEntry<Long, String>(uid, group));
                    }
                    if (listener == null) {
                        return;
                    }
                    if (code == 0) {
                        listener.onRegisterSuccess();
                    } else {
                        listener.onRegisterFail();
                    }
                }
            });
        }

        @Override
        public void registerPushMsgs(final ArrayList<String> pushMsgs, final RegisterPushMsgListener listener) {
            engine.registerPushMessages(pushMsgs, new HySignalEngine.ResultCallback() {
                @Override
                public void onResult(int code, String message) {
                    // Only a server-confirmed, non-null list is recorded; a failed call leaves the
                    // set unchanged.
                    if (code == 0 && pushMsgs != null) {
                        registeredPushMsgs.addAll(pushMsgs);
                    }
                    if (listener == null) {
                        return;
                    }
                    if (code == 0) {
                        listener.onSuccess(result(code, message));
                    } else {
                        listener.onFail(result(code, message));
                    }
                }
            });
        }

        @Override
        public void unregisterPushMsgs(final ArrayList<String> pushMsgs, final UnRegisterPushMsgListener listener) {
            engine.unregisterPushMessages(pushMsgs, new HySignalEngine.ResultCallback() {
                @Override
                public void onResult(int code, String message) {
                    if (code == 0 && pushMsgs != null) {
                        registeredPushMsgs.removeAll(pushMsgs);
                    }
                    if (listener == null) {
                        return;
                    }
                    if (code == 0) {
                        listener.onSuccess(result(code, message));
                    } else {
                        listener.onFail(result(code, message));
                    }
                }
            });
        }

        @Override
        public void clearRegistrations() {
            // A copy is taken first, so the unregister calls iterate a stable list while callbacks
            // may change the set.
            ArrayList<String> pushMsgs = new ArrayList<>(registeredPushMsgs);
            if (!pushMsgs.isEmpty()) {
                // A null listener means the outcome is never reported. A late success callback's
                // removeAll then runs on an already cleared set and changes nothing.
                unregisterPushMsgs(pushMsgs, null);
            }
            List<Map.Entry<Long, String>> groups = new ArrayList<>(joinedGroupEntries);
            for (Map.Entry<Long, String> entry : groups) {
                engine.unregisterGroup(entry.getKey(), entry.getValue(), null);
            }
            // Local records are cleared at once, whatever the server answers, so a failed
            // unregister is not tried again from here.
            registeredPushMsgs.clear();
            joinedGroups.clear();
            joinedGroupEntries.clear();
        }
    }

    private class PushControlBizImpl implements PushControlBiz {

        @Override
        public Call sendPush(final Request request) {
            // Each enqueue sends once, and enqueuing twice sends twice. Cancel only stops the
            // answer from reaching the callback; the send itself still goes out.
            return new Call() {
                private volatile boolean canceled;

                @Override
                public void enqueue(final Callback callback) {
                    engine.send(request.getCmdId(), request.getData(), request.getTimeoutMs(),
                            new HySignalEngine.ResponseCallback() {
                                @Override
                                public void onResponse(byte[] data, int errorType, int errorCode) {
                                    // The cancel flag is checked when the answer arrives, so a
                                    // cancel made after sending still drops the response.
                                    if (!canceled && callback != null) {
                                        callback.onResponse(data, errorType, errorCode);
                                    }
                                }
                            });
                }

                @Override
                public void cancel() {
                    canceled = true;
                }
            };
        }

        @Override
        public void addPushListener(PushListener pushListener) {
            // Null and duplicate listeners are ignored, so each listener gets each push once.
            if (pushListener != null && !pushListeners.contains(pushListener)) {
                pushListeners.add(pushListener);
            }
        }

        @Override
        public void removePushListener(PushListener pushListener) {
            // Removing a listener that was never added does nothing.
            pushListeners.remove(pushListener);
        }

        @Override
        public int getPushStatus() {
            return engine.getLinkStatus();
        }

        @Override
        public void updateUids(Set<Long> newUids) {
            // The set is stored by reference, and the header and cookie maps below are too. Caller
            // changes made after this call reach the engine on the next session rebuild.
            uids = newUids;
            updateSession();
        }

        @Override
        public void updateHeaders(Map<String, String> newHeaders) {
            headers = newHeaders;
            updateSession();
        }

        @Override
        public void updateCookies(Map<String, String> newCookies) {
            cookies = newCookies;
            updateSession();
        }

        @Override
        public void setConnectTimeout(long connectTimeout) {
            // Zero or negative values are ignored, and the previous timeout stays.
            if (connectTimeout > 0) {
                connectTimeoutMs = connectTimeout;
                updateSession();
            }
        }

        @Override
        public void setKeepAliveInterval(long keepAliveInterval) {
            if (keepAliveInterval > 0) {
                keepAliveMs = keepAliveInterval;
                updateSession();
            }
        }
    }
}
