/*
 * Connects FollowerFragment's five view fields to views in its inflated layout, and clears them
 * again. bind looks up each id through the Finder on the given source and casts the typed views.
 * unbind sets the same fields to null, so the fragment holds no view references afterwards. bind
 * must run before the fragment reads these fields.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;

public class FollowerFragment$$ViewBinder<T extends FollowerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView requires the id to be present; the trailing string names the field in
        // the error raised when the id is missing.
        target.no_data_layout = (View) finder.findRequiredView(source, R.id.no_data_layout, "field 'no_data_layout'");
        target.btn_add_friend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_add_friend, "field 'btn_add_friend'"), R.id.btn_add_friend, "field 'btn_add_friend'");
        // The rv_friends id fills the field named mRecyclerView, so here the id and the field name
        // differ.
        target.mRecyclerView = (IRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_friends, "field 'mRecyclerView'"), R.id.rv_friends, "field 'mRecyclerView'");
        target.loadedTip = (LoadingTip) finder.castView((View) finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'"), R.id.loadedTip, "field 'loadedTip'");
        target.viewSpace = (View) finder.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigns; a field added to bind also needs a line
        // here.
        target.no_data_layout = null;
        target.btn_add_friend = null;
        target.mRecyclerView = null;
        target.loadedTip = null;
        target.viewSpace = null;
    }
}
