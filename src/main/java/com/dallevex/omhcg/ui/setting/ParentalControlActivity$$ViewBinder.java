/*
 * Connects ParentalControlActivity's annotated fields and click handlers to views through
 * ButterKnife. bind looks up each id with findRequiredView, which treats a missing view as an
 * error, casts it to the field's type and stores it on the target. The button and the forget link
 * also get debounced click listeners that call the activity's handlers. unbind clears the five
 * fields but leaves the listeners on the views.
 */
package com.dallevex.omhcg.ui.setting;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.LoadingTip;

public class ParentalControlActivity$$ViewBinder<T extends com.dallevex.omhcg.ui.setting.ParentalControlActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvCountrolStatus = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_control_status, "field 'tvCountrolStatus'"), R.id.tv_control_status, "field 'tvCountrolStatus'");
        // view is reused so that one lookup serves both the field and the listener for each
        // clickable id.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_btn,
                "field 'tvBtn' and method 'onClickControlBtn'");
        target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
        // DebouncingOnClickListener drops further clicks until a runnable it posts on the view
        // re-enables it, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickControlBtn();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_forget,
                "field 'tvForget' and method 'onForgetPwd'");
        target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgetPwd();
            }
        });
        target.pwdViewSub = finder.castView((View) finder.findRequiredView(source,
                R.id.pwd_view_sub, "field 'pwdViewSub'"), R.id.pwd_view_sub, "field 'pwdViewSub'");
        // loadingTip is looked up by an id from the com.dallevex.pokogame R class, not com.dallevex.omhcg,
        // and it must match the field's @Bind id.
        target.loadingTip = finder.castView((View) finder.findRequiredView(source,
                com.dallevex.pokogame.R.id.loadingTip, "field 'loadingTip'"), com.dallevex.pokogame.R.id.loadingTip, "field 'loadingTip'");
    }

    @Override
    public void unbind(T target) {
        target.tvCountrolStatus = null;
        target.tvBtn = null;
        target.tvForget = null;
        target.pwdViewSub = null;
        target.loadingTip = null;
    }
}
