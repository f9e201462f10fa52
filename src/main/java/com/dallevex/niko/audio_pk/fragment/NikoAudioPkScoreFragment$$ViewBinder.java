/*
 * Looks up the score fragment's data container, user list and top-three layout by id and stores
 * each in its field, failing if any is absent. unbind nulls all three, and no click listeners are
 * set.
 */
package com.dallevex.niko.audio_pk.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dallevex.niko.audio_pk.widget.view.NikoAudioPkScoreTop3Layout;
import com.dallevex.omhcg.R;

import huya.com.libcommon.widget.SnapPlayRecyclerView;

public class NikoAudioPkScoreFragment$$ViewBinder<T extends NikoAudioPkScoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vDataContainter, "field 'vDataContainter'");
    target.vDataContainter = finder.<ViewGroup>castView(view, R.id.vDataContainter, "field 'vDataContainter'");
    view = finder.findRequiredView(source, R.id.rvUser, "field 'rvUser'");
    // The list is cast to SnapPlayRecyclerView, which the fragment then configures with a layout
    // manager and adapter.
    target.rvUser = finder.<SnapPlayRecyclerView>castView(view, R.id.rvUser, "field 'rvUser'");
    view = finder.findRequiredView(source, R.id.vTop3Layout, "field 'vTop3Layout'");
    target.vTop3Layout = finder.<NikoAudioPkScoreTop3Layout>castView(view, R.id.vTop3Layout, "field 'vTop3Layout'");
  }

  @Override
  public void unbind(T target) {
    target.vDataContainter = null;
    target.rvUser = null;
    target.vTop3Layout = null;
  }
}
