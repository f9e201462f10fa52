/*
 * Wires the views of a DBottleActivity layout into the activity's fields and routes their clicks
 * to its onClick. ButterKnife's Finder looks up each id in the source, and castView converts the
 * result to the field's type. Every lookup is required, so bind must run after the layout exists;
 * the description strings name the field or method in the Finder's error for a missing or mistyped
 * view. unbind clears the nine view fields so the target stops holding them.
 */
package com.dallevex.omhcg.ui.bottle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class DBottleActivity$$ViewBinder<T extends com.dallevex.omhcg.ui.bottle.DBottleActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_island, "field 'iv_island'");
		target.iv_island = (ImageView) finder.castView(view, R.id.iv_island, "field 'iv_island'");
		view = finder.findRequiredView(source, R.id.iv_cloud1, "field 'iv_cloud1'");
		target.iv_cloud1 = (ImageView) finder.castView(view, R.id.iv_cloud1, "field 'iv_cloud1'");
		view = finder.findRequiredView(source, R.id.iv_cloud2, "field 'iv_cloud2'");
		target.iv_cloud2 = (ImageView) finder.castView(view, R.id.iv_cloud2, "field 'iv_cloud2'");
		view = finder.findRequiredView(source, R.id.iv_yacht, "field 'iv_yacht'");
		target.iv_yacht = (ImageView) finder.castView(view, R.id.iv_yacht, "field 'iv_yacht'");
		view = finder.findRequiredView(source, R.id.iv_starfish, "field 'iv_starfish'");
		target.iv_starfish = (ImageView) finder.castView(view, R.id.iv_starfish, "field 'iv_starfish'");
		view = finder.findRequiredView(source, R.id.tv_vitality, "field 'tv_vitality'");
		target.tv_vitality = (TextView) finder.castView(view, R.id.tv_vitality, "field 'tv_vitality'");
		view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
		target.rv_list = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rv_list'");
		// This view is both a field and a click source, so its description names both, and the
		// same lookup result then gets the listener.
		view = finder.findRequiredView(source, R.id.tv_throw_bottle, "field 'tv_throw_bottle' and method 'onClick'");
		target.tv_throw_bottle = (TextView) finder.castView(view, R.id.tv_throw_bottle, "field 'tv_throw_bottle'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
		target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
		((View) finder.findRequiredView(source, R.id.toolbar_iv_left, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		((View) finder.findRequiredView(source, R.id.iv_filter, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		((View) finder.findRequiredView(source, R.id.v_vitality, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the fields are reset; listeners already set on the views stay attached to them.
		target.iv_island = null;
		target.iv_cloud1 = null;
		target.iv_cloud2 = null;
		target.iv_yacht = null;
		target.iv_starfish = null;
		target.tv_vitality = null;
		target.rv_list = null;
		target.tv_throw_bottle = null;
		target.tv_time = null;
	}
}
