/*
 * Binds ChangeRoomNameActivity. Each required view is looked up by id, cast to its field's type
 * and stored on the target, and three click ids are wired to onCancle, onClear and onSave. unbind
 * clears the five view fields, while the click listeners stay on the views.
 */
package com.dallevex.omhcg.ui.room;

import android.view.View;

import com.dallevex.omhcg.R;

public class ChangeRoomNameActivity$$ViewBinder<T extends com.dallevex.omhcg.ui.room.ChangeRoomNameActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the field when the id is absent from the
        // layout. Removing one of these ids from the layout therefore breaks binding.
        view = finder.findRequiredView(source, R.id.ed_text, "field 'edText'");
        target.edText = finder.castView(view, R.id.ed_text, "field 'edText'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.toolbar_title, "field 'tvTitle'");
        // This loading tip id comes from a different module's R class than the other ids.
        view = finder.findRequiredView(source, com.dallevex.pokogame.R.id.loadingTip, "field 'loadingTip'");
        target.loadingTip = finder.castView(view, com.dallevex.pokogame.R.id.loadingTip, "field 'loadingTip'");
        view = finder.findRequiredView(source, R.id.bg_view, "field 'bg_view'");
        target.bg_view = view;
        view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onCancle'");
        // The debouncing listener ignores clicks that follow a handled click until the main thread
        // re-enables it, so a quick double tap runs the handler once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onCancle();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clear, "method 'onClear'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onClear();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_save, "method 'onSave'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onSave();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.edText = null;
        target.tvCount = null;
        target.tvTitle = null;
        target.loadingTip = null;
        target.bg_view = null;
    }
}
