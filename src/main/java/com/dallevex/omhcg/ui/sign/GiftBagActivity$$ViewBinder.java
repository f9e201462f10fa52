/*
 * Binds GiftBagActivity's two view fields by looking up the loading view and the recycler view
 * through ButterKnife's finder, which reports the quoted field name if a required view is missing,
 * and casting each to its field type; unbind sets both fields back to null.
 */
package com.dallevex.omhcg.ui.sign;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.pokogame.R;

public class GiftBagActivity$$ViewBinder<T extends GiftBagActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // loadingTip
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingTip'");
        target.loadingTip = (LoadingTip) finder.castView(view, R.id.loadingView, "field 'loadingTip'");

        // recyclerView
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.loadingTip = null;
        target.recyclerView = null;
    }
}
