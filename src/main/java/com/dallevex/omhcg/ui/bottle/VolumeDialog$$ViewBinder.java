/*
 * Binds the volume dialog's two seek bars from the inflated layout into the target's fields and
 * clears them again. bind looks up each view as required and casts it to the field's type, tagging
 * the lookup with the field name. unbind nulls both references so the dialog no longer holds the
 * views.
 */
package com.dallevex.omhcg.ui.bottle;

import android.view.View;
import android.widget.SeekBar;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class VolumeDialog$$ViewBinder<T extends VolumeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for both lookups; each value is cast before the next
        // lookup replaces it.
        View view;
        view = finder.findRequiredView(source, R.id.sb_voice_volume, "field 'sb_voice_volume'");
        target.sb_voice_volume = finder.castView(view, R.id.sb_voice_volume, "field 'sb_voice_volume'");
        view = finder.findRequiredView(source, R.id.sb_game_volume, "field 'sb_game_volume'");
        target.sb_game_volume = finder.castView(view, R.id.sb_game_volume, "field 'sb_game_volume'");
    }

    @Override
    public void unbind(T target) {
        target.sb_voice_volume = null;
        target.sb_game_volume = null;
    }
}
