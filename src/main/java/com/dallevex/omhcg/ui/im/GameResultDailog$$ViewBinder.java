/*
 * Connects each of the seventeen views in GameResultDailog's inflated layout to the matching field
 * of the dialog, and sets them all back to null on unbind. bind looks each view up by resource id
 * in source and casts it to the field's type, and the quoted description names the field in any
 * error. unbind reverses this field by field, so the two methods must list the same fields.
 */
package com.dallevex.omhcg.ui.im;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

/**
 * Generic over T so the binder also serves subclasses of GameResultDailog. The fields it writes
 * must stay non-private so this class in the same package can assign them directly.
 */
public class GameResultDailog$$ViewBinder<T extends GameResultDailog> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so if the layout lacks one of these ids, findRequiredView fails
     * and binding stops; adding or removing a bound view means changing the layout, the field and
     * this method together. castView checks the view against the field's declared type, so for
     * example svga_win must be an SVGAImageView in the layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.txt_win_desc, "field 'txt_win_desc'");
      target.txt_win_desc = finder.castView(view, R.id.txt_win_desc, "field 'txt_win_desc'");
      view = finder.findRequiredView(source, R.id.name1, "field 'name1'");
      target.name1 = finder.castView(view, R.id.name1, "field 'name1'");
      view = finder.findRequiredView(source, R.id.name2, "field 'name2'");
      target.name2 = finder.castView(view, R.id.name2, "field 'name2'");
      view = finder.findRequiredView(source, R.id.profile1, "field 'profile1'");
      target.profile1 = finder.castView(view, R.id.profile1, "field 'profile1'");
      view = finder.findRequiredView(source, R.id.profile2, "field 'profile2'");
      target.profile2 = finder.castView(view, R.id.profile2, "field 'profile2'");
      view = finder.findRequiredView(source, R.id.iv_beautify1, "field 'iv_beautify1'");
      target.iv_beautify1 = finder.castView(view, R.id.iv_beautify1, "field 'iv_beautify1'");
      view = finder.findRequiredView(source, R.id.iv_beautify2, "field 'iv_beautify2'");
      target.iv_beautify2 = finder.castView(view, R.id.iv_beautify2, "field 'iv_beautify2'");
      view = finder.findRequiredView(source, R.id.record, "field 'record'");
      target.record = finder.castView(view, R.id.record, "field 'record'");
      view = finder.findRequiredView(source, R.id.iv_result, "field 'iv_result'");
      target.iv_result = finder.castView(view, R.id.iv_result, "field 'iv_result'");
      view = finder.findRequiredView(source, R.id.iv_crown_left, "field 'iv_crown_left'");
      target.iv_crown_left = finder.castView(view, R.id.iv_crown_left, "field 'iv_crown_left'");
      view = finder.findRequiredView(source, R.id.iv_crown_right, "field 'iv_crown_right'");
      target.iv_crown_right = finder.castView(view, R.id.iv_crown_right, "field 'iv_crown_right'");
      view = finder.findRequiredView(source, R.id.svga_crown_left, "field 'svga_crown_left'");
      target.svga_crown_left = finder.castView(view, R.id.svga_crown_left, "field 'svga_crown_left'");
      view = finder.findRequiredView(source, R.id.svga_crown_right, "field 'svga_crown_right'");
      target.svga_crown_right = finder.castView(view, R.id.svga_crown_right, "field 'svga_crown_right'");
      view = finder.findRequiredView(source, R.id.svga_win, "field 'svga_win'");
      target.svga_win = finder.castView(view, R.id.svga_win, "field 'svga_win'");
      view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
      target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
      view = finder.findRequiredView(source, R.id.tv_level_2, "field 'tvLevel2'");
      target.tvLevel2 = finder.castView(view, R.id.tv_level_2, "field 'tvLevel2'");
      view = finder.findRequiredView(source, R.id.tv_exp, "field 'tvExp'");
      target.tvExp = finder.castView(view, R.id.tv_exp, "field 'tvExp'");
    }

    /**
     * Clearing the references lets the detached view tree be collected. After this call every
     * bound field is null, so delayed callbacks that run later must not touch these views.
     */
    @Override
    public void unbind(T target) {
      target.txt_win_desc = null;
      target.name1 = null;
      target.name2 = null;
      target.profile1 = null;
      target.profile2 = null;
      target.iv_beautify1 = null;
      target.iv_beautify2 = null;
      target.record = null;
      target.iv_result = null;
      target.iv_crown_left = null;
      target.iv_crown_right = null;
      target.svga_crown_left = null;
      target.svga_crown_right = null;
      target.svga_win = null;
      target.tvLevel = null;
      target.tvLevel2 = null;
      target.tvExp = null;
    }
}
