/*
 * Binds gameView to the RecyclerView whose id is recyclerView in the com.dallevex.pokogame R
 * class, and nulls the field on unbind.
 */
package com.dallevex.omhcg.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.pokogame.R;

public class UserGameFragment$$ViewBinder<T extends UserGameFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'gameView'");
    target.gameView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'gameView'");
  }

  @Override
  public void unbind(T target) {
    target.gameView = null;
  }
}
