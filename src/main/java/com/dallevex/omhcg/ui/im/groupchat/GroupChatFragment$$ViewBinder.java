/*
 * Copies the views of the group chat layout into the fields of a GroupChatFragment, and clears
 * them again. bind looks up each id in source through the Finder, which fails with the quoted
 * field name when a view is missing. Where the field is narrower than View, it also casts the view
 * to the field's type. unbind sets the same fifteen fields back to null, so the fragment keeps no
 * views after its view is gone.
 */
package com.dallevex.omhcg.ui.im.groupchat;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class GroupChatFragment$$ViewBinder<T extends com.dallevex.omhcg.ui.im.groupchat.GroupChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Its value only matters until it is stored in
    // the target field.
    View view;
    view = finder.findRequiredView(source, R.id.chat_list, "field 'chat_list'");
    target.chat_list = finder.castView(view, R.id.chat_list, "field 'chat_list'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'edit_text'");
    target.edit_text = finder.castView(view, R.id.edit_text, "field 'edit_text'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btn_send'");
    target.btn_send = finder.castView(view, R.id.btn_send, "field 'btn_send'");
    view = finder.findRequiredView(source, R.id.game_list, "field 'game_list'");
    target.game_list = finder.castView(view, R.id.game_list, "field 'game_list'");
    // Fields declared as plain View are assigned directly without castView, because no narrowing
    // is needed.
    view = finder.findRequiredView(source, R.id.btn_more_msg, "field 'btn_more_msg'");
    target.btn_more_msg = view;
    view = finder.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_view = view;
    view = finder.findRequiredView(source, R.id.top_game_cover, "field 'top_game_cover'");
    target.top_game_cover = finder.castView(view, R.id.top_game_cover, "field 'top_game_cover'");
    view = finder.findRequiredView(source, R.id.top_game_invite_close, "field 'top_game_invite_close'");
    target.top_game_invite_close = finder.castView(view, R.id.top_game_invite_close, "field 'top_game_invite_close'");
    view = finder.findRequiredView(source, R.id.top_game_inviting, "field 'top_game_inviting'");
    target.top_game_inviting = finder.castView(view, R.id.top_game_inviting, "field 'top_game_inviting'");
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'");
    target.bottom_view = view;
    view = finder.findRequiredView(source, R.id.btn_join_group, "field 'btn_join_group'");
    target.btn_join_group = view;
    view = finder.findRequiredView(source, R.id.players, "field 'players'");
    target.players = finder.castView(view, R.id.players, "field 'players'");
    view = finder.findRequiredView(source, R.id.rv_members, "field 'rv_members'");
    target.rv_members = finder.castView(view, R.id.rv_members, "field 'rv_members'");
    view = finder.findRequiredView(source, R.id.tv_at_num, "field 'tv_at_num'");
    target.tv_at_num = finder.castView(view, R.id.tv_at_num, "field 'tv_at_num'");
    view = finder.findRequiredView(source, R.id.at_view, "field 'at_view'");
    target.at_view = view;
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here. A field added to bind needs a matching line here,
    // or the fragment keeps a view from a destroyed layout.
    target.chat_list = null;
    target.edit_text = null;
    target.btn_send = null;
    target.game_list = null;
    target.btn_more_msg = null;
    target.top_view = null;
    target.top_game_cover = null;
    target.top_game_invite_close = null;
    target.top_game_inviting = null;
    target.bottom_view = null;
    target.btn_join_group = null;
    target.players = null;
    target.rv_members = null;
    target.tv_at_num = null;
    target.at_view = null;
  }
}
