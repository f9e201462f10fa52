/*
 * Binds the fragment's rvMessageList field to the R.id.rv_message_list view when its views are
 * bound, and sets it back to null on unbind.
 */
package com.dallevex.omhcg.ui.im;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class IMSessionPageMessageListFragment$$ViewBinder<T extends IMSessionPageMessageListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.rvMessageList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_message_list, "field 'rvMessageList'")
                , R.id.rv_message_list, "field 'rvMessageList'");
    }

    @Override
    public void unbind(T target) {
        // After this the field is null, so code that runs later, such as posted runnables, must
        // check it before use.
        target.rvMessageList = null;
    }
}
