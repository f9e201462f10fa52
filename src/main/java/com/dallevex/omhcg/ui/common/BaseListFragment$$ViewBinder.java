/*
 * Binds the two views a BaseListFragment needs from its layout into the fragment's fields, failing
 * if either id is missing. It clears both fields again on unbind.
 */
package com.dallevex.omhcg.ui.common;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class BaseListFragment$$ViewBinder<T extends com.dallevex.omhcg.ui.common.BaseListFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
    target.loadedTip = finder.castView(finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'"), R.id.loadedTip, "field 'loadedTip'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to views from a destroyed view hierarchy.
    target.recyclerView = null;
    target.loadedTip = null;
  }
}
