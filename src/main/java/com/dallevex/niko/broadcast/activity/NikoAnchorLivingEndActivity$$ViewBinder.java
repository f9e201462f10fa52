/*
 * Binds the views of the anchor end-of-live layout to the activity's fields and attaches click
 * listeners that call its back and sign-contract handlers. bind finds each view by id through the
 * Finder, casts it to the field's type and stores it on the target. unbind clears those same
 * fields. bind has to run before the activity reads any of these fields, because they stay null
 * until then.
 */
package com.dallevex.niko.broadcast.activity;

import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class NikoAnchorLivingEndActivity$$ViewBinder<T extends NikoAnchorLivingEndActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id bound
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.txt_live_duration, "field 'txtLiveDuration'");
    target.txtLiveDuration = finder.castView(view, R.id.txt_live_duration, "field 'txtLiveDuration'");
    view = finder.findRequiredView(source, R.id.txt_nick, "field 'txtUserName'");
    target.txtUserName = finder.castView(view, R.id.txt_nick, "field 'txtUserName'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.txt_viewers, "field 'txtViewers'");
    target.txtViewers = finder.castView(view, R.id.txt_viewers, "field 'txtViewers'");
    view = finder.findRequiredView(source, R.id.txt_shares, "field 'tvShares'");
    target.tvShares = finder.castView(view, R.id.txt_shares, "field 'tvShares'");
    view = finder.findRequiredView(source, R.id.txt_coins, "field 'txtGoldCoins'");
    target.txtGoldCoins = finder.castView(view, R.id.txt_coins, "field 'txtGoldCoins'");
    view = finder.findRequiredView(source, R.id.txt_fans, "field 'txtFans'");
    target.txtFans = finder.castView(view, R.id.txt_fans, "field 'txtFans'");
    // btn_back is the one view that is both stored in a field and given a listener, so its
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mTvBack' and method 'backClicked'");
    target.mTvBack = finder.castView(view, R.id.btn_back, "field 'mTvBack'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not call backClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.group_sign_contract, "field 'mGroupSignContract'");
    target.mGroupSignContract = finder.castView(view, R.id.group_sign_contract, "field 'mGroupSignContract'");
    view = finder.findRequiredView(source, R.id.txt_award, "field 'awardText'");
    target.awardText = finder.castView(view, R.id.txt_award, "field 'awardText'");
    view = finder.findRequiredView(source, R.id.tvAwards, "field 'awardTotal'");
    target.awardTotal = finder.castView(view, R.id.tvAwards, "field 'awardTotal'");
    // tv_sign_contract_back has no field. It only sends clicks to the same backClicked handler as
    // btn_back.
    view = finder.findRequiredView(source, R.id.tv_sign_contract_back, "method 'backClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClicked();
      }
    });
    // tv_sign_contract also has no field. Its only job is to call clickSignContract.
    view = finder.findRequiredView(source, R.id.tv_sign_contract, "method 'clickSignContract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSignContract();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears each field that bind assigned. The two listener-only views have no field, so they are
    // not cleared here.
    target.txtLiveDuration = null;
    target.txtUserName = null;
    target.imgAvatar = null;
    target.txtViewers = null;
    target.tvShares = null;
    target.txtGoldCoins = null;
    target.txtFans = null;
    target.mTvBack = null;
    target.mGroupSignContract = null;
    target.awardText = null;
    target.awardTotal = null;
  }
}
