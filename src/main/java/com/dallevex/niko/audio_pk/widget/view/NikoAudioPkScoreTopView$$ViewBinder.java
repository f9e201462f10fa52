/*
 * Assigns the avatar and rank image views of NikoAudioPkScoreTopView by id and nulls both on
 * unbind.
 */
package com.dallevex.niko.audio_pk.widget.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoAudioPkScoreTopView$$ViewBinder<T extends NikoAudioPkScoreTopView> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the quoted field, if either id is absent from the inflated
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.ivRank, "field 'ivRank'");
    target.ivRank = finder.castView(view, R.id.ivRank, "field 'ivRank'");
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.ivRank = null;
  }
}
