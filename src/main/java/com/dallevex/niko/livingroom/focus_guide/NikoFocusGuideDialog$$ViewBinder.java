/*
 * ButterKnife binder for the focus-guide dialog that assigns its positive and negative TextViews
 * by id and clears them on unbind. Both ids must exist in the inflated layout, because
 * findRequiredView throws when one is missing.
 */
package com.dallevex.niko.livingroom.focus_guide;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoFocusGuideDialog$$ViewBinder<T extends com.dallevex.niko.livingroom.focus_guide.NikoFocusGuideDialog> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.niko_cross_room_dialog_pk_invited_positive, "field 'mTvPositive'");
        target.mTvPositive = finder.castView(view, R.id.niko_cross_room_dialog_pk_invited_positive, "field 'mTvPositive'");
        view = finder.findRequiredView(source, R.id.niko_cross_room_dialog_pk_invited_negative, "field 'mTvNegative'");
        target.mTvNegative = finder.castView(view, R.id.niko_cross_room_dialog_pk_invited_negative, "field 'mTvNegative'");
    }

    @Override public void unbind(T target) {
        target.mTvPositive = null;
        target.mTvNegative = null;
    }
}
