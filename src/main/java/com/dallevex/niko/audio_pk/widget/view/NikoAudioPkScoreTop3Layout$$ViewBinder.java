/*
 * Assigns the three rank slots vTop1 to vTop3 of NikoAudioPkScoreTop3Layout from its inflated
 * layout by id, and nulls them on unbind.
 */
package com.dallevex.niko.audio_pk.widget.view;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoAudioPkScoreTop3Layout$$ViewBinder<T extends NikoAudioPkScoreTop3Layout> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id throws with the quoted field name, so the layout must contain all three slots.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vTop1, "field 'vTop1'");
    target.vTop1 = finder.castView(view, R.id.vTop1, "field 'vTop1'");
    view = finder.findRequiredView(source, R.id.vTop2, "field 'vTop2'");
    target.vTop2 = finder.castView(view, R.id.vTop2, "field 'vTop2'");
    view = finder.findRequiredView(source, R.id.vTop3, "field 'vTop3'");
    target.vTop3 = finder.castView(view, R.id.vTop3, "field 'vTop3'");
  }

  @Override public void unbind(T target) {
    target.vTop1 = null;
    target.vTop2 = null;
    target.vTop3 = null;
  }
}
