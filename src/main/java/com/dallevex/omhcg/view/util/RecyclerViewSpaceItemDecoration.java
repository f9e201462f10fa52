/*
 * Loads the theme's list divider drawable and has two helpers that paint it next to each laid-out
 * child: one as a vertical strip to the right of a child, the other as a horizontal strip below
 * it. The strip thickness comes from the drawable's intrinsic width or height, and item margins
 * are included so the divider sits outside them.
 */
package com.dallevex.omhcg.view.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public RecyclerViewSpaceItemDecoration(Context context, int orientation) {
        //获取分隔线
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        // The drawable comes from android.R.attr.listDivider in the context's theme, so its look
        // and thickness follow that theme.
        divider = typedArray.getDrawable(0);
        typedArray.recycle();
    }
    /**
     * Draws a strip to the right of each child, spanning the child's height plus its top and
     * bottom margins.
     */
    private void drawVertical(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //获取item的数量
        int count = parent.getChildCount();
        // getChildCount counts only the children currently attached, so dividers are drawn just
        // for on-screen items, not for every adapter item.
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            //获取分隔线的left
            int left = view.getRight() + layoutParams.rightMargin;
            //获取每个item的top
            int top = view.getTop() - layoutParams.topMargin;
            //获取分隔线的Right
            int right = left + divider.getIntrinsicWidth();
            //获取分隔线的bottom
            int bottom = view.getBottom() + layoutParams.bottomMargin;
            // Example: a child with right 300, rightMargin 8 and a divider of intrinsic width 2
            // gets a strip from x 308 to 310.
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
    /**
     * Draws a strip below each child, spanning the child's width plus its left and right margins,
     * with the drawable's intrinsic height as its thickness.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //获取item的数量
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            //一个一个获取item
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            //获取每个item的left
            int left = view.getLeft() - layoutParams.leftMargin;
            //获取分隔线的top
            int top = view.getBottom() + layoutParams.bottomMargin;
            //获取每个item的right
            int right = view.getRight() + layoutParams.rightMargin;
            //获取分隔线的bottom
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
