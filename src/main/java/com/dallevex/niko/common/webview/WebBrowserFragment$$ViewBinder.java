/*
 * Binds the fragment's layout views by resource id into its package-private fields, failing with
 * the quoted field name when a required view is missing. The same bind also hooks iv_back's clicks
 * to onBack, and unbind clears every field so the fragment holds no views once it is torn down.
 */
package com.dallevex.niko.common.webview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class WebBrowserFragment$$ViewBinder<T extends WebBrowserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_container, "field 'mWebViewContainer'");
    target.mWebViewContainer = finder.castView(view, R.id.web_container, "field 'mWebViewContainer'");
    view = finder.findRequiredView(source, R.id.videoContainer, "field 'videoContainer'");
    target.videoContainer = finder.castView(view, R.id.videoContainer, "field 'videoContainer'");
    view = finder.findRequiredView(source, R.id.layout_web, "field 'mLayoutWeb'");
    target.mLayoutWeb = finder.castView(view, R.id.layout_web, "field 'mLayoutWeb'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBack'");
    target.iv_back = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap calls onBack only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same five fields that bind assigned, so nothing keeps references to views after
    // the fragment's view goes away.
    target.mWebViewContainer = null;
    target.videoContainer = null;
    target.mLayoutWeb = null;
    target.iv_back = null;
    target.tv_title = null;
  }
}
