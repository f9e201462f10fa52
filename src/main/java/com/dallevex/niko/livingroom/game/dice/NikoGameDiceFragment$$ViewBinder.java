/*
 * Wires the dice fragment's layout to its fields and clicks. bind finds four required views by id
 * and casts each into the matching field on the target. It gives the dice icon and the exchange
 * text a debouncing listener that forwards to the target's onClick, which tells them apart by view
 * id. unbind clears the same four fields. The strings name the field for ButterKnife's error when
 * a required view is missing.
 */
package com.dallevex.niko.livingroom.game.dice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class NikoGameDiceFragment$$ViewBinder<T extends NikoGameDiceFragment> implements ButterKnife.ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_game_dice_icon, "field 'mIvGameDice' and method 'onClick'");
        target.mIvGameDice = (ImageView) finder.castView(view, R.id.iv_game_dice_icon, "field 'mIvGameDice'");
        // ButterKnife's debouncing listener ignores a click that follows too closely on the
        // previous one, so rapid taps on the icon reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvGameDiceTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_game_dice_title, "field 'mTvGameDiceTitle'"), R.id.tv_game_dice_title, "field 'mTvGameDiceTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_game_dice_exchange,"field 'mTvGameDiceExchange' and method 'onClick'");
        target.mTvGameDiceExchange = (TextView) finder.castView(view, R.id.tv_game_dice_exchange, "field 'mTvGameDiceExchange'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The countdown view gets no listener here; the fragment sets one itself in
        // initViewsAndEvents.
        target.mTvGameDiceCountDown = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_game_dice_count_down, "field 'mTvGameDiceCountDown'"), R.id.tv_game_dice_count_down, "field 'mTvGameDiceCountDown'");
    }

    public void unbind(final T target) {
        target.mIvGameDice = null;
        target.mTvGameDiceTitle = null;
        target.mTvGameDiceExchange = null;
        target.mTvGameDiceCountDown = null;
    }
}
