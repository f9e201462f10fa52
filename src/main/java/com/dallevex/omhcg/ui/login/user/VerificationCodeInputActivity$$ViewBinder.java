/*
 * Fills the four view fields of a VerificationCodeInputActivity from the layout and wires a click
 * on the resend button to the activity's onResendSmsCodeClick. bind must run before the activity
 * touches those fields, and unbind nulls them again so the views are no longer referenced.
 */
package com.dallevex.omhcg.ui.login.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.niko.usersystem.widget.NikoVerificationInputView;
import com.dallevex.omhcg.R;

public class VerificationCodeInputActivity$$ViewBinder<T extends VerificationCodeInputActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description if the id is absent, so a layout
        // missing any of these ids cannot bind.
        View view = finder.findRequiredView(source, R.id.ln_root, "field 'mLnRoot'");
        target.mLnRoot = (ViewGroup) finder.castView(view, R.id.ln_root, "field 'mLnRoot'");
        view = finder.findRequiredView(source, R.id.et_verify_code, "field 'mVerifyView'");
        target.mVerifyView = (NikoVerificationInputView) finder.castView(view, R.id.et_verify_code, "field 'mVerifyView'");
        view = finder.findRequiredView(source, R.id.btn_resend, "field 'mBtnResend' and method 'onResendSmsCodeClick'");
        target.mBtnResend = (TextView) finder.castView(view, R.id.btn_resend, "field 'mBtnResend'");
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, so rapid taps do not send duplicate resend requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResendSmsCodeClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'");
        target.mTvPhoneNumber = (TextView) finder.castView(view, R.id.tv_phone_number, "field 'mTvPhoneNumber'");
    }

    @Override
    public void unbind(T target) {
        target.mLnRoot = null;
        target.mVerifyView = null;
        target.mBtnResend = null;
        target.mTvPhoneNumber = null;
    }
}
