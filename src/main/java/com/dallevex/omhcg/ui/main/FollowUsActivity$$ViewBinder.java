/*
 * Butter Knife binder for the follow-us screen. It finds the three social buttons, stores them in
 * the activity's fields and gives each one a debouncing click listener that forwards to the
 * activity's onClick, where the view id decides the action. unbind clears the fields but leaves
 * the listeners on the views.
 */
package com.dallevex.omhcg.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class FollowUsActivity$$ViewBinder<T extends FollowUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view reports both in the
    // error.
    view = (View) finder.findRequiredView(source, R.id.btn_facebook, "field 'btnFacebook' and method 'onClick'");
    target.btnFacebook = finder.castView(view, R.id.btn_facebook, "field 'btnFacebook'");
    // DebouncingOnClickListener drops clicks that follow the handled one too quickly, so a double
    // tap opens the target only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_twi, "field 'btnTwi' and method 'onClick'");
    target.btnTwi = finder.castView(view, R.id.btn_twi, "field 'btnTwi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_ins, "field 'btnIns' and method 'onClick'");
    target.btnIns = finder.castView(view, R.id.btn_ins, "field 'btnIns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnFacebook = null;
    target.btnTwi = null;
    target.btnIns = null;
  }
}
