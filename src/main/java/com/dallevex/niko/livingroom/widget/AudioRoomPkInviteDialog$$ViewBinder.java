/*
 * Binds the dialog's tab strip and pager to the views with ids tab_layout and view_page in its
 * root view. The finder fails when either view is missing or has the wrong type. unbind sets both
 * fields to null again, and the dialog calls it from onDestroyView.
 */
package com.dallevex.niko.livingroom.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;

public class AudioRoomPkInviteDialog$$ViewBinder<T extends AudioRoomPkInviteDialog>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = (SlidingTabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");

        view = (View) finder.findRequiredView(source, R.id.view_page, "field 'viewPage'");
        target.viewPage = (ViewPager) finder.castView(view, R.id.view_page, "field 'viewPage'");
    }

    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.viewPage = null;
    }
}
