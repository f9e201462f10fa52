/*
 * Binds the RecyclerView with id recycler_view_zilch into ZilchRoundResultFragment.mRecyclerView,
 * by finding the view in the source and casting it, and sets that field back to null on unbind.
 */
package com.dallevex.niko.livingroom.game.zilch.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class ZilchRoundResultFragment$$ViewBinder<T extends ZilchRoundResultFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view_zilch, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view_zilch, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
