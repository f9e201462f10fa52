/*
 * Binds the fragment's recyclerView field to the view with id recyclerView when the layout is
 * bound, and sets it back to null on unbind so the fragment keeps no view reference after
 * teardown.
 */
package com.dallevex.omhcg.ui.im.groupchat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.pokogame.R;

public class GroupOnlineFragment$$ViewBinder<T extends GroupOnlineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if the layout has no view with this id, and the quoted field name
        // is used in that failure message.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView,
                "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
