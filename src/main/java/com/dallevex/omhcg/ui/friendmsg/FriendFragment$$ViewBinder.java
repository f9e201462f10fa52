/*
 * Looks up each view that FriendFragment needs in its layout by resource id and stores it in the
 * fragment's matching field. On unbind it clears those fields again. Every id goes through
 * findRequiredView, so a layout that lacks any of them fails when binding instead of leaving a
 * field null.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;

public class FriendFragment$$ViewBinder<T extends FriendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'no_data_layout'");
    target.no_data_layout = view;
    view = finder.findRequiredView(source, R.id.btn_add_friend, "field 'btn_add_friend'");
    // castView turns the found View into the field's declared type; the quoted field name is only
    // used in its error message.
    target.btn_add_friend = finder.castView(view, R.id.btn_add_friend, "field 'btn_add_friend'");
    view = finder.findRequiredView(source, R.id.rv_friends, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_friends, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    view = finder.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    // no_data_layout and viewSpace are declared as plain View, so they are assigned without a
    // cast.
    target.viewSpace = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the fragment's references to the old view tree after
    // unbind.
    target.no_data_layout = null;
    target.btn_add_friend = null;
    target.mRecyclerView = null;
    target.loadedTip = null;
    target.viewSpace = null;
  }
}
