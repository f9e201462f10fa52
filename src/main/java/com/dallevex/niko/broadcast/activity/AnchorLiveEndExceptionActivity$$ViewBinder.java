/*
 * Binds the back button of AnchorLiveEndExceptionActivity to its onBack method through a debounced
 * click listener, so rapid repeated taps trigger it once. unbind has nothing to release because no
 * view fields are stored.
 */
package com.dallevex.niko.broadcast.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class AnchorLiveEndExceptionActivity$$ViewBinder<T extends AnchorLiveEndExceptionActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
