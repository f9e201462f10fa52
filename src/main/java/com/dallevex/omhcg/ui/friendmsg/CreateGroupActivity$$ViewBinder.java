/*
 * Binds the create-group screen's views into the activity: the toolbar with its back image and
 * right-side text, the avatar background and avatar images, two containers kept as plain views,
 * and the friend list recycler view. Unbind nulls every one of them.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;

public class CreateGroupActivity$$ViewBinder<T extends com.dallevex.omhcg.ui.friendmsg.CreateGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatarLayout, "field 'avatarLayout'");
    // avatarLayout and collLayout are stored without a cast because their fields are declared as
    // plain View.
    target.avatarLayout = view;
    view = finder.findRequiredView(source, R.id.toolbar_status, "field 'toolbarStatus'");
    target.toolbarStatus = finder.castView(view, R.id.toolbar_status, "field 'toolbarStatus'");
    view = finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'backImageView'");
    target.backImageView = finder.castView(view, R.id.toolbar_iv_left, "field 'backImageView'");
    view = finder.findRequiredView(source, R.id.toolbar_tv_right, "field 'createTextView'");
    target.createTextView = finder.castView(view, R.id.toolbar_tv_right, "field 'createTextView'");
    view = finder.findRequiredView(source, R.id.avatarBgImageView, "field 'avatarBgImageView'");
    target.avatarBgImageView = finder.castView(view, R.id.avatarBgImageView, "field 'avatarBgImageView'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.collLayout, "field 'collLayout'");
    target.collLayout = view;
    // The recycler view's id comes from the other R class, the same one the activity's binding
    // annotation uses.
    view = finder.findRequiredView(source, com.dallevex.pokogame.R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, com.dallevex.pokogame.R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields keeps the activity from holding views after teardown.
    target.avatarLayout = null;
    target.toolbarStatus = null;
    target.backImageView = null;
    target.createTextView = null;
    target.avatarBgImageView = null;
    target.avatar = null;
    target.collLayout = null;
    target.recyclerView = null;
  }
}
