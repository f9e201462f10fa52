/*
 * Connects each of the ten view fields of AudioRoomGameTopContainer to the view with the matching
 * id in its inflated layout, and lets go of them again. bind looks up each id with
 * findRequiredView and casts it with castView. Both calls get a field description that the finder
 * uses in its error message when a view is missing or has the wrong type. unbind sets every field
 * back to null. bind must run before any code reads these fields, and unbind after the last read.
 */
package com.dallevex.niko.livingroom.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.niko.livingroom.widget.content.LivingRoomDiamondView;
import com.dallevex.omhcg.R;

public class AudioRoomGameTopContainer$$ViewBinder<T extends AudioRoomGameTopContainer>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local variable is reused for every lookup, and each pair of statements finds one
        // view and then casts it into one field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
        target.mTvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");

        view = (View) finder.findRequiredView(source, R.id.iv_edit_name, "field 'mIvEditName'");
        target.mIvEditName = (ImageView) finder.castView(view, R.id.iv_edit_name, "field 'mIvEditName'");

        view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare'");
        target.mIvShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'mIvShare'");

        view = (View) finder.findRequiredView(source, R.id.iv_help, "field 'mIvHelp'");
        target.mIvHelp = (ImageView) finder.castView(view, R.id.iv_help, "field 'mIvHelp'");

        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
        target.mIvClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'mIvClose'");

        view = (View) finder.findRequiredView(source, R.id.diamond_panel_container, "field 'mDiamondPanelContainer'");
        target.mDiamondPanelContainer = (LinearLayout) finder.castView(view, R.id.diamond_panel_container, "field 'mDiamondPanelContainer'");

        // The id ll_diamond_panel fills mLivingRoomDiamondView, while diamond_panel_container
        // fills the separate LinearLayout field. A cast failure here means the view with this id
        // is not a LivingRoomDiamondView.
        view = (View) finder.findRequiredView(source, R.id.ll_diamond_panel, "field 'mLivingRoomDiamondView'");
        target.mLivingRoomDiamondView = (LivingRoomDiamondView) finder.castView(view, R.id.ll_diamond_panel, "field 'mLivingRoomDiamondView'");

        view = (View) finder.findRequiredView(source, R.id.iv_level, "field 'mIvLevel'");
        target.mIvLevel = (ImageView) finder.castView(view, R.id.iv_level, "field 'mIvLevel'");

        view = (View) finder.findRequiredView(source, R.id.tv_room_id, "field 'mTvRoomId'");
        target.mTvRoomId = (TextView) finder.castView(view, R.id.tv_room_id, "field 'mTvRoomId'");

        view = (View) finder.findRequiredView(source, R.id.tv_announcement, "field 'mTvAnnouncement'");
        target.mTvAnnouncement = (TextView) finder.castView(view, R.id.tv_announcement, "field 'mTvAnnouncement'");
    }

    @Override
    public void unbind(T target) {
        // These null assignments match the bound fields one for one, so a field added to bind
        // needs its own line here.
        target.mTvTitleName = null;
        target.mIvEditName = null;
        target.mIvShare = null;
        target.mIvHelp = null;
        target.mIvClose = null;
        target.mDiamondPanelContainer = null;
        target.mLivingRoomDiamondView = null;
        target.mIvLevel = null;
        target.mTvRoomId = null;
        target.mTvAnnouncement = null;
    }
}
