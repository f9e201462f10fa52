/*
 * Shows the outcome of a finished one-on-one match and lets the player act on it: rematch or
 * accept an invitation, like the opponent, send emoticons, talk over voice, give feedback, or
 * leave for chat or home. startResultActivity packs the result ordinal, Game, PlayerInfo and
 * completeBattle into an Intent. onCreate and loadExtras read them back, using saved state as a
 * fallback, and initData builds the screen, starts SVGA animations and registers listeners.
 * Invitation, message, settlement-notice and game-launch callbacks then change btn_again and the
 * tip bubbles through the isInvitee, inviteSent and inviteInProgress flags. onDestroy unregisters
 * everything and releases the voice channel.
 */
package com.dallevex.omhcg.ui.game.match;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.common.websocket.bean.NikoPublicGiftEffectEvent;
import com.dallevex.niko.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.permission.PermissionDialog;
import com.dallevex.omhcg.base.toolbar.StatusBarUtil;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GameGrade;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.hcg.SettlementNotice;
import com.dallevex.omhcg.hcg.UserGameGrade;
import com.dallevex.omhcg.manager.AdEventReporter;
import com.dallevex.omhcg.manager.GameHistoryManager;
import com.dallevex.omhcg.manager.GameInviteManager;
import com.dallevex.omhcg.manager.IMService;
import com.dallevex.omhcg.manager.MsgReviever;
import com.dallevex.omhcg.manager.PendingTeamGameErrorHandler;
import com.dallevex.omhcg.manager.VoiceChannelManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.cache.MessageCache;
import com.dallevex.omhcg.model.db.dao.GameRecordDao;
import com.dallevex.omhcg.model.db.table.GameResultRecord;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.presenter.MsgPresenter;
import com.dallevex.omhcg.ui.game.GameClient;
import com.dallevex.omhcg.ui.game.GameContext;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.game.match.team.TeamGameMatchActivity;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.CustomerServiceActivity;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.SystemUtils;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.UserInfoUtils;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.websocket.RxWebSocket;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.objectbox.TxCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Listens to five sources: its own view clicks, GameInviteManager, IMService, MsgReviever
 * settlement notices and GameLauncher. Each is registered in onCreate or initData and removed in
 * onDestroy; the GameLauncher listener is also removed in finish.
 */
public class GameResultActivity extends BaseActivity implements View.OnClickListener, GameInviteManager.Listener, IMService.Listener,
        MsgReviever.Listener<SettlementNotice>, GameLauncher.Listener {
    private static final String TAG5 = "GameResultActivity";
    /**
     * Each key names both an Intent extra written by startResultActivity and a saved-state entry
     * written by onSaveInstanceState. This lets loadExtras and restoreState read the same four
     * values under the same names.
     */
    public static final String EXTRA_RESULT_KEY = "EXTRA_RESULT";
    public static final String EXTRA_GAME_KEY = "EXTRA_GAME";
    public static final String EXTRA_PK_PLAYER_KEY = "EXTRA_PK_PLAYER";
    public static final String COMPLETE_BATTLE_KEY = "COMPLETE_BATTLE";

    Game game;
    PlayerInfo playerInfo;
    /**
     * Holds an ordinal of GameResultRecord.GameResult. Every branch compares it with the TIE,
     * VICTORY or DEFEATED ordinal, and an absent extra leaves it at 0.
     */
    int result;
    /**
     * isInvitee marks that the opponent invited this user; inviteSent and inviteInProgress block a
     * second send or accept while one is pending. The matching error callbacks clear the flag they
     * guard, and invitation statuses 1, 5, 6 and 8 clear all three.
     */
    boolean isInvitee;
    boolean inviteSent;
    boolean inviteInProgress;
    int landscape;
    /**
     * Defaults to true when the extra is absent. It is read only in initData, where it decides
     * whether the praise-me tip shows when there is neither an invitation nor a settlement notice.
     */
    boolean completeBattle;
    @Bind(R.id.txt_win_desc)
    TextView txt_win_desc;// 连胜等描述
    @Bind(R.id.name1)
    TextView name1;// 自身昵称
    @Bind(R.id.name2)
    TextView name2;// 对手昵称
    @Bind(R.id.profile1)
    ImageView profile1;
    @Bind(R.id.profile2)
    ImageView profile2;
    @Bind(R.id.iv_beautify1)
    ImageView iv_beautify1;// 靓丽特效（自身）
    @Bind(R.id.iv_beautify2)
    ImageView iv_beautify2;// 靓丽特效（对手）
    @Bind(R.id.record)
    TextView record;
    @Bind(R.id.iv_like)
    ImageView iv_like;
    @Bind(R.id.iv_like_svga)
    SVGAImageView iv_like_svga;
    @Bind(R.id.btn_again)
    TextView btn_again;
    @Bind(R.id.tv_simple_tip)
    TextView tv_simple_tip;
    @Bind(R.id.other_game_tip)
    View other_game_tip;
    @Bind(R.id.game_cover)
    ImageView game_cover;
    @Bind(R.id.tv_simple_left_tip)
    TextView tv_simple_left_tip;
    @Bind(R.id.invite_brief)
    TextView invite_brief;
    @Bind(R.id.iv_result)
    ImageView iv_result;
    @Bind(R.id.praised)
    SVGAImageView praised;// 赞扬特效
    @Bind(R.id.btn_mic_toggle)
    ImageView btnMicToggle;
    @Bind(R.id.emotican_right)
    SVGAImageView emotican_right;
    @Bind(R.id.emotican_left)
    SVGAImageView emotican_left;
    @Bind(R.id.iv_game_result_emotican_happy)
    ImageView emotican_happy;
    @Bind(R.id.iv_game_result_emotican_cry)
    ImageView emotican_cry;
    @Bind(R.id.iv_game_result_emotican_proud)
    ImageView emotican_proud;
    @Bind(R.id.iv_game_result_emotican_angry)
    ImageView emotican_angry;
    @Bind(R.id.svga_gradient)
    SVGAImageView svga_gradient;// 渐变提示条

    @Bind(R.id.iv_crown_left)
    ImageView iv_crown_left;
    @Bind(R.id.iv_crown_right)
    ImageView iv_crown_right;
    @Bind(R.id.svga_crown_left)
    SVGAImageView svga_crown_left;
    @Bind(R.id.svga_crown_right)
    SVGAImageView svga_crown_right;

    @Bind(R.id.svga_win)
    SVGAImageView svga_win;

    @Bind(R.id.btn_feedback)
    View btnFeedback;
    @Bind(R.id.msg_feedback)
    TextView msgFeedback;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    @Bind(R.id.tv_level_2)
    TextView tvLevel2;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.iv_game)
    ImageView ivGame;

    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_exp)
    TextView tvExp;
    @Bind(R.id.tv_level_3)
    TextView mFinishGameLevel;
    @Bind(R.id.level_view)
    View levelView;
    @Bind(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Messages cached for the opponent, taken once in onCreate and scanned in initData to replay
     * likes and an emoticon that arrived before the screen opened. onNewIntent does not refresh
     * the list; onDestroy drops it.
     */
    List<Message> messages;
    /**
     * Built in initData by VoiceChannelManager.joinSortedUids from the own user id and the
     * opponent uid, and used to acquire the shared voice channel.
     */
    private String channelId;// 语音频道
    private VoiceChannelManager.Channel voiceChannel;
    /**
     * Created in onCreate and shared by every playEmoticon call. The victory animation decodes
     * with a parser of its own.
     */
    SVGAParser svgaParser;
    /**
     * Only onMicStatusChanged acts. It keeps the mic button's activated state equal to the own mic
     * state. It reports a successful voice talk only when both the own mic and the opponent's mic,
     * looked up by the uid from hideNetworkTip, are on.
     */
    private VoiceChannelManager.ChannelListener channelListener = new VoiceChannelManager.ChannelListener() {
        @Override
        public void onError() {

        }

        @Override
        public void onMicStatusChanged() {
            btnMicToggle.setActivated(voiceChannel.isSelfMicOn());
            if (voiceChannel.isSelfMicOn() && voiceChannel.isUidMicOn(hideNetworkTip())) {
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_VOICE_TALK_SUCCESS, "res", "result");
            }
        }

        @Override
        public void onJoinSuccess() {

        }

        @Override
        public void onUserJoined(long uid) {

        }

        @Override
        public void onUserOffline(long uid) {

        }

        @Override
        public void onVolumeIndication(List<Long> volumes) {

        }
    };

    public static void launchNoop(Context context, int result, Game game, PlayerInfo playerInfo, boolean completeBattle) {
    }

    /**
     * Records the match in the static win streak and opens the follow-up screen; it never starts
     * this activity itself. brokenWinStreak always takes the previous streak; a victory then adds
     * one and a defeat resets it to zero. For example, a streak of 3 becomes 4 after a win, or 0
     * after a loss, leaving brokenWinStreak at 3 for the defeat branch of initData. Any other
     * result leaves the streak unchanged.
     */
    public static void startResultScreen(Context context, int result, Game game, PlayerInfo playerInfo, boolean completeBattle) {
        CacheManager.brokenWinStreak = CacheManager.winStreak;
        if (result == GameResultRecord.GameResult.VICTORY.ordinal()) {
            CacheManager.winStreak += 1;
        } else if (result == GameResultRecord.GameResult.DEFEATED.ordinal()) {
            CacheManager.winStreak = 0;
        }
        LogUtils.tag(TAG5).i(StringUtils.formatString("game name: %s, result:%d, streakCount:%d", game.ename, result, CacheManager.winStreak));
        // GameCupShareActivity.tryLaunch is asked first. Only when it returns false does the chat
        // with the opponent open, given 2 after a victory and 1 otherwise, the same mapping
        // returnToChat uses.
        if (!GameCupShareActivity.tryLaunch(context, result, game, playerInfo, completeBattle)) {
            IMSessionActivity.startWithPlayerInfo(context, playerInfo, game, result, result == GameResultRecord.GameResult.VICTORY.ordinal() ? 2 : 1);
        }
        MsgPresenter.markSessionAsGameRecord(playerInfo.uid);
    }

    /**
     * Returns without launching when game or playerInfo is null. A game whose landscape is 1 goes
     * to GameResultLandActivity and any other to this class, with the same four extras either way.
     * Game and PlayerInfo are read back with getSerializableExtra in loadExtras.
     */
    public static void startResultActivity(Context context, int result, Game game, PlayerInfo playerInfo, boolean completeBattle) {
        if (game == null || playerInfo == null) {
            return;
        }
        Intent intent;
        if (game.landscape == 1) {
            intent = new Intent(context, GameResultLandActivity.class);
        } else {
            intent = new Intent(context, GameResultActivity.class);
        }
        intent.putExtra(EXTRA_RESULT_KEY, result);
        intent.putExtra(EXTRA_GAME_KEY, game);
        LogUtils.tag(TAG5).d("launch name:" + playerInfo.nickName);
        intent.putExtra(EXTRA_PK_PLAYER_KEY, playerInfo);
        intent.putExtra(COMPLETE_BATTLE_KEY, completeBattle);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void removeNetworkTip() {
    }

    /**
     * Returns the opponent uid, or 0 when playerInfo is null. The class uses it wherever it needs
     * the opponent's uid: the voice channel, mic checks, settlement-notice matching and
     * GameClient.noOp.
     */
    public long hideNetworkTip() {
        return playerInfo != null ? playerInfo.uid : 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_onevone_result;
    }

    @Override
    protected int getStatusBarColor() {
        return 0x313131;
    }

    /**
     * The Intent extras and the cached opponent messages are read before super.onCreate, so game,
     * playerInfo, result and messages are set before any base-class work. The message list is
     * taken before MessageCache.reset runs. The GameLauncher listener makes onGameLaunched close
     * this screen.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        loadExtras(getIntent(), savedInstanceState);
        messages = MessageCache.getInstance().getCachedMessages(playerInfo.uid);
        MessageCache.getInstance().reset(false, -1L);
        super.onCreate(savedInstanceState);
        CacheManager.gameStage = 3;
        GameLauncher.getInstance().addListener(this);
        svgaParser = new SVGAParser(this);
    }

    /**
     * Saves the four launch values under the extra keys. landscape, the invitation and the
     * invitation flags are not saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_RESULT_KEY, this.result);
        outState.putSerializable(EXTRA_GAME_KEY, this.game);
        outState.putSerializable(EXTRA_PK_PLAYER_KEY, this.playerInfo);
        outState.putBoolean(COMPLETE_BATTLE_KEY, this.completeBattle);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Intent values win over saved state. When the Intent already supplied a Game, this returns at
     * once, so saved state fills the fields only when the Intent had none. For a normal launch the
     * call from onRestoreInstanceState therefore changes nothing.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (game != null) {
            return;
        }
        if (savedInstanceState != null) {
            game = (Game) savedInstanceState.getSerializable(EXTRA_GAME_KEY);
            playerInfo = (PlayerInfo) savedInstanceState.getSerializable(EXTRA_PK_PLAYER_KEY);
            result = savedInstanceState.getInt(EXTRA_RESULT_KEY);
            completeBattle = savedInstanceState.getBoolean(COMPLETE_BATTLE_KEY);
        }
    }

    /**
     * Reads the Intent first, then falls back to saved state through restoreState, and only then
     * publishes the opponent uid via CacheManager.setOtherUid; onDestroy resets that to 0.
     * playerInfo must be non-null by this point, from one source or the other, because its uid and
     * nickname are read directly.
     */
    private void loadExtras(Intent intent, Bundle savedInstanceState) {
        game = (Game) intent.getSerializableExtra(EXTRA_GAME_KEY);
        if (game != null) {
            landscape = game.landscape;
        }
        playerInfo = (PlayerInfo) intent.getSerializableExtra(EXTRA_PK_PLAYER_KEY);
        result = intent.getIntExtra(EXTRA_RESULT_KEY, 0);
        completeBattle = intent.getBooleanExtra(COMPLETE_BATTLE_KEY, true);
        restoreState(savedInstanceState);
        CacheManager.setOtherUid(playerInfo.uid);
        LogUtils.tag(TAG5).d("initView name:" + playerInfo.nickName + ", isAi:" + playerInfo.ai);
    }

    /**
     * A new Intent on the running activity replaces the launch values and rebuilds the screen
     * through initData, with no saved state. The message list taken in onCreate is not read again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadExtras(intent, null);
        initData((Bundle) null);
    }

    /**
     * Builds the whole screen in this order: window and status bar, both players' identity rows,
     * invitation or tip bubble, outcome animations, today's score, listener registration, voice
     * channel, emoticons, replay of cached messages, feedback views and level panel. Several steps
     * schedule delayed main-thread work (300 ms, 500 ms, 1 s, 2 s). Each of those Runnables
     * re-checks isFinishing before touching views, while the level-panel timers are bound to the
     * destroy event instead.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        UIUtil.initWindow((Activity) this);
        StatusBarUtil.setColor(this, getStatusBarColor());
        StatusBarUtil.setStatusBarMode(this);

        TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_SHOW);
        // The emoticon bubbles' margins are mirrored by layout direction. In LTR the left bubble
        // gets 4 dp on its left edge and the right bubble 3 dp on its right edge; in RTL each
        // value moves to the opposite edge.
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) emotican_left.getLayoutParams();
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) emotican_right.getLayoutParams();

        if (SystemUtils.isLtr()) {
            layoutParams1.leftMargin = ScreenUtil.dp2px(4);
            layoutParams1.rightMargin = 0;
            layoutParams2.leftMargin = 0;
            layoutParams2.rightMargin = ScreenUtil.dp2px(3);
        } else {
            layoutParams1.leftMargin = 0;
            layoutParams1.rightMargin = ScreenUtil.dp2px(4);
            layoutParams2.leftMargin = ScreenUtil.dp2px(3);
            layoutParams2.rightMargin = 0;
        }

        GlideImageLoader.loadCircleImage(profile1, UserManager.getAvatarUrl(),
                R.drawable.user_profile_default);
        // The own avatar frame shows unless this user won; the opponent's frame, below, shows
        // unless this user lost. A tie therefore shows both frames when they are set.
        if (!TextUtils.isEmpty(UserManager.getFaceFrame()) && result != GameResultRecord.GameResult.VICTORY.ordinal()) {
            GlideImageLoader.loadImage(iv_beautify1, UserManager.getFaceFrame());
            iv_beautify1.setVisibility(View.VISIBLE);
        } else {
            iv_beautify1.setVisibility(View.INVISIBLE);
        }

        name1.setText(UserManager.getNickName());
        // sex equal to 1 picks the male icon and any other value the female one.
        // setCompoundDrawables draws with the bounds already on the drawable, so both the icon and
        // its GravityCompoundDrawable wrapper get the icon's intrinsic size before being attached;
        // with empty bounds nothing would show.
        Drawable drawable = getResources().getDrawable(UserManager.getSex() == 1 ? R.drawable.gender_male : R.drawable.gender_female);
        GravityCompoundDrawable drawable1 = new GravityCompoundDrawable(drawable, ScreenUtil.dp2px(3));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable1.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        name1.setCompoundDrawables(drawable1, null, null, null);

        if (playerInfo != null) {
            GlideImageLoader.loadCircleImage(profile2, playerInfo.avatarUrl,
                    R.drawable.user_profile_default);
            if (!TextUtils.isEmpty(playerInfo.faceFrame) && result != GameResultRecord.GameResult.DEFEATED.ordinal()) {
                GlideImageLoader.loadImage(iv_beautify2, playerInfo.faceFrame);
                iv_beautify2.setVisibility(View.VISIBLE);
            } else {
                iv_beautify2.setVisibility(View.INVISIBLE);
            }
            name2.setText(playerInfo.nickName);
            Drawable drawable2 = getResources()
                    .getDrawable(playerInfo.sex == 1 ? R.drawable.gender_male : R.drawable.gender_female);
            GravityCompoundDrawable drawable3 = new GravityCompoundDrawable(drawable2, ScreenUtil.dp2px(3));
            drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
            drawable3.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
            name2.setCompoundDrawables(drawable3, null, null, null);
            UIUtil.setGradeView(playerInfo.gradeIcon, playerInfo.gradeName, tvLevel2);
        }
        // The own grade badge for this game comes from GameHistoryManager; the opponent's badge,
        // set above, comes from the PlayerInfo fields.
        GameGrade gameGrade = GameHistoryManager.getInstance().getGrade(game.gameId);
        UIUtil.setGradeView(gameGrade.icon, gameGrade.currGrade, tvLevel);

        // A pending invitation from this opponent takes priority over the settlement-notice and
        // praise tips. Its screen update is delayed 300 ms and skipped if the screen is finishing
        // or an invitation callback has cleared the field meanwhile, as timeout and cancel do.
        invitation = GameInviteManager.getInstance().findInvitation(playerInfo.uid);
        if (invitation != null) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing() || invitation == null) {
                        return;
                    }
                    isInvitee = true;
                    btn_again.setText(getString(R.string.join_game));
                    btn_again.setEnabled(true);
                    btn_again.setBackgroundResource(R.drawable.game_result_green_bg);
                    // A game id equal to the match just played gives the play-again tip. Any other
                    // game shows its cover and name in the other-game bubble instead.
                    if (game.gameId == invitation.game.gameId) {
                        showTip(getString(R.string.label_game_result_play_again));
                    } else {
                        showOtherGameTip(invitation.game.coverImage, invitation.game.ename);
                    }
                }
            }, 300, TimeUnit.MILLISECONDS);
        } else {
            // Without an invitation, a settlement notice left from the match is replayed through
            // onNotice. Only when there is none does completeBattle decide whether the praise-me
            // tip appears.
            if (MsgReviever.getInstance().lastSettlementNotice != null) {
                onNotice(MsgReviever.getInstance().lastSettlementNotice);
            } else {
                if (completeBattle) {
                    showTip(getString(R.string.label_game_result_praise_me));
                }
            }
        }

        // A tie shows the tie image and hides all four crown views. Victory and defeat each play a
        // one-loop crown animation: victory on the left crown in LTR, defeat on the right one,
        // both mirrored in RTL.
        if (result == GameResultRecord.GameResult.TIE.ordinal()) {
            iv_result.setImageResource(R.drawable.game_result_tie);
            iv_result.setVisibility(View.VISIBLE);
            txt_win_desc.setVisibility(View.INVISIBLE);
            profile1.setBackgroundResource(R.drawable.game_result_profile_bg);
            profile2.setBackgroundResource(R.drawable.game_result_profile_bg);

            svga_crown_left.setVisibility(View.GONE);
            iv_crown_left.setVisibility(View.GONE);
            svga_crown_right.setVisibility(View.GONE);
            iv_crown_right.setVisibility(View.GONE);
        } else if (result == GameResultRecord.GameResult.VICTORY.ordinal()) {
            // On victory the result image and streak text stay hidden until the one-loop win
            // animation finishes. onFinished then shows the image, animates txt_win_desc in when
            // the streak is above 1, and removes the animation view.
            iv_result.setImageResource(R.drawable.game_result_win);
            profile1.setBackgroundResource(R.drawable.game_result_profile_bg_winner);
            profile2.setBackgroundResource(R.drawable.game_result_profile_bg);
            iv_result.setVisibility(View.INVISIBLE);
            txt_win_desc.setVisibility(View.INVISIBLE);

            svga_win.setVisibility(View.VISIBLE);
            svga_win.setLoops(1);
            svga_win.setClearsAfterStop(true);
            svga_win.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    LogUtils.tag("nadiee").d("svga_win onFinished ");
                    if (isFinishing()) {
                        return;
                    }
                    iv_result.setVisibility(View.VISIBLE);
                    if (CacheManager.winStreak > 1) {
                        UIUtil.showWithAnimation(txt_win_desc, 1, 1, 0, 1, 1.0f, 0.0f);
                    }
                    svga_win.setVisibility(View.GONE);
                }

                @Override
                public void onPause() {
                    LogUtils.tag("nadiee").d("svga_win onPause ");
                }

                @Override
                public void onStep(int i, double v) {

                }

                @Override
                public void onRepeat() {

                }
            });
            // Decoding from assets is asynchronous, and playback starts in onComplete only if the
            // screen is not finishing. A decode error is ignored.
            SVGAParser parser = new SVGAParser(this);
            parser.decodeFromAssets("svga-anim/game_result_win.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    if (isFinishing()) {
                        return;
                    }
                    svga_win.setVideoItem(videoItem);
                    LogUtils.tag("nadiee").d("svga_win start ");
                    svga_win.startAnimation();
                }

                @Override
                public void onError() {
                }
            });

            // The crown animation view and the static crown icon are chosen as a pair, so
            // onFinished swaps one for the other on the same side. Both static icons are hidden
            // first, so only the animated crown shows during playback.
            SVGAImageView crownView;
            ImageView crownIcon;
            if (SystemUtils.isLtr()) {
                crownView = svga_crown_left;
                crownIcon = iv_crown_left;
            } else {
                crownView = svga_crown_right;
                crownIcon = iv_crown_right;
            }

            crownView.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    LogUtils.tag("nadiee").d("svga_crown_left onFinished ");
                    if (isFinishing()) {
                        return;
                    }

                    crownIcon.setVisibility(View.VISIBLE);
                    crownView.setVisibility(View.GONE);
                }

                @Override
                public void onPause() {
                    LogUtils.tag("nadiee").d("svga_crown_left onPause ");
                }

                @Override
                public void onStep(int i, double v) {

                }

                @Override
                public void onRepeat() {

                }
            });
            crownView.setVisibility(View.VISIBLE);
            iv_crown_left.setVisibility(View.GONE);
            iv_crown_right.setVisibility(View.GONE);
            crownView.setLoops(1);
            crownView.setClearsAfterStop(true);
            // Crown playback starts 500 ms after setup, and not at all if the screen is finishing
            // by then.
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    LogUtils.tag("nadiee").d("svga_crown_left start ");
                    crownView.startAnimation();
                }
            }, 500, TimeUnit.MILLISECONDS);

            // With a streak above 1 the text gets the count; for example, winStreak 4 fills
            // x_victories with "4". The view is still invisible here and becomes visible only
            // through the win animation's onFinished.
            if (CacheManager.winStreak > 1) {
                txt_win_desc.setText(getString(R.string.x_victories, CacheManager.winStreak + ""));
                txt_win_desc.setBackgroundResource(R.drawable.game_result_result_bg_vic);
            } else {
                txt_win_desc.setVisibility(View.INVISIBLE);
            }
        } else if (result == GameResultRecord.GameResult.DEFEATED.ordinal()) {
            iv_result.setImageResource(R.drawable.game_result_lose);
            iv_result.setVisibility(View.VISIBLE);
            profile1.setBackgroundResource(R.drawable.game_result_profile_bg);
            profile2.setBackgroundResource(R.drawable.game_result_profile_bg_winner);

            iv_crown_left.setVisibility(View.GONE);
            iv_crown_right.setVisibility(View.GONE);

            // On defeat the crown goes to the side opposite the victory crown: right in LTR, left
            // in RTL.
            SVGAImageView crownView;
            ImageView crownIcon;
            if (SystemUtils.isLtr()) {
                crownView = svga_crown_right;
                crownIcon = iv_crown_right;
            } else {
                crownView = svga_crown_left;
                crownIcon = iv_crown_left;
            }
            crownView.setVisibility(View.VISIBLE);
            crownView.setLoops(1);
            crownView.setClearsAfterStop(true);
            crownView.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    if (isFinishing()) {
                        return;
                    }

                    crownIcon.setVisibility(View.VISIBLE);
                    crownView.setVisibility(View.GONE);
                }

                @Override
                public void onPause() {

                }

                @Override
                public void onStep(int i, double v) {

                }

                @Override
                public void onRepeat() {

                }
            });
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    crownView.startAnimation();
                }
            }, 500, TimeUnit.MILLISECONDS);

            // brokenWinStreak holds the streak from before this loss. A broken streak of 3 shows
            // the streak-break text, while a streak of 1 or 0 hides it.
            if (CacheManager.brokenWinStreak > 1) {
                txt_win_desc.setText(R.string.btn_game_result_streak_break);
                txt_win_desc.setBackgroundResource(R.drawable.game_result_result_bg_lose);
            } else {
                txt_win_desc.setVisibility(View.INVISIBLE);
            }
        } else {
            // A result outside the three ordinals only hides the streak text; iv_result and the
            // crown views keep their layout state.
            txt_win_desc.setVisibility(View.INVISIBLE);
        }

        if (playerInfo != null) {
            // Counts today's results against this opponent asynchronously. In LTR longs[0] and
            // longs[1] print in that order; in RTL they print swapped, so each number stays beside
            // the same player in the mirrored layout. A null array leaves the record text
            // unchanged.
            GameRecordDao.getInstance().countTodayResults(playerInfo.uid, new TxCallback<long[]>() {
                @Override
                public void txFinished(@io.reactivex.annotations.Nullable long[] longs, @io.reactivex.annotations.Nullable Throwable throwable) {
                    if (longs != null) {
                        if (SystemUtils.isLtr()) {
                            record.setText(StringUtils.formatString("%d : %d", longs[0], longs[1]));
                        } else {
                            record.setText(StringUtils.formatString("%d : %d", longs[1], longs[0]));
                        }
                    }
                }
            });
        }

        UIUtil.addPressEffect(new View[]{btn_again});
        UIUtil.addPressEffect(new View[]{findViewById(R.id.btn_more_game)});
        UIUtil.addPressEffect(new View[]{findViewById(R.id.tv_goto_home)});
        UIUtil.addPressEffect(new View[]{findViewById(R.id.iv_like)});
        // These registrations pair with removals in onDestroy. Because onNewIntent calls initData
        // again, they are repeated for each new Intent.
        GameInviteManager.getInstance().addListener(this);
        IMService.getInstance().addListener(this);

        MsgReviever.getInstance().addSettlementListener(this);
        LogUtils.tag("MsgReciever").d(MsgReviever.getInstance().lastSettlementNotice);
        // 点击点赞后禁用
        iv_like.setClickable(true);
        // Like is re-enabled on every initData, including one run by onNewIntent.
        iv_like.setEnabled(true);
        // The voice channel is shared by the two players. It is acquired by id, given both uids,
        // started in onStart and released in onDestroy.
        channelId = VoiceChannelManager.joinSortedUids(UserManager.getUserId(), hideNetworkTip());
        // 监听语音频道
        voiceChannel = VoiceChannelManager.getInstance().acquireChannel(channelId);
        List<Long> uids = new ArrayList<>();
        uids.add(UserManager.getUserId());
        uids.add(hideNetworkTip());

        voiceChannel.updateUids(uids);
        voiceChannel.addListener(channelListener);
        btnMicToggle.setActivated(voiceChannel.isSelfMicOn());
        // A tap while the button is activated leaves the channel. Otherwise the tap goes through
        // the RECORD_AUDIO permission check before the mic is enabled.
        btnMicToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnMicToggle.isActivated()) {
                    disableMic();
                } else {
                    ensureMicPermission();
                }
            }
        });

        // Emoticon clicks reach onClick because this activity is set as their listener. Each click
        // plays the emoticon locally on emotican_left and sends it to the opponent.
        emotican_happy.setOnClickListener(this);
        emotican_cry.setOnClickListener(this);
        emotican_proud.setOnClickListener(this);
        emotican_angry.setOnClickListener(this);

        UIUtil.addPressEffect(new View[]{emotican_cry});
        UIUtil.addPressEffect(new View[]{emotican_proud});
        UIUtil.addPressEffect(new View[]{emotican_angry});
        UIUtil.addPressEffect(new View[]{emotican_happy});

        // Replays messages that arrived before the screen opened. Every like (type 5) schedules
        // its own praise animation after 1 s, so two likes play it twice. For emoticons (type 15)
        // only the last one with a known name is kept, and it plays once on emotican_right after 2
        // s. Null entries are skipped.
        if (messages != null && messages.size() > 0) {
            Message emotionMsg = null;
            for (Message m : messages) {
                if (m == null) {
                    continue;
                }
                if (m.msgContentType == 5) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) {
                                return;
                            }
                            showPraisedAnim();
                        }
                    }, 1000, TimeUnit.MILLISECONDS);
                } else if (m.msgContentType == 15) {
                    if (isEmoticonName(m.msgContent)) {
                        emotionMsg = m;
                    }
                }
            }
            if (emotionMsg != null) {
                final Message finalEmotionMsg = emotionMsg;
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        playEmoticon(emotican_right, finalEmotionMsg.msgContent);
                    }
                }, 2000, TimeUnit.MILLISECONDS);
            }
        }
        // 投诉
        if (game.status == 4) {
            btnFeedback.setVisibility(View.VISIBLE);
            msgFeedback.setVisibility(View.VISIBLE);
        }
        // Closing only hides levelView and reports the close; the timers started by
        // showLevelUpdate keep running.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_UPGRADE_CLOSE);
                levelView.setVisibility(View.GONE);
            }
        });

        // The level panel appears only when GameHistoryManager holds a pending grade for the game
        // just played.
        showLevelUpdate(GameHistoryManager.getInstance().getGameGrade());

        EventBusUtil.post(49, game.gameId);
    }

    /**
     * Back reports the quit with the result. returnToChat then opens the chat with the opponent
     * and finishes, before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_QUIT_CLICK, "result", String.valueOf(result));
        returnToChat();
        super.onBackPressed();
    }

    /**
     * The single dispatcher for the ButterKnife-bound ids and the four emoticon views. Every
     * listener in the binder calls here.
     */
    @Override
    @OnClick({R.id.toolbar_iv_left, R.id.btn_again, R.id.btn_more_game, R.id.tv_goto_home, R.id.profile2, R.id.iv_like,
            R.id.btn_feedback, R.id.msg_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_left:
                TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_QUIT_CLICK, "type", "1");
                returnToChat();
                break;
            // Rematch needs an opponent and a connected websocket; without a connection it only
            // shows the network toast. As invitee it accepts the pending invitation; otherwise it
            // either restarts matchmaking or invites the opponent.
            case R.id.btn_again:
                if (playerInfo == null) {
                    return;
                }
                if (!RxWebSocket.isConnected()) {
                    ToastUtil.show(BaseApp.getInstance().getString(R.string.tips_net_shake));
                    return;
                }
                if (isInvitee) {
                    if (playerInfo.ai) {
                        TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_ONCEAGAIN_AI, "gameId", "" + game.gameId, "invitor", "2", "result", String.valueOf(result));
                    } else {
                        TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_ONCEAGAIN_TRUE, "gameId", "" + game.gameId, "invitor", "2", "result", String.valueOf(result));
                    }
                    TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_ONCEAGAIN_CLICK, "gameId", "" + game.gameId, "invitor", "2", "result", String.valueOf(result));
                    AdEventReporter.getInstance().onGameResultOnceAgain();
                    // inviteInProgress blocks a second accept while one is pending, and each
                    // callback clears it. The accept uses the invitation's inviter and game when
                    // an invitation is stored, and falls back to the opponent and the game just
                    // played otherwise.
                    if (!inviteInProgress) {
                        inviteInProgress = true;
                        GameInviteManager.getInstance().accept(invitation != null ? invitation.inviterUid : playerInfo.uid, invitation != null ? invitation.game.gameId : game.gameId, GameContext.Source.GAMEFINISH.desc,
                                new GameInviteManager.AcceptCallback() {
                                    @Override
                                    public void onError(int errorCode) {
                                        inviteInProgress = false;
                                        LogUtils.tag(GameResultActivity.TAG5).e("acceptGameInvite failed %s", errorCode);
                                        // Codes 503, 501 and 502 map to the expired, full and
                                        // matching-or-gaming team toasts; any other code shows the
                                        // generic network error.
                                        switch (errorCode) {
                                            case 503:
                                                ToastUtil.showToast(R.string.msg_team_expired);
                                                break;
                                            case 501:
                                                ToastUtil.showToast(R.string.msg_team_full);
                                                break;
                                            case 502:
                                                ToastUtil.showToast(R.string.msg_team_is_matching_or_gaming);
                                                break;
                                            default:
                                                ToastUtil.showToast(R.string.net_error);
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onAccepted() {
                                        inviteInProgress = false;
                                        LogUtils.tag(GameResultActivity.TAG5).d("acceptGameInvite success");
                                        // onAccepted hands off to restoreTeamMatch, which launches
                                        // only when the invitation carries a teamId.
                                        restoreTeamMatch(invitation);
                                    }

                                    @Override
                                    public void onGameUpgrade(Game game) {
                                        inviteInProgress = false;
                                        returnToChat();
                                    }
                                });
                    }
                } else {
                    // This branch is chosen by comparing the button label with the rematch string,
                    // so the label acts as state. Matchmaking restarts for the same game and this
                    // screen finishes.
                    if (getString(R.string.rematch).equals(btn_again.getText().toString())) {
                        TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_REMATCH_CLICK);
                        GameMatchActivity.start(this, game, GameContext.Source.GAMEFINISH.desc);
                        finish();
                        return;
                    }
                    // inviteSent blocks repeat sends until a callback clears it. Analytics and the
                    // ad reporter run once per send attempt.
                    if (!inviteSent) {
                        inviteSent = true;
                        TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_ONCEAGAIN_CLICK, "gameId", "" + game.gameId, "invitor", "1");
                        AdEventReporter.getInstance().onGameResultOnceAgain();
                        if (playerInfo.ai) {
                            TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_ONCEAGAIN_AI, "gameId", "" + game.gameId, "invitor", "1");
                        } else {
                            TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_ONCEAGAIN_TRUE, "gameId", "" + game.gameId, "invitor", "1");
                        }
                        GameInviteManager.getInstance().inviteWithSource(playerInfo.uid, playerInfo.nickName, playerInfo.avatarUrl, playerInfo.faceFrame, game,
                                new GameInviteManager.InviteCallback() {
                                    @Override
                                    public void onError(int errorCode) {
                                        inviteSent = false;
                                        switch (errorCode) {
                                            case 500: // 对方正在组队中
                                                ToastUtil.showToast(R.string.msg_peer_is_in_other_team);
                                                break;
                                            case 501:
                                                ToastUtil.showToast(R.string.msg_team_full);
                                                break;
                                            case 502:
                                                ToastUtil.showToast(R.string.msg_team_is_matching_or_gaming);
                                                break;
                                            default:
                                                ToastUtil.showToast(R.string.net_error);
                                                break;
                                        }

                                    }

                                    @Override
                                    public void onSuccess() {
                                        // On success the button shows the waiting label with the
                                        // disabled background. Later changes arrive through
                                        // notifyGameInvitationStateChange.
                                        stopGradientAnim();
                                        inviteSent = false;
                                        btn_again.setText(getString(R.string.waiting_for_opponent));
                                        btn_again.setBackgroundResource(R.drawable.game_result_btn_bg_unable);
                                    }


                                    @Override
                                    public void onGameUpgrade(Game game) {
                                        inviteSent = false;
                                        returnToChat();
                                    }


                                    // Team error 500 is handed to PendingTeamGameErrorHandler with
                                    // this activity; any other reason shows the network error.
                                    @Override
                                    public void onTeamError(int reason) {
                                        inviteSent = false;
                                        if (reason == 500) {
                                            new PendingTeamGameErrorHandler().handlePendingGame(GameResultActivity.this);
                                        } else {
                                            ToastUtil.showToast(R.string.net_error);
                                        }
                                    }
                                }, GameContext.Source.GAMEFINISH.desc);
                    }
                }
                break;
            case R.id.iv_like:
                TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_NICE_CLICK, "result", String.valueOf(result));
                // A like is sent once per enable. The button disables itself, the like animation
                // plays one loop and hides on finish, and the like message goes to the opponent
                // through IMService.
                if (playerInfo != null) {
                    iv_like.setEnabled(false);
                    iv_like_svga.setVisibility(View.VISIBLE);
                    iv_like_svga.setLoops(1);
                    iv_like_svga.setClearsAfterStop(true);
                    iv_like_svga.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            if (isFinishing()) {
                                return;
                            }
                            iv_like_svga.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }

                        @Override
                        public void onRepeat() {

                        }
                    });
                    iv_like_svga.startAnimation();
                    IMService.getInstance().sendLikeMessage(playerInfo.uid, playerInfo.nickName, playerInfo.avatarUrl);
                    AdEventReporter.getInstance().onSendLike();
                }
                break;
            case R.id.profile2:
                TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_HEAD_CLICK, "result", String.valueOf(result));
                openOpponentProfile();
                break;
            // Goes to the hall tab of MainActivity. GameClient.noOp receives 1 here and 2 in
            // returnToChat.
            case R.id.tv_goto_home:
                TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_RETURNHOME_CLICK, "result", String.valueOf(result));
                GameClient.noOp(hideNetworkTip(), 1);
                MainActivity.launchWithTab(this, false, MainActivity.HALL_TAB_INDEX);
                finish();
                break;
            case R.id.btn_more_game:
                TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_MOREGAME_CLICK, "result", String.valueOf(result));
                returnToChat();
                break;
            // Own emoticons play on emotican_left and are sent by name. The names match the asset
            // files playEmoticon loads and the set isEmoticonName accepts on the receiving side.
            case R.id.iv_game_result_emotican_cry:
                playEmoticon(emotican_left, "emotican_cry");
                IMService.getInstance().sendEmoticonMessage(playerInfo.uid, "emotican_cry");
                break;
            case R.id.iv_game_result_emotican_proud:
                playEmoticon(emotican_left, "emotican_proud");
                IMService.getInstance().sendEmoticonMessage(playerInfo.uid, "emotican_proud");
                break;
            case R.id.iv_game_result_emotican_angry:
                playEmoticon(emotican_left, "emotican_angry");
                IMService.getInstance().sendEmoticonMessage(playerInfo.uid, "emotican_angry");
                break;
            case R.id.iv_game_result_emotican_happy:
                playEmoticon(emotican_left, "emotican_happy");
                IMService.getInstance().sendEmoticonMessage(playerInfo.uid, "emotican_happy");
                break;
            // Both feedback views open customer service in feedback mode; the message view hides
            // itself first.
            case R.id.btn_feedback:
            case R.id.msg_feedback:
                msgFeedback.setVisibility(View.GONE);
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_TESTGAME_FEEDBACK_CLICK, "gameid", String.valueOf(game.gameId), "from",
                        "pk");
                CustomerServiceActivity.startWithFeedbackFlag(this, true);
                break;
        }
    }

    /**
     * The shared exit for back, the toolbar, more games and the upgrade callbacks. It opens the
     * chat with the opponent, passing 2 after a victory and 1 otherwise, then finishes this
     * screen.
     */
    private void returnToChat() {
        IMSessionActivity.start(this, playerInfo.uid, playerInfo.nickName, playerInfo.avatarUrl, playerInfo.faceFrame,
                result == GameResultRecord.GameResult.VICTORY.ordinal() ? 2 : 1);
        GameClient.noOp(hideNetworkTip(), 2);
        finish();
    }

    private void openOpponentProfile() {
        UserInfoUtils.showUserInfo(this, playerInfo.uid, playerInfo.nickName, playerInfo.avatarUrl, result, playerInfo.udbId);
    }

    @Override
    public void notifyGameInvitationSending(long uid, int gameId) {
        Log.i(TAG5, "notifyGameInvitationSending : gameId:" + gameId);
    }

    @Override
    public void notifyGameInvitationSendResult(long uid, int gameId, boolean ok) {
        Log.i(TAG5, "notifyGameInvitationSendResult : gameId:" + gameId + ", ok :" + ok);
    }

    /**
     * The current invitation between the two players. It is set by the lookup in initData and by
     * every state change that passes the filter, and set to null on status 1 and status 6.
     */
    GameInviteManager.Invitation invitation;

    /**
     * Ignores the call while finishing, for a null invitation, or when the inviter is neither this
     * user nor the opponent. The status then drives btn_again and the tips: 0, 8, 1, 5 and 6 each
     * have a branch. Any other value only updates the stored invitation and isInvitee.
     */
    @Override
    public void notifyGameInvitationStateChange(final GameInviteManager.Invitation invitation) {
        if (isFinishing()) {
            return;
        }
        if (invitation == null) {
            return;
        }
        if (invitation.inviterUid != UserManager.getUserId() && invitation.inviterUid != playerInfo.uid) {
            return;
        }
        this.invitation = invitation;
        // isInvitee is recomputed from the invitation and replaces the value set by the delayed
        // check in initData.
        isInvitee = invitation.inviteeUid == UserManager.getUserId();
        LogUtils.tag(TAG5).d("invitation : " + invitation.game.ename + " by " + invitation.inviterUid + ", state:" + invitation.status + ", isInvitee:" + isInvitee);
        if (invitation.status == 0) { // 邀请中
            if (!isInvitee) {//主动邀请别人
                LogUtils.tag(TAG5).d("我是邀请方");
                // On the inviter side: inviteSent is set, the button is disabled with the waiting
                // label, the left ready tip shows, and the other two bubbles are hidden.
                inviteSent = true;
                stopGradientAnim();
                btn_again.setText(getString(R.string.waiting_for_opponent));
                btn_again.setEnabled(false);
                btn_again.setBackgroundResource(R.drawable.game_result_btn_bg_unable);
                showLeftTip(getString(R.string.label_game_result_ready));
                hideTip();
                hideOtherGameTip();
            } else {//被别人邀请
                stopGradientAnim();
                LogUtils.tag(TAG5).d("被邀方");
                btn_again.setText(getString(R.string.join_game));
                btn_again.setEnabled(true);
                if (game.gameId == invitation.game.gameId) {
                    showTip(getString(R.string.label_game_result_play_again));
                } else {
                    showOtherGameTip(invitation.game.coverImage, invitation.game.ename);
                }
                TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_INVITE_ARRIVED, "result", String.valueOf(result));
            }
            // Both sides of a pending invitation end with the green background, which overrides
            // the disabled background set above for the inviter.
            btn_again.setBackgroundResource(R.drawable.game_result_green_bg);
        } else if (invitation.status == 8) {
            inviteInProgress = false;
            inviteSent = false;
            isInvitee = false;
            btn_again.setEnabled(true);
            btn_again.setText(R.string.once_again);
            btn_again.setBackgroundResource(R.drawable.game_result_again_bg);
            finish();
            // 接受邀请并启动拼队游戏
            restoreTeamMatch(invitation);

        } else if (invitation.status == 1) { // 邀请超时
            // A timeout also clears the stored invitation, restarts the gradient hint and shows
            // the timeout toast.
            this.invitation = null;
            inviteInProgress = false;
            inviteSent = false;
            isInvitee = false;
            startGradientAnim();
            btn_again.setEnabled(true);
            ToastUtil.show(getString(R.string.game_invate_time_out));
            btn_again.setText(R.string.once_again);
            btn_again.setBackgroundResource(R.drawable.game_result_again_bg);
            hideOtherGameTip();
            hideLeftTip();
            hideTip();
        } else if (invitation.status == 5) { // 对方拒绝
            // A rejection resets the flags, button and bubbles the same way a timeout does, but
            // keeps the stored invitation field.
            inviteInProgress = false;
            inviteSent = false;
            isInvitee = false;
            startGradientAnim();
            ToastUtil.show(getString(R.string.other_side_reject));
            btn_again.setText(R.string.once_again);
            btn_again.setEnabled(true);
            btn_again.setBackgroundResource(R.drawable.game_result_again_bg);
            hideOtherGameTip();
            hideLeftTip();
            hideTip();
        } else if (invitation.status == 6) { // 对方取消
            // wasInvitee is captured before the reset so that only the invited side sees the
            // cancel toast. For example, when an invitation sent to this user is withdrawn,
            // isInvitee was true and the toast shows; the inviter sees none.
            boolean wasInvitee = isInvitee;
            this.invitation = null;
            inviteInProgress = false;
            inviteSent = false;
            isInvitee = false;
            startGradientAnim();
            if (wasInvitee) {
                ToastUtil.show(getString(R.string.other_side_cancel));
            }
            btn_again.setEnabled(true);
            btn_again.setText(R.string.once_again);
            btn_again.setBackgroundResource(R.drawable.game_result_again_bg);
            hideOtherGameTip();
            hideLeftTip();
            hideTip();
        }
        Log.i(TAG5, "notifyGameInvitationStateChange :invitation state:" + invitation.status);
    }

    /**
     * Used after an invitation ends (statuses 1, 5 and 6) to bring back the gradient hint bar.
     */
    private void startGradientAnim() {
        svga_gradient.startAnimation();
        svga_gradient.setVisibility(View.VISIBLE);
    }

    /**
     * Called from finish and from invitation callbacks. It skips work while finishing and when the
     * field is null, which it is after the binder's unbind.
     */
    private void stopGradientAnim() {
        if (isFinishing() || svga_gradient == null) {
            return;
        }
        svga_gradient.stopAnimation();
        svga_gradient.setVisibility(View.GONE);
    }

    /**
     * Stops the gradient and drops the GameLauncher listener as soon as finishing begins;
     * onDestroy removes the listener again. From here on, onGameLaunched no longer reaches this
     * screen.
     */
    @Override
    public void finish() {
        stopGradientAnim();
        GameLauncher.getInstance().removeListener(this);
        super.finish();
    }

    /**
     * Undoes initData's registrations and resets the shared other uid to 0. It also drops
     * MsgReviever's last settlement notice, so the next result screen does not replay it through
     * onNotice. The voice channel is released after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        messages = null;
        GameLauncher.getInstance().removeListener(this);
        CacheManager.setOtherUid(0);
        GameInviteManager.getInstance().removeListener(this);
        IMService.getInstance().removeListener(this);

        MsgReviever.getInstance().removeSettlementListener(this);
        MsgReviever.getInstance().lastSettlementNotice = null;
        super.onDestroy();
        if (voiceChannel != null) {
            voiceChannel.removeListener(channelListener);
            VoiceChannelManager.getInstance().releaseChannel(voiceChannel);
        }
    }

    /**
     * Live messages use the same type codes as the replay in initData: a like plays the praise
     * animation, and a known emoticon plays on emotican_right.
     */
    @Override
    public void onMessagePulled(Message msg, long sessionId, boolean c2c) {
        // 5: 点赞，15: 表情
        if (msg.msgContentType == 5) {
            showPraisedAnim();
        } else if (msg.msgContentType == 15 && isEmoticonName(msg.msgContent)) {
            playEmoticon(emotican_right, msg.msgContent);
        }
    }

    @Override
    public void onMessagesPulled(List<Message> messages, long sessionId, boolean c2c) {

    }

    @Override
    public void onMessageAdded(Message message) {

    }

    @Override
    public void onMessageStatusChanged(Message message) {

    }

    @Override
    public void onNikoPublicGiftEffect(NikoPublicGiftEffectEvent event) {

    }

    @Override
    public void onPublicGiftEffect(PublicGiftEffectEvent event) {

    }

    /**
     * When a like message reports sendState 0, the praise-me tip is hidden, but only if it is the
     * tip currently shown, so any other tip stays.
     */
    @Override
    public void onMessageUpdated(Message msg) {
        if (msg == null) {
            return;
        }
        if (msg.msgContentType == 5 && msg.sendState == 0) {
            if (getString(R.string.label_game_result_praise_me).equals(tv_simple_tip.getText().toString())) {
                hideTip();
            }
        }
    }

    /**
     * The four accepted names double as asset names, since playEmoticon loads
     * svga-anim/<name>.svga. A new emoticon needs both an entry here and a matching asset.
     */
    private boolean isEmoticonName(String msgContent) {
        return "emotican_angry".equals(msgContent) || "emotican_cry".equals(msgContent)
                || "emotican_happy".equals(msgContent) || "emotican_proud".equals(msgContent);
    }

    /**
     * Decodes the emoticon asynchronously, then plays it once on the given view. The view's
     * selected state marks a running emoticon: a new one stops the running one first. The parent
     * container is visible only while an emoticon plays. A decode error shows nothing.
     */
    private void playEmoticon(final SVGAImageView view, final String emoticonName) {
        svgaParser.decodeFromAssets(StringUtils.formatString("svga-anim/%s.svga", emoticonName), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                if (view.isSelected()) {
                    view.stopAnimation();
                }
                view.setSelected(true);
                ((View) view.getParent()).setVisibility(View.VISIBLE);
                view.setVideoItem(videoItem);
                view.setLoops(1);
                view.setClearsAfterStop(true);
                view.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        view.setSelected(false);
                        ((View) view.getParent()).setVisibility(View.GONE);
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }

                    @Override
                    public void onRepeat() {

                    }
                });
                view.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Plays the praise animation once. It shows the great tip only when no simple tip is visible,
     * so an invitation or notice tip is not replaced.
     */
    private void showPraisedAnim() {
        TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_NICE_ARRIVED);
        praised.setVisibility(View.VISIBLE);
        praised.setLoops(1);
        praised.setClearsAfterStop(true);
        praised.startAnimation();
        if (tv_simple_tip.getVisibility() != View.VISIBLE) {
            showTip(getString(R.string.label_game_result_great));
        }
    }

    /**
     * Acts only on notices for the current opponent with type 2, showing the change-game tip. A
     * notice for another uid, or of another type for this opponent, is ignored.
     */
    @Override
    public void onNotice(SettlementNotice notice) {
        if (notice != null && notice.uid == hideNetworkTip() && notice.type == 2) {
            showTip(getString(R.string.label_game_result_change_game));
        }
    }

    /**
     * In landscape the left tip takes land_left in LTR and land_right in RTL, the reverse of
     * showTip and showOtherGameTip. Portrait uses one background for all three. The view is set to
     * GONE before the animated show.
     */
    private void showLeftTip(String msgText) {
        if (game.landscape == 1) {
            if (SystemUtils.isLtr()) {
                tv_simple_left_tip.setBackgroundResource(R.drawable.game_result_pop_bg_land_left);
            } else {
                tv_simple_left_tip.setBackgroundResource(R.drawable.game_result_pop_bg_land_right);
            }
        } else {
            tv_simple_left_tip.setBackgroundResource(R.drawable.game_result_pop_bg);
        }
        tv_simple_left_tip.setText(msgText);
        tv_simple_left_tip.setVisibility(View.GONE);
        UIUtil.showWithAnimation(tv_simple_left_tip, 1, 1, 0, 1, 1.0f, 0.0f);
    }

    private void hideLeftTip() {
        if (tv_simple_left_tip.getVisibility() == View.VISIBLE) {
            UIUtil.hideWithAnimation(tv_simple_left_tip, 1, 1, 1, 0, 1.0f, 0.0f);
        }
    }

    /**
     * Showing the simple tip hides the other-game bubble, and showOtherGameTip hides the simple
     * and left tips, so the simple tip and the other-game bubble never show together.
     */
    private void showTip(String msgText) {
        if (game.landscape == 1) {
            if (SystemUtils.isLtr()) {
                tv_simple_tip.setBackgroundResource(R.drawable.game_result_pop_bg_land_right);
            } else {
                tv_simple_tip.setBackgroundResource(R.drawable.game_result_pop_bg_land_left);
            }
        } else {
            tv_simple_tip.setBackgroundResource(R.drawable.game_result_pop_bg);
        }

        tv_simple_tip.setText(msgText);
        tv_simple_tip.setVisibility(View.VISIBLE);
        other_game_tip.setVisibility(View.GONE);
        UIUtil.showWithAnimation(tv_simple_tip, 1, 1, 0, 1, 1.0f, 0.0f);
    }

    private void hideTip() {
        if (tv_simple_tip.getVisibility() == View.VISIBLE) {
            UIUtil.hideWithAnimation(tv_simple_tip, 1, 1, 1, 0, 1.0f, 0.0f);
        }
    }

    /**
     * Fills the other-game bubble with the invited game's cover, loaded with rounded corners, and
     * its name inside the play-xxx string.
     */
    private void showOtherGameTip(String coverImage, String ename) {
        if (game.landscape == 1) {
            if (SystemUtils.isLtr()) {
                other_game_tip.setBackgroundResource(R.drawable.game_result_pop_bg_land_right);
            } else {
                other_game_tip.setBackgroundResource(R.drawable.game_result_pop_bg_land_left);
            }
        } else {
            other_game_tip.setBackgroundResource(R.drawable.game_result_pop_bg);
        }

        tv_simple_tip.setVisibility(View.GONE);
        tv_simple_left_tip.setVisibility(View.GONE);

        GlideImageLoader.loadRoundImage(game_cover, coverImage, 5);
        invite_brief.setText(BaseApp.getInstance().getString(R.string.label_game_result_play_xxx, ename));
        other_game_tip.setVisibility(View.VISIBLE);
        UIUtil.showWithAnimation(other_game_tip, 1, 1, 0, 1, 1.0f, 0.0f);
    }

    private void hideOtherGameTip() {
        if (other_game_tip.getVisibility() == View.VISIBLE) {
            UIUtil.hideWithAnimation(other_game_tip, 1, 1, 1, 0, 1.0f, 0.0f);
        }
    }

    /**
     * Any game launch reported by GameLauncher closes this screen.
     */
    @Override
    public void onGameLaunched(Game game, Object obj) {
        finish();
    }

    /**
     * Request code 100 ties this request to the check in onRequestPermissionsResult. When the
     * permission is already granted, the mic is enabled at once.
     */
    private void ensureMicPermission() {
        boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 100);
        } else {
            enableMic();
        }
    }

    private void enableMic() {
        if (voiceChannel != null) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHATBOX_MIC_CLICK, "res", "on", "from", "result");
            voiceChannel.enableMic();
        }
    }

    /**
     * Both mic helpers report the click and do nothing while voiceChannel is null. The off path
     * calls leave on the channel.
     */
    private void disableMic() {
        if (voiceChannel != null) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHATBOX_MIC_CLICK, "res", "off", "from", "result");
            voiceChannel.leave();
        }
    }

    /**
     * Request 100 has three outcomes. If granted, the mic is enabled. If denied with no rationale
     * to show, which Android reports once the user has chosen not to be asked again, dialog 10
     * opens and its confirm leads to this app's settings page. If denied otherwise, dialog 9 opens
     * and its confirm asks again. Each outcome is reported with res 1, 3 or 2 respectively.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            if (hasPermission) {
                TrackerManager.getInstance().onEvent(EventEnum.PERMISSION_MIC_APPLY, "res", "1");
                enableMic();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                TrackerManager.getInstance().onEvent(EventEnum.PERMISSION_MIC_APPLY, "res", "3");
                PermissionDialog dialog = new PermissionDialog(this);
                dialog.show(10,
                        new PermissionDialog.DialogClickListener() {

                            @Override
                            public void onConfirm() {
                                // Any exception from starting the settings screen is logged and
                                // not rethrown.
                                try {
                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    LogUtils.tag("GameResultActivity").e(e);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });

            } else {
                TrackerManager.getInstance().onEvent(EventEnum.PERMISSION_MIC_APPLY, "res", "2");
                PermissionDialog dialog = new PermissionDialog(this);
                dialog.show(9,
                        new PermissionDialog.DialogClickListener() {

                            @Override
                            public void onConfirm() {
                                ensureMicPermission();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        }
    }

    /**
     * Launches the team match only with a non-empty teamId and only while this activity is the top
     * of ActivityStack, then sets the source URL and finishes. Otherwise nothing happens.
     */
    private void restoreTeamMatch(GameInviteManager.Invitation invitation) {
        if (!TextUtils.isEmpty(invitation.teamId)) {
            if (ActivityStack.getInstance().getTopActivity() == this) {
                TeamGameMatchActivity.launch(this, invitation.game, invitation.teamId, TeamGameMatchActivity.LaunchType.Restore);
                TeamGameMatchActivity.ACTIVITY_URL = GameContext.Source.GAMEFINISH.desc;
                finish();
            }
        }
    }

    /**
     * Animates the experience change once per pending grade, and only for the game just played.
     * After 1.2 s the panel shows with the bar at preScore and the old badge. After another 0.8 s
     * the bar moves by deltaScore; if that reaches the max, a step 0.5 s later switches to the new
     * grade. The panel hides 5 s after appearing. Timers bound to the destroy event stop with the
     * activity.
     */
    @SuppressLint("CheckResult")
    private void showLevelUpdate(final UserGameGrade gameGrade) {
        if (gameGrade == null || gameGrade.gameId != game.gameId) {
            levelView.setVisibility(View.GONE);
            return;
        }
        Observable.timer(1200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_UPGRADE_SHOW);
                        levelView.setVisibility(View.VISIBLE);
                        GlideImageLoader.loadRoundImage(ivGame, game.coverImage, 10);
                        // exp is the span of the old grade when the grade changed. For example,
                        // preScore 80, deltaScore 30 and score 10 give exp 100. The bar then has
                        // max 100, starts at 80 and animates toward 110; since 110 ≥ 100, it later
                        // resets to max nextScore and animates from 0 to 10. With an unchanged
                        // grade, say preScore 40, deltaScore 20 and nextScore 100, the max is 100
                        // and the bar only goes from 40 to 60.
                        final int exp = (int) (gameGrade.preScore + gameGrade.deltaScore - gameGrade.score);
                        final int expStart = (int) gameGrade.preScore;
                        final int expEnd = (int) gameGrade.score;
                        UIUtil.setGradeView(gameGrade.preIcon, gameGrade.preName, mFinishGameLevel);
                        // Comparing the old and new grade names decides the max: the same name
                        // keeps nextScore, a different name uses exp.
                        if (gameGrade.preName.equals(gameGrade.name)) {
                            progress.setMax((int) gameGrade.nextScore);
                        } else {
                            progress.setMax(exp);
                        }
                        progress.setProgress(expStart);
                        Observable.timer(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                                .compose(bindUntilEvent(ActivityEvent.DESTROY)).
                                subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        int end = (int) (expStart + gameGrade.deltaScore);
                                        int max = progress.getMax();
                                        UIUtil.animateProgress(progress, max, progress.getProgress(), end);

                                        if (end >= max) {
                                            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).
                                                    subscribe(new Consumer<Long>() {
                                                        @Override
                                                        public void accept(Long aLong) throws Exception {
                                                            progress.setMax((int) gameGrade.nextScore);
                                                            UIUtil.animateProgress(progress, progress.getMax(), 0, expEnd);
                                                            UIUtil.setGradeView(gameGrade.icon, gameGrade.name, mFinishGameLevel);
                                                        }
                                                    });
                                        }
                                    }
                                });
                        // Status 3 switches the description to the escape text and colours the
                        // gained experience red.
                        tvExp.setText(String.format("%sxp", gameGrade.deltaScore));
                        if (gameGrade.status == 3) {
                            tvDesc.setText(R.string.desc_game_escape);
                            tvExp.setTextColor(0xffff0000);
                        } else {
                            tvDesc.setText(R.string.desc_game_finish);
                        }

                        // Clearing the pending grade in GameHistoryManager makes the panel show
                        // only once.
                        GameHistoryManager.getInstance().setGameGrade(null);

                        Observable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).
                                compose(bindUntilEvent(ActivityEvent.DESTROY)).
                                subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        levelView.setVisibility(View.GONE);
                                    }
                                });
                    }
                });
    }

    /**
     * Starts the voice channel on every onStart; the call is skipped while voiceChannel is still
     * null.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (voiceChannel != null) {
            voiceChannel.start();
        }
    }
}
