/*
 * Connects OmhcgWebActvitiy to its layout. bind uses findRequiredView to look up
 * R.id.toolbar_title, casts the view to TextView and stores it in toolbarTitle. unbind sets that
 * field back to null.
 */
package com.dallevex.omhcg.ui.web;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class OmhcgWebActvitiy$$ViewBinder<T extends OmhcgWebActvitiy> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
  }
}
