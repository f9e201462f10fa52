/*
 * Binds the fragment's rvViewers recycler view from its layout id when bound, failing if the view
 * is missing, and sets the field back to null on unbind.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

import huya.com.libcommon.widget.SnapPlayRecyclerView;

public class NikoAudioWaitingUpMicFragment$$ViewBinder<T extends NikoAudioWaitingUpMicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvViewers, "field 'rvViewers'");
    target.rvViewers = finder.castView(view, R.id.rvViewers, "field 'rvViewers'");
  }

  @Override
  public void unbind(T target) {
    target.rvViewers = null;
  }
}
