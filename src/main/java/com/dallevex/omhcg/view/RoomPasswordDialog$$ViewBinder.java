/*
 * ButterKnife calls bind with the dialog as target. Each view is looked up by id in source, cast
 * to its field's type and stored. The cancel and confirm views also get click listeners that pass
 * the clicked view to the dialog's onClick, which tells the two apart.
 */
package com.dallevex.omhcg.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

/**
 * Binds the password dialog's title, password boxes, cancel and confirm and sends the two clicks
 * to its onClick (the Kotlin class gets no generated binder).
 */
public class RoomPasswordDialog$$ViewBinder<T extends RoomPasswordDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.passwordView = (PasswordView) finder.castView((View) finder.findRequiredView(source, R.id.password_view, "field 'passwordView'"), R.id.password_view, "field 'passwordView'");
        // One lookup serves both the field and the listener, and the description names both uses
        // for the error raised if the id is missing.
        view = (View) finder.findRequiredView(source, R.id.cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = (TextView) finder.castView(view, R.id.cancel, "field 'tvCancel'");
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = (TextView) finder.castView(view, R.id.confirm, "field 'tvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nothing is cleared, so the dialog's fields keep their views after unbinding.
     */
    @Override
    public void unbind(T target) {
    }
}
