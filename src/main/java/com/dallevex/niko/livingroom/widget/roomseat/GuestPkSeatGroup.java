/*
 * Builds a four-seat guest panel laid out as two rows of two, and forwards seat clicks to
 * SeatGroup listeners by position unless they come too fast. The constructor reads the seat width
 * from resources. setupSeats then creates the seats through initSeats and builds the click order
 * in seatViews, reversing each row when isRtl is set. It swaps in the audio layout for room type
 * 1. After the first layout pass, it sets left margins so the two seats of a row sit at opposite
 * edges.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.omhcg.R;

import java.util.ArrayList;

/**
 * 嘉宾席
 */

public class GuestPkSeatGroup extends SeatGroup {

    static final int splitIndex = 2;

    public GuestPkSeatGroup(Context context) {
        this(context, null);
    }

    public GuestPkSeatGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuestPkSeatGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayoutDirection();
    }

    private int seatWidth, seatHeight;

    public void setupSeats(@LayoutRes int seatLayoutId, int roomType) {
        // Set before initSeats; the loops below assume four seats.
        maxSeats = 4;
        super.initSeats(seatLayoutId);
        if (!isRtl) {
            this.seatViews = guestSeats;
        } else {
            // 需要从左至右显示
            this.seatViews = new ArrayList<>(maxSeats);
            // Under RTL, click positions map as 0 to guestSeats 1, 1 to 0, 2 to 3 and 3 to 2,
            // which reverses each row of two.
            for (int i = splitIndex - 1; i >= 0; i--) {
                this.seatViews.add(guestSeats.get(i));
            }
            for (int i = maxSeats - 1; i >= splitIndex; i--) {
                this.seatViews.add(guestSeats.get(i));
            }
        }
        for (int i = 0; i < maxSeats; i++) {
            SeatView seatView = seatViews.get(i);
            // 1: audio room
            if (roomType==1) {
                seatView.initLayout(R.layout.livingroom_layout_guest_pk_seat_audio,1);
            }

            // A per-iteration copy is needed because the lambda needs an effectively final value;
            // the index is the position in seatViews, not in guestSeats.
            final int finalIndex = i;

            seatViews.get(i).setOnClickListener(v -> onSeatClick(finalIndex, v));
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first callback, so margins are computed once,
                // after the group has a measured width.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final float margin;
                // This is the space left after two seats; for example, a width of 400 px and a
                // seatWidth of 152 px give a margin of 96 px.
                int w = GuestPkSeatGroup.this.getWidth() - seatWidth * 2;
                margin = w * 1.0f / 1.0f;

                for (int i = 0; i < maxSeats; i++) {
                    final SeatView view = guestSeats.get(i);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();

                    // Seats 0 and 2 start a row and keep no margin; the cast throws if a seat's
                    // layout params are not LinearLayout.LayoutParams.
                    if (i == 0 || i == 2) {
                        lp.leftMargin = 0;
                    } else {
                        lp.leftMargin = (int) margin;

                    }
                    view.setLayoutParams(lp);
                }
            }
        });
    }

    private void onSeatClick(int index, View v) {
        if (RxClickUtils.isFastClick()) {
            return;
        }
        notifySeatClick(index);
    }

    private void initLayoutDirection() {
        Resources resources = getContext().getResources();

        int seatWidthId = R.dimen.dp76;
        seatWidth = resources.getDimensionPixelOffset(seatWidthId);
        seatHeight = resources.getDimensionPixelOffset(R.dimen.livingroom_game_guest_seat_height);

    }

}
