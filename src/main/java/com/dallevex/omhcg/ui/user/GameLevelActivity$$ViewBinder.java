/*
 * Puts the two views GameLevelActivity uses into its fields. bind looks up recycler_view and
 * loadingTip in the source, fails with an exception naming the field if one is absent, and casts
 * each to its field type; unbind sets both fields back to null.
 */
package com.dallevex.omhcg.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.pokogame.R;

public class GameLevelActivity$$ViewBinder<T extends GameLevelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.loadingTip = finder.castView((View) finder.findRequiredView(source, R.id.loadingTip, "field 'loadingTip'"), R.id.loadingTip, "field 'loadingTip'");
    }

    @Override
    public void unbind(final T target) {
        target.mRecyclerView = null;
        target.loadingTip = null;
    }
}
