/*
 * Shows recommended games as a single row of equal-width items, each with a name and a logo image,
 * sized so that columnCount items span the given width and further items extend the row past it.
 * After the superclass's syncChildren, each item is bound to the child at the same index with
 * text, image and a click handler. measureChildren fixes every item's width from the available
 * width, the spacing and the column count. onMeasure adds up the row width, and onLayout places
 * items left to right using the first child's margins. Clicks report the child's index to one
 * optional listener.
 */
package com.dallevex.niko.homepage.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallevex.niko.homepage.data.bean.RecommendGameBean;
import com.dallevex.omhcg.R;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

public class HomeOperateCategoryGridView extends CategoryGridView<RecommendGameBean> {

    /**
     * Number of items per given width; a fractional value leaves a partly shown item at the edge,
     * and spacing is then subtracted columnCount times instead of columnCount - 1 times.
     */
    private float columnCount = 4.5f;

    private static final float ITEM_HEIGHT_RATIO = 4.5f;

    private OnItemClickListener itemClickListener;

    public HomeOperateCategoryGridView(@NonNull Context context) {
        this(context, null);
    }

    public HomeOperateCategoryGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeOperateCategoryGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void syncChildren(List<RecommendGameBean> itemList) {
        super.syncChildren(itemList);

        for (int i = 0; i < itemList.size(); i++) {
            RecommendGameBean item = itemList.get(i);

            // Assumes a child exists at every item index once the superclass has synced.
            final View child = getChildAt(i);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is looked up at click time, as the child's index among this
                        // view's children.
                        itemClickListener.onItemClick(v, indexOfChild(v));
                    }
                }
            });

            TextView categoryText = child.findViewById(R.id.category_text);
            categoryText.setText(item.getGameName());

            ImageView categoryImage = child.findViewById(R.id.category_image);
            ImageLoadManager.getInstance().with(getContext())
                    .url(item.getLogo())
                    .into(categoryImage);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0) {
            int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
            int modelHeight = MeasureSpec.getMode(heightMeasureSpec);

            measureChildren(widthMeasureSpec, heightMeasureSpec);

            // Row width sums each visible child's width and horizontal margins plus the horizontal
            // padding, then adds the spacing between each pair of children, GONE ones included.
            // For three 150 wide children with no margins or padding and spacing 10, this gives
            // 450 + 20 = 470.
            int finalWidth = getPaddingLeft() + getPaddingRight();
            int finalHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View childAt = getChildAt(i);

                if (childAt.getVisibility() != GONE) {
                    MarginLayoutParams lp = (MarginLayoutParams) childAt.getLayoutParams();
                    finalWidth = finalWidth + lp.leftMargin + lp.rightMargin + childAt.getMeasuredWidth();
                    finalHeight = Math.max(finalHeight, childAt.getMeasuredHeight());
                }

            }

            finalWidth += (getChildCount() - 1) * getColumnSpacing();

            // A width or height spec that is not exact is replaced by the computed content size;
            // an exact spec from the parent is kept.
            finalWidth = modeWidth != MeasureSpec.EXACTLY ? MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY) : widthMeasureSpec;
            finalHeight = modelHeight != MeasureSpec.EXACTLY ? MeasureSpec.makeMeasureSpec(finalHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY) : heightMeasureSpec;

            setMeasuredDimension(finalWidth, finalHeight);
        } else {
            // With no children, only the padding is requested, limited by the parent's specs.
            setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        }
    }

    @Override
    protected void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int spaceWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        spaceWidth = Math.max(0, spaceWidth);
        // Every visible child gets the same width: the available width minus the spacing, divided
        // by the column count and rounded. For 720 wide, no padding, spacing 10 and 4.5 columns:
        // 720 - 45 = 675, and 675 / 4.5 = 150.
        float avaliableWidth = spaceWidth - ((int) columnCount != columnCount ? columnCount : columnCount - 1) * getColumnSpacing();
        // If subtracting the spacing leaves nothing, the spacing is ignored and the full width is
        // divided.
        spaceWidth = (int) ((avaliableWidth > 0 ? avaliableWidth : spaceWidth) / columnCount + 0.5f);
        spaceWidth = MeasureSpec.makeMeasureSpec(spaceWidth, MeasureSpec.EXACTLY);

        //子view的高度完全由文本和图片状况决定
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);

            if (childAt.getVisibility() != GONE) {
                int childHeight = measureItemHeight(childAt, spaceWidth);
                childAt.measure(spaceWidth, resolveSizeAndState(childHeight, heightMeasureSpec, MeasureSpec.AT_MOST));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            // All children are placed with the first child's margins: its left margin is added
            // once per slot up to and including this one, and its right margin once per earlier
            // slot.
            MarginLayoutParams lp = (MarginLayoutParams) getChildAt(0).getLayoutParams();
            int columnSpacing = lp.leftMargin;
            int paddingEnd = lp.rightMargin;
            int topSpacing = lp.topMargin;

            int childLeft;
            int childTop;

            for (int i = 0; i < getChildCount(); i++) {
                View childAt = getChildAt(i);
                if (childAt.getVisibility() != GONE) {
                    // The formula assumes equal widths, which measureChildren gives every child,
                    // and GONE children still keep their slot. With padding 0, left margin 8,
                    // right margin 0, width 150 and spacing 10, the first child starts at 8 and
                    // the second at 16 + 150 + 10 = 176.
                    childLeft = getPaddingLeft() + (i + 1) * columnSpacing + i * paddingEnd + i * childAt.getMeasuredWidth() + i * getColumnSpacing();
                    // Every item shares the same top: the padding plus the first child's top
                    // margin.
                    childTop = getPaddingTop() + topSpacing;
                    childAt.layout(childLeft, childTop, childLeft + childAt.getMeasuredWidth(), childTop + childAt.getMeasuredHeight());
                }
            }
        }
    }

    /**
     * Item height is the text's measured height plus its vertical margins, added to the image's
     * measured height plus its vertical margins. Each item view must contain both ids with margin
     * layout params.
     */
    private int measureItemHeight(View view, int widthMeasureSpec) {
        int finalHeight = 0;

        TextView categoryText = view.findViewById(R.id.category_text);
        categoryText.measure(MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.AT_MOST));
        MarginLayoutParams plainTextLp = (MarginLayoutParams) categoryText.getLayoutParams();
        finalHeight += (categoryText.getMeasuredHeight() + plainTextLp.topMargin + plainTextLp.bottomMargin);

        ImageView categoryImage = view.findViewById(R.id.category_image);
        categoryImage.measure(MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.AT_MOST));
        MarginLayoutParams imageLp = (MarginLayoutParams) categoryImage.getLayoutParams();
        finalHeight += (categoryImage.getMeasuredHeight() + imageLp.topMargin + imageLp.bottomMargin);

        return finalHeight;
    }

    /**
     * Holds one listener: a later call replaces it, and null turns click reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
