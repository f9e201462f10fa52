/*
 * Subscribes to the AudioPkApi calls and turns each outcome into one of two callbacks: the typed
 * response on success or a ServerError on failure. Every subscription sends responses through
 * dispatchResult, which judges them by a return code, and errors signalled by the Observable
 * through handleError, which takes a code from TafException. Both paths check the shared enabled
 * flag, so results reach callers only after enable() and are dropped after disable(). Only
 * getScores returns its Disposable; the other methods discard theirs, which the lint suppressions
 * acknowledge.
 */
package com.dallevex.niko.audio_pk.manager.api;

import android.annotation.SuppressLint;

import com.duowan.Show.AudioPkApplyRsp;
import com.duowan.Show.AudioPkStartRsp;
import com.duowan.Show.AudioPkStopRsp;
import com.duowan.Show.AudioPkTeamRsp;
import com.duowan.Show.GetAudioPkRoomInfoRsp;
import com.duowan.Show.GetAudioPkScoresRsp;

import huya.com.libcommon.http.exception.TafException;
import huya.com.libcommon.utils.RxThreadComposeUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class AudioPkApiHelper {

    // Callbacks are only delivered while enabled.
    private boolean enabled;

    public void enable() {
        enabled = true;
    }

    /**
     * Disposes nothing: requests already sent still complete, but their success and error
     * callbacks are skipped.
     */
    public void disable() {
        enabled = false;
    }

    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void applyPk(long roomId, int teamType, int durTime, boolean isPunish, String comment,
                        int redTeamNum, int blueTeamNum, ArrayList<Long> redTeams, ArrayList<Long> blueTeams,
                        Consumer<AudioPkApplyRsp> successCallback, Consumer<ServerError> errorCallback) {

        // If successCallback throws inside dispatchResult, RxJava 2's subscribe(onNext, onError)
        // hands that exception to the error consumer, so handleError reports it as a ServerError.
        AudioPkApi.applyPk(roomId, teamType, durTime, isPunish, comment,
                redTeamNum, blueTeamNum, redTeams, blueTeams)
                .subscribe(new Consumer<AudioPkApplyRsp>() {
                               @Override
                               public void accept(AudioPkApplyRsp rsp) throws Exception {
                                   // applyPk, joinTeam, startPk and stopPk all pass the response's
                                   // iRet as the code, so a non-zero iRet goes to errorCallback
                                   // instead of successCallback.
                                   dispatchResult(successCallback, errorCallback, rsp, rsp.iRet, rsp.sErrMsg);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                handleError(throwable, errorCallback);
                            }
                        });
    }

    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void joinTeam(long roomId, long pkId, int isJoined, int team, Consumer<AudioPkTeamRsp> successCallback, Consumer<ServerError> errorCallback) {
        AudioPkApi.joinTeam(roomId, pkId, isJoined, team)
                .subscribe(new Consumer<AudioPkTeamRsp>() {
                    @Override
                    public void accept(AudioPkTeamRsp rsp) throws Exception {
                        dispatchResult(successCallback, errorCallback, rsp, rsp.iRet, rsp.sErrMsg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable, errorCallback);
                    }
                });
    }

    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void startPk(long roomId, long pkId, Consumer<AudioPkStartRsp> successCallback, Consumer<ServerError> errorCallback) {
        AudioPkApi.startPk(roomId, pkId)
                .subscribe(new Consumer<AudioPkStartRsp>() {
                    @Override
                    public void accept(AudioPkStartRsp rsp) throws Exception {
                        dispatchResult(successCallback, errorCallback, rsp, rsp.iRet, rsp.sErrMsg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable, errorCallback);
                    }
                });
    }

    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void stopPk(long roomId, long pkId, Consumer<AudioPkStopRsp> successCallback, Consumer<ServerError> errorCallback) {
        AudioPkApi.stopPk(roomId, pkId).compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new Consumer<AudioPkStopRsp>() {
                    @Override
                    public void accept(AudioPkStopRsp rsp) throws Exception {
                        dispatchResult(successCallback, errorCallback, rsp, rsp.iRet, rsp.sErrMsg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable, errorCallback);
                    }
                });
    }

    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void getRoomInfo(long roomId, Consumer<GetAudioPkRoomInfoRsp> successCallback, Consumer<ServerError> errorCallback) {
        AudioPkApi.getRoomInfo(roomId)
                .subscribe(new Consumer<GetAudioPkRoomInfoRsp>() {
                    @Override
                    public void accept(GetAudioPkRoomInfoRsp rsp) throws Exception {
                        // Passes a fixed code of 0 rather than a value from the response, so while
                        // enabled every GetAudioPkRoomInfoRsp goes to successCallback and its
                        // sErrMsg is never turned into a ServerError.
                        dispatchResult(successCallback, errorCallback, rsp, 0, rsp.sErrMsg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable, errorCallback);
                    }
                });
    }

    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public Disposable getScores(final long roomId, final long pkId, Consumer<GetAudioPkScoresRsp> successCallback, Consumer<ServerError> errorCallback) {
        return AudioPkApi.getScores(roomId, pkId)
                .subscribe(new Consumer<GetAudioPkScoresRsp>() {
                    @Override
                    public void accept(GetAudioPkScoresRsp rsp) throws Exception {
                        // As in getRoomInfo, the fixed code 0 sends every response to
                        // successCallback while enabled.
                        dispatchResult(successCallback, errorCallback, rsp, 0, rsp.sErrMsg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable, errorCallback);
                    }
                });
    }

    /**
     * Chooses the callback by code: 0 passes the response to consumer, and any other value wraps
     * message and code in a ServerError. For example, an AudioPkStartRsp with iRet 5 and sErrMsg
     * "busy" gives errorCallback ServerError{msg='busy', code=5}. Exceptions thrown by either
     * callback propagate out of this method.
     */
    private <T> void dispatchResult(Consumer<T> consumer, Consumer<ServerError> errorCallback, T o, int code, String message) throws Exception {
        if (!enabled) {
            return;
        }
        if (code == 0) {
            consumer.accept(o);
        } else {
            errorCallback.accept(new ServerError(message, code));
        }
    }

    private void handleError(Throwable throwable, Consumer<ServerError> errorCallback) throws Exception {
        // Returns before reading the throwable when disabled or when errorCallback is null, so the
        // error is dropped.
        if (!enabled || errorCallback == null) {
            return;
        }
        // errMsg may be null, since Throwable.getMessage() returns null when no message was set.
        String errMsg = throwable.getMessage();
        // Code stays 0 for any throwable that is not a TafException, the same value dispatchResult
        // treats as success; callers tell the two apart by which callback fired, not by the code.
        int errCode = 0;
        if (throwable instanceof TafException) {
            errCode = ((TafException) throwable).code;
        }
        errorCallback.accept(new ServerError(errMsg, errCode));
    }

    /**
     * Carries a message and a numeric code to error callbacks; the fields are public and mutable,
     * and the shorter constructors leave the other field at its default, a null message or a code
     * of 0.
     */
    public static class ServerError {
        public String message;
        public int code;

        public ServerError(String msg, int code) {
            this.message = msg;
            this.code = code;
        }

        public ServerError(String msg) {
            this.message = msg;
        }

        public ServerError(int code) {
            this.code = code;
        }

        public ServerError() {
        }

        @Override
        public String toString() {
            // Produces, for example, ServerError{msg='busy', code=5}; a null message prints as
            // msg='null' through string concatenation.
            return "ServerError{" +
                    "msg='" + message + '\'' +
                    ", code=" + code +
                    '}';
        }
    }
}
