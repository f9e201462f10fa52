/*
 * Looks up three child views by id in the source and assigns them, cast to each field's type, to
 * the package-visible fields of a NikoAudioRoomTopContainer; unbind sets the same three fields
 * back to null.
 */
package com.dallevex.niko.livingroom.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.niko.livingroom.widget.content.AudioRoomTopViewerCountView;
import com.dallevex.niko.livingroom.widget.content.LivingRoomViewerListView;
import com.dallevex.omhcg.R;

public class NikoAudioRoomTopContainer$$ViewBinder<T extends NikoAudioRoomTopContainer>
      implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the id is missing, and the quoted field name
    // appears in that error message.
    view = finder.findRequiredView(source, R.id.tv_living_room_title, "field 'mRoomTheme'");
    target.mRoomTheme = finder.castView(view, R.id.tv_living_room_title, "field 'mRoomTheme'");
    view = finder.findRequiredView(source, R.id.spv_viewers, "field 'mLivingRoomViewerListView'");
    target.mLivingRoomViewerListView = finder.castView(view, R.id.spv_viewers, "field 'mLivingRoomViewerListView'");
    view = finder.findRequiredView(source, R.id.tv_viewer_count, "field 'mTvViewerCount'");
    target.mTvViewerCount = finder.castView(view, R.id.tv_viewer_count, "field 'mTvViewerCount'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these references stops the target holding its child views after unbinding.
    target.mRoomTheme = null;
    target.mLivingRoomViewerListView = null;
    target.mTvViewerCount = null;
  }
}
