/*
 * Links the pop seats layout to its guest seat group view: bind looks the view up by id and stores
 * it in the field, and unbind sets the field back to null.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class LivingRoomPopSeatsLayout$$ViewBinder<T extends LivingRoomPopSeatsLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A required lookup, so binding fails if the inflated layout has no view with this id.
        target.mGuestSeatGroup = finder.castView((View) finder.findRequiredView(source, R.id.sg_guests, "field 'mGuestSeatGroup'"), R.id.sg_guests, "field 'mGuestSeatGroup'");
    }

    @Override
    public void unbind(T target) {
        target.mGuestSeatGroup = null;
    }
}
