/*
 * Connects NikoAgreementDialog to its inflated layout. bind looks up the agree, agreement-text and
 * cancel views and fails if any is missing. It stores the two text views in the dialog's fields
 * and routes clicks on agree and cancel to clickAgree and clickCancel through debouncing listeners
 * that drop rapid repeat clicks. unbind clears only the two stored fields.
 */
package com.dallevex.niko.common.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class NikoAgreementDialog$$ViewBinder<T extends NikoAgreementDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'clickAgree'");
    target.mTvAgree = (TextView) finder.castView(view, R.id.tv_agree, "field 'mTvAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAgree();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_greement, "field 'tvGreement'");
    target.tvGreement = (TextView) finder.castView(view, R.id.tv_greement, "field 'tvGreement'");
    // The cancel view is only wired for clicks and is never stored in a field.
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvAgree = null;
    target.tvGreement = null;
  }
}
