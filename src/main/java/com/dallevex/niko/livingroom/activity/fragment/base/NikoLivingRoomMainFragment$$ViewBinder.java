/*
 * Binds the six view fields of NikoLivingRoomMainFragment to views in its layout by id through
 * ButterKnife, and clears the same six fields on unbind.
 */
package com.dallevex.niko.livingroom.activity.fragment.base;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.GiftInfoContainer;

public class NikoLivingRoomMainFragment$$ViewBinder<T extends NikoLivingRoomMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView looks the view up by id, then castView casts it
    // to the field's type. The quoted text names the field for the finder's failure message, so it
    // should change whenever a field is renamed.
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = (ConstraintLayout) finder.castView(view, R.id.root_view, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.fl_living_room_fragment, "field 'mPlayerContainer'");
    target.mPlayerContainer = (FrameLayout) finder.castView(view, R.id.fl_living_room_fragment, "field 'mPlayerContainer'");
    view = finder.findRequiredView(source, R.id.draw_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = (DrawerLayout) finder.castView(view, R.id.draw_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.gift_info_container, "field 'mGiftInfoContainer'");
    target.mGiftInfoContainer = (GiftInfoContainer) finder.castView(view, R.id.gift_info_container, "field 'mGiftInfoContainer'");
    view = finder.findRequiredView(source, R.id.ll_top_container, "field 'mLLTopContainer'");
    target.mLLTopContainer = (LinearLayout) finder.castView(view, R.id.ll_top_container, "field 'mLLTopContainer'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = (ImageView) finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields assigned in bind, so the fragment drops its view references; a
    // binding added to bind needs a matching line here.
    target.mRootView = null;
    target.mPlayerContainer = null;
    target.mDrawerLayout = null;
    target.mGiftInfoContainer = null;
    target.mLLTopContainer = null;
    target.iv_bg = null;
  }
}
