/*
 * Sets up guest seats for a popup-style panel. After initSeats creates the seats, each one gets
 * the pop layout with mode 3, and seat clicks are forwarded by position unless they come too fast.
 * maxSeats is not assigned here, so the seat count is whatever value it already holds.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.omhcg.R;

import java.util.ArrayList;

/**
 * 嘉宾席
 */

public class GuestPopSeatGroup extends SeatGroup {


    public GuestPopSeatGroup(Context context) {
        this(context, null);
    }

    public GuestPopSeatGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuestPopSeatGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupSeats(@LayoutRes int seatLayoutId, int roomType) {
        super.initSeats(seatLayoutId);
        if (!isRtl) {
            this.seatViews = guestSeats;
        } else {
            // 需要从左至右显示
            this.seatViews = new ArrayList<>(maxSeats);
            // With isRtl, the whole order is reversed, so click position 0 maps to the last guest
            // seat.
            for (int i = maxSeats - 1; i >= 0; i--) {
                this.seatViews.add(guestSeats.get(i));
            }
        }
        for (int i = 0; i < maxSeats; i++) {
            SeatView seatView = seatViews.get(i);
            seatView.initLayout(R.layout.livingroom_layout_guest_seat_pop, 3);


            final int finalIndex = i;
            seatViews.get(i).setOnClickListener(v -> onSeatClick(finalIndex, v));
        }

    }

    private void onSeatClick(int index, View v) {
        if (RxClickUtils.isFastClick()) {
            return;
        }
        notifySeatClick(index);
    }

}
