/*
 * Connects a StartLiveTagViewHolder to its item view: bind finds the required view with id tv_tag
 * in source, casts it to NikoTagTextView and stores it in tvTag, and unbind sets tvTag back to
 * null.
 */
package com.dallevex.niko.broadcast.activity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.niko.broadcast.widget.NikoTagTextView;
import com.dallevex.omhcg.R;

public class NikoStartLiveTagAdapter$StartLiveTagViewHolder$$ViewBinder<T extends NikoStartLiveTagAdapter.StartLiveTagViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTag = ((NikoTagTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'"), R.id.tv_tag, "field 'tvTag'"));
    }

    @Override
    public void unbind(T target) {
        target.tvTag = null;
    }
}
