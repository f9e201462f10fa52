/*
 * Binds and unbinds the single Lottie view of NikoAudioPkAnimation. bind finds
 * R.id.lottie_animation_view in the source and stores it as a NiMoAnimationView in the target's
 * field. It fails if that id is missing or holds another view type, and unbind clears the field.
 */
package com.dallevex.niko.audio_pk.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.niko.common.widget.NiMoAnimationView;
import com.dallevex.omhcg.R;

public class NikoAudioPkAnimation$$ViewBinder<T extends com.dallevex.niko.audio_pk.fragment.NikoAudioPkAnimation> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lottie_animation_view, "field 'mLottieAnimationView'");
    target.mLottieAnimationView = finder.<NiMoAnimationView>castView(view, R.id.lottie_animation_view, "field 'mLottieAnimationView'");
  }

  @Override
  public void unbind(T target) {
    target.mLottieAnimationView = null;
  }
}
