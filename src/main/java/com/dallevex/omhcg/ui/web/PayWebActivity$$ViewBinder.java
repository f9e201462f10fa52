/*
 * Looks up the toolbar title view and the right icon view in the bound source, casts them, and
 * stores them in the matching fields of the target PayWebActivity. On unbind it clears both
 * fields. If either id is missing, the lookup fails and the quoted field description identifies
 * which field it was.
 */
package com.dallevex.omhcg.ui.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class PayWebActivity$$ViewBinder<T extends com.dallevex.omhcg.ui.web.PayWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_iv_right, "field 'mRightBtn'");
    target.mRightBtn = finder.castView(view, R.id.toolbar_iv_right, "field 'mRightBtn'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.mRightBtn = null;
  }
}
