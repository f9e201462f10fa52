/*
 * Shows a share card with a win-streak cup and the player's name and avatar, and shares a picture
 * of that card. Two entry points fill the same three extras. startForStreak uses values the caller
 * gives. tryLaunch checks a finished game and uses the signed-in user's name and avatar with the
 * streak count kept in CacheManager. initData turns the extras into the card. Each share button
 * renders the card view to a bitmap and passes it to ShareManager, which also receives this
 * screen's activity results.
 */
package com.dallevex.omhcg.ui.game.match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.manager.ShareManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.db.table.GameResultRecord;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ThirdAppPkgName;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

/**
 * Shows the cup of a win streak (3, 5, 10 or 20 wins in a row) with the player's name and avatar,
 * and shares the card as a picture to Facebook, WhatsApp, Messenger or any app.
 */
public class GameCupShareActivity extends BaseActivity implements View.OnClickListener {
    private static final String EXTRA_NICK_NAME = "extra_nick_name";
    private static final String EXTRA_AVATAR_URL = "extra_avatar_url";
    private static final String EXTRA_STREAK_COUNT = "extra_streak_count";
    /**
     * Scene label passed with every share from this screen.
     */
    private static final String SHARE_SCENE = "gamecup";

    /**
     * The view whose pixels become the shared picture.
     */
    private View shareCard;

    public static void startForStreak(Activity activity, String nickName, String avatarUrl, int streakWinCount) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GameCupShareActivity.class);
        intent.putExtra(EXTRA_NICK_NAME, nickName);
        intent.putExtra(EXTRA_AVATAR_URL, avatarUrl);
        intent.putExtra(EXTRA_STREAK_COUNT, streakWinCount);
        activity.startActivity(intent);
    }

    /**
     * After a completed 1v1 game: a victory that brings the win streak (CacheManager.winStreak,
     * already counted) to 3, 5, 10 or 20 opens the cup of the self user; returns whether it opened.
     */
    public static boolean tryLaunch(Context context, int result, Game game, PlayerInfo playerInfo, boolean completeBattle) {
        // Any result other than a victory, or a game not played to its end, never opens the cup.
        if (context == null || !completeBattle || result != GameResultRecord.GameResult.VICTORY.ordinal()) {
            return false;
        }
        int streakWinCount = CacheManager.winStreak;
        // Only these exact counts open the screen, so a streak of 4, 6 or 11 shows nothing.
        if (streakWinCount != 3 && streakWinCount != 5 && streakWinCount != 10 && streakWinCount != 20) {
            return false;
        }
        Intent intent = new Intent(context, GameCupShareActivity.class);
        intent.putExtra(EXTRA_NICK_NAME, UserManager.getNickName());
        intent.putExtra(EXTRA_AVATAR_URL, UserManager.getAvatarUrl());
        intent.putExtra(EXTRA_STREAK_COUNT, streakWinCount);
        // Android needs a new task to start an activity from a context that is not an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * The cup artwork of a streak; counts without artwork get the smallest cup.
     */
    static int cupImageOf(int streakWinCount) {
        // Thresholds are tested from the top down: 7 wins gives the 5-win cup, 15 gives the 10-win
        // cup, and 0 or 2 gives the 3-win cup.
        if (streakWinCount >= 20) {
            return R.drawable.official_message_streak_win_20;
        } else if (streakWinCount >= 10) {
            return R.drawable.official_message_streak_win_10;
        } else if (streakWinCount >= 5) {
            return R.drawable.official_message_streak_win_5;
        }
        return R.drawable.official_message_streak_win_3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_cup_share;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String nickName = getIntent().getStringExtra(EXTRA_NICK_NAME);
        String avatarUrl = getIntent().getStringExtra(EXTRA_AVATAR_URL);
        // A missing count reads as 0, which shows the 3-win cup and a count of 0.
        int streakWinCount = getIntent().getIntExtra(EXTRA_STREAK_COUNT, 0);

        shareCard = findViewById(R.id.share_card);
        ImageView ivCup = (ImageView) findViewById(R.id.iv_cup);
        ImageView ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        TextView tvStreak = (TextView) findViewById(R.id.tv_streak);

        ivCup.setImageResource(cupImageOf(streakWinCount));
        GlideImageLoader.loadUrlWithPlaceholder(ivAvatar, avatarUrl, R.drawable.user_profile_default);
        tvName.setText(nickName);
        tvStreak.setText(getString(R.string.game_cup_streak_count, streakWinCount));

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_share_facebook).setOnClickListener(this);
        findViewById(R.id.iv_share_whatsapp).setOnClickListener(this);
        findViewById(R.id.iv_share_messenger).setOnClickListener(this);
        findViewById(R.id.iv_share_more).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id; the close icon ends the screen without sharing.
        int id = v.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.iv_share_facebook) {
            share(ThirdAppPkgName.facebook);
        } else if (id == R.id.iv_share_whatsapp) {
            share(ThirdAppPkgName.whatsapp);
        } else if (id == R.id.iv_share_messenger) {
            share(ThirdAppPkgName.messenger);
        } else if (id == R.id.iv_share_more) {
            share(null);
        }
    }

    /**
     * Shares a picture of the cup card; a null app lets the user choose.
     */
    private void share(ThirdAppPkgName app) {
        // The card is rendered as it looks on screen at the moment of the tap; if no bitmap can be
        // made, the tap does nothing.
        Bitmap bitmap = UIUtil.viewToBitmap(shareCard);
        if (bitmap == null) {
            return;
        }
        ShareManager.getInstance().shareBitmap(this, app, SHARE_SCENE, bitmap, null, null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities that ShareManager starts from this screen come back here and are
        // handed on to it.
        ShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
