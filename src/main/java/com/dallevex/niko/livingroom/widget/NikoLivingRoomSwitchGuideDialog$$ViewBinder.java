/*
 * Generated ButterKnife binder for the guide dialog. bind looks up the required v_lottie view in
 * source and casts it into mNiMoAnimationView, and unbind sets that field back to null.
 */
package com.dallevex.niko.livingroom.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoLivingRoomSwitchGuideDialog$$ViewBinder<T extends NikoLivingRoomSwitchGuideDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_lottie, "field 'mNiMoAnimationView'");
    target.mNiMoAnimationView = finder.castView(view, R.id.v_lottie, "field 'mNiMoAnimationView'");
  }

  @Override
  public void unbind(T target) {
    target.mNiMoAnimationView = null;
  }
}
