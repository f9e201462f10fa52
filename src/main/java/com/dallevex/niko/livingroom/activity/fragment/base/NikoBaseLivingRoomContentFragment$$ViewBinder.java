/*
 * Connects the fragment's bottom container field to its view: bind looks up the required
 * bottom_panel_container view in the source, casts it and stores it in the field, and unbind sets
 * the field back to null.
 */
package com.dallevex.niko.livingroom.activity.fragment.base;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.niko.livingroom.widget.NikoAudioRoomBottomContainer;
import com.dallevex.omhcg.R;

public class NikoBaseLivingRoomContentFragment$$ViewBinder<T extends NikoBaseLivingRoomContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mAudioRoomBottomContainer = (NikoAudioRoomBottomContainer) finder.castView((View) finder.findRequiredView(source, R.id.bottom_panel_container, "field 'mAudioRoomBottomContainer'"), R.id.bottom_panel_container, "field 'mAudioRoomBottomContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mAudioRoomBottomContainer = null;
  }
}
