/*
 * Watches one anchor broadcast for three failure signals (a lost or interrupted channel
 * connection, a failed stream publish and a failing server heartbeat) and reports them to a
 * Listener. The eventHandler SDK callbacks and the heartbeat loop push true/false into three
 * subjects. start() combines them so that any true value yields a status bitmask through
 * onLiveStatus and opens a 120-second countdown, while all-false cancels the countdown through
 * onStreamLost. When the countdown completes, whichever flags are still set pick an error code for
 * onLiveError. start() must run before events can be recorded, and stop() unregisters the handler,
 * completes the subjects and disposes every timer.
 */
package com.dallevex.niko.broadcast.activity;

import android.os.Build;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.NetworkUtil;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.RoomHeartBeatRsp;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.log.LogManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * 监测主播直播状态，通知状态变化以及错误
 */

public class AnchorLiveMonitor {
    private static final String TAG = "AnchorLiveMonitor";

    /**
     * Callbacks to the owner, each called from the subscriber chains below; when no listener is
     * set, events are still tracked but nothing is delivered.
     */
    public interface Listener {
        /**
         * status is the bitmask built in start(): 0x01 publish failed, 0x02 connection flag set,
         * 0x04 heartbeat failed. It is sent again each time any source emits while at least one
         * flag is true.
         */
        void onLiveStatus(int status);

        //直播停止，没有做结束直播的操作，比如清除状态
        void onLiveStopped();

        /**
         * errorType is -3 (publish), -4 (connection) or -5 (heartbeat) when the countdown ends; -5
         * also comes straight from a heartbeat reply whose iRet is not 1.
         */
        void onLiveError(int errorType);

        /**
         * Called when all three flags return to false while the 120-second countdown is still
         * running.
         */
        void onDelayStopTimeout();
    }

    /**
     * Compared as a string with the channel name in onJoinChannelSuccess2; the heartbeat uses
     * LivingRoomManager's room id instead of this value.
     */
    private long roomId;
    private Disposable stateSubscription;
    /**
     * Connection source: true on connection lost or interrupted, false on join success or leave.
     * All three subjects are recreated by start() and completed by stop().
     */
    private PublishSubject<Boolean> joinSubject;
    /**
     * True when a publish callback reports an error other than 0 or 19, false otherwise.
     */
    private PublishSubject<Boolean> publishSubject;
    /**
     * True after three consecutive heartbeat network errors, false after any accepted heartbeat.
     */
    private PublishSubject<Boolean> heartbeatSubject;
    /**
     * These three flags mirror the latest value of each subject. The doOnNext steps write them
     * before combineLatest runs, so they are current when the subscriber builds the bitmask, and
     * the countdown and video check read them later.
     */
    private boolean channelJoined;
    private boolean publishFailed;
    private boolean heartbeatFailed;
    private Disposable heartbeatTimer;
    /**
     * Only the most recent heartbeat call is held; each tick overwrites it.
     */
    private Disposable heartbeatRequest;
    /**
     * One-shot 10-second check started after a join; the first nonzero bitrate report cancels it.
     */
    private Disposable videoStatsTimer;
    /**
     * Consecutive heartbeat network errors; reset when the heartbeat starts and after each
     * accepted reply.
     */
    private int heartbeatFailCount;
    //延迟停播定时器，用户退出状态为非正常状态时，启动倒数定时器，时间到之后，根据当前状态发出通知
    private Disposable delayStopTimer;

    private Listener listener;

    public AnchorLiveMonitor(long roomId) {
        this.roomId = roomId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Fresh subjects and cleared flags let a new session run after stop() completed the old
     * subjects.
     */
    public void start() {
        MediaSDKWrapper.getInstance().addHandler(eventHandler);
        joinSubject = PublishSubject.create();
        heartbeatSubject = PublishSubject.create();
        publishSubject = PublishSubject.create();
        channelJoined = false;
        publishFailed = false;
        heartbeatFailed = false;
        // startWith(false) gives each source an initial value, so combineLatest emits
        // (false,false,false) at once and then on every later event from any source; without it
        // nothing would arrive until all three sources had fired.
        stateSubscription = Observable.combineLatest(
                joinSubject
                        .startWith(false)
                        .doOnNext(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                channelJoined = aBoolean;
                            }
                        }),
                heartbeatSubject
                        .startWith(false)
                        .doOnNext(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                heartbeatFailed = aBoolean;
                            }
                        }),
                publishSubject
                        .startWith(false)
                        .doOnNext(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                publishFailed = aBoolean;
                            }
                        }), new Function3<Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean channelFailed, Boolean heartbeatFailed, Boolean publishFailed) throws Exception {
                        // A single true among the three is enough to report trouble.
                        return channelFailed || heartbeatFailed || publishFailed;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean stopped) throws Exception {
                        // Example: connection flag set and heartbeat failed, publish fine: 0x02 |
                        // 0x04 = 6.
                        if (stopped) {
                            int status = 0;
                            if (publishFailed) {
                                status |= 0x01;
                            }
                            if (channelJoined) {
                                status |= 0x02;
                            }
                            if (heartbeatFailed) {
                                status |= 0x04;
                            }

                            notifyLiveStatus(status);
                        } else {
                            // All flags clear. The first emission right after start() lands here
                            // with no countdown running, so nothing is reported.
                            onStreamLost();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error ends the combined stream, so no later flag change is reported
                        // until start() runs again.
                        KLog.error(TAG, throwable);
                        onStreamLost();
                    }
                });
    }

    /**
     * Removing the handler and completing the subjects together make the hasComplete() guards drop
     * any late SDK event.
     */
    public void stop() {
        MediaSDKWrapper.getInstance().removeHandler(eventHandler);
        if (stateSubscription != null) {
            stateSubscription.dispose();
        }

        if (joinSubject != null) {
            joinSubject.onComplete();
        }
        if (heartbeatSubject != null) {
            heartbeatSubject.onComplete();
        }
        if (publishSubject != null) {
            publishSubject.onComplete();
        }

        if (delayStopTimer != null) {
            delayStopTimer.dispose();
        }
        stopHeartbeat();
        stopLocalVideoStatsChecking();
    }

    /**
     * Registered only between start() and stop(); each guard checks that the subject exists and
     * has not been completed.
     */
    private MediaSDKWrapper.SimpleEventHandler eventHandler = new MediaSDKWrapper.SimpleEventHandler() {
        @Override
        public void onJoinChannelSuccess2(String channel, HYInteractiveLiveProxy.UserId userId) {
            LogUtils.tag(TAG).i("onJoinChannelSuccess channel: %s %s",channel, userId.getHuyaUid());
            // While isInChannel() is true, a join for another channel is ignored, e.g. roomId 1001
            // with channel "1002" returns early.
            if (MediaSDKWrapper.getInstance().isInChannel()) {
                if (!channel.equals(String.valueOf(roomId))) {
                    LogManager.i(TAG, "onJoinChannelSuccess, ignore roomid=" + roomId);
                    return;
                }
            }
            // A successful join clears the connection flag and restarts the heartbeat, which also
            // resets its failure count.
            if (joinSubject != null && !joinSubject.hasComplete()) {
                joinSubject.onNext(false);
            }
            MediaSDKWrapper.getInstance().markFirstRenderStart();
            startHeartbeat();
            // The video-stats check only runs when isInChannel() is false.
            if (!MediaSDKWrapper.getInstance().isInChannel()) {
                startLocalVideoStatsChecking();
            }
        }

        @Override
        public void onStreamPublished2(String streamName, int error) {
            LogUtils.tag(TAG).i("onStreamPublished error: %s",error);
            super.onStreamPublished2(streamName, error);
            if (publishSubject != null && !publishSubject.hasComplete()) {
                // Error codes 0 and 19 both count as a successful publish; any other code sets the
                // publish flag.
                if (error == 0 || error == 19) {
                    publishSubject.onNext(false);
                } else {
                    publishSubject.onNext(true);
                }
            }
        }

        @Override
        public void onConnectionLost2() {
            super.onConnectionLost2();
            if (joinSubject != null && !joinSubject.hasComplete()) {
                joinSubject.onNext(true);
            }
        }

        @Override
        public void onConnectionInterrupted2() {
            super.onConnectionInterrupted2();
            if (joinSubject != null && !joinSubject.hasComplete()) {
                joinSubject.onNext(true);
            }
        }

        @Override
        public void onLeaveChannel2() {
            super.onLeaveChannel2();
            if (joinSubject != null && !joinSubject.hasComplete()) {
                joinSubject.onNext(false);
            }
        }

        @Override
        public void onLocalVideoStats2(HYInteractiveLiveProxy.LocalVideoStats stats) {
            super.onLocalVideoStats2(stats);
            // The first nonzero bitrate cancels the pending check and nulls the field, so later
            // reports do nothing.
            if (0 != stats.bitrate) {
                //disable stats checking
                if (videoStatsTimer != null) {
                    videoStatsTimer.dispose();
                    videoStatsTimer = null;
                }
            }
        }
    };

    /**
     * Ticks every 10 seconds on the io scheduler, the first after 10 seconds, and handles each
     * tick on the main thread by sending one heartbeat.
     */
    private void startHeartbeat() {
        LogUtils.tag(TAG).d("startHeartbeat, roomid=" + roomId);
        heartbeatFailCount = 0;
        // Disposing the previous loop keeps a single heartbeat timer alive when a join succeeds
        // more than once.
        stopHeartbeat();
        heartbeatTimer = Observable.interval(10, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        heartbeatRequest = AudioRoomApi.roomHeartBeat(LivingRoomManager
                                .getInstance().getRoomId()).subscribe(new Consumer<RoomHeartBeatRsp>() {
                                    @Override
                                    public void accept(RoomHeartBeatRsp rsp) throws Exception {
                                        // A reply other than 1 ends the live at once with -5,
                                        // skipping both the three-error rule and the countdown.
                                        if (rsp.iRet != 1) {
                                            LogUtils.tag(TAG).
                                            i("Broadcast heartbeat send error ,ret=%d", rsp.iRet);
                                            endLiveWithError(-5);
                                        } else {
                                            LogUtils.tag(TAG).i("Broadcast heartbeat accept");
                                            heartbeatFailCount = 0;
                                            // Clearing the flag cancels the countdown through
                                            // onStreamLost when heartbeat was the only flag set.
                                            heartbeatSubject.onNext(false);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // A success resets the count, so three network errors
                                        // in a row mark the heartbeat as failed.
                                        heartbeatFailCount++;
                                        LogUtils.tag(TAG).
                                        e("Broadcast heartbeat send error ," +
                                        "msg :" + throwable.toString() + ", net:" +
                                        NetworkUtil.isNetworkAvailable(BaseApp.getInstance()));
                                        throwable.printStackTrace();
                                        // Every failure from the third onward emits true again and
                                        // re-sends onLiveStatus; the running countdown is not
                                        // restarted.
                                        if (heartbeatFailCount >= 3) {
                                            heartbeatSubject.onNext(true);
                                        }
                                    }
                                });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.error(TAG, throwable);
                    }
                });
    }

    /**
     * Called before each new loop, from stop() and from endLiveWithError.
     */
    private void stopHeartbeat() {
        LogUtils.tag(TAG).d("stopHeartbeat, roomid=" + roomId);
        if (heartbeatTimer != null) {
            heartbeatTimer.dispose();
        }
        if (heartbeatRequest != null) {
            heartbeatRequest.dispose();
        }
    }

    private void startLocalVideoStatsChecking() {
        LogManager.w(TAG, "startLocalVideoStatsChecking");
        if (videoStatsTimer != null) {
            videoStatsTimer.dispose();
        }
        // Fires once after 10 seconds. If the connection flag is false by then, it logs an
        // end-live reason event and calls onLiveStopped.
        videoStatsTimer = Observable.timer(10, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) throws Exception {
                                   if (!channelJoined) {
                                       LogManager.w(TAG, "startLocalVideoStatsChecking, stop");
                                       NikoTrackerManager.getInstance().onEvent(
                                               EventEnum.ANCHOR_LIVING_ENDLIVE_REASON,
                                               "reason", "encode_video_failed", "model",
                                               Build.MODEL, "sdk", String.valueOf(Build.VERSION.SDK_INT));
                                       notifyStreamStopped();
                                       LogUtils.tag(TAG).d("Broadcast bitrate is 0");
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   LogUtils.e(throwable);
                               }
                           }
                );
    }

    private void stopLocalVideoStatsChecking() {
        LogManager.w(TAG, "stopLocalVideoStatsChecking");
        if (videoStatsTimer != null) {
            videoStatsTimer.dispose();
        }
    }

    /**
     * The countdown is armed only if none is running, so the first failure sets its start time.
     */
    private void notifyLiveStatus(int status) {
        startDelayStopTimer();
        if (listener != null) {
            listener.onLiveStatus(status);
        }
    }

    /**
     * Reached when all flags are false. A running countdown means trouble was reported and has
     * cleared, so the listener is told before the countdown is cancelled; with no countdown
     * running nothing is sent.
     */
    private void onStreamLost() {
        if (delayStopTimer == null || delayStopTimer.isDisposed()) {
            //当前已经停播
        } else {
            if (listener != null) {
                listener.onDelayStopTimeout();
            }
        }
        stopDelayStopTimer();
    }

    private void startDelayStopTimer() {
        if (delayStopTimer == null || delayStopTimer.isDisposed()) {
            // intervalRange(0, 120, 0, 1, SECONDS) emits 0 to 119 one second apart, starting at
            // once, so completion, the only callback that acts, comes about 119 seconds after the
            // first failure.
            delayStopTimer = Observable.intervalRange(0, 120, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                                   @Override
                                   public void accept(Long aLong) throws Exception {
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {
                                   }
                               }, new Action() {
                                   @Override
                                   public void run() throws Exception {
                                       // Flags are checked in the order publish, connection,
                                       // heartbeat, so with publish and heartbeat both failed the
                                       // error is -3. Had all cleared, onStreamLost would have
                                       // disposed the countdown before this ran.
                                       if (publishFailed) {
                                           //推流停止
                                           endLiveWithError(-3);
                                       } else if (channelJoined) {
                                           //频道离开
                                           endLiveWithError(-4);
                                       } else if (heartbeatFailed) {
                                           //心跳失败
                                           endLiveWithError(-5);
                                       }
                                   }
                               }
                    );
        }
    }

    /**
     * Logs and disposes only when a countdown is actually running.
     */
    private void stopDelayStopTimer() {
        if (delayStopTimer != null && !delayStopTimer.isDisposed()) {
            LogManager.i(TAG, "stopDelayStopLivingTimer");
            delayStopTimer.dispose();
        }
    }

    private void notifyStreamStopped() {
        if (listener != null) {
            listener.onLiveStopped();
        }
    }

    /**
     * The heartbeat is stopped first so no further replies change the flags once an error has been
     * reported.
     */
    private void endLiveWithError(int errorType) {
        LogUtils.tag(TAG).i("Broadcast endLiveAndShowException ,error=%d", errorType);
        stopHeartbeat();
        if (listener != null) {
            listener.onLiveError(errorType);
        }
    }
}
