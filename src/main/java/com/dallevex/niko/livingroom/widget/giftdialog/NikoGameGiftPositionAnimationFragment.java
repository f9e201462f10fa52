/*
 * Lays out seat avatars for the game gift dialog on a four-column grid by overriding the size,
 * point and mode hooks of AbsGiftPositionAnimationFragment. initViewsAndEvents loads the edge
 * padding and item spacing, and getSeatPoint reads both, so it must run first. Right-to-left
 * layouts mirror the columns.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Size;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ScreenUtil;

/**
 * 游戏礼物坑动效Fragment
 *
 */
public class NikoGameGiftPositionAnimationFragment extends AbsGiftPositionAnimationFragment {

    private static final String TAG = "NikoGiftPositionAnimationFragment";

    private static final int COLUMN_COUNT = 4;//礼物列表每行位置

    private int edgePadding;
    private int itemSpacing;

    public static NikoGameGiftPositionAnimationFragment newInstance() {
        Bundle args = new Bundle();
        NikoGameGiftPositionAnimationFragment fragment = new NikoGameGiftPositionAnimationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        Resources res = getResources();
        edgePadding = res.getDimensionPixelOffset(R.dimen.dp11);
        itemSpacing = res.getDimensionPixelOffset(R.dimen.dp48);
    }


    @Override
    protected Size getSeatSize(int i) {
        // Index -1 yields a zero size; every other index gets the square avatar width.
        int whaveSize = i == -1 ? 0 : getResources().getDimensionPixelSize(R.dimen.livingroom_seat_avatar_width);
        Size size = new Size(whaveSize, whaveSize);
        return size;
    }

    @Override
    protected Point getSeatPoint(int index) {
        Point pt = new Point();
        // Indexes are 1-based: index 1 is row 0, column 0, and index 6 is row 1, column 1.
        int row = (index-1) / COLUMN_COUNT;
        int col = (index-1) % COLUMN_COUNT;

        if (isLayoutRtl())
            col = COLUMN_COUNT-1 - col;

        // Refreshes the measured container fields read below.
        cacheContainerSize();
        int top = seatMarginTop + guestSeatHeight * row;
        // Width left after two edge paddings and four items, shared among three gaps: with 1080px,
        // 33px padding and 144px spacing, (1080 - 66 - 576) / 3 = 146.
        float itemInterval =  ((measuredWidth-edgePadding*2-itemSpacing*4)*1.0f/3) ;
        float left = edgePadding + (itemInterval + itemSpacing- ScreenUtil.dp2px(2.5f)) * col;

        pt.set((int)left, top);
        return pt;
    }

    @Override
    protected int getSeatMode() {
        return 2;
    }

}
