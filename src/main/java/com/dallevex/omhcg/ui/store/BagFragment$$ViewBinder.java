/*
 * Finds the required recycler_view and casts it into BagFragment.recyclerView, assigns
 * empty_layout as a plain View, and nulls both fields again on unbind so the fragment drops those
 * view references.
 */
package com.dallevex.omhcg.ui.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.pokogame.R;

public class BagFragment$$ViewBinder<T extends BagFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.empty_layout, "field 'empty_layout'");
    target.empty_layout = view;
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.empty_layout = null;
  }
}
