/*
 * Binds the queue panel's label: bind finds tv_state_desc in source and casts it into mTvState,
 * and unbind sets that field back to null.
 */
package com.dallevex.niko.livingroom.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoAudioRoomQueuePanel$$ViewBinder<T extends com.dallevex.niko.livingroom.widget.NikoAudioRoomQueuePanel> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_state_desc, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state_desc, "field 'mTvState'");
  }

  @Override
  public void unbind(T target) {
    target.mTvState = null;
  }
}
