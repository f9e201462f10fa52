/*
 * Binds the fragment's five annotated view fields to views looked up by id in the source view and
 * clears them again on unbind. Each lookup goes through the finder's required-view call, and its
 * string names the field being bound.
 */
package com.dallevex.omhcg.ui.room;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.pokogame.R;

public class CreateRoomFragment$$ViewBinder<T extends CreateRoomFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.loadingTip, "field 'loadingTip'");
        target.loadingTip = finder.castView(view, R.id.loadingTip, "field 'loadingTip'");
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.toolbar_iv_left, "field 'toolbar_iv_left'");
        target.toolbar_iv_left = finder.castView(view, com.dallevex.omhcg.R.id.toolbar_iv_left, "field 'toolbar_iv_left'");
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.toolbar_title, "field 'toolbar_title'");
        target.toolbar_title = finder.castView(view, com.dallevex.omhcg.R.id.toolbar_title, "field 'toolbar_title'");
        // The title bar is kept as a plain View, so it is assigned without a cast.
        view = finder.findRequiredView(source, com.dallevex.omhcg.R.id.title_bar, "field 'title_bar'");
        target.title_bar = view;
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the fragment's references to the view hierarchy once the
        // binding ends.
        target.recyclerView = null;
        target.loadingTip = null;
        target.toolbar_iv_left = null;
        target.toolbar_title = null;
        target.title_bar = null;
    }
}
