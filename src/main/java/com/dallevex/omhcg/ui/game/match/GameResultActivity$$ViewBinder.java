/*
 * Copies views from the result screen's layout into GameResultActivity's fields and sends their
 * clicks to its onClick. bind looks up one id at a time through the ButterKnife Finder and casts
 * each view to the field's type. For the eight clickable ids it also attaches a debouncing
 * listener that forwards to target.onClick(View). unbind undoes only the field assignments,
 * setting each bound field back to null. The ids and field names here must match the @Bind and
 * @OnClick annotations on the activity.
 */
package com.dallevex.omhcg.ui.game.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The bound T lets any target typed as GameResultActivity be bound, because every access below
 * goes through fields and the onClick method declared on that class.
 */
public class GameResultActivity$$ViewBinder<T extends GameResultActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call requires the id to exist in the source view tree. The trailing
     * string names the field or method, so the error raised for an absent view says which binding
     * needed it. castView takes the same id and description and reports a failed cast the same
     * way. A layout that drops or renames one of these ids therefore fails here at bind time, not
     * later as a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Assignments follow the order of the activity's @Bind fields. No lookup depends on
        // another, so the order can change freely.
        target.txt_win_desc = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.txt_win_desc, "field 'txt_win_desc'"), R.id.txt_win_desc, "field 'txt_win_desc'"
        );
        target.name1 = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.name1, "field 'name1'"), R.id.name1, "field 'name1'"
        );
        target.name2 = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.name2, "field 'name2'"), R.id.name2, "field 'name2'"
        );
        target.profile1 = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.profile1, "field 'profile1'"), R.id.profile1, "field 'profile1'"
        );
        // An id that both fills a field and takes a click is looked up twice: once for the cast
        // and once for setOnClickListener. The shared description names both, so one absent view
        // reports the field and the onClick binding together.
        target.profile2 = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.profile2, "field 'profile2' and method 'onClick'"), R.id.profile2, "field 'profile2'"
        );
        ((View) finder.findRequiredView(source, R.id.profile2, "field 'profile2' and method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the main
            // thread has handled the previous one, and only then calls doClick, so a fast double
            // tap is cut down.
            @Override
            public void doClick(View view) {
                // Every listener forwards to the single target.onClick, which dispatches on
                // view.getId(). A new clickable id needs a matching case there.
                target.onClick(view);
            }
        });
        target.iv_beautify1 = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_beautify1, "field 'iv_beautify1'"), R.id.iv_beautify1, "field 'iv_beautify1'"
        );
        target.iv_beautify2 = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_beautify2, "field 'iv_beautify2'"), R.id.iv_beautify2, "field 'iv_beautify2'"
        );
        target.record = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.record, "field 'record'"), R.id.record, "field 'record'"
        );
        target.iv_like = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'onClick'"), R.id.iv_like, "field 'iv_like'"
        );
        ((View) finder.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Holds the like animation that the iv_like case in onClick plays for one loop and then
        // hides.
        target.iv_like_svga = (SVGAImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_like_svga, "field 'iv_like_svga'"), R.id.iv_like_svga, "field 'iv_like_svga'"
        );
        target.btn_again = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.btn_again, "field 'btn_again' and method 'onClick'"), R.id.btn_again, "field 'btn_again'"
        );
        ((View) finder.findRequiredView(source, R.id.btn_again, "field 'btn_again' and method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_simple_tip = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_simple_tip, "field 'tv_simple_tip'"), R.id.tv_simple_tip, "field 'tv_simple_tip'"
        );
        // Fields declared as plain View (this one, btnFeedback and levelView) skip castView and
        // are assigned straight from findRequiredView.
        target.other_game_tip = (View) finder.findRequiredView(source, R.id.other_game_tip, "field 'other_game_tip'");
        target.game_cover = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.game_cover, "field 'game_cover'"), R.id.game_cover, "field 'game_cover'"
        );
        target.tv_simple_left_tip = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_simple_left_tip, "field 'tv_simple_left_tip'"), R.id.tv_simple_left_tip, "field 'tv_simple_left_tip'"
        );
        target.invite_brief = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.invite_brief, "field 'invite_brief'"), R.id.invite_brief, "field 'invite_brief'"
        );
        target.iv_result = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_result, "field 'iv_result'"), R.id.iv_result, "field 'iv_result'"
        );
        target.praised = (SVGAImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.praised, "field 'praised'"), R.id.praised, "field 'praised'"
        );
        // Field names and ids differ here and in a few other bindings: emotican_* from
        // iv_game_result_emotican_*, and mFinishGameLevel from tv_level_3. Renaming either side
        // means editing the activity's @Bind value as well.
        target.btnMicToggle = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.btn_mic_toggle, "field 'btnMicToggle'"), R.id.btn_mic_toggle, "field 'btnMicToggle'"
        );
        target.emotican_right = (SVGAImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.emotican_right, "field 'emotican_right'"), R.id.emotican_right, "field 'emotican_right'"
        );
        target.emotican_left = (SVGAImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.emotican_left, "field 'emotican_left'"), R.id.emotican_left, "field 'emotican_left'"
        );
        // The four emoticon views only get fields here. The activity sets their click listeners
        // itself in initData, which is why onClick has cases for these ids although this binder
        // attaches no listener to them.
        target.emotican_happy = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_game_result_emotican_happy, "field 'emotican_happy'"), R.id.iv_game_result_emotican_happy, "field 'emotican_happy'"
        );
        target.emotican_cry = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_game_result_emotican_cry, "field 'emotican_cry'"), R.id.iv_game_result_emotican_cry, "field 'emotican_cry'"
        );
        target.emotican_proud = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_game_result_emotican_proud, "field 'emotican_proud'"), R.id.iv_game_result_emotican_proud, "field 'emotican_proud'"
        );
        target.emotican_angry = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_game_result_emotican_angry, "field 'emotican_angry'"), R.id.iv_game_result_emotican_angry, "field 'emotican_angry'"
        );
        target.svga_gradient = (SVGAImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.svga_gradient, "field 'svga_gradient'"), R.id.svga_gradient, "field 'svga_gradient'"
        );
        target.iv_crown_left = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_crown_left, "field 'iv_crown_left'"), R.id.iv_crown_left, "field 'iv_crown_left'"
        );
        target.iv_crown_right = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_crown_right, "field 'iv_crown_right'"), R.id.iv_crown_right, "field 'iv_crown_right'"
        );
        target.svga_crown_left = (SVGAImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.svga_crown_left, "field 'svga_crown_left'"), R.id.svga_crown_left, "field 'svga_crown_left'"
        );
        target.svga_crown_right = (SVGAImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.svga_crown_right, "field 'svga_crown_right'"), R.id.svga_crown_right, "field 'svga_crown_right'"
        );
        target.svga_win = (SVGAImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.svga_win, "field 'svga_win'"), R.id.svga_win, "field 'svga_win'"
        );
        // btnFeedback and msgFeedback both forward to onClick, where they share one case. The
        // activity makes them visible only for games whose status is 4.
        target.btnFeedback = (View) finder.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'onClick'");
        ((View) finder.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.msgFeedback = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.msg_feedback, "field 'msgFeedback' and method 'onClick'"), R.id.msg_feedback, "field 'msgFeedback'"
        );
        ((View) finder.findRequiredView(source, R.id.msg_feedback, "field 'msgFeedback' and method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvLevel = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'"), R.id.tv_level, "field 'tvLevel'"
        );
        target.tvLevel2 = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_level_2, "field 'tvLevel2'"), R.id.tv_level_2, "field 'tvLevel2'"
        );
        target.ivClose = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'"
        );
        target.ivGame = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_game, "field 'ivGame'"), R.id.iv_game, "field 'ivGame'"
        );
        // The progress bar is driven by showLevelUpdate, which sets its max and animates its
        // progress in timed steps.
        target.progress = (ProgressBar) finder.castView(
                (View) finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'"
        );
        target.tvExp = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_exp, "field 'tvExp'"), R.id.tv_exp, "field 'tvExp'"
        );
        target.mFinishGameLevel = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_level_3, "field 'mFinishGameLevel'"), R.id.tv_level_3, "field 'mFinishGameLevel'"
        );
        // levelView is the level-up panel that showLevelUpdate reveals and later hides, and that
        // ivClose hides on tap.
        target.levelView = (View) finder.findRequiredView(source, R.id.level_view, "field 'levelView'");
        target.tvDesc = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'"
        );
        ((View) finder.findRequiredView(source, R.id.toolbar_iv_left, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // These three ids get a listener but no field. The activity reaches btn_more_game and
            // tv_goto_home only through findViewById and onClick, and toolbar_iv_left only through
            // onClick.
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_more_game, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_goto_home, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Sets every view field written by bind back to null. The listeners attached in bind stay on
     * the views. Any activity code that runs after unbind, such as a delayed animation or
     * callback, sees null view fields.
     */
    @Override
    public void unbind(T target) {
        target.txt_win_desc = null;
        target.name1 = null;
        target.name2 = null;
        target.profile1 = null;
        target.profile2 = null;
        target.iv_beautify1 = null;
        target.iv_beautify2 = null;
        target.record = null;
        target.iv_like = null;
        target.iv_like_svga = null;
        target.btn_again = null;
        target.tv_simple_tip = null;
        target.other_game_tip = null;
        target.game_cover = null;
        target.tv_simple_left_tip = null;
        target.invite_brief = null;
        target.iv_result = null;
        target.praised = null;
        target.btnMicToggle = null;
        target.emotican_right = null;
        target.emotican_left = null;
        target.emotican_happy = null;
        target.emotican_cry = null;
        target.emotican_proud = null;
        target.emotican_angry = null;
        target.svga_gradient = null;
        target.iv_crown_left = null;
        target.iv_crown_right = null;
        target.svga_crown_left = null;
        target.svga_crown_right = null;
        target.svga_win = null;
        target.btnFeedback = null;
        target.msgFeedback = null;
        target.tvLevel = null;
        target.tvLevel2 = null;
        target.ivClose = null;
        target.ivGame = null;
        target.progress = null;
        target.tvExp = null;
        target.mFinishGameLevel = null;
        target.levelView = null;
        target.tvDesc = null;
    }
}
