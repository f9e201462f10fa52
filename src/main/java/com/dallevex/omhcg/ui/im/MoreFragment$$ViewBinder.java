/*
 * Binds the two image buttons of a MoreFragment and routes their clicks to its pickPhoto and
 * onCamera methods; unbind clears the same two fields. bind runs against an already inflated view
 * hierarchy.
 */
package com.dallevex.omhcg.ui.im;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description if the id is missing, so the layout
        // must contain both ids.
        view = (View) finder.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'pickPhoto'");
        target.ivImage = (ImageView) finder.castView(view, R.id.iv_image, "field 'ivImage'");
        // The debouncing listener drops a repeated click that arrives before the previous one is
        // released, so a double tap calls pickPhoto once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.pickPhoto();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onCamera'");
        target.ivCamera = (ImageView) finder.castView(view, R.id.iv_camera, "field 'ivCamera'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCamera();
            }
        });
    }

    /**
     * Nulls the view fields so the fragment stops referencing views after its view is torn down.
     */
    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.ivCamera = null;
    }
}
