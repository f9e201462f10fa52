/*
 * Fills the guide dialog's ring and finger image fields from its layout and nulls them again on
 * unbind. A missing id, or a view that is not an ImageView, makes bind fail with an error naming
 * the field.
 */
package com.dallevex.niko.livingroom.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoLivingDoubleClickGuideDialog$$ViewBinder<T extends NikoLivingDoubleClickGuideDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mIvCycleView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.niko_dialog_double_click_cycle, "field \'mIvCycleView\'"), R.id.niko_dialog_double_click_cycle, "field \'mIvCycleView\'");
        target.mIvFingerView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.niko_dialog_double_click_finger, "field \'mIvFingerView\'"), R.id.niko_dialog_double_click_finger, "field \'mIvFingerView\'");
    }

    @Override
    public void unbind(T target) {
        target.mIvCycleView = null;
        target.mIvFingerView = null;
    }
}
