/*
 * Connects BottleWishEditActivity's annotated fields and click handler to the views of its
 * inflated layout. bind looks up each id as a required view, casts it to the field's type and
 * stores it on the target. The description strings name the field or method in the error raised
 * when a view is missing or has the wrong type. The publish, take-back and close views get
 * listeners that forward to target.onClick, and close is bound only for clicks. unbind clears the
 * stored fields but leaves the listeners in place.
 */
package com.dallevex.omhcg.ui.bottle;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.util.XRadioGroup;

public class BottleWishEditActivity$$ViewBinder<T extends BottleWishEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.xRadioGroup = (XRadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_wish, "field 'xRadioGroup'"), R.id.rg_wish, "field 'xRadioGroup'");
        target.rbTalk = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_talk, "field 'rbTalk'"), R.id.rb_talk, "field 'rbTalk'");
        target.rbLove = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_love, "field 'rbLove'"), R.id.rb_love, "field 'rbLove'");
        target.rbWish = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_wish, "field 'rbWish'"), R.id.rb_wish, "field 'rbWish'");
        target.edWish = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_wish, "field 'edWish'"), R.id.ed_wish, "field 'edWish'");
        target.tvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
        // One lookup serves both the field and the click listener, so its description names both.
        View view = (View) finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
        target.tvPublish = (TextView) finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
        // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_tack_back_bottle, "field 'tvTackBack' and method 'onClick'");
        target.tvTackBack = (TextView) finder.castView(view, R.id.tv_tack_back_bottle, "field 'tvTackBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The loading tip id comes from a different package's R class than the other views.
        target.mLoadingTip = (LoadingTip) finder.castView((View) finder.findRequiredView(source, com.dallevex.pokogame.R.id.loadingTip, "field 'mLoadingTip'"), com.dallevex.pokogame.R.id.loadingTip, "field 'mLoadingTip'");
        view = (View) finder.findRequiredView(source, R.id.tv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views be released; tv_close has no field, so nothing is
        // cleared for it.
        target.xRadioGroup = null;
        target.rbTalk = null;
        target.rbLove = null;
        target.rbWish = null;
        target.edWish = null;
        target.tvCount = null;
        target.tvPublish = null;
        target.tvTackBack = null;
        target.mLoadingTip = null;
    }
}
