/*
 * Binds six views from the layout into the fields of a DiscoverActivity instance and clears them
 * again. bind looks up each view by id in source and casts it where the field type is narrower
 * than View; unbind sets the same six fields back to null, so the fields hold views only between
 * the two calls.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;

public class DiscoverActivity$$ViewBinder<T extends DiscoverActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required; the quoted field description is what the finder reports when the id
    // is not in the layout.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    view = finder.findRequiredView(source, R.id.bind_loacation_layout, "field 'bind_loacation_layout'");
    // Fields typed as plain View take the found view as it is, with no cast.
    target.bind_loacation_layout = view;
    view = finder.findRequiredView(source, R.id.btn_open_location, "field 'btn_open_location'");
    target.btn_open_location = view;
    view = finder.findRequiredView(source, R.id.groupSquareLayout, "field 'groupSquareLayout'");
    target.groupSquareLayout = view;
    view = finder.findRequiredView(source, R.id.onlineTextView, "field 'onlineTextView'");
    target.onlineTextView = finder.castView(view, R.id.onlineTextView, "field 'onlineTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.loadedTip = null;
    target.bind_loacation_layout = null;
    target.btn_open_location = null;
    target.groupSquareLayout = null;
    target.onlineTextView = null;
  }
}
