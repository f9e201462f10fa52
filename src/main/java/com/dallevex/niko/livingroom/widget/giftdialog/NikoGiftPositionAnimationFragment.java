/*
 * Supplies seat geometry to AbsGiftPositionAnimationFragment: the size and the point of each seat
 * used by the gift position animation. Seat index 9 is a single avatar near the top, offset from
 * the start edge. Every other index is placed in a four-column grid below baseTop. The pixel
 * dimensions are loaded in initViewsAndEvents, and until then the fields are zero. Right-to-left
 * layouts mirror both the single avatar and the column order.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Size;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ScreenUtil;

public class NikoGiftPositionAnimationFragment extends AbsGiftPositionAnimationFragment {

    private static final String TAG2 = "NikoGiftPositionAnimationFragment";

    protected int avatarOffsetX;
    private int avatarOffsetTop;
    /** 游客席位区域与房主区域的距离 */
    private int guestGroupMarginTop;
    private int sideMargin;
    private int baseTop;
    /** 每个小头像大小*/
    private int seatSize;


    private static final int SEAT_COLUMN_COUNT = 4;//每排4个位置

    public static NikoGiftPositionAnimationFragment newInstance() {
        Bundle bundle = new Bundle();
        NikoGiftPositionAnimationFragment fragment = new NikoGiftPositionAnimationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Size getSeatSize(int seatIndex) {
        // Index -1 yields a zero size. Every other index, 9 included, uses the seat avatar width
        // dimension for a square.
        int seatSize;
        if (seatIndex == 9) {
            seatSize = getResources().getDimensionPixelSize(R.dimen.livingroom_seat_avatar_width);
        } else if (seatIndex == -1) {
            seatSize = 0;
        } else {
            seatSize = getResources().getDimensionPixelSize(R.dimen.livingroom_seat_avatar_width);
        }
        return new Size(seatSize, seatSize);
    }

    @Override
    protected Point getSeatPoint(int seatIndex) {
        Point point = new Point();
        if (seatIndex == 9) {
            int x = avatarOffsetX;
            // In right-to-left layouts the avatar is measured from the right edge: x = screenWidth
            // - avatarOffsetX.
            if (isLayoutRtl()) {
                x = screenWidth - x;
            }
            point.set(x, avatarOffsetTop);
        } else {
            // Grid seats start at index 1; columnIndex picks the grid line vertically and rowIndex
            // the slot across. For example, seat 6 gives guestIndex 5, columnIndex 1 and rowIndex
            // 1, and in RTL rowIndex becomes 2.
            int guestIndex = seatIndex - 1;/** 排位序号 */
            int columnIndex = guestIndex / SEAT_COLUMN_COUNT;
            int rowIndex = guestIndex % SEAT_COLUMN_COUNT;
            int x;
            int y;

            //计算头像位置
            if (isLayoutRtl()) {
                rowIndex = 3 - rowIndex;
            }
            // Called before the gap formula below, which reads measuredWidth.
            cacheContainerSize();
            float itemGap = (measuredWidth - sideMargin * 2 - seatSize * SEAT_COLUMN_COUNT) * 1.f / (SEAT_COLUMN_COUNT - 1);//间隙=（布局宽度-左右边距-头像总长度）/3
            // With measuredWidth 1080, sideMargin 30 and seatSize 144, the gap is (1080 - 60 -
            // 576) / 3 = 148. Each slot then steps right by seatSize + gap minus 2.5dp.
            x = (int) (sideMargin + (seatSize + itemGap - ScreenUtil.dp2px(2.5f)) * rowIndex);
            // The vertical position adds the fixed offsets above the grid to one guestSeatHeight
            // per grid line before this one.
            y = baseTop + seatMarginTop+guestGroupMarginTop
                    + guestSeatHeight * columnIndex;

            point.set(x, y);
        }
        return point;
    }

    @Override
    protected void initViewsAndEvents() {
        // Parent setup runs first. The dimension fields below are read by getSeatPoint and stay
        // zero until this method has run.
        super.initViewsAndEvents();
        Resources resources = getResources();
        avatarOffsetX = resources.getDimensionPixelOffset(R.dimen.dp13);
        sideMargin = resources.getDimensionPixelOffset(R.dimen.dp11);
        seatSize =resources.getDimensionPixelOffset(R.dimen.dp48);
        avatarOffsetTop = resources.getDimensionPixelOffset(R.dimen.dp9);
        guestGroupMarginTop = resources.getDimensionPixelOffset(R.dimen.livingroom_guest_seat_group_margin_anchor_top);
        baseTop = resources.getDimensionPixelOffset(R.dimen.dp72);
    }

    @Override
    protected int getSeatMode() {
        return 1;
    }
}
