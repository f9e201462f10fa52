/*
 * Connects the two noble-status views in NikoViewerListDialog's inflated layout to the dialog's
 * fields. It also sends taps on the status view to the dialog's onClick through a debouncing click
 * listener. unbind clears both fields again.
 */
package com.dallevex.niko.livingroom.widget;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.nobleman.NobleOpenStatusView;

public class NikoViewerListDialog$$ViewBinder<T extends NikoViewerListDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_noble_expiry_date, "field 'mNobleExpiryDateTv'");
    target.mNobleExpiryDateTv = (AppCompatTextView) finder.castView(view, R.id.tv_noble_expiry_date, "field 'mNobleExpiryDateTv'");
    // One lookup serves both purposes: the same view is cast into mNobleStatusTv and then gets the
    // click listener.
    view = (View) finder.findRequiredView(source, R.id.tv_nobleman_join_or_detail, "field 'mNobleStatusTv' and method 'onClick'");
    target.mNobleStatusTv = (NobleOpenStatusView) finder.castView(view, R.id.tv_nobleman_join_or_detail, "field 'mNobleStatusTv'");
    // DebouncingOnClickListener drops repeat taps that come in quick succession before it calls
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling both references means the dialog no longer holds the views after unbind.
    target.mNobleExpiryDateTv = null;
    target.mNobleStatusTv = null;
  }
}
