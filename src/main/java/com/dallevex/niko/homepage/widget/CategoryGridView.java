/*
 * Lays out children in a grid with a fixed number of columns, rows filled left to right. setData
 * only changes the child count to match the list, inflating itemLayoutRes for each missing child
 * or removing extra children from the end, then asks for layout. Measuring sums each row's child
 * widths and takes the tallest child as the row height; if the content is wider than the available
 * width, children are measured again at equal column widths. Layout then splits the view's actual
 * size into equal cells, using the margins of the first child for every cell.
 */
package com.dallevex.niko.homepage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.omhcg.R;

import java.util.List;

public class CategoryGridView<T> extends ViewGroup {
    private final static int DEFAULT_SPACING = 20;
    private static final int DEFAULT_NUM_COLUMNS = 5;
    private int itemLayoutRes = -1;
    private int numColumns;
    private int columnSpacing;
    private int lineSpacing;

    private int rowCount;

    public CategoryGridView(Context context) {
        this(context, null);
    }

    public CategoryGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by styleable index: 1 is the item layout, 3 the column count, 0 the
        // column spacing and 2 the line spacing.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CategoryGridView, defStyleAttr, 0);
        itemLayoutRes = ta.getResourceId(1, R.layout.game_category_item_layout);
        // The column count is read as a float and rounded by setNumColumns.
        setNumColumns(ta.getFloat(3, DEFAULT_NUM_COLUMNS));
        columnSpacing = ta.getDimensionPixelSize(0, DEFAULT_SPACING);
        lineSpacing = ta.getDimensionPixelSize(2, DEFAULT_SPACING);
        ta.recycle();
    }

    private List<T> data;

    public void setData(List<T> data) {
        // A null or empty list is ignored, leaving the previous data and children in place.
        if (data != null && data.size() > 0) {
            this.data = data;
            syncChildren(data);
            requestLayout();
        }
    }

    public List<T> getData() {
        return data;
    }

    protected void syncChildren(List<T> data) {
        int children = getChildCount();
        if (data.size() - children > 0) {
            for (int i = 0; i < data.size() - children; i++) {
                // inflate with this as the root attaches each new child to the grid.
                inflate(getContext(), itemLayoutRes, this);
            }
        } else {
            // Surplus children are removed from the end, so the first data.size() children are
            // kept.
            int count = children - 1;
            while (count >= data.size()) {
                removeViewAt(count);
                count--;
            }
        }
        int newCount = getChildCount();
        if (newCount != data.size()) {
            // Throws if the child count still does not match the list, for example when the item
            // layout adds more than one view per inflate.
            throw new IllegalStateException("children count must be equals packages's size!");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureGrid(widthMeasureSpec, heightMeasureSpec);
    }


    private void measureGrid(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSource = MeasureSpec.getSize(widthMeasureSpec);
        int heightSource = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode   = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode  = MeasureSpec.getMode(heightMeasureSpec);

        int maxWidth = 0, maxHeight = 0;

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // This is ceiling division; for example, 11 children in 5 columns give 3 rows.
        rowCount = getChildCount() % numColumns == 0 ? getChildCount() / numColumns : getChildCount() / numColumns + 1;

        int rowWidth;
        int rowHeight;
        for (int row = 0; row < rowCount; row++) {
            rowWidth = 0;
            rowHeight = 0;
            for (int column = 0; column < numColumns; column++) {
                int childIndex = row * numColumns + column;
                View child = getChildAt(childIndex);

                if (child != null && child.getVisibility() != GONE) {
                    // Children are measured against the grid's own specs; the margins are added to
                    // the row totals afterwards.
                    measureChild(child, widthMeasureSpec, heightMeasureSpec);
                    MarginLayoutParams mLp = (MarginLayoutParams) child.getLayoutParams();
                    rowWidth += child.getMeasuredWidth() + mLp.leftMargin + mLp.rightMargin;
                    rowHeight = Math.max(rowHeight,
                            child.getMeasuredHeight() + mLp.topMargin + mLp.bottomMargin);
                }
            }
            maxWidth = Math.max(rowWidth, maxWidth);
            maxHeight += rowHeight;
        }

        // Column spacing is counted as numColumns - 1 gaps even when no row is full.
        maxWidth += columnSpacing * (numColumns - 1) + paddingLeft + paddingRight;
        maxHeight += lineSpacing * (rowCount - 1) + paddingBottom + paddingTop;

        //如果最大宽度超出了源宽度，表示需要平均分配每一列的width
        if (maxWidth > widthSource) {
            // Each column gets an equal share minus the first child's horizontal margins. For
            // example, a width of 1080 px with 20 px padding on each side and 5 columns gives 208
            // px before margins.
            int childWidth = (widthSource - paddingLeft - paddingRight) / numColumns;
            if (getChildCount() > 0) {
                MarginLayoutParams mLp = (MarginLayoutParams) getChildAt(0).getLayoutParams();
                childWidth -= mLp.leftMargin + mLp.rightMargin;
            }
            measureChildren(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
            maxWidth = widthSource;
        }

        int width;
        int height;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSource;
        } else {
            width = maxWidth;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSource;
        } else {
            // Outside EXACTLY mode the content height is clamped to the spec size, unless the size
            // is 0, as an UNSPECIFIED spec usually is.
            height = (maxHeight > heightSource && heightSource != 0) ? heightSource : maxHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            // The guard matters because layoutChildren reads child 0 and divides by rowCount,
            // which is 0 when there are no children.
            layoutChildren();
        }
    }

    private void layoutChildren() {
        int width = getWidth();
        int height = getHeight();

        MarginLayoutParams lp = (MarginLayoutParams) getChildAt(0).getLayoutParams();
        // Cell sizes come from the laid-out size, not from measured child sizes, so every child
        // fills an equal cell.
        int sizeParentW = width - getPaddingLeft() - getPaddingRight() - columnSpacing * (numColumns - 1);
        int sizeParentH = height - getPaddingTop() - getPaddingBottom() - lineSpacing * (rowCount - 1);

        int rowWidth = sizeParentW / numColumns;
        // For example, a height of 400 px with 0 padding, 2 rows and 20 px line spacing gives (400
        // - 20) / 2 = 190 px per row before margins.
        int rowHeight = sizeParentH / rowCount;

        rowWidth -= lp.leftMargin + lp.rightMargin;
        rowHeight -= lp.topMargin + lp.bottomMargin;

        int left, top, right, bottom, childWidth = 0, childHeight = 0;

        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < numColumns; column++) {
                int childIndex = row * numColumns + column; //计算某个child的位置索引
                View child = getChildAt(childIndex);
                if (child != null && child.getVisibility() != GONE) {
                    left = getPaddingLeft() + (columnSpacing + rowWidth) * column;
                    top = getPaddingTop() + (lineSpacing + rowHeight) * row;

                    // Margins of the cells before this one are added on top, so each step across a
                    // row or column is the gap plus the cell plus both margins.
                    left += (lp.leftMargin + lp.rightMargin) * column + lp.leftMargin;
                    top += (lp.topMargin + lp.bottomMargin) * row + lp.topMargin;
                    childWidth = rowWidth;
                    childHeight = rowHeight;
                    right = left + childWidth;
                    bottom = top + childHeight;
                    child.layout(left, top, right, bottom);
                }
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params types makes the framework convert them with generateLayoutParams,
        // so the margin casts in measure and layout succeed.
        return p instanceof MarginLayoutParams;
    }

    public void setNumColumns(float numColumns) {
        // Values of 0 or below are ignored, and values are rounded to the nearest whole number
        // (4.6 becomes 5). No relayout is requested.
        if (numColumns > 0 && numColumns != this.numColumns) {
            this.numColumns = (int) (numColumns + 0.5f);
        }
    }


    public int getNumColumns() {
        return numColumns;
    }

    public void setColumnSpacing(int columnSpacing) {
        // Negative values are ignored; like the other setters, this does not request a layout.
        if (columnSpacing >= 0 && columnSpacing != this.columnSpacing) {
            this.columnSpacing = columnSpacing;
        }
    }

    public int getColumnSpacing() {
        return columnSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        if (lineSpacing >= 0 && lineSpacing != this.lineSpacing) {
            this.lineSpacing = lineSpacing;
        }
    }

    public int getLineSpacing() {
        return lineSpacing;
    }
}
