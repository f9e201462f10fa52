/*
 * Wires GroupChatActivity's four view fields to views looked up by resource id in the given
 * source, and clears them again on unbind. For each field, bind calls findRequiredView, which
 * fails with the quoted field description if the layout lacks that id, then casts the view to the
 * field's type. unbind nulls the same four fields so the activity no longer holds the views.
 */
package com.dallevex.omhcg.ui.im.groupchat;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.niko.livingroom.widget.livingbanner.NikoLivingRoomBannerView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;

public class GroupChatActivity$$ViewBinder<T extends GroupChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
    view = finder.findRequiredView(source, R.id.group_chatroom_tip, "field 'group_chatroom_tip'");
    // group_chatroom_tip is a plain View field, so it is assigned without a cast.
    target.group_chatroom_tip = view;
    view = finder.findRequiredView(source, R.id.top_banner, "field 'top_banner'");
    target.top_banner = finder.castView(view, R.id.top_banner, "field 'top_banner'");
  }

  @Override
  public void unbind(T target) {
    target.tab_layout = null;
    target.view_pager = null;
    target.group_chatroom_tip = null;
    target.top_banner = null;
  }
}
