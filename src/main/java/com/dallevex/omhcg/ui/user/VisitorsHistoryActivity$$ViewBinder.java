/*
 * Wires the tab layout and view pager of VisitorsHistoryActivity's layout into the activity's
 * fields through ButterKnife's Finder, and clears both fields again on unbind.
 */
package com.dallevex.omhcg.ui.user;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;

public class VisitorsHistoryActivity$$ViewBinder<T extends VisitorsHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the layout lacks the id; castView then
    // converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields means the activity holds no view references once unbound.
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
