/*
 * Radio button that paints a marker in its top-right corner after the normal button drawing: a
 * background bitmap with a white count when the count is positive, otherwise a small filled circle
 * when the dot flag is on. setBadgeCount, setDotState and setCheck only store fields and
 * invalidate, so all painting happens in onDraw, and setCheck moves both markers up when selected
 * and back down otherwise.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ScreenUtil;

public class CustomRedPointRadioButton extends AppCompatRadioButton {
    private Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect textBounds = new Rect();
    private Bitmap badgeBitmap;
    private String badgeText;
    private float textX;
    private float textY;
    private float badgeX;
    private int badgeHeight;
    private int badgeWidth;
    private int viewWidth;
    private int badgeTextSize;
    private long badgeCount;
    private int dotRadius = ScreenUtil.dpToPx(5.0F);
    private int defaultTopMargin = ScreenUtil.dpToPx(16.0F);
    /**
     * topMargin is the badge's top edge; setCheck switches it between 0 and the 16dp default.
     */
    private int topMargin = defaultTopMargin;
    private int dotOffsetY = ScreenUtil.dpToPx(20.0F);
    private boolean checked;

    public CustomRedPointRadioButton(Context context) {
        super(context);
    }

    public CustomRedPointRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean showDot;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeCount > 0) {
            // The bitmap, sizes, badge x position and text paint are set up on the first badge
            // draw, or again after the bitmap is recycled; viewWidth and badgeX come from
            // getWidth() at that moment and are reused on later draws.
            if (badgeBitmap == null || badgeBitmap.isRecycled()) {
                badgeBitmap = BitmapFactory.decodeResource(getResources(), (R.drawable.red_point_bg));
                badgeWidth = ScreenUtil.dpToPx(22.0F);
                badgeHeight = ScreenUtil.dpToPx(15.0F);
                badgeTextSize = ScreenUtil.dpToPx(10.0F);
                viewWidth = getWidth();
                badgeX = viewWidth - badgeWidth - ScreenUtil.dpToPx(2.0F);
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(badgeTextSize);
                textPaint.setFakeBoldText(true);
            }
            // The baseline sits four fifths down the badge; e.g. topMargin 48px and badgeHeight
            // 45px give 48 + 36 = 84 in integer math.
            textY = topMargin + badgeHeight * 4 / 5;
            canvas.drawBitmap(badgeBitmap, badgeX, topMargin, bitmapPaint);
            badgeText = badgeCount > 99 ? "99+" : String.valueOf(badgeCount);
            // Bounds are measured on every draw because the string changes with the count; only
            // bounds.right is used for centering.
            textPaint.getTextBounds(badgeText, 0, badgeText.length(), textBounds);
            // center the text horizontally inside the badge
            textX = viewWidth - badgeWidth + badgeWidth / 2 - textBounds.right / 2 - ScreenUtil.dpToPx(2.0F);
            canvas.drawText(badgeText, textX, textY, textPaint);
        } else if (showDot) {
            bitmapPaint.setColor(Color.parseColor("#ff6249"));
            int dotOffsetX = ScreenUtil.dpToPx(12.0F);
            canvas.drawCircle(getWidth() - dotRadius - dotOffsetX, dotOffsetY + dotRadius, dotRadius, bitmapPaint);
        }
    }

    public void setBadgeCount(long badgeCount) {
        this.badgeCount = badgeCount;
        invalidate();
    }

    public void setDotState(long showDot) {
        // Only the value 1 turns the dot on; any other value turns it off.
        this.showDot = showDot == 1;
        invalidate();
    }

    public void setCheck(boolean checked) {
        // Keeps its own flag, separate from the RadioButton checked state, and returns early when
        // nothing changed so there is no extra redraw.
        if (this.checked == checked) return;
        this.checked = checked;
        if (checked) {
            topMargin = 0;
            dotOffsetY = ScreenUtil.dpToPx(3.0F);
        } else {
            topMargin = defaultTopMargin;
            dotOffsetY = ScreenUtil.dpToPx(20.0F);
        }
        invalidate();
    }
}
