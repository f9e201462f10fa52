/*
 * Binds the views of UdbLoginActivity's layout to its fields and wires up its click handling, as a
 * ButterKnife ViewBinder. bind looks up each id with findRequiredView, casts the view into the
 * matching field and, for four of them, attaches a DebouncingOnClickListener that forwards to
 * target.onClick. unbind clears the same eleven fields. bind must run after the activity's layout
 * has been set, since every lookup reads from that view tree.
 */
package com.dallevex.omhcg.ui.login.user;

import android.view.View;

import com.dallevex.omhcg.R;

public class UdbLoginActivity$$ViewBinder<T extends com.dallevex.omhcg.ui.login.user.UdbLoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every id: each castView reads the view just found, and each
        // setOnClickListener attaches to that same view, so each find, cast and listener group
        // must stay together and in this order.
        View view;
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
        view = finder.findRequiredView(source, R.id.btn_facebook, "field 'btnFaceBook' and method 'onClick'");
        target.btnFaceBook = finder.castView(view, R.id.btn_facebook, "field 'btnFaceBook'");
// The debouncing listener ignores rapid repeat clicks; all four click bindings go to the single
// onClick, which tells them apart by view id.
view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickEvent) {
                target.onClick(clickEvent);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_google, "field 'btnGoogle' and method 'onClick'");
        target.btnGoogle = finder.castView(view, R.id.btn_google, "field 'btnGoogle'");
view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickEvent) {
                target.onClick(clickEvent);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_login_other, "field 'tvLoginOther' and method 'onClick'");
        target.tvLoginOther = finder.castView(view, R.id.tv_login_other, "field 'tvLoginOther'");
view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickEvent) {
                target.onClick(clickEvent);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
        target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
        view = finder.findRequiredView(source, R.id.btn_huawei, "field 'btnHw' and method 'onClick'");
        target.btnHw = finder.castView(view, R.id.btn_huawei, "field 'btnHw'");
view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickEvent) {
                target.onClick(clickEvent);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay on the
        // views.
        target.choiceCode = null;
        target.clPhoneNumber = null;
        target.clSms = null;
        target.login = null;
        target.btnGetSmsCode = null;
        target.ivFlag = null;
        target.btnFaceBook = null;
        target.btnGoogle = null;
        target.tvLoginOther = null;
        target.tvLogin = null;
        target.btnHw = null;
    }
}
