/*
 * Binds and releases the activity's engine spinner: bind looks up the required view by id and
 * stores it in the field, and unbind sets the field back to null.
 */
package com.dallevex.omhcg.ui.loadgame;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class ChoiceLoadPathActivity$$ViewBinder<T extends ChoiceLoadPathActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.spGameeg = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.sp_js_game_eg, "field 'spGameeg'"), R.id.sp_js_game_eg, "field 'spGameeg'");
    }

    @Override
    public void unbind(T target) {
        target.spGameeg = null;
    }
}
