/*
 * Looks up the three child views of NikoAudioPkResultTopView by id, assigns them to its fields,
 * and clears them again on unbind.
 */
package com.dallevex.niko.audio_pk.widget.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoAudioPkResultTopView$$ViewBinder<T extends NikoAudioPkResultTopView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field name when the id is absent, and castView
   * converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.vMvpIcon, "field 'vMvpIcon'");
    target.vMvpIcon = finder.castView(view, R.id.vMvpIcon, "field 'vMvpIcon'");
    view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.vMvpIcon = null;
    target.tvScore = null;
  }
}
