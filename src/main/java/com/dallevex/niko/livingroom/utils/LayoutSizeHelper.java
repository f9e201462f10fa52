/*
 * Computes pixel heights for the living-room content areas from dimension resources, the display
 * height and the status bar height. The constructor loads every input and then derives the content
 * heights and the seat area height once. getHeightForPosition and getSeatAreaHeight only return
 * these stored results, so they do not follow later changes to the display.
 */
package com.dallevex.niko.livingroom.utils;

import android.app.Activity;
import android.content.res.Resources;

import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.StatusBarUtil;

public class LayoutSizeHelper {

    Activity activity;
    Resources resources;

    int seatAreaHeight; // 座位区高
    int displayHeight;
    int normalContentHeight; // 普通内容区高
    int gameContentHeight; // 游戏内容区高
    int pkContentHeight; // PK 内容区高

    int guestSeatGroupHeight;
    int gameGuestGroupOffset;
    int bottomToolBarHeight;
    int statusBarHeight;
    int charmHeight;

    public LayoutSizeHelper(Activity activity) {
        this.activity = activity;
        resources = this.activity.getResources();
        // Must run first, because the two compute methods read only the fields this call fills;
        // without it they would work from zeros.
        loadDimensions();
        computeLayoutHeights();
        computeSeatAreaHeight();
    }

    private void loadDimensions() {
        // The top margin, plus two seat rows, plus the button margin, all in pixels.
        guestSeatGroupHeight = resources.getDimensionPixelSize(R.dimen.livingroom_guest_seat_group_margin_top) +
                resources.getDimensionPixelSize(R.dimen.livingroom_game_guest_seat_height) * 2 +
                resources.getDimensionPixelSize(R.dimen.livingroom_guest_seat_group_btn_margin_top);
        gameGuestGroupOffset = resources.getDimensionPixelSize(R.dimen.livingroom_guest_seat_group_margin_top) +
                resources.getDimensionPixelSize(R.dimen.livingroom_guest_seat_game_margin_top) +
                resources.getDimensionPixelSize(R.dimen.livingroom_guest_ripple_size) / 2;
        bottomToolBarHeight = resources.getDimensionPixelSize(R.dimen.livingroom_bottom_tool_bar_height);
        displayHeight = DensityUtil.getDisplayHeight(activity);
        statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        charmHeight = resources.getDimensionPixelSize(R.dimen.livingroom_guest_charm_height);
    }

    private void computeLayoutHeights() {
        // Example: a display of 1920, a seat group of 600, a tool bar of 100 and a status bar of
        // 60 give 1920 - 600 - 100 - 60 = 1160.
        normalContentHeight = displayHeight - guestSeatGroupHeight - bottomToolBarHeight - statusBarHeight;
        gameContentHeight = displayHeight - gameGuestGroupOffset - bottomToolBarHeight - statusBarHeight;
        // Builds on normalContentHeight, so the line above must run first; the charm height is
        // added back and the PK bar height is taken away.
        pkContentHeight = normalContentHeight + charmHeight - resources.getDimensionPixelSize(R.dimen.livingroom_pk_bar_height);
    }

    // 计算座位区域高
    private void computeSeatAreaHeight() {
        seatAreaHeight = guestSeatGroupHeight - charmHeight;
    }


    // 1：游戏，2：PK，其它：普通
    public int getHeightForPosition(int position) {
        switch (position) {
            case 1:
                return gameContentHeight;
            case 2:
                return pkContentHeight;
            default:
                return normalContentHeight;
        }
    }

    public int getSeatAreaHeight(){
        return this.seatAreaHeight;
    }
}
