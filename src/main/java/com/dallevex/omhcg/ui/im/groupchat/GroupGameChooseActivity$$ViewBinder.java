/*
 * Connects GroupGameChooseActivity's recycler list and close button fields to views found by id in
 * the given source, casting each view to its field's type, and unbind sets both fields back to
 * null. bind must run before initData, because initData reads both fields straight away.
 */
package com.dallevex.omhcg.ui.im.groupchat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class GroupGameChooseActivity$$ViewBinder<T extends GroupGameChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.close, "field 'mClose'");
    target.mClose = finder.castView(view, R.id.close, "field 'mClose'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mClose = null;
  }
}
