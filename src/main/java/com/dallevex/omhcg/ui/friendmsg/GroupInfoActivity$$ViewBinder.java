/*
 * Connects GroupInfoActivity's view fields to its inflated layout through ButterKnife's ViewBinder
 * contract, and releases them again. bind looks up each of nineteen views by resource id in the
 * source, casts it to the field's widget type and stores it on the target. unbind sets the same
 * nineteen fields back to null. The two methods must stay in step: a field added to bind needs a
 * matching null in unbind, or the target keeps holding that view after unbinding.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

/**
 * Typed on T extends GroupInfoActivity so it can also bind subclasses; it writes the fields
 * directly, so they must stay non-private in the activity.
 */
public class GroupInfoActivity$$ViewBinder<T extends GroupInfoActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each field is filled by the same two steps, find then cast, reusing one local view variable.
	 * Every lookup uses findRequiredView, so a layout that lacks any of these ids stops binding
	 * with an exception instead of leaving a field null.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The quoted field description is only used in the error message when the id is missing or
		// the cast fails, so it should match the field name.
		view = finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'backImageView'");
		target.backImageView = (ImageView) finder.castView(view, R.id.toolbar_iv_left, "field 'backImageView'");
		view = finder.findRequiredView(source, R.id.saveTextView, "field 'saveTextView'");
		target.saveTextView = (TextView) finder.castView(view, R.id.saveTextView, "field 'saveTextView'");
		view = finder.findRequiredView(source, R.id.avatarBgImageView, "field 'avatarBgImageView'");
		target.avatarBgImageView = (ImageView) finder.castView(view, R.id.avatarBgImageView, "field 'avatarBgImageView'");
		view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
		target.avatar = (ImageView) finder.castView(view, R.id.avatar, "field 'avatar'");
		view = finder.findRequiredView(source, R.id.chooseAvatarImageView, "field 'chooseAvatarImageView'");
		target.chooseAvatarImageView = (ImageView) finder.castView(view, R.id.chooseAvatarImageView, "field 'chooseAvatarImageView'");
		view = finder.findRequiredView(source, R.id.nameEdit, "field 'nameEdit'");
		target.nameEdit = (EditText) finder.castView(view, R.id.nameEdit, "field 'nameEdit'");
		view = finder.findRequiredView(source, R.id.nameEditImageView, "field 'nameEditImageView'");
		target.nameEditImageView = (ImageView) finder.castView(view, R.id.nameEditImageView, "field 'nameEditImageView'");
		view = finder.findRequiredView(source, R.id.descriptionEdit, "field 'descriptionEdit'");
		target.descriptionEdit = (EditText) finder.castView(view, R.id.descriptionEdit, "field 'descriptionEdit'");
		view = finder.findRequiredView(source, R.id.descriptionEditImageView, "field 'descriptionEditImageView'");
		target.descriptionEditImageView = (ImageView) finder.castView(view, R.id.descriptionEditImageView, "field 'descriptionEditImageView'");
		view = finder.findRequiredView(source, R.id.managerLayout, "field 'managerLayout'");
		target.managerLayout = (LinearLayout) finder.castView(view, R.id.managerLayout, "field 'managerLayout'");
		view = finder.findRequiredView(source, R.id.allowInviteToggle, "field 'allowInviteToggle'");
		target.allowInviteToggle = (ToggleButton) finder.castView(view, R.id.allowInviteToggle, "field 'allowInviteToggle'");
		view = finder.findRequiredView(source, R.id.allowInviteLayout, "field 'allowInviteLayout'");
		target.allowInviteLayout = (LinearLayout) finder.castView(view, R.id.allowInviteLayout, "field 'allowInviteLayout'");
		view = finder.findRequiredView(source, R.id.openMsgToggleButton, "field 'openMsgToggleButton'");
		target.openMsgToggleButton = (ToggleButton) finder.castView(view, R.id.openMsgToggleButton, "field 'openMsgToggleButton'");
		view = finder.findRequiredView(source, R.id.openMsgLayout, "field 'openMsgLayout'");
		target.openMsgLayout = (LinearLayout) finder.castView(view, R.id.openMsgLayout, "field 'openMsgLayout'");
		view = finder.findRequiredView(source, R.id.blacklistLayout, "field 'blacklistLayout'");
		target.blacklistLayout = (LinearLayout) finder.castView(view, R.id.blacklistLayout, "field 'blacklistLayout'");
		view = finder.findRequiredView(source, R.id.leaveGroupTextView, "field 'leaveGroupTextView'");
		target.leaveGroupTextView = (TextView) finder.castView(view, R.id.leaveGroupTextView, "field 'leaveGroupTextView'");
		view = finder.findRequiredView(source, R.id.inviteTextView, "field 'inviteTextView'");
		target.inviteTextView = (TextView) finder.castView(view, R.id.inviteTextView, "field 'inviteTextView'");
		view = finder.findRequiredView(source, R.id.memberTextView, "field 'memberTextView'");
		target.memberTextView = (TextView) finder.castView(view, R.id.memberTextView, "field 'memberTextView'");
		view = finder.findRequiredView(source, R.id.maxMemberTextView, "field 'maxMemberTextView'");
		target.maxMemberTextView = (TextView) finder.castView(view, R.id.maxMemberTextView, "field 'maxMemberTextView'");
	}

	/**
	 * Dropping the references lets the views be released while the target object lives on. Fields
	 * used after this point are null.
	 */
	@Override public void unbind(T target) {
		target.backImageView = null;
		target.saveTextView = null;
		target.avatarBgImageView = null;
		target.avatar = null;
		target.chooseAvatarImageView = null;
		target.nameEdit = null;
		target.nameEditImageView = null;
		target.descriptionEdit = null;
		target.descriptionEditImageView = null;
		target.managerLayout = null;
		target.allowInviteToggle = null;
		target.allowInviteLayout = null;
		target.openMsgToggleButton = null;
		target.openMsgLayout = null;
		target.blacklistLayout = null;
		target.leaveGroupTextView = null;
		target.inviteTextView = null;
		target.memberTextView = null;
		target.maxMemberTextView = null;
	}
}
