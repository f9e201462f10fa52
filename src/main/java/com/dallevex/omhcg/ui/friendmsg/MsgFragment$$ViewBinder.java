/*
 * ButterKnife view binder for MsgFragment: bind looks up the list view and the loading tip by id
 * in the inflated layout and assigns them to the fragment's package-private fields, and unbind
 * sets both back to null.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;

public class MsgFragment$$ViewBinder<T extends MsgFragment> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout, so binding cannot finish without both views.
        target.recyclerview = (IRecyclerView) finder.castView((View) finder.findRequiredView
                (source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
        target.loadedTip = (LoadingTip) finder.castView((View) finder.findRequiredView
                (source, R.id.loadedTip, "field 'loadedTip'"), R.id.loadedTip, "field 'loadedTip'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerview = null;
        target.loadedTip = null;
    }
}
