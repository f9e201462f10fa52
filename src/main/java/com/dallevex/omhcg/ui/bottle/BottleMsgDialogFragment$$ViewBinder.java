/*
 * Connects a BottleMsgDialogFragment's inflated views to its fields and to its click handler. bind
 * looks up each required view by id in source, casts it to the field's type and stores it on the
 * target. It also attaches listeners that forward clicks on tv_msg, tv_send_letter, iv_close and
 * tv_report to target.onClick. unbind later clears the same fields, so it belongs after bind, once
 * the views are no longer used.
 */
package com.dallevex.omhcg.ui.bottle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.LoadingTip;

public class BottleMsgDialogFragment$$ViewBinder<T extends com.dallevex.omhcg.ui.bottle.BottleMsgDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and its message names the quoted
    // field or method. Every view listed here must therefore exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_topic, "field 'tvTopic'");
    target.tvTopic = finder.<TextView>castView(view, R.id.tv_topic, "field 'tvTopic'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onClick'");
    target.tvMsg = finder.<TextView>castView(view, R.id.tv_msg, "field 'tvMsg'");
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts to the main
    // thread has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.<TextView>castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    target.iv1 = finder.<ImageView>castView(view, R.id.iv_1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
    target.iv2 = finder.<ImageView>castView(view, R.id.iv_2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.iv_3, "field 'iv3'");
    target.iv3 = finder.<ImageView>castView(view, R.id.iv_3, "field 'iv3'");
    // The loading tip's id comes from the com.dallevex.pokogame R class, unlike the other ids
    // bound here.
    view = finder.findRequiredView(source, com.dallevex.pokogame.R.id.loadingTip, "field 'loadingTip'");
    target.loadingTip = finder.<LoadingTip>castView(view, com.dallevex.pokogame.R.id.loadingTip, "field 'loadingTip'");
    view = finder.findRequiredView(source, R.id.tv_send_letter, "field 'sendLetter' and method 'onClick'");
    // sendLetter is declared as a plain View, so it is stored without a cast.
    target.sendLetter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_constellation, "field 'tvConstellation'");
    target.tvConstellation = finder.<TextView>castView(view, R.id.tv_constellation, "field 'tvConstellation'");
    // iv_close and tv_report get only a click listener and no field, which is why unbind does not
    // touch them.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_report, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTopic = null;
    target.tvMsg = null;
    target.tvName = null;
    target.tvLocation = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.loadingTip = null;
    target.sendLetter = null;
    target.tvConstellation = null;
  }
}
