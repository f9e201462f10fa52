/*
 * Binds the anchor dialog's three view fields to views in an inflated layout and clears them
 * again. bind looks up each required id through the finder and casts the view to the field's type.
 * unbind nulls the same fields so the fragment no longer holds views once they are torn down.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

import huya.com.libcommon.widget.ScrollableViewPager;

public class NikoAudioViewerListAnchorDialog$$ViewBinder<T extends com.dallevex.niko.broadcast.activity.audio.viewer.NikoAudioViewerListAnchorDialog> implements ButterKnife.ViewBinder<T> {
  
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the finder's error message when the id is absent or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.tab, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tab, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ScrollableViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tbAutoUpEnable, "field 'tbAutoUpEnable'");
    target.tbAutoUpEnable = (ToggleButton) finder.castView(view, R.id.tbAutoUpEnable, "field 'tbAutoUpEnable'");
  }
  
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewpager = null;
    target.tbAutoUpEnable = null;
  }
}
