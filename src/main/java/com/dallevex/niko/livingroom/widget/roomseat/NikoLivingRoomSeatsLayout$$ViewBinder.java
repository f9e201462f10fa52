/*
 * Copies the layout's anchor seat view and guest seat group into the target's fields when bound,
 * and clears both fields on unbind.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoLivingRoomSeatsLayout$$ViewBinder<T extends com.dallevex.niko.livingroom.widget.roomseat.NikoLivingRoomSeatsLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails for a missing id, and the description string names the field in that
    // failure.
    view = finder.findRequiredView(source, R.id.sv_anchor, "field 'mAnchorSeatView'");
    target.mAnchorSeatView = finder.castView(view, R.id.sv_anchor, "field 'mAnchorSeatView'");
    view = finder.findRequiredView(source, R.id.sg_guests, "field 'mGuestSeatGroup'");
    target.mGuestSeatGroup = finder.castView(view, R.id.sg_guests, "field 'mGuestSeatGroup'");
  }

  @Override
  public void unbind(T target) {
    target.mAnchorSeatView = null;
    target.mGuestSeatGroup = null;
  }
}
