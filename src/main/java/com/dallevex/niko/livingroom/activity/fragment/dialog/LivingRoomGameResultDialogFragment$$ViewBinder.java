/*
 * Binds the result dialog's header image, rank list, ribbon and loading tip into the target's
 * fields. It also routes taps on the exit and start buttons to onExitGame and onStartGame. bind
 * runs against each newly inflated view, and unbind nulls the four fields.
 */
package com.dallevex.niko.livingroom.activity.fragment.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.LoadingTip;

public class LivingRoomGameResultDialogFragment$$ViewBinder<T extends LivingRoomGameResultDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // The list and loading tip ids come from the com.dallevex.pokogame R class while the other ids
    // come from omhcg's R, so the layout must contain views with ids from both.
    view = finder.findRequiredView(source, com.dallevex.pokogame.R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, com.dallevex.pokogame.R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ribbon, "field 'ribbon'");
    // The ribbon field is declared as a plain View, so it is assigned without a cast.
    target.ribbon = view;
    view = finder.findRequiredView(source, com.dallevex.pokogame.R.id.loadingTip, "field 'mLoadingTip'");
    target.mLoadingTip = finder.castView(view, com.dallevex.pokogame.R.id.loadingTip, "field 'mLoadingTip'");
    view = finder.findRequiredView(source, R.id.tv_exit_game, "method 'onExitGame'");
    // The debouncing listener filters out rapid repeated taps, so a double tap does not run
    // onExitGame twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onExitGame();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_game, "method 'onStartGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStartGame();
      }
    });
  }

  /**
   * The click listeners stay attached to the views; only the field references are cleared.
   */
  @Override
  public void unbind(final T target) {
    target.ivHead = null;
    target.recyclerView = null;
    target.ribbon = null;
    target.mLoadingTip = null;
  }
}
