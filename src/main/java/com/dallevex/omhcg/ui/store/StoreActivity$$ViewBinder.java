/*
 * Generated ButterKnife binder that connects StoreActivity's annotated view fields to the views of
 * its inflated layout and later clears them. bind looks up each id through the Finder against the
 * given source and assigns the result to the matching field; unbind resets the same eight fields
 * to null. Views stored in TextView, RadioGroup or NoScrollViewPager fields are cast to the field
 * type first, while plain View fields take the lookup result directly.
 */
package com.dallevex.omhcg.ui.store;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.NoScrollViewPager;

public class StoreActivity$$ViewBinder<T extends StoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.txt_gold_count = finder.castView((View) finder.findRequiredView(source, R.id.txt_gold_count, "field 'txt_gold_count'"), R.id.txt_gold_count, "field 'txt_gold_count'");
        target.txt_earn_gold = finder.castView((View) finder.findRequiredView(source, R.id.txt_earn_gold, "field 'txt_earn_gold'"), R.id.txt_earn_gold, "field 'txt_earn_gold'");
        target.radio_group = finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'"), R.id.radio_group, "field 'radio_group'");
        target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        target.toolbar_iv_right = finder.findRequiredView(source, R.id.toolbar_iv_right, "field 'toolbar_iv_right'");
        target.layoutBalance = finder.findRequiredView(source, R.id.balance_layout, "field 'layoutBalance'");
        target.detailView = finder.findRequiredView(source, R.id.tv_detail, "field 'detailView'");
        target.rbIntegral = finder.findRequiredView(source, R.id.rb_integral, "field 'rbIntegral'");
    }

    @Override
    public void unbind(T target) {
        target.txt_gold_count = null;
        target.txt_earn_gold = null;
        target.radio_group = null;
        target.viewpager = null;
        target.toolbar_iv_right = null;
        target.layoutBalance = null;
        target.detailView = null;
        target.rbIntegral = null;
    }
}
