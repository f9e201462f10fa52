/*
 * Binds the seven views of the advanced settings screen into AdvanceSettingActivity's fields and
 * nulls them on unbind. Every view is required, so a missing id fails with the quoted field name.
 */
package com.dallevex.omhcg.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

/**
 * T is AdvanceSettingActivity or a subclass, whose package-visible fields are written directly.
 */
public class AdvanceSettingActivity$$ViewBinder<T extends com.dallevex.omhcg.ui.main.AdvanceSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sp_country, "field 'spCountry'");
    target.spCountry = finder.castView(view, R.id.sp_country, "field 'spCountry'");
    view = finder.findRequiredView(source, R.id.sp_language, "field 'spLanguage'");
    target.spLanguage = finder.castView(view, R.id.sp_language, "field 'spLanguage'");
    view = finder.findRequiredView(source, R.id.bt_game_debug_lua, "field 'btGameDebug_lua'");
    target.btGameDebug_lua = finder.castView(view, R.id.bt_game_debug_lua, "field 'btGameDebug_lua'");
    view = finder.findRequiredView(source, R.id.bt_game_debug_js, "field 'btGameDebug_js'");
    target.btGameDebug_js = finder.castView(view, R.id.bt_game_debug_js, "field 'btGameDebug_js'");
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.switchEnvLayout, "field 'switchEnvLayout'");
    // The field is a plain View, so no cast step is needed.
    target.switchEnvLayout = view;
    view = finder.findRequiredView(source, R.id.switchTextView, "field 'switchTextView'");
    target.switchTextView = finder.castView(view, R.id.switchTextView, "field 'switchTextView'");
  }

  /**
   * Clearing the fields drops the activity's references to the layout's views.
   */
  @Override public void unbind(T target) {
    target.spCountry = null;
    target.spLanguage = null;
    target.btGameDebug_lua = null;
    target.btGameDebug_js = null;
    target.tvMid = null;
    target.switchEnvLayout = null;
    target.switchTextView = null;
  }
}
