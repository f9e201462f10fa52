/*
 * Binds the three views that TransparentWebContainerActivity needs from its inflated layout and
 * releases them again. bind looks each one up by id, casts it to its widget type and stores it in
 * the matching package-visible field. unbind nulls the same fields.
 */
package com.dallevex.niko.common.webview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class TransparentWebContainerActivity$$ViewBinder<T extends TransparentWebContainerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a layout without progress_loading, web_container or
        // layout_web fails here and names the missing field in the error.
        target.mProgressLoading = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_loading, "field 'mProgressLoading'"), R.id.progress_loading, "field 'mProgressLoading'");
        target.mWebViewContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.web_container, "field 'mWebViewContainer'"), R.id.web_container, "field 'mWebViewContainer'");
        target.mLayoutWeb = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_web, "field 'mLayoutWeb'"), R.id.layout_web, "field 'mLayoutWeb'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field bind set, so the activity no longer holds the views after unbinding.
        target.mProgressLoading = null;
        target.mWebViewContainer = null;
        target.mLayoutWeb = null;
    }
}
