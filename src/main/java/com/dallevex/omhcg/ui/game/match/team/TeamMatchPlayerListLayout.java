/*
 * A FrameLayout view that shows the current user's own avatar before a team exists, then a wrapped
 * grid of player slots driven by a TeamGameMatch.TeamModel. setGame sizes the grid, builds one
 * slot per maxPlayers with an emoji bubble for each visible slot, and starts score and rank
 * requests whose results are cached for later rebinds. setTeamModel and the model's listener
 * callbacks (registered only while attached) rebind the player list, mic status and visibility.
 * showResult ends a match: in playMode 4 it hands the slot views to the host Listener, otherwise
 * it fills empty slots with newly matched players and plays a gathering animation before running
 * onFinish.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.apkfuns.logutils.LogUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GameGrade;
import com.dallevex.omhcg.hcg.GameGradeNoTitle;
import com.dallevex.omhcg.hcg.GetGameUserScoreRsp;
import com.dallevex.omhcg.hcg.GetUserGameRankRsp;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.hcg.TeamMatchResultNotice;
import com.dallevex.omhcg.hcg.UserScore;
import com.dallevex.omhcg.hcg.UserScoreRank;
import com.dallevex.omhcg.manager.GameDataManager;
import com.dallevex.omhcg.manager.GameHistoryManager;
import com.dallevex.omhcg.manager.TeamGameMatch;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the model's listener only while attached to a window, so model callbacks
 * never reach a detached view.
 */
public class TeamMatchPlayerListLayout extends FrameLayout implements TeamGameMatch.TeamModelListener {
    private static final String TAG = "TeamMatchPlayerListLayout";

    /**
     * Avatar sizes in dp, turned into pixels by ScreenUtil.dp2px: large for the lone own view and
     * for one-row grids in playMode 4, small for other one-row grids, mini for any grid of two or
     * more rows.
     */
    private static final int AVATAR_SIZE_LARGE = 69;
    private static final int AVATAR_SIZE_SMALL = 56;
    private static final int AVATAR_SIZE_MINI = 46;

    public interface Listener {
        void onPlayerClick(PlayerInfo playerInfo);

        /**
         * In playMode 4 the views arrive already removed from their parent so the host can
         * re-parent them; the host is expected to run onFinish once its own result display is
         * done.
         */
        void onPlayerListResult(List<TeamGamePlayerView> aviatorList, TeamMatchResultNotice result, Runnable onFinish);
    }

    /**
     * Set by setGame and read by bindPlayers, onStateChanged's per-slot loop and showResult.
     */
    private Game game;
    private TeamGameMatch.TeamModel teamModel;
    private TeamGamePlayerView myView;
    private FlexboxLayout playerContainer;
    /**
     * One view per maxPlayers slot; index i shows players.get(i) of the model. Only the first
     * total views are added to the container, but every one is bound and animated.
     */
    private List<TeamGamePlayerView> playerViews = new ArrayList<>();
    private FrameLayout containerParent;
    /**
     * Emoji bubbles live in containerParent, not in the slots, so they can be drawn outside the
     * flexbox; the list lets the next setGame remove them.
     */
    private List<View> emojiViews;

    /**
     * Cached from the async responses so bindPlayers can reapply the user's own score and rank
     * every time the model rebinds.
     */
    private UserScore userScore;
    private UserScoreRank userScoreRank;
    /**
     * Computed in setGame; rowCount == 1 decides whether slots show rank, and columnCount gives
     * each slot's row in the result animation.
     */
    private int rowCount;
    private int columnCount;
    private boolean landscape;
    private Disposable matchDisposable;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Reused by every emoji callback to avoid allocating a Rect each time.
     */
    private final Rect tempRect = new Rect();

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public TeamMatchPlayerListLayout(Context context) {
        super(context);
        initViews();
    }

    public TeamMatchPlayerListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TeamMatchPlayerListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs from every constructor, so the own view is filled from UserManager before setGame or
     * setTeamModel are called; true is passed in the owner position, the same argument bindPlayers
     * sets for the model's owner.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_team_match_player_list_view, this);
        myView = findViewById(R.id.my_view);

        containerParent = findViewById(R.id.player_list_container_parent);

        playerContainer = findViewById(R.id.player_list_container);
        // CENTER keeps a short last row centered, and WRAP together with the container width fixed
        // in setGame to columnCount items makes each row hold exactly columnCount slots.
        playerContainer.setJustifyContent(JustifyContent.CENTER);
        playerContainer.setFlexDirection(FlexDirection.ROW);
        playerContainer.setAlignItems(AlignItems.FLEX_START);
        playerContainer.setFlexWrap(FlexWrap.WRAP);

        PlayerInfo playerInfo = new PlayerInfo();
        playerInfo.sex = UserManager.getSex();
        playerInfo.uid = UserManager.getUid();
        playerInfo.nickName = UserManager.getNickName();
        playerInfo.avatarUrl = UserManager.getAvatarUrl();
        playerInfo.faceFrame = UserManager.getFaceFrame();
        myView.setAvatarSize(ScreenUtil.dp2px(AVATAR_SIZE_LARGE));
        myView.setMicVisible(false);
        myView.setPlayerInfoWithMic(playerInfo, true, false);
    }

    public void setTeamModel(TeamGameMatch.TeamModel teamModel) {
        // Unregistering from the previous model first stops its callbacks from rebinding slots
        // that now belong to the new one.
        if (this.teamModel != null) {
            this.teamModel.removeListener(this);
        }
        this.teamModel = teamModel;
        onStateChanged();
        // teamModel must be non-null here. Before setGame, playerViews is empty, so this call and
        // onStateChanged's loop do nothing until setGame rebinds.
        bindPlayers(teamModel.getPlayers());
        // When not yet attached, onAttachedToWindow does the registration instead, so the listener
        // is added once either way.
        if (this.teamModel != null && isAttachedToWindow()) {
            this.teamModel.addListener(this);
        }
    }

    // Number of player slots per row for the given team size and orientation
    private int columnsFor(int total) {
        if (landscape) {
            if (total <= 6) {
                return 6;
            }
            if (total == 7 || total == 8) {
                return 4;
            }
            if (total == 9 || total == 10) {
                return 5;
            }
            return 6;
        } else {
            if (total <= 4) {
                return 4;
            }
            if (total == 5 || total == 6 || total == 9) {
                return 3;
            }
            return 4;
        }
    }

    // Number of rows needed for the given team size and orientation
    private int rowsFor(int total) {
        if (landscape) {
            if (total <= 6) {
                return 1;
            }
            if (total == 7 || total == 8) {
                return 2;
            }
            if (total == 9 || total == 10) {
                return 2;
            }
            return (total + 5) / 6;
        } else {
            if (total <= 4) {
                return 1;
            }
            if (total == 5 || total == 6)
                return 2;
            if (total == 9)
                return 3;
            return (total + 3) / 4;
        }
    }


    /**
     * Rebuilds all slot state from scratch: old slots and bubbles are dropped, the grid is
     * resized, new slots are made and bound, and the score and rank requests are started again.
     */
    public void setGame(Game game) {
        this.game = game;
        // Orientation is read only here, so the grid keeps this shape until setGame is called
        // again.
        this.landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        playerContainer.removeAllViews();
        playerViews.clear();
        myView.setGlobalRankVisible(this.game.rank == 1);
        myView.setRankVisible(this.game.calculate == 1);
        if (emojiViews != null) {
            for (View oldEmojiView : emojiViews) {
                containerParent.removeView(oldEmojiView);
            }
        }
        emojiViews = new ArrayList<>();
        int total;
        // In playMode 4 only numPerGroup slots are visible, while maxPlayers views are still
        // created for the loop below.
        if (this.game.playMode == 4) {
            total = this.game.numPerGroup;
        } else {
            total = this.game.maxPlayers;
        }
        columnCount = columnsFor(total);
        rowCount = rowsFor(total);


        int avatarSize;
        int itemWidth;
        int itemMargin;

        // One-row grids use no margin; multi-row grids use mini avatars with vertical margins.
        // Example: portrait total 6 gives 3 columns and 2 rows, so each item is 72dp wide with
        // 13dp top and bottom margins, and the container is 216dp wide.
        if (landscape) {
            if (rowCount == 1) {
                if (this.game.playMode == 4) {
                    avatarSize = ScreenUtil.dp2px(AVATAR_SIZE_LARGE);
                    itemWidth = ScreenUtil.dp2px(85);
                } else {
                    avatarSize = ScreenUtil.dp2px(AVATAR_SIZE_SMALL);
                    itemWidth = ScreenUtil.dp2px(65);
                }
                itemMargin = 0;
            } else {
                avatarSize = ScreenUtil.dp2px(AVATAR_SIZE_MINI);
                itemWidth = ScreenUtil.dp2px(52);
                itemMargin = ScreenUtil.dp2px(3);
            }
        } else {
            if (rowCount == 1) {
                if (this.game.playMode == 4) {
                    avatarSize = ScreenUtil.dp2px(AVATAR_SIZE_LARGE);
                    itemWidth = ScreenUtil.dp2px(85);
                } else {
                    avatarSize = ScreenUtil.dp2px(AVATAR_SIZE_SMALL);
                    itemWidth = ScreenUtil.dp2px(65);
                }
                itemMargin = 0;
            } else {
                avatarSize = ScreenUtil.dp2px(AVATAR_SIZE_MINI);
                if (columnCount == 4) {
                    itemWidth = ScreenUtil.dp2px(59);
                } else {
                    itemWidth = ScreenUtil.dp2px(72);
                }
                if (rowCount == 2) {
                    itemMargin = ScreenUtil.dp2px(13);
                } else {
                    itemMargin = ScreenUtil.dp2px(6.5f);
                }
            }
        }

        ViewGroup.MarginLayoutParams containerParams = (ViewGroup.MarginLayoutParams) playerContainer.getLayoutParams();
        // Width is exactly columnCount items, so flexbox wraps after the last column; the negative
        // top margin cancels the first row's own top margin.
        containerParams.width = itemWidth * columnCount;
        containerParams.topMargin = -itemMargin;
        playerContainer.setLayoutParams(containerParams);

        for (int i = 0; i < this.game.maxPlayers; i++) {
            TeamGamePlayerView item = new TeamGamePlayerView(getContext());
            item.setGlobalRankVisible(false);
            item.setRankVisible(this.game.calculate == 1 && rowCount == 1);
            playerViews.add(item);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Horizontal margins stay zero so that itemWidth times columnCount fits the container
            // width exactly.
            params.rightMargin = 0;
            params.leftMargin = 0;
            params.bottomMargin = itemMargin;
            params.topMargin = itemMargin;
            item.setLayoutParams(params);

            item.setAvatarSize(avatarSize);
            // Views with index total or above get no click listener or emoji bubble and are never
            // added to the container.
            if (i < total) {
                playerContainer.addView(item);
                item.setListener(new TeamGamePlayerView.Listener() {
                    @Override
                    public void onPlayerClick(PlayerInfo playerInfo) {
                        // The click is reported to TrackerManager with the game id even when no
                        // host listener is set.
                        TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_AVATAR_CLICK, "gameid", String.valueOf(TeamMatchPlayerListLayout.this.game.gameId));
                        if (listener != null) {
                            listener.onPlayerClick(playerInfo);
                        }
                    }
                });

                // Inflated without attaching and then added by hand, so the same view can be both
                // placed in containerParent and kept in emojiViews.
                View emojiView = LayoutInflater.from(getContext()).inflate(R.layout.layout_team_game_match_emoji, containerParent, false);
                containerParent.addView(emojiView);
                emojiViews.add(emojiView);

                int emojiWidth = ScreenUtil.dp2px(62);
                boolean rightMost = ScreenUtil.isRtl();
                item.bindEmojiView(emojiView, new TeamGamePlayerView.OnEmojiShowListener() {
                    @Override
                    public void onEmojiShow(TeamGamePlayerView gamePlayerView, View avatarView) {
                        // Align the emoji bubble horizontally with the avatar's center
                        tempRect.set(0, 0, avatarView.getWidth(), avatarView.getHeight());
                        // Converts the avatar's bounds into containerParent coordinates, because
                        // the bubble's translation is measured from containerParent's origin.
                        containerParent.offsetDescendantRectToMyCoords(avatarView, tempRect);
                        int left = (tempRect.left + tempRect.right) / 2;
                        // Example in left-to-right layout: an avatar centered at 300px, with 62dp
                        // as 186px, gives a translation of 114px; in RTL the container width is
                        // subtracted instead, e.g. 300 - 720 = -420.
                        if (rightMost) {
                            left -= containerParent.getWidth();
                        } else {
                            left -= emojiWidth;
                        }
                        emojiView.setTranslationX(left);
                    }
                });
            }
        }
        if (teamModel != null) {
            // The slots were just recreated empty, so the current players are written into them
            // again.
            bindPlayers(teamModel.getPlayers());
        }

        if (this.game.calculate == 1) {
            // Kept in disposables so that detaching cancels a pending request; a failure is only
            // logged and leaves the score unset.
            disposables.add(GameDataManager.getInstance().getGameUserScore(game.gameId, UserManager.getUid()).compose(RxThreadComposeUtil.create()).subscribe(new Consumer<GetGameUserScoreRsp>() {
                @Override
                public void accept(GetGameUserScoreRsp getGameUserScoreRsp) throws Exception {
                    onGameUserScore(getGameUserScoreRsp);
                }

                public void onGameUserScore(GetGameUserScoreRsp rsp) throws Exception {
                    if (rsp != null) {
                        userScore = rsp.userScore;
                        myView.setScoreAndLevel(userScore.monthScore);
                        GameGradeNoTitle gameGradeNoTitle = rsp.gameGrade;
                        if (gameGradeNoTitle != null) {
                            // Merges the response into the stored grade for this game and writes
                            // it back, so GameHistoryManager holds the latest grade values.
                            GameGrade grade = GameHistoryManager.getInstance().getGrade(game.gameId);
                            grade.icon = gameGradeNoTitle.icon;
                            grade.currGradeTitle = gameGradeNoTitle.name;
                            grade.currGradeHasExp = gameGradeNoTitle.score;
                            grade.nextGradeNeedExp = gameGradeNoTitle.nextScore;
                            grade.currGrade = gameGradeNoTitle.name;
                            GameHistoryManager.getInstance().putGrade(game.gameId, grade);
                            myView.setLandLevel(gameGradeNoTitle.icon, gameGradeNoTitle.name);
                        }
                        // The own slot gets the new month score, but its level still comes from
                        // the slot's PlayerInfo, not from the response.
                        for (TeamGamePlayerView v : playerViews) {
                            PlayerInfo pi = v.getPlayerInfo();
                            if (pi != null && pi.uid == UserManager.getUid()) {
                                v.setScoreAndLevel(userScore.monthScore);
                                v.setLevel(pi.gradeIcon, pi.gradeName);
                            }
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    onError(throwable);
                }

                public void onError(Throwable e) throws Exception {
                    LogUtils.tag(TAG).e(e);
                }
            }));
        }

        if (this.game.rank == 1) {
            disposables.add(GameDataManager.getInstance().getUserGameRank(game.gameId, 6, UserManager.getUid(), null).compose(RxThreadComposeUtil.create()).subscribe(new Consumer<GetUserGameRankRsp>() {
                @Override
                public void accept(GetUserGameRankRsp getUserGameRankRsp) throws Exception {
                    onUserGameRank(getUserGameRankRsp);
                }

                public void onUserGameRank(GetUserGameRankRsp rsp) throws Exception {
                    // The rank is cached for bindPlayers and also pushed straight into myView and
                    // into the slot that shows the current user.
                    userScoreRank = rsp.userScoreRank;
                    myView.setGlobalRankVisible(true);
                    myView.setGlobalRank(userScoreRank.rank);
                    for (TeamGamePlayerView v : playerViews) {
                        PlayerInfo pi = v.getPlayerInfo();
                        if (pi != null && pi.uid == UserManager.getUid()) {
                            v.setGlobalRank(userScoreRank.rank);
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    onError(throwable);
                }

                public void onError(Throwable e) throws Exception {
                    LogUtils.tag(TAG).e(e);
                }
            }));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with onDetachedFromWindow, so a view that is reattached listens to its model
        // again.
        if (teamModel != null) {
            teamModel.addListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the avatar wait from showResult, stops model callbacks and cancels the score and
        // rank requests, so none of them touch this view after detach.
        super.onDetachedFromWindow();
        if (matchDisposable != null) {
            matchDisposable.dispose();
        }
        if (teamModel != null) {
            teamModel.removeListener(this);
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onPlayersChanged() {
        bindPlayers(teamModel.getPlayers());
    }

    @Override
    public void onOwnerChanged() {
        bindPlayers(teamModel.getPlayers());
    }

    /**
     * Slot i shows players.get(i); slots beyond the list are cleared. The owner flag comes from
     * comparing uids with getOwnerUid, and the third flag is whether the model's state is 1.
     */
    private void bindPlayers(List<PlayerInfo> players) {
        for (int i = 0; i < playerViews.size(); i++) {
            TeamGamePlayerView view = playerViews.get(i);
            if (i < players.size()) {
                PlayerInfo playerInfo = players.get(i);
                view.setPlayerInfoWithMic(playerInfo, playerInfo.uid == teamModel.getOwnerUid(), teamModel.getState() == 1);
                view.setMicStatus(teamModel.isUidMicOn(playerInfo.uid));
                // The current user's slot shows the cached score and rank only once those
                // responses have arrived; until then the response handlers set them directly.
                // Other players show the monthRankScore carried in their PlayerInfo.
                if (playerInfo.uid == UserManager.getUid()) {
                    if (userScore != null && game.calculate == 1) {
                        view.setScoreAndLevel(userScore.monthScore);
                    }
                    if (userScoreRank != null && game.rank == 1) {
                        view.setGlobalRank(userScoreRank.rank);
                    }
                } else {
                    if (game.calculate == 1) {
                        view.setScoreAndLevel(playerInfo.monthRankScore);
                    }
                }
                view.setLevel(playerInfo.gradeIcon, playerInfo.gradeName);
            } else {
                view.clearPlayer();
            }
        }
    }

    @Override
    public void onStateChanged() {
        // State 0 shows only the own view; states 1, 2, 4 and 99 show only the grid; any other
        // state hides both.
        int state = teamModel.getState();
        if (state == 0) {
            playerContainer.setVisibility(View.GONE);
            myView.setVisibility(VISIBLE);
        } else if (state == 1 || state == 4) {
            playerContainer.setVisibility(VISIBLE);
            myView.setVisibility(GONE);
        } else if (state == 2 || state == 99) {
            playerContainer.setVisibility(VISIBLE);
            myView.setVisibility(GONE);
        } else {
            playerContainer.setVisibility(View.GONE);
            myView.setVisibility(View.GONE);
        }
        for (TeamGamePlayerView v : playerViews) {
            // Slot rank shows only in state 1 for a one-row grid of a scored game, and mics show
            // in states 1 and 2; in states 2 and 99 each slot is also made visible again.
            v.setRankVisible(state == 1 && game.calculate == 1 && rowCount == 1);
            v.setMicVisible(state == 1 || state == 2);
            if (state == 2 || state == 99) {
                v.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onMatchResult(TeamMatchResultNotice result) {

    }

    @Override
    public void onGroupChatMessage(long from, String to, int emojiId, String emojiText, String emojiImg, int showType, String svga) {
        // Only showType 2 messages play, only in state 1, and not for the current user's own uid;
        // a host can still call playEmoji directly for that user.
        if (showType == 2 && teamModel.getState() == 1 && from != UserManager.getUid()) {
            playEmoji(from, svga);
        }
    }

    @Override
    public void onVoiceMicChanged() {
        bindPlayers(teamModel.getPlayers());
    }

    public void playEmoji(long uid, String emojiSvgaPath) {
        // Plays on the first slot whose player uid matches; nothing happens for an empty path, a
        // state other than 1 or a uid with no slot.
        if (!TextUtils.isEmpty(emojiSvgaPath) && teamModel.getState() == 1) {
            playerContainer.getChildCount();
            for (TeamGamePlayerView v : playerViews) {
                PlayerInfo pi = v.getPlayerInfo();
                if (pi != null && pi.uid == uid) {
                    v.playSvgaEmoji(emojiSvgaPath);
                    break;
                }
            }
        }
    }

    /**
     * playMode 4 gives the views to the host. Otherwise players in the result that are not yet
     * shown are placed into empty slots, and the gathering animation starts once their avatars are
     * ready.
     */
    public void showResult(TeamMatchResultNotice winner, Runnable onFinish) {
        if (game.playMode == 4) {
            notifyListenerResult(winner, onFinish);
        } else {
            ArrayList<PlayerInfo> sortedPlayer = winner.getPlayers();
            final List<Completable> completableList = new ArrayList<>();

            List<PlayerInfo> existPlayers = new ArrayList<>();
            for (TeamGamePlayerView playerView : playerViews) {
                PlayerInfo p = playerView.getPlayerInfo();
                if (p != null) {
                    existPlayers.add(p);
                }
            }
            // The result players minus the uids already shown. Example: shown [A, B], result [A,
            // B, C, D] leaves [C, D], which fill the first two empty slots in order.
            List<PlayerInfo> newPlayers = new ArrayList<>(sortedPlayer);
            for (PlayerInfo pi : existPlayers) {
                for (PlayerInfo snp : newPlayers) {
                    if (snp.uid == pi.uid) {
                        newPlayers.remove(snp);
                        break;
                    }
                }
            }

            // Fill empty slots with the players that joined at match time
            for (TeamGamePlayerView v : playerViews) {
                // Nicknames are hidden on every slot, not only on the newly filled ones.
                v.setNickVisible(false);
                if (v.getPlayerInfo() == null && !newPlayers.isEmpty()) {
                    PlayerInfo playerInfo = newPlayers.remove(0);
                    // The slot is filled only when this Completable is subscribed, and it
                    // completes when the slot's callback runs, unless the wait has already been
                    // disposed.
                    completableList.add(Completable.create(new CompletableOnSubscribe() {
                        @Override
                        public void subscribe(CompletableEmitter emitter) throws Exception {
                            v.setPlayerInfoWithCallback(playerInfo, playerInfo.uid == teamModel.getOwnerUid(), false, new Runnable() {
                                @Override
                                public void run() {
                                    if (!emitter.isDisposed()) {
                                        emitter.onComplete();
                                    }

                                }
                            });
                        }
                    }));
                }
            }

            // With no new players the animation starts at once.
            if (completableList.isEmpty()) {
                showResultFinal(winner, onFinish);
            } else {
                // Continue once all avatars are loaded, or after one second at the latest
                matchDisposable = Completable.ambArray(Completable.merge(completableList), Completable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                for (TeamGamePlayerView v : playerViews) {
                                    v.resetAvatar();
                                }
                            }
                        })).subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        showResultFinal(winner, onFinish);
                    }
                });
            }
        }
    }

    /**
     * The only step between the wait and the animation; both showResult branches that animate go
     * through here.
     */
    private void showResultFinal(TeamMatchResultNotice winner, Runnable onFinish) {
        playResultAnimation(winner, onFinish);
    }


    // Pulls the avatars together towards the container's center with a bounce
    private void playResultAnimation(TeamMatchResultNotice result, Runnable onFinish) {
        int orientation = getResources().getConfiguration().orientation;
        int column = columnCount;
        int total = playerViews.size();
        // Rounds up: 7 views in 4 columns give 2 rows. It counts every view in playerViews,
        // including those never added to the container.
        int row = (total + column - 1) / column;

        List<Animator> animators = new ArrayList<>();
        float centerX = playerContainer.getWidth() * 0.5f;
        float centerY = playerContainer.getHeight() * 0.5f;

        for (int i = 0; i < total; i++) {
            TeamGamePlayerView view = playerViews.get(i);
            float viewCenterX = (view.getLeft() + view.getRight()) * 0.5f;
            // Moves each slot so its center ends at the container center plus its distance
            // measured in slot widths times 0.7 avatar sizes. Example: container center 150, slot
            // center 50, width 100, avatar 60: (-100 / 100) * 60 * 0.7 = -42, plus 150 - 50 gives
            // 58.
            float targetTranslateX = ((viewCenterX - centerX) / view.getWidth()) * view.getAvatarSize() * 0.7f + centerX - viewCenterX;
            // Moves 40% of the distance the other way first (-23.2 in the example) as a wind-up
            // before the bounce toward the target.
            float backTranslateX = -targetTranslateX * 0.4f;

            AnimatorSet controlSet = new AnimatorSet();
            ObjectAnimator a1 = ObjectAnimator.ofFloat(view, "translationX", 0, backTranslateX);
            a1.setInterpolator(new DecelerateInterpolator());
            a1.setDuration(300);
            ObjectAnimator a2 = ObjectAnimator.ofFloat(view, "translationX", backTranslateX, targetTranslateX);
            a2.setInterpolator(new BounceInterpolator());
            a2.setDuration(400);

            // Vertical gathering runs only for multi-row grids; rows end 0.8 avatar sizes apart
            // around the center. Example with 2 rows and a 60px avatar: row 0 ends 24px above the
            // center, row 1 ends 24px below it.
            if (row > 1) {
                int rowIndex = i / column;
                float viewCenterY = (view.getTop() + view.getBottom()) * 0.5f;
                float targetTranslateY = (rowIndex - (row - 1) * 0.5f) * view.getAvatarSize() * 0.8f + centerY - viewCenterY;
                ObjectAnimator a3 = ObjectAnimator.ofFloat(view, "translationY", 0, targetTranslateY);
                a3.setInterpolator(new BounceInterpolator());
                a3.setDuration(400);
                AnimatorSet s2 = new AnimatorSet();
                s2.playTogether(a2, a3);
                controlSet.playSequentially(a1, s2);
            } else {
                controlSet.playSequentially(a1, a2);
            }
            animators.add(controlSet);
        }

        AnimatorSet set = new AnimatorSet();
        // Every slot's set runs at the same time, so onFinish runs once, after the 300ms wind-up
        // plus the 400ms bounce.
        set.playTogether(animators);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (onFinish != null) {
                    onFinish.run();;
                }
            }
        });
        set.start();
    }

    private void notifyListenerResult(TeamMatchResultNotice winner, Runnable onFinish) {
        // Without a host listener nothing happens here and onFinish is not run. Each slot is
        // removed from its parent so the host can add it elsewhere, and the container is made
        // INVISIBLE rather than GONE so it keeps its space in the layout.
        if (listener != null) {
            for (TeamGamePlayerView v : playerViews) {
                ViewParent parent = v.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(v);
                }
            }
            playerContainer.setVisibility(View.INVISIBLE);
            listener.onPlayerListResult(playerViews, winner, onFinish);
        }
    }
}
