/*
 * Connects the rebind-phone screen's views to the target activity's fields and attaches its click
 * handlers, then clears those fields again. bind looks up each view by id through the Finder,
 * casts it to the field's type and stores it. Two of the views also get click listeners that call
 * the activity's area-code and send-SMS handlers. unbind nulls the same seven fields so the
 * activity stops holding the views.
 */
package com.dallevex.omhcg.ui.login.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class ReBindPhoneActivity$$ViewBinder<T extends ReBindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field or method that needed the view in that failure.
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'");
    target.mTvPhoneNumber = finder.<TextView>castView(view, R.id.tv_phone_number, "field 'mTvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_phone_tips, "field 'mTvPhoneTips'");
    target.mTvPhoneTips = finder.<TextView>castView(view, R.id.tv_phone_tips, "field 'mTvPhoneTips'");
    view = finder.findRequiredView(source, R.id.rl_phone_input, "field 'mRlPhoneInput'");
    // mRlPhoneInput is declared as a plain View, so the found view is stored without a cast.
    target.mRlPhoneInput = view;
    view = finder.findRequiredView(source, R.id.cl_phonenumber, "field 'clPhoneNumber'");
    target.clPhoneNumber = finder.<PhoneFormatterLinearlayout>castView(view, R.id.cl_phonenumber, "field 'clPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_area_code, "field 'mTvAreaCode' and method 'chooseAreaCodeClick'");
    target.mTvAreaCode = finder.<TextView>castView(view, R.id.tv_area_code, "field 'mTvAreaCode'");
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // quick double tap runs chooseAreaCodeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseAreaCodeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_rebind_phone, "field 'mBtnRebindPhone' and method 'sendSmsCodeClick'");
    target.mBtnRebindPhone = finder.<TextView>castView(view, R.id.btn_rebind_phone, "field 'mBtnRebindPhone'");
    // The same debouncing applies to the send button, on top of the isSendingSms check inside
    // sendSmsCodeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendSmsCodeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_flag, "field 'ivFlag'");
    target.ivFlag = finder.<ImageView>castView(view, R.id.iv_flag, "field 'ivFlag'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the click listeners set in bind stay on the
    // views.
    target.mTvPhoneNumber = null;
    target.mTvPhoneTips = null;
    target.mRlPhoneInput = null;
    target.clPhoneNumber = null;
    target.mTvAreaCode = null;
    target.mBtnRebindPhone = null;
    target.ivFlag = null;
  }
}
