/*
 * Holds shared constants for room seat views: seat state and layout codes with their IntDef
 * annotations, a seat prefix, a default scale and four colors. It also defines the per-state
 * drawable pair and a seat click callback.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RoomSeatHelper {

    //座位的状态
    public static final int STATE_EMPTY = 0;
    public static final int STATE_SEAT = 1;
    public static final int STATE_MIC = 2;
    public static final int STATE_LOCKED = 3;
    public static final int STATE_MUTED = 4;

    /**
     * Values 0 to 4 double as list indexes, because PkAnchorSeatView fills its seatStates list in
     * this order; renumbering them would break its lookup.
     */
    @IntDef({STATE_EMPTY, STATE_SEAT, STATE_MIC, STATE_LOCKED, STATE_MUTED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SeatState {
    }

    public static final int LAYOUT_DEFAULT = 0;
    public static final int LAYOUT_COMPACT = 1;
    public static final int LAYOUT_WIDE = 2;
    public static final int LAYOUT_SPLIT = 3;

    @IntDef({LAYOUT_DEFAULT, LAYOUT_COMPACT, LAYOUT_WIDE, LAYOUT_SPLIT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutState {
    }

    public static final String SEAT_PREFIX = "A";

    public static final float DEFAULT_SCALE = 1;


    /**
     * Resolved once, when the class is first initialized, through the application instance, and
     * kept for the life of the process.
     */
    public static final int COLOR_YELLOW =BaseApp.getInstance().getResources().getColor(R.color.color_poko_yellow);
    public static final int COLOR_ORANGE =BaseApp.getInstance().getResources().getColor(R.color.color_orange);
    public static final int COLOR_BLUE =BaseApp.getInstance().getResources().getColor(R.color.color_5995F6);
    public static final int COLOR_RED =BaseApp.getInstance().getResources().getColor(R.color.color_FF5364);

    /**
     * A zero background or icon id tells PkAnchorSeatView.setSeatState to hide the state icon.
     */
    static class SeatStateRes {
        int seatState;
        @DrawableRes
        int backgroundRes;
        @DrawableRes
        int iconRes;

        SeatStateRes(int seatState, int backgroundRes, int iconRes) {
            this.backgroundRes = backgroundRes;
            this.iconRes = iconRes;
        }
    }

    public interface OnSeatClickListener {
        void onSeatClick(int index);
    }
}
