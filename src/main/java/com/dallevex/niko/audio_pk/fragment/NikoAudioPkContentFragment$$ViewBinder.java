/*
 * Binds the four views that NikoAudioPkContentFragment takes from its layout: the main pager, the
 * PK plugin, the countdown Lottie view and the bottom guideline. Each is looked up by a required
 * id and cast to its field's type, so a missing id or a wrong view type fails at bind time. unbind
 * clears all four fields so the fragment no longer holds the old views.
 */
package com.dallevex.niko.audio_pk.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.niko.audio_pk.widget.NikoAudioPkPlugin;
import com.dallevex.niko.common.widget.NiMoAnimationView;
import com.dallevex.omhcg.R;

public class NikoAudioPkContentFragment$$ViewBinder<T extends com.dallevex.niko.audio_pk.fragment.NikoAudioPkContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_pager, "field 'mMainPager'");
    target.mMainPager = finder.<ConstraintLayout>castView(view, R.id.main_pager, "field 'mMainPager'");
    view = finder.findRequiredView(source, R.id.fl_pk_plugin, "field 'mAudioPkPlugin'");
    target.mAudioPkPlugin = finder.<NikoAudioPkPlugin>castView(view, R.id.fl_pk_plugin, "field 'mAudioPkPlugin'");
    view = finder.findRequiredView(source, R.id.v_lottie_countdown_pk, "field 'mAnimPkCountDown'");
    target.mAnimPkCountDown = finder.<NiMoAnimationView>castView(view, R.id.v_lottie_countdown_pk, "field 'mAnimPkCountDown'");
    view = finder.findRequiredView(source, R.id.guid_line_bottom, "field 'mGuideLineBottom'");
    target.mGuideLineBottom = finder.<Guideline>castView(view, R.id.guid_line_bottom, "field 'mGuideLineBottom'");
  }

  /**
   * The fragment's null checks, such as those in the keyboard listener, setContentVisible and
   * stopCountDown, cover calls that arrive after this has run.
   */
  @Override
  public void unbind(T target) {
    target.mMainPager = null;
    target.mAudioPkPlugin = null;
    target.mAnimPkCountDown = null;
    target.mGuideLineBottom = null;
  }
}
