/*
 * Connects SettingActivity's layout views to its fields and event methods for ButterKnife. bind
 * looks up each view by id through the finder and casts it into the matching field on the target.
 * It also attaches listeners that forward every click to target.onClick and every toggle change to
 * target.onCheckedChanged, and the activity tells the sources apart by view id or by identity.
 * unbind only nulls the eight stored fields, so bind must run before the activity reads them, and
 * they must not be used after unbind.
 */
package com.dallevex.omhcg.ui.main;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each view that needs both a field and a listener, so the object
        // stored in the field and the object given the listener are the same.
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the inflated
        // layout, so every id used here must exist in the activity's layout.
        view = (View) finder.findRequiredView(source, R.id.logout_layout, "field 'logoutLayout' and method 'onClick'");
        target.logoutLayout = finder.castView(view, R.id.logout_layout, "field 'logoutLayout'");
        // The debouncing listener drops rapid repeat clicks, so a double tap on the row does not
        // open the logout dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvGameGenderValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_game_gender_value, "field 'tvGameGenderValue'"), R.id.tv_game_gender_value, "field 'tvGameGenderValue'");
        // Both toggles share one check-change path: the listener passes the button itself, and the
        // activity compares it with its tbBgmToggle and tbDownloadGame fields to decide which
        // preference to change.
        view = (View) finder.findRequiredView(source, R.id.tb_bgm_toggle, "field 'tbBgmToggle' and method 'onCheckedChanged'");
        target.tbBgmToggle = finder.castView(view, R.id.tb_bgm_toggle, "field 'tbBgmToggle'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tb_download_game, "field 'tbDownloadGame' and method 'onCheckedChanged'");
        target.tbDownloadGame = finder.castView(view, R.id.tb_download_game, "field 'tbDownloadGame'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        target.tvCache = finder.castView((View) finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'"), R.id.tv_cache, "field 'tvCache'");
        view = (View) finder.findRequiredView(source, R.id.layout_praise, "field 'layoutPraise' and method 'onClick'");
        target.layoutPraise = finder.castView(view, R.id.layout_praise, "field 'layoutPraise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bgAdvSetting = finder.castView((View) finder.findRequiredView(source, R.id.bg_adv_setting, "field 'bgAdvSetting'"), R.id.bg_adv_setting, "field 'bgAdvSetting'");
        // After this field, the eight remaining views are looked up only to receive a click
        // listener and are not stored, so unbind has nothing to clear for them.
        target.tvControlStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_control_status, "field 'tvControlStatus'"), R.id.tv_control_status, "field 'tvControlStatus'");
        ((View) finder.findRequiredView(source, R.id.v_notification, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.layout_parental_control, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.layout_sex_match, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.layout_block, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.layout_about_us, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.layout_privacy, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.layout_clear_cache, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.layout_adv_setting, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views; the listeners attached
        // in bind stay on the views and still point at the target.
        target.logoutLayout = null;
        target.tvGameGenderValue = null;
        target.tbBgmToggle = null;
        target.tbDownloadGame = null;
        target.tvCache = null;
        target.layoutPraise = null;
        target.bgAdvSetting = null;
        target.tvControlStatus = null;
    }
}
