/*
 * Runs the listening user's side of an audio room. It creates the SDK helper once the room is
 * ready, then sends seat requests through mApiHelper or LiveMicApi: go up, go down, change seat,
 * join the queue, lock a seat and answer an invite. It also reacts to the base class's callbacks
 * about seats, speaker state and the waiting list. Going on mic or joining the waiting list starts
 * a 10-second heartbeat, and three failures in a row force a down-mic request. Registered
 * listeners hear the results, and a room reset reports and leaves the mic or queue before the SDK
 * helper is torn down.
 */
package com.dallevex.niko.livingroom.manager.audio_room;

import android.annotation.SuppressLint;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.NoticeMcReqTimeout;
import com.duowan.Show.NoticeMcRequest;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudioRoomApiHelper.ServerError;
import com.dallevex.niko.livingroom.manager.audio_room.api.LiveMicApi;
import com.dallevex.niko.livingroom.manager.audio_room.base.BaseAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.util.BeanUtil;
import com.dallevex.niko.livingroom.utils.LivingRoomPullStreamManager;
import com.dallevex.niko.livingroom.utils.OnMicEventHelper;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.ChangeMcSeatRsp;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.McReqResultRsp;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.hcg.RequestAdminUpMcRsp;
import com.dallevex.omhcg.hcg.RequestStopMCRsp;
import com.dallevex.omhcg.hcg.RequestStopWaitRsp;
import com.dallevex.omhcg.hcg.RequestUpMcRsp;
import com.dallevex.omhcg.hcg.RoomHeartBeatRsp;
import com.dallevex.omhcg.hcg.SetMcSeatLockedRsp;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudienceAudioRoomMgr extends BaseAudioRoomMgr {

    /**
     * Created eagerly, and the constructor is private, so every caller shares this one instance.
     */
    private static final AudienceAudioRoomMgr sInstance = new AudienceAudioRoomMgr();
    /**
     * Set in onRoomReady and null until then; onRoomReset checks it for null before calling
     * destroy2, while the mic methods below use it directly.
     */
    private AudienceAudioRoomSDKUtil sdkUtil;

    /**
     * heartBeatTimer is the 10-second interval subscription. heartBeatDisposable holds only the
     * heartbeat request from the latest tick and is replaced on every tick. stopHeartBeat disposes
     * both.
     */
    private Disposable heartBeatTimer;
    private Disposable heartBeatDisposable;

    /**
     * Counts heartbeat failures in a row. It goes back to 0 on any successful reply, whenever
     * startHeartBeat runs, and after the third failure triggers a forced down-mic.
     */
    private int heartBeatFailCount;

    /**
     * Filled through addListener, which rejects nulls and duplicates, and emptied in onRoomReset.
     */
    private List<OnAudienceEventListener> listeners = new ArrayList<>();

    private AudienceAudioRoomMgr() {
    }

    public static AudienceAudioRoomMgr getInstance() {
        return sInstance;
    }

    /**
     * The shared instance, like getInstance; AnchorAudioRoomMgr offers its own under this name.
     */
    public static AudienceAudioRoomMgr forbidPkSeatUsersOnJoin() {
        return sInstance;
    }

    /**
     * In this class, onMicRequestError gets action 3 for failed up-mic requests and action 1 for a
     * request timeout.
     */
    public interface OnAudienceEventListener {
        void onMicUpSuccess();

        void onMicRequestError(int action, int errorCode, String errorMessage);

        void onMicDown();

        void onMicRequestReceived();

        void onKickedFromMic();

        void onStopWaitSuccess();
    }



    @Override
    protected void onRoomReady() {
        LogUtils.tag("NikoAudioRoomMgr").d("AudienceAudioRoomMgr init");
        // A new helper is built on every ready call, and init registers its SDK event handler;
        // onRoomReset undoes this with destroy2.
        sdkUtil=new AudienceAudioRoomSDKUtil();
        sdkUtil.init();
    }

    @Override
    protected void onRoomReset() {
        // The heartbeat stops before anything else so that no timer tick sends a heartbeat while
        // the user is leaving.
        stopHeartBeat();
        //当前用户在麦上 离开房间 先上报离开

        long selfUid = UserManager.getUdbUserId();
        // The quit is reported before the down request is sent, with reason 2 to the audio-room
        // helper. reportQuitGuest gets 1 if an event was already reported, otherwise 2. force=true
        // skips the portrait-mode guards in requestDownMic.
        if (isUidOnMic(selfUid)) {
            AudioRoomEventHelper.reportGuestQuitLive(getMicRoomId(), 2);
            OnMicEventHelper.INSTANCE.reportQuitGuest(OnMicEventHelper.INSTANCE.isEventReported() ? 1 : 2);
            requestDownMic(true);
        }
        //在麦位等待队列 离开房间 直接取消排队
        if (isInWaitingList(selfUid)) {
            // Both consumers are null, so only the listeners, if any are still registered, hear
            // about the result.
            requestStopWait(null, null);
        }
        // The requests above are sent first; a response that arrives after this point reaches no
        // listener.
        listeners.clear();
        LogUtils.tag("NikoAudioRoomMgr").i("doDestroy()");
        if (sdkUtil!=null){
            sdkUtil.destroy2();
        }
        LogUtils.tag("NikoAudioRoomMgr").d("AudienceAudioRoomMgr doDestory ");
    }


    /**
     * 停止排队 麦队
     *
     * @param onSuccess
     * @param onError
     */
    public void requestStopWait(final Consumer<Void> onSuccess, final Consumer<ServerError> onError) {
        // Either consumer may be null; notifyConsumer is used so callers can pass null, as
        // onRoomReset does.
        mApiHelper.requestStopWait(LivingRoomManager.getInstance().getRoomId(),
                new Consumer<RequestStopWaitRsp>() {
                    @Override
                    public void accept(RequestStopWaitRsp t) throws Exception {
                        // onSuccess is a Consumer<Void>, so it always receives null; after that
                        // each listener gets onStopWaitSuccess.
                        notifyConsumer(onSuccess, null);
                        for (OnAudienceEventListener listener : listeners) {
                            listener.onStopWaitSuccess();
                        }
                        LogUtils.tag("NikoAudioRoomMgr").d("requestStopWait success");

                    }
                }, new Consumer<ServerError>() {
                    @Override
                    public void accept(ServerError error) throws Exception {
                        notifyConsumer(onError, error);
                        LogUtils.tag("NikoAudioRoomMgr").d("requestStopWait failed, " + " errorCode:" + error.code + "   errorMsg:" + error.message);
                    }
                });
    }

    /**
     * @param force 是否强制下麦
     */
    public void requestDownMic(boolean force) {
        //竖直模式下 玩单机游戏的用户点击请求下麦
        if (!force && LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {
            LiveRoomRsp liveRoomRsp = LivingRoomManager.getInstance()
                    .getRoomInfoProperty().getPropertiesValue();
            if (liveRoomRsp != null && liveRoomRsp.game != null
                    && liveRoomRsp.game.screenMode == 1
                    && LivingRoomManager.getInstance().getRoomStatusProperty().getPropertiesValue() != 1) {
                ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.live_room_game_req_down_mc_tip));
                return;
            }
            // The audio-link value is a Boolean that may be null; checking for null first avoids
            // an unboxing exception.
            if (LivingRoomManager.getInstance().getAudioLinkProperty().getValue() != null
                    && LivingRoomManager.getInstance().getAudioLinkProperty().getValue()) {
                ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.live_room_game_req_down_mc_tip));
                return;
            }
        }
        // The reply is only logged; nothing local changes here, whether the call succeeds or
        // fails.
        mApiHelper.stopMc(LivingRoomManager.getInstance().getRoomId(), new Consumer<RequestStopMCRsp>() {
            @Override
            public void accept(RequestStopMCRsp t) throws Exception {
                LogUtils.tag("NikoAudioRoomMgr").d("requestDownMic code: " + t.iRet);
            }
        }, new Consumer<ServerError>() {
            @Override
            public void accept(ServerError error) throws Exception {
                LogUtils.tag("NikoAudioRoomMgr").d("requestDownMic failed,  errorCode:" + error.code + "   errorMsg:" + error.message);

            }
        });
    }


    /**
     * 切换麦位
     *
     * @param seatIndex
     */
    public void requestChangeSeat(final int seatIndex) {
        mApiHelper.changeMcSeat(LivingRoomManager.getInstance().getRoomId(), seatIndex, new Consumer<ChangeMcSeatRsp>() {
            @Override
            public void accept(ChangeMcSeatRsp t) throws Exception {
                LogUtils.tag("NikoAudioRoomMgr").i("requestChange seatIndex:" + seatIndex + ", code:" + t.iRet);
                // iRet 0 is logged as success, 4 means the seat is taken and shows a localized
                // toast, and any other code shows its raw number in a toast.
                if (t.iRet == 0) {
                    // success
                    LogUtils.tag("NikoAudioRoomMgr").i("success");
                } else if (t.iRet == 4) { // aleady has user
                    ToastUtil.showToast2(R.string.seat_aleady_has_user);
                } else {
                    ToastUtil.showToast("error iRet = " + t.iRet);
                }
            }
        }, new Consumer<ServerError>() {
            @Override
            public void accept(ServerError error) throws Exception {
                LogUtils.tag("NikoAudioRoomMgr").e("requestChange failed,  errorCode:" + error.code + "   errorMsg:" + error.message);
            }
        });

    }

    /**
     * Used only for seat index 9. It is disposed before each new request, so only the latest admin
     * up-mic call can deliver a result.
     */
    Disposable upMicDisposable;

    /**
     * 请求上麦
     *
     * @param seatIndex
     * @param isJoinQueue 是否是申请排麦
     */
    public void requestUpMic(final int seatIndex, final Boolean... isJoinQueue) {
        // Seat 9 goes through LiveMicApi.requestAdminUpMc2 and not mApiHelper. The mic is opened
        // only when no isJoinQueue flag is given or its first value is false, the response
        // succeeds, and iRet is 0 or 3. For example, requestUpMic(9) answered with iRet 3 opens
        // the mic, while requestUpMic(9, true) leaves it as it is.
        if (seatIndex == 9) {//申请排麦
            RxUtils.dispose(upMicDisposable);
            upMicDisposable = LiveMicApi.requestAdminUpMc2(LivingRoomManager.getInstance().getRoomId(), seatIndex)
                    .subscribe(new Consumer<TafResponse<RequestAdminUpMcRsp>>() {
                        @Override
                        public void accept(TafResponse<RequestAdminUpMcRsp> response) throws Exception {
                            // A null response or null data ends the callback silently, with no log
                            // and no toast.
                            if (response == null || response.getData() == null) return;
                            // Code 5020 asks the user to update the app and stops before the
                            // mic-open check.
                            if (response.getData().iRet == 5020) {
                                ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.live_room_pk_app_version_need_update));
                                return;
                            }
                            if ((isJoinQueue == null || isJoinQueue.length <= 0 || !isJoinQueue[0])
                                    && response.isSuccess()) {
                                if (response.getData().getIRet() == 0
                                        || response.getData().getIRet() == 3) {
                                    setMicOpen(true);
                                }
                            }
                            LogUtils.tag("NikoAudioRoomMgr").i("requestAdminUpMc seatIndex:" + seatIndex + ", code:" + response.getCode());

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                            LogUtils.tag("NikoAudioRoomMgr").i("requestAdminUpMc error :" + throwable.getMessage());
                        }
                    });
        } else {
            // For other seats, codes 0, 1, 4, 7 and 9 need no action here, and 3 shows an
            // already-on-mic toast. Any other code is passed to the listeners with action 3 and
            // reported as a failed join. For example, iRet 2 gives onMicRequestError(3, 2,
            // sErrMsg).
            mApiHelper.requestMcSeat(LivingRoomManager.getInstance().getRoomId(), seatIndex, new Consumer<RequestUpMcRsp>() {
                @Override
                public void accept(RequestUpMcRsp rsp) throws Exception {
                    LogUtils.tag("NikoAudioRoomMgr").i("requestUpMic seatIndex:" + seatIndex + ", code:" + rsp.iRet);
                    int iRet = rsp.getIRet();
                    if (iRet == 5020) {
                        ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.live_room_pk_app_version_need_update));
                        return;
                    }
                    if (iRet != 0
                            && iRet != 1
                            && iRet != 4
                            && iRet != 7
                            && iRet != 9) {
                        if (iRet == 3) {
                            ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.niko_user_already_on_mic));
                        } else {
                            for (OnAudienceEventListener listener : listeners) {
                                listener.onMicRequestError(3, rsp.iRet, rsp.sErrMsg);
                            }
                            OnMicEventHelper.INSTANCE.reportJoinGuest(false, rsp.iRet);
                        }

                    }
                }
            }, new Consumer<ServerError>() {
                @Override
                public void accept(ServerError error) throws Exception {
                    // Transport errors notify the listeners with action 3 but, unlike error codes,
                    // send no failed-join report.
                    for (OnAudienceEventListener listener : listeners) {
                        listener.onMicRequestError(3, error.code, error.message);
                    }
                    LogUtils.tag("NikoAudioRoomMgr").e("requestUpMic failed,  errorCode:" + error.code + "   errorMsg:" + error.message);
                }
            });
        }

    }

    /**
     * ***  排麦匹配上麦： 申请排麦
     */
    public void matchRequestUpMc() {
        // Matching through the queue. The codes are read as in requestUpMic for ordinary seats,
        // except that 0 and 3 also open the mic.
        LogUtils.tag("NikoAudioRoomMgr").i("matchRequestUpMc roomId %s", LivingRoomManager.getInstance().getRoomId());
        mApiHelper.requestUpMcQueue(LivingRoomManager.getInstance().getRoomId(),
                new Consumer<RequestUpMcRsp>() {
                    @Override
                    public void accept(RequestUpMcRsp t) throws Exception {
                        LogUtils.tag("NikoAudioRoomMgr").i("matchRequestUpMc code :" + t.iRet + "   errorMsg:" + t.sErrMsg);
                        int iRet = t.getIRet();
                        if (iRet == 5020) {
                            ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.live_room_pk_app_version_need_update));
                            return;
                        }
                        if (iRet == 0
                                || iRet == 3) {
                            setMicOpen(true);
                        }
                        // These codes are accepted with nothing further to do; the else branch
                        // handles every other code.
                        if (iRet == 0
                                || iRet == 1
                                || iRet == 4
                                || iRet == 7
                                || iRet == 9) {

                        } else {
                            if (iRet == 3) {
                                ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.niko_user_already_on_mic));
                            } else {
                                for (OnAudienceEventListener listener : listeners) {
                                    listener.onMicRequestError(3, t.iRet, t.sErrMsg);
                                }
                                OnMicEventHelper.INSTANCE.reportJoinGuest(false, t.iRet);
                            }
                        }

                    }
                }, new Consumer<ServerError>() {
                    @Override
                    public void accept(ServerError error) throws Exception {
                        for (OnAudienceEventListener listener : listeners) {
                            listener.onMicRequestError(3, error.code, error.message);
                        }
                        LogUtils.tag("NikoAudioRoomMgr").e("matchRequestUpMc failed,  errorCode:" + error.code + "   errorMsg:" + error.message);

                    }
                });
    }

    /**
     * 设置座位是否上锁
     *
     * @param isLock   是或否
     * @param iIndex   麦位索引
     * @param onSuccess
     * @param onError
     */
    public void setSeatLocked(final boolean isLock, final int iIndex, final Consumer<SetMcSeatLockedRsp> onSuccess, final Consumer<ServerError> onError) {
        mApiHelper.setMcSeatLocked(LivingRoomManager.getInstance().getRoomId(), iIndex, isLock,
                new Consumer<SetMcSeatLockedRsp>() {
                    @Override
                    public void accept(SetMcSeatLockedRsp rsp) throws Exception {
                        // onSeatLockChanged runs before the caller's onSuccess, so the caller's
                        // callback runs after the lock change has been applied here.
                        onSeatLockChanged(iIndex, isLock);
                        notifyConsumer(onSuccess, rsp);
                    }
                }, new Consumer<ServerError>() {
                    @Override
                    public void accept(ServerError error) throws Exception {
                        notifyConsumer(onError, error);
                        KLog.info("NikoAudioRoomMgr", "setIsLockSeat failed,  errorCode:" + error.code + "   errorMsg:" + error.message);
                    }
                });
    }

    /**
     * Synchronized with removeListener; null and already-present listeners are ignored.
     */
    public synchronized void addListener(OnAudienceEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(OnAudienceEventListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }


    /**
     * 同意上麦邀请
     *
     * @param isAgree 是否同意
     */
    public void responseAnchorInvite(boolean isAgree, final Consumer<McReqResultRsp> onSuccess, final Consumer<ServerError> onError) {
        // isAgree is passed straight to the server call.
        mApiHelper.requestUpMcAsSelf(LivingRoomManager.getInstance().getRoomId(), isAgree,
                new Consumer<McReqResultRsp>() {
                    @Override
                    public void accept(McReqResultRsp rsp) throws Exception {
                        LogUtils.tag("NikoAudioRoomMgr").d("responseAnchorInvite success");

                        notifyConsumer(onSuccess, rsp);
                        // The pending-invite flag is cleared only when the user is not on mic once
                        // the answer has been acknowledged.
                        if (!isUidOnMic(UserManager.getUdbUserId()))
                            updateInviteState(false);
                    }
                }, new Consumer<ServerError>() {
                    @Override
                    public void accept(ServerError error) throws Exception {
                        notifyConsumer(onError, error);
                        LogUtils.tag("NikoAudioRoomMgr").d("responseAnchorInvite failed,  errorCode:" + error.code + "   errorMsg:" + error.message);
                    }
                });
    }


    @Override
    protected void onSeatChanged(int index, int seatStatus) {
        LogUtils.tag("NikoAudioRoomMgr").d("onReceiveMySelfUpMic:" + UserManager.getUdbUserId());
        // Builds an McUser from the current user's own profile with the given seat index and
        // status, then sends it through the same path as a server-side seat update.
        onMcUserUpdated(BeanUtil.fromUserInfo(UserManager.toUserInfoBean(), index, seatStatus));
    }

    @Override
    protected synchronized void onMcUserUpdated(final McUser user) {
        LogUtils.tag("NikoAudioRoomMgr").d("onReceiveMySelfUpMic:" + UserManager.getUdbUserId());
        // isUidOnMic is checked before addUserToMcList below. When the user is not on mic yet, the
        // join is reported, the SDK joins the mic and the heartbeat starts; otherwise the
        // heartbeat is only restarted, which also resets the failure count.
        if (!isUidOnMic(UserManager.getUdbUserId())) {
            LogUtils.tag("NikoAudioRoomMgr").d("onReceiveMySelfUpMic: mAudienceAudioRoomSDKUtil.joinMic()");
            AudioRoomEventHelper.reportJoinAsGuestResult(true, 0);
            OnMicEventHelper.INSTANCE.reportJoinGuest(true, 0);
            sdkUtil.joinMic();
            startHeartBeat();
        } else {
            startHeartBeat();
        }

        // Seat 9 also triggers a PK invite-eligibility request.
        if (user.iIndex == 9) {
            PKManager.getInstance().requestCanInvite();
        }

        addUserToMcList(user);
        LogUtils.d("onReceiveMySelfUpMic getmRoomOwnerOffline false");
        // In the user's own room, the notice-shown property is reset to false.
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            LivingRoomManager.getInstance().getNoticeShownProperty().setPropertiesValue(false);
        }
        for (OnAudienceEventListener listener : listeners) {
            listener.onMicUpSuccess();
        }
    }

    /**
     * Example: the first and second failures only raise the count; the third reports quit reason
     * 3, forces a down-mic and sets the count back to 0.
     */
    private void onHeartBeatFailed() {
        heartBeatFailCount++;
        //连续三次心跳失败 下麦
        if (heartBeatFailCount >= 3) {
            AudioRoomEventHelper.reportGuestQuitLive(getMicRoomId(), 3);
            OnMicEventHelper.INSTANCE.reportQuitGuest(3);
            requestDownMic(true);
            heartBeatFailCount = 0;
        }
    }

    private long getMicRoomId() {
        // Uid of the user on the special seat, or 0 when there is none; it is used as the room id
        // in quit reports.
        return getSpecialMicSeat() != null ? getSpecialMicSeat().mcUser.lUid : 0;
    }

    /**
     * 上麦成功后 启动定时任务向服务器发送心跳包
     */
    private synchronized void startHeartBeat() {
        // Stopping first means repeated calls, such as one per seat update, never stack timers.
        // The interval runs on a new thread and first fires after 10 seconds.
        stopHeartBeat();
        heartBeatFailCount = 0;
        heartBeatTimer = Observable.interval(10, TimeUnit.SECONDS, Schedulers.newThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        // Each tick overwrites the previous request's disposable, so stopHeartBeat
                        // can cancel only the latest request.
                        heartBeatDisposable = mApiHelper.getRoomHeartBeat(LivingRoomManager.getInstance().getRoomId()).subscribe(new Consumer<RoomHeartBeatRsp>() {
                            @Override
                            public void accept(RoomHeartBeatRsp retRsp) throws Exception {
                                // iRet 1, 2 and 3 count as success, and any other code counts as a
                                // failure. For example, iRet 0 calls onHeartBeatFailed.
                                if (retRsp.iRet != 1 && retRsp.iRet != 2) {
                                    if (retRsp.iRet != 3) {
                                        onHeartBeatFailed();
                                        LogUtils.tag("NikoAudioRoomMgr").i("sendHeartBeat failed,error code :" + retRsp.iRet);
                                        return;
                                    }
                                }

                                heartBeatFailCount = 0;
                                LogUtils.tag("NikoAudioRoomMgr").i("sendHeartBeat success");

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onHeartBeatFailed();
                                LogUtils.tag("NikoAudioRoomMgr").i("sendHeartBeat failed:" + throwable.getMessage());
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    // Errors from the interval itself are ignored.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    protected void onSelfLeaveWaitingList() {
        stopHeartBeat();

    }

    @Override
    protected void onSelfJoinWaitingList() {
        startHeartBeat();
    }

    /**
     * The failure count is left as it is here; startHeartBeat resets it.
     */
    private synchronized void stopHeartBeat() {
        LogUtils.tag("NikoAudioRoomMgr").i("stopHeartBeatTimer");
        disposeQuietly(heartBeatTimer);
        disposeQuietly(heartBeatDisposable);
    }

    /**
     * An anchor's up-mic invitation is waiting for this user's answer.
     */
    private boolean invitePending;

    /**
     * Every call in this class passes false.
     */
    private void updateInviteState(boolean pending) {
        invitePending = pending;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainTread(NoticeMcRequest noticeMcRequest) {
        for (OnAudienceEventListener listener : listeners) {
            listener.onMicRequestReceived();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("WrongConstant")
    public void onEventMainTread(NoticeMcReqTimeout noticeMcRequest) {
        // A timed-out request stops the heartbeat and gives each listener action 1, code 0 and an
        // empty message.
        stopHeartBeat();
        for (OnAudienceEventListener listener : listeners) {
            listener.onMicRequestError(1, 0, "");
        }
    }

    @Override
    protected void onSelfMicStateChanged(boolean isClosed) {
        // The flag is inverted: a closed mic means setMicOpen(false).
        setMicOpen(!isClosed);
    }


    @Override
    protected void onSpeakerStateChanged(boolean isKickOut) {//下麦
        LogUtils.tag("NikoAudioRoomMgr").i("onMyselfDownMic isKickOut:" + isKickOut);
        stopHeartBeat();

        // A kick reports quit reason 1 and calls onKickedFromMic; any other down-mic calls
        // onMicDown.
        if (isKickOut) {
            AudioRoomEventHelper.reportGuestQuitLive(getMicRoomId(), 1);
            OnMicEventHelper.INSTANCE.reportQuitGuest(1);
            for (OnAudienceEventListener listener : listeners) {
                listener.onKickedFromMic();
            }
        } else {
            for (OnAudienceEventListener listener : listeners) {
                listener.onMicDown();
            }
        }

        // Only once the user is really off mic: the mic flag is set back to open, the SDK leaves
        // the channel, and the anchor's streams are pulled again for listening.
        if (!isUidOnMic(UserManager.getUdbUserId())) {
            setMicOpen(true);
            sdkUtil.leaveMic();
            //下麦后 拉取当前主播的所有流
            LivingRoomPullStreamManager.getInstance().requestPullInfo(null, null, LivingRoomManager.getInstance().getRoomId(), LivingRoomManager.getInstance().getAnchorId());
        }
    }

    public boolean isMicJoined() {
        // Reflects the SDK helper's joined flag; sdkUtil stays null until onRoomReady.
        return sdkUtil.isJoined();
    }
}
