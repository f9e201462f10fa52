package com.dallevex.niko.livingroom.widget.roomseat;

import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;

import io.reactivex.annotations.NonNull;

/**
 * Callback for a seat click, given the seat's info and its one-based position.
 */
public interface IOnSeatClickListener {

    /**
     * @param position 从1 开始
     */
    void onSeatClick(@NonNull SeatInfo seatInfo, int position);
}
