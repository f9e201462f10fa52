/*
 * Wires the activity's tab strip, pager and loading tip fields to views found by id in the
 * inflated layout, and clears them on unbind.
 */
package com.dallevex.omhcg.ui.user;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;

public class UserGameActivity$$ViewBinder<T extends UserGameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout; castView then casts to the
    // field's type, and the quoted field name appears in either error message.
    view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (SlidingTabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = (View) finder.findRequiredView(source, R.id.view_page, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.view_page, "field 'viewPager'");
    // This id comes from the com.dallevex.pokogame R class, not the omhcg one used above.
    view = (View) finder.findRequiredView(source, com.dallevex.pokogame.R.id.loadingTip, "field 'loadingTip'");
    target.loadingTip = (LoadingTip) finder.castView(view, com.dallevex.pokogame.R.id.loadingTip, "field 'loadingTip'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views.
    target.tabLayout = null;
    target.viewPager = null;
    target.loadingTip = null;
  }
}
