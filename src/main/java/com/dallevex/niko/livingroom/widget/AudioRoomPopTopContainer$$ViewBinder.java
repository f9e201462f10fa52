/*
 * Connects AudioRoomPopTopContainer's title text and its edit, share and close icons to the views
 * with ids tv_title_name, iv_edit_name, iv_share and iv_close. Each view is cast to its field's
 * type, and all four fields are set to null in unbind. The game top bar's binder uses the same
 * ids, but each binder looks them up only within the source view it is given.
 */
package com.dallevex.niko.livingroom.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class AudioRoomPopTopContainer$$ViewBinder<T extends AudioRoomPopTopContainer>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
        target.mTvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");

        view = (View) finder.findRequiredView(source, R.id.iv_edit_name, "field 'mIvEditName'");
        target.mIvEditName = (ImageView) finder.castView(view, R.id.iv_edit_name, "field 'mIvEditName'");

        view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare'");
        target.mIvShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'mIvShare'");

        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
        target.mIvClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    }

    @Override
    public void unbind(T target) {
        // Each bound field has a matching null here, and a field added to bind needs one too.
        target.mTvTitleName = null;
        target.mIvEditName = null;
        target.mIvShare = null;
        target.mIvClose = null;
    }
}
