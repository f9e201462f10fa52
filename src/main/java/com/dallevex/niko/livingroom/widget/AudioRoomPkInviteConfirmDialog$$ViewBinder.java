/*
 * ButterKnife calls bind with the dialog's root as source. bind looks up avatar_view and
 * tv_nick_name by id, casts them into the target's fields, and wires both cancel and confirm to
 * the same onClick, which must tell them apart by the clicked view. unbind clears only the two
 * fields; the click listeners stay on their views.
 */
package com.dallevex.niko.livingroom.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;

/**
 * Binds the invite dialog's avatar and nick name and sends the cancel and confirm clicks to its
 * onClick (the Kotlin class gets no generated binder).
 */
public class AudioRoomPkInviteConfirmDialog$$ViewBinder<T extends AudioRoomPkInviteConfirmDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the inflated layout, so the layout
        // and this binder must keep these ids in step.
        target.avatarView = (NikoAvatarView) finder.castView((View) finder.findRequiredView(source, R.id.avatar_view, "field 'avatarView'"), R.id.avatar_view, "field 'avatarView'");
        target.tvNickName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'"), R.id.tv_nick_name, "field 'tvNickName'");
        // The same local is reused for each clickable view; the listener keeps the target, not
        // this variable.
        view = (View) finder.findRequiredView(source, R.id.cancel, "method 'onClick'");
        // DebouncingOnClickListener ignores a click that comes before the previous one has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the view references when the dialog goes away.
        target.avatarView = null;
        target.tvNickName = null;
    }
}
