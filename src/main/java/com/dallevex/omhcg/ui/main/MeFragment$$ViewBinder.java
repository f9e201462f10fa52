/*
 * Looks up each view of the me-page layout by id, stores it in the matching field of a MeFragment,
 * and attaches click handlers that all forward to the fragment's single onClick, which tells the
 * views apart by id. bind must run against the inflated layout before the fragment touches any
 * bound field, and unbind later clears those fields. One local variable is reused for every
 * lookup, so each listener is attached right after its own lookup and before the next lookup
 * overwrites it. The text arguments only label the field or method in the error raised when a view
 * is absent or has the wrong type.
 */
package com.dallevex.omhcg.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.nobleman.ProfileNobleStatusView;

public class MeFragment$$ViewBinder<T extends com.dallevex.omhcg.ui.main.MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_profile, "field 'ivAvatarView' and method 'onClick'");
    target.ivAvatarView = finder.castView(view, R.id.iv_profile, "field 'ivAvatarView'");
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a quick double tap opens the target screen once. doClick passes the tapped view on so
    // onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nickname and user id are only displayed, so they get a field but no listener.
    view = finder.findRequiredView(source, R.id.nickname, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.nickname, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.user_id, "field 'tvUserId'");
    target.tvUserId = finder.castView(view, R.id.user_id, "field 'tvUserId'");
    view = finder.findRequiredView(source, R.id.iv_game1, "field 'ivGame1' and method 'onClick'");
    target.ivGame1 = finder.castView(view, R.id.iv_game1, "field 'ivGame1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_game2, "field 'ivGame2' and method 'onClick'");
    target.ivGame2 = finder.castView(view, R.id.iv_game2, "field 'ivGame2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_game3, "field 'ivGame3' and method 'onClick'");
    target.ivGame3 = finder.castView(view, R.id.iv_game3, "field 'ivGame3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_msg, "field 'tvLoginMsg'");
    target.tvLoginMsg = finder.castView(view, R.id.tv_login_msg, "field 'tvLoginMsg'");
    // Fields declared as plain View take the found view directly. castView is used only where the
    // field has a narrower type such as TextView or ImageView.
    view = finder.findRequiredView(source, R.id.store_layout, "field 'store_layout' and method 'onClick'");
    target.store_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bag red dot is bound only so its visibility can be changed and gets no listener; taps on
    // the bag row are wired through bag_layout further down.
    view = finder.findRequiredView(source, R.id.bag_new_flag, "field 'bag_new_flag'");
    target.bag_new_flag = view;
    view = finder.findRequiredView(source, R.id.anchor_layout, "field 'anchorLayout' and method 'onClick'");
    target.anchorLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wallet_layout, "field 'walletLayout' and method 'onClick'");
    target.walletLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The friend, following and follower count layouts get no listener here. MeFragment sets its
    // own lambdas on them in initViews, and those post separate events instead of calling onClick.
    view = finder.findRequiredView(source, R.id.friendCountLayout, "field 'friendCountLayout'");
    target.friendCountLayout = view;
    view = finder.findRequiredView(source, R.id.friendCountTextView, "field 'friendCountTextView'");
    target.friendCountTextView = finder.castView(view, R.id.friendCountTextView, "field 'friendCountTextView'");
    view = finder.findRequiredView(source, R.id.followingCountLayout, "field 'followingCountLayout'");
    target.followingCountLayout = view;
    view = finder.findRequiredView(source, R.id.followingCountTextView, "field 'followingCountTextView'");
    target.followingCountTextView = finder.castView(view, R.id.followingCountTextView, "field 'followingCountTextView'");
    view = finder.findRequiredView(source, R.id.followerCountLayout, "field 'followerCountLayout'");
    target.followerCountLayout = view;
    view = finder.findRequiredView(source, R.id.followerCountTextView, "field 'followerCountTextView'");
    target.followerCountTextView = finder.castView(view, R.id.followerCountTextView, "field 'followerCountTextView'");
    view = finder.findRequiredView(source, R.id.tv_visitors, "field 'tvVisitors'");
    target.tvVisitors = finder.castView(view, R.id.tv_visitors, "field 'tvVisitors'");
    view = finder.findRequiredView(source, R.id.iv_vip_customer_service, "field 'mVipServiceIv' and method 'onClick'");
    target.mVipServiceIv = finder.castView(view, R.id.iv_vip_customer_service, "field 'mVipServiceIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The noble status view is cast to its own type so the fragment can call updateStatus on it.
    view = finder.findRequiredView(source, R.id.profile_noble_status_layout, "field 'mProfileNobleStatusView'");
    target.mProfileNobleStatusView = finder.castView(view, R.id.profile_noble_status_layout, "field 'mProfileNobleStatusView'");
    view = finder.findRequiredView(source, R.id.level_layout, "field 'viewLevelLayout' and method 'onClick'");
    target.viewLevelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are looked up only to hang the click listener on them. The fragment
    // keeps no field for them, so unbind has nothing to clear for these.
    view = finder.findRequiredView(source, R.id.sign_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bag_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.attention_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fav_game_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivAvatarView = null;
    target.tvNickName = null;
    target.tvUserId = null;
    target.ivGame1 = null;
    target.ivGame2 = null;
    target.ivGame3 = null;
    target.tvLoginMsg = null;
    target.store_layout = null;
    target.bag_new_flag = null;
    target.anchorLayout = null;
    target.walletLayout = null;
    target.friendCountLayout = null;
    target.friendCountTextView = null;
    target.followingCountLayout = null;
    target.followingCountTextView = null;
    target.followerCountLayout = null;
    target.followerCountTextView = null;
    target.tvVisitors = null;
    target.mVipServiceIv = null;
    target.mProfileNobleStatusView = null;
    target.viewLevelLayout = null;
  }
}
