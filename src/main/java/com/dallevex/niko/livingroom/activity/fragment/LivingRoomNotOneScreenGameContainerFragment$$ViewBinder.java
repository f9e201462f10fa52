/*
 * Binds the fragment's layout views to its fields and wires its click handler. bind looks up each
 * view by resource id in the source, casts it to the field's declared type and stores it on the
 * target. Six of those views also get a debounced click listener that forwards to the target's
 * onClick. unbind nulls every field assigned here, so bind must run again on a new view hierarchy
 * before any of these fields is read.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.niko.livingroom.widget.LivingRoomGameDownloadView;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The type parameter lets this binder serve the fragment and any subclass of it, because every
 * assignment writes to fields declared on the fragment itself.
 */
public class LivingRoomNotOneScreenGameContainerFragment$$ViewBinder<T extends com.dallevex.niko.livingroom.activity.fragment.LivingRoomNotOneScreenGameContainerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each result is consumed by the cast or listener
    // call that follows before the next lookup replaces it.
    View view;
    // findRequiredView throws with this description when the id is absent from the source. A
    // layout that drops any of these ids fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    // castView converts to the field's declared type. A layout that places a different widget
    // class under this id fails here, and the same field description appears in the message.
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_game_signup_num, "field 'tvGameSignupNum'");
    target.tvGameSignupNum = finder.castView(view, R.id.tv_game_signup_num, "field 'tvGameSignupNum'");
    view = finder.findRequiredView(source, R.id.rb_joy, "field 'rbJoy'");
    target.rbJoy = finder.castView(view, R.id.rb_joy, "field 'rbJoy'");
    view = finder.findRequiredView(source, R.id.rb_knockout, "field 'rbKnockout'");
    target.rbKnockout = finder.castView(view, R.id.rb_knockout, "field 'rbKnockout'");
    // The description names both the field and the method because this view is bound twice: it is
    // stored in tvExitGame and it also gets the click listener below.
    view = finder.findRequiredView(source, R.id.tv_exit_game, "field 'tvExitGame' and method 'onClick'");
    target.tvExitGame = finder.castView(view, R.id.tv_exit_game, "field 'tvExitGame'");
    // DebouncingOnClickListener drops further clicks that arrive before the main thread's next
    // pass, so a double tap reaches onClick only once. The fragment's own fast-click check adds a
    // second guard on top of this.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_game, "field 'tvStartGame' and method 'onClick'");
    target.tvStartGame = finder.castView(view, R.id.tv_start_game, "field 'tvStartGame'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_join_game, "field 'tvJoinGame' and method 'onClick'");
    target.tvJoinGame = finder.castView(view, R.id.tv_join_game, "field 'tvJoinGame'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_game, "field 'gameView'");
    // gameView is declared as a plain View, so no cast is needed and any widget class in the
    // layout is accepted.
    target.gameView = view;
    view = finder.findRequiredView(source, R.id.rv_rank, "field 'rvRank'");
    target.rvRank = finder.castView(view, R.id.rv_rank, "field 'rvRank'");
    view = finder.findRequiredView(source, R.id.rv_coin, "field 'rvCoin'");
    target.rvCoin = finder.castView(view, R.id.rv_coin, "field 'rvCoin'");
    view = finder.findRequiredView(source, R.id.ll_rankcoin, "field 'llRankCoin'");
    target.llRankCoin = view;
    view = finder.findRequiredView(source, R.id.rg_game_mode, "field 'gameModeGroup'");
    target.gameModeGroup = finder.castView(view, R.id.rg_game_mode, "field 'gameModeGroup'");
    view = finder.findRequiredView(source, R.id.iv_game_bg, "field 'ivGameBg'");
    target.ivGameBg = finder.castView(view, R.id.iv_game_bg, "field 'ivGameBg'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    // tvSetting is a plain View, unlike the other clickable views here, which are TextViews. Any
    // view type works because only its click and visibility are used.
    target.tvSetting = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bonus_layout, "field 'layoutBouns'");
    target.layoutBouns = view;
    view = finder.findRequiredView(source, R.id.conditions_layout, "field 'layoutConditions'");
    target.layoutConditions = view;
    view = finder.findRequiredView(source, R.id.tv_conditions, "field 'tvConditions'");
    target.tvConditions = finder.castView(view, R.id.tv_conditions, "field 'tvConditions'");
    view = finder.findRequiredView(source, R.id.tv_jackpot, "field 'tvJackpot'");
    target.tvJackpot = finder.castView(view, R.id.tv_jackpot, "field 'tvJackpot'");
    view = finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin'");
    target.tvCoin = finder.castView(view, R.id.tv_coin, "field 'tvCoin'");
    view = finder.findRequiredView(source, R.id.layout_start_game, "field 'layoutStartGame'");
    target.layoutStartGame = view;
    view = finder.findRequiredView(source, R.id.tv_cancle_game, "field 'tvCancleGame' and method 'onClick'");
    target.tvCancleGame = finder.castView(view, R.id.tv_cancle_game, "field 'tvCancleGame'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_rank, "field 'layoutRank'");
    target.layoutRank = view;
    view = finder.findRequiredView(source, R.id.tv_unjoin_desc, "field 'tvUnJoinDesc'");
    target.tvUnJoinDesc = finder.castView(view, R.id.tv_unjoin_desc, "field 'tvUnJoinDesc'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'nikoAvatarView'");
    target.nikoAvatarView = finder.castView(view, R.id.avatar, "field 'nikoAvatarView'");
    view = finder.findRequiredView(source, R.id.tv_precent, "field 'tvPrecent'");
    target.tvPrecent = finder.castView(view, R.id.tv_precent, "field 'tvPrecent'");
    // This id must hold an SVGAImageView, because the fragment calls startAnimation on it while a
    // player is still in progress.
    view = finder.findRequiredView(source, R.id.svga_playing, "field 'svgaPlaying'");
    target.svgaPlaying = finder.castView(view, R.id.svga_playing, "field 'svgaPlaying'");
    view = finder.findRequiredView(source, R.id.tv_star, "field 'tvStar'");
    target.tvStar = finder.castView(view, R.id.tv_star, "field 'tvStar'");
    view = finder.findRequiredView(source, R.id.bonus_layout2, "field 'layoutBonus2'");
    target.layoutBonus2 = view;
    view = finder.findRequiredView(source, R.id.tv_coin2, "field 'tvCoin2'");
    target.tvCoin2 = finder.castView(view, R.id.tv_coin2, "field 'tvCoin2'");
    view = finder.findRequiredView(source, R.id.iv_game_over, "field 'ivGameOver'");
    target.ivGameOver = finder.castView(view, R.id.iv_game_over, "field 'ivGameOver'");
    view = finder.findRequiredView(source, R.id.ly_my_rank_view, "field 'myRankView'");
    target.myRankView = view;
    view = finder.findRequiredView(source, R.id.tv_jackpot2, "field 'tvJackpot2'");
    target.tvJackpot2 = finder.castView(view, R.id.tv_jackpot2, "field 'tvJackpot2'");
    view = finder.findRequiredView(source, R.id.tv_round, "field 'tvRound'");
    target.tvRound = finder.castView(view, R.id.tv_round, "field 'tvRound'");
    view = finder.findRequiredView(source, R.id.tv_qualification, "field 'tvQualification'");
    target.tvQualification = finder.castView(view, R.id.tv_qualification, "field 'tvQualification'");
    view = finder.findRequiredView(source, R.id.ly_ready_game, "field 'lyReadyGame'");
    target.lyReadyGame = view;
    view = finder.findRequiredView(source, R.id.tv_ready_start, "field 'tvReadyStart'");
    target.tvReadyStart = finder.castView(view, R.id.tv_ready_start, "field 'tvReadyStart'");
    view = finder.findRequiredView(source, R.id.iv_game_rank_bg, "field 'ivGameRankBg'");
    target.ivGameRankBg = finder.castView(view, R.id.iv_game_rank_bg, "field 'ivGameRankBg'");
    view = finder.findRequiredView(source, R.id.tv_open_rank, "field 'tvOpenRank' and method 'onClick'");
    target.tvOpenRank = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_round, "field 'lyRound'");
    target.lyRound = view;
    view = finder.findRequiredView(source, R.id.tv_tick_icon, "field 'tvTickIcon'");
    target.tvTickIcon = finder.castView(view, R.id.tv_tick_icon, "field 'tvTickIcon'");
    // The download widget is bound last. The fragment checks its visibility before it joins a
    // side-live room automatically.
    view = finder.findRequiredView(source, R.id.download_view, "field 'mDownloadView'");
    target.mDownloadView = finder.castView(view, R.id.download_view, "field 'mDownloadView'");
  }

  /**
   * Every field assigned in bind is nulled here in the same order, so the fragment stops referring
   * to views that belonged to a destroyed layout.
   */
  @Override
  public void unbind(T target) {
    target.tvGameName = null;
    target.tvGameSignupNum = null;
    target.rbJoy = null;
    target.rbKnockout = null;
    target.tvExitGame = null;
    target.tvStartGame = null;
    target.tvJoinGame = null;
    target.gameView = null;
    target.rvRank = null;
    target.rvCoin = null;
    target.llRankCoin = null;
    target.gameModeGroup = null;
    target.ivGameBg = null;
    target.tvSetting = null;
    target.layoutBouns = null;
    target.layoutConditions = null;
    target.tvConditions = null;
    target.tvJackpot = null;
    target.tvCoin = null;
    target.layoutStartGame = null;
    target.tvCancleGame = null;
    target.layoutRank = null;
    target.tvUnJoinDesc = null;
    target.tvDesc = null;
    target.tvRank = null;
    target.tvName = null;
    target.tvScore = null;
    target.nikoAvatarView = null;
    target.tvPrecent = null;
    target.svgaPlaying = null;
    target.tvStar = null;
    target.layoutBonus2 = null;
    target.tvCoin2 = null;
    target.ivGameOver = null;
    target.myRankView = null;
    target.tvJackpot2 = null;
    target.tvRound = null;
    target.tvQualification = null;
    target.lyReadyGame = null;
    target.tvReadyStart = null;
    target.ivGameRankBg = null;
    target.tvOpenRank = null;
    target.lyRound = null;
    target.tvTickIcon = null;
    target.mDownloadView = null;
  }
}
