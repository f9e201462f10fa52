/*
 * Binds the zilch fragment's countdown text and dice icon as required views. It gives only the
 * icon a debouncing listener that forwards to the target's onClick, and unbind nulls both fields.
 */
package com.dallevex.niko.livingroom.game.dice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class NikoGameZilchFragment$$ViewBinder<T extends NikoGameZilchFragment> implements ButterKnife.ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The countdown view gets no listener here; the fragment sets one in initViewsAndEvents.
        target.mTvGameDiceCountDown = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_game_dice_count_down, "field 'mTvGameDiceCountDown'"), R.id.tv_game_dice_count_down, "field 'mTvGameDiceCountDown'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_game_dice_icon, "field 'mTvGameDiceIcon' and method 'onClick'");
        target.mTvGameDiceIcon = (ImageView) finder.castView(view, R.id.iv_game_dice_icon, "field 'mTvGameDiceIcon'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind(final T target) {
        target.mTvGameDiceCountDown = null;
        target.mTvGameDiceIcon = null;
    }
}
