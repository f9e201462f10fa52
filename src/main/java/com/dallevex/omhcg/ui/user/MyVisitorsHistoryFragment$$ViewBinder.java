/*
 * Puts the two views MyVisitorsHistoryFragment uses into its fields. bind looks up recyclerView
 * and loadingTip in the source, fails with an exception naming the field if one is absent, and
 * casts each to its field type; unbind sets both fields back to null.
 */
package com.dallevex.omhcg.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.pokogame.R;

public class MyVisitorsHistoryFragment$$ViewBinder<T extends MyVisitorsHistoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.loadingTip = finder.castView((View) finder.findRequiredView(source, R.id.loadingTip, "field 'loadingTip'"), R.id.loadingTip, "field 'loadingTip'");
    }

    @Override
    public void unbind(final T target) {
        target.recyclerView = null;
        target.loadingTip = null;
    }
}
