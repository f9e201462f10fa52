/*
 * Finds the invite list and the root layout in a bound view source and assigns them to the
 * fragment's recyclerView and rootView fields. unbind clears both fields so the fragment drops its
 * view references. findRequiredView fails when an id is absent, so the layout must contain both
 * views.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class TeamGameInviteFragment$$ViewBinder<T extends TeamGameInviteFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.invite_recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.invite_recyclerview, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = (RelativeLayout) finder.castView(view, R.id.root_view, "field 'rootView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.rootView = null;
  }
}
