/*
 * ButterKnife view binder for the invite dialog. bind looks up the invite text, reject button and
 * allow button by id and stores them in the dialog's fields. It fails, citing the quoted field
 * name, if a view is missing or has the wrong type. unbind nulls all three fields so the dialog no
 * longer holds the views.
 */
package com.dallevex.niko.livingroom.activity.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoLivingRoomInviteMicDialog$$ViewBinder<T extends NikoLivingRoomInviteMicDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_invite_info, "field 'mTvInviteInfo'");
    target.mTvInviteInfo = finder.castView(view, R.id.tv_invite_info, "field 'mTvInviteInfo'");
    view = finder.findRequiredView(source, R.id.tv_reject, "field 'mTvReject'");
    target.mTvReject = finder.castView(view, R.id.tv_reject, "field 'mTvReject'");
    view = finder.findRequiredView(source, R.id.tv_allow, "field 'mTvAllow'");
    target.mTvAllow = finder.castView(view, R.id.tv_allow, "field 'mTvAllow'");
  }

  @Override
  public void unbind(T target) {
    target.mTvInviteInfo = null;
    target.mTvReject = null;
    target.mTvAllow = null;
  }
}
