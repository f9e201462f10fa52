/*
 * Looks up every view the team match fragment needs by resource ID and stores it directly in the
 * target's matching field, then clears those same fields in unbind. bind needs the layout to be
 * inflated already, and the target must not touch these fields before bind runs or after unbind.
 * Each lookup passes a description naming the field, so a missing view is reported against that
 * field, and castView converts the found view to the field's declared type.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

/**
 * Generic over T so one binder also serves subclasses of the fragment; it writes package-visible
 * fields directly rather than through reflection.
 */
public class TeamGameMatchFragment$$ViewBinder<T extends TeamGameMatchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single variable is reused for each lookup, and each result is stored before the next
    // findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'mRootContainer'");
    target.mRootContainer = finder.castView(view, R.id.root_container, "field 'mRootContainer'");
    view = finder.findRequiredView(source, R.id.message_list_layout, "field 'mMessageListLayout'");
    target.mMessageListLayout = finder.castView(view, R.id.message_list_layout, "field 'mMessageListLayout'");
    view = finder.findRequiredView(source, R.id.player_list_layout, "field 'mPlayerListLayout'");
    target.mPlayerListLayout = finder.castView(view, R.id.player_list_layout, "field 'mPlayerListLayout'");
    view = finder.findRequiredView(source, R.id.btn_matching, "field 'mBtnMatching'");
    // Fields declared as plain View take the found view as is, with no castView step.
    target.mBtnMatching = view;
    view = finder.findRequiredView(source, R.id.btn_play, "field 'mBtnPlay'");
    target.mBtnPlay = view;
    view = finder.findRequiredView(source, R.id.btn_leave, "field 'mBtnLeave'");
    target.mBtnLeave = view;
    view = finder.findRequiredView(source, R.id.txt_matching, "field 'mTxtMatching'");
    target.mTxtMatching = finder.castView(view, R.id.txt_matching, "field 'mTxtMatching'");
    view = finder.findRequiredView(source, R.id.txt_matching_dot, "field 'mTxtMatchingDot'");
    target.mTxtMatchingDot = finder.castView(view, R.id.txt_matching_dot, "field 'mTxtMatchingDot'");
    view = finder.findRequiredView(source, R.id.txt_matching_success, "field 'mTxtMatchingSuccess'");
    target.mTxtMatchingSuccess = view;
    view = finder.findRequiredView(source, R.id.tips_layout, "field 'mTipsLayout'");
    target.mTipsLayout = finder.castView(view, R.id.tips_layout, "field 'mTipsLayout'");
    view = finder.findRequiredView(source, R.id.btn_mic_toggle, "field 'mBtnMic'");
    target.mBtnMic = view;
    view = finder.findRequiredView(source, R.id.btn_help, "field 'mBtnHelp'");
    target.mBtnHelp = view;
    // The ViewStub itself is bound here; the fragment later inflates it and finds the inflated
    // children on its own.
    view = finder.findRequiredView(source, R.id.team_game_help_guide_stub, "field 'mGuideStub'");
    target.mGuideStub = finder.castView(view, R.id.team_game_help_guide_stub, "field 'mGuideStub'");
    view = finder.findRequiredView(source, R.id.input_view, "field 'mTeamGameInputTextView'");
    target.mTeamGameInputTextView = finder.castView(view, R.id.input_view, "field 'mTeamGameInputTextView'");
    view = finder.findRequiredView(source, R.id.ranking_view, "field 'mRankingViewContainer'");
    target.mRankingViewContainer = finder.castView(view, R.id.ranking_view, "field 'mRankingViewContainer'");
    view = finder.findRequiredView(source, R.id.btn_feedback, "field 'mBtnFeedback'");
    target.mBtnFeedback = view;
    view = finder.findRequiredView(source, R.id.guide_h, "field 'mGuidelineH'");
    target.mGuidelineH = finder.castView(view, R.id.guide_h, "field 'mGuidelineH'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field assigned in bind, in the same order, so the target keeps no reference to
    // the views bound above.
    target.mRootContainer = null;
    target.mMessageListLayout = null;
    target.mPlayerListLayout = null;
    target.mBtnMatching = null;
    target.mBtnPlay = null;
    target.mBtnLeave = null;
    target.mTxtMatching = null;
    target.mTxtMatchingDot = null;
    target.mTxtMatchingSuccess = null;
    target.mTipsLayout = null;
    target.mBtnMic = null;
    target.mBtnHelp = null;
    target.mGuideStub = null;
    target.mTeamGameInputTextView = null;
    target.mRankingViewContainer = null;
    target.mBtnFeedback = null;
    target.mGuidelineH = null;
  }
}
