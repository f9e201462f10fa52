/*
 * Manages one shared voice channel at a time and keeps a local picture of who in it has their mic
 * open, switching an Agora audio session on and off to match. Callers get a Channel from
 * acquireChannel and hand it back with releaseChannel; a reference count stops the channel when
 * the last holder lets go, and a newer channel ID stops the older channel first. A started Channel
 * reads the server's mic list, listens for RoomUserNotice pushes on the web socket, sends a
 * heartbeat, and tells the server when the local mic opens or closes. Each change of mic state
 * goes through setSelfMicStatus and updateMicStatus into refreshAgoraChannel, which joins Agora
 * only while the local mic is on and at least two mic users are known. ChannelListener callbacks
 * run from these paths and from the Agora handler.
 */
package com.dallevex.omhcg.manager;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.agora.AgoraSdk;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.ChannelReq;
import com.dallevex.omhcg.hcg.GetAgoraChannelTokenReq;
import com.dallevex.omhcg.hcg.GetAgoraChannelTokenRsp;
import com.dallevex.omhcg.hcg.GetAgoraChannelUsersReq;
import com.dallevex.omhcg.hcg.GetAgoraChannelUsersRsp;
import com.dallevex.omhcg.hcg.GetMediaTokenReq;
import com.dallevex.omhcg.hcg.GetMediaTokenRsp;
import com.dallevex.omhcg.hcg.RoomUserNotice;
import com.dallevex.omhcg.hcg.RoomUserNoticeReq;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.VoiceApi;
import com.dallevex.omhcg.taf.TafException;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.websocket.RxWebSocket;
import com.dallevex.wrapper.HYVoiceChatProxy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lazily created singleton that registers itself on the EventBus; the field channel holds the one
 * live Channel and is read and replaced both here and from inside Channel.
 */
public class VoiceChannelManager {
    /**
     * Agora error code that makes the handler turn the local mic off and report onError to
     * listeners; any other error code is only logged.
     */
    public static final int ERR_JOIN_REJECTED = 17;
    public static final int USER_CHANGED_EVENT = 1;
    private static final String TAG = "Agora";
    /**
     * Seconds the app may stay in the background with the mic open before the mic is turned off.
     */
    private static final long BACKGROUND_TIMEOUT_SECONDS = 60;
    private static VoiceChannelManager instance;
    /**
     * Starts true only when the stored preference is set and the record permission is granted at
     * creation time; canAutoOpenMic checks the permission again at each use.
     */
    private boolean autoOpenMic = PrefUtil.getInstance().getBooleanWithDefault("auto_open_mic", false) && ContextCompat.checkSelfPermission(BaseApp.getInstance(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    /**
     * User ID at creation time, compared in onEvent to spot a real account change before fetching
     * a new media token.
     */
    private long userId = UserManager.getUserId();
    /**
     * The currently started channel, or null; Channel.start sets it to itself and Channel.stop
     * clears it only if it still points to that channel.
     */
    private Channel channel;
    private AgoraSdk.Instance agoraInstance;
    private Disposable tokenDisposable;

    /**
     * Double-checked locking on the class object, so concurrent first calls still build a single
     * instance.
     */
    public static VoiceChannelManager getInstance() {
        if (instance == null) {
            synchronized (VoiceChannelManager.class) {
                if (instance == null) {
                    instance = new VoiceChannelManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registered in the constructor; USER_CHANGED_EVENT refetches the media token only if the user
     * ID has changed, while type 2 zeroes the stored ID and cancels any media-token request still
     * running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        if (event.type == USER_CHANGED_EVENT) {
            if (userId != UserManager.getUserId()) {
                userId = UserManager.getUserId();
                fetchMediaToken();
            }
        } else if (event.type == 2) {
            // Zeroing the ID means the next USER_CHANGED_EVENT sees a difference and fetches a
            // token, even for the same account.
            userId = 0;
            if (tokenDisposable != null) {
                tokenDisposable.dispose();
            }
        }
    }

    /**
     * Disposes any earlier request first, so at most one media-token request is in flight; the
     * response is only logged here.
     */
    private void fetchMediaToken() {
        if (tokenDisposable != null) {
            tokenDisposable.dispose();
        }
        tokenDisposable = RetrofitManager.getInstance().create(VoiceApi.class)
                .getMediaToken(new GetMediaTokenReq(UserManager.getUserIdModel()))
                .compose(RxThreadComposeUtil.create())
                .subscribe(new Consumer<GetMediaTokenRsp>() {
                    @Override
                    public void accept(GetMediaTokenRsp getMediaTokenRsp) throws Exception {
                        LogUtils.tag(TAG).d("getMediaToken return %s", getMediaTokenRsp.data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).e(throwable);
                    }
                });
    }

    /**
     * Stops the current channel whatever its reference count; a null channel is a no-op.
     */
    public void stop() {
        if (channel != null) {
            channel.stop();
        }
    }

    /**
     * Sorts the varargs array in place and joins the IDs with hyphens, so the order of the
     * arguments never changes the result. For example, (7, 3, 5) gives "3-5-7", one ID gives just
     * that ID, and no IDs give an empty string.
     */
    public static String joinSortedUids(long... ids) {
        // Because this sorts in place, a caller who passes their own long[] gets that array back
        // reordered.
        Arrays.sort(ids);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            sb.append(ids[i]);
            if (i != ids.length - 1) {
                sb.append("-");
            }
        }
        return sb.toString();
    }

    /**
     * Callbacks for channel changes, run from the Agora handler, web-socket pushes and timers; all
     * except onClear must be implemented.
     */
    public interface ChannelListener {
        void onUserOffline(long uid);

        void onVolumeIndication(List<Long> speakingUids);

        void onUserJoined(long uid);

        void onJoinSuccess();

        void onError();

        void onMicStatusChanged();

        /** The channel's users and speakers are gone. */
        default void onClear() {
        }
    }

    /**
     * Inner, non-static class, so each Channel reads and writes the manager's channel field and
     * shares its Agora engine and auto-open preference.
     */
    public class Channel {
        String channelId;
        long uid;
        boolean started;
        boolean selfMicOn;
        /**
         * Full member list as set by updateUids; sendUserNotice sends the IDs other than the local
         * user's, and the simulated volume timer maps mic IDs back to these.
         */
        final List<Long> uids = new ArrayList<>();
        /**
         * User IDs with an open mic, cast to int, so every lookup must cast the same way, as
         * isUidMicOn and updateMicStatus do.
         */
        final Set<Integer> micUids = new HashSet<>();
        /**
         * One list reused for every volume report; listeners receive this same object, which is
         * cleared and refilled on the next report, so a listener that keeps it must copy it.
         */
        List<Long> speakingUids = new ArrayList<>();
        /**
         * Copy-on-write so a listener can add or remove listeners while a callback loop is running
         * without a ConcurrentModificationException.
         */
        List<ChannelListener> listeners = new CopyOnWriteArrayList<>();
        private Disposable refreshDisposable;
        private Disposable usersDisposable;
        private Disposable heartbeatDisposable;
        /**
         * Number of acquireChannel holders; release stops the channel when it drops to zero or
         * below.
         */
        int refCount = 0;
        /**
         * Holds the subscriptions that last as long as the channel (user fetch and web-socket
         * notices); start swaps in a fresh one and stop disposes it and sets it to null.
         */
        CompositeDisposable disposables = new CompositeDisposable();
        Disposable joinTokenDisposable;
        Disposable backgroundTimer;
        private Disposable volumeDisposable;
        AgoraSdk.IAgoraHandler agoraHandler = new AgoraSdk.SimpleAgoraHandler() {
            @Override
            public void onWarning(int warn) {
                super.onWarning(warn);
            }

            @Override
            public void onError(int err) {
                // Each error is logged, but only a rejected join changes state.
                LogUtils.tag(TAG).e("err code: %s", err);
                super.onError(err);
                if (err == ERR_JOIN_REJECTED) {
                    setSelfMicStatus(false);
                    for (ChannelListener listener : listeners) {
                        listener.onError();
                    }
                }
            }

            @Override
            public void onConnectionLost() {
                super.onConnectionLost();
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_DEV_AGORA_CHANNEL_LOST);
            }

            @Override
            public void onConnectionInterrupted() {
                super.onConnectionInterrupted();
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_DEV_AGORA_CHANNEL_INTERRUPT);
            }

            // Reaching the SDK's join callback turns the local mic state on (a no-op if it is
            // already on) and tells each listener the join worked.
            @Override
            public void onJoinChannelSuccess(String s, int i) {
                super.onJoinChannelSuccess(s, i);
                LogUtils.tag(TAG).i("onJoinChannelSuccess");
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_DEV_AGORA_SELF_JOINED);
                setSelfMicStatus(true);
                for (ChannelListener listener : listeners) {
                    listener.onJoinSuccess();
                }
            }

            @Override
            public void onUserJoined(long uid) {
                super.onUserJoined(uid);
                LogUtils.tag(TAG).i("onUserJoined uid=%s", uid);
            }

            @Override
            public void onUserOffline(long uid) {
                super.onUserOffline(uid);
                LogUtils.tag(TAG).i("onUserOffline uid=%s", uid);
            }

            // Rebuilds speakingUids from each report, keeping entries with volume of at least 40;
            // an entry whose HY uid is 0 is counted as the local user, and listeners are called
            // only when someone qualifies.
            @Override
            public void onAudioVolumeIndication(HYVoiceChatProxy.AudioVolumeInfo[] volumeInfos, int totalVolume) {
                super.onAudioVolumeIndication(volumeInfos, totalVolume);
                speakingUids.clear();
                LogUtils.tag(TAG).d("volumeInfos.size = %s", volumeInfos.length);
                for (HYVoiceChatProxy.AudioVolumeInfo volumeInfo : volumeInfos) {
                    LogUtils.tag(TAG).d("onVolumeIndication uid=%s agoraUid=%s vol=%s", volumeInfo.uid.getHuyaUid(), volumeInfo.uid.getAgoraUid(), volumeInfo.volume);
                    if (volumeInfo.volume >= 40) {
                        // An entry with no HY uid is recorded under this channel's own uid.
                        if (volumeInfo.uid.getHuyaUid() == 0) {
                            speakingUids.add(uid);
                        } else {
                            speakingUids.add(volumeInfo.uid.getHuyaUid());
                        }
                    }
                }
                // Unlike the simulated timer, an all-quiet report leaves listeners untouched, so
                // they keep showing the last speakers.
                if (!speakingUids.isEmpty()) {
                    for (ChannelListener listener : listeners) {
                        listener.onVolumeIndication(speakingUids);
                    }
                }
            }

            @Override
            public void onRemoteAudioLevel(int uid, int level) {
                super.onRemoteAudioLevel(uid, level);
            }
        };
        private final Random random = new Random();
        /**
         * True from the moment joinWithToken starts the SDK join until leaveAgora; it guards every
         * join and publish call so none of them happens twice.
         */
        private boolean agoraJoined = false;

        /**
         * Registered only between start and stop, so foreground and background events are handled
         * only while the channel is started.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(CommonEvent event) {
            // 18: app back in foreground, 19: app sent to background
            if (event.type == 18) {
                cancelBackgroundTimer();
            } else if (event.type == 19) {
                startBackgroundTimer();
            }
        }

        private void cancelBackgroundTimer() {
            if (backgroundTimer != null) {
                backgroundTimer.dispose();
            }
        }

        private void startBackgroundTimer() {
            // No timer is started while the mic is off, and a timer that is still pending is not
            // replaced, so repeated background events do not push the deadline back.
            if (!isSelfMicOn() || (backgroundTimer != null && !backgroundTimer.isDisposed())) {
                return;
            }
            // One-shot timer: after 60 seconds in the background it turns the mic off, which sends
            // the notice and leaves Agora through setSelfMicStatus.
            backgroundTimer = Observable.timer(BACKGROUND_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            LogUtils.tag(TAG).i("app background timeout leave channel");
                            setSelfMicStatus(false);
                        }
                    });
        }

        /**
         * Publishing is started only while the mic is on and Agora is joined; otherwise the call
         * does nothing.
         */
        public void enableLocalAudio() {
            if (!isSelfMicOn() || !agoraJoined) {
                return;
            }
            getAgoraInstance().startPublish();
        }

        public void disableLocalAudio() {
            if (!isSelfMicOn() || !agoraJoined) {
                return;
            }
            getAgoraInstance().stopPublish();
        }

        /**
         * Casts to int to match how micUids stores its IDs.
         */
        public boolean isUidMicOn(long uid) {
            return micUids.contains((int) uid);
        }

        /**
         * Linear search of uids for an ID whose int value matches; returns 0 when none does, and
         * that 0 then goes to listeners as a speaking uid.
         */
        private long findUidByAgoraUid(int agoraUid) {
            for (Long uid : uids) {
                if (uid.intValue() == agoraUid) {
                    return uid;
                }
            }
            return 0;
        }

        public void addListener(ChannelListener listener) {
            listeners.add(listener);
        }

        public void removeListener(ChannelListener listener) {
            listeners.remove(listener);
        }

        /**
         * Replaces the member list in place, because the field is final and shared with the notice
         * and volume code.
         */
        public void updateUids(List<Long> uids) {
            this.uids.clear();
            this.uids.addAll(uids);
        }

        /**
         * Runs once per start/stop cycle; the started flag makes a second call a no-op.
         */
        public void start() {
            if (started) {
                return;
            }
            started = true;
            LogUtils.tag(TAG).i("Channel.start(), channelId=%s", channelId);
            EventBus.getDefault().register(this);
            uid = UserManager.getUserId();
            // Reset so a channel that is started again begins with the mic closed and no known mic
            // users until the server list arrives.
            selfMicOn = false;
            micUids.clear();
            getAgoraInstance().addHandler(agoraHandler);
            // Drops subscriptions from an earlier cycle before making a fresh container.
            if (disposables != null) {
                disposables.dispose();
            }
            disposables = new CompositeDisposable();
            // fetchChannelUsers assigns usersDisposable as soon as it subscribes, so the following
            // add receives the live request and disposing the container cancels it.
            fetchChannelUsers(false);
            disposables.add(usersDisposable);
            // Pushes for other channels are filtered out by cname; type 1 marks that user's mic
            // open, type 2 marks it closed, and other types are ignored.
            disposables.add(RxWebSocket.observe(RoomUserNotice.class)
                    .filter(new Predicate<RoomUserNotice>() {
                        @Override
                        public boolean test(RoomUserNotice roomUserNotice) throws Exception {
                            return TextUtils.equals(roomUserNotice.cname, channelId);
                        }
                    })
                    .subscribe(new Consumer<RoomUserNotice>() {
                        @Override
                        public void accept(RoomUserNotice roomUserNotice) throws Exception {
                            LogUtils.tag(TAG).d(roomUserNotice);
                            if (roomUserNotice.type == 1) {
                                updateMicStatus(roomUserNotice.uid, true);
                            } else if (roomUserNotice.type == 2) {
                                updateMicStatus(roomUserNotice.uid, false);
                            }
                        }
                    }));
            // Tells the server this user joined the channel; the result is only logged and the
            // request is not tied to the channel's disposables.
            RetrofitManager.getInstance().create(VoiceApi.class)
                    .joinChannel(new ChannelReq(UserManager.getUserIdModel(), channelId))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<TafResponse<JceStruct>>() {
                        @Override
                        public void accept(TafResponse<JceStruct> tafResponse) throws Exception {
                            LogUtils.tag(TAG).i("joinChannel return %s", tafResponse.getCode());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.tag(TAG).e(throwable);
                        }
                    });
            // Heartbeat runs for the whole life of the started channel and stops in stop.
            startHeartbeat();

            // Makes this the manager's single current channel, stopping any other channel first so
            // two channels never run at once.
            if (channel != this) {
                LogUtils.tag(TAG).i("mChannel != this");
                if (channel != null) {
                    LogUtils.tag(TAG).i("old mChannel.stop(), channelId=%s", channel.channelId);
                    channel.stop();
                }
                channel = this;
            }
            // Posted to the main thread instead of called directly, so enableMic runs after start
            // has returned.
            if (canAutoOpenMic()) {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        enableMic();
                    }
                });
            }

        }

        /**
         * First heartbeat after 5 seconds, then one every 10 seconds; each tick sends a
         * channelHeartbeat request on the IO scheduler and only logs the result.
         */
        private void startHeartbeat() {
            if (heartbeatDisposable != null) {
                heartbeatDisposable.dispose();
            }
            heartbeatDisposable = Observable.interval(5, 10, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            RetrofitManager.getInstance().create(VoiceApi.class)
                                    .channelHeartbeat(new ChannelReq(UserManager.getUserIdModel(), channelId))
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Consumer<TafResponse<JceStruct>>() {
                                        @Override
                                        public void accept(TafResponse<JceStruct> tafResponse) throws Exception {
                                            LogUtils.tag(TAG).i("channelHeartbeat return %s", tafResponse.getCode());
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            LogUtils.tag(TAG).e(throwable);
                                        }
                                    });
                        }
                    });
        }

        private void stopHeartbeat() {
            if (heartbeatDisposable != null) {
                heartbeatDisposable.dispose();
            }
        }

        /**
         * Listeners are told only when the set really changes, for example opening a mic that is
         * already in the set sends nothing, but Agora state is re-checked every time.
         */
        private void updateMicStatus(long uid, boolean opened) {
            if (micUids.contains((int) uid) && !opened) {
                LogUtils.tag(TAG).i("setMicStatusImpl uid=%s status=false", uid);
                micUids.remove((int) uid);
                for (ChannelListener listener : listeners) {
                    listener.onMicStatusChanged();
                }
            } else if (!micUids.contains((int) uid) && opened) {
                LogUtils.tag(TAG).i("setMicStatusImpl uid=%s status=true", uid);
                micUids.add((int) uid);
                for (ChannelListener listener : listeners) {
                    listener.onMicStatusChanged();
                }
            }
            // Runs even when nothing changed, so a repeated notice still lets the channel join or
            // leave Agora if the local state calls for it.
            refreshAgoraChannel();
        }

        /**
         * Decides between joining and leaving Agora from local state alone, then starts the
         * simulated volume timer while not joined or stops it once joined.
         */
        private void refreshAgoraChannel() {
            LogUtils.tag(TAG).i("joinOrLeaveAgoraChannel");
            if (isSelfMicOn()) {
                // The local user counts as one of the mic users, so two means at least one other
                // person. With the local mic on and micUids {self}, this leaves; when a second
                // user opens their mic, the size is 2 and a token is requested.
                if (micUids.size() >= 2) {
                    requestTokenAndJoin();
                } else {
                    leaveAgora();
                }
            } else {
                leaveAgora();
            }
            // Right after requestTokenAndJoin the flag is usually still false, because the token
            // arrives later, so the simulated timer runs until joinWithToken stops it.
            if (agoraJoined) {
                stopVolumeTimer();
            } else {
                startVolumeTimer();
            }
        }

        // Without an Agora connection, randomly mark mic users as speaking every second
        void startVolumeTimer() {
            // Starts only if no timer is running, so repeated refreshes do not stack timers.
            if (volumeDisposable == null || volumeDisposable.isDisposed()) {
                volumeDisposable = Observable.interval(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                speakingUids.clear();
                                for (int agoraUid : micUids) {
                                    // Each mic user is marked as speaking on about half the ticks;
                                    // unlike the Agora path, listeners are called even when the
                                    // list is empty.
                                    if (random.nextInt() % 2 == 0) {
                                        speakingUids.add(findUidByAgoraUid(agoraUid));
                                    }
                                }
                                for (ChannelListener listener : listeners) {
                                    listener.onVolumeIndication(speakingUids);
                                }
                            }
                        });
            }
        }

        /**
         * Sets the field to null so startVolumeTimer's null check lets a later call start a new
         * timer.
         */
        void stopVolumeTimer() {
            if (volumeDisposable != null) {
                volumeDisposable.dispose();
                volumeDisposable = null;
            }
        }

        /**
         * Does nothing once joined; otherwise cancels any earlier token request so only the newest
         * one can lead to a join.
         */
        private void requestTokenAndJoin() {
            if (agoraJoined) {
                return;
            }
            LogUtils.tag(TAG).i("joinAgoraChannel channelId=%s", channelId);
            if (joinTokenDisposable != null) {
                joinTokenDisposable.dispose();
            }
            joinTokenDisposable = fetchAgoraToken(channelId, Long.valueOf(uid).intValue())
                    .subscribe(new Consumer<Pair<String, String>>() {
                        @Override
                        public void accept(Pair<String, String> tokens) throws Exception {
                            // Checked again because a join may have happened while the token
                            // request was running.
                            if (agoraJoined) {
                                return;
                            }
                            joinWithToken(tokens.first);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.tag(TAG).e(throwable);
                            // A TafException with code 9 shows the old-version message; every
                            // other failure shows the network-error message.
                            if (throwable instanceof TafException) {
                                if (((TafException) throwable).getCode() == 9) {
                                    ToastUtil.showToast2(R.string.msg_app_version_is_old);
                                } else {
                                    ToastUtil.showToast2(R.string.network_error);
                                }
                            } else {
                                ToastUtil.showToast2(R.string.network_error);
                            }
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_DEV_AGORA_GET_TOKEN_FAILED);
                            // A failed token request turns the mic off, which leaves Agora and
                            // cancels the user refresh, and then each listener gets onError.
                            setSelfMicStatus(false);
                            for (ChannelListener listener : listeners) {
                                listener.onError();
                            }
                        }
                    });
        }

        /**
         * Does nothing unless started; the steps below undo start in roughly reverse order.
         */
        public void stop() {
            if (!started) {
                return;
            }
            started = false;
            LogUtils.tag(TAG).i("Channel.stop(), channelId=%s", channelId);
            // Unregistered before the mic is turned off, so a foreground or background event
            // during teardown cannot restart the background timer.
            EventBus.getDefault().unregister(this);
            if (disposables != null) {
                disposables.dispose();
                disposables = null;
            }
            // Closing the mic here sends the close notice to the server and cancels the user
            // refresh before the leave request goes out.
            setSelfMicStatus(false);
            if (joinTokenDisposable != null) {
                joinTokenDisposable.dispose();
            }
            if (backgroundTimer != null) {
                backgroundTimer.dispose();
            }
            // Disposed without being set to null; startVolumeTimer also checks isDisposed, so a
            // later start can still build a new timer.
            if (volumeDisposable != null) {
                volumeDisposable.dispose();
            }
            getAgoraInstance().removeHandler(agoraHandler);
            // The manager's field is cleared only if it still points at this channel, so stopping
            // an old channel never detaches a newer one.
            if (channel == this) {
                channel = null;
            }
            stopHeartbeat();
            // Tells the server the user left; the result is only logged.
            RetrofitManager.getInstance().create(VoiceApi.class)
                    .leaveChannel(new ChannelReq(UserManager.getUserIdModel(), channelId))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<TafResponse<JceStruct>>() {
                        @Override
                        public void accept(TafResponse<JceStruct> tafResponse) throws Exception {
                            LogUtils.tag(TAG).i("leaveChannel return %s", tafResponse.getCode());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.tag(TAG).e(throwable);
                        }
                    });
        }

        /**
         * Only acts if the local uid is not already in micUids; it also saves the auto-open
         * preference so later channels open the mic at start.
         */
        public void enableMic() {
            if (!isUidMicOn(uid)) {
                setSelfMicStatus(true);
                setAutoOpenMic(true);
            }
        }

        /**
         * The agoraJoined flag is set before any SDK call, so a call that comes back here through
         * setSelfMicStatus and refreshAgoraChannel returns early.
         */
        private void joinWithToken(String token) {
            if (agoraJoined) {
                return;
            }
            agoraJoined = true;
            HYSDK.getInstance().setUserInfo(uid, "testToken");
            int agoraUid = Long.valueOf(uid).intValue();
            LogUtils.tag(TAG).i("joinChannel %s %s", uid, channelId);
            // Role 1 is set before joining; the uid is cut to int to match the ID sent with the
            // token request.
            getAgoraInstance().setClientRole(1);
            getAgoraInstance().joinChannel(token, channelId, null, agoraUid);
            // Normally a no-op, because joining is reached only while the mic is on.
            setSelfMicStatus(true);
            stopVolumeTimer();
        }

        /**
         * Closes the mic but keeps the auto-open preference, unlike leave, so the next channel
         * start can open the mic again.
         */
        public void autoLeave() {
            LogUtils.tag(TAG).i("autoLeave");
            setSelfMicStatus(false);
        }

        /**
         * Closes the mic and clears the auto-open preference, so later channel starts keep the mic
         * closed.
         */
        public void leave() {
            LogUtils.tag(TAG).i("leave");
            setSelfMicStatus(false);
            setAutoOpenMic(false);
        }

        private void leaveAgora() {
            // Leaving also cancels any pending token request and, once the mic is off, the
            // background timeout, even if Agora was never joined.
            if (joinTokenDisposable != null) {
                joinTokenDisposable.dispose();
            }
            if (backgroundTimer != null && !isSelfMicOn()) {
                backgroundTimer.dispose();
            }
            // If Agora was never joined, there is no SDK session to leave.
            if (!agoraJoined) {
                return;
            }
            LogUtils.tag(TAG).i("leaveAgoraChannel");
            // The flag is cleared first so refreshAgoraChannel, which runs next, sees the channel
            // as not joined and restarts the simulated volume timer.
            agoraJoined = false;
            getAgoraInstance().leaveChannel();
        }

        public boolean isSelfMicOn() {
            return selfMicOn;
        }

        /**
         * Called once by acquireChannel for each holder; each holder must call release once to
         * balance it.
         */
        public void addRef() {
            LogUtils.tag(TAG).i("addRef refCount = %s", refCount);
            refCount++;
        }

        /**
         * Going to zero or below stops the channel; a stopped channel ignores further stop calls,
         * so extra releases do nothing more.
         */
        public void release() {
            LogUtils.tag(TAG).i("release refCount = %s", refCount);
            refCount--;
            if (refCount <= 0) {
                stop();
            }
        }

        /**
         * Sends type 1 for an open mic and 2 for a closed one, addressed to every other member in
         * uids; the result is only logged.
         */
        void sendUserNotice(boolean type) {
            RoomUserNoticeReq request = new RoomUserNoticeReq();
            request.tId = UserManager.getUserIdModel();
            request.type = type ? 1 : 2;
            request.cname = channelId;
            request.opponentUids = new ArrayList<>();
            for (long _uid : uids) {
                if (_uid != uid) {
                    request.opponentUids.add(_uid);
                }
            }
            RetrofitManager.getInstance()
                    .create(VoiceApi.class)
                    .sendRoomUserNotice(request)
                    .compose(RxThreadComposeUtil.create())
                    .subscribe(new Consumer<TafResponse<JceStruct>>() {
                        @Override
                        public void accept(TafResponse<JceStruct> tafResponse) throws Exception {
                            LogUtils.tag(TAG).d(tafResponse);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.tag(TAG).e(throwable);
                        }
                    });
        }

        /**
         * Rebuilds micUids from the server's list, then uses the local mic state for the local
         * user. With notifyServer set, it also re-sends the local state when the server disagrees.
         * Afterwards it re-checks Agora and notifies listeners in every case.
         */
        void fetchChannelUsers(final boolean notifyServer) {
            usersDisposable = RetrofitManager.getInstance().create(VoiceApi.class)
                    .getAgoraChannelUsers(new GetAgoraChannelUsersReq(UserManager.getUserIdModel(), channelId))
                    .compose(RxThreadComposeUtil.create())
                    .subscribe(new Consumer<GetAgoraChannelUsersRsp>() {
                        @Override
                        public void accept(GetAgoraChannelUsersRsp getAgoraChannelUsersRsp) throws Exception {
                            // The set is cleared only when a response arrives; on failure the old
                            // set stays and the error is only logged.
                            micUids.clear();
                            boolean serverUserStatus = false;
                            if (getAgoraChannelUsersRsp.data.users != null) {
                                for (long micUid : getAgoraChannelUsersRsp.data.users) {
                                    if (micUid == uid) {
                                        serverUserStatus = true;
                                    } else {
                                        micUids.add((int) micUid);
                                    }
                                }
                            }
                            // The local state wins over the server's: the local uid is in the set
                            // only if the local mic is on.
                            if (selfMicOn) {
                                micUids.add((int) uid);
                            }
                            // For example, if the server lists [self, 42] while the local mic is
                            // off, micUids becomes {42} and, when notifyServer is true, a type-2
                            // notice corrects the server.
                            if (serverUserStatus != selfMicOn && notifyServer) {
                                sendUserNotice(selfMicOn);
                            }
                            // Runs before listeners are told, so the join or leave has already
                            // started when onMicStatusChanged fires.
                            refreshAgoraChannel();
                            for (ChannelListener listener : listeners) {
                                listener.onMicStatusChanged();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.tag(TAG).e(throwable);
                        }
                    });
        }

        /**
         * One-shot check 10 seconds after the mic opens that reconciles with the server; while one
         * is pending, a new call is ignored.
         */
        void scheduleUserRefresh() {
            if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
                return;
            }
            refreshDisposable = Observable.timer(10, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            fetchChannelUsers(true);
                        }
                    });
        }

        /**
         * Cancels both the pending check and any users request already running, and sets both
         * fields to null.
         */
        void cancelUserRefresh() {
            if (refreshDisposable != null) {
                refreshDisposable.dispose();
                refreshDisposable = null;
            }
            if (usersDisposable != null) {
                usersDisposable.dispose();
                usersDisposable = null;
            }
        }

        /**
         * Only a real change does anything: it stores the state, tells the server, updates micUids
         * and Agora through updateMicStatus, then starts or cancels the delayed server check.
         */
        void setSelfMicStatus(boolean on) {
            if (selfMicOn != on) {
                LogUtils.tag(TAG).i("setMicStatus self state = %s", on);
                selfMicOn = on;
                // The notice goes out before updateMicStatus, so the server hears about the change
                // before any Agora join or leave begins.
                sendUserNotice(on);
                updateMicStatus(uid, on);
                if (on) {
                    scheduleUserRefresh();
                } else {
                    cancelUserRefresh();
                }
            }
        }
    }

    /**
     * Checks the record permission again, because it may have been revoked since the field was
     * set.
     */
    private boolean canAutoOpenMic() {
        return autoOpenMic && ContextCompat.checkSelfPermission(BaseApp.getInstance(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The in-memory value changes at once; only a real change is written to preferences, on the IO
     * scheduler.
     */
    private void setAutoOpenMic(final boolean autoOpenMic) {
        if (this.autoOpenMic != autoOpenMic) {
            this.autoOpenMic = autoOpenMic;
            Schedulers.io().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    PrefUtil.getInstance().putBoolean("auto_open_mic", autoOpenMic);
                }
            });
        }
    }

    /**
     * The same ID returns the current channel with one more reference. A different ID stops the
     * current channel, whatever its count, and starts a new one with a count of 1.
     */
    public Channel acquireChannel(String channelId) {
        if (channel != null) {
            if (channel.channelId.equals(channelId)) {
                channel.addRef();
                return channel;
            } else {
                // The old channel's stop clears the manager's field, and the line below replaces
                // it.
                channel.stop();
            }
        }
        // Set as current before start, so start sees channel == this and does not stop anything.
        channel = new Channel();
        channel.channelId = channelId;
        channel.addRef();
        channel.start();
        return channel;
    }

    /**
     * A channel that is no longer current is ignored, so releasing a replaced channel cannot stop
     * the new one.
     */
    public void releaseChannel(Channel _channel) {
        if (channel == _channel) {
            channel.release();
        }
    }

    /**
     * Field initializers have already read userId and the auto-open preference by this point.
     */
    private VoiceChannelManager() {
        // A token is fetched only when a user is known at creation time; otherwise
        // USER_CHANGED_EVENT triggers the fetch later.
        if (userId != 0) {
            fetchMediaToken();
        }
        // Registering here lets onEvent receive CommonEvent for the whole life of the singleton.
        EventBus.getDefault().register(this);
    }

    /**
     * Fetched once and cached, so all channels share one engine.
     */
    private AgoraSdk.Instance getAgoraInstance() {
        if (agoraInstance == null) {
            agoraInstance = AgoraSdk.getInstance().getEngine();
        }
        return agoraInstance;
    }

    /**
     * Zips the token response with a single empty string, so the pair emits once when the token
     * arrives; first is the Agora token and second is always "". Errors go to the subscriber's
     * error handler.
     */
    private Observable<Pair<String, String>> fetchAgoraToken(String channelId, int uid) {
        return Observable.zip(RetrofitManager.getInstance().create(VoiceApi.class)
                        .getAgoraChannelToken(new GetAgoraChannelTokenReq(UserManager.getUserIdModel(), channelId, uid))
                        .map(new Function<GetAgoraChannelTokenRsp, String>() {
                            @Override
                            public String apply(GetAgoraChannelTokenRsp getAgoraChannelTokenRsp) throws Exception {
                                return getAgoraChannelTokenRsp.token;
                            }
                        })

                , Observable.just(""), new BiFunction<String, String, Pair<String, String>>() {
                    @Override
                    public Pair<String, String> apply(String agoraToken, String id) throws Exception {
                        LogUtils.tag(TAG).d("agoraToken=%s", agoraToken);
                        return Pair.create(agoraToken, id);
                    }
                })
                .compose(RxThreadComposeUtil.create());
    }
}
