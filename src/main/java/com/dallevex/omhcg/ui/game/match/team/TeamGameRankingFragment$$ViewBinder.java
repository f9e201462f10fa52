/*
 * Binds the fragment's recyclerView field to the view with id recyclerview, failing if that view
 * is absent, and sets the field back to null on unbind so the view can be released.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;

public class TeamGameRankingFragment$$ViewBinder<T extends TeamGameRankingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
