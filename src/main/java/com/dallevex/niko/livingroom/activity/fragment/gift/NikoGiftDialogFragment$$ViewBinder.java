/*
 * Binds the dialog fragment's view pager, dot row and root container from its layout, and clears
 * those references on unbind.
 */
package com.dallevex.niko.livingroom.activity.fragment.gift;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoGiftDialogFragment$$ViewBinder<T extends NikoGiftDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required: a missing id makes findRequiredView fail. castView assigns the view
    // to the field under the stated name.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_dot_container, "field 'mDotContainer'");
    target.mDotContainer = finder.castView(view, R.id.ll_dot_container, "field 'mDotContainer'");
    // The root container is also what the loading, empty and error states cover, through
    // getLoadingTargetView.
    view = finder.findRequiredView(source, R.id.gift_dialog_fragment_root_view, "field 'mRlRootView'");
    target.mRlRootView = finder.castView(view, R.id.gift_dialog_fragment_root_view, "field 'mRlRootView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all three fields avoids keeping the destroyed view tree alive through the fragment.
    target.mViewPager = null;
    target.mDotContainer = null;
    target.mRlRootView = null;
  }
}
