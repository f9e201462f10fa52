/*
 * Binds ShareToFriendListActivity's tab strip and view pager to their views in the layout, and
 * clears both again on unbind.
 */
package com.dallevex.omhcg.ui.competition;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;
import com.dallevex.pokogame.R;

public class ShareToFriendListActivity$$ViewBinder<T extends com.dallevex.omhcg.ui.competition.ShareToFriendListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the view is missing, and castView
    // checks the view's type before it is assigned.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (SlidingTabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, com.dallevex.omhcg.R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view references once the target is unbound.
    target.tabLayout = null;
    target.viewpager = null;
  }
}
