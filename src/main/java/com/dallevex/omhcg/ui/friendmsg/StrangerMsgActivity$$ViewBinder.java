/*
 * ButterKnife binder that finds the recycler view and loading tip in the given source, casts them
 * onto the activity's fields, and sets both fields back to null on unbind.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;

/**
 * Don't modify this Class。This is auto generated code.
 */
public class StrangerMsgActivity$$ViewBinder<T extends StrangerMsgActivity> implements ButterKnife.ViewBinder<T>  {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails, quoting the field description, when the id is absent, so a layout
      // lacking either view cannot be bound.
      view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
      target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
      view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
      target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    }

    @Override
    public void unbind(T target) {
      target.mRecyclerView = null;
      target.loadedTip = null;
    }
}
