/*
 * Binds SelectLanguageActivity's save icon and back view through ButterKnife. Each id is looked up
 * as required, the save icon is cast to ImageView, the back view is kept as a plain View, and
 * unbind clears both fields.
 */
package com.dallevex.omhcg.ui.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class SelectLanguageActivity$$ViewBinder<T extends com.dallevex.omhcg.ui.setting.SelectLanguageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.iv_save = finder.castView((View) finder.findRequiredView(source, R.id.exit_complete, "field 'iv_save'"), R.id.exit_complete, "field 'iv_save'");
    target.iv_back = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
  }

  @Override
  public void unbind(T target) {
    target.iv_save = null;
    target.iv_back = null;
  }
}
