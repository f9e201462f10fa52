/*
 * Binds GroupChatBannedOptionActivity's radioGroup and submitButton fields to their views by id,
 * failing with the field name if either view is missing. unbind clears both fields.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class GroupChatBannedOptionActivity$$ViewBinder<T extends GroupChatBannedOptionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.radioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'");
        target.submitButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.submitButton, "field 'submitButton'"), R.id.submitButton, "field 'submitButton'");
    }

    @Override
    public void unbind(final T target) {
        // Setting the fields to null drops the activity's references to the bound views.
        target.radioGroup = null;
        target.submitButton = null;
    }
}
