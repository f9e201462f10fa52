/*
 * Copies each view of the room-top layout into the matching package-private field of
 * GameRoomTopContainerView, and clears those fields again. bind looks up every id in source with
 * findRequiredView, which fails instead of returning null when the id is missing. castView then
 * turns the result into the field's declared type. The description string names the field in that
 * failure message. unbind nulls the same fields in the same order, so the target keeps no view
 * references after teardown.
 */
package com.dallevex.niko.livingroom.widget.roomtop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.niko.livingroom.widget.content.LivingRoomDiamondView;
import com.dallevex.omhcg.R;

/**
 * The bound type is generic, so the same binder also serves subclasses of the container, since
 * they inherit these fields.
 */
public class GameRoomTopContainerView$$ViewBinder<T extends GameRoomTopContainerView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.diamond_panel_container, "field 'mDiamondPanelContainer'");
    target.mDiamondPanelContainer = finder.castView(view, R.id.diamond_panel_container, "field 'mDiamondPanelContainer'");
    view = finder.findRequiredView(source, R.id.ll_diamond_panel, "field 'mLivingRoomDiamondView'");
    target.mLivingRoomDiamondView = finder.castView(view, R.id.ll_diamond_panel, "field 'mLivingRoomDiamondView'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'mIvLevel'");
    target.mIvLevel = finder.castView(view, R.id.iv_level, "field 'mIvLevel'");
    view = finder.findRequiredView(source, R.id.tv_room_id, "field 'mTvRoomId'");
    target.mTvRoomId = finder.castView(view, R.id.tv_room_id, "field 'mTvRoomId'");
    view = finder.findRequiredView(source, R.id.tv_announcement, "field 'mTvAnnouncement'");
    target.mTvAnnouncement = finder.castView(view, R.id.tv_announcement, "field 'mTvAnnouncement'");
    // The sub-room icon id comes from a different R class than the other ids. This field and the
    // next are declared as plain View, so the found view is assigned directly without castView.
    view = finder.findRequiredView(source, com.dallevex.pokogame.R.id.iv_sub_room, "field 'mIvSubRoom'");
    target.mIvSubRoom = view;
    view = finder.findRequiredView(source, R.id.tv_sub_room, "field 'mTvSubRoom'");
    target.mTvSubRoom = view;
    view = finder.findRequiredView(source, R.id.iv_room_vover, "field 'mIvRoomCover'");
    target.mIvRoomCover = finder.castView(view, R.id.iv_room_vover, "field 'mIvRoomCover'");
    view = finder.findRequiredView(source, R.id.iv_help, "field 'mIvHelp'");
    target.mIvHelp = finder.castView(view, R.id.iv_help, "field 'mIvHelp'");
    view = finder.findRequiredView(source, R.id.iv_room_cove_lock, "field 'mIvRoomCoverLock'");
    target.mIvRoomCoverLock = finder.castView(view, R.id.iv_room_cove_lock, "field 'mIvRoomCoverLock'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field. Any field added to bind needs a matching null here, or the
    // target keeps a stale view after unbind.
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
    target.mIvHelp = null;
    target.mIvRoomCoverLock = null;
  }
}
