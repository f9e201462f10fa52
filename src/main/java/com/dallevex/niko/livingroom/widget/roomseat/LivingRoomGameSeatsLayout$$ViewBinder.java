/*
 * Generated ButterKnife binder: bind finds the required sg_guests view in the source, failing if
 * it is absent, then casts it and stores it in mGuestSeatGroup; unbind clears that field.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class LivingRoomGameSeatsLayout$$ViewBinder<T extends LivingRoomGameSeatsLayout> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.sg_guests, "field 'mGuestSeatGroup'");
		target.mGuestSeatGroup = finder.castView(view, R.id.sg_guests, "field 'mGuestSeatGroup'");
	}

	@Override
	public void unbind(T target) {
		target.mGuestSeatGroup = null;
	}

}
