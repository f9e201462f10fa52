/*
 * Copies seven views of the gold-consume dialog's layout into the dialog's fields and clears them
 * again. bind looks up each id in source through the ButterKnife finder; findRequiredView fails
 * with an error naming the field in the quoted text when the id is missing, and castView fails the
 * same way when the view is not of the field's type. unbind should come after bind and nulls the
 * same seven fields, so the dialog no longer holds its views.
 */
package com.dallevex.niko.livingroom.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class NikoGoldConsumeDialog$$ViewBinder<T extends NikoGoldConsumeDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The id and field text appear twice on each line because castView reports them again if
        // the cast fails. Each field is assigned only after both of its lookups succeed, so one
        // missing view stops every assignment after it.
        target.mLeftButton = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_gold_consume_button_left, "field \'mLeftButton\'"), R.id.dialog_gold_consume_button_left, "field \'mLeftButton\'");
        target.mRightButton = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_gold_consume_button_right, "field \'mRightButton\'"), R.id.dialog_gold_consume_button_right, "field \'mRightButton\'");
        target.mTvDiamondNumCalculate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_gold_consume_calculate_diamond, "field \'mTvDiamondNumCalculate\'"), R.id.dialog_gold_consume_calculate_diamond, "field \'mTvDiamondNumCalculate\'");
        target.mTvGoldNumCalculate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_gold_consume_calculate_gold, "field \'mTvGoldNumCalculate\'"), R.id.dialog_gold_consume_calculate_gold, "field \'mTvGoldNumCalculate\'");
        target.mIvClose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_gold_consume_button_close, "field \'mIvClose\'"), R.id.dialog_gold_consume_button_close, "field \'mIvClose\'");
        target.mTvGoldNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_gold_consume_gold_num, "field \'mTvGoldNum\'"), R.id.dialog_gold_consume_gold_num, "field \'mTvGoldNum\'");
        target.mTvGoldSonsumeTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_gold_consume_tips, "field \'mTvGoldSonsumeTips\'"), R.id.dialog_gold_consume_tips, "field \'mTvGoldSonsumeTips\'");
    }

    @Override
    public void unbind(T target) {
        target.mLeftButton = null;
        target.mRightButton = null;
        target.mTvDiamondNumCalculate = null;
        target.mTvGoldNumCalculate = null;
        target.mIvClose = null;
        target.mTvGoldNum = null;
        target.mTvGoldSonsumeTips = null;
    }
}
