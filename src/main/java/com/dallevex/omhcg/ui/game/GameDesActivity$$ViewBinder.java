/*
 * Wires the views of GameDesActivity's layout into its fields and sends taps on the start and back
 * views to its onClick. bind looks up each required view by id in source, casts it to the field's
 * type and assigns it. unbind clears those same fields, so the activity's view fields are only
 * usable between the two calls. The description strings name the field or method each id serves
 * and are passed with every lookup and cast.
 */
package com.dallevex.omhcg.ui.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class GameDesActivity$$ViewBinder<T extends GameDesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.game_info, "field 'tvGameInfo'");
    target.tvGameInfo = finder.castView(view, R.id.game_info, "field 'tvGameInfo'");
    // tv_start_game both fills a field and gets a click listener; the debouncing listener filters
    // closely repeated taps before they reach onClick.
    view = finder.findRequiredView(source, R.id.tv_start_game, "field 'tvStartGame' and method 'onClick'");
    target.tvStartGame = finder.castView(view, R.id.tv_start_game, "field 'tvStartGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.game_cover, "field 'ivGameCover'");
    target.ivGameCover = finder.castView(view, R.id.game_cover, "field 'ivGameCover'");
    view = finder.findRequiredView(source, R.id.tv_grade_name, "field 'tvGradeName'");
    target.tvGradeName = finder.castView(view, R.id.tv_grade_name, "field 'tvGradeName'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    // iv_back is looked up only for its listener, so no field is set and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvGameName = null;
    target.progressBar = null;
    target.tvGameInfo = null;
    target.tvStartGame = null;
    target.ivGameCover = null;
    target.tvGradeName = null;
    target.tvLevel = null;
  }
}
