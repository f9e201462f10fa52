/*
 * Generated ButterKnife binder. It finds the row layout by id, casts it, stores it in the dialog's
 * mLlLineOne field, and clears the field again on unbind.
 */
package com.dallevex.niko.livingroom.game;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

//
// This is generated code.  Do not modify!
//
public class NikoLivingRoomGameDialog$$ViewBinder<T extends com.dallevex.niko.livingroom.game.NikoLivingRoomGameDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
		// findRequiredView fails if the view is missing, and the field description is used in that
		// error message.
		view = finder.findRequiredView(source, R.id.ll_line_one, "field 'mLlLineOne'");
		target.mLlLineOne = finder.castView(view, R.id.ll_line_one, "field 'mLlLineOne'");
  }

  @Override
  public void unbind(final T target) {
    target.mLlLineOne = null;
  }
}
