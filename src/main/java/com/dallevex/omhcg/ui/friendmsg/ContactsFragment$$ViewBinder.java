/*
 * Binds the contacts layout's sliding tab strip and view pager into the fragment's fields, and
 * nulls both on unbind.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;
import com.dallevex.pokogame.R;

public class ContactsFragment$$ViewBinder<T extends com.dallevex.omhcg.ui.friendmsg.ContactsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails during bind if the layout lacks the id, so a missing view shows
    // up at once instead of as a later null.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
