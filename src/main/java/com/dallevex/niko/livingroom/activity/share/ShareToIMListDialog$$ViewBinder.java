/*
 * ButterKnife binder for ShareToIMListDialog: bind finds the required tab layout and view pager in
 * the source and stores them in the target's fields, and unbind sets both back to null. The two
 * ids come from different R classes, matching the @Bind annotations on the fields.
 */
package com.dallevex.niko.livingroom.activity.share;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;
import com.dallevex.pokogame.R;

public class ShareToIMListDialog$$ViewBinder<T extends ShareToIMListDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated view.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, com.dallevex.omhcg.R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewpager = null;
  }
}
