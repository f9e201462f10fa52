/*
 * Connects the settings screen's views to fields of a UserSettingActivity and later detaches them.
 * bind looks up each view by id through the ButterKnife Finder and stores it on the target. It
 * also routes clicks on the five row layouts to the target's single onClick. unbind nulls the same
 * eleven fields, so bind must run before the activity reads any of them.
 */
package com.dallevex.omhcg.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class UserSettingActivity$$ViewBinder<T extends UserSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails rather than returning null when an id is missing from the layout, and
   * the quoted text names the field and method in that error. The one local view variable is
   * reused for every lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nickname_layout, "field 'nickname_layout' and method 'onClick'");
    target.nickname_layout = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so a fast double tap opens one dialog. All five rows call target.onClick, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.birthday_layout, "field 'birthday_layout' and method 'onClick'");
    target.birthday_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gender_layout, "field 'gender_layout' and method 'onClick'");
    target.gender_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.country_layout, "field 'country_layout' and method 'onClick'");
    target.country_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.signature_layout, "field 'signature_layout' and method 'onClick'");
    target.signature_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView converts the found View to the field's declared type. A view of another class in
    // the layout fails here, and the error message carries the field name.
    view = finder.findRequiredView(source, R.id.nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.gender, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.country, "field 'tvCountry'");
    target.tvCountry = finder.castView(view, R.id.country, "field 'tvCountry'");
    view = finder.findRequiredView(source, R.id.tv_signature, "field 'tvSignature'");
    target.tvSignature = finder.castView(view, R.id.tv_signature, "field 'tvSignature'");
    view = finder.findRequiredView(source, R.id.rv_photo_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_photo_list, "field 'recyclerView'");
  }

  /**
   * Nulls every field that bind set, so the activity stops referencing the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.nickname_layout = null;
    target.birthday_layout = null;
    target.gender_layout = null;
    target.country_layout = null;
    target.signature_layout = null;
    target.tvNickname = null;
    target.tvBirthday = null;
    target.tvGender = null;
    target.tvCountry = null;
    target.tvSignature = null;
    target.recyclerView = null;
  }
}
