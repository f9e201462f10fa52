/*
 * An adapter for OnAudioRoomEventListener in which every callback is an empty override, so
 * subclasses can override only the events they care about.
 */
package com.dallevex.niko.livingroom.manager.audio_room.listener;

import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.omhcg.hcg.McUser;

import java.util.List;

/**
 * Implements only the local-room interface. A listener for the other side of a PK gets no default
 * bodies from this class.
 */
public class SimpleAudioRoomEventListener implements OnAudioRoomEventListener {


    /**
     * Empty by design, like every method here. Events a subclass does not override are silently
     * dropped.
     */
    @Override
    public void onRoomCleared() {

    }

    /**
     * Ignores the count. Override this to track how many users the room reports.
     */
    @Override
    public void onSeatCountChanged(int onlineCount) {

    }

    @Override
    public void onSeatUpdated(SeatInfo seatInfo) {

    }

    @Override
    public void onMcUserUpdated(McUser mcUser) {

    }

    @Override
    public void onSeatIndexesChanged(List<Integer> seatIndexes) {

    }

    @Override
    public void onMicStateChanged(boolean muteState) {

    }

    @Override
    public void onSeatLocked(SeatInfo seatInfo) {

    }

    @Override
    public void onMcUserLeft(McUser mcUser) {

    }

    @Override
    public void onForbidSpeakChanged(boolean isForbid) {

    }

    /**
     * Leaves the seat passed in untouched. An override receives the seat's state from before it
     * was emptied.
     */
    @Override
    public void onSeatEmptied(SeatInfo oldSeat) {

    }

    @Override
    public void onSeatOccupied(SeatInfo newSeat) {

    }

    @Override
    public void onSeatForbidden(SeatInfo seatInfo) {

    }

    @Override
    public void onSeatScoreChanged(SeatInfo seat) {

    }

    @Override
    public void onSeatCrossRoomForbidden(SeatInfo seatInfo) {

    }
}
