/*
 * Wires BindPhoneActivity's six @Bind fields to their layout views by id and clears them on
 * unbind, so bind and unbind must cover the same fields.
 */
package com.dallevex.omhcg.ui.login.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if an id is missing from the layout, so every view here must exist;
    // castView then casts each one to its field's declared type.
    view = finder.findRequiredView(source, R.id.edit_area_code, "field 'choiceCode'");
    target.choiceCode = finder.castView(view, R.id.edit_area_code, "field 'choiceCode'");
    view = finder.findRequiredView(source, R.id.cl_phonenumber, "field 'clPhoneNumber'");
    target.clPhoneNumber = finder.castView(view, R.id.cl_phonenumber, "field 'clPhoneNumber'");
    view = finder.findRequiredView(source, R.id.cl_code, "field 'clSms'");
    target.clSms = finder.castView(view, R.id.cl_code, "field 'clSms'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'login'");
    target.login = finder.castView(view, R.id.btn_login, "field 'login'");
    view = finder.findRequiredView(source, R.id.btn_sms, "field 'btnGetSmsCode'");
    target.btnGetSmsCode = finder.castView(view, R.id.btn_sms, "field 'btnGetSmsCode'");
    view = finder.findRequiredView(source, R.id.iv_flag, "field 'ivFlag'");
    target.ivFlag = finder.castView(view, R.id.iv_flag, "field 'ivFlag'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the activity no longer holds its views after unbinding.
    target.choiceCode = null;
    target.clPhoneNumber = null;
    target.clSms = null;
    target.login = null;
    target.btnGetSmsCode = null;
    target.ivFlag = null;
  }
}
