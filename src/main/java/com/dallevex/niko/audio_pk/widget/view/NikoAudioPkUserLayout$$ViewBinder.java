/*
 * Binds the avatar, avatar ring, name and score views of NikoAudioPkUserLayout by id, and nulls
 * all four on unbind.
 */
package com.dallevex.niko.audio_pk.widget.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoAudioPkUserLayout$$ViewBinder<T extends NikoAudioPkUserLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must define all four ids or binding throws with the
   * quoted field name. NikoAudioPkUserLayout itself never touches ivAvatarCircle;
   * NikoAudioPkUserResultLayout sets it in onScoreBound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.ivAvatarCircle, "field 'ivAvatarCircle'");
    target.ivAvatarCircle = finder.castView(view, R.id.ivAvatarCircle, "field 'ivAvatarCircle'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.ivAvatarCircle = null;
    target.tvName = null;
    target.tvScore = null;
  }
}
