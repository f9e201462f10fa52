/*
 * Copies the dialog's tab strip and pager out of the inflated layout into the target's fields, and
 * clears them again on unbind. findRequiredView fails with an exception if an id is missing, so no
 * field is left null after bind.
 */
package com.dallevex.niko.livingroom.activity.fragment.dialog;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;

public class LivingRoomGamePlatformRankDialogFragment$$ViewBinder<T extends LivingRoomGamePlatformRankDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_page, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_page, "field 'viewPager'");
  }

  /**
   * Only the field references are dropped. ButterKnife.unbind in the dialog's onDestroyView calls
   * this, so the fragment does not keep views from a destroyed layout.
   */
  @Override
  public void unbind(final T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
