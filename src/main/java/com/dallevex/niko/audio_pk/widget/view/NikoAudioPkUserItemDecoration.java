/*
 * Gives every RecyclerView item the same fixed margins, swapping the start and end spacing between
 * the right and left sides when the app layout is right-to-left.
 */
package com.dallevex.niko.audio_pk.widget.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallevex.omhcg.base.language.LanguageUtil;

import io.reactivex.annotations.NonNull;

public class NikoAudioPkUserItemDecoration extends RecyclerView.ItemDecoration {

    private int startSpacing; // 头像左边的间距
    private int endSpacing; // 头像右边的间距
    private int topSpacing; // 上面的间距
    private int bottomSpacing; // 底部的间距

    /**
     * Arguments come in the order top, bottom, start, end.
     */
    public NikoAudioPkUserItemDecoration(int top, int bottom, int start, int end) {
        topSpacing = top;
        startSpacing = start;
        endSpacing = end;
        bottomSpacing = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // In RTL, start=8 and end=4 give left=4 and right=8; top and bottom are the same either
        // way.
        if (LanguageUtil.isLayoutRtl()){
            outRect.top = topSpacing;
            outRect.left = endSpacing;
            outRect.right = startSpacing;
            outRect.bottom = bottomSpacing;
        } else {
            outRect.top = topSpacing;
            outRect.left = startSpacing;
            outRect.right = endSpacing;
            outRect.bottom = bottomSpacing;
        }
    }
}
