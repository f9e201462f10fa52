/*
 * Binds FilterSexDialog's radio group and confirm view from the source by id, and unbind sets both
 * fields to null. The confirm view is stored as a plain View, so only the radio group goes through
 * castView.
 */
package com.dallevex.omhcg.ui.bottle;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class FilterSexDialog$$ViewBinder<T extends com.dallevex.omhcg.ui.bottle.FilterSexDialog> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
		target.radio_group = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'radio_group'");
		view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'");
		target.tv_confirm = view;
	}

	@Override
	public void unbind(T target) {
		target.radio_group = null;
		target.tv_confirm = null;
	}
}
