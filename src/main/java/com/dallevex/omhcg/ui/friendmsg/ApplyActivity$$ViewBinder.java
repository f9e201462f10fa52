/*
 * Copies the two required views from the inflated layout into the activity's bound fields in bind,
 * casting each one to its field's type. unbind sets both fields back to null so the activity stops
 * holding the views.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class ApplyActivity$$ViewBinder<T extends ApplyActivity> implements ButterKnife.ViewBinder<T> {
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
