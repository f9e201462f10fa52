/*
 * Binds the preview screen's image view and both toolbar controls to the activity's fields,
 * failing with the field name if any id is missing from the layout, and nulls all three on unbind.
 */
package com.dallevex.omhcg.ui.common;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class PreviewImageActivity$$ViewBinder<T extends com.dallevex.omhcg.ui.common.PreviewImageActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView casts each found view to the field's declared type.
    target.tv_image = finder.castView(finder.findRequiredView(source, R.id.tv_image, "field 'tv_image'"), R.id.tv_image, "field 'tv_image'");
    target.toolbar_tv_right = finder.castView(finder.findRequiredView(source, R.id.toolbar_tv_right, "field 'toolbar_tv_right'"), R.id.toolbar_tv_right, "field 'toolbar_tv_right'");
    target.toolbar_iv_left = finder.castView(finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbar_iv_left'"), R.id.toolbar_iv_left, "field 'toolbar_iv_left'");
  }

  @Override
  public void unbind(T target) {
    target.tv_image = null;
    target.toolbar_tv_right = null;
    target.toolbar_iv_left = null;
  }
}
