/*
 * Shows a type-26 notice by formatting the event's nickname and mic index into a localized string
 * in white. The nested MarkIndexReplacementSpan draws a number centred on a fixed-width background
 * badge, vertically centred within the line, with sizes taken from dp values.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class LivingRoomAudioAddMarkViewHolder extends BaseLivingRoomViewHolder {

    private TextView infoView;

    public LivingRoomAudioAddMarkViewHolder(Context context, View itemView) {
        super(context, itemView);
        infoView = itemView.findViewById(R.id.tv_info);
    }

    @Override
    public void bind(LivingRoomMessageEvent event) {
        // Clears any click listener a previous binding left on the recycled row, even when the
        // event type does not match.
        itemView.setOnClickListener(null);
        if (event.type == 26) {
            infoView.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));
            String text = String.format(ResourceUtils.getString(R.string.niko_public_message_audio_add_mic),
                    event.nickName + " ", String.valueOf(event.micIndex));
            infoView.setText(text);
        }
    }

    /**
     * Replaces its text range with a badge. The reported width is the badge width plus margin and
     * end padding, and draw paints the background first and the index text over it.
     */
    class MarkIndexReplacementSpan extends ReplacementSpan {

        private RectF bounds = new RectF();
        private Rect clipRect = new Rect();
        private Drawable background;

        private int markIndex;
        private int badgeTextSize = CommonUtil.dp2px(10);
        private int badgeWidth = CommonUtil.dp2px(14);
        private int leftMargin = 0;
        private int endPadding = CommonUtil.dp2px(5);

        MarkIndexReplacementSpan(int markIndex) {
            background = ResourceUtils.getDrawableWithIntrinsic(R.drawable.niko_mark_index_bg);
            this.markIndex = markIndex;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // getSize also sets the paint's text size, so measurement uses the badge size. fm is
            // left unchanged, so the line height is not altered.
            paint.setTextSize(badgeTextSize);
            return badgeWidth + leftMargin + endPadding;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float left, int top, int
                baseline, int bottom, @NonNull Paint paint) {
            paint.setTextSize(badgeTextSize);
            paint.setAntiAlias(true);
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            //bottom-top  view的高度, fontMetricsInt.bottom-fontMetricsInt.top  文字高度
            //(bottom-top-文字高度 ) / 2 在view上下的偏移量
            int verticalOffset = ((bottom - top) - (fontMetricsInt.bottom - fontMetricsInt.top)) / 2;

            bounds.left = left + this.leftMargin;
            // Clamping keeps the badge inside the line. With a line height of 20 and a text height
            // of 14, the offset is 3 and the badge runs from top+3 to bottom-3. A negative offset
            // clamps to the full line.
            bounds.top = Math.max(top, top + verticalOffset + 0);
            bounds.bottom = Math.min(bottom, bottom - verticalOffset);
            bounds.right = bounds.left + this.badgeWidth;
            bounds.roundOut(clipRect);
            background.setBounds(clipRect);
            background.draw(canvas);

            paint.setColor(Color.WHITE);
            // This baseline puts the font's top edge at the badge's top edge.
            int y = clipRect.top - fontMetricsInt.top;
            //判断是否截断文字
            if (verticalOffset < 0) {
                y += verticalOffset;
            }

            //居中显示
            float x = left + (this.badgeWidth - paint.measureText(String.valueOf(this.markIndex)))/2f;
            canvas.drawText(String.valueOf(this.markIndex), x + this.leftMargin, y, paint);
        }
    }
}
