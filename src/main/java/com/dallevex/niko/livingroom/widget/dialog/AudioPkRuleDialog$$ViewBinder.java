/*
 * ButterKnife's bind looks up tv_pk_rule and confirm in the dialog's root. The text view goes into
 * tvPkRule, and a click on confirm reaches onClick through a debouncing listener. unbind clears
 * only tvPkRule, leaving the listener on the confirm view.
 */
package com.dallevex.niko.livingroom.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

/**
 * Binds the rule text and sends the confirm click to the dialog's onClick (the Kotlin class gets
 * no generated binder).
 */
public class AudioPkRuleDialog$$ViewBinder<T extends AudioPkRuleDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.tvPkRule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pk_rule, "field 'tvPkRule'"), R.id.tv_pk_rule, "field 'tvPkRule'");
        // If the confirm id is missing, this throws after tvPkRule has already been set.
        view = (View) finder.findRequiredView(source, R.id.confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvPkRule = null;
    }
}
