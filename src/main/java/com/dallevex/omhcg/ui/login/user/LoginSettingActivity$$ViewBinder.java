/*
 * Wires LoginSettingActivity's annotated view fields to the views found under the given source,
 * and routes clicks on five of them to the activity's single onClick handler. bind looks up each
 * id as a required view, casts it to the field's type, and attaches a debouncing listener to each
 * clickable one. unbind only clears the fields, so the listeners stay on the views. bind needs the
 * layout holding these ids to already exist.
 */
package com.dallevex.omhcg.ui.login.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class LoginSettingActivity$$ViewBinder<T extends com.dallevex.omhcg.ui.login.user.LoginSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each clickable view is fetched once into the shared local, so the same instance both fills
    // the field and receives the listener. The description string names the field and method in
    // the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.user_profile, "field 'user_profile' and method 'onClick'");
    target.user_profile = finder.castView(view, R.id.user_profile, "field 'user_profile'");
    // The debouncing listener forwards to doClick, which hands the raw view to target.onClick. The
    // activity then switches on the view id to tell the five sources apart.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.clNickname = finder.castView(finder.findRequiredView(source, R.id.nickname, "field 'clNickname'"), R.id.nickname, "field 'clNickname'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = finder.castView(view, R.id.birthday, "field 'tvBirthday'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.female_layout, "field 'female_layout' and method 'onClick'");
    // No cast is needed here because the field is declared as a plain View.
    target.female_layout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.male_layout, "field 'male_layout' and method 'onClick'");
    target.male_layout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.iv_male = finder.castView(finder.findRequiredView(source, R.id.iv_male, "field 'iv_male'"), R.id.iv_male, "field 'iv_male'");
    target.iv_female = finder.castView(finder.findRequiredView(source, R.id.iv_female, "field 'iv_female'"), R.id.iv_female, "field 'iv_female'");
    view = finder.findRequiredView(source, R.id.btn_setting_done, "field 'btn_setting_done' and method 'onClick'");
    target.btn_setting_done = finder.castView(view, R.id.btn_setting_done, "field 'btn_setting_done'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
    target.iconAdd = finder.castView(finder.findRequiredView(source, R.id.icon_add, "field 'iconAdd'"), R.id.icon_add, "field 'iconAdd'");
  }

  /**
   * Nulls every field that bind set, so the target no longer holds the views. The click listeners
   * remain attached to those views.
   */
  @Override public void unbind(T target) {
    target.user_profile = null;
    target.clNickname = null;
    target.tvBirthday = null;
    target.female_layout = null;
    target.male_layout = null;
    target.iv_male = null;
    target.iv_female = null;
    target.btn_setting_done = null;
    target.progressBar = null;
    target.iconAdd = null;
  }
}
