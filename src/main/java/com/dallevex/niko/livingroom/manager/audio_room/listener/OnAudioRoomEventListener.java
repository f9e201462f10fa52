/*
 * Callback contract for changes to the local room's seats: seat updates, locking, muting, emptying
 * and occupying, scores, cross-room muting, clearing the room, and the count.
 */
package com.dallevex.niko.livingroom.manager.audio_room.listener;

import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.omhcg.hcg.McUser;

import java.util.List;

public interface OnAudioRoomEventListener {
    void onSeatUpdated(SeatInfo seatInfo);

    void onMcUserUpdated(McUser mcUser);

    void onSeatIndexesChanged(List<Integer> seatIndexes);

    void onMicStateChanged(boolean muteState);

    void onSeatLocked(SeatInfo seatInfo);

    void onMcUserLeft(McUser mcUser);

    void onForbidSpeakChanged(boolean isForbid);

    /**
     * Receives the seat as it was before it was emptied.
     */
    void onSeatEmptied(SeatInfo oldSeat);

    /**
     * Receives the seat as it is after it was taken.
     */
    void onSeatOccupied(SeatInfo newSeat);

    void onSeatForbidden(SeatInfo seatInfo);

    void onSeatScoreChanged(SeatInfo seat);

    void onRoomCleared();

    void onSeatCrossRoomForbidden(SeatInfo seatInfo);

    /**
     * Receives a single int, whose parameter is named onlineCount.
     */
    void onSeatCountChanged(int onlineCount);
}
