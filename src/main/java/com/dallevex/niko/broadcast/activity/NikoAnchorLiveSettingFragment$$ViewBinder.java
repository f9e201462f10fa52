/*
 * Generated view binding for the live settings fragment. bind looks up nine views in the inflated
 * layout and writes them into the fragment's package-visible fields, and unbind clears the same
 * fields again. The fragment's setup code reads these fields directly, so binding has to happen
 * before that code runs.
 */
package com.dallevex.niko.broadcast.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class NikoAnchorLiveSettingFragment$$ViewBinder<T extends com.dallevex.niko.broadcast.activity.NikoAnchorLiveSettingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup goes through findRequiredView, so a layout without one of these ids fails
        // here instead of leaving a null field behind. The description string names the field and
        // method in that error.
        View view;
        view = finder.findRequiredView(source, R.id.live_setting_profile, "field 'profileImg'");
        target.profileImg = finder.castView(view, R.id.live_setting_profile, "field 'profileImg'");
        view = finder.findRequiredView(source, R.id.live_setting_startlive, "field 'startlive'");
        target.startlive = finder.castView(view, R.id.live_setting_startlive, "field 'startlive'");
        view = finder.findRequiredView(source, R.id.et_title, "field 'editTitle'");
        target.editTitle = finder.castView(view, R.id.et_title, "field 'editTitle'");
        view = finder.findRequiredView(source, R.id.language_list_container, "field 'languageListContainer'");
        // No cast is needed here because the target field is declared as a plain View.
        target.languageListContainer = view;
        view = finder.findRequiredView(source, R.id.txt_selected_language, "field 'txtSelectedLanguage'");
        target.txtSelectedLanguage = finder.castView(view, R.id.txt_selected_language, "field 'txtSelectedLanguage'");
        view = finder.findRequiredView(source, R.id.language_recycler_view, "field 'languageRecyclerView'");
        target.languageRecyclerView = finder.castView(view, R.id.language_recycler_view, "field 'languageRecyclerView'");
        view = finder.findRequiredView(source, R.id.btn_toggle_expand, "field 'btnToggleExpand' and method 'toggleLanguageList'");
        target.btnToggleExpand = finder.castView(view, R.id.btn_toggle_expand, "field 'btnToggleExpand'");
        // The debouncing listener suppresses rapid repeat taps, so one double tap does not expand
        // and then collapse the language list again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.toggleLanguageList();
            }
        });
        view = finder.findRequiredView(source, R.id.root_container, "field 'mRootContainer'");
        target.mRootContainer = finder.castView(view, R.id.root_container, "field 'mRootContainer'");
        view = finder.findRequiredView(source, R.id.txt_upload, "field 'txtUpload'");
        target.txtUpload = finder.castView(view, R.id.txt_upload, "field 'txtUpload'");
    }

    @Override
    public void unbind(T target) {
        // All nine fields are set back to null. The click listener attached in bind stays on the
        // view itself.
        target.profileImg = null;
        target.startlive = null;
        target.editTitle = null;
        target.languageListContainer = null;
        target.txtSelectedLanguage = null;
        target.languageRecyclerView = null;
        target.btnToggleExpand = null;
        target.mRootContainer = null;
        target.txtUpload = null;
    }
}
