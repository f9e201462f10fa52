/*
 * Connects the first-gift dialog's views to its fields and click handlers: iv_bg is stored in ivBg
 * and calls actionAccept when tapped, while iv_close only gets a listener that calls close. Both
 * lookups are required, so a missing view fails in bind.
 */
package com.dallevex.niko.first_gift;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class ActivityFirstGiftDialogFragment$$ViewBinder<T extends ActivityFirstGiftDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'actionAccept'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.actionAccept();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.close();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only ivBg is cleared because iv_close is never stored in a field.
    target.ivBg = null;
  }
}
