/*
 * Binds the dialog's seven required views from its inflated layout into its fields, and clears
 * them again on unbind. bind looks up each id through the Finder, which fails when a required view
 * is absent. Where the field is narrower than View, it also casts through castView. unbind drops
 * every reference so the views are not held after the dialog's view is destroyed.
 */
package com.dallevex.niko.livingroom.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.opensource.svgaplayer.SVGAImageView;

import org.cocos2dx.lib.ResizeLayout;

public class FloatGameDialog$$ViewBinder<T extends FloatGameDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field's type, so a layout whose
        // game_view_container is not a ResizeLayout fails at bind time instead of at first use.
        target.mGameViewContainer = (ResizeLayout) finder.castView((View) finder.findRequiredView(source, R.id.game_view_container, "field 'mGameViewContainer'"), R.id.game_view_container, "field 'mGameViewContainer'");
        // mSplash is typed as View, so it needs only the lookup and no cast step.
        target.mSplash = (View) finder.findRequiredView(source, R.id.splash, "field 'mSplash'");
        target.mSVGAImageView = (SVGAImageView) finder.castView((View) finder.findRequiredView(source, R.id.svga_anim, "field 'mSVGAImageView'"), R.id.svga_anim, "field 'mSVGAImageView'");
        target.iv_close = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'"), R.id.iv_close, "field 'iv_close'");
        target.iv_help = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_help, "field 'iv_help'"), R.id.iv_help, "field 'iv_help'");
        target.iv_icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'"), R.id.iv_icon, "field 'iv_icon'");
        target.tv_game_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_game_name, "field 'tv_game_name'"), R.id.tv_game_name, "field 'tv_game_name'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is cleared here, in the same order.
        target.mGameViewContainer = null;
        target.mSplash = null;
        target.mSVGAImageView = null;
        target.iv_close = null;
        target.iv_help = null;
        target.iv_icon = null;
        target.tv_game_name = null;
    }
}
