/*
 * Wires the splash screen's views into a SplashActivity. bind looks up each required view, stores
 * it in the matching field, and sends clicks on the flash image, countdown text and skip text
 * through a debouncing listener to the target's onClick. The startup-page view is stored but gets
 * no click listener. unbind clears all four fields so the target no longer holds the views.
 */
package com.dallevex.omhcg.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method that need this id, so a missing view
        // can be reported against them.
        view = finder.findRequiredView(source, R.id.iv_flash, "field 'ivFlash' and method 'onClick'");
        target.ivFlash = finder.castView(view, R.id.iv_flash, "field 'ivFlash'");
        // Debouncing keeps rapid repeat taps from reaching onClick more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onClick'");
        target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
        target.tvSkip = finder.castView(view, R.id.tv_skip, "field 'tvSkip'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivSplashBg = finder.findRequiredView(source, R.id.view_startup_page, "field 'ivSplashBg'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views be released once the target is unbound.
        target.ivFlash = null;
        target.tvCount = null;
        target.tvSkip = null;
        target.ivSplashBg = null;
    }
}
