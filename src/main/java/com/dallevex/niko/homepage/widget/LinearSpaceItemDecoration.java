/*
 * Spaces the items of a list laid out by a LinearLayoutManager by giving each item after the first
 * a leading offset. Optionally, the first item also gets a leading edge and the last item a
 * trailing edge. Spacing goes on top in vertical lists; in horizontal ones it goes on the left, or
 * on the right for right-to-left locales. The edges can use their own sizes.
 */
package com.dallevex.niko.homepage.widget;

import android.graphics.Rect;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Locale;

/**
 * Description: 用于列表中设置子view间距，或者头布局或者尾布局
 */

public class LinearSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    /**
     * Taken from the default locale at construction, not from the RecyclerView's own layout
     * direction.
     */
    private boolean isRtl;
    private boolean includeEdge;
    private boolean includeLast;

    /**
     * Sizes for the first item's leading edge and the last item's trailing edge; zero falls back
     * to spacing.
     */
    private int firstSpacing;
    private int lastSpacing;

    public LinearSpaceItemDecoration(int spacing) {
        // No edge spacing, only gaps between items.
        this(spacing, false, false);
    }

    public LinearSpaceItemDecoration(int spacing, boolean includeEdge, boolean includeLast) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;// 是否设置头部间距
        this.includeLast = includeLast;// 是否设置尾部间距
        this.isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Enables both edges with their own sizes; pass 0 to use spacing for an edge.
     */
    public LinearSpaceItemDecoration(int spacing, int firstSpacing, int lastSpacing) {
        this(spacing, true, true);
        this.firstSpacing = firstSpacing;
        this.lastSpacing = lastSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A zero or negative spacing disables every offset, edges included.
        if (spacing <= 0) {
            return;
        }

        // A view without a layout position gives -1 and gets no offsets.
        int index = parent.getChildLayoutPosition(view);
        // The first item gets only the leading edge, and nothing at all when includeEdge is false.
        if (includeEdge && index == 0) { // 头部 space
            if (getOrientation2(parent) == OrientationHelper.VERTICAL) {
                outRect.top = firstSpacing > 0 ? firstSpacing : spacing;
            } else {
                if (!isRtl) {
                    outRect.left = firstSpacing > 0 ? firstSpacing : spacing;
                } else {
                    outRect.right = firstSpacing > 0 ? firstSpacing : spacing;
                }
            }
        } else if (index > 0 && index <= countItems(parent) - 1) {
            if (getOrientation2(parent) == OrientationHelper.VERTICAL) {
                outRect.top = spacing;
            } else {
                if (!isRtl) {
                    outRect.left = spacing;
                } else {
                    outRect.right = spacing;
                }
            }

            // Only reached for items after the first, so a list of one item never gets the
            // trailing edge.
            if (index == countItems(parent) - 1 && includeLast) {
                if (getOrientation2(parent) == OrientationHelper.VERTICAL) {
                    outRect.bottom = lastSpacing > 0 ? lastSpacing : spacing;
                }  else { // horizontal
                    if (!isRtl) {
                        outRect.right = lastSpacing > 0 ? lastSpacing : spacing;
                    } else {
                        outRect.left = lastSpacing > 0 ? lastSpacing : spacing;
                    }
                }
            }
        }
    }

    private int countItems(RecyclerView parent) {
        // Uses the adapter's item count, so an adapter must be set.
        return parent.getAdapter().getItemCount();
    }

    /**
     * Throws unless the layout manager is a LinearLayoutManager or a subclass of it, such as
     * GridLayoutManager.
     */
    private int getOrientation2(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } else {
            throw new IllegalStateException("SpaceItemDecoration can only be used with a LinearLayoutManager.");
        }
    }

}
