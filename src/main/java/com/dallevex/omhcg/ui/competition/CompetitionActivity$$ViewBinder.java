/*
 * Binds the nine view fields of CompetitionActivity to views from its layout and clears them
 * again. bind looks each field's id up in the given source and stores the view, cast to the
 * field's type where that type is narrower than View. unbind sets the same fields back to null, so
 * the two methods must be kept in step whenever a field is added or removed.
 */
package com.dallevex.omhcg.ui.competition;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.LoadingTip;

public class CompetitionActivity$$ViewBinder<T extends CompetitionActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from the source and names the field through
        // its description string. castView then checks the found view against the field's type.
        target.toolbar_iv_left = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id
                .toolbar_iv_left, "field 'toolbar_iv_left'"), R.id.toolbar_iv_left,
                "field 'toolbar_iv_left'");
        target.toolbar_iv_store = (ImageView) finder.castView((View) finder.findRequiredView
                (source, R.id.toolbar_iv_store, "field 'toolbar_iv_store'"), R.id
                .toolbar_iv_store, "field 'toolbar_iv_store'");
        target.toolbar_iv_rule = (ImageView) finder.castView((View) finder.findRequiredView
                (source, R.id.toolbar_iv_rule, "field 'toolbar_iv_rule'"), R.id
                .toolbar_iv_rule, "field 'toolbar_iv_rule'");
        target.image = (ImageView) finder.castView((View) finder.findRequiredView(source, R
                .id.image, "field 'image'"), R.id.image, "field 'image'");
        target.rv_flow = (RecyclerView) finder.castView((View) finder.findRequiredView
                (source, R.id.rv_flow, "field 'rv_flow'"), R.id.rv_flow, "field 'rv_flow'");
        target.loadedTip = (LoadingTip) finder.castView((View) finder.findRequiredView
                (source, R.id.loadedTip, "field 'loadedTip'"), R.id.loadedTip, "field 'loadedTip'");
        // These three fields are declared as plain View, so the found view is stored without a
        // cast.
        target.content_layout = (View) finder.findRequiredView(source,
                R.id.content_layout, "field 'content_layout'");
        target.load_fail_layout = (View) finder.findRequiredView(source,
                R.id.load_fail_layout, "field 'load_fail_layout'");
        target.tv_refresh = (View) finder.findRequiredView(source, R.id.tv_refresh,
                "field 'tv_refresh'");
    }

    /**
     * Drops every reference set by bind, so the target no longer holds its views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.toolbar_iv_left = null;
        target.toolbar_iv_store = null;
        target.toolbar_iv_rule = null;
        target.image = null;
        target.rv_flow = null;
        target.loadedTip = null;
        target.content_layout = null;
        target.load_fail_layout = null;
        target.tv_refresh = null;
    }
}
