/*
 * Binds and releases the recommendation RecyclerView of NikoLivingRoomEndFragment. bind looks up
 * rv_recom_list in the source view, and findRequiredView fails when that id is absent. unbind
 * clears the field so the fragment no longer holds the view.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoLivingRoomEndFragment$$ViewBinder<T extends com.dallevex.niko.livingroom.activity.fragment.NikoLivingRoomEndFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_recom_list, "field 'rv_recom_list'");
    target.rv_recom_list = finder.castView(view, R.id.rv_recom_list, "field 'rv_recom_list'");
  }

  @Override
  public void unbind(T target) {
    target.rv_recom_list = null;
  }
}
