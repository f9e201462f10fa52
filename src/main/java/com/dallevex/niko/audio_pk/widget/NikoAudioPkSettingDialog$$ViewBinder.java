/*
 * Wires the setting dialog's punishment text field and its time option container by resource id.
 * It also routes taps on the commit, random punishment, tips and free style views to the dialog's
 * onClick.
 */
package com.dallevex.niko.audio_pk.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class NikoAudioPkSettingDialog$$ViewBinder<T extends NikoAudioPkSettingDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes bind fail at once rather than leave the field null.
        view = finder.findRequiredView(source, R.id.edit_audio_pk_setting, "field 'mEtPunishment'");
        target.mEtPunishment = finder.<EditText>castView(view, R.id.edit_audio_pk_setting, "field 'mEtPunishment'");
        view = finder.findRequiredView(source, R.id.layout_audio_pk_punishment_time, "field 'mllPunishmentTime'");
        target.mllPunishmentTime = finder.<ViewGroup>castView(view, R.id.layout_audio_pk_punishment_time, "field 'mllPunishmentTime'");
        view = finder.findRequiredView(source, R.id.tv_audio_pk_setting_commit, "method 'onClick'");
        // A DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, then
        // forwards the tapped view so onClick can switch on its id; the other three views are
        // wired the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_audio_pk_punishment_random, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_audio_pk_punishment_tips, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_free_style_setting, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the two fields are cleared; the click listeners set in bind stay on their views.
        target.mEtPunishment = null;
        target.mllPunishmentTime = null;
    }
}
