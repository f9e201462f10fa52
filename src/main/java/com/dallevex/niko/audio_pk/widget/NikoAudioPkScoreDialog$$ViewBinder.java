/*
 * Connects the score dialog's view fields to views in its inflated layout by resource id, and
 * releases them again. bind needs the layout to exist, and unbind clears every field that bind
 * set.
 */
package com.dallevex.niko.audio_pk.widget;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoAudioPkScoreDialog$$ViewBinder<T extends NikoAudioPkScoreDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the source and uses the quoted field
        // description in its message; castView checks the view type in the same way.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.mViewPager = finder.<ViewPager>castView(view, R.id.viewpager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.vRedLine, "field 'vRedLine'");
        target.vRedLine = view;
        view = finder.findRequiredView(source, R.id.vBlueLine, "field 'vBlueLine'");
        target.vBlueLine = view;
        view = finder.findRequiredView(source, R.id.tvRedTeam, "field 'tvRedTeam'");
        target.tvRedTeam = finder.<TextView>castView(view, R.id.tvRedTeam, "field 'tvRedTeam'");
        view = finder.findRequiredView(source, R.id.tvBlueTeam, "field 'tvBlueTeam'");
        target.tvBlueTeam = finder.<TextView>castView(view, R.id.tvBlueTeam, "field 'tvBlueTeam'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the dialog's references to the old view tree.
        target.mViewPager = null;
        target.vRedLine = null;
        target.vBlueLine = null;
        target.tvRedTeam = null;
        target.tvBlueTeam = null;
    }
}
