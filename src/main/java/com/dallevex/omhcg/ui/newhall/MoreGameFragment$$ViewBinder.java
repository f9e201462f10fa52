/*
 * Assigns MoreGameFragment's recyclerView from the inflated view through ButterKnife and nulls it
 * on unbind. The id comes from the other package's R class, which the fragment also imports.
 */
package com.dallevex.omhcg.ui.newhall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.pokogame.R;

public class MoreGameFragment$$ViewBinder<T extends MoreGameFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
