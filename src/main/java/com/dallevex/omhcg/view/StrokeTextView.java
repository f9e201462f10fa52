/*
 * Draws text with an outline by keeping a second, unattached TextView whose paint strokes the
 * glyphs. That inner view is sized and placed like this one and painted beneath its normal fill.
 * Attributes for stroke color, width and size are read before the inner view is built. onMeasure
 * keeps the outline's text in step with this view's text, or with text set through
 * setNewTextContent.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;

public class StrokeTextView extends AppCompatTextView {
    public final static String TAG = "StrokeTextView";
    private int textColor;
    private float strokeWidth;
    private float textSize = 10;
    private String pendingText;
    private android.widget.TextView strokeTextView;

    public StrokeTextView(Context context) {
        super(context, null);
        createStrokeView();
    }

    public StrokeTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
            // Index 0 is the stroke color, defaulting to -1 (opaque white). Index 2 is the stroke
            // width, and index 1 is the size in pixels.
            textColor = a.getColor(0, -1);
            strokeWidth = a.getDimension(2, 0);
            textSize = a.getDimensionPixelSize(1, 10);
            a.recycle();
        }

        // Built after the attributes are read so the stroke paint uses them. The one-argument
        // constructor keeps the field defaults: zero width and color 0.
        createStrokeView();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // The outline is drawn first, then the fill on top of it.
        strokeTextView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // The inner view is null until createStrokeView runs at the end of each constructor.
        if (strokeTextView != null) {
            strokeTextView.setLayoutParams(params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence strokeText = strokeTextView.getText();
        // Depending on StringUtil.isEmpty(pendingText), the outline shows either pendingText or this
        // view's text. It is reset only when it differs, avoiding redraws on every measure.
        if (!StringUtil.isEmpty(pendingText) && (strokeText == null || !strokeText.equals(pendingText))) {
            strokeTextView.setText(pendingText);
            this.postInvalidate();
        } else if (StringUtil.isEmpty(pendingText) && (strokeText == null || !strokeText.equals(this.getText()))) {
            strokeTextView.setText(this.getText());
            this.postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The outline is measured with the same specs so its size matches this view.
        strokeTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int r, int t, int b) {
        super.onLayout(changed, l, r, t, b);
        if (strokeTextView != null) {
            // Arguments are passed on in the order received, giving the outline the same bounds as
            // this view.
            strokeTextView.layout(l, r, t, b);
        }
    }

    @SuppressWarnings("deprecation")
    private void createStrokeView() {
        strokeTextView = new android.widget.TextView(getContext());

        final TextPaint paint = strokeTextView.getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        // Size is set in raw pixels, matching how it was read.
        strokeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        strokeTextView.setTextColor(textColor);
        // Gravity is copied once here, so later changes to this view's gravity do not reach the
        // outline.
        strokeTextView.setGravity(getGravity());
    }

    public void setNewTextContent(String newContent) {
        // Takes effect on the next measure, since nothing here requests a layout. An empty value
        // falls back to this view's own text.
        pendingText = newContent;
    }
}
