/*
 * Binds the free-style fragment's five views by resource id, casting each into its field and
 * sending all their clicks, debounced, to the fragment's single onClick. bind has to run after the
 * layout is inflated, because findRequiredView fails when an id is absent. unbind nulls the same
 * five fields, so the fragment keeps no references once its views are released.
 */
package com.dallevex.niko.audio_pk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class NikoAudioPkFreeStyleFragment$$ViewBinder<T extends NikoAudioPkFreeStyleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding broke.
    view = finder.findRequiredView(source, R.id.iv_free_style_cancel, "field 'mIvCancel' and method 'onClick'");
    target.mIvCancel = finder.<ImageView>castView(view, R.id.iv_free_style_cancel, "field 'mIvCancel'");
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach onClick, which
    // then applies its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_free_style_start, "field 'mIvStart' and method 'onClick'");
    target.mIvStart = finder.<ImageView>castView(view, R.id.tv_free_style_start, "field 'mIvStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three team and full tip views are TextViews; onClick tells them apart by view id, not by
    // listener.
    view = finder.findRequiredView(source, R.id.tv_free_style_red_tips, "field 'mIvRed' and method 'onClick'");
    target.mIvRed = finder.<TextView>castView(view, R.id.tv_free_style_red_tips, "field 'mIvRed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_free_style_blue_tips, "field 'mIvBlue' and method 'onClick'");
    target.mIvBlue = finder.<TextView>castView(view, R.id.tv_free_style_blue_tips, "field 'mIvBlue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_free_style_full_tips, "field 'mIvFull' and method 'onClick'");
    target.mIvFull = finder.<TextView>castView(view, R.id.tv_free_style_full_tips, "field 'mIvFull'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, in the same order.
    target.mIvCancel = null;
    target.mIvStart = null;
    target.mIvRed = null;
    target.mIvBlue = null;
    target.mIvFull = null;
  }
}
