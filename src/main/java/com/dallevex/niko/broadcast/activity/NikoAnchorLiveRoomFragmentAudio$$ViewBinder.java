/*
 * Binds the audio live-room fragment's root layout, seat container and Zilch game container by
 * resource ID, after the base binder has bound the fields it owns; ButterKnife's required lookup
 * throws when a view is missing.
 */
package com.dallevex.niko.broadcast.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dallevex.niko.broadcast.activity.base.NikoAnchorLiveRoomFragmentBase$$ViewBinder;
import com.dallevex.omhcg.R;

public class NikoAnchorLiveRoomFragmentAudio$$ViewBinder<T extends NikoAnchorLiveRoomFragmentAudio> extends NikoAnchorLiveRoomFragmentBase$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.mRootView = (ConstraintLayout)finder.castView((View)finder.findRequiredView(source, R.id.root_view, "field 'mRootView'"), R.id.root_view, "field 'mRootView'");
        target.mFlSeatContainer = (FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.fl_seat_container, "field 'mFlSeatContainer'"), R.id.fl_seat_container, "field 'mFlSeatContainer'");
        target.vZilchContainer = (FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.vZilchContainer, "field 'vZilchContainer'"), R.id.vZilchContainer, "field 'vZilchContainer'");
    }

    /**
     * Clears the three fields this binder set, after the base binder has cleared its own, so the
     * fragment holds no views once unbound.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mRootView = null;
        target.mFlSeatContainer = null;
        target.vZilchContainer = null;
    }
}
