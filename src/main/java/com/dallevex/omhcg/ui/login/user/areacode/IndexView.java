/*
 * Draws a vertical column of index strings, each uppercased, and turns a touch's vertical position
 * into one selected entry. onMeasure sets the row height from the first entry. onDraw and
 * handleTouch both place row i at the top padding plus i times (itemHeight + itemSpacing), so what
 * is drawn matches what is hit. While a finger is down or moving, the hit entry is shown in an
 * optional center TextView and passed to the listener. Lifting the finger hides that TextView.
 * itemHeight is computed only in onMeasure, so rows depend on a measure pass after the list is
 * set.
 */
package com.dallevex.omhcg.ui.login.user.areacode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.R;

import java.util.ArrayList;
import java.util.List;

public class IndexView extends View {

    /**
     * Pixel values used when the layout gives no spacing, text size or color attribute.
     */
    private static final int defaultItemSpacing = 24;
    private static final int defaultTextSize = 36;
    private static final int defaultTextColor = Color.BLACK;

    private List<String> indexList = new ArrayList<>();

    private Paint paint;
    private int textColor;
    private int textSize;
    private int itemSpacing;
    /**
     * Text height of the first entry's first character. It is 0 until onMeasure runs with a
     * non-empty list, and it is shared by drawing and hit testing.
     */
    private int itemHeight;
    private TextView centerTextView;
    private OnSelectedListener selectedListener;

    /**
     * Reads the three styled attributes, falling back to the defaults. The TypedArray is recycled
     * in finally even if a read throws, and the Paint is built only after the values are known.
     */
    public IndexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndexView);
        try {
            textColor = typedArray.getColor(R.styleable.IndexView_iv_b_text_color, defaultTextColor);
            textSize = typedArray.getDimensionPixelOffset(R.styleable.IndexView_iv_c_text_size, defaultTextSize);
            itemSpacing = typedArray.getDimensionPixelOffset(R.styleable.IndexView_iv_a_item_spacing, defaultItemSpacing);
        } finally {
            typedArray.recycle();
        }
        initPaint();
    }

    public IndexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
    }

    public void setOnSelectedListener(OnSelectedListener l) {
        this.selectedListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // With no entries there is no character to measure, so itemHeight keeps its previous
        // value.
        if (indexList.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        Rect rect = new Rect();
        String word = String.valueOf(indexList.get(0));
        // Only the first character of the first entry is measured, and every row uses that height.
        paint.getTextBounds(word, 0, 1, rect);
        itemHeight = rect.height();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect rect = new Rect();
        for (int i = 0; i < indexList.size(); i++) {
            String word = String.valueOf(indexList.get(i).toUpperCase());
            // 测量并更新 word 的边界
            paint.getTextBounds(word, 0, word.length(), rect);
            // x centers the word by subtracting half its bounds' right edge from half the view
            // width. y is a text baseline, the bottom of row i.
            canvas.drawText(word, getWidth() / 2 - rect.right / 2, getItemTop(i), paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // DOWN and MOVE both select the entry under the finger, so sliding along the column
        // updates the selection continuously.
        int action = event.getAction();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                handleTouch(y);
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouch(y);
                break;
            case MotionEvent.ACTION_UP:
                if (centerTextView != null) {
                    centerTextView.setVisibility(INVISIBLE);
                }
                break;
        }
        // Returning true for every event keeps the whole gesture routed to this view.
        return true;
    }

    private void handleTouch(float y) {
        // Without a listener, touches do nothing at all, not even the center text.
        if (selectedListener == null) {
            return;
        }
        // Touches inside the top or bottom padding are ignored.
        if (y < getPaddingTop() || y > getMeasuredHeight() - getPaddingBottom()) {
            return;
        }

        // Each row plus its gap is one slot. With paddingTop 10, itemHeight 26 and spacing 24, y =
        // 85 gives (85 - 10) / 50 = 1.5, truncated to row 1. Positions past the last entry fail
        // the size checks below.
        int position = (int) ((y - getPaddingTop()) / (itemHeight + itemSpacing));
        if (centerTextView != null && position < indexList.size()) {
            centerTextView.setText(indexList.get(position));
            centerTextView.setVisibility(VISIBLE);
        }

        if (selectedListener != null && position < indexList.size()) {
            selectedListener.onItemSelected(indexList.get(position));
        }
        invalidate();
    }

    /**
     * Returns the baseline, which is the bottom of the row. With paddingTop 10, itemHeight 26 and
     * spacing 24, index 0 gives 36 and index 2 gives 10 + 78 + 48 = 136.
     */
    private int getItemTop(int index) {
        return getPaddingTop() + itemHeight * (index + 1) + itemSpacing * index;
    }

    public interface OnSelectedListener {
        void onItemSelected(String itemName);
    }

    /**
     * A null list is ignored. The given list is kept by reference rather than copied, and only a
     * redraw is requested.
     */
    public void setIndexList(List<String> indexList) {
        if (indexList == null) {
            return;
        }
        this.indexList = indexList;
        invalidate();
    }

    public void setCenterTextView(TextView centerTextView) {
        this.centerTextView = centerTextView;
    }
}
