/*
 * Binds MagicBoxView's countdown text, ball image and badge by id, and routes clicks on the
 * countdown text to the view's onClick through a debouncing listener; unbind nulls the same three
 * fields.
 */
package com.dallevex.niko.livingroom.widget;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class MagicBoxView$$ViewBinder<T extends MagicBoxView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the inflated
    // layout, so renaming a layout id breaks binding here.
    view = finder.findRequiredView(source, R.id.tv_treasure_countdown, "field 'mCountDownTv' and method 'onClick'");
    target.mCountDownTv = finder.castView(view, R.id.tv_treasure_countdown, "field 'mCountDownTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_magic_box, "field 'mMagicBoxBallIv'");
    target.mMagicBoxBallIv = finder.castView(view, R.id.iv_magic_box, "field 'mMagicBoxBallIv'");
    view = finder.findRequiredView(source, R.id.tv_magic_box_badge, "field 'mMagicBoxBadgeTv'");
    target.mMagicBoxBadgeTv = finder.castView(view, R.id.tv_magic_box_badge, "field 'mMagicBoxBadgeTv'");
  }

  @Override
  public void unbind(T target) {
    target.mCountDownTv = null;
    target.mMagicBoxBallIv = null;
    target.mMagicBoxBadgeTv = null;
  }
}
