/*
 * Wires a FirstGiftDialogFragment to its inflated views: it stores the title view in tvTitle and
 * sets debounced click listeners on three views that call actionAccept, close and onDetail on the
 * target; unbind clears only the stored title reference.
 */
package com.dallevex.niko.first_gift;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.StrokeTextView;

public class FirstGiftDialogFragment$$ViewBinder<T extends FirstGiftDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView uses the description string to name the missing view in its error, so a
        // layout lacking any of these ids fails here at bind time.
        view = (View)finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
        target.tvTitle = (StrokeTextView)finder.castView(view, R.id.tv_title, "field \'tvTitle\'");
        view = (View)finder.findRequiredView(source, R.id.tv_accept, "method \'actionAccept\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionAccept();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.iv_close, "method \'close\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_detail, "method \'onDetail\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDetail();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners set in bind stay on their views; only the field is nulled.
        target.tvTitle = null;
    }
}
