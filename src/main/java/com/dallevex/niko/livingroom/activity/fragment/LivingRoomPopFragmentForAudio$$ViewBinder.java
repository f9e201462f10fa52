/*
 * Binds and unbinds the two views the audio popup fragment needs. bind finds each required view by
 * id in the source, casts it and stores it in the target's field. unbind nulls both fields so the
 * target stops holding the views.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class LivingRoomPopFragmentForAudio$$ViewBinder<T extends com.dallevex.niko.livingroom.activity.fragment.LivingRoomPopFragmentForAudio> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView gets the field description so ButterKnife can name the field when the
        // id is missing from the layout.
        view = finder.findRequiredView(source, R.id.layout_audio_room, "field 'mAudioRoom'");
        target.mAudioRoom = finder.castView(view, R.id.layout_audio_room, "field 'mAudioRoom'");
        view = finder.findRequiredView(source, R.id.fl_content_container, "field 'mContentFragmentContainer'");
        target.mContentFragmentContainer = finder.castView(view, R.id.fl_content_container, "field 'mContentFragmentContainer'");
    }

    @Override
    public void unbind(T target) {
        target.mAudioRoom = null;
        target.mContentFragmentContainer = null;
    }
}
