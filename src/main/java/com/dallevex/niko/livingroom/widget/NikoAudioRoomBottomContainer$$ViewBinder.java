/*
 * Wires the bottom container's seven view fields to views looked up by id in the source, and
 * clears them again. bind finds each required view and casts it to the field's declared type,
 * using the quoted field name in the error if the view is missing. unbind nulls the same seven
 * fields so the target stops holding views.
 */
package com.dallevex.niko.livingroom.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoAudioRoomBottomContainer$$ViewBinder<T extends com.dallevex.niko.livingroom.widget.NikoAudioRoomBottomContainer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_message, "field 'mBtnMessage'");
    target.mBtnMessage = finder.castView(view, R.id.btn_message, "field 'mBtnMessage'");
    view = finder.findRequiredView(source, R.id.btn_mute, "field 'mBtnMute'");
    target.mBtnMute = finder.castView(view, R.id.btn_mute, "field 'mBtnMute'");
    view = finder.findRequiredView(source, R.id.send_gift_button, "field 'mSendGiftButton'");
    target.mSendGiftButton = finder.castView(view, R.id.send_gift_button, "field 'mSendGiftButton'");
    // The queue panel field is filled from the tv_audio_room_state id, so the layout must place a
    // NikoAudioRoomQueuePanel under that id or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_audio_room_state, "field 'mNikoAudioRoomQueuePanel'");
    target.mNikoAudioRoomQueuePanel = finder.castView(view, R.id.tv_audio_room_state, "field 'mNikoAudioRoomQueuePanel'");
    view = finder.findRequiredView(source, R.id.btn_game_switch, "field 'btn_game_switch'");
    target.btn_game_switch = finder.castView(view, R.id.btn_game_switch, "field 'btn_game_switch'");
    // btn_menu is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.btn_menu, "field 'btn_menu'");
    target.btn_menu = view;
    view = finder.findRequiredView(source, R.id.btn_game_center, "field 'btn_game_center'");
    target.btn_game_center = finder.castView(view, R.id.btn_game_center, "field 'btn_game_center'");
  }

  /**
   * Nulls exactly the fields bind filled, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.mBtnMessage = null;
    target.mBtnMute = null;
    target.mSendGiftButton = null;
    target.mNikoAudioRoomQueuePanel = null;
    target.btn_game_switch = null;
    target.btn_menu = null;
    target.btn_game_center = null;
  }
}
