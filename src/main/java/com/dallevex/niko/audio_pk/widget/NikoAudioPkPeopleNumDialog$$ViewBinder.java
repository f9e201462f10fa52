/*
 * Binds the people-count dialog's views with ButterKnife. bind looks up six required views by id
 * in the source, casts each into the target's field, and hooks the commit button to target.onClick
 * through a debouncing listener. unbind clears the same six fields, so the target must not use
 * them after that.
 */
package com.dallevex.niko.audio_pk.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class NikoAudioPkPeopleNumDialog$$ViewBinder<T extends NikoAudioPkPeopleNumDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the field in the message, when the id is missing from
        // the inflated layout, so the layout must keep all six ids.
        view = finder.findRequiredView(source, R.id.recycler_niko_audio_pk_people_num_red, "field 'mRecyclerViewRed'");
        target.mRecyclerViewRed = finder.castView(view, R.id.recycler_niko_audio_pk_people_num_red, "field 'mRecyclerViewRed'");
        view = finder.findRequiredView(source, R.id.recycler_niko_audio_pk_people_num_blue, "field 'mRecyclerViewBlue'");
        target.mRecyclerViewBlue = finder.castView(view, R.id.recycler_niko_audio_pk_people_num_blue, "field 'mRecyclerViewBlue'");
        view = finder.findRequiredView(source, R.id.niko_audio_pk_people_num_tips_red, "field 'mTvTipsRed'");
        target.mTvTipsRed = finder.castView(view, R.id.niko_audio_pk_people_num_tips_red, "field 'mTvTipsRed'");
        view = finder.findRequiredView(source, R.id.niko_audio_pk_people_num_tips_blue, "field 'mTvTipsBlue'");
        target.mTvTipsBlue = finder.castView(view, R.id.niko_audio_pk_people_num_tips_blue, "field 'mTvTipsBlue'");
        view = finder.findRequiredView(source, R.id.niko_audio_pk_people_num_tips, "field 'mTvPeopleNumTips'");
        target.mTvPeopleNumTips = finder.castView(view, R.id.niko_audio_pk_people_num_tips, "field 'mTvPeopleNumTips'");
        view = finder.findRequiredView(source, R.id.niko_audio_pk_people_num_commit, "field 'mTvPeopleNumCommit' and method 'onClick'");
        target.mTvPeopleNumCommit = finder.castView(view, R.id.niko_audio_pk_people_num_commit, "field 'mTvPeopleNumCommit'");
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
        // onClick once and the counts are committed once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops references to the torn-down view hierarchy; code running after
        // unbind must not touch them.
        target.mRecyclerViewRed = null;
        target.mRecyclerViewBlue = null;
        target.mTvTipsRed = null;
        target.mTvTipsBlue = null;
        target.mTvPeopleNumTips = null;
        target.mTvPeopleNumCommit = null;
    }
}
