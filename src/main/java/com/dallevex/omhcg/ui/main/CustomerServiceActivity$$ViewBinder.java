/*
 * Butter Knife binder for the customer service screen. bind finds the title text, the web view and
 * the right toolbar button in the source and stores them in the activity's fields, and unbind
 * clears the same fields. findRequiredView fails when an id is absent and puts the field name in
 * its message.
 */
package com.dallevex.omhcg.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class CustomerServiceActivity$$ViewBinder<T extends CustomerServiceActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = (View) finder.findRequiredView(source, R.id.web_view, "field 'web_view'");
        target.web_view = finder.castView(view, R.id.web_view, "field 'web_view'");
        // feedView is a plain View, so it is stored without castView.
        view = (View) finder.findRequiredView(source, R.id.toolbar_tv_right, "field 'feedView'");
        target.feedView = view;
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.web_view = null;
        target.feedView = null;
    }
}
