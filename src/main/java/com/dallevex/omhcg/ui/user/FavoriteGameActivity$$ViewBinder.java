/*
 * Pulls the recycler view and loading tip for FavoriteGameActivity out of the inflated layout by
 * id; ButterKnife fails the bind when either is absent. unbind nulls both fields.
 */
package com.dallevex.omhcg.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.pokogame.R;

public class FavoriteGameActivity$$ViewBinder<T extends FavoriteGameActivity> implements ButterKnife.ViewBinder<T> {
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
