/*
 * Wires the fans-setting dialog to its layout. bind looks up each view in the source, stores five
 * of them in the dialog's fields and attaches click handlers that call clickClear, clickSure and
 * clickViewFansList. unbind clears the stored fields.
 */
package com.dallevex.niko.livingroom.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class NikoAnchorFansSettingDialog$$ViewBinder<T extends NikoAnchorFansSettingDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, and the description string names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'clickClear'");
    target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
    // The debouncing listener drops clicks that arrive before its posted reset has run, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClear();
      }
    });
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The divider is kept as a plain View, so no cast is needed.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.iv_fans_medal_preview, "field 'mIvPreview'");
    target.mIvPreview = finder.castView(view, R.id.iv_fans_medal_preview, "field 'mIvPreview'");
    // This view gets a click handler only and is not stored in a field.
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'clickSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSure();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_view_fans_list, "method 'clickViewFansList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickViewFansList();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.mEtName = null;
    target.mIvClear = null;
    target.mVDivider = null;
    target.mTvCount = null;
    target.mIvPreview = null;
  }
}
