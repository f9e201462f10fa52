/*
 * Binds and releases the message list view of the session page fragment: bind finds the required
 * RecyclerView by its id and casts it into the target's field, and unbind sets that field back to
 * null.
 */
package com.dallevex.omhcg.ui.im;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.pokogame.R;

public class IMSessionPageMessageList$$ViewBinder<T extends IMSessionPageMessageList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_message_list, "field 'rvMessageList'");
        target.rvMessageList = finder.castView(view, R.id.rv_message_list, "field 'rvMessageList'");
    }

    @Override
    public void unbind(T target) {
        target.rvMessageList = null;
    }
}
