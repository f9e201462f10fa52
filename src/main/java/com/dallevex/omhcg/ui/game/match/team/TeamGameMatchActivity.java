/*
 * Hosts the team matching screen for one game. It reuses or starts the screen, gets team info
 * through TeamGameMatchLauncher, shows the team in a TeamGameMatchFragment, and hands off to
 * GameLauncher once a room is ready. The current TeamModel is the shared state: setTeamModel
 * attaches, starts and listens to it, and releaseResources stops and detaches it on finish or
 * destroy. Match results, team expiry, reconnects and network fallbacks all end in launchGame,
 * which builds a TeamGameContext and then finishes the screen. Back presses and leave requests are
 * routed by the model's numeric state into confirmation dialogs, leaving the team, or creating a
 * fresh one.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.request.RequestOptions;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoLivingRoomBannerView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.hcg.TeamInfo;
import com.dallevex.omhcg.hcg.TeamMatchResultNotice;
import com.dallevex.omhcg.hcg.UserGameGrade;
import com.dallevex.omhcg.manager.GameHistoryManager;
import com.dallevex.omhcg.manager.GameInviteManager;
import com.dallevex.omhcg.manager.ShareManager;
import com.dallevex.omhcg.manager.TeamGameMatch;
import com.dallevex.omhcg.manager.TeamInviteListManager;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.taf.TafException;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.game.TeamGameContext;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideApp;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.util.CutBottomTransform;
import com.dallevex.omhcg.view.util.DialogUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Acts on the team model's state, result, upgrade and expiry callbacks and on the fragment's leave
 * and network callbacks; the owner, player, mic and chat callbacks do nothing here.
 */
public class TeamGameMatchActivity extends BaseActivity implements TeamGameMatch.TeamGameUpgradeListener, TeamGameMatch.TeamModelExpireListener,
    TeamGameMatch.TeamModelListener, TeamInviteListManager.Listener, TeamGameMatchFragment.Listener {
    /**
     * Intent extra keys. onSaveInstanceState uses the separate bundle keys "teamId" and "game".
     */
    private static final String EXTRA_GAME = "EXTRA_GAME";
    private static final String EXTRA_TEAM_ID = "EXTRA_TEAM_ID";
    private static final String EXTRA_LAUNCH_TYPE = "EXTRA_LAUNCH_TYPE";
    private static final String TEAM_MATCH_FRAGMENT_TAG = "TEAM_MATCH_FRAGMENT_TAG";
    private static final String TAG = "TeamGameMatchActivity";
    /**
     * Filled by the generated binder by id, and null again after unbind.
     */
    @Bind(R.id.img_back) View mBtnBack;
    @Bind(R.id.txt_game_name) TextView mTxtGameName;
    @Bind(R.id.txt_game_player_num) TextView mTxtPlayerNum;
    @Bind(R.id.img_bg) ImageView mImgBg;
    @Bind(R.id.iv_close) ImageView ivClose;
    @Bind(R.id.iv_game) ImageView ivGame;
    @Bind(R.id.progress) ProgressBar progress;
    @Bind(R.id.tv_exp) TextView tvExp;
    @Bind(R.id.tv_level_3) TextView mFinishGameLevel;
    @Bind(R.id.level_view) View levelView;
    @Bind(R.id.tv_desc) TextView tvDesc;
    @Bind(R.id.top_banner) NikoLivingRoomBannerView top_banner;
    /**
     * Read by the next instance in onCreate and cleared there, then copied into the launch context
     * as its source.
     */
    public static String ACTIVITY_URL;
    private String source;
    /**
     * Set only from the intent's launch type (force exit or game over); after a restore it keeps
     * the default false. It turns on feedback in the match fragment.
     */
    private boolean gameOver;
    /**
     * The current team: null until a model is installed, and null again after release or while
     * switching teams. Most back and leave decisions read its numeric state.
     */
    private TeamGameMatch.TeamModel teamModel;
    private Game game;
    /**
     * The fragment showing teamModel; a new one replaces it on each setTeamModel, and team
     * switches remove it.
     */
    private TeamGameMatchFragment matchFragment;
    private String teamId;
    /**
     * True while the fragment is showing the match result; onBackPressed ignores back presses
     * during that time.
     */
    private boolean handlingResult;
    /**
     * Holds the last team-quit confirmation so onStateChanged can dismiss it when the state moves
     * to 2, 4 or 99.
     */
    private Dialog quitDialog;
    private int gameId;
    private LaunchType launchType;//启动类型

    public enum LaunchType {
        Normal,//正常启动
        Restore,//恢复游戏
        GameForceExit,//游戏强制退出
        GameOver,//游戏结束
    }

    /**
     * Passes an empty team id, so an open, non-finishing screen is finished and replaced rather
     * than switched.
     */
    public static void launch(Context context, Game game, LaunchType launchType) {
        launch(context, game, "", launchType);
    }

    /**
     * The same as launch with a team id.
     */
    public static void start(Context context, Game game, String teamId, LaunchType launchType) {
        launch(context, game, teamId, launchType);
    }

    /**
     * Reuses an existing match screen when there is one, popping the stack down to it. The same
     * non-empty team id leaves it as it is. The same game with a different non-empty team calls
     * switchTeam on it. Otherwise it is finished and a new screen starts. Example: a screen on
     * team "t1" of game 7, given "t2" of game 7, switches in place, while game 8 starts a new
     * screen.
     */
    public static void launch(Context context, final Game game, String teamId, LaunchType launchType) {
        // A null game starts nothing and leaves any open screen untouched.
        if (game == null) return;
        final Activity activity = ActivityStack.getInstance().find(new Predicate<Activity>() {
            @Override public boolean test(Activity activity) throws Exception {
                return activity instanceof TeamGameMatchActivity;
            }
        });
        if (activity != null) {
            ActivityStack.getInstance().popTo(new Predicate<Activity>() {
                @Override public boolean test(Activity candidate) throws Exception {
                    return activity == candidate;
                }
            });
            TeamGameMatchActivity teamGameMatchActivity = (TeamGameMatchActivity) activity;
            // If the found screen is already finishing, none of the checks apply and a new screen
            // is started.
            if (!teamGameMatchActivity.isFinishing()) {
                if (TextUtils.equals(teamGameMatchActivity.teamId, teamId) && !TextUtils.isEmpty(teamId)) {
                    return;
                }
                if (teamGameMatchActivity.game != null && teamGameMatchActivity.game.gameId == game.gameId && !TextUtils.isEmpty(teamId)) {
                    teamGameMatchActivity.switchTeam(teamId);
                    return;
                }
                activity.finish();
            }
        }
        // Games with landscape == 1 open TeamGameMatchActivityLand instead.
        Class<?> clazz
            = game.landscape == 1 ? TeamGameMatchActivityLand.class : TeamGameMatchActivity.class;
        Intent intent = new Intent(context, clazz);
        intent.putExtra(EXTRA_GAME, game);
        intent.putExtra(EXTRA_TEAM_ID, teamId);
        intent.putExtra(EXTRA_LAUNCH_TYPE, launchType);
        context.startActivity(intent);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_team_game_match;
    }

    /**
     * Registered in initData and removed in releaseResources; while registered, any launch
     * reported by GameLauncher closes this screen.
     */
    private GameLauncher.Listener launchListener = new GameLauncher.Listener() {

        @Override public void onGameLaunched(Game game, Object extra) {
            TeamGameMatchActivity.this.finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Consume the static source so a later instance does not pick it up again.
        source = ACTIVITY_URL;
        ACTIVITY_URL = null;
        // The saved bundle holds "teamId" only when a team model was active at save time, so only
        // then is the screen rebuilt with launch type Restore.
        if (savedInstanceState != null && savedInstanceState.containsKey("teamId")) {
            game = (Game) savedInstanceState.getSerializable("game");
            teamId = savedInstanceState.getString("teamId");
            if (game != null) {
                gameId = game.gameId;
            }
            launchType = LaunchType.Restore;
        } else {
            game = (Game) getIntent().getSerializableExtra(EXTRA_GAME);
            teamId = getIntent().getStringExtra(EXTRA_TEAM_ID);
            launchType = (LaunchType) getIntent().getSerializableExtra(EXTRA_LAUNCH_TYPE);
            if (launchType == null) {
                launchType = LaunchType.Normal;
            }
            gameOver = launchType == LaunchType.GameForceExit || launchType == LaunchType.GameOver;
            if (game != null) {
                gameId = game.gameId;
            }
        }
        // All fields are set before super.onCreate. Null is passed so the superclass gets no saved
        // state, and restoring depends only on the fields read above.
        super.onCreate(null);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override public void onSystemUiVisibilityChange(int visibility) {
                // When the system bars reappear, hide-navigation and sticky immersive flags are
                // OR-ed back into the current flags, so any other flags are kept.
                if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                    int visib = getWindow().getDecorView().getSystemUiVisibility();
                    getWindow().getDecorView().setSystemUiVisibility(visib | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // instanceof is false for a null field, so this also skips the banner when it is not
        // bound.
        if (top_banner instanceof NikoLivingRoomBannerView) {
            top_banner.setAudioRoom(false);
            top_banner.setScenes(NikoLivingRoomBannerView.SCENES.GAME_MATCH);
            top_banner.setGameId(gameId);
            // Starts the banner's broadcast controller with these settings before refreshing it.
            top_banner.onCreate();
            top_banner.refresh();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applies the immersive flags on each start; the listener set in onCreate only reacts to
        // later visibility changes.
        int visib = getWindow().getDecorView().getSystemUiVisibility();
        getWindow().getDecorView().setSystemUiVisibility(visib | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Team id and game are saved only with an active model; onCreate treats the presence of
        // "teamId" as a restore.
        if (teamModel != null) {
            outState.putString("teamId", teamId);
            outState.putSerializable("game", game);
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

        GameLauncher.getInstance().addListener(launchListener);
        // Removes any fragments left in the manager, committing at once, so the match fragment
        // added later is the only one in the container.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commitNow();
        }
        mTxtGameName.setText(game.ename);
        // playMode 4 shows the group size for both sides, e.g. numPerGroup 3 gives "3V3"; other
        // modes show maxPlayers in the label_peoples format.
        if (game.playMode == 4) {
            mTxtPlayerNum.setText(String.format(Locale.ENGLISH, "%sV%s", String.valueOf(game.numPerGroup), String.valueOf(game.numPerGroup)));
        } else {
            mTxtPlayerNum.setText(String.format(getString(R.string.label_peoples), String.valueOf(game.maxPlayers)));
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_UPGRADE_CLOSE);
                levelView.setVisibility(View.GONE);
            }
        });
        // The same dark grey fills the background while the image loads and if it fails;
        // CutBottomTransform is applied to the loaded bitmap.
        GlideApp.with(this).load(game.matchImage).placeholder(new ColorDrawable(Color.rgb(43, 43, 43)))
            .error(new ColorDrawable(Color.rgb(43, 43, 43))).apply(RequestOptions.bitmapTransform(new CutBottomTransform())).into(mImgBg);
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });
        TeamInviteListManager.getInstance().addListener(this);
        // 处理游戏加入或创建流程
        new TeamGameMatchLauncher(this).launch(game, teamId, launchType, new Consumer<TeamInfo>() {
            @Override public void accept(TeamInfo teamInfo) throws Exception {
                handleTeamInfo(teamInfo, game);
            }
        });
        // The stored grade is used normally; after a forced game exit a grade is built for this
        // game id instead.
        UserGameGrade userGameGrade = GameHistoryManager.getInstance().getGameGrade();
        if (launchType == LaunchType.GameForceExit) {
            userGameGrade = GameHistoryManager.getInstance().buildUserGameGrade(gameId);
        }
        showLevelUpdate(userGameGrade);
    }

    private void handleTeamInfo(TeamInfo teamInfo, Game game) {
        // For state 3 the players and every member id, flattened across teams, go straight to
        // launchGame as a reconnect; any other state becomes a TeamModel for the fragment. Teams
        // [[1,2],[3,4]] give the uid list [1,2,3,4].
        if (teamInfo.state == 3) {
            // 当前的就在房间里
            List<Long> uids = new ArrayList<>();
            for (ArrayList<Long> value : teamInfo.teams) {
                uids.addAll(value);
            }
            launchGame(game, parseTeamId(teamInfo.teamId), teamInfo.players, uids, true, false);
            return;
        }
        // 处理匹配阶段
        TeamGameMatch.TeamModel teamModel = TeamGameMatch.TeamModel.fromInfo(teamInfo);
        applyTeamModel(teamModel);
    }

    /**
     * Resources are released here as well as in onDestroy; because releaseResources sets teamModel
     * to null, the team teardown runs once.
     */
    @Override
    public void finish() {
        super.finish();
        releaseResources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * Unregisters the launcher and invite listeners. In states 0 and 1 it cancels pending invites
     * for the team, then stops and detaches the model. The banner's onDestroy runs on each call.
     */
    private void releaseResources() {
        GameLauncher.getInstance().removeListener(launchListener);
        TeamInviteListManager.getInstance().removeListener(this);
        if (teamModel != null) {
            if (teamModel.getState() == 1 || teamModel.getState() == 0) {
                // 取消邀请
                GameInviteManager.getInstance().cancelInvitesForTeam(teamModel.getTeamId());
            }
            teamModel.removeListener(this);
            teamModel.stop();
            teamModel.detach();
            teamModel = null;
        }
        if (top_banner instanceof NikoLivingRoomBannerView) {
            top_banner.onDestroy();
        }
    }

    /**
     * Clears teamId, then creates a team for gameId. Success installs the model, an upgrade result
     * goes to onUpgrade, and failure shows a network toast and closes the screen. The loading
     * dialog is shown only with withLoading but dismissed only when join is set; both callers pass
     * join as true.
     */
    private void createTeam(final boolean withLoading, final boolean join) {
        teamId = "";
        if (withLoading) {
            LoadingDialog.show(this);
        }
        TeamGameMatch.createTeam(gameId, new Consumer<TeamGameMatch.TeamModel>() {
            @Override public void accept(TeamGameMatch.TeamModel teamModel) throws Exception {
                if (join) {
                    LoadingDialog.dismissDelayed();
                }
                setTeamModel(teamModel, true);
            }
        }, new Consumer<Game>() {
            @Override public void accept(Game game) throws Exception {
                if (join) {
                    LoadingDialog.dismissDelayed();
                }
                onUpgrade(game);
            }
        }, new Consumer<Throwable>() {
            @Override public void accept(Throwable e) throws Exception {
                LogUtils.tag(TAG).e(e);
                if (join) {
                    LoadingDialog.dismissDelayed();
                }
                ToastUtil.showToast2(R.string.net_error);
                TeamGameMatchActivity.this.finish();
            }
        });
    }

    /**
     * Needs teamId: an empty one is logged and the screen closes. Success installs the returned
     * model. Error codes 501, 502 and 503 each show their own team message, and any failure, coded
     * or not, closes the screen.
     */
    private void joinTeam(final boolean withLoading, final boolean isTwo) {
        if (TextUtils.isEmpty(teamId)) {
            LogUtils.tag(TAG).e("joinTeam no teamId");
            finish();
            return;
        }
        if (withLoading) {
            LoadingDialog.show(this);
        }
        TeamGameMatch.joinTeam(game.gameId, teamId, new Consumer<TeamGameMatch.TeamModel>() {
            @Override public void accept(TeamGameMatch.TeamModel teamModel) throws Exception {
                if (isTwo) {
                    LoadingDialog.dismissDelayed();
                }
                applyTeamModel(teamModel);
            }
        }, new Consumer<Throwable>() {
            @Override public void accept(Throwable e) throws Exception {
                LogUtils.tag(TAG).e(e);
                if (isTwo) {
                    LoadingDialog.dismissDelayed();
                }
                if (e instanceof TafException) {
                    int code = ((TafException) e).getCode();
                    if (code == 501) {
                        ToastUtil.showToast2(R.string.msg_team_full);
                        TeamGameMatchActivity.this.finish();
                        return;
                    }
                    if (code == 502) {
                        ToastUtil.showToast2(R.string.msg_team_is_matching_or_gaming);
                        TeamGameMatchActivity.this.finish();
                        return;
                    }
                    if (code == 503) {
                        ToastUtil.showToast2(R.string.msg_team_not_exist);
                        TeamGameMatchActivity.this.finish();
                        return;
                    }
                }
                ToastUtil.showToast2(R.string.net_error);
                TeamGameMatchActivity.this.finish();
            }
        });
    }


    /**
     * Does nothing; setTeamModel still calls it, and onPlayersChanged, after binding a model.
     */
    @Override
    public void onOwnerChanged() {

    }

    @Override
    public void onPlayersChanged() {

    }

    /**
     * States 2 and 99 hide the back button and game header; other states show them. States 2, 4
     * and 99 also dismiss an open quit dialog. teamModel must be set when this is called.
     */
    @Override
    public void onStateChanged() {
        if (teamModel.getState() == 2 || teamModel.getState() == 99) {
            mBtnBack.setVisibility(View.INVISIBLE);
            mTxtGameName.setVisibility(View.INVISIBLE);
            mTxtPlayerNum.setVisibility(View.INVISIBLE);
        } else {
            mBtnBack.setVisibility(View.VISIBLE);
            mTxtGameName.setVisibility(View.VISIBLE);
            mTxtPlayerNum.setVisibility(View.VISIBLE);
        }
        if ((teamModel.getState() == 2
                        || teamModel.getState() == 4
                        || teamModel.getState() == 99)
                    && quitDialog != null) {
            quitDialog.dismiss();
        }
    }

    @Override
    public void onVoiceMicChanged() {

    }

    private void handleMatchResult(final TeamMatchResultNotice result, final boolean networkError) {
        // fromIterable with no scheduler runs on the calling thread, so blockingGet returns the
        // uid list at once.
        final List<Long> uids = Observable.fromIterable(result.players).map(new Function<PlayerInfo, Long>() {
            @Override public Long apply(PlayerInfo playerInfo) throws Exception {
                return playerInfo.uid;
            }
        }).toList().blockingGet();
        // 先显示结果
        if (matchFragment != null) {
            // With a fragment, the result is shown first and the game launches from its completion
            // callback; handlingResult blocks back presses in between. Without a fragment the game
            // launches at once.
            handlingResult = true;
            matchFragment.showPlayerResult(result, new Runnable() {
                @Override public void run() {
                    handlingResult = false;
                    launchGame(result.game, result.roomId, result.players, uids, false, networkError);
                }
            });
        } else {
            launchGame(result.game, result.roomId, result.players, uids, false, networkError);
        }
    }

    @Override
    public void onMatchResult(TeamMatchResultNotice result) {
        LogUtils.tag(TAG).i("onTeamMatchResult %s", result);
        handleMatchResult(result, false);
    }

    /**
     * Records the newer game info, tells the user an update is needed and closes the screen.
     */
    @Override public void onUpgrade(Game game) {
        ToastUtil.showToast2(R.string.need_update);
        GameInfoManager.getInstance().addNewestGame(game);
        finish();
    }

    /**
     * Builds the launch context and finishes this screen right after handing it to GameLauncher.
     * reconnect becomes enableExit and networkError becomes guideMode.
     */
    private void launchGame(Game game, String roomId, List<PlayerInfo> players, List<Long> uids, boolean reconnect,
            boolean networkError) {
        TeamGameContext context = new TeamGameContext();
        context.game = game;
        // url comes from the player whose uid is the current user; if no player matches it stays
        // unset.
        for (PlayerInfo info : players) {
            if (info.uid == UserManager.getUserId()) {
                context.url = info.wsConnStr;
                break;
            }
        }
        context.roomId = roomId;
        context.players = players;
        context.uids = uids;
        context.enableExit = reconnect;
        context.guideMode = networkError;
        // source is set only when this instance was created while ACTIVITY_URL was present.
        if (source != null) {
            context.source = source;
        }
        GameLauncher.getInstance().launch(this, context);
        TeamGameMatchActivity.this.finish();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to ShareManager.
        ShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    private void applyTeamModel(TeamGameMatch.TeamModel model) {
        setTeamModel(model, true);
    }

    /**
     * Keeps the part before the first dash, e.g. "abc-2" gives "abc"; an id without a dash is
     * returned whole.
     */
    private String parseTeamId(String inviteTeamId) {
        return inviteTeamId.split("-")[0];
    }

    /**
     * Makes the model current: it records its team id, attaches, starts and subscribes to it, sets
     * an expiry handler, then shows it in a new fragment and syncs the header. It does not stop or
     * detach an earlier model; switchTeam and leaveAndCreateNewTeam release theirs before reaching
     * here.
     */
    private void setTeamModel(TeamGameMatch.TeamModel model, boolean guideEnabled) {
        teamModel = model;
        if (teamModel != null) {
            teamId = teamModel.getTeamId();
            teamModel.attach();
            teamModel.start();
            teamModel.addListener(this);
            // On expiry, unless the screen is finishing, the team is queried again. State 3
            // relaunches the game as a reconnect using the returned game. Any other state, or a
            // failed query, shows a message and closes the screen.
            teamModel.setExpireListener(new TeamGameMatch.TeamModelExpireListener() {
                @Override
                public void onExpire(TeamGameMatch.TeamModel model) {
                    if (!isFinishing()) {
                        LoadingDialog.show(TeamGameMatchActivity.this);
                        TeamGameMatch.queryTeamInfo(new Consumer<Pair<TeamInfo, Game>>() {
                            @Override
                            public void accept(Pair<TeamInfo, Game> teamInfoGamePair) throws Exception {
                                LogUtils.tag(TAG).i("team expire, queryTeamInfo return %s", teamInfoGamePair.first);
                                LoadingDialog.dismissDelayed();
                                if (teamInfoGamePair.first != null && teamInfoGamePair.first.state == 3) {
                                    LogUtils.tag(TAG).i("team is gaming, launchGame");
                                    List<Long> uids = new ArrayList<Long>();
                                    for (ArrayList<Long> value : teamInfoGamePair.first.teams) {
                                        uids.addAll(value);
                                    }
                                    launchGame(teamInfoGamePair.second, parseTeamId(teamInfoGamePair.first.teamId), teamInfoGamePair.first.players,
                                            uids, true, false);
                                } else {
                                    ToastUtil.showToast2(R.string.msg_team_expired);
                                    TeamGameMatchActivity.this.finish();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LoadingDialog.dismissDelayed();
                                ToastUtil.showToast2(R.string.net_error);
                                TeamGameMatchActivity.this.finish();
                            }
                        });
                    }
                }
            });

            matchFragment = new TeamGameMatchFragment();
            matchFragment.setGame(game);
            matchFragment.setTeamModel(teamModel);
            // Every caller shown passes guideEnabled as true; gameOver turns on feedback.
            matchFragment.setGuideEnabled(guideEnabled);
            matchFragment.setFeedbackEnabled(gameOver);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_container, matchFragment, TEAM_MATCH_FRAGMENT_TAG);
            // Allowing state loss lets the fragment be installed even when a network callback
            // arrives after the state was saved.
            transaction.commitNowAllowingStateLoss();
            // Calling the change callbacks once makes the header match the new model's state
            // straight away.
            onPlayersChanged();
            onOwnerChanged();
            onStateChanged();
        }
    }


    /**
     * Invite list changes are only logged.
     */
    @Override
    public void onChanged() {
        LogUtils.tag(TAG).i("onInvitingListChange");
    }


    /**
     * With a current model, it leaves that team first, then drops the model and fragment and joins
     * newTeamId without a second loading dialog. If leaving fails, the current team stays and an
     * error toast is shown. Without a model it joins at once with a loading dialog.
     */
    public void switchTeam(final String newTeamId) {
        if (teamModel != null) {
            LoadingDialog.show(this);
            teamModel.leaveTeam(new Runnable() {
                @Override
                public void run() {
                    // teamModel is still the old model here, because it is cleared only inside
                    // this callback.
                    teamModel.removeListener(TeamGameMatchActivity.this);
                    teamModel = null;
                    if (matchFragment != null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.remove(matchFragment);
                        transaction.commitNow();
                        matchFragment = null;
                    }
                    teamId = newTeamId;
                    joinTeam(false, true);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    LoadingDialog.dismissDelayed();
                    LogUtils.tag(TAG).e("reload, 退出游戏失败 %s", e.getMessage());
                    ToastUtil.showToast2(R.string.message_leave_team_error);
                }
            });
        } else {
            teamId = newTeamId;
            joinTeam(true, true);
        }
    }

    /**
     * Follows the same leave-then-rebuild steps as switchTeam but creates a new team instead of
     * joining one. Without a model it removes any fragment and creates with a loading dialog.
     */
    private void leaveAndCreateNewTeam() {
        if (teamModel != null) {
            LoadingDialog.show(this);
            teamModel.leaveTeam(new Runnable() {
                @Override
                public void run() {
                    if (matchFragment != null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.remove(matchFragment);
                        transaction.commitNow();
                        matchFragment = null;
                    }
                    teamModel.removeListener(TeamGameMatchActivity.this);
                    teamModel = null;
                    createTeam(false, true);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    LoadingDialog.dismissDelayed();
                    LogUtils.tag(TAG).e("leaveAndCreateNewTeam 退出游戏失败 %s", e.getMessage());
                    ToastUtil.showToast2(R.string.message_leave_team_error);
                }
            });
        } else {
            if (matchFragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(matchFragment);
                transaction.commitNow();
                matchFragment = null;
            }
            createTeam(true, true);
        }
    }

    @Override
    public void onLeaveRequested(boolean networkError) {
        if (networkError && (teamModel != null && teamModel.getState() == 1)) {
            TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_TEAMQUIT_ALERT, "gameid", String.valueOf(game.gameId), "usertype",
                isTeamOwner() ? "1" : "2");
            // The dialog is kept in quitDialog so a state change to 2, 4 or 99 can dismiss it.
            quitDialog = DialogUtil.showSimpleConfirmDialog(this, "",
                getString(R.string.msg_team_quit_retain), new Consumer<Integer>() {
                    @Override public void accept(Integer integer) throws Exception {
                        if (integer == 1) {
                            TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_TEAMQUIT_ALERT_YES, "gameid", String.valueOf(game.gameId), "usertype",
                                isTeamOwner() ? "1" : "2");
                            if (teamModel != null && teamModel.getState() == 2) {
                                finish();
                            } else {
                                leaveAndCreateNewTeam();
                            }
                        } else {
                            TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_TEAMQUIT_ALERT_NO, "gameid", String.valueOf(game.gameId), "usertype",
                                isTeamOwner() ? "1" : "2");
                        }
                    }
                });
        } else {
            leaveAndCreateNewTeam();
        }
    }

    @Override
    public void hideNetworkTip() {
        if (teamModel != null) {
            final List<PlayerInfo> players = new ArrayList<>(teamModel.getPlayers());
            List<Long> uids = Observable.fromIterable(players).map(new Function<PlayerInfo, Long>() {
                @Override public Long apply(PlayerInfo playerInfo) throws Exception {
                    return playerInfo.uid;
                }
            }).toList().blockingGet();
            launchGame(game, UUID.randomUUID().toString(), players, uids, false, true);
        }
    }

    /**
     * False when there is no model.
     */
    private boolean isTeamOwner() {
        return teamModel != null && teamModel.getOwnerUid() == UserManager.getUserId();
    }


    /**
     * Order matters: fragments get the back press first, then a result display in progress
     * swallows it. State 99 ignores it, states 2 and 1 ask for confirmation before leaveAndFinish,
     * state 0 leaves at once, and any other state or no model falls back to the default back
     * handling.
     */
    @Override public void onBackPressed() {
        if (dispatchBackToFragments()) {
            return;
        }
        if (handlingResult) {
            return;
        }
        if (teamModel != null) {
            if (teamModel.getState() == 99) {
                return;
            }
            if (teamModel.getState() == 2) {
                TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_MATCH_CANCEL_ALERT, "gameid", String.valueOf(gameId), "usertype",
                    isTeamOwner() ? "1" : "2");
                DialogUtil.showSimpleConfirmDialog(this, "",
                    getString(R.string.msg_team_match_quit_confirm), new Consumer<Integer>() {
                        @Override public void accept(Integer integer) throws Exception {
                            if (integer == 1) {
                                TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_MATCH_CANCEL_YES, "gameid", String.valueOf(gameId), "usertype",
                                    isTeamOwner() ? "1" : "2");
                                leaveAndFinish();
                            } else {
                                TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_MATCH_CANCEL_NO, "gameid", String.valueOf(gameId), "usertype",
                                    isTeamOwner() ? "1" : "2");
                            }
                        }
                    });
                return;
            }
            if (teamModel.getState() == 1) {
                TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_TEAMQUIT_ALERT, "gameid", String.valueOf(gameId), "usertype",
                    isTeamOwner() ? "1" : "2");
                // Stored in quitDialog so onStateChanged can close it if the team starts matching
                // meanwhile.
                quitDialog = DialogUtil.showSimpleConfirmDialog(this, "",
                    getString(R.string.msg_team_quit_retain), new Consumer<Integer>() {
                        @Override public void accept(Integer integer) throws Exception {
                            if (integer == 1) {
                                TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_TEAMQUIT_ALERT_YES, "gameid", String.valueOf(gameId), "usertype",
                                    isTeamOwner() ? "1" : "2");
                                leaveAndFinish();
                            } else {
                                TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_TEAMQUIT_ALERT_NO, "gameid", String.valueOf(gameId), "usertype",
                                    isTeamOwner() ? "1" : "2");
                            }
                        }
                    });
                return;
            }
            if (teamModel.getState() == 0) {
                leaveAndFinish();
                return;
            }
        }
        super.onBackPressed();
    }

    private void leaveAndFinish() {
        // Only states 0, 1 and 4 send a leave request. Other states, such as 2 from the
        // match-cancel dialog, just finish and leave the teardown to releaseResources. The screen
        // finishes whether leaving succeeds or fails.
        if (teamModel != null && (teamModel.getState() == 0
                    || teamModel.getState() == 1
                    || teamModel.getState() == 4)) {
            LoadingDialog.show(this);
            teamModel.leaveTeam(new Runnable() {
                @Override public void run() {
                    LoadingDialog.dismissDelayed();
                    finish();
                }
            }, new Consumer<Throwable>() {
                @Override public void accept(Throwable throwable) throws Exception {
                    LoadingDialog.dismissDelayed();
                    LogUtils.tag(TAG).e("leaveAndFinish error: %s", throwable.getMessage());
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onExpire(TeamGameMatch.TeamModel model) {
        // Reacts only when the expired model carries the current team id; teamModel must be set.
        if (model.getTeamId().equals(teamModel.getTeamId())) {
            ToastUtil.showToast2(R.string.msg_team_expired);
            finish();
        }
    }

    /**
     * Group chat results are ignored on this screen.
     */
    @Override
    public void onGroupChatMessage(long gameid, String resultData, int bigResult, String gameMode, String smallResult, int myScore,
        String rivalScore) {
    }

    @SuppressLint("CheckResult")
    private void showLevelUpdate(final UserGameGrade userGameGrade) {
        if (userGameGrade == null || userGameGrade.gameId != game.gameId) {
            levelView.setVisibility(View.GONE);
            return;
        }
        Observable.timer(1200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(
            ActivityEvent.DESTROY)).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                levelView.setVisibility(View.VISIBLE);
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_UPGRADE_SHOW);
                GlideImageLoader.loadRoundedCorners(ivGame, (Object) game.coverImage, 10);
                // Points left in the old level: preScore 80, deltaScore 40 and score 20 give 100.
                // If the level name is unchanged the bar uses nextScore instead, so preScore 30,
                // deltaScore 20 and nextScore 100 animate 30 to 50 and stop.
                final int maxValue = (int) (userGameGrade.preScore + userGameGrade.deltaScore - userGameGrade.score);
                final int preValue = (int) userGameGrade.preScore;
                final int targetValue = (int) userGameGrade.score;
                UIUtil.setTextAndLoadBackground(userGameGrade.preIcon, userGameGrade.preName, mFinishGameLevel);
                if (userGameGrade.preName.equals(userGameGrade.name)) {
                    progress.setMax((int) userGameGrade.nextScore);
                } else {
                    progress.setMax(maxValue);
                }
                progress.setProgress(preValue);
                Observable.timer(800, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(TeamGameMatchActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // In the first example the value 120 reaches the maximum 100, so the
                            // bar restarts on the new scale and fills to score 20 under the new
                            // level label.
                            int value = (int) (preValue + userGameGrade.deltaScore);
                            int max = progress.getMax();
                            int old = progress.getProgress();
                            UIUtil.animateProgress(progress, max, old, value);
                            if (value >= progress.getMax()) {
                                Observable.timer(500, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            progress.setMax((int) userGameGrade.nextScore);
                                            UIUtil.animateProgress(progress, progress.getMax(), 0, targetValue);
                                            UIUtil.setTextAndLoadBackground(userGameGrade.icon, userGameGrade.name, mFinishGameLevel);
                                        }
                                    });
                            }
                        }
                    });
                tvExp.setText(String.format("%sxp", userGameGrade.deltaScore));
                // Status 3 uses the escape description and red experience text; any other status
                // uses the finish description.
                if (userGameGrade.status == 3) {
                    tvDesc.setText(R.string.desc_game_escape);
                    tvExp.setTextColor(Color.RED);
                } else {
                    tvDesc.setText(R.string.desc_game_finish);
                }
                // Clearing the stored grade makes the panel appear once per grade.
                GameHistoryManager.getInstance().setGameGrade(null);
                Observable.timer(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(TeamGameMatchActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            levelView.setVisibility(View.GONE);
                        }
                    });
            }
        });
    }

}
