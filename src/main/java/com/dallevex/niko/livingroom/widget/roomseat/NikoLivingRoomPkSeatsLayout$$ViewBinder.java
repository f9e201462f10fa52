/*
 * Binds the seven view fields of a NikoLivingRoomPkSeatsLayout to its child views by resource id,
 * and clears them again. bind must run after the layout's children have been inflated, because
 * findRequiredView throws when an id has no matching view. unbind nulls the same fields so the
 * target stops holding references to those views.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoLivingRoomPkSeatsLayout$$ViewBinder<T extends NikoLivingRoomPkSeatsLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line looks up the required child in source and casts it to the field's declared
        // type. The quoted string names the field in the error raised when the view is missing or
        // has the wrong type.
        target.mMyAnchorSeatView = finder.castView((View) finder.findRequiredView(source, R.id.pk_my_anchor, "field 'mMyAnchorSeatView'"), R.id.pk_my_anchor, "field 'mMyAnchorSeatView'");
        target.mOtherAnchorSeatView = finder.castView((View) finder.findRequiredView(source, R.id.pk_other_anchor, "field 'mOtherAnchorSeatView'"), R.id.pk_other_anchor, "field 'mOtherAnchorSeatView'");
        target.mGuestMyPkSeatGroup = finder.castView((View) finder.findRequiredView(source, R.id.pk_my_guest_seat, "field 'mGuestMyPkSeatGroup'"), R.id.pk_my_guest_seat, "field 'mGuestMyPkSeatGroup'");
        target.mGuestOtherPkSeatGroup = finder.castView((View) finder.findRequiredView(source, R.id.pk_other_guest_seat, "field 'mGuestOtherPkSeatGroup'"), R.id.pk_other_guest_seat, "field 'mGuestOtherPkSeatGroup'");
        target.mTextViewOtherRoomLabel = finder.castView((View) finder.findRequiredView(source, R.id.tv_goto_other_room_label, "field 'mTextViewOtherRoomLabel'"), R.id.tv_goto_other_room_label, "field 'mTextViewOtherRoomLabel'");
        target.myBg = finder.castView((View) finder.findRequiredView(source, R.id.bg_my_bg, "field 'myBg'"), R.id.bg_my_bg, "field 'myBg'");
        target.otherBg = finder.castView((View) finder.findRequiredView(source, R.id.bg_other_bg, "field 'otherBg'"), R.id.bg_other_bg, "field 'otherBg'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set, so none of the views stays referenced after
        // unbinding.
        target.mMyAnchorSeatView = null;
        target.mOtherAnchorSeatView = null;
        target.mGuestMyPkSeatGroup = null;
        target.mGuestOtherPkSeatGroup = null;
        target.mTextViewOtherRoomLabel = null;
        target.myBg = null;
        target.otherBg = null;
    }
}
