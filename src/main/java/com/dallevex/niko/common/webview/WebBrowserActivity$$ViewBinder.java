/*
 * Binds seven views from the inflated layout into WebBrowserActivity's package-visible fields by
 * ID and wires a debounced click on the sign-contract view to clickSignContract; unbind later sets
 * the same fields back to null. Each quoted description names the field or method that ButterKnife
 * reports when a required view cannot be found.
 */
package com.dallevex.niko.common.webview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class WebBrowserActivity$$ViewBinder<T extends WebBrowserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_loading, "field 'mProgressLoading'");
    target.mProgressLoading = finder.castView(view, R.id.progress_loading, "field 'mProgressLoading'");
    view = finder.findRequiredView(source, R.id.web_container, "field 'mWebViewContainer'");
    target.mWebViewContainer = finder.castView(view, R.id.web_container, "field 'mWebViewContainer'");
    view = finder.findRequiredView(source, R.id.videoContainer, "field 'videoContainer'");
    target.videoContainer = finder.castView(view, R.id.videoContainer, "field 'videoContainer'");
    view = finder.findRequiredView(source, R.id.layout_web, "field 'mLayoutWeb'");
    target.mLayoutWeb = finder.castView(view, R.id.layout_web, "field 'mLayoutWeb'");
    // The sign-contract view is both stored in a field and given a click handler, so its
    // description names the field and the method together.
    view = finder.findRequiredView(source, R.id.tv_sign_contract, "field 'mTvSignContract' and method 'clickSignContract'");
    target.mTvSignContract = finder.castView(view, R.id.tv_sign_contract, "field 'mTvSignContract'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // clickSignContract once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignContract();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_other_web_container, "field 'mLayoutOtherWeb'");
    target.mLayoutOtherWeb = finder.castView(view, R.id.layout_other_web_container, "field 'mLayoutOtherWeb'");
    view = finder.findRequiredView(source, R.id.vFloatToolbar, "field 'vFloatToolbar'");
    target.vFloatToolbar = finder.castView(view, R.id.vFloatToolbar, "field 'vFloatToolbar'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, so no view references are kept after the activity's
    // views go away.
    target.mProgressLoading = null;
    target.mWebViewContainer = null;
    target.videoContainer = null;
    target.mLayoutWeb = null;
    target.mTvSignContract = null;
    target.mLayoutOtherWeb = null;
    target.vFloatToolbar = null;
  }
}
