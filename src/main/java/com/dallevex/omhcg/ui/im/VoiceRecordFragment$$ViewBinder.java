/*
 * Binds and releases the five views of VoiceRecordFragment. bind looks each one up by id in the
 * source through the finder and casts it to the type of the field it fills. unbind sets the same
 * fields back to null so the fragment no longer holds the views.
 */
package com.dallevex.omhcg.ui.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.opensource.svgaplayer.SVGAImageView;

public class VoiceRecordFragment$$ViewBinder<T extends com.dallevex.omhcg.ui.im.VoiceRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView is given a field description that ButterKnife puts in its error when the id
    // is missing. Each result then goes through castView, except btn_record_bg, which is stored as
    // a plain View.
    target.btn_record = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_record, "field 'btn_record'"), R.id.btn_record, "field 'btn_record'");
    target.tv_record_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_record_status, "field 'tv_record_status'"), R.id.tv_record_status, "field 'tv_record_status'");
    target.btn_record_bg = (View) finder.findRequiredView(source, R.id.btn_record_bg, "field 'btn_record_bg'");
    target.tv_dot = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dot, "field 'tv_dot'"), R.id.tv_dot, "field 'tv_dot'");
    target.svga_record = (SVGAImageView) finder.castView((View) finder.findRequiredView(source, R.id.svga_record, "field 'svga_record'"), R.id.svga_record, "field 'svga_record'");
  }

  @Override
  public void unbind(T target) {
    target.btn_record = null;
    target.tv_record_status = null;
    target.btn_record_bg = null;
    target.tv_dot = null;
    target.svga_record = null;
  }
}
