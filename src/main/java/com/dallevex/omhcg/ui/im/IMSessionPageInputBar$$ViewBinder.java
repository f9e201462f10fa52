/*
 * Binds the input bar's eight view fields to their views in a given layout source and clears them
 * again. bind looks up each id with ButterKnife's Finder.findRequiredView, which fails with the
 * quoted field description when the id is absent, and stores the result in the target's field.
 * unbind nulls the same fields so the fragment keeps no view references afterwards.
 */
package com.dallevex.omhcg.ui.im;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.MonitorContextMenuEditText;

/**
 * T is bounded to IMSessionPageInputBar so bind and unbind can write its package-private view
 * fields directly.
 */
public class IMSessionPageInputBar$$ViewBinder<T extends com.dallevex.omhcg.ui.im.IMSessionPageInputBar> implements butterknife.ButterKnife.ViewBinder<T>
{
    //region Implementation of ViewBinder

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
        target.bottomBar = (View) view;
        view = finder.findRequiredView(source, R.id.input_bar, "field 'inputBar'");
        target.inputBar = (View) view;
        view = finder.findRequiredView(source, R.id.edit_text, "field 'editInput'");
        // editInput is the only field needing a specific type; castView reports a wrong view type
        // using the field description instead of a bare cast failure.
        target.editInput = (MonitorContextMenuEditText) finder.castView(view, R.id.edit_text, "field 'editInput'");
        view = finder.findRequiredView(source, R.id.btn_voice, "field 'btn_voice'");
        target.btn_voice = (View) view;
        view = finder.findRequiredView(source, R.id.btn_emoji, "field 'btn_emoji'");
        target.btn_emoji = (View) view;
        view = finder.findRequiredView(source, R.id.btn_send_gift, "field 'btnSendGift'");
        target.btnSendGift = (View) view;
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
        target.btnMore = (View) view;
        view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
        target.btnSend = (View) view;
    }

    @Override
    public void unbind(T target)
    {
        // Mirrors bind field for field, so a field added to bind must also be cleared here.
        target.bottomBar = null;
        target.inputBar = null;
        target.editInput = null;
        target.btn_voice = null;
        target.btn_emoji = null;
        target.btnSendGift = null;
        target.btnMore = null;
        target.btnSend = null;
    }

    //endregion
}
