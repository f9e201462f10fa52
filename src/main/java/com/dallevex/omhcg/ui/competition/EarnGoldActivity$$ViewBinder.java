/*
 * Connects EarnGoldActivity's three view fields to the views with matching ids on bind, and clears
 * them again on unbind.
 */
package com.dallevex.omhcg.ui.competition;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class EarnGoldActivity$$ViewBinder<T extends EarnGoldActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field uses the required lookup, and the quoted text names the field if its view cannot
    // be found.
    view = finder.findRequiredView(source, R.id.txt_signup, "field 'txt_signup'");
    target.txt_signup = view;
    view = finder.findRequiredView(source, R.id.txt_apply_competition, "field 'txt_apply_competition'");
    target.txt_apply_competition = view;
    view = finder.findRequiredView(source, R.id.competition_layout, "field 'competition_layout'");
    target.competition_layout = view;
  }

  @Override public void unbind(T target) {
    target.txt_signup = null;
    target.txt_apply_competition = null;
    target.competition_layout = null;
  }
}
