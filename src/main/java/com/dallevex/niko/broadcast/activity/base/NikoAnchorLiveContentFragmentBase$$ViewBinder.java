/*
 * Binds the fragment's mPager field to the layout's R.id.pager view when the view is bound, and
 * sets it back to null on unbind so the fragment keeps no reference to a discarded view.
 */
package com.dallevex.niko.broadcast.activity.base;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

import huya.com.libcommon.widget.touchablepager.TouchableViewPager;

public class NikoAnchorLiveContentFragmentBase$$ViewBinder<T extends NikoAnchorLiveContentFragmentBase> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mPager = (TouchableViewPager) finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'mPager'"), R.id.pager, "field 'mPager'");
    }

    @Override
    public void unbind(T target) {
        target.mPager = null;
    }
}
