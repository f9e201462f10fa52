/*
 * Binds and releases the seven view fields of AudioRoomPkInviteFragment. bind looks up each
 * field's view id in source with findRequiredView and casts the view to the field's type. A
 * missing view or a wrong type therefore fails at bind time, with the quoted field name in the
 * message. unbind sets the same fields back to null.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;

public class AudioRoomPkInviteFragment$$ViewBinder<T extends AudioRoomPkInviteFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The third argument only names the field for error messages; it does not affect the
		// lookup.
		view = finder.findRequiredView(source, R.id.iv_icon_search_close, "field 'ivClose'");
		target.ivClose = finder.castView(view, R.id.iv_icon_search_close, "field 'ivClose'");
		view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
		target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
		view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
		target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
		view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
		target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
		view = finder.findRequiredView(source, R.id.ll_content, "field 'layoutContent'");
		target.layoutContent = finder.castView(view, R.id.ll_content, "field 'layoutContent'");
		view = finder.findRequiredView(source, R.id.lv_list_view, "field 'mListView'");
		target.mListView = finder.castView(view, R.id.lv_list_view, "field 'mListView'");
		view = finder.findRequiredView(source, R.id.ll_no_data_tips, "field 'llNoDataTips'");
		target.llNoDataTips = finder.castView(view, R.id.ll_no_data_tips, "field 'llNoDataTips'");
	}

	@Override
	public void unbind(T target) {
		// After unbind, any later use of these fields in the fragment sees null.
		target.ivClose = null;
		target.tvCancel = null;
		target.etSearch = null;
		target.layoutSearch = null;
		target.layoutContent = null;
		target.mListView = null;
		target.llNoDataTips = null;
	}
}
