/*
 * Builds the eight-seat guest panel as two rows of four and forwards seat clicks by position
 * unless they come too fast. setupSeats records the room type and creates the seats through
 * initSeats. It then builds the click order in seatViews, reversing each row under RTL, and picks
 * the audio layout for type 1 or the game layout otherwise. Row spacing comes from a margin shared
 * through RoomSeatViewHelper. A positive cached value is applied at once; otherwise the margin is
 * measured on the first layout pass and cached for later groups.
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
import com.dallevex.niko.livingroom.utils.RoomSeatViewHelper;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ScreenUtil;

import java.util.ArrayList;

/**
 * 嘉宾席
 */

public class GuestSeatGroup extends SeatGroup {

    static final int splitIndex = 4;

    public GuestSeatGroup(Context context) {
        this(context, null);
    }

    public GuestSeatGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuestSeatGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayoutDirection();
    }

    private int seatWidth, seatHeight, seatMode;

    public void setupSeats(@LayoutRes int seatLayoutId, int roomType) {
        maxSeats = 8;
        seatMode = roomType;
        super.initSeats(seatLayoutId);
        if (!isRtl) {
            this.seatViews = guestSeats;
        } else {
            // 需要从左至右显示
            this.seatViews = new ArrayList<>(maxSeats);
            // Under RTL, positions 0 to 3 map to guestSeats 3 down to 0, and positions 4 to 7 map
            // to guestSeats 7 down to 4.
            for (int i = splitIndex - 1; i >= 0; i--) {
                this.seatViews.add(guestSeats.get(i));
            }
            for (int i = maxSeats - 1; i >= splitIndex; i--) {
                this.seatViews.add(guestSeats.get(i));
            }
        }
        for (int i = 0; i < maxSeats; i++) {
            SeatView seatView = seatViews.get(i);
            // 1: audio room, otherwise game room
            if (roomType==1) {
                seatView.initLayout(R.layout.livingroom_layout_guest_seat_audio,1);
            } else {
                seatView.initLayout(R.layout.livingroom_layout_guest_seat_game,2);
            }

            // The reported index follows seatViews order, so under RTL a click on guestSeats 3
            // reports position 0.
            final int finalIndex = i;

            seatViews.get(i).setOnClickListener(v -> onSeatClick(finalIndex, v));
        }
        // This reuses the spacing measured by an earlier group; a zero or negative cached value
        // falls through to measuring again.
        if (RoomSeatViewHelper.getInstance().offset > 0) {
            for (int i = 0; i < maxSeats; i++) {
                final SeatView view = guestSeats.get(i);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();

                if (i == 0 || i == 4) {
                    lp.leftMargin = 0;
                } else {
                    lp.leftMargin = (int) (RoomSeatViewHelper.getInstance().offset);

                }
                view.setLayoutParams(lp);
            }
        } else {

            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    final float margin;
                    // Width minus four seats and 20 dp is shared across three gaps; for example,
                    // 1080 px wide, 200 px seats and 60 px for 20 dp give 220 / 3, about 73 px.
                    int w = GuestSeatGroup.this.getWidth() - seatWidth * 4 - ScreenUtil.dpToPx(20f);
                    margin = w * 1.0f / 3.0f;
                    RoomSeatViewHelper.getInstance().offset = margin;
                    for (int i = 0; i < maxSeats; i++) {
                        final SeatView view = guestSeats.get(i);
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();

                        // Seats 0 and 4 begin a row and get no gap; margins use guestSeats order,
                        // so the RTL click order does not change spacing.
                        if (i == 0 || i == 4) {
                            lp.leftMargin = 0;
                        } else {
                            lp.leftMargin = (int) margin;

                        }
                        view.setLayoutParams(lp);
                    }
                }
            });
        }
    }

    private void onSeatClick(int index, View view) {
        if (RxClickUtils.isFastClick()) {
            return;
        }
        notifySeatClick(index);
    }

    private void initLayoutDirection() {
        Resources resources = getContext().getResources();
        // Mode 1 uses a fixed 77 dp width; every other mode uses the seat width dimension
        // resource.
        if (seatMode == 1) {
            seatWidth = ScreenUtil.dpToPx(77f);
        } else {
            seatWidth = resources.getDimensionPixelOffset(R.dimen.livingroom_guest_seat_width);
        }
        seatHeight = resources.getDimensionPixelOffset(R.dimen.livingroom_game_guest_seat_height);

    }

}
