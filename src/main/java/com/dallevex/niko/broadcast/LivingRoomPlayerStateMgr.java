/*
 * Tracks the live-room player state and republishes each change through a DependencyProperty that
 * observers can subscribe to. The constructor registers on the event bus and subscribes to the
 * room's stream-info property on the main thread. A GET_STREAM_END stream state moves the state to
 * STOP. So does a websocket room-stop message, but only when it names the current room.
 */
package com.dallevex.niko.broadcast;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Nimo.WS_StreamStop;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.bean.StreamInfoBean;
import com.dallevex.niko.livingroom.manager.LivingDataSessionManager;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;

import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingRoomPlayerStateMgr {

    private State state = State.IDLE;
    private DependencyProperty<State> stateProperty = DependencyProperty.create();


    private void handleStreamInfo(StreamInfoBean bean) throws Exception {
        switch (bean.streamState) {
            case GET_STREAM_END:
                setState(State.STOP);
                break;
        }
    }

    private static void logError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    public void setState(State state) {
        // Equal states are dropped, so when both sources report STOP, observers are notified once.
        if (this.state != state) {
            this.state = state;
            stateProperty.setPropertiesValue(this.state, true);

        }

    }

    public State getState() {
        return state;
    }

    public DependencyProperty<State> getStateProperty() {
        return stateProperty;
    }


    public enum State {
        IDLE,
        FIRST_RENDER_START,
        PLAYING,
        ERROR,
        LOADING,
        STOP
    }

    /**
     * Subscribes during construction, so each instance starts receiving events at once; errors
     * from the stream-info stream are only printed.
     */
    public LivingRoomPlayerStateMgr() {
        EventBusManager.register(this);
        LivingRoomManager.getInstance().getStreamInfoProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((bean) -> handleStreamInfo(bean), (e) -> logError(e));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        // 5: room stream stopped
        if(event.type == 5){
            LogUtils.i((Object) "--TYPE_ROOM_STOP--");
            WS_StreamStop wsStreamStop = event.streamStop;
            // Marks the session data as reported for every stop message, including one for another
            // room; only the state change is limited to the current room id.
            LivingDataSessionManager.getInstance().setDataReported(true);
            long roomId = wsStreamStop.getLRoomId();
            if (LivingRoomManager.getInstance().getRoomId() == roomId) {
                setState(State.STOP);
            }
        }
    }
}
