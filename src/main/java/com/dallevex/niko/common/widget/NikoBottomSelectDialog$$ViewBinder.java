/*
 * Fills the dialog's three bound view fields from its inflated layout and clears them in unbind.
 * bind runs from ButterKnife.bind in onViewCreated. Every lookup is required, so a layout without
 * tv_title, v_recycler or tv_cancel fails at bind time rather than leaving a field null.
 */
package com.dallevex.niko.common.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoBottomSelectDialog$$ViewBinder<T extends NikoBottomSelectDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mRecyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.v_recycler, "field 'mRecyclerView'"), R.id.v_recycler, "field 'mRecyclerView'");
        target.cancleView = (View)finder.findRequiredView(source, R.id.tv_cancel, "field 'cancleView'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.cancleView = null;
    }
}
