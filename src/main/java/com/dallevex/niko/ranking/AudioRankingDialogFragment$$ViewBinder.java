/*
 * Binds five views from the ranking dialog's layout into the fragment's fields by resource id and
 * wires three of them to its click handlers. bind runs once the view exists, and unbind clears the
 * same five fields.
 */
package com.dallevex.niko.ranking;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;

public class AudioRankingDialogFragment$$ViewBinder<T extends AudioRankingDialogFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails with the quoted field and method names if the id is missing
        // from the layout. The same view is then cast into the field and given the click listener.
        view = (View) finder.findRequiredView(source, R.id.tv_contribution, "field 'tvContribution' and method 'onContribution'");
        target.tvContribution = (TextView) finder.castView(view, R.id.tv_contribution, "field 'tvContribution'");
        // The debouncing listener forwards a click to the fragment's handler and ignores further
        // clicks for a short time after it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContribution();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_attractive, "field 'tvAttractive' and method 'onAttractive'");
        target.tvAttractive = (TextView) finder.castView(view, R.id.tv_attractive, "field 'tvAttractive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAttractive();
            }
        });
        // The tab layout and the pager get no click handler, so each is looked up and cast in a
        // single expression.
        target.tabLayout = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.viewPage = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_page, "field 'viewPage'"), R.id.view_page, "field 'viewPage'");
        view = (View) finder.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onHelp'");
        target.ivHelp = (ImageView) finder.castView(view, R.id.iv_help, "field 'ivHelp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelp();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled, so the fragment no longer holds its views. The listeners set
        // in bind are not removed here.
        target.tvContribution = null;
        target.tvAttractive = null;
        target.tabLayout = null;
        target.viewPage = null;
        target.ivHelp = null;
    }
}
