/*
 * Looks up every view the competition sign-up screen needs by its resource id and stores it into
 * the matching field of the activity, then clears those fields again on unbind. bind fills 24
 * fields from one source, which is the activity or a view tree depending on the finder. unbind
 * sets the same 24 fields to null, so a field added to one method must also be added to the other.
 * The description string, such as "field 'ruleTextView'", is what ButterKnife's error message
 * names when a view is missing or has the wrong type.
 */
package com.dallevex.omhcg.ui.competition;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

/**
 * The type bound T lets the same binder serve CompetitionSignUpActivity and any subclass. Fields
 * are assigned directly, so the bound fields in the activity must stay non-private and in this
 * package.
 */
public class CompetitionSignUpActivity$$ViewBinder<T extends CompetitionSignUpActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent from the layout,
        // so every field below is non-null once bind returns. castView then checks that the found
        // view fits the declared field type before the cast.
        target.ruleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ruleTextView, "field \'ruleTextView\'"), R.id.ruleTextView, "field \'ruleTextView\'");
        target.bgImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bgImageView, "field \'bgImageView\'"), R.id.bgImageView, "field \'bgImageView\'");
        target.avatarImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.avatarImageView, "field \'avatarImageView\'"), R.id.avatarImageView, "field \'avatarImageView\'");
        target.coinTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.coinTextView, "field \'coinTextView\'"), R.id.coinTextView, "field \'coinTextView\'");
        target.ticketTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ticketTextView, "field \'ticketTextView\'"), R.id.ticketTextView, "field \'ticketTextView\'");
        target.headImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.headImageView, "field \'headImageView\'"), R.id.headImageView, "field \'headImageView\'");
        target.nameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nameTextView, "field \'nameTextView\'"), R.id.nameTextView, "field \'nameTextView\'");
        target.countTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.countTextView, "field \'countTextView\'"), R.id.countTextView, "field \'countTextView\'");
        target.durationTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.durationTextView, "field \'durationTextView\'"), R.id.durationTextView, "field \'durationTextView\'");
        target.nameTextView1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nameTextView1, "field \'nameTextView1\'"), R.id.nameTextView1, "field \'nameTextView1\'");
        target.avatar2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.avatar2, "field \'avatar2\'"), R.id.avatar2, "field \'avatar2\'");
        target.nameTextView2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nameTextView2, "field \'nameTextView2\'"), R.id.nameTextView2, "field \'nameTextView2\'");
        target.rankRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rankRecyclerView, "field \'rankRecyclerView\'"), R.id.rankRecyclerView, "field \'rankRecyclerView\'");
        target.rewardTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rewardTextView, "field \'rewardTextView\'"), R.id.rewardTextView, "field \'rewardTextView\'");
        target.contentLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.contentLayout, "field \'contentLayout\'"), R.id.contentLayout, "field \'contentLayout\'");
        target.backImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.backImageView, "field \'backImageView\'"), R.id.backImageView, "field \'backImageView\'");
        target.takeTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.takeTextView, "field \'takeTextView\'"), R.id.takeTextView, "field \'takeTextView\'");
        target.confirmImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.confirmImageView, "field \'confirmImageView\'"), R.id.confirmImageView, "field \'confirmImageView\'");
        target.beforeStartTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.beforeStartTextView, "field \'beforeStartTextView\'"), R.id.beforeStartTextView, "field \'beforeStartTextView\'");
        // vsLayout is declared as a plain View, so there is no castView step and only the presence
        // check applies.
        target.vsLayout = (View) finder.findRequiredView(source, R.id.vsLayout, "field \'vsLayout\'");
        target.avatar1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.avatar1, "field \'avatar1\'"), R.id.avatar1, "field \'avatar1\'");
        target.shareButton = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shareButton, "field \'shareButton\'"), R.id.shareButton, "field \'shareButton\'");
        target.iv_beautify = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_beautify, "field \'iv_beautify\'"), R.id.iv_beautify, "field \'iv_beautify\'");
        target.iv_beautify2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_beautify2, "field \'iv_beautify2\'"), R.id.iv_beautify2, "field \'iv_beautify2\'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound reference lets the views be collected once the target no longer
        // needs them; any read of these fields after unbind sees null.
        target.ruleTextView = null;
        target.bgImageView = null;
        target.avatarImageView = null;
        target.coinTextView = null;
        target.ticketTextView = null;
        target.headImageView = null;
        target.nameTextView = null;
        target.countTextView = null;
        target.durationTextView = null;
        target.nameTextView1 = null;
        target.avatar2 = null;
        target.nameTextView2 = null;
        target.rankRecyclerView = null;
        target.rewardTextView = null;
        target.contentLayout = null;
        target.backImageView = null;
        target.takeTextView = null;
        target.confirmImageView = null;
        target.beforeStartTextView = null;
        target.vsLayout = null;
        target.avatar1 = null;
        target.shareButton = null;
        target.iv_beautify = null;
        target.iv_beautify2 = null;
    }
}
