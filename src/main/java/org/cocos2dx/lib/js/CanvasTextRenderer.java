/*
 * Keeps the current font settings, builds a TextPaint from them and renders strings into ARGB_8888
 * bitmaps. updateFont stores the settings, calls createTextPaint and returns the font metrics. It
 * has to run before fillText, strokeText or measureText, because mTextPaint is null until then.
 * Typefaces come from CanvasTextTypefaceCache when a matching key was loaded, and otherwise from
 * the system family name.
 */
package org.cocos2dx.lib.js;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;

public class CanvasTextRenderer {

    private String mFontName = "Arial";
    private float mFontSize = 40;
    private boolean mIsBoldFont = false;
    private boolean mIsItalicFont = false;
    private boolean mIsObliqueFont = false;
    private boolean mIsSmallCapsFontVariant = false;

    /**
     * Holds ascent, descent, leading, top and bottom in that order. updateFont returns this same
     * array, so each call overwrites values a caller kept.
     */
    private final float[] mFontMetricsValues = new float[5];

    private TextPaint mTextPaint;
    private Paint.FontMetrics mFontMetrics;

    /**
     * Horizontal skew used to fake an oblique face; a negative value leans the glyphs to the
     * right.
     */
    private static float _sApproximatingOblique = -0.25f;

    private void createTextPaint()
    {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(mFontSize);
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        String fontName = mFontName;
        if (mIsBoldFont) {
            fontName += "-Bold";
            textPaint.setFakeBoldText(true);
        }
        if (mIsItalicFont) {
            fontName += "-Italic";
        }
        Typeface tf;
        // The cache key appends -Bold, then -Italic, so bold italic Arial looks up
        // Arial-Bold-Italic. On a miss, the family is created by name with the matching style.
        if (CanvasTextTypefaceCache.sTypefaceCache.containsKey(fontName)) {
            tf = CanvasTextTypefaceCache.sTypefaceCache.get(fontName);
        } else {
            int style = Typeface.NORMAL;
            if (mIsBoldFont) {
                style = mIsItalicFont ? Typeface.BOLD_ITALIC : Typeface.BOLD;
            } else if (mIsItalicFont) {
                style = Typeface.ITALIC;
            }
            tf = Typeface.create(mFontName, style);
        }
        textPaint.setTypeface(tf);

        if (mIsObliqueFont) {
            textPaint.setTextSkewX(_sApproximatingOblique);
        }
        if (mIsSmallCapsFontVariant) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Called by reflection only on API 21 and later, where the smcp feature turns on
                // small capitals.
                Cocos2dxReflectionHelper.invokeInstanceMethod(textPaint, "setFontFeatureSettings", new Class[]{String.class}, new Object[]{"smcp"});
            }
        }
        mTextPaint = textPaint;
        mFontMetrics = mTextPaint.getFontMetrics();
        mFontMetricsValues[0] = mFontMetrics.ascent;
        mFontMetricsValues[1] = mFontMetrics.descent;
        mFontMetricsValues[2] = mFontMetrics.leading;
        mFontMetricsValues[3] = mFontMetrics.top;
        mFontMetricsValues[4] = mFontMetrics.bottom;
    }

    private Object fillText(String text, int fillColor)
    {
        Bitmap textBitmap = null;
        // Empty text becomes "?" so the bitmap width is not zero, a size that createBitmap
        // rejects.
        if (text.isEmpty() || text.length() <= 0){
            text = "?";
        }
        // get text bounds
        float textWidth = mTextPaint.measureText(text);
        float textHeight = mFontMetrics.descent - mFontMetrics.ascent;

        // Width and height are rounded to the nearest pixel. With ascent -37 and descent 9, the
        // bitmap is 46 pixels tall and the baseline sits at 37, so the top of the ascent lands on
        // row 0.
        textBitmap = Bitmap.createBitmap((int)(textWidth+0.5f), (int)(textHeight+0.5f), Bitmap.Config.ARGB_8888);
        Canvas textCanvas = new Canvas(textBitmap);

        // draw text
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(fillColor);
        textCanvas.drawText(text, 0, -mFontMetrics.ascent, mTextPaint);

        return textBitmap;
    }

    private float measureText(String text)
    {
        return mTextPaint.measureText(text);
    }

    private Object strokeText(String text, float strokeWidth, int strokeColor)
    {
        Bitmap textBitmap = null;
        if (text.isEmpty() || text.length() <= 0){
            text = "?";
        }
        // measure text bound
        int padding = (int)Math.ceil(strokeWidth);
        int inputTextWidth = (int)(mTextPaint.measureText(text) + 0.5f);
        int inputTextHeight = (int)(mFontMetrics.descent - mFontMetrics.ascent+ 0.5f);

        textBitmap = Bitmap.createBitmap(inputTextWidth + padding * 2, inputTextHeight + padding * 2, Bitmap.Config.ARGB_8888);
        Canvas textCanvas = new Canvas(textBitmap);

        // draw text
        mTextPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setColor(strokeColor);
        mTextPaint.setStrokeWidth(strokeWidth);
        textCanvas.drawText(text, padding, -mFontMetrics.ascent + padding, mTextPaint);

        return textBitmap;
    }

    private float[] updateFont(String fontName, float fontSize, boolean isBoldStyle, boolean isItalicStyle, boolean isObliqueFont, boolean isSmallCapsFontVariant){
        mFontName = fontName;
        mFontSize = fontSize;
        mIsBoldFont = isBoldStyle;
        mIsItalicFont = isItalicStyle;
        mIsObliqueFont = isObliqueFont;
        mIsSmallCapsFontVariant = isSmallCapsFontVariant;
        createTextPaint();
        return mFontMetricsValues;
    }

}
