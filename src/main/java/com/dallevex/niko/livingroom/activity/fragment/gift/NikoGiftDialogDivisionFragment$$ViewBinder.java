/*
 * Binds the page fragment's gift grid and effect overlay from its inflated layout, and clears both
 * references again on unbind.
 */
package com.dallevex.niko.livingroom.activity.fragment.gift;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoGiftDialogDivisionFragment$$ViewBinder<T extends NikoGiftDialogDivisionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, so the layout must contain both views;
    // castView then converts each one to its field's type.
    view = finder.findRequiredView(source, R.id.gift_grid_view, "field 'mGiftGridView'");
    target.mGiftGridView = finder.castView(view, R.id.gift_grid_view, "field 'mGiftGridView'");
    view = finder.findRequiredView(source, R.id.effectLayout, "field 'mEffectLayout'");
    target.mEffectLayout = finder.castView(view, R.id.effectLayout, "field 'mEffectLayout'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be collected once the fragment's view is gone.
    target.mGiftGridView = null;
    target.mEffectLayout = null;
  }
}
