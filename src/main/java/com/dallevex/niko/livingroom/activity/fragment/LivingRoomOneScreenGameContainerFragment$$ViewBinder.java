/*
 * Connects the fragment's layout views to its fields and routes four button clicks to its single
 * onClick method. bind looks up each view by id in the source and casts it to the field's type.
 * unbind then nulls every field that bind set, so the fragment keeps no view references after
 * teardown.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.niko.livingroom.widget.DiffGameSeatGroup;
import com.dallevex.niko.livingroom.widget.LivingRoomGameDownloadView;
import com.dallevex.omhcg.R;

// Generated code from Butter Knife. Do not modify!
public class LivingRoomOneScreenGameContainerFragment$$ViewBinder<T extends LivingRoomOneScreenGameContainerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id makes the finder fail with the quoted field
   * description rather than leave a null field for the fragment to trip over later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_start_game, "field 'startGameView'");
    target.startGameView = view;
    view = finder.findRequiredView(source, R.id.tv_exit_game, "field 'tvExitGame' and method 'onClick'");
    target.tvExitGame = finder.castView(view, R.id.tv_exit_game, "field 'tvExitGame'");
    // The debouncing listener drops a click that follows another before the main thread has moved
    // on. This sits on top of the fragment's own fast-click check. All four buttons share one
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_game, "field 'tvStartGame' and method 'onClick'");
    target.tvStartGame = finder.castView(view, R.id.tv_start_game, "field 'tvStartGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have no click binding are found and cast in one step, with no listener attached.
    target.mSeatGroup = finder.castView(finder.findRequiredView(source, R.id.seat_layout, "field 'mSeatGroup'"), R.id.seat_layout, "field 'mSeatGroup'");
    target.tvGameName = finder.castView(finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'"), R.id.tv_game_name, "field 'tvGameName'");
    target.ivGameBg = finder.castView(finder.findRequiredView(source, R.id.iv_game_bg, "field 'ivGameBg'"), R.id.iv_game_bg, "field 'ivGameBg'");
    view = finder.findRequiredView(source, R.id.tv_join_game, "field 'tvJoinGame' and method 'onClick'");
    target.tvJoinGame = finder.castView(view, R.id.tv_join_game, "field 'tvJoinGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_match, "field 'tvMatch' and method 'onClick'");
    target.tvMatch = finder.castView(view, R.id.tv_match, "field 'tvMatch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMatching = finder.castView(finder.findRequiredView(source, R.id.tv_matching, "field 'tvMatching'"), R.id.tv_matching, "field 'tvMatching'");
    target.mDownloadView = finder.castView(finder.findRequiredView(source, R.id.download_view, "field 'mDownloadView'"), R.id.download_view, "field 'mDownloadView'");
    target.mGameContentView = finder.findRequiredView(source, R.id.game_content, "field 'mGameContentView'");
  }

  /**
   * Nulls the eleven fields set in bind. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.startGameView = null;
    target.tvExitGame = null;
    target.tvStartGame = null;
    target.mSeatGroup = null;
    target.tvGameName = null;
    target.ivGameBg = null;
    target.tvJoinGame = null;
    target.tvMatch = null;
    target.tvMatching = null;
    target.mDownloadView = null;
    target.mGameContentView = null;
  }
}
