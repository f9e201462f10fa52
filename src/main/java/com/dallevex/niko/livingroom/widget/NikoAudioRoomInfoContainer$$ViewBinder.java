/*
 * Connects the info container's annotated fields to views in its inflated layout: bind looks up
 * seven views by id in source and casts each into the matching field of the target, and unbind
 * sets the same seven fields back to null. bind has to run before any code on the target reads
 * these fields. After unbind, the target no longer holds references to these views.
 */
package com.dallevex.niko.livingroom.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoAudioRoomInfoContainer$$ViewBinder<T extends com.dallevex.niko.livingroom.widget.NikoAudioRoomInfoContainer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_diamond_panel, "field 'mLivingRoomDiamondView'");
    target.mLivingRoomDiamondView = finder.castView(view, R.id.ll_diamond_panel, "field 'mLivingRoomDiamondView'");
    view = finder.findRequiredView(source, R.id.tv_anchor_name, "field 'mTvAnchorName'");
    target.mTvAnchorName = finder.castView(view, R.id.tv_anchor_name, "field 'mTvAnchorName'");
    view = finder.findRequiredView(source, R.id.iv_follow_anchor, "field 'mTvFollowAnchor'");
    target.mTvFollowAnchor = finder.castView(view, R.id.iv_follow_anchor, "field 'mTvFollowAnchor'");
    view = finder.findRequiredView(source, R.id.room_heat_view, "field 'mRoomHeatView'");
    target.mRoomHeatView = finder.castView(view, R.id.room_heat_view, "field 'mRoomHeatView'");
    view = finder.findRequiredView(source, R.id.diamond_panel_container, "field 'mDiamondPanelContainer'");
    target.mDiamondPanelContainer = finder.castView(view, R.id.diamond_panel_container, "field 'mDiamondPanelContainer'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'iv_level'");
    target.iv_level = finder.castView(view, R.id.iv_level, "field 'iv_level'");
    view = finder.findRequiredView(source, R.id.tv_announcement, "field 'tvAnnouncement'");
    target.tvAnnouncement = finder.castView(view, R.id.tv_announcement, "field 'tvAnnouncement'");
  }

  @Override
  public void unbind(T target) {
    target.mLivingRoomDiamondView = null;
    target.mTvAnchorName = null;
    target.mTvFollowAnchor = null;
    target.mRoomHeatView = null;
    target.mDiamondPanelContainer = null;
    target.iv_level = null;
    target.tvAnnouncement = null;
  }
}
