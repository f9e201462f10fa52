/*
 * Shows one competition's ranking under a collapsing header that holds the cover, the title and
 * the current user's own rank, score and awards. start packs the competition's details into intent
 * extras. initData reads them back, wires the back and share buttons, fades the toolbar against
 * the cover as the app bar collapses, and hosts a GoldRankFragment. The fragment loads ranking
 * pages and hands the user's own RankData back through its listener, and bindHeader draws it into
 * the header views. Sharing opens a CompetitionShareDialog whose choices go to onShareItemClick,
 * which sends a link built by buildShareUrl from the competition, the user's profile and a cached
 * online-user figure.
 */
package com.dallevex.omhcg.ui.competition;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.toolbar.StatusBarUtil;
import com.dallevex.omhcg.hcg.RankData;
import com.dallevex.omhcg.hcg.TicketAward;
import com.dallevex.omhcg.manager.BalanceManager;
import com.dallevex.omhcg.manager.ShareManager;
import com.dallevex.omhcg.model.entity.CompetitionShareInfo;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.PackageUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ThirdAppPkgName;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.CenterImageSpan;
import com.dallevex.pokogame.R;

import java.net.URLEncoder;
import java.util.Random;

public class GoldRankActivity extends BaseActivity {

    /**
     * Intent extra keys that start writes and initData reads; the competition id travels under its
     * own literal key instead.
     */
    public static final String EXTRA_COMPETITION_NAME = "competitionName";
    public static final String EXTRA_COMPETITION_COVER_URL = "competitionCoverUrl";
    public static final String EXTRA_GAME_ID = "gameId";
    public static final String EXTRA_GAME_BG_IMAGE = "gameBgImage";
    public static final String EXTRA_AWARD_IMAGE = "awardImage";
    public static final String EXTRA_COIN_COUNT = "coinCount";
    GoldRankFragment goldRankFragment;
    private long competitionId;
    private int gameId;
    private String competitionName;
    private String gameBgImage;
    private String awardImage;
    private long coinCount;
    private String competitionCoverUrl;
    /**
     * Holds the dialog opened by the latest share tap so onShareItemClick can dismiss it.
     */
    private CompetitionShareDialog shareDialog;

    /**
     * Bounds for the online-user figure in the share link. A fresh figure is minOnlineCount plus a
     * random value below onlineCountRange, shifted by up to onlineCountJitter either way. A cached
     * figure outside minOnlineCount..maxOnlineCount is drawn again.
     */
    protected int maxOnlineCount  = 30000;
    protected int minOnlineCount  = 10000;
    protected int onlineCountJitter = 500;
    protected int onlineCountRange = 12000;
    /**
     * -1 means no figure has been drawn yet, which forces buildShareUrl to draw one.
     */
    private int onlineUserCount = -1;
    public static void start(Context context, long competitionId, int gameId, String competitionName, String gameBgImage,String competitionCoverUrl, String awardImage, long coinCount) {
        Intent starter = new Intent(context, GoldRankActivity.class);
        // This key must match the literal read in initData, because it is not one of the EXTRA_
        // constants.
        starter.putExtra("competitionIdExtra", competitionId);
        starter.putExtra(EXTRA_GAME_ID, gameId);
        starter.putExtra(EXTRA_COMPETITION_NAME, competitionName);
        starter.putExtra(EXTRA_GAME_BG_IMAGE, gameBgImage);
        starter.putExtra(EXTRA_COMPETITION_COVER_URL, competitionCoverUrl);
        starter.putExtra(EXTRA_AWARD_IMAGE, awardImage);
        starter.putExtra(EXTRA_COIN_COUNT, coinCount);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return com.dallevex.omhcg.R.layout.activity_gold_rank;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Missing numeric extras fall back to -1, and missing strings to null.
        competitionId = getIntent().getLongExtra("competitionIdExtra", -1);
        gameId = getIntent().getIntExtra(EXTRA_GAME_ID, -1);
        competitionName = getIntent().getStringExtra(EXTRA_COMPETITION_NAME);
        gameBgImage = getIntent().getStringExtra(EXTRA_GAME_BG_IMAGE);
        awardImage = getIntent().getStringExtra(EXTRA_AWARD_IMAGE);
        coinCount = getIntent().getLongExtra(EXTRA_COIN_COUNT, -1);
        competitionCoverUrl = getIntent().getStringExtra(EXTRA_COMPETITION_COVER_URL);

        StatusBarUtil.setTransparentForView(this, null);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        Toolbar toolbar = (Toolbar) findViewById(com.dallevex.omhcg.R.id.toolbar);

        ImageView backIv = (ImageView) findViewById(com.dallevex.omhcg.R.id.toolbar_iv_left);
        ImageView shareImageView =(ImageView) findViewById(com.dallevex.omhcg.R.id.shareImageView);
        ImageView avatarBgImageView =(ImageView) findViewById(com.dallevex.omhcg.R.id.avatarBgImageView);

        CollapsingToolbarLayout collLayout = (CollapsingToolbarLayout) findViewById(com.dallevex.omhcg.R.id.collLayout);

        TextView titleTextView =(TextView) findViewById(com.dallevex.omhcg.R.id.titleTextView);
        TextView rankTextView =(TextView) findViewById(com.dallevex.omhcg.R.id.rankTextView);
        ImageView avatarImageView =(ImageView) findViewById(com.dallevex.omhcg.R.id.avatarImageView);
        ImageView ivBeautify =(ImageView) findViewById(com.dallevex.omhcg.R.id.iv_beautify);
        TextView nameTextView =(TextView) findViewById(com.dallevex.omhcg.R.id.nameTextView);
        TextView scoreTextView =(TextView) findViewById(com.dallevex.omhcg.R.id.scoreTextView);
        LinearLayout awardLayout =(LinearLayout) findViewById(com.dallevex.omhcg.R.id.awardLayout);


        backIv.setOnClickListener(this::onBackClick);
        shareImageView.setOnClickListener(this::onShareClick);

        // Every offset change recomputes both alphas, so the toolbar and cover cross-fade
        // continuously instead of switching at a threshold.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener)
                (source, offset) -> updateToolbarAlpha(appBarLayout, toolbar,avatarBgImageView, source, offset));
        titleTextView.setText(competitionName);
        GlideImageLoader.loadImage(avatarBgImageView, competitionCoverUrl);

        goldRankFragment = new GoldRankFragment();
        // The header is filled only when the fragment reports the user's own RankData, so it keeps
        // its layout defaults until a page carrying that data arrives.
        goldRankFragment.setOnMyRankDataListener(rankData -> bindHeader(nameTextView, avatarImageView, ivBeautify, rankTextView, scoreTextView, awardLayout,rankData));
        // Set before the transaction is committed, because the fragment reads it each time it
        // builds a rank request.
        goldRankFragment.competitionId = competitionId;
        getSupportFragmentManager().beginTransaction().replace(com.dallevex.omhcg.R.id.container, goldRankFragment).commit();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onShareClick(View view) {
        showShareDialog();
    }

    private static void updateToolbarAlpha(AppBarLayout appBarLayout, Toolbar toolbar, ImageView avatarBgImageView, AppBarLayout source, int offset) {
        // offset runs from 0 when the bar is fully expanded to minus the total scroll range when
        // fully collapsed, so ratio runs from 0 to 1. For a 400 px range at offset -100, ratio is
        // 0.25, the toolbar alpha is 0.25 and the cover alpha is 0.75.
        float ratio = Math.abs(offset) / (float) appBarLayout.getTotalScrollRange();
        toolbar.setAlpha(ratio);
        avatarBgImageView.setAlpha(1 - ratio);
    }

    /**
     * Fills the header with the user's own entry, and can run once per loaded page because the
     * fragment reports myRankData with every response that has it.
     */
    private void bindHeader(TextView nameTextView, ImageView avatarImageView, ImageView ivBeautify, TextView rankTextView, TextView scoreTextView, LinearLayout awardLayout, RankData rankData) {

        nameTextView.setText(rankData.nickName);
        GlideImageLoader.loadUrlSquare(avatarImageView, rankData.avatarUrl, com.dallevex.omhcg.R.drawable.group_profile_default);

        if (TextUtils.isEmpty(rankData.faceFrame)) {
            ivBeautify.setVisibility(View.INVISIBLE);
        } else {
            GlideImageLoader.loadUrl(ivBeautify, rankData.faceFrame);
            ivBeautify.setVisibility(View.VISIBLE);
        }

        long rank = rankData.rank;

        String rankStr;
        int rankColor;
        // Ranks 1, 2 and 3 get the suffixes st, nd and rd, a bold face and their own colors; every
        // other rank, 0 included, gets th in the regular face and a shared color.
        if (rank == 1) {
            rankStr = rank + "st";
            rankColor = 0xFFF8BD00;
            rankTextView.setTypeface(Typeface.DEFAULT_BOLD);
        } else if (rank == 2) {
            rankStr = rank + "nd";
            rankColor = 0xFF9DA4B7;
            rankTextView.setTypeface(Typeface.DEFAULT_BOLD);
        } else if (rank == 3) {
            rankStr = rank + "rd";
            rankColor = 0xFFE28C6A;
            rankTextView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            rankStr = rank + "th";
            rankColor = 0xFF8F8882;
            rankTextView.setTypeface(Typeface.DEFAULT);
        }

        rankTextView.setTextColor(rankColor);
        rankTextView.setText(rankStr);
        scoreTextView.setText(String.valueOf(rankData.score));

        // Clearing first stops awards from an earlier call piling up when the header is bound
        // again.
        awardLayout.removeAllViews();
        awardLayout.setVisibility(View.VISIBLE);

        awardLayout.setDividerDrawable(getResources().getDrawable(com.dallevex.omhcg.R.drawable.divider_h_5));
        awardLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        int plusValue = 0;
        // Awards with goodType 3 are only summed into plusValue; every other award becomes a small
        // padded image in the row. With two goodType 3 awards of 50 and 30 plus one other award,
        // the row gets one image followed by a label for 80.
        for (TicketAward ticketAward : rankData.ticketAwardList) {
            if (ticketAward.goodType == 3) {
                //gold
                plusValue += ticketAward.amount;
                continue;
            }
            ImageView itemIV = new ImageView(this);
            itemIV.setBackgroundResource(com.dallevex.omhcg.R.drawable.competition_sign_up_rank_reward_shape_small);

            itemIV.setPadding(ScreenUtil.dpToPx(1), ScreenUtil.dpToPx(1), ScreenUtil.dpToPx(1), ScreenUtil.dpToPx(1));
            GlideImageLoader.loadImage(itemIV, ticketAward.goodImgUrl);
            awardLayout.addView(itemIV);
        }

        if (plusValue > 0) {
            TextView tv = new TextView(this);
            tv.setBackgroundResource(com.dallevex.omhcg.R.drawable.shape_competition_plus_bg);

            tv.setGravity(Gravity.CENTER);
            tv.setPadding(ScreenUtil.dpToPx(10), 0, ScreenUtil.dpToPx(10), 0);
            // The trailing 1 is a placeholder character that the span below draws as the coin
            // icon, so the label reads as the formatted amount followed by a coin.
            SpannableStringBuilder spannableStr = new SpannableStringBuilder(BalanceManager.formatBalance(plusValue) + " 1");
            spannableStr.setSpan(new CenterImageSpan(this, com.dallevex.omhcg.R.drawable.icon_gold_coin_middle, 1), spannableStr.length() - 1, spannableStr.length(), 256);
            tv.setText(spannableStr);
            awardLayout.addView(tv);

        }

    }
    /**
     * Builds a fresh dialog on each tap and keeps it in shareDialog; the share info marks its
     * source as battle_ranking.
     */
    private void showShareDialog() {
        shareDialog = new CompetitionShareDialog(this);
        CompetitionShareInfo info = new CompetitionShareInfo();
        info.id = competitionId;
        info.gameId = gameId;
        info.gameName = competitionName;
        info.gold = coinCount;
        info.awardImage = awardImage;
        info.from = "battle_ranking";
        shareDialog.setShareInfo(info);
        // The callback receives the id of the tapped share view, which onShareItemClick matches
        // against the view ids.
        shareDialog.setShareCallback(shareId -> onShareItemClick(info, shareId));
        shareDialog.show();
    }
    private void onShareItemClick(CompetitionShareInfo info, int shareId) {
        // Facebook and link copy act without checking for an installed app. Messenger and WhatsApp
        // share only when their package is installed, and otherwise show a toast naming the app.
        // Any id not listed still reaches the dismiss below.
        switch (shareId) {
            case com.dallevex.omhcg.R.id.facebookImageView:
                ShareManager.getInstance().shareLinkCached(this, ThirdAppPkgName.facebook, gameId,"battle_ranking",buildShareUrl(), null, null, null);
                 break;
            case com.dallevex.omhcg.R.id.linkImageView:

                ShareManager.getInstance().copyLinkForGame(this, gameId,"battle_ranking",buildShareUrl(), null, null, null);
                ToastUtil.showToast2(com.dallevex.omhcg.R.string.message_link_copyed);
                break;
            case com.dallevex.omhcg.R.id.friendMsgImageView:
                // Sharing to a friend hands the whole info object to the friend-list screen
                // instead of a link.
                ShareToFriendListActivity.start(this, info);
                break;
            case com.dallevex.omhcg.R.id.messagerImageView:
                if (PackageUtil.isPackageInstalled(ThirdAppPkgName.messenger.pkgName)) {
                    ShareManager.getInstance().shareLinkCached(this, ThirdAppPkgName.messenger, gameId,"battle_ranking",buildShareUrl(), null, null, null);

                } else {
                    String macthUninstall = BaseApp.getInstance().getString(com.dallevex.omhcg.R.string.message_app_uninstall, "Messenger");
                    ToastUtil.showToast3(macthUninstall);
                }
                break;
            case com.dallevex.omhcg.R.id.whatsappImageView:
                if (PackageUtil.isPackageInstalled(ThirdAppPkgName.whatsapp.pkgName)) {
                    ShareManager.getInstance().shareLinkCached(this, ThirdAppPkgName.whatsapp, gameId,"battle_ranking",buildShareUrl(), null, null, null);
                } else {
                    String macthUninstall = BaseApp.getInstance().getString(com.dallevex.omhcg.R.string.message_app_uninstall, "WhatsApp");
                    ToastUtil.showToast3(macthUninstall);
                }
                break;
        }
        shareDialog.dismiss();
    }
    public String buildShareUrl() {
        // A figure is drawn when none exists yet or the cached one lies outside 10000..30000, so
        // one figure is reused across shares; drawn values land between 9501 and 22498. Example:
        // nextInt(12000) = 5000 gives 15000, and a jitter of 300 with the negative sign gives
        // 14700, which later calls keep. A draw of 0 with jitter -200 gives 9800, which is below
        // the minimum and is replaced on the next call.
        if ( onlineUserCount== -1||onlineUserCount>maxOnlineCount||onlineUserCount<minOnlineCount) {
            onlineUserCount = new Random().nextInt(onlineCountRange) + minOnlineCount;
            int jitter = new Random().nextInt(onlineCountJitter);
            jitter = new Random().nextInt(2) == 1 ? jitter : -jitter;
            onlineUserCount += jitter;
        }
        // Each value is URL-encoded and appended with & after the base share URL. The gameId
        // parameter carries competitionId, the images and title come from this screen's extras,
        // and the user fields come from the signed-in profile.
        return BaseConfig.competitionShareUrl +
                "&gameBg=" + URLEncoder.encode(gameBgImage) +
                "&gameId=" + competitionId +
                "&gameImg=" + URLEncoder.encode(competitionCoverUrl) +
                "&gameTitle=" + URLEncoder.encode(competitionName) +
                "&userImg=" + URLEncoder.encode(UserManager.getAvatarUrl()) +
                "&userName=" + URLEncoder.encode(UserManager.getNickName()) +
                "&onlineUser=" + onlineUserCount+
                "&from="+"battle_ranking";
    }
}
