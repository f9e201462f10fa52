/*
 * Sets the gaps around each item of a RecyclerView: itemSpacing pixels below every item and on its
 * trailing side, which becomes the left side when the layout runs right to left.
 */
package com.dallevex.niko.usersystem.activity.label;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallevex.omhcg.base.language.LanguageUtil;

import huya.com.libcommon.utils.CommonUtil;

import io.reactivex.annotations.NonNull;

public class UserLabelItemDecoration extends RecyclerView.ItemDecoration {
    private int itemSpacing;

    public UserLabelItemDecoration() {
        // Defaults to a 4 dp gap.
        this(4);
    }

    public UserLabelItemDecoration(int itemSpacing) {
        // The argument is in dp; the field holds the converted pixel value.
        this.itemSpacing = CommonUtil.dp2px(itemSpacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (LanguageUtil.isLayoutRtl()) {
            outRect.top = 0;
            outRect.left = itemSpacing;
            outRect.right = 0;
            outRect.bottom = itemSpacing;
        } else {
            outRect.top = 0;
            outRect.left = 0;
            outRect.right = itemSpacing;
            outRect.bottom = itemSpacing;
        }
    }
}
