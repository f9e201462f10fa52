/*
 * Connects the six views of a PrivacyActivity layout to its fields and detaches them again. bind
 * looks up each view by id in the source and casts it to the field's type, using the quoted field
 * name to describe a failed lookup or cast. unbind clears the same six fields so the activity no
 * longer holds the views.
 */
package com.dallevex.omhcg.ui.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class PrivacyActivity$$ViewBinder<T extends PrivacyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is missing, so a field is
        // set only if every earlier lookup succeeded.
        view = finder.findRequiredView(source, R.id.tb_location, "field 'tbLocation'");
        target.tbLocation = finder.castView(view, R.id.tb_location, "field 'tbLocation'");
        view = finder.findRequiredView(source, R.id.tb_privacy, "field 'tbPrivacy'");
        target.tbPrivacy = finder.castView(view, R.id.tb_privacy, "field 'tbPrivacy'");
        view = finder.findRequiredView(source, R.id.tb_recommend, "field 'tbRecommend'");
        target.tbRecommend = finder.castView(view, R.id.tb_recommend, "field 'tbRecommend'");
        view = finder.findRequiredView(source, R.id.rl_permission, "field 'rlPermission'");
        target.rlPermission = finder.castView(view, R.id.rl_permission, "field 'rlPermission'");
        view = finder.findRequiredView(source, R.id.rl_log_report, "field 'rl_log_report'");
        target.rl_log_report = finder.castView(view, R.id.rl_log_report, "field 'rl_log_report'");
        view = finder.findRequiredView(source, R.id.tv_loading, "field 'tv_loading'");
        target.tv_loading = finder.castView(view, R.id.tv_loading, "field 'tv_loading'");
    }

    @Override
    public void unbind(T target) {
        // Must clear exactly the fields bind sets; a field added to bind but not here stays
        // attached after unbind.
        target.tbLocation = null;
        target.tbPrivacy = null;
        target.tbRecommend = null;
        target.rlPermission = null;
        target.rl_log_report = null;
        target.tv_loading = null;
    }
}
