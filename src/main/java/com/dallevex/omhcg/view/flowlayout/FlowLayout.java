/*
 * A ViewGroup that wraps its children into rows. onMeasure and onLayout apply the same
 * row-breaking rule to the non-GONE children, using sizes that include margins, so the rows that
 * were measured are the rows that get laid out. Children need MarginLayoutParams, which the
 * generateLayoutParams overrides supply. Changing maxItemPerLine requests a new layout.
 */
package com.dallevex.omhcg.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, left to right, starting a new row when a child does not fit or
 * when a row has maxItemPerLine children (0 for no limit).
 */
public class FlowLayout extends ViewGroup {
    /**
     * Zero or less means no limit per row; a positive value forces a row break after that many
     * children.
     */
    private int maxItemPerLine;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxItemPerLine(int maxItemPerLine) {
        this.maxItemPerLine = maxItemPerLine;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width available to children inside the padding; under UNSPECIFIED this value is not
        // used to break rows.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int lineWidth = 0;
        int lineHeight = 0;
        int lineCount = 0;
        int totalHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against this layout's own specs with no space marked as used,
            // so one child may take the full width; the row break is decided afterwards.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            boolean full = maxItemPerLine > 0 && lineCount >= maxItemPerLine;
            // A row never breaks before its first child (lineCount > 0), so a child wider than
            // maxWidth sits alone on its own row. Example: maxWidth 300 and three children 120
            // wide: the third makes 360 > 300 and starts row two.
            if (lineCount > 0 && (full || (widthMode != MeasureSpec.UNSPECIFIED && lineWidth + w > maxWidth))) {
                widest = Math.max(widest, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
                lineCount = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            lineCount++;
        }
        // Closes the last row, which the loop never flushes; with no visible children both sums
        // stay 0.
        widest = Math.max(widest, lineWidth);
        totalHeight += lineHeight;
        // EXACTLY keeps the given width; AT_MOST and UNSPECIFIED use the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : widest + getPaddingLeft() + getPaddingRight();
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Row breaks here use the bounds passed to layout rather than the measure spec, and the
        // width test is always applied.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lineCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            boolean full = maxItemPerLine > 0 && lineCount >= maxItemPerLine;
            // x minus the left padding is the width already used in the row, the same quantity as
            // lineWidth in onMeasure.
            if (lineCount > 0 && (full || x - getPaddingLeft() + w > maxWidth)) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
                lineCount = 0;
            }
            // The child's slot includes its margins; the child is placed inside that slot at its
            // measured size, aligned to the top of the row.
            int cl = x + lp.leftMargin;
            int ct = y + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
            lineCount++;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * LayoutParams that are not MarginLayoutParams are converted through generateLayoutParams(p),
     * so the casts in onMeasure and onLayout hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
