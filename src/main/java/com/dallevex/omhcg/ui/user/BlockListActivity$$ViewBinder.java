/*
 * Copies the recycler view and loading tip out of the inflated layout into the activity's fields;
 * ButterKnife fails the bind if either id is missing. unbind clears both references.
 */
package com.dallevex.omhcg.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.pokogame.R;

public class BlockListActivity$$ViewBinder<T extends BlockListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.loadingTip = finder.castView((View) finder.findRequiredView(source, R.id.loadingTip, "field 'loadingTip'"), R.id.loadingTip, "field 'loadingTip'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.loadingTip = null;
    }
}
