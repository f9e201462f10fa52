/*
 * Fills the activity's recycler and loading-tip fields from the layout, failing if either ID is
 * missing. unbind nulls both fields so the activity drops its view references.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class BottleMsgActivity$$ViewBinder<T extends BottleMsgActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRecyclerView = finder.castView( (View) finder.findRequiredView(source, R.id.recyclerview,"field 'mRecyclerView'"), R.id.recyclerview,"field 'mRecyclerView'");
        target.loadedTip =finder.castView( (View) finder.findRequiredView(source, R.id.loadedTip,"field 'loadedTip'"), R.id.loadedTip,"field 'loadedTip'");
    }
    
    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.loadedTip =null;
    }
    
}
