/*
 * Looks up the tab strip, pager, add-friend button and header background in FriendMsgFragment's
 * layout and stores them in its fields, then clears them again on unbind. Each id is required, so
 * a layout missing one fails when binding.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;

public class FriendMsgFragment$$ViewBinder<T extends FriendMsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.btn_add_friend, "field 'btn_add_friend'");
    // btn_add_friend is a plain View here, so it is assigned without a cast.
    target.btn_add_friend = view;
    view = finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'");
    target.layoutBg = finder.castView(view, R.id.layout_bg, "field 'layoutBg'");
  }

  @Override
  public void unbind(T target) {
    // Dropping all four references lets the old view tree be released after unbind.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.btn_add_friend = null;
    target.layoutBg = null;
  }
}
