/*
 * Wires an AudioPkPluginFragment to its layout through ButterKnife's Finder, so bind must run
 * after the fragment's views exist. Each lookup passes a description naming the field or method,
 * and that text appears in the error thrown for a missing or wrongly typed view. All three
 * listeners call the same onClick, so the fragment tells them apart by the view passed in. unbind
 * undoes only the field assignments.
 */
package com.dallevex.niko.audio_pk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.niko.crossroom.widget.NikoCrossRoomPkProgressBar;
import com.dallevex.omhcg.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds the plugin's ten views by id, failing if any is missing, and sends the clicks of the ready
 * button, the cancel button and the rule icon to the fragment's onClick.
 */
public class AudioPkPluginFragment$$ViewBinder<T extends AudioPkPluginFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for the three clickable views, where one lookup must serve both the field and the
        // listener.
        View view;
        // castView checks the found view against the field's type, so ll_bg must be an ImageView
        // in the layout or binding throws.
        target.llBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'"), R.id.ll_bg, "field 'llBg'");
        target.ivValueOur = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_value_our, "field 'ivValueOur'"), R.id.img_value_our, "field 'ivValueOur'");
        target.ivValueTheir = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_value_their, "field 'ivValueTheir'"), R.id.img_value_their, "field 'ivValueTheir'");
        // The description names both the field and the method because this one view feeds
        // tvButtonReady and a click listener.
        view = (View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButtonReady' and method 'onClick'");
        target.tvButtonReady = (TextView) finder.castView(view, R.id.tv_button, "field 'tvButtonReady'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap gives one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cancel button is stored and wired the same way, so onClick receives it as a second
        // distinct view.
        view = (View) finder.findRequiredView(source, R.id.tv_button_cancel_pk, "field 'tvButtonCancelPk' and method 'onClick'");
        target.tvButtonCancelPk = (TextView) finder.castView(view, R.id.tv_button_cancel_pk, "field 'tvButtonCancelPk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The rule icon only gets a listener and is never stored, so the fragment holds no field
        // for it. The required lookup still fails if the layout lacks it.
        view = (View) finder.findRequiredView(source, R.id.iv_rule_info, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are plain lookups with no listeners.
        target.tvTheir = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_value_their, "field 'tvTheir'"), R.id.tv_value_their, "field 'tvTheir'");
        target.tvOur = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_value_our, "field 'tvOur'"), R.id.tv_value_our, "field 'tvOur'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        // progress_bar_h must be a NikoCrossRoomPkProgressBar, and svga_playing an SVGAImageView,
        // or castView throws.
        target.progressBar = (NikoCrossRoomPkProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar_h, "field 'progressBar'"), R.id.progress_bar_h, "field 'progressBar'");
        target.svgaPlaying = (SVGAImageView) finder.castView((View) finder.findRequiredView(source, R.id.svga_playing, "field 'svgaPlaying'"), R.id.svga_playing, "field 'svgaPlaying'");
    }

    /**
     * Clears the view references so the fragment holds no views after its view is gone; the click
     * listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here, so a field added to bind needs a matching line.
        // After unbind, these fields read as null.
        target.llBg = null;
        target.ivValueOur = null;
        target.ivValueTheir = null;
        target.tvButtonReady = null;
        target.tvButtonCancelPk = null;
        target.tvTheir = null;
        target.tvOur = null;
        target.tvTime = null;
        target.progressBar = null;
        target.svgaPlaying = null;
    }
}
