/*
 * Binds the FrameLayout with id fl_content_container to
 * NikoLivingRoomFragmentForAudio.mContentFragmentContainer and clears the field on unbind. Because
 * findRequiredView is used, the source view must contain that id, and castView must be able to
 * produce the FrameLayout type the field declares.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoLivingRoomFragmentForAudio$$ViewBinder<T extends com.dallevex.niko.livingroom.activity.fragment.NikoLivingRoomFragmentForAudio> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_content_container, "field 'mContentFragmentContainer'");
    target.mContentFragmentContainer = finder.castView(view, R.id.fl_content_container, "field 'mContentFragmentContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mContentFragmentContainer = null;
  }
}
