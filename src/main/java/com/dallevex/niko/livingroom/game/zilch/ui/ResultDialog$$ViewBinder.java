/*
 * Connects ResultDialog's two annotated fields to the views with matching ids in the given source,
 * and clears them again on unbind.
 */
package com.dallevex.niko.livingroom.game.zilch.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class ResultDialog$$ViewBinder<T extends com.dallevex.niko.livingroom.game.zilch.ui.ResultDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent. castView then
    // casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tvMax, "field 'tvMax'");
    target.tvMax = finder.castView(view, R.id.tvMax, "field 'tvMax'");
    view = finder.findRequiredView(source, R.id.vRoundResult, "field 'mFlRoundResult'");
    target.mFlRoundResult = finder.castView(view, R.id.vRoundResult, "field 'mFlRoundResult'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be released after the dialog's view is gone.
    target.tvMax = null;
    target.mFlRoundResult = null;
  }
}
