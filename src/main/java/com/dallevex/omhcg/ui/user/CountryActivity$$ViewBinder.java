/*
 * Binds the center letter view, the index bar and the area list by id into the activity's fields;
 * ButterKnife fails the bind if any of the three is missing. unbind sets all three back to null.
 */
package com.dallevex.omhcg.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class CountryActivity$$ViewBinder<T extends CountryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.centerView = finder.castView((View) finder.findRequiredView(source, R.id.tv_center_view, "field 'centerView'"), R.id.tv_center_view, "field 'centerView'");
        target.indexView = finder.castView((View) finder.findRequiredView(source, R.id.index_view, "field 'indexView'"), R.id.index_view, "field 'indexView'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_area, "field 'recyclerView'"), R.id.recycler_area, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.centerView = null;
        target.indexView = null;
        target.recyclerView = null;
    }
}
