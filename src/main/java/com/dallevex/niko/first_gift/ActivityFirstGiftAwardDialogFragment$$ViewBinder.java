/*
 * Connects the award dialog's views to its fields and click handler: iv_bg is stored in ivBg and
 * tapping it calls actionConfirm, while iv_close is stored in ivClose with no listener. Both
 * lookups are required, so a layout missing either view fails in bind.
 */
package com.dallevex.niko.first_gift;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class ActivityFirstGiftAwardDialogFragment$$ViewBinder<T extends ActivityFirstGiftAwardDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'actionConfirm'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.actionConfirm();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
  }

  /**
   * Clears both fields so the fragment holds no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.ivBg = null;
    target.ivClose = null;
  }
}
