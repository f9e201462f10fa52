/*
 * Binds the member screen's search box to searchEditText, failing with the quoted field name if
 * the layout lacks it, and clears the field on unbind.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class GroupMemberActivity$$ViewBinder<T extends GroupMemberActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.searchEditText = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'"), R.id.searchEditText, "field 'searchEditText'");
    }

    @Override
    public void unbind(T target) {
        target.searchEditText = null;
    }
}
