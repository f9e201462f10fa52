/*
 * Wraps the audio-room and mic-seat server calls in callback form: each request method subscribes
 * to an Observable from AudioRoomApi or LiveMicApi and turns the outcome into either the caller's
 * success Consumer or a ServerError given to the error Consumer. Server replies go through
 * handleResult, which treats return code 0 as success and any other code as a ServerError carrying
 * that code and a message. Transport failures go through handleError, which takes the code from a
 * TafException or uses 0. Calls built on LiveMicApi receive a TafResponse wrapper, read its code
 * and data, and run through RxThreadComposeUtil's schedulers, with requestMcSeat and
 * requestUpMcQueue retried. The only instance state is a flag that drops new push-url requests
 * while one is in flight; the heartbeat and admin-check methods hand back their Observables
 * unsubscribed.
 */
package com.dallevex.niko.livingroom.manager.audio_room;

import android.annotation.SuppressLint;

import com.duowan.Show.GetRoomPushUrlRsp;
import com.duowan.Show.SetRoomConfigRsp;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.livingroom.manager.audio_room.api.LiveMicApi;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.CanLiveRoomAdminRsp;
import com.dallevex.omhcg.hcg.ChangeMcSeatReq;
import com.dallevex.omhcg.hcg.ChangeMcSeatRsp;
import com.dallevex.omhcg.hcg.GetHisInvitaListRsp;
import com.dallevex.omhcg.hcg.GetRoomMcInfoRsp;
import com.dallevex.omhcg.hcg.GetRoomMcListRsp;
import com.dallevex.omhcg.hcg.InvitaUpMcRsp;
import com.dallevex.omhcg.hcg.KickMCUserRsp;
import com.dallevex.omhcg.hcg.McReqResultRsp;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.hcg.RequestStopMCRsp;
import com.dallevex.omhcg.hcg.RequestStopWaitRsp;
import com.dallevex.omhcg.hcg.RequestUpMcRsp;
import com.dallevex.omhcg.hcg.RoomHeartBeatRsp;
import com.dallevex.omhcg.hcg.SetAudioForbiddenRsp;
import com.dallevex.omhcg.hcg.SetMcSeatLockedRsp;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ToastUtil;

import huya.com.libcommon.http.exception.TafException;
import huya.com.libcommon.http.udb.bean.UserInfoBean;
import huya.com.libcommon.utils.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * The push-url guard is an instance field, so two helper instances can each have a push-url
 * request in flight at once.
 */
public class AudioRoomApiHelper {

    // guards against overlapping push-url requests
    private boolean requestingPushUrl;

    /**
     * Sends an up-mic invitation for uid in roomId, and the reply's iRet and sErrMsg pick the
     * callback. The Disposable returned by subscribe is discarded, which is what the lint
     * suppressions on this and the other methods cover, so the request cannot be cancelled through
     * this helper.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void inviteUpMc(long roomId, long uid, int type, final Consumer<InvitaUpMcRsp> onSuccess, final Consumer<ServerError> onError) {
        AudioRoomApi.inviteUpMc(roomId, uid, type)
                .subscribe(new Consumer<InvitaUpMcRsp>() {
                    @Override
                    public void accept(InvitaUpMcRsp rsp) throws Exception {
                        handleResult(onSuccess, onError,rsp, rsp.iRet, rsp.sErrMsg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable,onError);
                    }
                });
    }

    /**
     * Routes a reply by its return code: 0 hands t to onSuccess, and any other value builds
     * ServerError(message, ret) for onError. For example, ret 3 with message "busy" reaches
     * onError as code 3 and message "busy". Because it runs inside an RxJava success Consumer, an
     * exception thrown by either callback is caught by the subscriber and passed to the error
     * Consumer, so it ends up in handleError.
     */
    private <T> void handleResult(Consumer<T> onSuccess, Consumer<ServerError> onError, T t, int ret, String message) throws Exception {
        if(ret == 0){
            onSuccess.accept(t);
        }else{
            onError.accept(new ServerError(message,ret));
        }
    }

    /**
     * Builds the McUser from the logged-in user's profile (id, nickname, avatar, sex), sends an
     * empty country and mic type 0, then asks to go on mic in roomId.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void requestUpMcAsSelf(long roomId, boolean isOpenVideo, Consumer<McReqResultRsp> onSuccess, Consumer<ServerError> onError2) {
        UserInfoBean selfInfo = UserManager.toUserInfoBean();
        McUser mcUser = new McUser();
        mcUser.lUid = selfInfo.udbUserId;
        mcUser.sName = selfInfo.nickName;
        mcUser.sImageUrl = selfInfo.avatarUrl;
        mcUser.iSex = selfInfo.sex;
        mcUser.sCountry = "";
        AudioRoomApi.requestMc(mcUser, roomId, isOpenVideo, 0)
                .subscribe(new Consumer<McReqResultRsp>() {
                    @Override
                    public void accept(McReqResultRsp rsp) throws Exception {
                        // app version too old: only show a toast
                        if (rsp.iRet == 5020) {
                            ToastUtil.showToast2(BaseApp.getContext().getString(R.string.live_room_pk_app_version_need_update));
                            // Returning here means neither onSuccess nor onError2 runs for this
                            // code, so the caller gets no callback at all.
                            return;
                        }
                        handleResult(onSuccess,onError2,rsp, rsp.iRet, rsp.sErrMsg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable,onError2);
                    }
                });
    }

    /**
     * Follows the same flow as requestUpMcAsSelf, but the caller supplies the McUser and the mic
     * type instead of the fixed 0.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void requestUpMc(long roomId, McUser mcUser, int iOnMicType, boolean isOpenVideo, Consumer<McReqResultRsp> onSuccess, Consumer<ServerError> onError2) {
        AudioRoomApi.requestMc(mcUser, roomId, isOpenVideo, iOnMicType)
                .subscribe(new Consumer<McReqResultRsp>() {
                    @Override
                    public void accept(McReqResultRsp rsp) throws Exception {
                        // app version too old: only show a toast
                        if (rsp.iRet == 5020) {
                            ToastUtil.showToast2(BaseApp.getContext().getString(R.string.live_room_pk_app_version_need_update));
                            // As in requestUpMcAsSelf, this code ends with a toast and no callback
                            // to either Consumer.
                            return;
                        }
                        handleResult(onSuccess,onError2,rsp, rsp.iRet, rsp.sErrMsg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable,onError2);
                    }
                });

    }

    /**
     * The reply is not checked for a return code: handleResult is given ret 0, so every reply goes
     * to onSuccess and only a thrown error reaches onError.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void getRoomMcInfo(long roomId, final Consumer<GetRoomMcInfoRsp> onSuccess, final Consumer<ServerError> onError) {
        AudioRoomApi.getRoomMcInfo(roomId)
                .subscribe(new Consumer<GetRoomMcInfoRsp>() {
                    @Override
                    public void accept(GetRoomMcInfoRsp rsp) throws Exception {
                        handleResult(onSuccess,onError, rsp,0,"");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable,onError);
                    }
                });
    }

    /**
     * Like getRoomMcInfo, this passes ret 0, so any reply counts as success.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void getRoomMcList(long roomId, final Consumer<GetRoomMcListRsp> onSuccess, final Consumer<ServerError> onError) {
        AudioRoomApi.getRoomMcList(roomId)
                .subscribe(new Consumer<GetRoomMcListRsp>() {
                    @Override
                    public void accept(GetRoomMcListRsp rsp) throws Exception {
                        handleResult(onSuccess,onError, rsp,0,"");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable,onError);
                    }
                });
    }


    /**
     * Requests a seat through LiveMicApi. The TafResponse wrapper supplies the code through
     * getCode and the payload through getData, and the error message is left empty.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void requestMcSeat(long roomId, int isAudio, Consumer<RequestUpMcRsp> onSuccess, Consumer<ServerError> onError) {
        LiveMicApi.requestUpMc2(roomId, isAudio)
                .retry(3L)
                .compose(RxThreadComposeUtil.<TafResponse<RequestUpMcRsp>>applySchedulers())
                .subscribe(new Consumer<TafResponse<RequestUpMcRsp>>() {
                    @Override
                    public void accept(TafResponse<RequestUpMcRsp> response) throws Exception {
                        handleResult(onSuccess,onError,response.getData(), response.getCode(),"");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable,onError);
                    }
                });
    }
    /**
     * Moves the current user to seat iNewIndex in lRoomId. The request carries the user id model
     * from UserManager, and unlike requestMcSeat there is no retry.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void changeMcSeat(long lRoomId, int iNewIndex, Consumer<ChangeMcSeatRsp> onSuccess, Consumer<ServerError> onError) {
        ChangeMcSeatReq req = new ChangeMcSeatReq();
        req.sUser = UserManager.getUserIdModel();
        req.lRoomId = lRoomId;
        req.iNewIndex = iNewIndex;

        LiveMicApi.changeMcSeat2(req)
                .compose(RxThreadComposeUtil.<TafResponse<ChangeMcSeatRsp>>applySchedulers())
                .subscribe(new Consumer<TafResponse<ChangeMcSeatRsp>>() {
                    @Override
                    public void accept(TafResponse<ChangeMcSeatRsp> response) throws Exception {
                        handleResult(onSuccess,onError, response.getData(), response.getCode(), "");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable,onError);
                    }
                });
    }

    /**
     * Asks to leave the mic in roomId; the reply's iRet and sErrMsg decide the callback.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void stopMc(long roomId, Consumer<RequestStopMCRsp> onSuccess, Consumer<ServerError> onError) {
        AudioRoomApi.requestStopMc(roomId)
                .subscribe(new Consumer<RequestStopMCRsp>() {
                    @Override
                    public void accept(RequestStopMCRsp rsp) throws Exception {
                        handleResult(onSuccess,onError,rsp, rsp.iRet, rsp.sErrMsg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable,onError);
                    }
                });
    }

    /**
     * Removes outuid from the mic in roomid, with the reply's iRet and sErrMsg deciding the
     * outcome.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void kickMcUser(long roomid, long outuid, Consumer<KickMCUserRsp> onSuccess, Consumer<ServerError> onError) {
        AudioRoomApi.kickMcUser(roomid, outuid)
                .subscribe(new Consumer<KickMCUserRsp>() {
                    @Override
                    public void accept(KickMCUserRsp rsp) throws Exception {
                        handleResult(onSuccess,onError,rsp, rsp.iRet, rsp.sErrMsg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable,onError);
                    }
                });
    }

    /**
     * isClosed is sent as 1 or 0. A non-zero iRet yields a ServerError with an empty message,
     * because this reply's message field is not read.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void setMcSeatLocked(long roomid, int seatId, boolean isClosed, Consumer<SetMcSeatLockedRsp> onSuccess, Consumer<ServerError> onError) {
        AudioRoomApi.setMcSeatLocked(roomid, seatId, isClosed ? 1 : 0)
                .subscribe(new Consumer<SetMcSeatLockedRsp>() {
                    @Override
                    public void accept(SetMcSeatLockedRsp rsp) throws Exception {
                        handleResult(onSuccess,onError,rsp, rsp.iRet, "");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable,onError);
                    }
                });
    }

    /**
     * Sends isForbidden as 1 or 0 for seat index. As with setMcSeatLocked, only iRet is used, so
     * errors carry an empty message.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void setAudioForbidden(long roomId, int index, boolean isForbidden, Consumer<SetAudioForbiddenRsp> onSuccess, Consumer<ServerError> onError) {
        AudioRoomApi.setAudioForbidden(roomId, index, isForbidden ? 1 : 0)
                .subscribe(new Consumer<SetAudioForbiddenRsp>() {
                    @Override
                    public void accept(SetAudioForbiddenRsp rsp) throws Exception {
                        handleResult(onSuccess,onError,rsp, rsp.iRet,"");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable,onError);
                    }
                });
    }

    /**
     * Works like setAudioForbidden but goes through setCrossPkAudioForbidden with the target uid
     * added; the reply is handled the same way.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void setAudioForbiddenForUser(long roomId, int index, boolean isForbidden, long uid, Consumer<SetAudioForbiddenRsp> onSuccess, Consumer<ServerError> onError) {
        AudioRoomApi.setCrossPkAudioForbidden(roomId, index, isForbidden ? 1 : 0, uid)
                .subscribe(new Consumer<SetAudioForbiddenRsp>() {
                    @Override
                    public void accept(SetAudioForbiddenRsp rsp) throws Exception {
                        handleResult(onSuccess,onError,rsp, rsp.iRet,"");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable,onError);
                    }
                });
    }

    /**
     * Passes ret 0, so any reply is treated as success.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void getHisInvitaList(long roomid, final Consumer<GetHisInvitaListRsp> onSuccess, final Consumer<ServerError> onError) {
        AudioRoomApi.getHisInvitaList(roomid)
                .subscribe(new Consumer<GetHisInvitaListRsp>() {
                    @Override
                    public void accept(GetHisInvitaListRsp rsp) throws Exception {
                        handleResult(onSuccess,onError,rsp,0,"");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable,onError);
                    }
                });
    }

    /**
     * Only one push-url request runs at a time. A call made while requestingPushUrl is true
     * returns at once and calls neither Consumer.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void getRoomPushUrl(long roomId, final Consumer<GetRoomPushUrlRsp> onSuccess, final Consumer<ServerError> onError) {
        if (requestingPushUrl) return;
        requestingPushUrl = true;
        AudioRoomApi.getRoomPushUrl(roomId)
                .subscribe(new Consumer<GetRoomPushUrlRsp>() {
                    @Override
                    public void accept(GetRoomPushUrlRsp rsp) throws Exception {
                        handleResult(onSuccess,onError,rsp,rsp.iRet,"");
                        // The flag is cleared only after the callback returns, so a getRoomPushUrl
                        // call made from inside onSuccess or onError is still dropped.
                        requestingPushUrl = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable,onError);
                        requestingPushUrl = false;
                    }
                });
    }

    /**
     * Writes value for config type in roomId. The reply is passed with ret 0, so any reply goes to
     * onSuccess.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void setRoomConfig(long roomId, int type, int value, final Consumer<SetRoomConfigRsp> onSuccess, final Consumer<ServerError> onError) {
        AudioRoomApi.setRoomConfig(roomId, type, value)
                .subscribe(new Consumer<SetRoomConfigRsp>() {
                    @Override
                    public void accept(SetRoomConfigRsp rsp) throws Exception {
                        handleResult(onSuccess,onError,rsp,0,"");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable,onError);
                    }
                });
    }

    /**
     * Sends requestStopWait for roomId; the reply's iRet and sErrMsg decide the callback.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void requestStopWait(long roomId, final Consumer<RequestStopWaitRsp> onSuccess, final Consumer<ServerError> onError) {
        AudioRoomApi.requestStopWait(roomId)
                .subscribe(new Consumer<RequestStopWaitRsp>() {
                    @Override
                    public void accept(RequestStopWaitRsp rsp) throws Exception {
                        handleResult(onSuccess,onError,rsp,rsp.iRet,rsp.sErrMsg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable,onError);
                    }
                });
    }

    /**
     * Works like requestMcSeat, with the same TafResponse handling and the same three retries, but
     * goes through matchRequestUpMc2 with only the room id.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void requestUpMcQueue(long roomId, final Consumer<RequestUpMcRsp> onSuccess, final Consumer<ServerError> onError) {
        LiveMicApi.matchRequestUpMc2(roomId)
                .retry(3L)
                .compose(RxThreadComposeUtil.<TafResponse<RequestUpMcRsp>>applySchedulers())
                .subscribe(new Consumer<TafResponse<RequestUpMcRsp>>() {
                    @Override
                    public void accept(TafResponse<RequestUpMcRsp> response) throws Exception {
                        handleResult(onSuccess,onError,response.getData(),response.getCode(),"");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable,onError);
                    }
                });
    }


    /**
     * Returns the Observable without subscribing, so the caller controls subscription, threading
     * and error handling.
     */
    public Observable<RoomHeartBeatRsp> getRoomHeartBeat(long roomId) {
        return AudioRoomApi.roomHeartBeat(roomId);
    }


    /**
     * Also returned unsubscribed and still wrapped in TafResponse, so the caller has to read the
     * code itself.
     */
    public Observable<TafResponse<CanLiveRoomAdminRsp>> getCanLiveRoomAdmin(int appId, long roomId) {
        return AudioRoomApi.canLiveRoomAdmin2(appId, roomId);
    }

    /**
     * Turns a Throwable into a ServerError. The message comes from getMessage and may be null, and
     * the code is TafException.code or 0 for any other exception; for example, an IOException
     * arrives as code 0. A ServerError with code 0 therefore does not mean success. A null onError
     * drops the failure without a callback.
     */
    private void handleError(Throwable e, Consumer<ServerError> onError) throws Exception {
        if(onError == null){
            return;
        }
        String msg = e.getMessage();
        int code = 0;
        if(e instanceof TafException){
            TafException tafException = (TafException) e;
            code = tafException.code;
        }

        onError.accept(new ServerError(msg, code ));
    }

    /**
     * Mutable holder for a failure's message and code. The shorter constructors leave message null
     * or code 0.
     */
    public static class ServerError{
        public String message;
        public int code;

        public ServerError(String message, int code) {
            this.message = message;
            this.code = code;
        }

        public ServerError(int code) {
            this.code = code;
        }

        public ServerError() {
        }

        public ServerError(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return "ServerError{" +
                    "msg='" + message + '\'' +
                    ", code=" + code +
                    '}';
        }
    }
}
