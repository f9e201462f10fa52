/*
 * Connects a MyBagActivity's views to its fields. bind looks up each view by id in the source and
 * assigns it to the field of the same name; unbind sets the same eight fields back to null. The
 * activity's initData reads these fields directly, so bind has to have run first.
 */
package com.dallevex.omhcg.ui.store;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class MyBagActivity$$ViewBinder<T extends MyBagActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView turns the found View into the field's declared type. The three fields declared
        // as plain View (txt_signup, txt_gold_store, goto_layout) skip the cast.
        target.txt_gold_count = finder.castView((View) finder.findRequiredView(source, R.id.txt_gold_count, "field 'txt_gold_count'"), R.id.txt_gold_count, "field 'txt_gold_count'");
        target.txt_ticket_count = finder.castView((View) finder.findRequiredView(source, R.id.txt_ticket_count, "field 'txt_ticket_count'"), R.id.txt_ticket_count, "field 'txt_ticket_count'");
        target.txt_signup = (View) finder.findRequiredView(source, R.id.txt_signup, "field 'txt_signup'");
        target.txt_gold_store = (View) finder.findRequiredView(source, R.id.txt_gold_store, "field 'txt_gold_store'");
        target.radio_group = finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'"), R.id.radio_group, "field 'radio_group'");
        target.loadedTip = finder.castView((View) finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'"), R.id.loadedTip, "field 'loadedTip'");
        target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        target.goto_layout = (View) finder.findRequiredView(source, R.id.goto_layout, "field 'goto_layout'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any code that still reads these fields gets null.
        target.txt_gold_count = null;
        target.txt_ticket_count = null;
        target.txt_signup = null;
        target.txt_gold_store = null;
        target.radio_group = null;
        target.loadedTip = null;
        target.viewpager = null;
        target.goto_layout = null;
    }
}
