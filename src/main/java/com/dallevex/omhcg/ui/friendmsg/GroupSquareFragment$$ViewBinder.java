/*
 * Butter Knife binder for GroupSquareFragment. bind first runs the base list binding, then finds
 * top_bg and tv_title in source and assigns them to topBg and tvTitle. unbind clears both fields
 * after the base unbinding.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.common.BaseListFragment$$ViewBinder;

public class GroupSquareFragment$$ViewBinder<T extends GroupSquareFragment> extends BaseListFragment$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.topBg = (View) finder.findRequiredView(source, R.id.top_bg, "field 'topBg'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.topBg = null;
        target.tvTitle = null;
    }

}
