/*
 * Mirrors every callback of OnAudioRoomEventListener for the opposite side of a PK. It is a
 * separate type with no inheritance between the two, so a listener for one side cannot be
 * registered where the other is expected unless it implements both interfaces.
 */
package com.dallevex.niko.livingroom.manager.audio_room.listener;

import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.omhcg.hcg.McUser;

import java.util.List;

/**
 * Pk另一端的麦位数据变化监听
 */
public interface OnPkOtherWayAudioRoomEventListener {
    void onSeatUpdated(SeatInfo seatInfo);

    void onMcUserUpdated(McUser mcUser);

    void onSeatIndexesChanged(List<Integer> seatIndexes);

    void onMicStateChanged(boolean muteState);

    void onSeatLocked(SeatInfo seatInfo);

    void onMcUserLeft(McUser mcUser);

    void onForbidSpeakChanged(boolean isForbid);

    void onSeatEmptied(SeatInfo oldSeat);

    void onSeatOccupied(SeatInfo newSeat);

    void onSeatForbidden(SeatInfo seatInfo);

    void onSeatScoreChanged(SeatInfo seat);

    void onRoomCleared();

    void onSeatCrossRoomForbidden(SeatInfo seatInfo);

    void onSeatCountChanged(int onlineCount);
}
