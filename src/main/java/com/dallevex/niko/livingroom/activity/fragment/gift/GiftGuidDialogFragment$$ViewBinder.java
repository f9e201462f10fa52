/*
 * ButterKnife view binder for the gift guide dialog. bind finds the highlight view, the three view
 * stubs, the skip text and the content area by id and stores them in the fragment's fields. It
 * fails, citing the quoted field name, if any view is missing or has the wrong type. bind also
 * attaches debounced click listeners, so the skip text calls jump and the content area calls
 * actionNext. unbind clears all six fields.
 */
package com.dallevex.niko.livingroom.activity.fragment.gift;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.guide.HallLightGuideView;

public class GiftGuidDialogFragment$$ViewBinder<T extends GiftGuidDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_light, "field 'hallLightGuideView'");
    target.hallLightGuideView = finder.castView(view, R.id.view_light, "field 'hallLightGuideView'");
    view = finder.findRequiredView(source, R.id.stub_gift1, "field 'stubGift1'");
    target.stubGift1 = finder.castView(view, R.id.stub_gift1, "field 'stubGift1'");
    view = finder.findRequiredView(source, R.id.stub_gift2, "field 'viewStub2'");
    target.viewStub2 = finder.castView(view, R.id.stub_gift2, "field 'viewStub2'");
    view = finder.findRequiredView(source, R.id.stub_gift3, "field 'viewStub3'");
    target.viewStub3 = finder.castView(view, R.id.stub_gift3, "field 'viewStub3'");
    view = finder.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'jump'");
    target.tvJump = finder.castView(view, R.id.tv_jump, "field 'tvJump'");
    // Debounced so that a rapid repeat tap does not fire jump twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jump();
      }
    });
    // contentView is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView' and method 'actionNext'");
    target.contentView = view;
    // Each accepted tap advances the guide by one step through actionNext, and debouncing keeps a
    // quick double tap from skipping a step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionNext();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.hallLightGuideView = null;
    target.stubGift1 = null;
    target.viewStub2 = null;
    target.viewStub3 = null;
    target.tvJump = null;
    target.contentView = null;
  }
}
