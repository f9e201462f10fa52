/*
 * A single anchor-side audio room manager; getInstance and forbidPkSeatUsersOnJoin return the same
 * instance. Each request passes the current room id to mApiHelper. On success it updates local
 * state where needed before calling the caller's consumer through notifyConsumer; on failure it
 * forwards the error and logs it. It also keeps a list of anchor listeners, which two EventBus
 * handlers notify on the main thread and which is emptied when the room resets.
 */
package com.dallevex.niko.livingroom.manager.audio_room;

import com.duowan.Show.NoticeMcReqTimeout;
import com.duowan.Show.NoticeMcResponse;
import com.duowan.Show.SetRoomConfigRsp;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.base.BaseAudioRoomMgr;
import com.dallevex.omhcg.hcg.GetHisInvitaListRsp;
import com.dallevex.omhcg.hcg.McReqResultRsp;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.hcg.SetMcSeatLockedRsp;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnchorAudioRoomMgr extends BaseAudioRoomMgr {

    private static final String TAG = "NikoAudioRoomMgr";

    private static final AnchorAudioRoomMgr instance = new AnchorAudioRoomMgr();

    private AnchorAudioRoomMgr() {
    }

    public static AnchorAudioRoomMgr forbidPkSeatUsersOnJoin() {
        return instance;
    }

    public static AnchorAudioRoomMgr getInstance() {
        return instance;
    }

    /**
     * Writes happen under the instance lock, but the event loops and onRoomReset do not lock. A
     * listener may remove itself while being notified, since iteration works on a snapshot.
     */
    private List<OnAnchorEventListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * A successful request changes no local state; the result is only handed to the caller.
     */
    public void requestUpMic(McUser mcUser, int seatIndex, boolean flag, Consumer<McReqResultRsp> result, Consumer<AudioRoomApiHelper.ServerError> error) {
        mApiHelper.requestUpMc(LivingRoomManager.getInstance().getRoomId(), mcUser, seatIndex, flag, new Consumer<McReqResultRsp>() {
            @Override
            public void accept(McReqResultRsp mcReqResultRsp) throws Exception {
                notifyConsumer(result, mcReqResultRsp);
            }
        }, new Consumer<AudioRoomApiHelper.ServerError>() {
            @Override
            public void accept(AudioRoomApiHelper.ServerError e) throws Exception {
                notifyConsumer(error, e);
                KLog.info(TAG, "responseUpMicRequest failed,  errorCode:" + e.code + "   errorMsg:" + e.message);
            }
        });
    }

    public void setSeatLocked(boolean isLocked, int seatIndex, Consumer<SetMcSeatLockedRsp> result, Consumer<AudioRoomApiHelper.ServerError> error) {
        mApiHelper.setMcSeatLocked(LivingRoomManager.getInstance().getRoomId(), seatIndex, isLocked, new Consumer<SetMcSeatLockedRsp>() {
            @Override
            public void accept(SetMcSeatLockedRsp setMcSeatLockedRsp) throws Exception {
                // Local lock state is updated before the caller's consumer runs, so the consumer
                // already sees the new lock. On error, no local state changes.
                onSeatLockChanged(seatIndex, isLocked);
                notifyConsumer(result, setMcSeatLockedRsp);
            }
        }, new Consumer<AudioRoomApiHelper.ServerError>() {
            @Override
            public void accept(AudioRoomApiHelper.ServerError e) throws Exception {
                notifyConsumer(error, e);
                KLog.info(TAG, "setIsLockSeat failed,  errorCode:" + e.code + "   errorMsg:" + e.message);
            }
        });
    }

    public void setRoomConfig(int configType, int configValue, Consumer<SetRoomConfigRsp> result, Consumer<AudioRoomApiHelper.ServerError> error) {
        mApiHelper.setRoomConfig(LivingRoomManager.getInstance().getRoomId(), configType, configValue, new Consumer<SetRoomConfigRsp>() {
            @Override
            public void accept(SetRoomConfigRsp setRoomConfigRsp) throws Exception {
                // Only config type 1 changes local state: value 1 turns auto mic on and any other
                // value turns it off, e.g. 2 gives false. Other types only reach the caller's
                // consumer.
                if (configType == 1) {
                    setAutoMc(configValue == 1 ? true : false);
                }
                notifyConsumer(result, setRoomConfigRsp);
            }
        }, new Consumer<AudioRoomApiHelper.ServerError>() {
            @Override
            public void accept(AudioRoomApiHelper.ServerError e) throws Exception {
                notifyConsumer(error, e);
                KLog.info(TAG, "setIsLockSeat failed,  errorCode:" + e.code + "   errorMsg:" + e.message);
            }
        });
    }

    public void getHistoryInvitations(Consumer<GetHisInvitaListRsp> result, Consumer<AudioRoomApiHelper.ServerError> error) {
        // Callbacks go straight to the API helper, with no notifyConsumer wrapping and
        // no logging.
        mApiHelper.getHisInvitaList(LivingRoomManager.getInstance().getRoomId(), result, error);
    }


    @Override
    protected void onRoomReset() {
        // Drops every registered listener, so callers must register again after a reset to keep
        // getting timeout and response events.
        listeners.clear();
    }

    @Override
    protected void onRoomReady() {

    }

    public interface OnAnchorEventListener {
        void onRequestTimeout();

        void onResponse(boolean accepted, NoticeMcResponse response);
    }

    /**
     * Synchronized so that the contains check and the add happen atomically with respect to other
     * adds and removes; adding the same listener twice keeps one entry.
     */
    public synchronized void addEventListener(OnAnchorEventListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void removeEventListener(OnAnchorEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Runs on the main thread and tells each registered listener that the up-mic request timed
     * out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainTread(NoticeMcReqTimeout event) {
        KLog.info(TAG, "NoticeMcReqTimeout");
        for (OnAnchorEventListener listener : listeners) {
            listener.onRequestTimeout();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainTread(NoticeMcResponse response) {
        KLog.info(TAG, "NoticeMcResponse name:" + response.sName + "   ret:" + response.iRet);
        // accepted is true only when iRet is 0; e.g. iRet 3 calls onResponse(false, response) on
        // each listener.
        for (OnAnchorEventListener listener : listeners) {
            listener.onResponse(response.iRet == 0, response);
        }
    }

}
