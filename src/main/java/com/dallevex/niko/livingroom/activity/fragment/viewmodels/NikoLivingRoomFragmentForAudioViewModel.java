/*
 * Bridges the shared AudienceAudioRoomMgr, obtained each time through forbidPkSeatUsersOnJoin, to
 * the audio living room UI. initAudioRoom adds an audience listener and a seat listener whose
 * callbacks fire LiveData events, and the other methods forward mic requests to the manager. Most
 * events are LiveData<Void> set to null; observers are still notified, so these act as signals.
 * initAudioRoom must run before release, which removes both listeners, disposes the composite and
 * re-enables auto refresh in LivingRoomManager. Going up on mic disables that auto refresh, and
 * going down enables it.
 */
package com.dallevex.niko.livingroom.activity.fragment.viewmodels;

import com.dallevex.omhcg.hcg.LiveRoomRsp;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.AudioRoomApiHelper;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;
import com.dallevex.omhcg.hcg.McReqResultRsp;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class NikoLivingRoomFragmentForAudioViewModel extends ViewModel {

    /**
     * Carries the code, sub-code and message from onMicRequestError unchanged; its constructor is
     * package-private.
     */
    public static class UpMicError {
        public int errorCode;
        public int subCode;
        public String message;

        UpMicError(int errorCode, int subCode, String message) {
            this.errorCode = errorCode;
            this.subCode = subCode;
            this.message = message;
        }
    }

    private static final String TAG = "NikoLivingRoomFragmentForAudioViewModel";
    private CompositeDisposable disposables = new CompositeDisposable();
    private LiveRoomRsp roomInfo;

    private AudienceAudioRoomMgr.OnAudienceEventListener audienceListener;
    private SimpleAudioRoomEventListener seatEventListener;

    private MutableLiveData<Void> micStartedEvent = new MutableLiveData<>();
    private MutableLiveData<Void> micStoppedEvent = new MutableLiveData<>();
    private MutableLiveData<UpMicError> upMicErrorEvent = new MutableLiveData<>();
    private MutableLiveData<Void> kickedEvent = new MutableLiveData<>();

    public MutableLiveData<Void> getKickedEvent() {
        return kickedEvent;
    }

    private MutableLiveData<Void> invitedEvent = new MutableLiveData<>();

    public MutableLiveData<Void> getInvitedEvent() {
        return invitedEvent;
    }

    private MutableLiveData<Void> micDownEvent = new MutableLiveData<>();


    private MutableLiveData<Void> refreshEvent = new MutableLiveData<Void>();
    /**
     * Set only for the current user's own seat, from that seat's isForbidSpeak flag.
     */
    private MutableLiveData<Boolean> speakForbidden=new MutableLiveData<>();

    public MutableLiveData<Void> getNoSeatEvent() {
        return noSeatEvent;
    }

    private MutableLiveData<Void> noSeatEvent = new MutableLiveData<Void>();




    /**
     * Only an accept is forwarded, with null callbacks, so its outcome is not observed here; false
     * does nothing, unlike requestAnchorInvite, which passes either answer.
     */
    public void acceptUpMicInvite(boolean isAccept) {
        if (isAccept) {
            KLog.info(TAG, "doAcceptUpMicInvite");
            AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().responseAnchorInvite(true, null, null);
        }
    }


    /**
     * The room info as loaded when the fragment set up this model (may be null before it loads).
     */
    public void setRoomInfo(LiveRoomRsp roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * roomId is only logged. Call this once per release: the listener fields keep only the latest
     * pair, and release removes only those.
     */
    public void initAudioRoom(long roomId) {
        LogUtils.tag("call AnchorAudioRoomMgr init roomId:" + roomId);

        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().addListener(audienceListener = new AudienceAudioRoomMgr.OnAudienceEventListener() {
            @Override
            public void onMicUpSuccess() {
                kickedEvent.setValue(null);
                LivingRoomManager.getInstance().setAutoRefreshEnabled(false);
            }

            @Override
            public void onMicDown() {

                // Mic down is published on invitedEvent, and auto refresh resumes.
                invitedEvent.setValue(null);
                LivingRoomManager.getInstance().setAutoRefreshEnabled(true);
            }

            @Override
            public void onMicRequestError(int code, int subcode, String msg) {
                upMicErrorEvent.setValue(new UpMicError(code, subcode, msg));
            }

            @Override
            public void onMicRequestReceived() {
                // A received mic request goes to micStartedEvent; onKickedFromMic below goes to
                // micStoppedEvent.
                micStartedEvent.setValue(null);
            }

            @Override
            public void onKickedFromMic() {
                micStoppedEvent.setValue(null);
            }

            @Override
            public void onStopWaitSuccess() {
                // micDownEvent is fired from two paths: a stopped wait here, and the current user
                // leaving a seat in the seat listener below.
                micDownEvent.setValue(null);
            }


        });

        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().addEventListener(seatEventListener = new SimpleAudioRoomEventListener() {
            @Override
            public void onSeatForbidden(SeatInfo seat){
                // Compares the occupant with the UDB user id; seats without an occupant are
                // ignored.
                if (seat.mcUser != null && UserManager.getUdbUserId() == seat.mcUser.lUid) {
                    speakForbidden.setValue(seat.isForbidSpeak);
                }
            }

            @Override
            public void onMcUserLeft(McUser user) {
                if (user.lUid == UserManager.getUdbUserId()) {
                    micDownEvent.setValue(null);
                }
            }



            @Override
            public void onMcUserUpdated(McUser user) {
                // Fires noSeatEvent on every mc user update, whichever user changed, provided the
                // current user owns the room or is an admin.
                if (LivingRoomManager.getInstance().checkIsOwnRoom() || LivingRoomManager.getInstance().isAdminUser(UserManager.getUdbUserId())) {
                        noSeatEvent.setValue(null);
                }
            }




        });

    }

    public LiveData<Void> getMicStartedEvent() {
        return micStartedEvent;
    }

    public LiveData<Void> getMicStoppedEvent() {
        return micStoppedEvent;
    }

    public LiveData<UpMicError> getUpMicErrorEvent() {
        return upMicErrorEvent;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Passes position and the optional flags straight to requestUpMic, then fires refreshEvent at
     * once, before any response to the request.
     */
    public void setSeatState(int position, Boolean... args) {
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().requestUpMic(position, args);
        refreshEvent.setValue(null);
    }


    public void cancelUpMic() {
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().requestDownMic(false);
    }


    public void selectSeat(int position) {
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().requestChangeSeat(position);
    }


    /**
     * True when the manager reports uid on any mic.
     */
    public boolean isSeatOccupied(long uid) {
        return AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isUidOnMic(uid);
    }

    /**
     * Returns the manager's isMicFull result as is.
     */
    public boolean isAudienceMicOn() {
        return AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isMicFull();
    }



    /**
     * Answers the anchor's invite with confirm. A success result is ignored, and a server error is
     * only logged with its message and code.
     */
    public void requestAnchorInvite(boolean confirm) {
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().responseAnchorInvite(confirm,new Consumer<McReqResultRsp>() {
            @Override
            public void accept(McReqResultRsp mcReqResultRsp) throws Exception {

            }
        }, new Consumer<AudioRoomApiHelper.ServerError>() {
            @Override
            public void accept(AudioRoomApiHelper.ServerError serverError) throws Exception {
                KLog.error(TAG, "responseAnchorInvite " + serverError.message + " code = " + serverError.code);
            }
        });
    }

    public MutableLiveData<Boolean> getSpeakForbidden() {
        return speakForbidden;
    }

    public MutableLiveData<Void> getMicDownEvent() {
        return micDownEvent;
    }

    public MutableLiveData<Void> getRefreshEvent() {
        return refreshEvent;

    }


    /**
     * Returns the name of the user on the manager's special mic seat, or an empty string when that
     * seat, its user or the name is missing.
     */
    public String getSeatUserName() {
        SeatInfo seatInfo = AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getSpecialMicSeat();
        if (seatInfo != null && seatInfo.mcUser != null && seatInfo.mcUser.sName != null) {
            return seatInfo.mcUser.sName;
        }
        return "";
    }

    /**
     * Forces auto refresh back on, so releasing while on mic does not leave it paused. The remove
     * calls receive whatever listeners initAudioRoom stored, which are null if it never ran.
     */
    public void release() {
        LogUtils.tag(TAG).i("onDestroyView()");
        disposables.dispose();
        LivingRoomManager.getInstance().setAutoRefreshEnabled(true);
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().removeListener(audienceListener);
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().removeEventListener(seatEventListener);
    }
}
