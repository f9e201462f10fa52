/*
 * Exposes a voice-room heat score as LiveData: init picks the anchor or audience room manager by
 * role and registers a listener whose two callbacks write into the score, and release removes that
 * same listener. init must come before release, since release uses the manager and listener that
 * init sets. Observers of getHeatScore see no value until the first callback fires.
 */
package com.dallevex.niko.broadcast.activity.viewmodels;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.dallevex.niko.livingroom.manager.audio_room.AnchorAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.base.BaseAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;

/**
 * 语聊房热度相关的ViewModel
 */
public class NikoAudioRoomHeatViewModel extends ViewModel {
    private static final String TAG = "NikoAudioRoomHeatViewModel";

    private BaseAudioRoomMgr audioRoomMgr;
    private SimpleAudioRoomEventListener eventListener;

    private MutableLiveData<Integer> heatScore = new MutableLiveData<>();

    public void init(boolean isAnchor) {
        if (isAnchor) {
            audioRoomMgr = AnchorAudioRoomMgr.forbidPkSeatUsersOnJoin();

        } else {
            audioRoomMgr = AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin();
        }

        eventListener = new SimpleAudioRoomEventListener() {
            @Override
            public void onSeatCountChanged(int maxSeatCount) {
                // Both events write the same LiveData, so it holds whichever value arrived last: a
                // seat count or a seat's room score.
                heatScore.setValue(maxSeatCount);
            }

            @Override
            public void onSeatOccupied(SeatInfo seatInfo) {
                heatScore.setValue(seatInfo.roomScore);
            }
        };

        audioRoomMgr.addEventListener(eventListener);
    }

    public MutableLiveData<Integer> getHeatScore() {
        return heatScore;
    }

    public void release() {
        audioRoomMgr.removeEventListener(eventListener);
    }
}
