/*
 * Client side of team matchmaking: the static calls create, join, query, leave or cancel a match
 * team. Each one builds a request stamped with the user id and, where needed, the local client
 * version and ping results, sends it through a GameApi (or GroupChatApi), and reports back through
 * callbacks or an Observable. TeamModel mirrors one team. It is built from a TeamInfo, while
 * attached it holds a voice channel and websocket subscriptions, and it pushes state, owner,
 * player and chat changes to its listeners. Server state numbers go through toLocalState, and
 * reaching STATE_FINISHED or STATE_CLOSED through setState detaches the model by itself.
 */
package com.dallevex.omhcg.manager;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.CancelGroupBattleReq;
import com.dallevex.omhcg.hcg.CancelTeamMatchPreparingReq;
import com.dallevex.omhcg.hcg.CreateMatchTeamReq;
import com.dallevex.omhcg.hcg.CreateMatchTeamRsp;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.JoinMatchTeamReq;
import com.dallevex.omhcg.hcg.JoinMatchTeamRsp;
import com.dallevex.omhcg.hcg.LeaveMatchTeamReq;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.hcg.PrepareTeamMatchReq;
import com.dallevex.omhcg.hcg.QueryMatchTeamInfoReq;
import com.dallevex.omhcg.hcg.QueryMatchTeamInfoRsp;
import com.dallevex.omhcg.hcg.StartTeamMatchReq;
import com.dallevex.omhcg.hcg.StartTeamWithAiRsp;
import com.dallevex.omhcg.hcg.TeamInfo;
import com.dallevex.omhcg.hcg.TeamInfoUpdateNotice;
import com.dallevex.omhcg.hcg.TeamMatchPreparingStateNotice;
import com.dallevex.omhcg.hcg.TeamMatchResultNotice;
import com.dallevex.omhcg.hcg.TeamMatchStartNotice;
import com.dallevex.omhcg.hcg.TmpGroupChatMsgNotice;
import com.dallevex.omhcg.hcg.TmpGroupChatReq;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.GameApi;
import com.dallevex.omhcg.model.server.GroupChatApi;
import com.dallevex.omhcg.taf.TafException;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.websocket.RxWebSocket;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Silences the lint warning about ignored return values, which the subscribe(...) calls that drop
 * their Disposable would otherwise raise.
 */
@SuppressLint("CheckResult")
public class TeamGameMatch {
    private static final String TAG = "TeamGameMatch";
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_GROUP = 2;

    /**
     * Everything useful is static or a nested type, so the outer class is never instantiated.
     */
    private TeamGameMatch() {
    }

    /**
     * Asks RetrofitManager for a GameApi on every call instead of holding one in a field.
     */
    private static GameApi getGameApi() {
        return RetrofitManager.getInstance().create(GameApi.class);
    }

    // 返回 (队伍, null)，需要更新游戏时返回 (null, 新游戏)
    public static Observable<Pair<TeamInfo, Game>> createMatchTeam(Game game) {
        // Fills the same four fields that subscribeCreateTeam fills, but takes the game id and the
        // version lookup key from the given Game.
        CreateMatchTeamReq req = new CreateMatchTeamReq();
        req.tId = UserManager.getUserIdModel();
        req.gameId = game.gameId;
        req.clientVersion = GameInfoManager.getInstance().getLocalVerCode(game.gameId);
        req.pingInfo = GameServerPingManager.getInstance().getPingResults();
        // Returns a cold Observable with no thread switching, unlike the callback methods below,
        // so nothing is sent until the caller subscribes, and the caller picks the schedulers.
        return getGameApi().createMatchTeam(req)
                .map(new Function<TafResponse<CreateMatchTeamRsp>, Pair<TeamInfo, Game>>() {
                    @Override
                    public Pair<TeamInfo, Game> apply(TafResponse<CreateMatchTeamRsp> response) throws Exception {
                        LogUtils.tag(TAG).i("createTempTeam return: %s", response.getCode());
                        if (response.getCode() == 0) {
                            LogUtils.tag(TAG).i("team info: %s", response.getData().team);
                            // A successful create yields a pair whose second element is null, so
                            // callers can tell success from the upgrade case by which element is
                            // set.
                            return Pair.create(response.getData().team, null);
                        } else if (response.getCode() == 403) {
                            //需要更新
                            GameInfoManager.getInstance().addNewestGame(response.getData().game);
                            return Pair.create(null, response.getData().game);
                        } else {
                            // Any code other than 0 or 403 fails the stream, and the TafException
                            // carries the server code to the subscriber's error handler.
                            throw new TafException(response.getCode());
                        }
                    }
                });
    }

    /**
     * 创建调用
     *
     * @param gameId
     */
    public static void createTeam(int gameId, Consumer<TeamModel> onTeam, Consumer<Game> onUpgrade, Consumer<Throwable> onError) {
        // Delegates unchanged; the returned TeamModel is not attached, so the caller must call
        // attach() before notices or voice reach it.
        subscribeCreateTeam(gameId, onTeam, onUpgrade, onError);
    }


    /**
     * Sends the same request as createMatchTeam but subscribes here and splits the outcome over
     * three callbacks, any of which may be null. Code 0 goes to onTeam, 403 goes to onUpgrade, and
     * any other code goes to onError as a TafException.
     */
    private static void subscribeCreateTeam(int gameId, Consumer<TeamModel> onTeam, Consumer<Game> onUpgrade, Consumer<Throwable> onError) {
        CreateMatchTeamReq req = new CreateMatchTeamReq();
        req.tId = UserManager.getUserIdModel();
        req.gameId = gameId;
        req.clientVersion = GameInfoManager.getInstance().getLocalVerCode(gameId);
        req.pingInfo = GameServerPingManager.getInstance().getPingResults();
        getGameApi().createMatchTeam(req)
                .compose(RxThreadComposeUtil.<TafResponse<CreateMatchTeamRsp>>create())
                .subscribe(new Consumer<TafResponse<CreateMatchTeamRsp>>() {
                    @Override
                    public void accept(TafResponse<CreateMatchTeamRsp> response) throws Exception {
                        // The response data is read before the code is checked; it is only
                        // dereferenced in the 0 and 403 branches.
                        final CreateMatchTeamRsp rsp = response.getData();
                        final int code = response.getCode();
                        LogUtils.tag(TAG).i("create team return %s", code);
                        if (code == 0) {
                            LogUtils.tag(TAG).i("team info: %s", rsp.team);
                            TeamModel teamModel = TeamModel.fromInfo(rsp.team);
                            if (onTeam != null) {
                                onTeam.accept(teamModel);
                            }
                        } else if (code == 403) {
                            GameInfoManager.getInstance().addNewestGame(rsp.game);
                            if (onUpgrade != null) {
                                onUpgrade.accept(rsp.game);
                            }
                        } else if (onError != null) {
                            onError.accept(new TafException(code));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Also reached when onTeam, onUpgrade or onError throws inside the success
                        // consumer, because RxJava sends an exception from the success consumer to
                        // this one.
                        LogUtils.tag(TAG).e(throwable);
                        if (onError != null) {
                            onError.accept(throwable);
                        }
                    }
                });
    }

    /**
     * 直接加入游戏房间
     *
     * @param gameId
     * @param onJoined
     * @param onError
     */
    public static void joinTeam(int gameId, String teamId, Consumer<TeamModel> onJoined, Consumer<Throwable> onError) {
        LogUtils.tag(TAG).i("joinTeam teamId=%s", teamId);
        JoinMatchTeamReq req = new JoinMatchTeamReq();
        req.tId = UserManager.getUserIdModel();
        req.clientVersion = GameInfoManager.getInstance().getLocalVerCode(gameId);
        req.teamId = teamId;
        // This flag is the only difference from joinTeamAfterGame, which sends true.
        req.afterGame = false;
        req.gameId = gameId;
        getGameApi().joinMatchTeam(req)
                .compose(RxThreadComposeUtil.<TafResponse<JoinMatchTeamRsp>>create())
                .subscribe(new Consumer<TafResponse<JoinMatchTeamRsp>>() {
                    @Override
                    public void accept(TafResponse<JoinMatchTeamRsp> response) throws Exception {
                        // A non-zero code is thrown so that RxJava routes it to the error consumer
                        // below, and from there it reaches onError.
                        if (response.getCode() == 0) {
                            // The joined TeamModel is detached from voice and notices until the
                            // caller calls attach().
                            TeamModel teamModel = TeamModel.fromInfo(response.getData().getTeam());
                            if (onJoined != null) {
                                onJoined.accept(teamModel);
                            }
                        } else {
                            throw new TafException(response.getCode());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (onError != null) {
                            onError.accept(throwable);
                        }
                    }
                });
    }

    /**
     * 游戏结束后加入房间
     *
     * @param gameId
     * @param onJoined
     * @param onError
     */
    public static void joinTeamAfterGame(int gameId, String teamId, Consumer<TeamModel> onJoined, Consumer<Throwable> onError) {
        LogUtils.tag(TAG).i("joinTeam roomId=%s", teamId);
        JoinMatchTeamReq req = new JoinMatchTeamReq();
        req.tId = UserManager.getUserIdModel();
        req.clientVersion = GameInfoManager.getInstance().getLocalVerCode(gameId);
        req.teamId = teamId;
        // Same request as joinTeam except for this flag.
        req.afterGame = true;
        req.gameId = gameId;
        getGameApi().joinMatchTeam(req)
                .compose(RxThreadComposeUtil.<TafResponse<JoinMatchTeamRsp>>create())
                .subscribe(new Consumer<TafResponse<JoinMatchTeamRsp>>() {
                    @Override
                    public void accept(TafResponse<JoinMatchTeamRsp> response) throws Exception {
                        if (response.getCode() == 0) {
                            TeamModel teamModel = TeamModel.fromInfo(response.getData().getTeam());

                            if (onJoined != null) {
                                onJoined.accept(teamModel);
                            }
                        } else {
                            throw new TafException(response.getCode());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (onError != null) {
                            onError.accept(throwable);
                        }
                    }
                });
    }

    public static void leaveTeam() {
        // Passes an empty team id and, through the next overload, no callbacks.
        leaveTeam("");
    }

    public static void leaveTeam(String teamId) {
        // Fire-and-forget: the outcome is only logged, because both callbacks are null.
        leaveTeam(teamId, null, null);
    }

    /**
     * onLeft and onError may each be null. A failure never reaches onLeft, and a success never
     * reaches onError.
     */
    public static void leaveTeam(String teamId, Runnable onLeft, Consumer<Throwable> onError) {
        LogUtils.tag(TAG).i("leaveTeam teamId=%s", teamId);
        LeaveMatchTeamReq req = new LeaveMatchTeamReq();
        req.tId = UserManager.getUserIdModel();
        req.teamId = teamId;
        getGameApi().leaveMatchTeam(req)
                .compose(RxThreadComposeUtil.<TafResponse<JceStruct>>create())
                .subscribe(new Consumer<TafResponse<JceStruct>>() {
                    @Override
                    public void accept(TafResponse<JceStruct> response) throws Exception {
                        LogUtils.tag(TAG).d(response);
                        // Codes 0 and 503 both count as having left; every other code is reported
                        // as a TafException.
                        if (response.getCode() == 0 || response.getCode() == 503) {
                            if (onLeft != null) {
                                onLeft.run();
                            }
                        } else {
                            if (onError != null) {
                                onError.accept(new TafException(response.getCode()));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).e(throwable);
                        if (onError != null) {
                            onError.accept(throwable);
                        }
                    }
                });
    }

    /**
     * Chooses between two server calls. A team with a non-zero groupId whose raw state is not 3
     * cancels the group battle; every other team simply leaves. Examples: groupId 7 with state 2
     * cancels the battle, groupId 7 with state 3 leaves, and groupId 0 leaves whatever the state.
     */
    public static void cancelTeam(TeamInfo teamInfo, Runnable onCancelled, Consumer<Throwable> onError) {
        // Compares the raw server state, not a TeamModel constant; toLocalState maps 3 to
        // STATE_FINISHED.
        if (teamInfo.groupId != 0 && teamInfo.state != 3) { //群战没结束的时候
            CancelGroupBattleReq cancelGroupBattleReq = new CancelGroupBattleReq();
            cancelGroupBattleReq.tId = UserManager.getUserIdModel();
            cancelGroupBattleReq.groupId = teamInfo.groupId;
            cancelGroupBattleReq.battleId = teamInfo.battleId;
            // Cancelling the battle goes through GroupChatApi and also sends the team's battleId.
            RetrofitManager.getInstance().create(GroupChatApi.class).cancelGroupBattle(cancelGroupBattleReq)
                    .compose(RxThreadComposeUtil.<TafResponse<JceStruct>>create())
                    .subscribe(new Consumer<TafResponse<JceStruct>>() {
                        @Override
                        public void accept(TafResponse<JceStruct> response) throws Exception {
                            // Only code 0 counts as success on this path, whereas the leave path
                            // below also accepts 503.
                            if (response.getCode() == 0) {
                                if (onCancelled != null) {
                                    onCancelled.run();
                                }
                            } else if (onError != null) {
                                onError.accept(new TafException(response.getCode()));
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (onError != null) {
                                onError.accept(throwable);
                            }
                        }
                    });
        } else {
            leaveTeam(teamInfo.teamId, onCancelled, onError);
        }
    }

    /**
     * Sends no team id, unlike TeamModel.queryTeamInfo. The response arrives bare rather than
     * wrapped in a TafResponse, so no server code is checked here.
     */
    public static void queryTeamInfo(Consumer<Pair<TeamInfo, Game>> onResult, Consumer<Throwable> onError) {
        QueryMatchTeamInfoReq req = new QueryMatchTeamInfoReq();
        req.tId = UserManager.getUserIdModel();
        getGameApi().queryMatchTeamInfo(req)
                .compose(RxThreadComposeUtil.<QueryMatchTeamInfoRsp>create())
                .subscribe(new Consumer<QueryMatchTeamInfoRsp>() {
                    @Override
                    public void accept(QueryMatchTeamInfoRsp rsp) throws Exception {
                        // With a null onResult a successful response is dropped silently.
                        if (onResult != null) {
                            // A missing team gives (null, null), and any game in the response is
                            // discarded in that case, so callers should test the first element.
                            if (rsp.team != null) {
                                onResult.accept(Pair.create(rsp.team, rsp.game));
                            } else {
                                onResult.accept(Pair.<TeamInfo, Game>create(null, null));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).e(throwable);
                        if (onError != null) {
                            onError.accept(throwable);
                        }
                    }
                });
    }

    public interface TeamGameUpgradeListener {
        void onUpgrade(Game game);
    }

    /**
     * Client-side mirror of one match team. It owns a voice channel and the socket subscriptions
     * between attach and detach. Listeners live in a copy-on-write list, so they may add or remove
     * themselves while a notification is being sent.
     */
    // ---- names the callers use ----

    /** Creates a temporary team to match the game with; see {@link #createMatchTeam(Game)}. */
    public static Observable<Pair<TeamInfo, Game>> match(Game game) {
        // Returns the Observable as is, so the caller still has to subscribe and pick schedulers.
        return createMatchTeam(game);
    }

    /** Leaves the team of a match that did not come about; see {@link #leaveTeam(String)}. */
    public static void cancelMatch(String teamId) {
        // No callbacks are passed, so the caller learns nothing about the outcome.
        leaveTeam(teamId);
    }

    /** The team the user is still in, if any; see {@link #queryTeamInfo}. */
    public static void queryPendingTeam(Consumer<Pair<TeamInfo, Game>> onResult, Consumer<Throwable> onError) {
        queryTeamInfo(onResult, onError);
    }

    /** Leaves whatever team the user is still in. */
    public static void cancelPendingTeam() {
        // Sends an empty team id with no callbacks.
        leaveTeam();
    }

    /**
     * Typical lifecycle: fromInfo, addListener, attach, the server calls, then detach. setState to
     * STATE_FINISHED or STATE_CLOSED detaches without being asked. It registers itself as the
     * voice channel's ChannelListener, and of those callbacks only the mic status change is passed
     * on.
     */
    public static class TeamModel implements VoiceChannelManager.ChannelListener {
        public static final int STATE_IDLE = 0; //未报名,没有在队伍中
        public static final int STATE_READY = 1; //报名了,队伍还没开始匹配,可以解散和取消,也可以调用开始匹配
        public static final int STATE_MATCHING = 2; //正在匹配,不支持取消
        public static final int STATE_PREPARING = 4;  //准备中
        /**
         * Both terminal values exist only on the client. toLocalState maps server state 3 to
         * STATE_FINISHED and any unknown state to STATE_CLOSED, and setState detaches on reaching
         * either one.
         */
        public static final int STATE_FINISHED = 99;
        public static final int STATE_CLOSED = 100;
        /**
         * Called from queryTeamInfo once the server no longer returns the team, after the model
         * has detached.
         */
        private TeamModelExpireListener expireListener;

        private int gameId;
        private String teamId;
        /**
         * Set to the team id in fromInfo; it keys the channel acquired in attach.
         */
        private String voiceChannelId;
        /**
         * Filled in place by setPlayers, so the list object returned by getPlayers stays current.
         */
        private List<PlayerInfo> players = new ArrayList<>();
        private long ownerUid;
        private int state;
        private CopyOnWriteArrayList<TeamModelListener> listeners = new CopyOnWriteArrayList<>();
        /**
         * Each of these holds a subscription made in attach, or in queryTeamInfo for
         * queryDisposable, and detach disposes every one of them.
         */
        private Disposable refreshDisposable;
        private Disposable connectedDisposable;
        private Disposable teamInfoDisposable;
        private Disposable matchStartDisposable;
        private Disposable matchResultDisposable;
        private VoiceChannelManager.Channel voiceChannel;
        /**
         * Set when the websocket reports a drop, and cleared on the next reconnect, which then
         * triggers one team query.
         */
        private boolean needsRefresh;
        private Disposable chatDisposable;
        /**
         * Holds only the most recent query; each queryTeamInfo call replaces it.
         */
        private Disposable queryDisposable;
        private Disposable preparingDisposable;

        /**
         * The new model has no listeners, voice channel or subscriptions, so the setPlayers call
         * here notifies nobody. Example: server state 4 becomes STATE_PREPARING.
         */
        public static TeamModel fromInfo(TeamInfo info) {
            TeamModel model = new TeamModel();
            model.gameId = info.gameId;
            model.teamId = info.teamId;
            model.voiceChannelId = info.teamId;
            model.state = toLocalState(info.state);
            model.ownerUid = info.ownerUid;
            // info.players must not be null, because ArrayList.addAll throws NullPointerException
            // on null.
            model.setPlayers(info.players);
            return model;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setExpireListener(TeamModelExpireListener expireListener) {
            this.expireListener = expireListener;
        }

        public void setState(int state) {
            // Setting the same value again does nothing, so listeners hear only real changes.
            if (this.state != state) {
                this.state = state;
                for (TeamModelListener listener : listeners) {
                    listener.onStateChanged();
                }

                // Detaches after the listeners have run, so they still see the voice channel and
                // subscriptions while handling the terminal state.
                if (this.state == STATE_FINISHED || this.state == STATE_CLOSED) {
                    detach();
                }
            }
        }

        public int getState() {
            return state;
        }

        public void setOwnerUid(long ownerUid) {
            // Listeners hear only real owner changes.
            if (this.ownerUid != ownerUid) {
                this.ownerUid = ownerUid;
                for (TeamModelListener listener : listeners) {
                    listener.onOwnerChanged();
                }
            }
        }

        public long getOwnerUid() {
            return ownerUid;
        }

        /**
         * Unlike setState and setOwnerUid, this notifies listeners on every call, even when the
         * list is unchanged.
         */
        public void setPlayers(List<PlayerInfo> players) {
            this.players.clear();
            this.players.addAll(players);
            for (TeamModelListener listener : listeners) {
                listener.onPlayersChanged();
            }

            // The voice channel's member uids are pushed only while attached; attach pushes them
            // itself when it acquires the channel.
            if (voiceChannel != null) {
                List<Long> uids = new ArrayList<>();
                for (PlayerInfo info : this.players) {
                    uids.add(info.uid);
                }
                voiceChannel.updateUids(uids);
            }
        }

        /**
         * Returns the live internal list, so a change made by a caller changes the model.
         */
        public List<PlayerInfo> getPlayers() {
            return players;
        }

        /**
         * Unlike the static query, this one names the team, and its result is applied to this
         * model.
         */
        private void queryTeamInfo() {
            QueryMatchTeamInfoReq req = new QueryMatchTeamInfoReq();
            req.tId = UserManager.getUserIdModel();
            req.teamId = teamId;
            queryDisposable = getGameApi().queryMatchTeamInfo(req)
                    .compose(RxThreadComposeUtil.<QueryMatchTeamInfoRsp>create())
                    .subscribe(new Consumer<QueryMatchTeamInfoRsp>() {
                        @Override
                        public void accept(QueryMatchTeamInfoRsp rsp) throws Exception {
                            // No team means the server no longer has it. The model detaches and
                            // reports expiry without calling setState, so listeners get no
                            // onStateChanged.
                            if (rsp.team == null) {
                                detach();
                                if (expireListener != null) {
                                    expireListener.onExpire(TeamModel.this);
                                }
                                return;
                            }

                            // The order matters. If the state maps to STATE_FINISHED or
                            // STATE_CLOSED, setState detaches first, and setPlayers then skips the
                            // voice update because voiceChannel is null.
                            setState(toLocalState(rsp.team.state));
                            setOwnerUid(rsp.team.ownerUid);
                            setPlayers(rsp.team.getPlayers());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed query is only logged, and the model keeps its previous
                            // values.
                            LogUtils.tag(TAG).e(throwable);
                        }
                    });
        }

        public void addListener(TeamModelListener listener) {
            listeners.add(listener);
        }

        public void removeListener(TeamModelListener listener) {
            listeners.remove(listener);
        }

        public void prepare() {
            // The boolean result is dropped.
            prepare(null, null);
        }

        /**
         * Returns false at once, without calling either callback, when the user is not the owner
         * or the state is wrong. True means only that the request was sent.
         */
        public boolean prepare(Runnable onReady, Consumer<Throwable> onError) {
            // Only the owner may prepare; ownerUid is compared with UserManager.getUserId().
            if (ownerUid != UserManager.getUserId()) {
                LogUtils.tag(TAG).w("prepareTeamMatch self is not owner[%s]", ownerUid);
                return false;
            }
            // Allowed only from READY or IDLE; from PREPARING, MATCHING or a terminal state it
            // returns false.
            if (state != STATE_READY && state != STATE_IDLE) {
                LogUtils.tag(TAG).w("current status[%s] != INITED || PREPARING", state);
                return false;
            }
            PrepareTeamMatchReq req = new PrepareTeamMatchReq();
            // The request carries only the user id, not the team id.
            req.tId = UserManager.getUserIdModel();
            getGameApi().prepareTeamMatch(req)
                    .compose(RxThreadComposeUtil.<TafResponse<JceStruct>>create())
                    .subscribe(new Consumer<TafResponse<JceStruct>>() {
                        @Override
                        public void accept(TafResponse<JceStruct> response) throws Exception {
                            if (response.getCode() == 0) {
                                // The state changes before onReady runs, so listeners are notified
                                // first.
                                setState(STATE_PREPARING);
                                if (onReady != null) {
                                    onReady.run();
                                }
                            } else {
                                LogUtils.tag(TAG).e("prepareTeamMatch return %s", response.getCode());
                                if (onError != null) {
                                    onError.accept(new TafException(response.getCode()));
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.tag(TAG).e(throwable);
                            if (onError != null) {
                                onError.accept(throwable);
                            }
                        }
                    });
            return true;
        }

        public void startMatch() {
            startMatch(null, null);
        }

        /**
         * Follows the same contract as prepare, but STATE_PREPARING is also an allowed starting
         * state.
         */
        public boolean startMatch(Runnable onStarted, final Consumer<Throwable> onError) {
            if (ownerUid != UserManager.getUserId()) {
                LogUtils.tag(TAG).w("startTeamMatch self is not owner[%s]", ownerUid);
                return false;
            }
            if (state != STATE_READY && state != STATE_IDLE && state != STATE_PREPARING) {
                LogUtils.tag(TAG).w("current status[%s] != INITED || PREPARING", state);
                return false;
            }
            StartTeamMatchReq req = new StartTeamMatchReq();
            req.tId = UserManager.getUserIdModel();
            req.pingInfo = GameServerPingManager.getInstance().getPingResults();
            getGameApi().startTeamMatch(req)
                    .compose(RxThreadComposeUtil.<TafResponse<JceStruct>>create())
                    .subscribe(new Consumer<TafResponse<JceStruct>>() {
                        @Override
                        public void accept(TafResponse<JceStruct> response) throws Exception {
                            if (response.getCode() == 0) {
                                // A later TeamMatchStartNotice for this team sets STATE_MATCHING
                                // again, which setState ignores as a repeat.
                                setState(STATE_MATCHING);
                                if (onStarted != null) {
                                    onStarted.run();
                                }
                            } else {
                                LogUtils.tag(TAG).e("startTeamMatch return %s", response.getCode());
                                if (onError != null) {
                                    onError.accept(new TafException(response.getCode()));
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.tag(TAG).e(throwable);
                            if (onError != null) {
                                onError.accept(throwable);
                            }
                        }
                    });
            return true;
        }

        /**
         * A single consumer reports both outcomes: null on success, the error otherwise. Neither
         * ownership nor state is checked before the request is sent.
         */
        public void cancelPreparing(final Consumer<Throwable> onResult) {
            CancelTeamMatchPreparingReq req = new CancelTeamMatchPreparingReq(UserManager.getUserIdModel(),teamId);
            getGameApi().cancelTeamMatchPreparing(req)
                    .compose(RxThreadComposeUtil.<TafResponse<JceStruct>>create())
                    .subscribe(new Consumer<TafResponse<JceStruct>>() {
                        @Override
                        public void accept(TafResponse<JceStruct> response) throws Exception {
                            if (response.getCode() == 0) {
                                setState(STATE_READY);
                                if (onResult != null) {
                                    onResult.accept(null);
                                }
                            } else {
                                LogUtils.tag(TAG).e("cancelTeamMatchPreparing return %s", response.getCode());
                                if (onResult != null) {
                                    onResult.accept(new TafException(response.getCode()));
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.tag(TAG).e(throwable);
                            if (onResult != null) {
                                onResult.accept(throwable);
                            }
                        }
                    });
        }

        /** Opens the user's mic in the team's voice channel (and keeps it open in later ones). */
        public void enableMic() {
            // Does nothing before attach or after detach.
            if (voiceChannel != null) {
                voiceChannel.enableMic();
            }
        }

        /** Resyncs the team from the server, e.g. each time its screen is shown again. */
        public void refresh() {
            // Asynchronous: the result is applied later, and if the team is gone the model
            // detaches and notifies expireListener.
            queryTeamInfo();
        }

        /**
         * start, stop, leave and autoLeave only forward to the voice channel, so each one is a
         * no-op while the model is not attached.
         */
        public void start() {
            if (voiceChannel != null) {
                voiceChannel.start();
            }
        }

        public void stop() {
            if (voiceChannel != null) {
                voiceChannel.stop();
            }
        }

        public void leave() {
            if (voiceChannel != null) {
                voiceChannel.leave();
            }
        }

        public void autoLeave() {
            if (voiceChannel != null) {
                voiceChannel.autoLeave();
            }
        }

        /**
         * Call once per model and pair it with detach. The subscription fields and voiceChannel
         * are overwritten here, not disposed or released first.
         */
        public void attach() {
            // Acquired under the team id; detach gives it back through releaseChannel.
            voiceChannel = VoiceChannelManager.getInstance().acquireChannel(voiceChannelId);
            voiceChannel.addListener(this);

            // Gives the new channel the current members before any player update arrives.
            List<Long> uids = new ArrayList<>();
            for (PlayerInfo info : players) {
                uids.add(info.uid);
            }
            voiceChannel.updateUids(uids);

            // Restarts the 10-second tick, which runs onRefreshTick on the main thread until
            // detach.
            startRefreshTimer();

            // Queries only after a drop has been seen. Example: false then true triggers one
            // query, while true followed by true triggers none.
            connectedDisposable = RxWebSocket.observeConnected()
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean connected) throws Exception {
                            if (!connected) {
                                needsRefresh = true;
                            } else if (needsRefresh) {
                                needsRefresh = false;
                                queryTeamInfo();
                            }
                        }
                    });

            // Applies notices for this team only, with the same three setters in the same order as
            // queryTeamInfo.
            teamInfoDisposable = RxWebSocket.observe(TeamInfoUpdateNotice.class)
                    .subscribe(new Consumer<TeamInfoUpdateNotice>() {
                        @Override
                        public void accept(TeamInfoUpdateNotice notice) throws Exception {
                            LogUtils.tag(TAG).d("team info update notice teamId=%s", notice.toString());
                            if (notice.team.teamId.equals(teamId)) {
                                setState(toLocalState(notice.team.state));
                                setOwnerUid(notice.team.ownerUid);
                                setPlayers(notice.team.getPlayers());
                            }
                        }
                    });

            // This notice moves the state to STATE_MATCHING and nothing else.
            matchStartDisposable = RxWebSocket.observe(TeamMatchStartNotice.class)
                    .subscribe(new Consumer<TeamMatchStartNotice>() {
                        @Override
                        public void accept(TeamMatchStartNotice notice) throws Exception {
                            LogUtils.tag(TAG).d("team match start notice: %s", notice.toString());
                            if (notice.teamId.equals(teamId)) {
                                setState(STATE_MATCHING);
                            }
                        }
                    });

            // Result notices are not filtered by team id. setState to STATE_FINISHED notifies
            // listeners and then detaches, which disposes this subscription. The listeners still
            // receive the result afterwards, because detach leaves the listener list in place.
            matchResultDisposable = RxWebSocket.observeById(1014, TeamMatchResultNotice.class)
                    .subscribe(new Consumer<TeamMatchResultNotice>() {
                        @Override
                        public void accept(TeamMatchResultNotice notice) throws Exception {
                            LogUtils.tag(TAG).i("TeamMatchResultNotice: %s", notice);
                            setState(STATE_FINISHED);
                            dispatchMatchResult(notice);
                        }
                    });

            // TextUtils.equals also tolerates a null team id in the notice.
            chatDisposable = RxWebSocket.observe(TmpGroupChatMsgNotice.class)
                    .subscribe(new Consumer<TmpGroupChatMsgNotice>() {
                        @Override
                        public void accept(TmpGroupChatMsgNotice tmpGroupChatMsgNotice) throws Exception {
                            LogUtils.tag(TAG).d("TmpGroupChatMsgNotice: %s", tmpGroupChatMsgNotice);
                            if (TextUtils.equals(tmpGroupChatMsgNotice.teamId, teamId)) {
                                for (TeamModelListener listener : listeners) {
                                    listener.onGroupChatMessage(tmpGroupChatMsgNotice.uid, tmpGroupChatMsgNotice.nickName, tmpGroupChatMsgNotice.sex, tmpGroupChatMsgNotice.avatarUrl, tmpGroupChatMsgNotice.faceFrame, tmpGroupChatMsgNotice.msgType, tmpGroupChatMsgNotice.msg);
                                }
                            }
                        }
                    });

            // Moves the state only between its matching neighbours. Notice state 1 while MATCHING
            // is ignored, state 2 while READY is ignored, and any other notice value changes
            // nothing.
            preparingDisposable = RxWebSocket.observe(TeamMatchPreparingStateNotice.class)
                    .subscribe(new Consumer<TeamMatchPreparingStateNotice>() {
                        @Override
                        public void accept(TeamMatchPreparingStateNotice teamMatchPreparingStateNotice) throws Exception {
                            LogUtils.tag(TAG).d("TeamMatchPreparingStateNotice: %s", teamMatchPreparingStateNotice);
                            if (TextUtils.equals(teamMatchPreparingStateNotice.teamId, teamId)) {
                                if (teamMatchPreparingStateNotice.state == 1) { //准备中
                                    if (state == STATE_READY || state == STATE_IDLE) {
                                        setState(STATE_PREPARING);
                                    }
                                } else if (teamMatchPreparingStateNotice.state == 2) { //取消准备中
                                    if (state == STATE_PREPARING) {
                                        setState(STATE_READY);
                                    }
                                }
                            }
                        }
                    });

            // Syncs once with the server after every subscription is in place.
            queryTeamInfo();
        }

        /**
         * Can be called more than once: dispose on an already disposed Disposable is harmless in
         * RxJava, and the channel is released only while voiceChannel is non-null. The listeners
         * are kept.
         */
        public void detach() {
            stopRefreshTimer();
            // Must run while voiceChannel is still set; once it is nulled below, every voice call
            // becomes a no-op.
            autoLeave();
            if (connectedDisposable != null) {
                connectedDisposable.dispose();
            }
            if (teamInfoDisposable != null) {
                teamInfoDisposable.dispose();
            }
            if (matchStartDisposable != null) {
                matchStartDisposable.dispose();
            }
            if (matchResultDisposable != null) {
                matchResultDisposable.dispose();
            }
            if (chatDisposable != null) {
                chatDisposable.dispose();
            }
            // Disposing the in-flight query stops a late response from updating the model or
            // reporting expiry after detach.
            if (queryDisposable != null) {
                queryDisposable.dispose();
            }
            if (preparingDisposable != null) {
                preparingDisposable.dispose();
            }
            if (voiceChannel != null) {
                voiceChannel.removeListener(this);
                VoiceChannelManager.getInstance().releaseChannel(voiceChannel);
                voiceChannel = null;
            }
        }

        public void leaveTeam() {
            leaveTeam(null, null);
        }

        /**
         * MATCHING or FINISHED refuses through onError. CLOSED reports success at once without a
         * request. Any other state asks the server to leave, where 503 also counts as success.
         */
        public void leaveTeam(final Runnable onLeft, Consumer<Throwable> onError) {
            if (state == STATE_MATCHING || state == STATE_FINISHED) {
                if (onError != null) {
                    // Consumer.accept declares a checked Exception, so it is caught here; this
                    // method returns nothing to propagate it through.
                    try {
                        onError.accept(new RuntimeException("team game is matching"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }

            if (state == STATE_CLOSED) {
                if (onLeft != null) {
                    onLeft.run();
                }
                return;
            }

            TeamGameMatch.leaveTeam(teamId, new Runnable() {
                @Override
                public void run() {
                    // Closing detaches the model and notifies listeners before onLeft runs.
                    setState(STATE_CLOSED);
                    if (onLeft != null) {
                        onLeft.run();
                    }
                }
            }, onError);
        }

        private void startRefreshTimer() {
            // Disposes the previous timer so that repeated starts do not stack ticks.
            stopRefreshTimer();
            // interval emits on RxJava's computation scheduler, and observeOn moves the ticks to
            // the main thread.
            refreshDisposable = Observable.interval(10, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            onRefreshTick();
                        }
                    });
        }

        private void onRefreshTick() {

        }

        private void stopRefreshTimer() {
            if (refreshDisposable != null) {
                refreshDisposable.dispose();
            }
        }

        /**
         * Listeners receive the notice as it arrived, with no team id check.
         */
        private void dispatchMatchResult(TeamMatchResultNotice notice) {
            for (TeamModelListener listener : listeners) {
                listener.onMatchResult(notice);
            }
        }

        /**
         * 发送消息类型为 1 的临时群聊消息
         *
         * @param msg
         * @param onError
         */
        public void sendGroupMessage(String msg, Consumer<Throwable> onError) {
            // Sender details come from UserManager. A successful send produces no callback; only
            // failures reach onError.
            TmpGroupChatReq tmpGroupChatReq = new TmpGroupChatReq(UserManager.getUserIdModel(), teamId, msg, UserManager.getSex(), UserManager.getNickName(), 1,UserManager.getAvatarUrl(), UserManager.getFaceFrame());
            getGameApi().tmpGroupChat(tmpGroupChatReq)
                    .compose(RxThreadComposeUtil.<TafResponse<JceStruct>>create())
                    .subscribe(new Consumer<TafResponse<JceStruct>>() {
                        @Override
                        public void accept(TafResponse<JceStruct> response) throws Exception {
                            LogUtils.tag(TAG).d("sendMessage return %s", response.getCode());
                            if (response.getCode() != 0 && onError != null) {
                                onError.accept(new TafException(response.getCode()));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.tag(TAG).e(throwable);
                            if (onError != null) {
                                onError.accept(throwable);
                            }
                        }
                    });
        }

        /**
         * 队伍聊天
         *
         * @param msg
         * @param onError
         */
        public void sendTeamMessage(String msg, Consumer<Throwable> onError) {
            // Identical to sendGroupMessage except that the message type is 2.
            TmpGroupChatReq tmpGroupChatReq = new TmpGroupChatReq(UserManager.getUserIdModel(), teamId, msg, UserManager.getSex(), UserManager.getNickName(), 2,UserManager.getAvatarUrl(), UserManager.getFaceFrame());
            getGameApi().tmpGroupChat(tmpGroupChatReq)
                    .compose(RxThreadComposeUtil.<TafResponse<JceStruct>>create())
                    .subscribe(new Consumer<TafResponse<JceStruct>>() {
                        @Override
                        public void accept(TafResponse<JceStruct> response) throws Exception {
                            LogUtils.tag(TAG).d("sendMessage return %s", response.getCode());
                            if (response.getCode() != 0 && onError != null) {
                                onError.accept(new TafException(response.getCode()));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.tag(TAG).e(throwable);
                            if (onError != null) {
                                onError.accept(throwable);
                            }
                        }
                    });
        }

        /**
         * Reuses CreateMatchTeamReq without a team id. On success onResult gets the result and
         * then the model goes to STATE_FINISHED and detaches, which is the reverse of the
         * result-notice path, where the state changes first.
         */
        public void startWithAi(Consumer<TeamMatchResultNotice> onResult, Consumer<Throwable> onError) {
            CreateMatchTeamReq req = new CreateMatchTeamReq();
            req.gameId = gameId;
            req.pingInfo = GameServerPingManager.getInstance().getPingResults();
            req.clientVersion = GameInfoManager.getInstance().getLocalVerCode(gameId);
            req.tId = UserManager.getUserIdModel();
            getGameApi().startTeamWithAi(req)
                    .compose(RxThreadComposeUtil.<TafResponse<StartTeamWithAiRsp>>create())
                    .subscribe(new Consumer<TafResponse<StartTeamWithAiRsp>>() {
                        @Override
                        public void accept(TafResponse<StartTeamWithAiRsp> response) throws Exception {
                            if (response.getCode() != 0) {
                                // Thrown so that it reaches onError through the error consumer. If
                                // onResult itself throws, that also reaches onError, and the state
                                // stays unchanged.
                                throw new TafException(response.getCode());
                            }
                            if (onResult != null) {
                                onResult.accept(response.getData().result);
                            }

                            setState(STATE_FINISHED);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (onError != null) {
                                onError.accept(throwable);
                            }
                        }
                    });
        }

        public void onJoinSuccess() {
        }

        /**
         * Join, offline, volume, clear and error events from the voice channel are accepted and
         * ignored.
         */
        @Override
        public void onUserJoined(long uid) {
        }

        @Override
        public void onUserOffline(long uid) {
        }

        @Override
        public void onVolumeIndication(List<Long> speakers) {
        }

        @Override
        public void onClear() {

        }

        @Override
        public void onError() {

        }

        /**
         * The listeners then read each player's mic state through isUidMicOn.
         */
        @Override
        public void onMicStatusChanged() {
            for (TeamModelListener listener : listeners) {
                listener.onVoiceMicChanged();
            }
        }

        /**
         * Returns false for every uid while the model is not attached.
         */
        public boolean isUidMicOn(long uid) {
            if (voiceChannel != null) {
                return voiceChannel.isUidMicOn(uid);
            }
            return false;
        }

        /**
         * Server states 0, 1, 2 and 4 keep their numbers, and 3 becomes STATE_FINISHED (99). Any
         * other value, for example 5, becomes STATE_CLOSED, which detaches the model when passed
         * to setState.
         */
        private static int toLocalState(int protoState) {
            switch (protoState) {
                case 0:
                    return TeamModel.STATE_IDLE;
                case 1:
                    return TeamModel.STATE_READY;
                case 2:
                    return TeamModel.STATE_MATCHING;
                case 3:
                    return TeamModel.STATE_FINISHED;
                case 4:
                    return TeamModel.STATE_PREPARING;
            }
            return TeamModel.STATE_CLOSED;
        }
    }

    /**
     * Receives the model after it has detached, once a refresh query finds no team.
     */
    public interface TeamModelExpireListener {
        void onExpire(TeamModel team);
    }

    /**
     * Every callback comes from TeamModel. onStateChanged and onOwnerChanged fire only on real
     * changes, while onPlayersChanged fires on every player update.
     */
    public interface TeamModelListener {
        void onStateChanged();

        void onOwnerChanged();

        void onPlayersChanged();

        void onMatchResult(TeamMatchResultNotice matchResultNotice);

        void onVoiceMicChanged();

        void onGroupChatMessage(long uid, String nickName, int sex, String avatar, String faceFrame, int msgType, String msg);
    }
}
