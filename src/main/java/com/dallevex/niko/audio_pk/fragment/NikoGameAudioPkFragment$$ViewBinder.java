/*
 * Binds the PK entry icon to mIvIcon and sends its clicks, debounced, to the fragment's onClick;
 * unbind clears the field. Binding fails if the layout lacks the icon id.
 */
package com.dallevex.niko.audio_pk.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class NikoGameAudioPkFragment$$ViewBinder<T extends NikoGameAudioPkFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_game_audio_pk_icon, "field 'mIvIcon' and method 'onClick'");
    target.mIvIcon = finder.<ImageView>castView(view, R.id.iv_game_audio_pk_icon, "field 'mIvIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvIcon = null;
  }
}
