/*
 * Injects the list view and the loading indicator into a MsgSubscribeAndAttentionActivity and
 * clears them again on unbind. Both lookups are required, so a layout missing either id fails at
 * bind time.
 */
package com.dallevex.omhcg.ui.im;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.pokogame.R;

public class MsgSubscribeAndAttentionActivity$$ViewBinder<T extends MsgSubscribeAndAttentionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both fields are resolved through the R class imported in this file.
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.loadingTip, "field 'mLoadingTip'");
        target.mLoadingTip = (LoadingTip) finder.castView(view, R.id.loadingTip, "field 'mLoadingTip'");
    }

    /**
     * Drops the view references when the activity unbinds.
     */
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.mLoadingTip = null;
    }
}
