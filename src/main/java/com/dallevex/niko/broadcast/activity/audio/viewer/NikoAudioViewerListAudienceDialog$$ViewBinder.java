/*
 * Binds the audience dialog's four view fields and wires the cancel view's click to the target's
 * onWaitingCancle method. bind looks up each required id through the finder and casts where the
 * field needs a type. unbind nulls the fields again, although the click listener stays attached to
 * the view.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class NikoAudioViewerListAudienceDialog$$ViewBinder<T extends com.dallevex.niko.broadcast.activity.audio.viewer.NikoAudioViewerListAudienceDialog> implements ButterKnife.ViewBinder<T> {
  
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flWaitingListContainer, "field 'flWaitingListContainer'");
    target.flWaitingListContainer = (FrameLayout) finder.castView(view, R.id.flWaitingListContainer, "field 'flWaitingListContainer'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The description names both the field and the method so a lookup failure points at both
    // bindings.
    view = finder.findRequiredView(source, R.id.vWaitingCancle, "field 'vWaitingCancle' and method 'onWaitingCancle'");
    target.vWaitingCancle = (TextView) finder.castView(view, R.id.vWaitingCancle, "field 'vWaitingCancle'");
    // The debouncing listener drops extra clicks that arrive while a previous click is still being
    // handled, so a fast double tap does not start two stop-wait requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWaitingCancle();
      }
    });
    view = finder.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
    // vBottom is declared as a plain View, so the found view is assigned without a cast.
    target.vBottom = view;
  }
  
  @Override public void unbind(T target) {
    target.flWaitingListContainer = null;
    target.tvTitle = null;
    target.vWaitingCancle = null;
    target.vBottom = null;
  }
}
