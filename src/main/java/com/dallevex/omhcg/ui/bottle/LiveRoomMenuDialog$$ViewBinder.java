/*
 * Binds the dialog's rv_menu field to the required view with id rv_menu found in the given source,
 * cast to RecyclerView, and sets that field back to null on unbind.
 */
package com.dallevex.omhcg.ui.bottle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class LiveRoomMenuDialog$$ViewBinder<T extends LiveRoomMenuDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.rv_menu = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_menu, "field 'rv_menu'"), R.id.rv_menu, "field 'rv_menu'");
    }

    @Override
    public void unbind(T target) {
        target.rv_menu = null;
    }
}
