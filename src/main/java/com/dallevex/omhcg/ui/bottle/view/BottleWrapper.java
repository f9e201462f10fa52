/*
 * Row container that places up to six BottleViews at fixed, hand-picked spots. setBottles reuses
 * existing children in index order, trims surplus ones, appends new ones and then sets its width
 * to the screen width. onLayout positions each child by index using dp offsets from the screen
 * width and the measured height, shifting every child right by bottleOffset. Children past index 5
 * receive no layout call. screenWidth is static and is refreshed by every constructor.
 */
package com.dallevex.omhcg.ui.bottle.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.hcg.Bottle;
import com.dallevex.omhcg.util.ScreenUtil;

import java.util.List;

public class BottleWrapper extends RelativeLayout {
    /**
     * Shared by all rows and overwritten each time a BottleWrapper is constructed.
     */
    public static int screenWidth;

    /**
     * Side of the square box each bottle is laid out in, for both width and height.
     */
    public static final int bottleWidth = ScreenUtil.dpToPx(110);

    /**
     * Horizontal shift added to both the left and the right edge of every child in onLayout.
     */
    public static final int bottleOffset = ScreenUtil.dpToPx(30);

    public int position = 0;

    public BottleWrapper(@NonNull Context context) {
        super(context);
        screenWidth = ScreenUtil.getScreenWidth();
    }

    /**
     * Returns the row width needed for the current child count, ending at the last bottle's right
     * edge plus a 10 dp margin. Example with 3 children on a 1080 px screen at density 3: 540 + 99
     * + 30 = 669. Five or six children fill the screen, and any other count gives 0.
     */
    private int getWrapWidth() {
        int count = getChildCount();
        int margin = ScreenUtil.dpToPx(10);
        if (1 == count) {
            return bottleWidth + ScreenUtil.dpToPx(15) + margin;
        } else if (2 == count) {
            return bottleWidth + ScreenUtil.dpToPx(42) + margin;
        } else if (3 == count) {
            return screenWidth / 2 + ScreenUtil.dpToPx(33) + margin;
        } else if (4 == count) {
            return screenWidth / 2 - ScreenUtil.dpToPx(19) + bottleWidth + margin;
        } else if (5 == count) {
            return screenWidth;
        } else if (6 == count) {
            return screenWidth;
        }
        return 0;
    }

    /**
     * A null or empty list returns before anything changes, so the row keeps its previous
     * children.
     */
    public void setBottles(int position, List<Bottle> bottles) {
        if (CollectionUtils.isEmpty(bottles)) {
            return;
        }
        this.position = position;
        // The do-while is entered only when there are surplus children and removes from the end.
        // For example, 5 children and 3 bottles go to 4, then 3, and stop.
        if (bottles.size() < getChildCount()) {
            do {
                removeViewAt(getChildCount() - 1);
            } while (getChildCount() > bottles.size());
        }
        // Reused children are rebound index for index, so child i always shows bottles.get(i).
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            BottleView bottleView = (BottleView) getChildAt(i);
            bottleView.setBottle(bottles.get(i), i);
        }
        // Appends a new view for each remaining bottle, setting the bottle before addView so the
        // animation exists when the view attaches.
        while (count < bottles.size()) {
            BottleView bottleView = new BottleView(getContext());
            bottleView.setBottle(bottles.get(count), count);
            addView(bottleView);
            count++;
        }
        // Width is fixed to the screen width and height follows the parent, whatever the child
        // count.
        this.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The l, t, r and b bounds are ignored; each slot is computed from screenWidth and the
     * measured height. Slot 0 at density 3 with height 900: left 15, bottom 450, top 120, right
     * 345, placed at 105..425 because its right edge also loses 10 raw pixels.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int height = getMeasuredHeight();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            if (i == 0) {
                Rect rect = new Rect();
                rect.left = ScreenUtil.dpToPx(5);
                rect.bottom = height / 2;
                rect.top = rect.bottom - bottleWidth;
                rect.right = rect.left + bottleWidth;
                LogUtils.tag("BottleWrapper").d("rect :" + rect.toString());
                v.layout(rect.left + bottleOffset, rect.top, rect.right + bottleOffset - 10, rect.bottom);
            } else if (i == 1) {
                Rect rect = new Rect();
                rect.left = ScreenUtil.dpToPx(42);
                rect.bottom = height - ScreenUtil.dpToPx(55);
                rect.top = rect.bottom - bottleWidth;
                rect.right = rect.left + bottleWidth;
                LogUtils.tag("BottleWrapper").d("rect :" + rect.toString());
                v.layout(rect.left + bottleOffset, rect.top, rect.right + bottleOffset, rect.bottom);
            } else if (i == 2) {
                Rect rect = new Rect();
                rect.right = screenWidth / 2 + ScreenUtil.dpToPx(33);
                rect.top = ScreenUtil.dpToPx(7);
                rect.left = rect.right - bottleWidth;
                rect.bottom = rect.top + bottleWidth;
                LogUtils.tag("BottleWrapper").d("rect :" + rect.toString());
                v.layout(rect.left + bottleOffset, rect.top, rect.right + bottleOffset, rect.bottom);
            } else if (i == 3) {
                Rect rect = new Rect();
                rect.left = screenWidth / 2 - ScreenUtil.dpToPx(19);
                rect.top = height / 2 - ScreenUtil.dpToPx(38);
                rect.right = rect.left + bottleWidth;
                rect.bottom = rect.top + bottleWidth;
                LogUtils.tag("BottleWrapper").d("rect :" + rect.toString());
                v.layout(rect.left + bottleOffset, rect.top, rect.right + bottleOffset, rect.bottom);
            } else if (i == 4) {
                Rect rect = new Rect();
                rect.top = 1 * ScreenUtil.dpToPx(27);
                rect.right = screenWidth - ScreenUtil.dpToPx(15);
                rect.left = rect.right - bottleWidth;
                rect.bottom = rect.top + bottleWidth;
                LogUtils.tag("BottleWrapper").d("rect :" + rect.toString());
                v.layout(rect.left + bottleOffset, rect.top, rect.right + bottleOffset, rect.bottom);
            } else if (i == 5) {
                Rect rect = new Rect();
                rect.right = screenWidth - ScreenUtil.dpToPx(5);
                rect.bottom = height - ScreenUtil.dpToPx(8);
                rect.top = rect.bottom - bottleWidth;
                rect.left = rect.right - bottleWidth;
                v.layout(rect.left + bottleOffset, rect.top, rect.right + bottleOffset, rect.bottom);
            }
        }
    }

    /**
     * After the RelativeLayout pass, every child is measured again with the parent's own specs.
     * onLayout does not read the child sizes and uses the bottleWidth box instead.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

}
