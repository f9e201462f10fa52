/*
 * Fills the activity's three view fields from the layout before use and clears them again on
 * unbind.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

/**
 * Binds the toolbar, grid and loading tip; the toolbar ID comes from com.dallevex.omhcg.R and the
 * other two from com.dallevex.pokogame.R, matching the activity's annotations.
 */
public class ChooseGroupAvatarActivity$$ViewBinder<T extends ChooseGroupAvatarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field name when a view ID is missing, and
        // castView converts the view it finds to the field's declared type.
        target.toolbarStatus = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_status, "field 'toolbarStatus'"), R.id.toolbar_status, "field 'toolbarStatus'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, com.dallevex.pokogame.R.id.recyclerView, "field 'recyclerView'"), com.dallevex.pokogame.R.id.recyclerView, "field 'recyclerView'");
        target.loadingTip = finder.castView((View) finder.findRequiredView(source, com.dallevex.pokogame.R.id.loadingTip, "field 'loadingTip'"), com.dallevex.pokogame.R.id.loadingTip, "field 'loadingTip'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views.
        target.toolbarStatus = null;
        target.recyclerView = null;
        target.loadingTip = null;
    }

}
