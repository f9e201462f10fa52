/*
 * Fills the two view fields of GroupGameFragment from the inflated layout. bind looks each one up
 * by its id, requires both to exist and casts the list to RecyclerView, and unbind clears both.
 */
package com.dallevex.omhcg.ui.im.groupchat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

@SuppressWarnings("unchecked")
public class GroupGameFragment$$ViewBinder<T extends GroupGameFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.rv_game_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_game_list, "field 'rv_game_list'"), R.id.rv_game_list, "field 'rv_game_list'");
        target.btn_create_game = (View) finder.findRequiredView(source, R.id.btn_create_game, "field 'btn_create_game'");
    }

    @Override
    public void unbind(T target) {
        target.rv_game_list = null;
        target.btn_create_game = null;
    }
}
