/*
 * RecyclerView decoration that reserves space above and draws a rounded letter header over the
 * first item of each area group. It recognises those items by the AreaCode tag that AreaAdapter
 * sets and by the isTop flag set in CountryAreaUtils.loadAreaCodes. getItemOffsets makes the gap,
 * and onDraw paints into it for each visible child.
 */
package com.dallevex.omhcg.ui.login.user.areacode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallevex.omhcg.util.ScreenUtil;

public class GroupDecoration extends RecyclerView.ItemDecoration {

    private Typeface typeface;
    private int groupHeight;
    private int textMarginLeft;
    private Paint bgPaint;
    private Paint textPaint;
    private Rect textBounds = new Rect();
    private int spacing;

    public GroupDecoration(int groupHeight) {
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        spacing = ScreenUtil.dpToPx(9F);
        this.groupHeight = groupHeight;
        textMarginLeft = ScreenUtil.dpToPx(15F);

        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#E8E8E8"));
        bgPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setTextSize(ScreenUtil.dpToPx(43F));
        textPaint.setTypeface(typeface);
        textPaint.setColor(Color.parseColor("#B6B6B6"));
        textPaint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        AreaCode cityAreaCode = (AreaCode) view.getTag();
        if (cityAreaCode != null && cityAreaCode.isTop()) {
            // The top gap is groupHeight + spacing, and drawGroupHeader paints inside it.
            outRect.set(0, groupHeight + spacing, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            AreaCode cityAreaCode = (AreaCode) child.getTag();
            // Relies on every child carrying the AreaCode tag set in onBindViewHolder.
            if (cityAreaCode.isTop()) {
                drawGroupHeader(c, parent.getChildAt(i), cityAreaCode.getmGroupName());
            }
        }
    }

    private void drawGroupHeader(Canvas c, View child, String name) {
        int left = 0;
        // With groupHeight 100, spacing 27 and a child top of 500, the header spans y 427 to 500.
        // The bottom comes from getBottom minus the measured height, which is the child's top.
        int top = child.getTop() - groupHeight + spacing;
        int right = left + child.getMeasuredWidth();
        int bottom = child.getBottom() - child.getMeasuredHeight();

        RectF rectF = new RectF(left, top, right, bottom);
        // The corner radius is half of groupHeight, using integer division.
        c.drawRoundRect(rectF, groupHeight / 2, groupHeight / 2, bgPaint);
        String key = name.toUpperCase();
        textPaint.getTextBounds(key, 0, key.length(), textBounds);
        int textHeight = Math.abs(textBounds.bottom) + Math.abs(textBounds.top);

        int middleLine = top + groupHeight / 2;
        // Continuing the example with a text height of 60: middleLine is 477, so the baseline is
        // 477 + 30 − 13 = 494.
        int baseline = middleLine + textHeight / 2 - spacing / 2;
        // Only "Q" is raised by the full spacing instead of half of it.
        if (key.equalsIgnoreCase("Q")) {
            baseline = top + groupHeight / 2 + textHeight / 2 - spacing;
        }
        c.drawText(key, left + textMarginLeft, baseline, textPaint);
    }
}
