/*
 * Binds NikoAudioViewerFragment's rvViewers field to the required view with id rvViewers, cast to
 * SnapPlayRecyclerView, and sets the field back to null on unbind.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

import huya.com.libcommon.widget.SnapPlayRecyclerView;

public class NikoAudioViewerFragment$$ViewBinder<T extends NikoAudioViewerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rvViewers = ((SnapPlayRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvViewers, "field 'rvViewers'"), R.id.rvViewers, "field 'rvViewers'"));
    }

    @Override
    public void unbind(T target) {
        target.rvViewers = null;
    }
}
