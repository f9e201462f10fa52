/*
 * Binds the three child views of a NobleExpiryView to its fields through ButterKnife's finder when
 * bind is called, and clears those fields again on unbind.
 */
package com.dallevex.omhcg.view.nobleman;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NobleExpiryView$$ViewBinder<T extends NobleExpiryView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView gets the field's description so that a missing id is reported by field
    // name; castView then gives the view the field's declared type.
    target.mNobleIconIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_noble_icon, "field 'mNobleIconIv'"), R.id.iv_noble_icon, "field 'mNobleIconIv'");
    target.mNobleNameTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_noble_name, "field 'mNobleNameTv'"), R.id.tv_noble_name, "field 'mNobleNameTv'");
    target.mNobleValidateTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_noble_expiry_date, "field 'mNobleValidateTv'"), R.id.tv_noble_expiry_date, "field 'mNobleValidateTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields on unbind drops the target's references to the old view hierarchy.
    target.mNobleIconIv = null;
    target.mNobleNameTv = null;
    target.mNobleValidateTv = null;
  }
}
