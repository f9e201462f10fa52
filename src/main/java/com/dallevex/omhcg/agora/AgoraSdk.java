/*
 * Wraps a voice-chat engine behind a process-wide singleton and a small interface for joining and
 * leaving audio channels. getEngine builds the engine once and wraps it in Impl. Impl receives the
 * engine's callbacks, logs them, and reposts each one to the main looper, where it is fanned out
 * to the registered IAgoraHandler listeners through a snapshot list. Join and leave are ordered:
 * after leaveChannel, a new joinChannel is queued and only runs once the engine reports the leave.
 * Remote users joining or going offline also start or stop their playback directly on the callback
 * thread.
 */
package com.dallevex.omhcg.agora;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.wrapper.HYVoiceChatProxy;

import java.util.ArrayList;
import java.util.List;

public class AgoraSdk {

    private static final String TAG = "AgoraSdk";

    /**
     * Created lazily by getInstance with double-checked locking on the class object.
     */
    private static AgoraSdk instance;

    /**
     * Listener for engine events. Impl delivers each callback on the main thread.
     */
    public interface IAgoraHandler {
        void onReconnected();

        void onLeaveChannel();

        void onError(int error);

        void onConnectionLost();

        void onConnectionInterrupted();

        void onWarning(int warn);

        void onUserJoined(long uid);

        void onUserOffline(long uid);

        void onJoinChannelSuccess(String userName, int elapsed);

        void onRemoteAudioLevel(int uid, int volume);

        void onAudioVolumeIndication(HYVoiceChatProxy.AudioVolumeInfo[] info, int size);

        void onAudioRouteChanged(int inId, int currentOutId, int param);

        void onLocalAudioLevel(int quality, int delay);
    }

    /**
     * Facade returned by getEngine; callers drive the channel only through these methods.
     */
    public interface Instance {
        void startPublish();

        void setClientRole(int clientRole);

        void addHandler(AgoraSdk.IAgoraHandler handler);

        void joinChannel(String token, String userName, String key, int uid);

        void stopPublish();

        void removeHandler(AgoraSdk.IAgoraHandler handler);

        void leaveChannel();
    }

    /**
     * No-op adapter, so subclasses override only the callbacks they need.
     */
    public static class SimpleAgoraHandler implements IAgoraHandler {

        @Override
        public void onReconnected() {

        }

        @Override
        public void onLeaveChannel() {

        }

        @Override
        public void onError(int error) {
        }

        @Override
        public void onConnectionLost() {

        }

        @Override
        public void onConnectionInterrupted() {

        }

        @Override
        public void onWarning(int warn) {

        }

        @Override
        public void onUserJoined(long uid) {

        }

        @Override
        public void onUserOffline(long uid) {

        }

        @Override
        public void onJoinChannelSuccess(String userName, int elapsed) {

        }

        @Override
        public void onRemoteAudioLevel(int uid, int level) {

        }

        @Override
        public void onAudioVolumeIndication(HYVoiceChatProxy.AudioVolumeInfo[] info, int size) {

        }

        @Override
        public void onAudioRouteChanged(int inId, int currentOutId, int param) {

        }

        @Override
        public void onLocalAudioLevel(int quality, int delay) {

        }
    }

    /**
     * Cached after the first successful getEngine; stays null if construction throws.
     */
    private Impl impl;

    public static AgoraSdk getInstance() {
        if (instance == null) {
            synchronized (AgoraSdk.class) {
                if (instance == null) {
                    instance = new AgoraSdk();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the cached Impl when there is one. Otherwise it builds the engine on the BaseApp
     * context, so a failure returns null and the next call tries again.
     */
    public Instance getEngine() {
        LogUtils.tag(TAG).i("init");

        if (impl != null) {
            return impl;
        } else {
            LogUtils.tag(TAG).i("init start");

            try {
                BaseApp context = BaseApp.getInstance();

                int channelProfile = 3;
                HYVoiceChatProxy engine = new HYVoiceChatProxy(context, channelProfile);
                engine.setVolumePeriod(500);
                impl = new Impl(engine);
                return impl;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Holds per-engine state. handlers is changed on the caller's thread, while dispatch, the
     * pending-leave flag and any queued join run on the main thread.
     */
    class Impl implements Instance {

        HYVoiceChatProxy engine;
        /**
         * Registration list. Duplicates are kept, so a handler added twice receives every event
         * twice.
         */
        private List<IAgoraHandler> handlers = new ArrayList<>();
        /**
         * Per-dispatch snapshot of handlers, so a listener can add or remove handlers inside a
         * callback without breaking the loop.
         */
        private List<IAgoraHandler> dispatchHandlers = new ArrayList<>();
        private Handler mainHandler;
        /**
         * Set when a join actually runs and cleared by leaveChannel; used as the channel for
         * startPlay and stopPlay.
         */
        private String channelName;
        /**
         * True from leaveChannel until the engine's leave callback is dispatched; while true,
         * joins are queued.
         */
        private boolean leaveChannelPending;
        /**
         * Only the latest join made during a pending leave is kept; an earlier queued join is
         * replaced.
         */
        private Runnable pendingJoinChannel;
        private boolean isDispatching = false;
        private boolean hasDeferredCall = false;

        /**
         * Each engine callback logs, calls the super method, then posts its dispatch to
         * mainHandler, so listeners never run on the engine's thread.
         */
        private HYVoiceChatProxy.EventHandler eventHandler = new HYVoiceChatProxy.EventHandler() {
            @Override
            public void onWarning3(final int warn) {
                LogUtils.tag(TAG).w("onWarning %s", warn);
                super.onWarning3(warn);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Fills the snapshot, calls every handler, then clears it. When
                        // hasDeferredCall was raised, resetState runs after the loop ends.
                        isDispatching = true;
                        dispatchHandlers.addAll(handlers);
                        for (IAgoraHandler handler : dispatchHandlers) {
                            handler.onWarning(warn);
                        }
                        dispatchHandlers.clear();
                        isDispatching = false;
                        if (hasDeferredCall) {
                            hasDeferredCall = false;
                            resetState();
                        }
                    }
                });
            }

            @Override
            public void onError4(final int error) {
                // The same main-thread dispatch pattern as onWarning3, carrying the engine's error
                // code.
                LogUtils.tag(TAG).e("onError %s", error);
                super.onError4(error);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        isDispatching = true;
                        dispatchHandlers.addAll(handlers);
                        for (IAgoraHandler handler : dispatchHandlers) {
                            handler.onError(error);
                        }
                        dispatchHandlers.clear();
                        isDispatching = false;
                        if (hasDeferredCall) {
                            hasDeferredCall = false;
                            resetState();
                        }
                    }
                });
            }

            @Override
            public void onConnectionInterrupted3() {
                // The same dispatch pattern, with no arguments.
                LogUtils.tag(TAG).e((Object) "onConnectionInterrupted");
                super.onConnectionInterrupted3();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        isDispatching = true;
                        dispatchHandlers.addAll(handlers);
                        for (IAgoraHandler handler : dispatchHandlers) {
                            handler.onConnectionInterrupted();
                        }
                        dispatchHandlers.clear();
                        isDispatching = false;
                        if (hasDeferredCall) {
                            hasDeferredCall = false;
                            resetState();
                        }
                    }
                });
            }

            @Override
            public void onConnectionLost3() {
                // The same dispatch pattern, with no arguments.
                LogUtils.tag(TAG).e((Object) "onConnectionLost");
                super.onConnectionLost3();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        isDispatching = true;
                        dispatchHandlers.addAll(handlers);
                        for (IAgoraHandler handler : dispatchHandlers) {
                            handler.onConnectionLost();
                        }
                        dispatchHandlers.clear();
                        isDispatching = false;
                        if (hasDeferredCall) {
                            hasDeferredCall = false;
                            resetState();
                        }
                    }
                });
            }

            @Override
            public void onJoinChannelSuccess3(final String userName, final HYVoiceChatProxy.UserId uid) {
                LogUtils.tag(TAG).d("onJoinChannelSuccess %s %s", userName, uid);
                super.onJoinChannelSuccess3(userName, uid);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        isDispatching = true;
                        dispatchHandlers.addAll(handlers);
                        for (IAgoraHandler handler : dispatchHandlers) {
                            // Listeners receive the name and the id from getAgoraUid, not the id
                            // from getHuyaUid used by the user callbacks below.
                            handler.onJoinChannelSuccess(userName, uid.getAgoraUid());
                        }
                        dispatchHandlers.clear();
                        isDispatching = false;
                        if (hasDeferredCall) {
                            hasDeferredCall = false;
                            resetState();
                        }
                    }
                });
            }

            @Override
            public void onLeaveChannel3() {
                LogUtils.tag(TAG).i("onLeaveChannel");
                super.onLeaveChannel3();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        isDispatching = true;
                        dispatchHandlers.addAll(handlers);
                        for (IAgoraHandler handler : dispatchHandlers) {
                            handler.onLeaveChannel();
                        }
                        dispatchHandlers.clear();
                        isDispatching = false;
                        if (hasDeferredCall) {
                            hasDeferredCall = false;
                            resetState();
                        }

                        // Cleared only after listeners have run, so a join queued during the
                        // pending leave starts after they have seen the leave. Example:
                        // leaveChannel, then joinChannel("B"); the join is queued, and this
                        // callback runs it on the main thread.
                        leaveChannelPending = false;
                        if (pendingJoinChannel != null) {
                            LogUtils.tag(TAG).i("onLeaveChannel, mPendingJoinChannel != null");
                            pendingJoinChannel.run();
                            pendingJoinChannel = null;
                        }
                    }
                });
            }

            @Override
            public void onUserJoined3(final HYVoiceChatProxy.UserId uid) {
                LogUtils.tag(TAG).i("onUserJoined %s", uid);
                super.onUserJoined3(uid);
                // Playback of every other user starts here on the callback thread, before
                // listeners hear of the join; the local user is skipped so it does not play back
                // its own audio.
                if (uid.getHuyaUid() != UserManager.getUserId()) {
                    LogUtils.tag(TAG).i("startPlay %s", uid.getHuyaUid());
                    engine.startPlay(channelName, uid.getHuyaUid());
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        isDispatching = true;
                        dispatchHandlers.addAll(handlers);
                        for (IAgoraHandler handler : dispatchHandlers) {
                            handler.onUserJoined(uid.getHuyaUid());
                        }
                        dispatchHandlers.clear();
                        isDispatching = false;
                        if (hasDeferredCall) {
                            hasDeferredCall = false;
                            resetState();
                        }
                    }
                });
            }

            @Override
            public void onUserOfflineEvent(final HYVoiceChatProxy.UserId uid) {
                LogUtils.tag(TAG).i("onUserOffline %s", uid);
                super.onUserOfflineEvent(uid);
                // Mirrors onUserJoined3 by stopping playback for any user other than the local
                // one. channelName is read at this moment, so it is null once leaveChannel has
                // been called.
                if (uid.getHuyaUid() != UserManager.getUserId()) {
                    LogUtils.tag(TAG).i("stopPlay called");
                    engine.stopPlay(channelName, uid.getHuyaUid());
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        isDispatching = true;
                        dispatchHandlers.addAll(handlers);
                        for (IAgoraHandler handler : dispatchHandlers) {
                            handler.onUserOffline(uid.getHuyaUid());
                        }
                        dispatchHandlers.clear();
                        isDispatching = false;
                        if (hasDeferredCall) {
                            hasDeferredCall = false;
                            resetState();
                        }
                    }
                });
            }

            @Override
            public void onAudioVolumeIndication3(final HYVoiceChatProxy.AudioVolumeInfo[] volumeInfos, final int totalVolume) {
                // Unlike the other callbacks, this one does no logging before posting its
                // dispatch.
                super.onAudioVolumeIndication3(volumeInfos, totalVolume);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        isDispatching = true;
                        dispatchHandlers.addAll(handlers);
                        for (IAgoraHandler handler : dispatchHandlers) {
                            handler.onAudioVolumeIndication(volumeInfos, totalVolume);
                        }
                        dispatchHandlers.clear();
                        isDispatching = false;
                        if (hasDeferredCall) {
                            hasDeferredCall = false;
                            resetState();
                        }
                    }
                });
            }
        };


        Impl(HYVoiceChatProxy engine) {
            this.engine = engine;
            // Registering eventHandler connects the engine to the dispatch logic; mainHandler is
            // bound to the main looper whatever thread builds Impl.
            this.engine.addHandler(eventHandler);
            mainHandler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void addHandler(IAgoraHandler handler) {
            if (engine == null) {
                LogUtils.tag(TAG).i("mEngine == null");
                return;
            }

            handlers.add(handler);
        }

        @Override
        public void removeHandler(IAgoraHandler handler) {
            // ArrayList.remove drops only the first equal entry; removing an absent handler does
            // nothing.
            handlers.remove(handler);
        }

        @Override
        public void joinChannel(final String token, final String channelName, String channelKey,
                                final int uid) {
            if (engine == null) {
                LogUtils.tag(TAG).e((Object) "mEngine == null");
                return;
            }
            // The join is wrapped so it can either run now or wait until a pending leave
            // completes.
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    LogUtils.tag(TAG).i("joinChannel channelName=%s, uid=%s", channelName, uid);
                    // The channel name is recorded when the join runs, not when joinChannel is
                    // called, so a queued join does not overwrite the current name early.
                    Impl.this.channelName = channelName;
                    HYLivePublisherConfig config = new HYLivePublisherConfig();
                    config.setUrl("");
                    config.setEnablePureAudioPublish(true);
                    config.setAudioRecordQualityLevel(8);
                    config.setAudioMode(1);
                    engine.setPublisherConfig("", config);
                    // Publishing starts and audio is enabled only after the engine reports the
                    // join complete.
                    engine.join(channelName, uid, 1, token, channelName, channelKey, uid, new HYVoiceChatProxy.OnCompletion() {
                        @Override
                        public void onComplete() {
                            LogUtils.tag(TAG).i("join onCompletion");
                            engine.startPublish(new HYVoiceChatProxy.OnCompletion() {
                                @Override
                                public void onComplete() {
                                    LogUtils.tag(TAG).i("startPublish onCompletion");
                                }
                            });
                            engine.enableAudio(true);
                        }
                    });
                }
            };
            // A join during a pending leave replaces any queued one and runs on the main thread
            // later; otherwise it runs right away on the caller's thread.
            if (leaveChannelPending) {
                LogUtils.tag(TAG).i("joinChannel, mLeaveChannelPending=true");
                pendingJoinChannel = runnable;
            } else {
                runnable.run();
            }
        }
        /**
         * Only switches audio on through enableAudio; the engine publish started in the join
         * callback is not touched.
         */
        @Override
        public void startPublish() {
            if (engine == null) {
                LogUtils.tag(TAG).i("mEngine == null");
                return;
            }
            engine.enableAudio(true);
        }

        /**
         * Only switches audio off through enableAudio; the engine stays in the channel and its
         * publish is not stopped.
         */
        @Override
        public void stopPublish() {
            if (engine == null) {
                LogUtils.tag(TAG).i("mEngine == null");
                return;
            }

            engine.enableAudio(false);
        }

        @Override
        public void leaveChannel() {
            if (engine == null) {
                LogUtils.tag(TAG).e((Object) "mEngine == null");
                return;
            }
            // With no current channel, any queued join is dropped and no leave is sent, so
            // leaveChannelPending is left as it was.
            if (TextUtils.isEmpty(channelName)) {
                LogUtils.tag(TAG).e((Object) "mCurrentChannelName is empty");
                pendingJoinChannel = null;
                return;
            }

            LogUtils.tag(TAG).i("leaveChannel, channelName=%s", channelName);
            // Cleared before leaving, so a second leaveChannel call takes the empty-channel branch
            // instead of calling leave again.
            channelName = null;
            // Holds off new joins until onLeaveChannel3 is dispatched on the main thread.
            leaveChannelPending = true;
            engine.leave();
        }

        private void resetState() {
        }

        @Override
        public void setClientRole(int clientRole) {
            if (engine == null) {
                LogUtils.tag(TAG).i("mEngine == null");
                return;
            }
            LogUtils.tag(TAG).d("%s", clientRole);
        }
    }
}
