/*
 * Replaces the spanned characters with the text given at construction, which is measured and drawn
 * with a copy of the line's paint. getSize widens the line metrics to fit the padded badge and
 * reports badge width plus margin; draw centres the badge vertically between the line's top and
 * bottom.
 */
package huya.com.libcommon.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

/**
 * Draws its own text as a badge: the text in the given colour and size on top of a background
 * drawable, with horizontal and vertical padding inside the badge and a margin after it.
 */
public class BackgroundSpan extends ReplacementSpan {

    private final Drawable background;
    private final int textColor;
    private final int textSize;
    private final int paddingHorizontal;
    private final int paddingVertical;
    private final int marginEnd;
    private final String text;

    public BackgroundSpan(Drawable background, int textColor, int textSize, int paddingHorizontal,
                          int paddingVertical, int marginEnd, String text) {
        this.background = background;
        this.textColor = textColor;
        this.textSize = textSize;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
        this.marginEnd = marginEnd;
        // A null text becomes empty, which leaves a badge of padding only.
        this.text = text == null ? "" : text;
    }

    private Paint textPaint(Paint base) {
        // A copy, so size and colour changes never reach the TextView's own paint.
        Paint paint = new Paint(base);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        return paint;
    }

    private int badgeWidth(Paint paint) {
        // Example: text measuring 40.3 rounds up to 41, and a padding of 8 gives 41 + 16 = 57.
        return (int) Math.ceil(paint.measureText(text)) + paddingHorizontal * 2;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
        Paint p = textPaint(paint);
        if (fm != null) {
            Paint.FontMetricsInt own = p.getFontMetricsInt();
            Paint.FontMetricsInt line = paint.getFontMetricsInt();
            // Metrics only grow: with a line ascent of -20, an own ascent of -14 and padding 4,
            // the badge needs -18, so -20 stays.
            fm.ascent = Math.min(line.ascent, own.ascent - paddingVertical);
            fm.top = Math.min(line.top, fm.ascent);
            fm.descent = Math.max(line.descent, own.descent + paddingVertical);
            fm.bottom = Math.max(line.bottom, fm.descent);
        }
        return badgeWidth(p) + marginEnd;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Paint p = textPaint(paint);
        Paint.FontMetricsInt own = p.getFontMetricsInt();
        int textHeight = own.descent - own.ascent;
        int badgeHeight = textHeight + paddingVertical * 2;
        // Example: top 0, bottom 40 and badge height 24 put the badge top at 8.
        int badgeTop = top + (bottom - top - badgeHeight) / 2;
        int width = badgeWidth(p);
        if (background != null) {
            background.setBounds(new Rect((int) x, badgeTop, (int) x + width, badgeTop + badgeHeight));
            background.draw(canvas);
        }
        // The ascent is negative, so the text's top sits one padding below the badge top; with
        // badgeTop 8, padding 4 and ascent -14 the baseline is 26.
        float baseline = badgeTop + paddingVertical - own.ascent;
        canvas.drawText(text, x + paddingHorizontal, baseline, p);
    }
}
