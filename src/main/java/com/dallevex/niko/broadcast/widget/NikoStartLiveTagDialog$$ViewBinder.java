/*
 * Assigns the five view fields of NikoStartLiveTagDialog from its inflated layout on bind, and
 * clears them again on unbind.
 */
package com.dallevex.niko.broadcast.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoStartLiveTagDialog$$ViewBinder<T extends NikoStartLiveTagDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the ID is missing and names the field from the description
        // string; castView then casts the view to the field's declared type.
        target.mRevTagFlow = finder.castView((View) finder.findRequiredView(source, R.id.rev_tag_flow, "field 'mRevTagFlow'"), R.id.rev_tag_flow, "field 'mRevTagFlow'");
        target.mTvTagDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_tag_desc, "field 'mTvTagDesc'"), R.id.tv_tag_desc, "field 'mTvTagDesc'");
        target.mTvOk = finder.castView((View) finder.findRequiredView(source, R.id.tv_ok, "field 'mTvOk'"), R.id.tv_ok, "field 'mTvOk'");
        target.mContentPanel = finder.castView((View) finder.findRequiredView(source, R.id.fl_content_panel, "field 'mContentPanel'"), R.id.fl_content_panel, "field 'mContentPanel'");
        target.mClContainer = finder.castView((View) finder.findRequiredView(source, R.id.cl_container, "field 'mClContainer'"), R.id.cl_container, "field 'mClContainer'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the dialog drop its references to the old view hierarchy.
        target.mRevTagFlow = null;
        target.mTvTagDesc = null;
        target.mTvOk = null;
        target.mContentPanel = null;
        target.mClContainer = null;
    }
}
