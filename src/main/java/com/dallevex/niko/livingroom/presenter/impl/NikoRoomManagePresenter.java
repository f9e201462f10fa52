/*
 * Carries out a room admin's actions on another user: kicking, banning from speaking for a
 * duration, and lifting a ban. Each action first subscribes to checkAdminPermission, which emits 1
 * when the room is the user's own or the server grants the permission, and 2 otherwise. Only a 1
 * lets the model request go out. Results return through a BaseObservableListener whose onNext and
 * onError post a LivingRoomManageResultEvent on the event bus, show toasts and record a tracking
 * event through trackManageResult. checkUserMessageState simply exposes the model's observable.
 */
package com.dallevex.niko.livingroom.presenter.impl;

import android.annotation.SuppressLint;

import com.duowan.ark.util.KLog;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.livingroom.event.LivingRoomManageResultEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.livingroom.model.ILivingRoomModel;
import com.dallevex.niko.livingroom.model.impl.LivingRoomModelImpl;
import com.dallevex.niko.livingroom.view.INikoRoomManageView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.CanLiveRoomAdminRsp;
import com.dallevex.omhcg.hcg.CheckUserMessageStateRsp;
import com.dallevex.omhcg.hcg.ForbidUserMessageRsp;
import com.dallevex.omhcg.hcg.UserDataRsp;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.subscriber.BaseObservableListener;
import huya.com.libcommon.subscriber.DefaultObservableSubscriber;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class NikoRoomManagePresenter extends AbsBasePresenter<INikoRoomManageView> {

    private static String TAG="NikoRoomManagePresenter";

    /**
     * One model instance serves all three actions and checkUserMessageState.
     */
    private ILivingRoomModel livingRoomModel = new LivingRoomModelImpl();


    public NikoRoomManagePresenter() {

    }

    /**
     * Kicks the user in userInfo.userInfo out of roomId after a permission check with type 5.
     * userInfo.userInfo must be non-null, because the permission call reads its udbId before
     * anything else happens.
     */
    public void kickUser(final UserDataRsp userInfo,final long roomId) {
        KLog.debug(TAG,"kick->"+userInfo.toString());
        checkAdminPermission(5, userInfo.userInfo.udbId).subscribe(new CustomObserver<Integer>() {
            @Override
            public void handleResult(Integer o) {
                // The Integer unboxes for the comparison. A 2 ends the action with no request and
                // no result event.
                if (o == 1) {
                    // The model reports through the wrapped listener rather than returning an
                    // observable, so outcomes arrive in the callbacks below.
                    livingRoomModel.kickUserFromRoom(userInfo.userInfo.udbId, userInfo.userInfo.nickName, roomId,
                            new DefaultObservableSubscriber<TafResponse<JceStruct>>(new BaseObservableListener<TafResponse<JceStruct>>() {
                                @Override
                                public void onNext(TafResponse<JceStruct> forbidUserMessageRspTafResponse) {
                                    handleResponse(forbidUserMessageRspTafResponse);
                                }

                                private void handleResponse(TafResponse<JceStruct> forbidUserMessageRspTafResponse) {
                                    // Code 6000 shows a toast filled with the target's noble level
                                    // name, and code 6003 shows a fixed toast. Neither posts a
                                    // result event or tracks anything, so listeners hear only
                                    // about the other codes.
                                    if (forbidUserMessageRspTafResponse.getCode() == 6000) {
                                        ToastUtil.showLong(String.format(ResourceUtils.getString(R.string.living_room_cant_kick_out), NobleCenter.getInstance().getLevelName(userInfo.userInfo.getNobleLevel())));
                                    } else if (forbidUserMessageRspTafResponse.getCode() == 6003) {
                                        ToastUtil.showShort(R.string.toast_kict_from_gameing);
                                    } else {
                                        // Any other code counts as success. The event carries
                                        // action id 1, RESULT_SUCCESS and the raw response, and
                                        // the toast then names the kicked user.
                                        LivingRoomManageResultEvent context = new LivingRoomManageResultEvent(1, LivingRoomManageResultEvent.RESULT_SUCCESS, userInfo);
                                        context.serverResponseObject = forbidUserMessageRspTafResponse;
                                        EventBusManager.post(context);
                                        ToastUtil.showLong(String.format(ResourceUtils.getString(R.string.living_room_data_card_broastcast_kick), userInfo.userInfo.nickName));
                                        LogManager.i(NikoRoomManagePresenter.class.getSimpleName(), "kickUser onNext forbidUserMessageRsp=" + forbidUserMessageRspTafResponse);
                                        trackManageResult(EventEnum.EVENT_USERDATA_ADMINISTER_SHOTOFF,true,0);
                                    }
                                }

                                @Override
                                public void onError(int errorType, String errorMessage) {
                                    KLog.debug(NikoRoomManagePresenter.class.getSimpleName(), "errorType=" + errorType);
                                    // Every onError posts action id 1 with RESULT_FAILURE and the
                                    // error details. Error type 620 also shows a toast naming the
                                    // user, and errorType becomes the tracked fail code.
                                    LivingRoomManageResultEvent context = new LivingRoomManageResultEvent(1, LivingRoomManageResultEvent.RESULT_FAILURE, userInfo);
                                    context.errorType=errorType;
                                    context.errorMessage=errorMessage;
                                    EventBusManager.post(context);
                                    if (errorType == 620) {
                                        ToastUtil.showLong(String.format(ResourceUtils.getString(R.string.living_room_data_card_no_in_room), userInfo.userInfo.nickName));
                                    }
                                    LogManager.i(NikoRoomManagePresenter.class.getSimpleName(), "kickUser onNext errorMessage=" + errorMessage + "  errorType" + errorType);
                                    trackManageResult(EventEnum.EVENT_USERDATA_ADMINISTER_SHOTOFF,false,errorType);
                                }

                                // Empty overrides; the outcome is handled only in onNext and
                                // onError.
                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onStart() {

                                }

                            }));
                }
            }
        });
    }

    /**
     * Forbids the target's messages in roomId for the given duration after a permission check with
     * type 4, the same type releaseSpeak passes.
     */
    public void banSpeak(final UserDataRsp userInfo,final long roomId,final long duration) {
        KLog.debug(TAG,"banSpeak->"+userInfo.toString());
        checkAdminPermission(4, userInfo.userInfo.udbId).subscribe(new CustomObserver<Integer>() {
            @Override
            public void handleResult(Integer o) {
                if (o == 1) {
                    livingRoomModel.forbidUserMessageByRoom(userInfo.userInfo.udbId, roomId, duration,
                            new DefaultObservableSubscriber<TafResponse<ForbidUserMessageRsp>>(new BaseObservableListener<TafResponse<ForbidUserMessageRsp>>() {
                                @Override
                                public void onNext(TafResponse<ForbidUserMessageRsp> forbidUserMessageRspTafResponse) {
                                    handleResponse(forbidUserMessageRspTafResponse);
                                }

                                private void handleResponse(TafResponse<ForbidUserMessageRsp> forbidUserMessageRspTafResponse) {
                                    // Code 6001 only shows a toast with the target's noble level
                                    // name. Every other code is treated as success with action id
                                    // 2.
                                    if (forbidUserMessageRspTafResponse.getCode() == 6001) {
                                        ToastUtil.showLong(String.format(ResourceUtils.getString(R.string.living_room_cant_ban_speak), NobleCenter.getInstance().getLevelName(userInfo.userInfo.getNobleLevel())));
                                    } else {
                                        LivingRoomManageResultEvent context = new LivingRoomManageResultEvent(2, LivingRoomManageResultEvent.RESULT_SUCCESS, userInfo);
                                        context.serverResponseObject = forbidUserMessageRspTafResponse;
                                        EventBusManager.post(context);
                                        if (userInfo.userInfo!=null)
                                        ToastUtil.showLong(String.format(ResourceUtils.getString(R.string.living_room_data_card_ban_speak_broastcast2), userInfo.userInfo.nickName));
                                        LogManager.i(NikoRoomManagePresenter.class.getSimpleName(), "forbidUserMessage onNext forbidUserMessageRsp=" + forbidUserMessageRspTafResponse);
                                        trackManageResult(EventEnum.EVENT_USERDATA_ADMINISTER_SHUTUP,true,0);
                                    }
                                }

                                @Override
                                public void onError(int errorType, String errorMessage) {
                                    // Failures post action id 2 with RESULT_FAILURE and track
                                    // errorType as the fail code. Unlike kicking, no error type
                                    // gets its own toast.
                                    LivingRoomManageResultEvent context = new LivingRoomManageResultEvent(2, LivingRoomManageResultEvent.RESULT_FAILURE, userInfo);
                                    context.errorType=errorType;
                                    context.errorMessage=errorMessage;
                                    EventBusManager.post(context);
                                    LogManager.i(NikoRoomManagePresenter.class.getSimpleName(), "forbidUserMessage onNext errorMessage=" + errorMessage);
                                    trackManageResult(EventEnum.EVENT_USERDATA_ADMINISTER_SHUTUP,false,errorType);
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onStart() {

                                }
                            }));
                }
            }
        });
    }

    /**
     * Lifts a speaking ban through the model's forbidUserMessage2, guarded by permission type 4 as
     * banSpeak is.
     */
    public void releaseSpeak(final UserDataRsp rp,final long roomId) {
        checkAdminPermission(4, rp.userInfo.udbId).
                subscribe(new CustomObserver<Integer>() {
                    @Override
                    public void handleResult(Integer result) {
                        if (result == 1) {
                            livingRoomModel.forbidUserMessage2(rp.userInfo.udbId,roomId,new DefaultObservableSubscriber<TafResponse<ForbidUserMessageRsp>>(new BaseObservableListener<TafResponse<ForbidUserMessageRsp>>() {
                                @Override
                                public void onNext(TafResponse<ForbidUserMessageRsp> forbidUserMessageRspTafResponse) {
                                    handleResponse(forbidUserMessageRspTafResponse);
                                }

                                private void handleResponse(TafResponse<ForbidUserMessageRsp> forbidUserMessageRspTafResponse) {
                                    // Code 6002 reuses the ban-speak refusal string with the
                                    // target's noble level. Any other code is success with action
                                    // id 3 and, unlike the other two actions, shows no toast.
                                    if (forbidUserMessageRspTafResponse.getCode() == 6002) {
                                        ToastUtil.showLong(String.format(ResourceUtils.getString(R.string.living_room_cant_ban_speak), NobleCenter.getInstance().getLevelName(rp.userInfo.getNobleLevel())));
                                    } else {
                                        LivingRoomManageResultEvent context = new LivingRoomManageResultEvent(3, LivingRoomManageResultEvent.RESULT_SUCCESS, rp);
                                        context.serverResponseObject = forbidUserMessageRspTafResponse;
                                        EventBusManager.post(context);
                                        LogManager.i(NikoRoomManagePresenter.class.getSimpleName(), "releaseSpeak onNext forbidUserMessageRsp=" + forbidUserMessageRspTafResponse);
                                        trackManageResult(EventEnum.EVENT_USERDATA_ADMINISTER_REMOVEBANNED,true,0);
                                    }
                                }

                                @Override
                                public void onError(int errorType, String errorMessage) {
                                    LivingRoomManageResultEvent context = new LivingRoomManageResultEvent(3, LivingRoomManageResultEvent.RESULT_FAILURE, rp);
                                    context.errorType=errorType;
                                    context.errorMessage=errorMessage;
                                    EventBusManager.post(context);
                                    LogManager.i(NikoRoomManagePresenter.class.getSimpleName(), "releaseSpeak onError errorMessage=" + errorMessage +" errorType="+errorType);
                                    // Tracks with fail code 0, so the recorded label for this
                                    // action is fail[0] whatever errorType was; the real error
                                    // type still goes out in the event and the log.
                                    trackManageResult(EventEnum.EVENT_USERDATA_ADMINISTER_REMOVEBANNED,false,0);
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onStart() {

                                }
                            }));
                        }
                    }
                });
    }


    /**
     * Returns the model's observable without subscribing to it, so the caller subscribes and holds
     * the resulting Disposable. The arguments keep the order roomId, then userId.
     */
    public Observable<CheckUserMessageStateRsp> checkUserMessageState(long roomId,long userId) {
        return livingRoomModel.checkUserMessageState2(roomId,userId);
    }

    /**
     * Sends one tracking event. Its result is success or fail[code], its role is host when the
     * current room is the user's own and admin otherwise, and its roomtype is the manager's link
     * status as a string. For example, a failed kick with error type 620 by a non-owner is
     * recorded as result fail[620] with role admin.
     */
    private void trackManageResult(EventEnum event,boolean isSuccess,int failCodel){
        if(isSuccess){
            NikoTrackerManager.getInstance().onEvent(event,"result","success","role", LivingRoomManager.getInstance().checkIsOwnRoom()?"host":"admin",
                    "roomtype",String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        }else{
            NikoTrackerManager.getInstance().onEvent(event,"result","fail["+failCodel+"]","role",LivingRoomManager.getInstance().checkIsOwnRoom()?"host":"admin",
                    "roomtype",String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        }
    }

    /**
     * Emits one value, 1 or 2, then completes, and reports lookup failures as 2 rather than as an
     * error. The own-room case emits 1 at once without a request; otherwise
     * AudioRoomApi.canLiveRoomAdmin2 decides with the given type and user id. Because the work
     * sits inside Observable.create, nothing runs until someone subscribes, and each subscription
     * repeats the check.
     */
    private Observable<Integer> checkAdminPermission(final int type, final long userId) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            @SuppressLint("CheckResult")
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
                    emitter.onNext(1);
                    emitter.onComplete();
                } else {
                    AudioRoomApi.canLiveRoomAdmin2(type, userId).
                            subscribe(new Consumer<TafResponse<CanLiveRoomAdminRsp>>() {
                        @Override
                        public void accept(TafResponse<CanLiveRoomAdminRsp> canLiveRoomAdminRspTafResponse) throws Exception {
                            handleResponse(canLiveRoomAdminRspTafResponse);
                        }

                        private void handleResponse(TafResponse<CanLiveRoomAdminRsp> canLiveRoomAdminRspTafResponse) throws Exception {
                            if (canLiveRoomAdminRspTafResponse.isSuccess()) {
                                emitter.onNext(1);
                                emitter.onComplete();
                            } else if (canLiveRoomAdminRspTafResponse.getCode() == 1901) {
                                ToastUtil.showShort(R.string.toast_admin_op_admin);
                                emitter.onNext(2);
                                emitter.onComplete();
                            } else {
                                emitter.onNext(2);
                                emitter.onComplete();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request counts as a denial, so the calling action stops
                            // without a request, event or toast.
                            emitter.onNext(2);
                            emitter.onComplete();
                        }
                    });
                }
            }
        });
    }
}
