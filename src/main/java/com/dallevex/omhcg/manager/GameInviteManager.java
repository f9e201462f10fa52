/*
 * Tracks game battle invitations that the current user sends and receives. Each one moves through
 * pre-match, the server request, and then a timeout, accept, reject or cancel, until a match
 * notice launches the game. Outgoing invites go through invite, then pre-match, then an optional
 * team match, then sendInvite, which records an Invitation only after the server replies; incoming
 * ones arrive through onMessagePulled. All live invitations sit in one shared list that listeners
 * observe, and every removal passes through removeInvitation. removeInvitation sets the final
 * status and stops the 250 ms timeout timer once the list is empty.
 */
package com.dallevex.omhcg.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.apkfuns.logutils.LogUtils;
import com.crashlytics.android.Crashlytics;
import com.duowan.ark.util.json.JsonUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.common.websocket.bean.NikoPublicGiftEffectEvent;
import com.dallevex.niko.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.BattleData;
import com.dallevex.omhcg.hcg.BattleNotice;
import com.dallevex.omhcg.hcg.CancelBattleInvitingReq;
import com.dallevex.omhcg.hcg.DealBattleInvitingReq;
import com.dallevex.omhcg.hcg.DealBattleInvitingRsp;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.MatchResultNotice;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.hcg.SendBattleMsgRsp;
import com.dallevex.omhcg.hcg.TeamInfo;
import com.dallevex.omhcg.hcg.TeamMatchInviteResultNotice;
import com.dallevex.omhcg.model.db.dao.UserDao;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.entity.BattleInfo;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.IMApi;
import com.dallevex.omhcg.taf.TafException;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.Game1v1Context;
import com.dallevex.omhcg.ui.game.GameContext;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.websocket.RxWebSocket;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.tuple.MutablePair;

/**
 * Single shared instance that reacts to pulled IM messages and to game launches. Both listener
 * registrations and the three WebSocket subscriptions happen once, in init, when the instance is
 * first created.
 */
@SuppressLint("CheckResult")
public class GameInviteManager implements IMService.Listener, GameLauncher.Listener {
    private static final String TAG = "GameInviteManager";

    /**
     * Status values stored in Invitation.status. PENDING is set by addInvitation, DOWNLOADING and
     * ACCEPTING by setStatus. The rest are final reasons passed to removeInvitation, after which
     * the invitation is no longer in the list.
     */
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_TIMEOUT = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_DOWNLOAD_FAILED = 3;
    public static final int STATUS_ACCEPTING = 4;
    public static final int STATUS_REJECTED = 5;
    public static final int STATUS_CANCELLED = 6;
    public static final int STATUS_ACCEPT_FAILED = 7;
    public static final int STATUS_ACCEPTED = 8;
    public static final int STATUS_CANCELLED_BY_PEER = 9;

    /**
     * Thirty seconds. For an incoming invite it is measured from the sender's createTime: the
     * receive delay plus the time elapsed locally since receipt, as computed in checkTimeouts.
     */
    public static final long INVITE_TIMEOUT_MS = 1000 * 30;


    private static GameInviteManager instance;

    /**
     * Lazily creates the instance on first call. The constructor runs init, so the first call also
     * starts all WebSocket subscriptions.
     */
    public static GameInviteManager getInstance() {
        if (instance == null) {
            synchronized (GameInviteManager.class) {
                if (instance == null) {
                    instance = new GameInviteManager();
                }
            }
        }
        return instance;
    }

    /**
     * Live invitations in both directions. Listeners are notified whenever one is added, changes
     * status, or is removed.
     */
    private List<Invitation> invitations = new CopyOnWriteArrayList<>();
    private List<Listener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Game ids with an outgoing invite in flight, from pre-match success until the send succeeds,
     * fails or needs an upgrade. invite refuses a second invite for any id in here.
     */
    private Set<Integer> pendingGameIds = new HashSet<>();


    /**
     * One reusable object that saveBattleInfo fills. Every caller serialises it to JSON right
     * after filling it, so it holds only the most recent invitation's data.
     */
    private final BattleInfo battleInfo = new BattleInfo();
    /**
     * Invitations already removed from the live list whose server-side cancel has not yet returned
     * code 0. They stay here on failure too, so a match notice that still arrives can launch the
     * game.
     */
    private List<Invitation> cancellingInvitations = new ArrayList<>(); // wait match result for judge cancel result
    /**
     * 250 ms interval driving checkTimeouts. It runs only while invitations is non-empty:
     * addInvitation starts it and removeInvitation disposes it.
     */
    private Disposable timerDisposable;
    private IMApi imApi;

    /**
     * One invitation seen from the current user's side. The user is the inviter for outgoing
     * invites and the invitee for incoming ones.
     */
    public static class Invitation {
        public String battleId;
        public long inviterUid;
        public long inviteeUid;

        public String inviterName;
        public String inviteeName;
        public String inviterAvatar;
        public String inviteeAvatar;
        public String inviterFaceFrame;
        public String inviteeFaceFrame;
        /**
         * createTime is when the invite was created (the message time for incoming ones).
         * receiveTime is when it reached this device. receiveElapsed is the monotonic clock at
         * receipt. Together they let checkTimeouts measure age without trusting later wall-clock
         * changes.
         */
        public long createTime;
        public long receiveTime;
        public long receiveElapsed;
        public String teamId;
        public TeamInfo teamInfo;

        public String msgId;

        public Game game;
        public int status;
        /**
         * Holds the download subscription started by startDownloadAndAccept. removeInvitation and
         * disposeDownloads dispose it.
         */
        public Disposable acceptDisposable;

        public String source;

        /**
         * An invitation counts as a team invite whenever teamId is non-empty, whether or not
         * teamInfo is set.
         */
        boolean hasTeam() {
            return !TextUtils.isEmpty(teamId);
        }
    }

    private GameInviteManager() {
        init();
    }

    private void init() {
        // The IMApi client must exist before any cancel, reject or accept request is made.
        imApi = RetrofitManager.getInstance().create(IMApi.class);
        IMService.getInstance().addListener(this);
        GameLauncher.getInstance().addListener(this);

        // Battle notices: on an io thread, the stored nickname of the other side of each matching
        // invitation is refreshed from the local user table. Then, on the main thread, the result
        // value is switched on.
        RxWebSocket
                .observe(BattleNotice.class)
                .observeOn(Schedulers.io())
                .map(new Function<BattleNotice, BattleNotice>() {
                    @Override
                    public BattleNotice apply(BattleNotice battleNotice) throws Exception {
                        for (Invitation invitation : invitations) {
                            if (battleNotice.battleId.equals(invitation.battleId)) {
                                // When the current user sent the invite, only the invitee's name
                                // is refreshed; otherwise only the inviter's.
                                if (invitation.inviterUid == UserManager.getUserId()) {
                                    UserInfo invitee = UserDao.getInstance().getUserInfo(invitation.inviteeUid);
                                    if (invitee != null) invitation.inviteeName = invitee.nickName;
                                } else {
                                    UserInfo inviter = UserDao.getInstance().getUserInfo(invitation.inviterUid);
                                    if (inviter != null) invitation.inviterName = inviter.nickName;
                                }

                            }
                        }

                        return battleNotice;

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BattleNotice>() {
                    @Override
                    public void accept(BattleNotice battleNotice) throws Exception {
                        // Only result 3 has an effect here; it removes the matching invitation
                        // with STATUS_CANCELLED_BY_PEER. Results 1 and 2 and any other value are
                        // ignored.
                        switch (battleNotice.result) {
                            case 1:
                                break;
                            case 2:
                                break;
                            case 3:
                                cancelBattle(battleNotice.battleId);
                                break;

                        }
                    }
                });


        // Match results: player nicknames are replaced from the local user table off the main
        // thread, then handleMatchResult runs on the main thread, where it may launch the game.
        RxWebSocket
                .observe(MatchResultNotice.class)
                .observeOn(Schedulers.io())
                .map(new Function<MatchResultNotice, MatchResultNotice>() {
                    @Override
                    public MatchResultNotice apply(MatchResultNotice matchResultNotice) throws Exception {
                        // Null, player-less and empty notices pass through unchanged, as do null
                        // entries in the player list.
                        if (matchResultNotice != null && matchResultNotice.players != null && matchResultNotice.players.size() > 0) {
                            for (PlayerInfo info : matchResultNotice.players) {
                                if (info == null) {
                                    continue;
                                }
                                UserInfo userInfo = UserDao.getInstance().getUserInfo(info.uid);
                                if (userInfo != null) {
                                    info.nickName = userInfo.nickName;
                                }
                            }
                        }

                        return matchResultNotice;
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MatchResultNotice>() {
                    @Override
                    public void accept(MatchResultNotice matchResultNotice) throws Exception {
                        handleMatchResult(matchResultNotice);
                    }
                });

        // Only accepted team invite results act, by removing the invitation sent to that uid with
        // STATUS_ACCEPTED. Rejections are only logged.
        RxWebSocket
                .observe(TeamMatchInviteResultNotice.class)
                .subscribe(new Consumer<TeamMatchInviteResultNotice>() {
                    @Override
                    public void accept(TeamMatchInviteResultNotice teamMatchInviteResultNotice) throws Exception {
                        LogUtils.tag(TAG).i("TeamMatchInviteResultNotice: %s", teamMatchInviteResultNotice);
                        if (teamMatchInviteResultNotice.accepted) {
                            onTeamInviteAccepted(teamMatchInviteResultNotice.uid);
                        }
                    }
                });

    }

    /**
     * Synchronized on the manager. Notification loops iterate the copy-on-write list without
     * locking.
     */
    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * True only while an outgoing invite for this game is between pre-match success and the
     * server's send result.
     */
    public boolean isGamePending(int gameId) {
        return pendingGameIds.contains(gameId);
    }

    /**
     * Returns the first invitation where uid is either the inviter or the invitee, or null if none
     * matches.
     */
    public Invitation findInvitation(long uid) {
        for (Invitation invitation : invitations) {
            if (invitation.inviteeUid == uid || invitation.inviterUid == uid) {
                return invitation;
            }
        }
        return null;
    }

    /**
     * Returns the first invitation sent by uid, or null. The same uid may have other invitations
     * that are not returned.
     */
    public Invitation findInvitationByInvitor(long uid) {
        for (Invitation invitation : invitations) {
            if (invitation.inviterUid == uid) {
                return invitation;
            }
        }
        return null;
    }

    /**
     * Returns the first invitation addressed to uid, or null. invite uses this to allow only one
     * outgoing invitation per invitee.
     */
    public Invitation findInvitationByInvitee(long uid) {
        for (Invitation invitation : invitations) {
            if (invitation.inviteeUid == uid) {
                return invitation;
            }
        }
        return null;
    }

    /**
     * 1v1 entry point without a team: teamId is the empty string and the source is the normal
     * source description.
     */
    public void invite(final long uid, final String nickName, final String avatarUrl, final String faceFrame, final Game game, final InviteCallback callback) {
        invite(uid, nickName, avatarUrl, faceFrame, game, "", callback, GameContext.Source.NORAML.desc);
    }

    public void inviteWithSource(final long uid, final String nickName, final String avatarUrl, final String faceFrame, final Game game, final InviteCallback callback, final String source) {
        invite(uid, nickName, avatarUrl, faceFrame, game, "", callback, source);
    }

    /**
     * Same as invite but with a caller-supplied team id. The boolean says whether the invite was
     * started.
     */
    public boolean inviteWithTeam(final long uid, final String nickName, final String avatarUrl, final String faceFrame, final Game game, String teamId, final InviteCallback callback) {
        return invite(uid, nickName, avatarUrl, faceFrame, game, teamId, callback, GameContext.Source.NORAML.desc);
    }

    /**
     * Returns false without any callback if the game already has an invite in flight, or if an
     * invitation to uid already exists. Otherwise it starts pre-match and returns true. The
     * outcome then arrives only through callback, and a false pre-match result ends the flow with
     * no callback at all.
     */
    public boolean invite(final long uid, final String nickName, final String avatarUrl, final String faceFrame, final Game game, final String teamId, final InviteCallback callback, final String source) {
        if (pendingGameIds.contains(game.gameId)) {
            return false;
        }
        if (findInvitationByInvitee(uid) != null) {
            LogUtils.tag(TAG).w("existing invitation for invitee %s", uid);
            return false;
        }
        GamePreMatch gamePreMatch = GamePreMatch.getInstance();
        CustomObserver<Boolean> customObserver = new CustomObserver<Boolean>() {
            @Override
            public void handleResult(Boolean aBoolean) {
                if (aBoolean) {
                    onPreMatchSuccess(uid, nickName, avatarUrl, faceFrame, game, teamId, callback, source);
                }
            }
        };
        // Pre-match runs before any state changes. pendingGameIds is updated only in
        // onPreMatchSuccess, so a failed pre-match leaves nothing to clean up.
        gamePreMatch.preMatchWithTeam(game, customObserver, teamId);
        return true;
    }

    /**
     * Marks the game pending and announces the start to listeners. It then picks the send path:
     * play modes other than 2 and 4 go straight to sendInvite. Play modes 2 and 4 with no teamId
     * first create a team through TeamGameMatch, and with a teamId they send using that team.
     */
    private void onPreMatchSuccess(long uid, String nickName, String avatarUrl, String faceFrame, Game game, String teamId, InviteCallback callback, String source) {
        pendingGameIds.add(game.gameId);
        for (Listener listener : listeners) {
            listener.onInviteStart(uid, game.gameId);
        }
        if (game.playMode != 2 && game.playMode != 4) {
            sendInvite(uid, nickName, avatarUrl, faceFrame, game, teamId, null, callback, source);
        } else {
            if (TextUtils.isEmpty(teamId)) {
                TeamGameMatch.match(game).compose(RxThreadComposeUtil.<Pair<TeamInfo, Game>>create())
                        .subscribe(new Consumer<Pair<TeamInfo, Game>>() {
                            @Override
                            public void accept(Pair<TeamInfo, Game> pair) throws Exception {
                                // A null team in the pair means the match call returned a newer
                                // game instead. The pending mark is cleared and the caller gets
                                // pair.second to upgrade to.
                                if (pair.first == null) {
                                    // game upgrade
                                    pendingGameIds.remove(game.gameId);
                                    if (callback != null) {
                                        callback.onGameUpgrade(pair.second);
                                    }
                                } else {
                                    // The team made here is passed as teamInfo. sendInvite and
                                    // removeInvitation use its non-null value to cancel that team
                                    // match if the invite fails, times out, is cancelled or
                                    // rejected.
                                    sendInvite(uid, nickName, avatarUrl, faceFrame, game, pair.first.getTeamId(), pair.first, callback, source);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // Team creation failed: the pending mark is cleared and listeners
                                // get onInviteEnd. The callback gets the TafException code, or 1
                                // for any other error.
                                LogUtils.tag(TAG).e(e);
                                pendingGameIds.remove(game.gameId);
                                for (Listener listener : listeners) {
                                    listener.onInviteEnd(uid, game.gameId, true);
                                }
                                if (callback != null) {
                                    if (e instanceof TafException) {
                                        callback.onTeamError(((TafException) e).getCode());
                                    } else {
                                        callback.onTeamError(1);
                                    }
                                }
                            }
                        });
            } else {
                sendInvite(uid, nickName, avatarUrl, faceFrame, game, teamId, null, callback, source);
            }
        }
    }

    /**
     * Sends the invite message and handles three outcomes: success creates the Invitation, an
     * error rolls back, and an upgrade rolls back and hands over the newer game. The team invite
     * list entry is added before sending, and each failure path removes it again.
     */
    private void sendInvite(final long uid, final String nickName, final String avatarUrl, final String faceFrame,
                            final Game game, final String teamId, final TeamInfo teamInfo,
                            final InviteCallback callback, String source) {
        if (!TextUtils.isEmpty(teamId)) {
            TeamInviteListManager.getInstance().setTeamId(teamId);
            TeamInviteListManager.getInstance().addInvite(teamId, uid);
        }
        // The locally installed version code goes with the invite, together with the current game
        // server ping results.
        int codeVersion = GameInfoManager.getInstance().getLocalVerCode(game.gameId);
        LogUtils.tag(TAG).i("invite req: %d %d %d", uid, game.gameId, codeVersion);

        IMService.getInstance().sendBattleMessageWithTag(uid, nickName, avatarUrl,
                GameServerPingManager.getInstance().getPingResults(), game, codeVersion, teamId, new Consumer<SendBattleMsgRsp>() {
                    @Override
                    public void accept(SendBattleMsgRsp sendBattleMsgRsp) throws Exception {
                        // The pending mark is cleared before the Invitation is added. For a moment
                        // the game is neither pending nor listed.
                        pendingGameIds.remove(game.gameId);
                        for (Listener listener : listeners) {
                            listener.onInviteEnd(uid, game.gameId, true);
                        }
                        Invitation invitation = new Invitation();
                        invitation.inviterUid = UserManager.getUserId();
                        invitation.inviteeUid = uid;
                        invitation.inviterName = UserManager.getNickName();
                        invitation.inviteeName = nickName;
                        invitation.inviterAvatar = UserManager.getAvatarUrl();
                        invitation.inviteeAvatar = avatarUrl;
                        invitation.inviterFaceFrame = UserManager.getFaceFrame();
                        invitation.inviteeFaceFrame = faceFrame;
                        // createTime and receiveTime are equal for outgoing invites, so
                        // checkTimeouts counts only local elapsed time. Example: 30 000 ms after
                        // receiveElapsed, timePassed reaches 30 000 and the invite times out.
                        invitation.createTime = invitation.receiveTime = System.currentTimeMillis();
                        invitation.receiveElapsed = SystemClock.elapsedRealtime();
                        invitation.game = game;
                        // The battle id comes from the server reply. Later cancel, reject and
                        // accept requests, and battle notices, are matched by it.
                        invitation.battleId = sendBattleMsgRsp.battle.battleId;
                        invitation.teamId = teamId;
                        invitation.teamInfo = teamInfo;
                        invitation.source = source;
                        addInvitation(invitation);
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAMEINVITE_GO, "gameid", String.valueOf(game.gameId));
                        AdEventReporter.getInstance().onSendGameInvite();
                        AdEventReporter.getInstance().onGameInviteGo();
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Error rollback: the team invite entry and the pending mark are undone,
                        // and listeners get onInviteEnd with false. A team created by
                        // onPreMatchSuccess is cancelled, and the callback gets the TafException
                        // code or 1.
                        TeamInviteListManager.getInstance().removeInvite(teamId, uid);
                        pendingGameIds.remove(game.gameId);
                        for (Listener listener : listeners) {
                            listener.onInviteEnd(uid, game.gameId, false);
                        }
                        if (teamInfo != null) {
                            TeamGameMatch.cancelMatch(teamInfo.getTeamId());
                        }
                        if (callback != null) {
                            if (e instanceof TafException) {
                                callback.onError(((TafException) e).getCode());
                            } else {
                                callback.onError(1);
                            }
                        }
                    }
                }, new Consumer<Game>() {
                    @Override
                    public void accept(Game upgradedGame) throws Exception {
                        TeamInviteListManager.getInstance().removeInvite(teamId, uid);
                        pendingGameIds.remove(upgradedGame.gameId);
                        for (Listener listener : listeners) {
                            listener.onInviteEnd(uid, upgradedGame.gameId, false);
                        }
                        LogUtils.tag(TAG).i("upgrade game %d", upgradedGame.matchVerCode);
                        GameInfoManager.getInstance().addNewestGame(upgradedGame);
                        if (callback != null) {
                            callback.onGameUpgrade(upgradedGame);
                        }
                        if (teamInfo != null) {
                            TeamGameMatch.cancelMatch(teamInfo.getTeamId());
                        }
                    }
                });
    }


    /**
     * Cancels every invitation the current user sent. Matches are collected first and then
     * cancelled one by one, and each cancelInvitation call removes its entry from the live list.
     */
    public void cancelOwnInvitations() {
        long uid = UserManager.getUserId();
        List<Invitation> toTeminate = new ArrayList<>();
        for (Invitation invitation : invitations) {
            if (invitation.inviterUid == uid) {
                toTeminate.add(invitation);
            }
        }
        for (Invitation invitation : toTeminate) {
            cancelInvitation(invitation);
        }
    }

    /**
     * Removing an invitee cancels only invitations addressed to that uid by anyone in the list.
     */
    public void onInviteeRemoved(long uid) {
        cancelInvitesTo(uid);
    }

    public void cancelInvitesTo(long uid) {
        List<Invitation> toTeminate = new ArrayList<>();
        for (Invitation invitation : invitations) {
            if (invitation.inviteeUid == uid) {
                toTeminate.add(invitation);
            }
        }
        for (Invitation invitation : toTeminate) {
            cancelInvitation(invitation);
        }
    }

    /**
     * Empty or null team ids are ignored. Only the current user's own invitations for the team are
     * cancelled.
     */
    public void cancelInvitesForTeam(String teamId) {
        if (TextUtils.isEmpty(teamId)) {
            return;
        }
        List<Invitation> toTeminate = new ArrayList<>();
        for (Invitation invitation : invitations) {
            if (TextUtils.equals(invitation.teamId, teamId) && invitation.inviterUid == UserManager.getUserId()) {
                toTeminate.add(invitation);
            }
        }
        for (Invitation invitation : toTeminate) {
            cancelInvitation(invitation);
        }
    }

    /**
     * The invitation is removed locally first, so listeners see STATUS_CANCELLED at once, and it
     * is parked in cancellingInvitations until the server confirms. Only on code 0 does it leave
     * that list and send the cancel template message to the invitee. A non-zero code or a request
     * error leaves it parked.
     */
    private void cancelInvitation(final Invitation invitation) {
        removeInvitation(invitation, STATUS_CANCELLED);
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAMEINVITE_CANCEL);
        cancellingInvitations.add(invitation);
        imApi.cancelBattleInviting(new CancelBattleInvitingReq(
                UserManager.getUserIdModel(), invitation.inviteeUid, invitation.battleId))
                .compose(RxThreadComposeUtil.<TafResponse<JceStruct>>create())
                .subscribe(new Consumer<TafResponse<JceStruct>>() {
                    @Override
                    public void accept(TafResponse<JceStruct> nullRspTafResponse) throws Exception {
                        if (nullRspTafResponse.getCode() != 0) {
                            LogUtils.tag(TAG).e("cancelBattleInviting return %s", nullRspTafResponse.getCode());
                        } else {
                            cancellingInvitations.remove(invitation);
                            saveBattleInfo(invitation);
                            IMService.getInstance().sendTemplateMessageType3(invitation.inviterUid, invitation.inviterName,
                                    invitation.inviterAvatar, invitation.inviteeUid, invitation.inviteeName, invitation.inviteeAvatar,
                                    invitation.game.gameId, JsonUtils.toJson(battleInfo));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).e(throwable);
                    }
                });

    }

    /**
     * Copies the fields shared by the cancel, reject and timeout template messages into
     * battleInfo. The caller serialises it right afterwards.
     */
    private void saveBattleInfo(Invitation invitation) {
        battleInfo.gameId = invitation.game.gameId;
        battleInfo.gameName = invitation.game.ename;
        battleInfo.invitorUid = invitation.inviterUid;
        battleInfo.inviteeUid = invitation.inviteeUid;
        battleInfo.invitorName = invitation.inviterName;
        battleInfo.inviteeName = invitation.inviteeName;
        battleInfo.battleId = invitation.battleId;
        battleInfo.teamId = invitation.teamId;
    }

    /**
     * Cancels only the first invitation to uid for gameId. Nothing happens if none matches.
     */
    public void cancelInvite(long uid, int gameId) {
        for (Invitation invitation : invitations) {
            if (invitation.game.gameId == gameId && invitation.inviteeUid == uid) {
                cancelInvitation(invitation);
                break;
            }
        }
    }

    /**
     * Used for an incoming invite whose game is not in the local game list. A deal request with
     * accept -1 and the remote game's version code is sent, no Invitation is created, and the
     * reply is only logged.
     */
    private void dealInvitation(long uid, String nickanme, String avatarUrl, String battleId, Game game) {
        DealBattleInvitingReq req = new DealBattleInvitingReq();
        req.tId = UserManager.getUserIdModel();
        req.battleId = battleId;
        req.accept = -1;
        req.clientVersion = game.gameVerCode;
        req.gameId = game.gameId;
        req.uid = uid;
        imApi.dealBattleInviting(req)
                .compose(RxThreadComposeUtil.<TafResponse<DealBattleInvitingRsp>>create())
                .subscribe(new Consumer<TafResponse<DealBattleInvitingRsp>>() {
                    @Override
                    public void accept(TafResponse<DealBattleInvitingRsp> rsp) throws Exception {
                        LogUtils.tag(TAG).d(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).e(throwable);
                    }
                });
    }

    /**
     * Rejects the first invitation from uid for gameId. It is removed as STATUS_REJECTED before
     * the request, so the server reply is only logged. The reject template message is sent right
     * after subscribing, without waiting for that reply.
     */
    public void rejectInvitation(long uid, int gameId) {
        for (final Invitation invitation : invitations) {
            if (invitation.game.gameId == gameId && invitation.inviterUid == uid) {
                removeInvitation(invitation, STATUS_REJECTED);
                DealBattleInvitingReq req = new DealBattleInvitingReq();
                req.tId = UserManager.getUserIdModel();
                req.accept = 0;
                req.uid = uid;
                req.gameId = gameId;
                req.clientVersion = invitation.game.gameVerCode;
                req.battleId = invitation.battleId;
                imApi.dealBattleInviting(req)
                        .compose(RxThreadComposeUtil.<TafResponse<DealBattleInvitingRsp>>create())
                        .subscribe(new Consumer<TafResponse<DealBattleInvitingRsp>>() {
                            @Override
                            public void accept(TafResponse<DealBattleInvitingRsp> rsp) throws Exception {
                                if (rsp.getCode() != 0) {
                                    LogUtils.tag(TAG).w("reject return %s", rsp.getCode());
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.tag(TAG).e(throwable);
                            }
                        });

                saveBattleInfo(invitation);
                IMService.getInstance().sendTemplateMessageType2(invitation.inviterUid, invitation.inviterName,
                        invitation.inviterAvatar, invitation.inviteeUid, invitation.inviteeName, invitation.inviteeAvatar,
                        invitation.game.gameId, JsonUtils.toJson(battleInfo));
                break;
            }
        }
    }

    /**
     * Stops the downloads of incoming invitations still in STATUS_DOWNLOADING. A disposed download
     * never reaches its completion action, so acceptInvitation is not called for it.
     */
    public void disposeDownloads() {
        for (Invitation invitation : invitations) {
            if (invitation.inviteeUid == UserManager.getUserId() && invitation.status == STATUS_DOWNLOADING && invitation.acceptDisposable != null) {
                invitation.acceptDisposable.dispose();
            }
        }
    }

    /**
     * Downloads the game version the server asked for and accepts again when it completes.
     * Progress updates are ignored. A failure shows a toast and removes the invitation as
     * STATUS_DOWNLOAD_FAILED.
     */
    private void startDownloadAndAccept(final Invitation invitation, final Game game, final String source, final AcceptCallback callback) {
        setStatus(invitation, STATUS_DOWNLOADING);
        invitation.acceptDisposable = GameInfoManager.getInstance().downloadGame(game).subscribe(new Consumer<MutablePair<Long, Long>>() {
            @Override
            public void accept(MutablePair<Long, Long> downloadProgresses) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showToast3(String.format(BaseApp.getInstance().getString(R.string.toast_message_game_download_failed),
                        game.ename));
                removeInvitation(invitation, STATUS_DOWNLOAD_FAILED);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                // acceptInvitation checks again that the invitation is still listed, so an invite
                // that timed out during the download is not accepted.
                acceptInvitation(invitation, source, callback);
            }
        });

    }

    /**
     * Accepts the first invitation from uid for gameId. A repeated tap while it is downloading or
     * accepting returns at once, so no second request is sent. Pre-match must report true before
     * the deal request goes out.
     */
    public void accept(long uid, int gameId, final String source, final AcceptCallback callback) {
        for (final Invitation invitation : invitations) {
            if (invitation.game.gameId == gameId && invitation.inviterUid == uid) {
                if (invitation.status == STATUS_DOWNLOADING || invitation.status == STATUS_ACCEPTING) {
                    return;
                }
                GamePreMatch.getInstance().preMatch2(invitation.game, new CustomObserver<Boolean>() {
                    @Override
                    public void handleResult(Boolean aBoolean) {
                        if (aBoolean) {
                            acceptInvitation(invitation, source, callback);
                        }
                    }
                });
                break;
            }
        }
    }

    /**
     * Sends an accept request with the local version code and ping results. The request is skipped
     * if the invitation has left the list in the meantime, through timeout, cancel or a notice.
     */
    private void acceptInvitation(final Invitation invitation, final String source, final AcceptCallback callback) {
        if (!invitations.contains(invitation)) {
            // expired
            return;
        }
        invitation.source = source;
        setStatus(invitation, STATUS_ACCEPTING);
        final DealBattleInvitingReq req = new DealBattleInvitingReq();
        req.tId = UserManager.getUserIdModel();
        req.battleId = invitation.battleId;
        req.accept = 1;
        req.clientVersion = GameInfoManager.getInstance().getLocalVerCode(invitation.game.gameId);
        req.gameId = invitation.game.gameId;
        req.uid = invitation.inviterUid;
        req.pingInfo = GameServerPingManager.getInstance().getPingResults();
        Crashlytics.log("game invite accept, gameId=" + invitation.game.gameId + ", battleId=" + invitation.battleId);
        imApi.dealBattleInviting(req)
                .compose(RxThreadComposeUtil.<TafResponse<DealBattleInvitingRsp>>create())
                .subscribe(new Consumer<TafResponse<DealBattleInvitingRsp>>() {
                    @Override
                    public void accept(TafResponse<DealBattleInvitingRsp> rsp) throws Exception {
                        // The list is checked again when the reply arrives; if the invitation was
                        // removed while the request was in flight, the reply is dropped.
                        if (!invitations.contains(invitation)) {
                            return;
                        }
                        // Code 0: the callback hears of acceptance. A team invite is removed as
                        // STATUS_ACCEPTED at once, while a 1v1 invite stays listed until a match
                        // result removes it or it times out.
                        if (rsp.getCode() == 0) {
                            Crashlytics.log("game invite accept return success");
                            if (callback != null) {
                                callback.onAccepted();
                            }
                            if (!TextUtils.isEmpty(invitation.teamId)) {
                                removeInvitation(invitation, STATUS_ACCEPTED);
                            }
                        } else if (rsp.getCode() == 403) {
                            startDownloadAndAccept(invitation, rsp.getData().game, source, callback);
                            GameInfoManager.getInstance().addNewestGame(rsp.getData().game);
                            if (callback != null) {
                                callback.onGameUpgrade(rsp.getData().game);
                            }
                        } else {
                            // Any other code removes the invitation as STATUS_ACCEPT_FAILED and
                            // passes the code on. A request error does the same with code 1.
                            removeInvitation(invitation, STATUS_ACCEPT_FAILED);
                            if (callback != null) {
                                callback.onError(rsp.getCode());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        removeInvitation(invitation, STATUS_ACCEPT_FAILED);
                        if (callback != null) {
                            callback.onError(1);
                        }
                    }
                });
    }

    /**
     * Removes the first invitation with this battle id as STATUS_REJECTED. It is reached from an
     * incoming message with content type 7.
     */
    private void rejectBattle(String battleId) {
        for (Invitation invitation : invitations) {
            if (TextUtils.equals(invitation.battleId, battleId)) {
                removeInvitation(invitation, STATUS_REJECTED);
                break;
            }
        }
    }

    /**
     * Reached from a battle notice with result 3 and uses STATUS_CANCELLED_BY_PEER. A cancel
     * arriving as a message goes through peerCancelBattle instead.
     */
    private void cancelBattle(String battleId) {
        for (Invitation invitation : invitations) {
            if (TextUtils.equals(invitation.battleId, battleId)) {
                removeInvitation(invitation, STATUS_CANCELLED_BY_PEER);
                break;
            }
        }
    }

    /**
     * Reached from an incoming message with content type 9. The invitation is removed with
     * STATUS_CANCELLED.
     */
    private void peerCancelBattle(String battleId) {
        for (Invitation invitation : invitations) {
            if (TextUtils.equals(invitation.battleId, battleId)) {
                removeInvitation(invitation, STATUS_CANCELLED);
                break;
            }
        }
    }

    /**
     * Linear scan by uid. An empty list returns false.
     */
    private static boolean containsPlayer(List<PlayerInfo> players, long uid) {
        for (PlayerInfo player : players) {
            if (player.uid == uid) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first invitation addressed to uid, as STATUS_ACCEPTED.
     */
    public void onTeamInviteAccepted(long uid) {
        Invitation accepted = findInvitationByInvitee(uid);
        if (accepted != null) {
            removeInvitation(accepted, STATUS_ACCEPTED);
        }
    }

    /**
     * Finds the invitation for this game whose inviter and invitee are both among the notice's
     * players, searching live invitations first and then parked cancellations. It marks that
     * invitation accepted and launches the game on the top activity.
     */
    private void handleMatchResult(final MatchResultNotice notice) {
        final int gameId = notice.gameId;
        Invitation matchedInv = null;
        for (Invitation invitation : invitations) {
            if (invitation.game.gameId == gameId && containsPlayer(notice.players, invitation.inviterUid) && containsPlayer(notice.players, invitation.inviteeUid)) {
                matchedInv = invitation;
                break;
            }
        }
        if (matchedInv == null) {
            for (Invitation invitation : cancellingInvitations) {
                if (invitation.game.gameId == gameId && containsPlayer(notice.players, invitation.inviterUid) && containsPlayer(notice.players, invitation.inviteeUid)) {
                    matchedInv = invitation;
                    cancellingInvitations.remove(matchedInv);
                    break;
                }
            }
        }
        // game match
        if (matchedInv != null) {
            // The invitation is removed before the activity check. With no activity on top it is
            // already gone and no game starts.
            removeInvitation(matchedInv, STATUS_ACCEPTED);
            PlayerInfo opp = null;
            String wsConnStr = "";
            // The current user's entry supplies wsConnStr. Any other entry becomes opp, so with
            // several other players the last one in the list wins.
            for (PlayerInfo player : notice.players) {
                if (player.uid == UserManager.getUserId()) {
                    wsConnStr = player.wsConnStr;
                } else {
                    opp = player;
                }
            }
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
            // The match counts as friendly when connType is 2. The source recorded on the
            // invitation is copied into the launch context.
            Game1v1Context gameContext = new Game1v1Context.Builder()
                    .setFriendly(notice.connType == 2)
                    .setRoomId(notice.roomId)
                    .setGame(notice.game)
                    .setOpponentName(wsConnStr)
                    .setPlayerInfo(opp)
                    .build();
            gameContext.source = matchedInv.source;
            Crashlytics.log("launch game, id=" + notice.game.gameId + " roomId=" + notice.roomId);
            GameLauncher.getInstance().launch(activity, gameContext);
            // Only an opponent with aiType 7 triggers this extra tracking event.
            if(opp != null && opp.aiType == 7){
                TrackerManager.getInstance().onEvent(EventEnum.adgame_invitebyai_accept,  "gameId", String.valueOf(matchedInv.game.gameId));
            }
        }
    }

    @Override
    public void onGameLaunched(Game game, Object context) {
        cancelOwnInvitations();
    }

    @Override
    public void onMessagesPulled(List<Message> messages, long pullTime, boolean hasmore) {
    }

    @Override
    public void onMessagePulled(Message message, long receiveTime, boolean isOpponentLoaded) {
        // Only message types 2 and 3 are handled. Within them, content type 4 creates an incoming
        // invitation, 9 cancels one and 7 rejects one.
        if (message.msgType == 2 || message.msgType == 3) {
            if (message.msgContentType == 4) {
                BattleData battleData = (BattleData) message.ext;
                LogUtils.tag(TAG).i("msg type battle %s %s", battleData.game.ename, battleData.battleId);
                // Invites already 30 000 ms old when received are ignored. Example: an invite
                // created 10 000 ms before receipt enters the list with about 20 000 ms left,
                // because checkTimeouts adds that delay.
                if (receiveTime - message.createTime < INVITE_TIMEOUT_MS) {
                    // Only the first existing invitation involving this user is replaced, in
                    // either direction. If another still remains, the new invite is dropped.
                    Invitation inv = findInvitation(message.userId);
                    if (inv != null) {
                        LogUtils.tag(TAG).i("has old invitation");
                        removeInvitation(inv, STATUS_CANCELLED);
                    }
                    if (findInvitation(message.userId) != null) {
                        return;
                    }
                    Game localGame = GameListManager.getInstance().getGame(battleData.game.gameId);
                    // A game missing from the local list cannot be played, so the invite is
                    // answered through dealInvitation and never shown.
                    if (localGame == null) {
                        dealInvitation(message.userId, message.nickName, message.avatarUrl, battleData.battleId, battleData.game);
                        return;
                    }
                    Invitation invitation = new Invitation();
                    invitation.battleId = battleData.battleId;
                    invitation.inviterUid = message.userId;
                    invitation.inviteeUid = UserManager.getUserId();
                    invitation.inviteeName = UserManager.getNickName();
                    invitation.inviterName = message.nickName;
                    invitation.inviteeAvatar = UserManager.getAvatarUrl();
                    invitation.inviterAvatar = message.avatarUrl;
                    invitation.inviterFaceFrame = message.faceFrame;
                    invitation.inviteeFaceFrame = UserManager.getFaceFrame();
                    invitation.createTime = message.createTime;
                    invitation.receiveTime = receiveTime;
                    invitation.receiveElapsed = SystemClock.elapsedRealtime();
                    invitation.game = battleData.game;
                    invitation.teamId = battleData.teamId;
                    invitation.msgId = message.msgId;
                    // Incoming invitations start with an empty source. accept later overwrites it
                    // with the caller's source.
                    invitation.source = "";
                    addInvitation(invitation);
                }
            } else if (message.msgContentType == 9) {
                // The payload is parsed into BattleInfo only once and kept in ext, so later reads
                // of this message reuse it.
                if (message.ext == null) {
                    message.ext = JsonUtils.parseJson(message.payloadJson, BattleInfo.class);
                }
                LogUtils.tag(TAG).d("msg type battle cancel %s %s", ((BattleInfo) message.ext).gameName, ((BattleInfo) message.ext).battleId);
                peerCancelBattle(((BattleInfo) message.ext).battleId);
            } else if (message.msgContentType == 7) {
                if (message.ext == null) {
                    message.ext = JsonUtils.parseJson(message.payloadJson, BattleInfo.class);
                }
                LogUtils.tag(TAG).d("msg type battle reject %s %s", ((BattleInfo) message.ext).gameName, ((BattleInfo) message.ext).battleId);
                rejectBattle(((BattleInfo) message.ext).battleId);
            }
        }
    }

    @Override
    public void onMessageAdded(Message message) {

    }

    @Override
    public void onMessageUpdated(Message message) {

    }

    @Override
    public void onMessageStatusChanged(Message message) {

    }

    /**
     * Listeners are notified only when the value actually changes, so setting the same status
     * twice is silent.
     */
    private void setStatus(Invitation invitation, int status) {
        if (invitation.status != status) {
            invitation.status = status;
            for (Listener listener : listeners) {
                listener.onInvitationChanged(invitation);
            }
        }
    }

    /**
     * Every new invitation starts as STATUS_PENDING. The timeout timer is created only if none is
     * running, so several invitations share one timer.
     */
    private void addInvitation(Invitation invitation) {
        invitation.status = STATUS_PENDING;
        invitations.add(invitation);
        for (Listener listener : listeners) {
            listener.onInvitationChanged(invitation);
        }
        if (timerDisposable == null || timerDisposable.isDisposed()) {
            timerDisposable = Observable.interval(250, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            checkTimeouts();
                        }
                    });
        }

    }

    /**
     * Does nothing unless the invitation is still listed. Repeated removals with different reasons
     * leave the first reason in place and notify listeners once.
     */
    private void removeInvitation(Invitation invitation, int reason) {
        if (invitations.remove(invitation)) {
            invitation.status = reason;
            if (!TextUtils.isEmpty(invitation.teamId)) {
                TeamInviteListManager.getInstance().removeInvite(invitation.teamId, invitation.inviteeUid);
            }
            // Only for the current user's own invite with a team created during the send: on
            // timeout, cancel, peer cancel or reject, that team match is cancelled too.
            if ((invitation.status == STATUS_TIMEOUT
                    || invitation.status == STATUS_CANCELLED
                    || invitation.status == STATUS_CANCELLED_BY_PEER
                    || invitation.status == STATUS_REJECTED)
                    && invitation.inviterUid == UserManager.getUserId()
                    && invitation.teamInfo != null) {
                TeamGameMatch.cancelMatch(invitation.teamInfo.getTeamId());
            }
            // Disposing the download here keeps a finished download from accepting an invitation
            // that is already gone.
            if (invitation.acceptDisposable != null) {
                invitation.acceptDisposable.dispose();
            }
            for (Listener listener : listeners) {
                listener.onInvitationChanged(invitation);
            }
            // The timer stops once the list is empty. The next addInvitation starts a new one.
            if (invitations.isEmpty() && timerDisposable != null) {
                timerDisposable.dispose();
                timerDisposable = null;
            }
        }
    }

    /**
     * Age is local elapsed time since receipt plus the delay between creation and receipt.
     * Example: created at 1000 and received at 4000 (wall clock), with 27 000 ms elapsed locally,
     * gives 30 000, so the invitation times out.
     */
    private void checkTimeouts() {
        long now = SystemClock.elapsedRealtime();
        List<Invitation> toRemove = new ArrayList<>();
        for (Invitation invitation : invitations) {
            long timePassed = now - invitation.receiveElapsed + invitation.receiveTime - invitation.createTime;
            if (timePassed >= INVITE_TIMEOUT_MS) {
                toRemove.add(invitation);
            }
        }
        // Each expired invitation is removed as STATUS_TIMEOUT and gets a timeout template
        // message, whichever side sent it. The tracking event fires only for invitations the
        // current user sent.
        if (!toRemove.isEmpty()) {
            for (Invitation invitation : toRemove) {
                if (invitation.inviterUid == UserManager.getUserId()) {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAMEINVITE_TIMEOUT);
                }
                removeInvitation(invitation, STATUS_TIMEOUT);
                saveBattleInfo(invitation);
                IMService.getInstance().sendTemplateMessageType3Alt(invitation.inviterUid, invitation.inviterName,
                        invitation.inviterAvatar, invitation.inviteeUid, invitation.inviteeName,
                        invitation.inviteeAvatar, invitation.game.gameId,
                        JsonUtils.toJson(battleInfo));
            }
        }
    }

    /**
     * Outcome of an accept: onError receives the server code, or 1 when the request itself failed.
     */
    public interface AcceptCallback {
        void onAccepted();

        void onGameUpgrade(Game newGame);

        void onError(int code);
    }

    /**
     * Every method has an empty default, so implementers override only what they need. The three
     * on* methods forward to the notify* methods, and either layer can be overridden.
     */
    public interface Listener {
        default void onInviteStart(long uid, int gameId) {
            notifyGameInvitationSending(uid, gameId);
        }

        /**
         * Callers pass true after a successful send and false after a send error or a game
         * upgrade. The value is forwarded unchanged as ok.
         */
        default void onInviteEnd(long uid, int gameId, boolean teamFailed) {
            notifyGameInvitationSendResult(uid, gameId, teamFailed);
        }

        default void onInvitationChanged(Invitation invitation) {
            notifyGameInvitationStateChange(invitation);
        }

        default void notifyGameInvitationSending(long uid, int gameId) {
        }

        default void notifyGameInvitationSendResult(long uid, int gameId, boolean ok) {
        }

        default void notifyGameInvitationStateChange(Invitation invitation) {
        }
    }


    /**
     * Outcome of an invite. onError gets the send error code and onTeamError the team creation
     * error code, each 1 when the failure was not a TafException.
     */
    public interface InviteCallback {
        void onSuccess();

        void onGameUpgrade(Game newGame);

        void onError(int code);

        void onTeamError(int code);
    }

    @Override
    public void onNikoPublicGiftEffect(NikoPublicGiftEffectEvent nikoPublicGiftEffectEvent) {
    }

    @Override
    public void onPublicGiftEffect(PublicGiftEffectEvent nikoPublicGiftEffectEvent) {

    }
}
