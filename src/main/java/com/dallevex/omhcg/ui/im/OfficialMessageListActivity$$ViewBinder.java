/*
 * Looks up the title text, back button and message list views of the activity's layout by id and
 * stores them in its fields; ButterKnife reports a missing required view by the quoted field name,
 * and unbind sets the same three fields back to null.
 */
package com.dallevex.omhcg.ui.im;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class OfficialMessageListActivity$$ViewBinder<T extends OfficialMessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    // castView casts the found view to the field's declared type, while btnBack is a plain View
    // and is stored without a cast.
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = view;
    view = finder.findRequiredView(source, R.id.rv_message_list, "field 'rvMessageList'");
    target.rvMessageList = finder.castView(view, R.id.rv_message_list, "field 'rvMessageList'");
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.btnBack = null;
    target.rvMessageList = null;
  }
}
