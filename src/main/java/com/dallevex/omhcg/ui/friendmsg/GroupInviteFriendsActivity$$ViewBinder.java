/*
 * Binds the invite screen's search box, confirm text and divider to the activity's fields by id.
 * findRequiredView fails with the quoted field name when a view is missing from the layout.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class GroupInviteFriendsActivity$$ViewBinder<T extends GroupInviteFriendsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.searchEditText = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'"), R.id.searchEditText, "field 'searchEditText'");
        target.confirm = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.confirm, "field 'confirm'"), R.id.confirm, "field 'confirm'");
        target.divider = (View)finder.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the layout's views.
        target.searchEditText = null;
        target.confirm = null;
        target.divider = null;
    }
}
