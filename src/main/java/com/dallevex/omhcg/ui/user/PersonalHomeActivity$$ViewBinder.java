/*
 * Wires the views of a PersonalHomeActivity layout into the activity's fields and releases them
 * again, in the form of a ButterKnife ViewBinder. bind looks up each view by id in source through
 * the Finder, casts it to the field's declared type and stores it on target. Seven of those views
 * also get a debouncing click listener that forwards to target.onClick. unbind later sets every
 * field that bind assigned back to null. bind must run only after the layout holding every id has
 * been inflated into source, because each lookup is a required one.
 */
package com.dallevex.omhcg.ui.user;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.banner.SmoothAutoScrollViewPager;

/**
 * Generic over T so one binder serves PersonalHomeActivity and any subclass; every field it writes
 * must be visible from this package, since it is assigned directly as target.field.
 */
public class PersonalHomeActivity$$ViewBinder<T extends PersonalHomeActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Binds in a fixed order with one required lookup per field. findRequiredView throws an error
     * naming the description string when an id is absent from source, so a missing id stops
     * binding there: fields bound earlier stay set and later ones stay null. The Finder hides
     * where views come from, so source can be the activity or a view, depending on which finder is
     * passed in.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView takes the id and description again so that a view of the wrong class raises an
        // error naming this field rather than a bare ClassCastException; the outer cast then
        // narrows the result to the field type.
        target.loadedTip = (LoadingTip) finder.castView(
                (View) finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'"),
                R.id.loadedTip, "field 'loadedTip'");
        target.rlBtn = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.rl_btn,
                        "field 'rlBtn'"),
                R.id.rl_btn, "field 'rlBtn'");
        // The description names both the field and onClick, so an error for this id points at both
        // bindings. The field is typed View, so it is stored without a castView step.
        View btn_follow = (View) finder.findRequiredView(source, R.id.btn_follow,
                "field 'mBtnFollow' and method 'onClick'");
        target.mBtnFollow = btn_follow;
        // Each clickable view in this binder forwards to the same target.onClick, which receives v
        // so the activity can tell which view was pressed. DebouncingOnClickListener ignores
        // repeat clicks that arrive before it re-enables itself on the next pass of the main
        // thread, so a double tap runs onClick once.
        btn_follow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern as the follow button: the view is stored as a plain View and then wired to
        // onClick.
        View chat_btn = (View) finder.findRequiredView(source, R.id.btn_chat, "field 'ivChat' and method 'onClick'");
        target.ivChat = chat_btn;
        chat_btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View iv_back = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // Unlike btn_follow, ivBack goes through castView, whose generic return type is inferred
        // from the field, so no explicit cast is written.
        target.ivBack = finder.castView(iv_back, R.id.iv_back, "field 'ivBack'");
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field is assigned before the listener is attached, so ivEdit is already set whenever
        // onClick fires for it.
        View view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
        target.ivEdit = finder.castView(view, R.id.iv_edit, "field 'ivEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Fields typed View need no castView, because findRequiredView already returns a View.
        target.viewSpace = (View) finder.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
        target.headView = (View) finder.findRequiredView(source, R.id.auto_layout, "field 'headView'");
        // The view under banner_pager must be a SmoothAutoScrollViewPager, and the view under
        // ad_dot must be a LinearLayout; any other class under either id fails in castView.
        target.mBannerPager = (SmoothAutoScrollViewPager) finder.castView(
                (View) finder.findRequiredView(source, R.id.banner_pager, "field 'mBannerPager'"),
                R.id.banner_pager, "field 'mBannerPager'");
        target.mDotView = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.ad_dot, "field 'mDotView'"),
                R.id.ad_dot, "field 'mDotView'");
        // Each RelativeLayout panel here is followed by a close view bound right after it
        // (head_ds_close, name_ds_close), and both must exist in source.
        target.mHeadMissView = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.head_ds_rel,
                        "field 'mHeadMissView'"),
                R.id.head_ds_rel, "field 'mHeadMissView'");
        target.headdsClose = (View) finder.findRequiredView(source, R.id.head_ds_close, "field 'headdsClose'");
        target.mNameMissView = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.name_ds_rel,
                        "field 'mNameMissView'"),
                R.id.name_ds_rel, "field 'mNameMissView'");
        target.nameDsCLose = (View) finder.findRequiredView(source, R.id.name_ds_close, "field 'nameDsCLose'");
        target.livingLayout = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.livingLayout,
                        "field 'livingLayout'"),
                R.id.livingLayout, "field 'livingLayout'");
        target.tvLocation = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_location,
                        "field 'tvLocation'"),
                R.id.tv_location, "field 'tvLocation'");
        // The view under R.id.iv_sex is cast to TextView, so the layout must use a TextView or a
        // subclass for that id.
        target.ivSex = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'"),
                R.id.iv_sex, "field 'ivSex'");
        target.tvConstellation = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_constellation,
                        "field 'tvConstellation'"),
                R.id.tv_constellation, "field 'tvConstellation'");
        target.tvFollower = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.followerTextView,
                        "field 'tvFollower'"),
                R.id.followerTextView, "field 'tvFollower'");
        target.tvNickName = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_nickname,
                        "field 'tvNickName'"),
                R.id.tv_nickname, "field 'tvNickName'");
        target.tvOtherName = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_other_name,
                        "field 'tvOtherName'"),
                R.id.tv_other_name, "field 'tvOtherName'");
        // This id comes from com.dallevex.pokogame.R, not the imported R. It must resolve to a view
        // inside the same inflated hierarchy as the other ids.
        target.tvId = (TextView) finder.castView(
                (View) finder.findRequiredView(source, com.dallevex.pokogame.R.id.tv_id, "field 'tvId'"),
                com.dallevex.pokogame.R.id.tv_id, "field 'tvId'");
        // Only the reference is stored; this binder sets no adapter or layout manager on the list.
        target.rvRecentlyGame = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.rv_recently_game,
                        "field 'rvRecentlyGame'"),
                R.id.rv_recently_game, "field 'rvRecentlyGame'");
        target.ivIcon = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.tvCardTitle = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_card_title,
                        "field 'tvCardTitle'"),
                R.id.tv_card_title, "field 'tvCardTitle'");
        target.tvCardDesc = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_card_desc,
                        "field 'tvCardDesc'"),
                R.id.tv_card_desc, "field 'tvCardDesc'");
        target.tvCardChoice = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_card_choice,
                        "field 'tvCardChoice'"),
                R.id.tv_card_choice, "field 'tvCardChoice'");
        target.tvCardChoiceContent = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_card_choice_content,
                        "field 'tvCardChoiceContent'"),
                R.id.tv_card_choice_content, "field 'tvCardChoiceContent'");
        target.tvCardOthers = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_card_others,
                        "field 'tvCardOthers'"),
                R.id.tv_card_others, "field 'tvCardOthers'");
        // Clickable like the header buttons; the field gets its type through castView inference,
        // as ivBack does.
        View tv_add_social_card = (View) finder.findRequiredView(source, R.id.tv_add_social_card,
                "field 'tvAddSocialCard' and method 'onClick'");
        target.tvAddSocialCard = finder.castView(tv_add_social_card,
                R.id.tv_add_social_card, "field 'tvAddSocialCard'");
        tv_add_social_card.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCountry = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_country,
                        "field 'tvCountry'"),
                R.id.tv_country, "field 'tvCountry'");
        target.tvTitleHome = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_title_home,
                        "field 'tvTitleHome'"),
                R.id.tv_title_home, "field 'tvTitleHome'");
        // tvBio is read from R.id.iv_bio; the field and id names differ, so a search on either
        // name alone will not find the other.
        target.tvBio = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_bio,
                        "field 'tvBio'"),
                R.id.iv_bio, "field 'tvBio'");
        target.ivCountry = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_country,
                        "field 'ivCountry'"),
                R.id.iv_country, "field 'ivCountry'");
        target.tvChatIcon = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_chat_icon,
                        "field 'tvChatIcon'"),
                R.id.tv_chat_icon, "field 'tvChatIcon'");
        target.mTvFollow = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_follow_icon,
                        "field 'mTvFollow'"),
                R.id.tv_follow_icon, "field 'mTvFollow'");
        // ivVisitor is clickable, while tvOnline and ivVisitorPoint, bound right after it, are
        // only stored.
        View iv_visitor = (View) finder.findRequiredView(source, R.id.iv_visitor, "field 'ivVisitor' and method 'onClick'");
        target.ivVisitor = finder.castView(iv_visitor, R.id.iv_visitor, "field 'ivVisitor'");
        iv_visitor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvOnline = (View) finder.findRequiredView(source, R.id.tv_online, "field 'tvOnline'");
        target.ivVisitorPoint = (View) finder.findRequiredView(source, R.id.iv_visitor_point, "field 'ivVisitorPoint'");
        target.titleGame1 = (View) finder.findRequiredView(source, R.id.title_game1, "field 'titleGame1'");
        target.titleGame3 = (View) finder.findRequiredView(source, R.id.title_game3, "field 'titleGame3'");
        // rvGiftWall, like rvRecentlyGame, must be a RecyclerView in the layout.
        target.rvGiftWall = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.rv_gift_wall,
                        "field 'rvGiftWall'"),
                R.id.rv_gift_wall, "field 'rvGiftWall'");
        // ivGame is the last clickable view; it is stored as a plain View and routed to the same
        // onClick.
        View iv_game = (View) finder.findRequiredView(source, R.id.iv_game, "field 'ivGame' and method 'onClick'");
        target.ivGame = iv_game;
        iv_game.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lineGame1 = (View) finder.findRequiredView(source, R.id.view_line_game1, "field 'lineGame1'");
        target.lineGame3 = (View) finder.findRequiredView(source, R.id.view_line_game3, "field 'lineGame3'");
        target.tvCharm = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_charm,
                        "field 'tvCharm'"),
                R.id.tv_charm, "field 'tvCharm'");
        target.tvContribution = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_contribution,
                        "field 'tvContribution'"),
                R.id.tv_contribution, "field 'tvContribution'");
        // The view must be the support library NestedScrollView, matching the import, or the cast
        // fails.
        target.scrollView = (NestedScrollView) finder.castView(
                (View) finder.findRequiredView(source, R.id.scrollView,
                        "field 'scrollView'"),
                R.id.scrollView, "field 'scrollView'");
        // The views under these two ids must be AppCompatImageView and AppCompatTextView instances
        // at runtime, or castView fails.
        target.mNobleLevelIv = (AppCompatImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_noble_level,
                        "field 'mNobleLevelIv'"),
                R.id.iv_noble_level, "field 'mNobleLevelIv'");
        target.mNobleLevelTv = (AppCompatTextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_noble_level,
                        "field 'mNobleLevelTv'"),
                R.id.tv_noble_level, "field 'mNobleLevelTv'");
        // tvMedal is the last lookup, so it is assigned only when every earlier id resolved.
        target.tvMedal = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_medal,
                        "field 'tvMedal'"),
                R.id.tv_medal, "field 'tvMedal'");
    }

    /**
     * Sets each of the 51 fields assigned in bind back to null, so the activity no longer holds
     * these views; the click listeners attached in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        // The order matches bind, which makes it easy to check that a field added to bind is also
        // cleared here.
        target.loadedTip = null;
        target.rlBtn = null;
        target.mBtnFollow = null;
        target.ivChat = null;
        target.ivBack = null;
        target.ivEdit = null;
        target.viewSpace = null;
        target.headView = null;
        target.mBannerPager = null;
        target.mDotView = null;
        target.mHeadMissView = null;
        target.headdsClose = null;
        target.mNameMissView = null;
        target.nameDsCLose = null;
        target.livingLayout = null;
        target.tvLocation = null;
        target.ivSex = null;
        target.tvConstellation = null;
        target.tvFollower = null;
        target.tvNickName = null;
        target.tvOtherName = null;
        target.tvId = null;
        target.rvRecentlyGame = null;
        target.ivIcon = null;
        target.tvCardTitle = null;
        target.tvCardDesc = null;
        target.tvCardChoice = null;
        target.tvCardChoiceContent = null;
        target.tvCardOthers = null;
        target.tvAddSocialCard = null;
        target.tvCountry = null;
        target.tvTitleHome = null;
        target.tvBio = null;
        target.ivCountry = null;
        target.tvChatIcon = null;
        target.mTvFollow = null;
        target.ivVisitor = null;
        target.tvOnline = null;
        target.ivVisitorPoint = null;
        target.titleGame1 = null;
        target.titleGame3 = null;
        target.rvGiftWall = null;
        target.ivGame = null;
        target.lineGame1 = null;
        target.lineGame3 = null;
        target.tvCharm = null;
        target.tvContribution = null;
        target.scrollView = null;
        target.mNobleLevelIv = null;
        target.mNobleLevelTv = null;
        target.tvMedal = null;
    }
}
