/*
 * Wires the tv_confirm view, which must be present, to actionConfirm through a debounced click
 * listener; no view is kept in a field.
 */
package com.dallevex.niko.first_gift;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class FirstGiftAwardDialogFragment$$ViewBinder<T extends FirstGiftAwardDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'actionConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.actionConfirm();
      }
    });
  }

  /**
   * Nothing to clear, since bind stores no views on the target.
   */
  @Override
  public void unbind(T target) {
  }
}
