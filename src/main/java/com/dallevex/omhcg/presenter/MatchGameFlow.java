/*
 * Gets a game ready and then starts it. If the user is in a live room, a confirm dialog asks them
 * to leave it first. The game is then either found already available or downloaded, with progress
 * shown in an optional DownloadDialog. When it is ready, the flow either hands the game to an
 * OnDownloadSuccessListener or, when autoStart is set, runs a pre-match check and launches by game
 * and play mode. The setters must be called before startMatchFlow, because launch reads their
 * values. The cancelled and finished flags are shared by the dialog, download and pre-match
 * callbacks, and startMatchFlow resets both.
 */
package com.dallevex.omhcg.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.crashlytics.android.Crashlytics;
import com.dallevex.niko.common.widget.NikoNormalDialog;
import com.dallevex.niko.floatview.FloatViewManager;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.manager.GameFriendsRankManager;
import com.dallevex.omhcg.manager.GamePreMatch;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.ui.common.DownloadDialog;
import com.dallevex.omhcg.ui.competition.CompetitionSignUpActivity;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.game.SinglePlayerGameContext;
import com.dallevex.omhcg.ui.game.match.GameMatchActivity;
import com.dallevex.omhcg.ui.game.match.team.TeamGameMatchActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.IndieGameLaunchFlow;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.ToastUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import org.apache.commons.lang3.tuple.MutablePair;

public class MatchGameFlow {

    private Game game;
    private boolean showDownloadDialog;
    /**
     * Set by markCancelled or cancelDownload; the download completion and the dialog's onFinish
     * read it so that a cancelled download never reaches the pre-match step.
     */
    private boolean cancelled = false;
    private Disposable downloadSubscription;
    private OnDownloadSuccessListener successListener;

    /**
     * True once the game was already available, the download completed or failed, or the pre-match
     * check returned false; callers poll it through isFinished.
     */
    private boolean finished = false;
    private DownloadDialog downloadDialog;
    private BaseActivity activity;
    private String teamMatchId;
    private String launchSource;
    private NikoNormalDialog confirmDialog;
    private String gameExtra = "";
    /**
     * Passed unchanged to IndieGameLaunchFlow for games with gameMode 2 unless setIndieMode
     * replaces it.
     */
    private String indieMode = "5";
    /**
     * When false, the flow stops once the game is ready and no pre-match check or launch happens,
     * unless a success listener acts on the game.
     */
    private boolean autoStart = true;
    /**
     * Only a positive value sends a playMode 1 game to competition sign-up instead of normal
     * matching; the default 0 means normal matching.
     */
    private long competitionId;

    public MatchGameFlow(BaseActivity activity, Game game) {
        this.activity = activity;
        this.game = game;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public Game getGame() {
        return game;
    }

    public void setTeamMatchId(String teamMatchId) {
        this.teamMatchId = teamMatchId;
    }

    public void setLaunchSource(String launchSource) {
        this.launchSource = launchSource;
    }

    public void setIndieMode(String mode) {
        this.indieMode = mode;
    }

    public void setGameExtra(String gameExtra) {
        this.gameExtra = gameExtra;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void markFinished() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    public void startMatch() {
        startMatchFlow(false);
    }

    public MatchGameFlow setSuccessListener(OnDownloadSuccessListener successListener) {
        this.successListener = successListener;
        return this;
    }

    @SuppressLint("CheckResult")
    public void startMatchFlow(boolean showDownloadDialog) {
        this.showDownloadDialog = showDownloadDialog;
        this.cancelled = false;
        this.finished = false;

        // While in a live room, nothing is prepared until the user confirms; choosing cancel only
        // dismisses the dialog and leaves finished false.
        if (LivingRoomManager.getInstance().isInRoom()) {
            showLiveRoomDialog();
        } else {
            prepareGame();
        }
    }

    public void showLiveRoomDialog() {
        confirmDialog = new NikoNormalDialog(activity).setMessage(ResourceUtils.getString(R.string.label_in_live_room)).setNegativeText(ResourceUtils.getString(R.string.cancel)).setPositiveText(ResourceUtils.getString(R.string.niko_close_auido_room)).setListener(new NikoNormalDialog.Listener() {
            @Override
            public void onNegativeClick(View view) {
                confirmDialog.dismiss();
            }

            @Override
            public void onPositiveClick(View view) {
                // Leaves the room and removes its floating view from this activity before
                // preparing, so the game never starts while the room is still joined.
                LivingRoomManager.getInstance().leaveRoom();
                FloatViewManager.getInstance().detachFromActivity(activity);
                confirmDialog.dismiss();
                prepareGame();
            }

            @Override
            public void onDismiss2() {

            }
        });
        confirmDialog.show();
    }

    private void prepareGame() {
        // An available game skips the download. A set listener takes precedence here, so
        // checkPreMatch is only reached when no listener is set and autoStart is true.
        if (GameInfoManager.getInstance().isAvailable(game)) {
            this.finished = true;
            if (successListener != null) {
                successListener.onSuccess(this.game);
            } else {
                if (autoStart) {
                    checkPreMatch();
                }
            }
            return;
        }
        // The dialog is shown before subscribing so the first progress events can update it.
        if (showDownloadDialog) {
            showDownloadProgress();
        }
        // The subscription is disposed when the activity is destroyed; it is kept so
        // cancelDownload can dispose it. Progress arrives as (downloaded, total) pairs.
        this.downloadSubscription = GameInfoManager.getInstance().downloadGame(game)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnDispose(() -> {
                })
                .subscribe(this::onProgress, this::onError, new Action() {
                    @Override public void run() throws Exception {
                        finished = true;
                        if (showDownloadDialog && downloadDialog != null && downloadDialog.isShowing()) {
                            downloadDialog.setProgress(100);
                        }
                        // Both this check and the next one skip all work after a cancel or once
                        // the activity has finished.
                        if (successListener != null && !cancelled && !activity.isActivityFinished()) {
                            successListener.onSuccess(game);
                        }
                        // When the dialog is shown, the pre-match step is left to the dialog's
                        // onFinish callback, so it is not started from two places.
                        if (!cancelled && !activity.isActivityFinished() && !showDownloadDialog) {
                            if (autoStart) {
                                checkPreMatch();
                            }
                        }
                    }
                });
    }

    private void showDownloadProgress() {
        // The dialog is built once and reused; a repeated start only resets its progress to 0
        // before showing it again.
        if (downloadDialog == null) {
            downloadDialog = new DownloadDialog(activity, game);
            downloadDialog.setCallback(new DownloadDialog.Callback() {
                @Override
                public void onCancel() {
                    cancelDownload();
                }

                @Override
                public void onFinish() {
                    // The same cancel and activity-alive guard as the download completion, for the
                    // path where the dialog drives the next step.
                    if (!cancelled && !activity.isActivityFinished()) {
                        if (autoStart) {
                            checkPreMatch();
                        }
                    }
                }
            });
        } else {
            downloadDialog.setProgress(0);
        }
        downloadDialog.show();
    }

    private void onProgress(MutablePair<Long, Long> progress) throws Exception {
        LogUtils.tag("nadiee").d("download:%s, total:%s", progress.left, progress.right);
        if (showDownloadDialog && downloadDialog != null && downloadDialog.isShowing()) {
            // The percentage is computed in long arithmetic before the cast, for example 512 of
            // 2048 bytes gives 51200 / 2048 = 25.
            downloadDialog.setProgress((int) (progress.left * 100 / progress.right));
        }
    }

    private void onError(Throwable throwable) throws Exception {
        // An error ends the flow; the throwable's message is shown as a toast and nothing is
        // launched.
        this.finished = true;
        ToastUtil.showToast(throwable.getMessage());
    }

    private void checkPreMatch() {
        GamePreMatch.getInstance().preMatch2(game, new CustomObserver<Boolean>() {
            @Override
            public void handleResult(Boolean success) {
                // A false result ends the flow without launching; an error in the check still
                // launches the game.
                if (success) {
                    launchGame();
                } else {
                    markFinished();
                }
            }

            @Override
            public void showError(Throwable error) {
                launchGame();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void launchGame() {
        Crashlytics.log("launch game, id=" + game.gameId + " playMode=" + game.playMode);
        // gameMode 2 goes to IndieGameLaunchFlow whatever the play mode, and no network or login
        // check is made on this branch.
        if (game.gameMode == 2) {
            new IndieGameLaunchFlow().start(activity, game, gameExtra, indieMode, launchSource, showDownloadDialog);
            EventBusUtil.post(49, game.gameId);
        } else if (game.playMode == 3) { // single player game
            final SinglePlayerGameContext gameContext = new SinglePlayerGameContext(game);
            if (this.launchSource != null) {
                gameContext.source = this.launchSource;
            }
            GameLauncher.getInstance().launch(activity, gameContext);
            EventBusUtil.post(49, game.gameId);
            return;
        } else if(NetworkUtils.isNetworkAvailable(activity) && UserManager.isLoggedIn()) {
            if (game.playMode == 2 ||
                    game.playMode == 4) {
                /*
                 * team game
                 */
                GameFriendsRankManager.getInstance().prepareFriendsRank(game.gameId);
                if (this.launchSource != null) {
                    // The launch source is stored in a static field of TeamGameMatchActivity, so
                    // it stays set for later team launches until it is replaced.
                    TeamGameMatchActivity.ACTIVITY_URL = this.launchSource;
                }
                // A null or empty teamMatchId is sent as an empty string.
                if (TextUtils.isEmpty(teamMatchId)) {
                    TeamGameMatchActivity.start(activity, game, "", TeamGameMatchActivity.LaunchType.Normal);
                } else {
                    TeamGameMatchActivity.start(activity, game, teamMatchId, TeamGameMatchActivity.LaunchType.Normal);
                }
                EventBusUtil.post(49, game.gameId);
                return;
            }

            if (game.playMode == 1) {
                if (competitionId > 0) {
                    CompetitionSignUpActivity.start(activity, competitionId, game.gameId);
                } else {
                    GameMatchActivity.start(activity, game, launchSource);
                }
            }
        }
    }

    private void cancelDownload() {
        // Marks the flow cancelled before disposing, so completion callbacks still in flight see
        // the flag and do nothing.
        markCancelled();
        if (downloadSubscription != null && !downloadSubscription.isDisposed()) {
            downloadSubscription.dispose();
        }
    }

    public void markCancelled() {
        this.cancelled = true;
    }

    public void setCompetitionId(long competitionId) {
        this.competitionId = competitionId;
    }

    /**
     * Called with the game when it is already available or its download completes, in place of or
     * alongside the automatic pre-match step.
     */
    public interface OnDownloadSuccessListener {
        void onSuccess(Game game);
    }


    /** Where the match was started from, for the reports; see {@link #setLaunchSource(String)}. */
    public MatchGameFlow setSource(String source) {
        setLaunchSource(source);
        return this;
    }

    /** Starts the flow; see {@link #startMatchFlow(boolean)}. */
    public void start(boolean showDownloadDialog) {
        startMatchFlow(showDownloadDialog);
    }
}
