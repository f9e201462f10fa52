/*
 * Connects the seven annotated fields of RoundResultDialog to the views with matching ids in the
 * given source. Views declared with a concrete widget type are cast, and the two declared as plain
 * View are stored as found. unbind clears all seven references.
 */
package com.dallevex.niko.livingroom.game.zilch.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class RoundResultDialog$$ViewBinder<T extends com.dallevex.niko.livingroom.game.zilch.ui.RoundResultDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id.
    // castView then casts to the field's type, for example to TextView for vRoll.
    view = finder.findRequiredView(source, R.id.vRoll, "field 'vRoll'");
    target.vRoll = finder.castView(view, R.id.vRoll, "field 'vRoll'");
    view = finder.findRequiredView(source, R.id.tvCountdown, "field 'tvCountdown'");
    target.tvCountdown = finder.castView(view, R.id.tvCountdown, "field 'tvCountdown'");
    view = finder.findRequiredView(source, R.id.tvClose, "field 'tvClose'");
    target.tvClose = finder.castView(view, R.id.tvClose, "field 'tvClose'");
    view = finder.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
    // vBottom is declared as View, so the found view is stored directly without a cast.
    target.vBottom = view;
    view = finder.findRequiredView(source, R.id.vWinRate, "field 'vWinRate'");
    // The same holds for vWinRate, which only has its visibility changed.
    target.vWinRate = view;
    view = finder.findRequiredView(source, R.id.tvRate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tvRate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.vRoundResult, "field 'mFlRoundResult'");
    target.mFlRoundResult = finder.castView(view, R.id.vRoundResult, "field 'mFlRoundResult'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the views be released once the dialog's view is gone.
    target.vRoll = null;
    target.tvCountdown = null;
    target.tvClose = null;
    target.vBottom = null;
    target.vWinRate = null;
    target.tvRate = null;
    target.mFlRoundResult = null;
  }
}
