/*
 * Binds the four about-screen views into AboutActivity's fields and clears them again. bind finds
 * each view by id in the source, casts it to the field's type and stores it.
 */
package com.dallevex.omhcg.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class AboutActivity$$ViewBinder<T extends com.dallevex.omhcg.ui.main.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, so a missing id or a view of the wrong type fails here, with the
    // quoted field name in the error.
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'tvAppName'");
    target.tvAppName = finder.castView(view, R.id.tv_app_name, "field 'tvAppName'");
    view = finder.findRequiredView(source, R.id.tv_app_ver, "field 'tvAppVer'");
    target.tvAppVer = finder.castView(view, R.id.tv_app_ver, "field 'tvAppVer'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_app_term, "field 'tvAppTerm'");
    target.tvAppTerm = finder.castView(view, R.id.tv_app_term, "field 'tvAppTerm'");
  }

  /**
   * Setting the fields to null drops the activity's references to the layout's views.
   */
  @Override public void unbind(T target) {
    target.tvAppName = null;
    target.tvAppVer = null;
    target.ivIcon = null;
    target.tvAppTerm = null;
  }
}
