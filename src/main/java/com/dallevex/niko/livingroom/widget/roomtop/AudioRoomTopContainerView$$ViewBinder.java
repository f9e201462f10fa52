/*
 * Connects the fields of an AudioRoomTopContainerView to the views of its inflated layout. `bind`
 * looks up each view by its resource id in `source`, casts it to the field's type and assigns it.
 * `unbind` clears the same twelve fields so the target stops holding view references. `bind` must
 * run before any code that touches these fields.
 */
package com.dallevex.niko.livingroom.widget.roomtop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.niko.livingroom.widget.content.LivingRoomDiamondView;
import com.dallevex.omhcg.R;

public class AudioRoomTopContainerView$$ViewBinder<T extends AudioRoomTopContainerView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line calls findRequiredView and then castView, passing the field name for use in
        // the failure message. So a missing id or a view of the wrong type fails at bind time, not
        // later at first use.
        target.mTvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'"), R.id.tv_title_name, "field 'mTvTitleName'");
        target.mIvShare = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare'"), R.id.iv_share, "field 'mIvShare'");
        target.mIvClose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'"), R.id.iv_close, "field 'mIvClose'");
        target.mDiamondPanelContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.diamond_panel_container, "field 'mDiamondPanelContainer'"), R.id.diamond_panel_container, "field 'mDiamondPanelContainer'");
        target.mLivingRoomDiamondView = (LivingRoomDiamondView) finder.castView((View) finder.findRequiredView(source, R.id.ll_diamond_panel, "field 'mLivingRoomDiamondView'"), R.id.ll_diamond_panel, "field 'mLivingRoomDiamondView'");
        target.mIvLevel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_level, "field 'mIvLevel'"), R.id.iv_level, "field 'mIvLevel'");
        target.mTvRoomId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_room_id, "field 'mTvRoomId'"), R.id.tv_room_id, "field 'mTvRoomId'");
        target.mTvAnnouncement = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_announcement, "field 'mTvAnnouncement'"), R.id.tv_announcement, "field 'mTvAnnouncement'");
        // The id for this view comes from a different R class than the rest. Both sub-room fields
        // are plain View, so they skip castView and are assigned straight from findRequiredView.
        target.mIvSubRoom = (View) finder.findRequiredView(source, com.dallevex.pokogame.R.id.iv_sub_room, "field 'mIvSubRoom'");
        target.mTvSubRoom = (View) finder.findRequiredView(source, R.id.tv_sub_room, "field 'mTvSubRoom'");
        target.mIvRoomCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_room_vover, "field 'mIvRoomCover'"), R.id.iv_room_vover, "field 'mIvRoomCover'");
        target.mIvRoomCoverLock = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_room_cove_lock, "field 'mIvRoomCoverLock'"), R.id.iv_room_cove_lock, "field 'mIvRoomCoverLock'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order bind set them. After this call, any use of
        // these fields on the target sees null.
        target.mTvTitleName = null;
        target.mIvShare = null;
        target.mIvClose = null;
        target.mDiamondPanelContainer = null;
        target.mLivingRoomDiamondView = null;
        target.mIvLevel = null;
        target.mTvRoomId = null;
        target.mTvAnnouncement = null;
        target.mIvSubRoom = null;
        target.mTvSubRoom = null;
        target.mIvRoomCover = null;
        target.mIvRoomCoverLock = null;
    }
}
