/*
 * Keeps a local list of game battles for one chat group at a time and drives sending, retrying,
 * accepting and cancelling battle invites for the local user. The list is filled from a replayed
 * room-list request and then edited by websocket notices, which the singleton subscribes to once
 * when it is first created. Shared state links the flows: battleList, currentBattle (the first
 * listed battle the user plays in), pendingMessage (the outgoing invite message, persisted through
 * GroupMsgDao whenever its status changes) and a periodic check that cancels the current battle
 * once the app has stayed in the background for more than 10 seconds. setGroupInfo must run before
 * observeRoomList, since it creates the observable that observers attach to, and outcomes reach
 * the UI through registered GameInviteListener callbacks.
 */
package com.dallevex.omhcg.ui.im.groupchat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.AppProxy;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.CancelGroupBattleReq;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GroupBattleData;
import com.dallevex.omhcg.hcg.GroupGameMatchNotice;
import com.dallevex.omhcg.hcg.GroupGameNotice;
import com.dallevex.omhcg.hcg.GroupGameRoomListReq;
import com.dallevex.omhcg.hcg.GroupGameRoomListRsp;
import com.dallevex.omhcg.hcg.JoinGroupBattleRsp;
import com.dallevex.omhcg.hcg.SendGroupBattleMsgRsp;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.manager.AdEventReporter;
import com.dallevex.omhcg.manager.GamePreMatch;
import com.dallevex.omhcg.model.db.dao.GroupMsgDao;
import com.dallevex.omhcg.model.db.table.GroupMessage;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.GroupChatApi;
import com.dallevex.omhcg.presenter.GroupMsgPresenter;
import com.dallevex.omhcg.taf.TafException;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.SnowFlake;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.util.DialogUtil;
import com.dallevex.websocket.RxWebSocket;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.tuple.MutablePair;

/**
 * Used as a process-wide singleton; every field below describes the single group last passed to
 * setGroupInfo.
 */
public class GroupGameManager {

    private static final String TAG = "GroupGameManager";

    private static GroupGameManager instance;

    /**
     * The private constructor makes this the only way to get an instance; registerListeners runs
     * inside the lock right after construction, so the websocket subscriptions and the game-launch
     * listener are set up once, when the instance is first created.
     */
    public static GroupGameManager getInstance() {
        if (instance == null) {
            synchronized (GroupGameManager.class) {
                if (instance == null) {
                    instance = new GroupGameManager();
                    instance.registerListeners();
                }
            }
        }
        return instance;
    }

    /**
     * Replaced wholesale by a successful room-list response and edited one entry at a time by
     * notices; list order matters because findJoinedBattle returns the first battle that contains
     * the local user.
     */
    private final List<GroupBattleData> battleList = new ArrayList<>();
    /**
     * Recomputed from battleList after updates and removals; while non-null it blocks sending or
     * retrying an invite and makes accepting another invite ask to cancel this one first.
     */
    private GroupBattleData currentBattle;
    /**
     * Outgoing invite message whose status may still change; notices and cancels matching its
     * battleId update and save it, and the end states set this back to null.
     */
    private GroupMessage pendingMessage;

    /**
     * Interval started by startBackgroundCheck; cancelCountdown disposes it and sets it to null.
     */
    private Disposable timerDisposable;
    // 进入后台时的时间戳，进入后台超过10秒就取消当前对战
    private long backgroundStartTime;

    /**
     * replay() makes the request a ConnectableObservable that caches its emissions, so observers
     * attached after connect() still receive the response without a second request.
     */
    private ConnectableObservable<TafResponse<GroupGameRoomListRsp>> roomListObservable;
    /**
     * Handle from connect(); setGroupInfo disposes it to drop a request still running for the
     * previous group.
     */
    private Disposable roomListConnection;

    /**
     * Zero means no group is set; every notice handler drops notices whose group id differs from
     * this value.
     */
    private long groupId;
    /**
     * Read only in doSendInvite's error path, where the value 2 skips saving the failed message.
     */
    private int sendMode;

    /**
     * A HashSet, so registering the same listener twice keeps one entry; it is created in
     * registerListeners, so it exists for any instance handed out by getInstance.
     */
    private Set<GameInviteListener> listeners;

    /**
     * At most one download is tracked; downloadGame and setGroupInfo dispose the previous one
     * before replacing or clearing it.
     */
    Disposable downloadDisposable;

    /**
     * Set before the load starts, so the pending-message cleanup in loadOfflineMessages runs at
     * most once per instance even when it is called again.
     */
    private boolean offlineLoaded;

    private GroupGameManager() {
    }

    /**
     * Battle ids reported by the match notices handled in gameMatchNoticeConsumer;
     * handleJoinMultiGame checks this set so a join response arriving after such a notice does not
     * bring the battle back. Cleared on every group switch.
     */
    private Set<String> completedBattleIds = new HashSet<>();

    /**
     * Switches to another group: stops the download and room-list request in flight, empties the
     * battle list and completed ids, then fetches the new group's rooms. currentBattle and
     * pendingMessage are not reset here; a fetched list that no longer holds the user clears
     * currentBattle in fetchRoomList's response handler.
     */
    public void setGroupInfo(long groupId, int sendMode) {
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
            downloadDisposable = null;
        }
        if (roomListConnection != null) {
            roomListConnection.dispose();
            roomListConnection = null;
        }
        this.groupId = groupId;
        this.sendMode = sendMode;
        battleList.clear();
        completedBattleIds.clear();

        // Zero leaves the state emptied and sends no request.
        if (groupId == 0) {
            return;
        }

        fetchRoomList();
    }

    /**
     * Builds the request from the user id model and groupId and replays it; the internal
     * subscriber below is attached before connect(), so it sees the response first and fills
     * battleList before any later observer gets the replayed copy. Each call replaces both
     * roomListObservable and roomListConnection.
     */
    private void fetchRoomList() {
        roomListObservable = RetrofitManager.getInstance().create(GroupChatApi.class)
                .getGroupGameRoomList(new GroupGameRoomListReq(UserManager.getUserIdModel(), groupId))
                .compose(RxThreadComposeUtil.create())
                .replay();

        roomListObservable.subscribe(new Consumer<TafResponse<GroupGameRoomListRsp>>() {
            @Override
            public void accept(TafResponse<GroupGameRoomListRsp> response) throws Exception {
                // A non-zero code is thrown as TafException inside this consumer; RxJava routes
                // that to the error consumer below, which only logs it, so battleList keeps its
                // previous contents.
                if (response.getCode() == 0) {
                    battleList.clear();
                    battleList.addAll(response.getData().getList());
                    GroupBattleData joinedBattle = findJoinedBattle();
                    // Only reacts when the user holds a local battle missing from the server list:
                    // a pending message for it gets sendState 0 and gameStatus -4 and is saved,
                    // then listeners get onBattleReleased. When the user is still in a listed
                    // battle, currentBattle is left as it was.
                    if (currentBattle != null && joinedBattle == null) {
                        // 服务器已没有该对战，但本地还有记录，直接通知
                        if (pendingMessage != null && TextUtils.equals(pendingMessage.battleData.battleId, currentBattle.battleId)) {
                            pendingMessage.sendState = 0;
                            pendingMessage.gameStatus = -4;
                            // Copied into a final local because pendingMessage is set to null
                            // before the scheduled save runs.
                            final GroupMessage message = pendingMessage;
                            RxUtils.getScheduler().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    GroupMsgDao.getInstance().saveMessage(message);
                                }
                            });
                            pendingMessage = null;
                        }
                        // Id and game are read before currentBattle is cleared, since the
                        // listeners below still need them.
                        String battleId = currentBattle.battleId;
                        Game game = currentBattle.game;
                        currentBattle = null;
                        for (GameInviteListener listener : listeners) {
                            listener.onBattleReleased(battleId, game);
                        }
                    }
                } else {
                    throw new TafException(response.getCode());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.tag(TAG).e(throwable);
            }
        });

        // Starts the request; the subscription above must already exist or the internal handler
        // would only see the replay.
        roomListConnection = roomListObservable.connect();
    }

    /**
     * Runs once from getInstance. The Disposables returned by the websocket subscriptions are not
     * kept, which is what the CheckResult suppression covers, so the subscriptions stay active for
     * the life of the instance.
     */
    @SuppressLint("CheckResult")
    private void registerListeners() {
        listeners = new HashSet<>();

        GameLauncher.getInstance().addListener(new GameLauncher.Listener() {
            @Override
            public void onGameLaunched(Game game, Object from) {
                // from is compared by reference: a game launched by any other caller while the
                // user holds a battle cancels that battle with fromUser false, so it is tracked as
                // type "2".
                if (from != GroupGameManager.this&& currentBattle != null) {
                    cancelBattle(null,groupId,currentBattle,false,null);
                }
            }
        });

        // Does nothing unless the user is logged in and the network is up at this moment;
        // offlineLoaded then stays false, so a later call can still run it.
        loadOfflineMessages();

        // Shared by notice ids 1033 and 1034: replaces the stored battle with the notice's copy,
        // recomputes currentBattle, tells listeners, and refreshes and saves a pending message
        // tracking the same battle. pendingMessage is not cleared here, so later notices keep
        // updating it.
        Consumer<GroupGameNotice> gameNoticeConsumer = new Consumer<GroupGameNotice>() {
            @Override
            public void accept(GroupGameNotice groupGameNotice) throws Exception {
                if (groupId != groupGameNotice.group.groupId) {
                    return;
                }
                // The lookup only drops notices for battles absent from battleList; updateBattle
                // alone would ignore the unknown id but still recompute currentBattle.
                final GroupBattleData battle = findBattleById(groupGameNotice.groupBattleData.battleId);
                if (battle == null) {
                    LogUtils.tag(TAG).w("findBattleById return null, battleId=%s", groupGameNotice.groupBattleData.battleId);
                    return;
                }
                updateBattle(groupGameNotice.groupBattleData);

                for (GameInviteListener listener : listeners) {
                    listener.onBattleChanged(groupGameNotice.groupBattleData);
                }

                if (pendingMessage != null && TextUtils.equals(pendingMessage.battleData.battleId, groupGameNotice.groupBattleData.battleId)) {
                    pendingMessage.battleData = groupGameNotice.groupBattleData;
                    // payloadJson is rebuilt from the new battleData so the saved row matches it;
                    // the save runs on RxUtils' scheduler, off the websocket callback.
                    pendingMessage.payloadJson = GsonUtil.toJson(pendingMessage.battleData);
                    final GroupMessage message = pendingMessage;
                    RxUtils.getScheduler().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            GroupMsgDao.getInstance().saveMessage(message);
                        }
                    });
                }
            }
        };

        RxWebSocket.observeById(1033, GroupGameNotice.class)
                .subscribe(gameNoticeConsumer);

        RxWebSocket.observeById(1034, GroupGameNotice.class)
                .subscribe(gameNoticeConsumer);

        // Shared by notice ids 1021 and 1031: finalizes a matching pending message with gameStatus
        // -4, records the battle as completed, removes it from the list and reports
        // onBattleRemoved.
        Consumer<GroupGameMatchNotice> gameMatchNoticeConsumer = new Consumer<GroupGameMatchNotice>() {
            @Override
            public void accept(GroupGameMatchNotice groupGameMatchNotice) throws Exception {
                if (groupGameMatchNotice.group.groupId != groupId) {
                    return;
                }

                // Matching uses endsWith, so a notice id with extra leading characters before the
                // pending battle's id still matches. The emptiness check is required because every
                // string ends with "", so a pending message without a battleId would otherwise
                // match any notice.
                if (pendingMessage != null && pendingMessage.battleData != null
                        && !TextUtils.isEmpty(pendingMessage.battleData.battleId)
                        && groupGameMatchNotice.battleId.endsWith(pendingMessage.battleData.battleId)) {
                    pendingMessage.sendState = 0;
                    pendingMessage.gameStatus = -4;
                    final GroupMessage message = pendingMessage;
                    RxUtils.getScheduler().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            GroupMsgDao.getInstance().saveMessage(message);
                        }
                    });
                    pendingMessage = null;
                }

                // Recorded even when no pending message matched, so a later join response for this
                // battle is dropped by handleJoinMultiGame.
                completedBattleIds.add(groupGameMatchNotice.battleId);

                removeBattleById(groupGameMatchNotice.battleId);

                for (GameInviteListener listener : listeners) {
                    listener.onBattleRemoved(groupGameMatchNotice.battleId);
                }
            }
        };

        RxWebSocket.observeById(1021, GroupGameMatchNotice.class)
                .subscribe(gameMatchNoticeConsumer);

        RxWebSocket.observeById(1031, GroupGameMatchNotice.class)
                .subscribe(gameMatchNoticeConsumer);

        // Ids 1019 and 1029 add a new battle for this group; addBattle skips ids already listed
        // and may make the battle current, which starts the background check.
        RxWebSocket.observeById(1019, GroupGameNotice.class)
                .subscribe(new Consumer<GroupGameNotice>() {
                    @Override
                    public void accept(GroupGameNotice groupGameNotice) throws Exception {
                        if (groupGameNotice.group.groupId != groupId) {
                            return;
                        }
                        addBattle(groupGameNotice.groupBattleData);
                    }
                });

        RxWebSocket.observeById(1029, GroupGameNotice.class)
                .subscribe(new Consumer<GroupGameNotice>() {
                    @Override
                    public void accept(GroupGameNotice groupGameNotice) throws Exception {
                        if (groupGameNotice.group.groupId != groupId) {
                            return;
                        }
                        addBattle(groupGameNotice.groupBattleData);
                    }
                });

        // Shared by ids 1020 and 1030. Unlike gameMatchNoticeConsumer it matches the pending
        // message by exact id, sets gameStatus -2 (the value handleCancelResult also uses), does
        // not add the id to completedBattleIds, and reports onBattleReleased with a null game.
        Consumer<GroupGameMatchNotice> gameMatchEndNotice = new Consumer<GroupGameMatchNotice>() {
            @Override
            public void accept(GroupGameMatchNotice groupGameMatchNotice) throws Exception {
                if (groupGameMatchNotice.group.groupId != groupId) {
                    return;
                }

                if (pendingMessage != null && TextUtils.equals(pendingMessage.battleData.battleId, groupGameMatchNotice.battleId)) {
                    pendingMessage.sendState = 0;
                    pendingMessage.gameStatus = -2;
                    final GroupMessage message = pendingMessage;
                    RxUtils.getScheduler().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            GroupMsgDao.getInstance().saveMessage(message);
                        }
                    });
                    pendingMessage = null;
                }
                // Removing the battle also recomputes currentBattle and stops the countdown when
                // the user is left in no listed battle.
                removeBattleById(groupGameMatchNotice.battleId);

                for (GameInviteListener listener : listeners) {
                    listener.onBattleReleased(groupGameMatchNotice.battleId, null);
                }
            }
        };

        RxWebSocket.observeById(1020, GroupGameMatchNotice.class)
                .subscribe(gameMatchEndNotice);

        RxWebSocket.observeById(1030, GroupGameMatchNotice.class)
                .subscribe(gameMatchEndNotice);
    }

    /**
     * Removes the first battle with this id, then picks the next joined battle as current.
     * Example: list [A, B] with the user in both; removing A makes B current and the running
     * countdown is kept.
     */
    private void removeBattleById(String battleId) {
        for (GroupBattleData battle : battleList) {
            if (TextUtils.equals(battleId, battle.battleId)) {
                battleList.remove(battle);
                // Breaking right after remove stops the for-each before it advances over the
                // modified ArrayList.
                break;
            }
        }
        currentBattle = findJoinedBattle();
        if (currentBattle == null) {
            cancelCountdown();
        }
    }

    /**
     * Ignores ids already listed. Only when no battle is current and the user is a player does the
     * new battle become current and start the background check; a second joined battle is listed
     * but currentBattle keeps the first.
     */
    private void addBattle(GroupBattleData battle) {
        boolean isExists = false;
        for (GroupBattleData item : battleList) {
            if (TextUtils.equals(battle.battleId, item.battleId)) {
                isExists = true;
                break;
            }
        }
        if (!isExists) {
            battleList.add(battle);
            if (currentBattle == null && isUserInBattle(battle)) {
                currentBattle = battle;
                startBackgroundCheck();
            }
        }
    }

    /**
     * Linear scan comparing each player's uid with the logged-in user id; static so the room-list
     * observers apply the same test to server lists.
     */
    public static boolean isUserInBattle(GroupBattleData battle) {
        for (UserMini player : battle.players) {
            if (player.uid == UserManager.getUserId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first battle with this id, or null; TextUtils.equals also treats two null ids as
     * equal.
     */
    private GroupBattleData findBattleById(String battleId) {
        for (GroupBattleData battle : battleList) {
            if (TextUtils.equals(battle.battleId, battleId)) {
                return battle;
            }
        }
        return null;
    }

    /**
     * Replaces the matching entry in place, keeping its position. A battle not already listed is
     * not added, yet currentBattle is still recomputed from the list, so such a battle does not
     * become current through this call.
     */
    private void updateBattle(GroupBattleData newBattle) {
        for (int i = 0 ; i < battleList.size() ; i++) {
            GroupBattleData battle = battleList.get(i);
            if (TextUtils.equals(newBattle.battleId, battle.battleId)) {
                battleList.set(i, newBattle);
                break;
            }
        }
        currentBattle = findJoinedBattle();
        if (currentBattle == null) {
            cancelCountdown();
        }
    }

    /**
     * Each message from GroupMsgPresenter.loadPendingMessages is passed to cancelMessageBattle
     * with fromUser false and no observer: messages with a server battleId get a cancel request,
     * the others are cleaned up locally.
     */
    public void loadOfflineMessages() {
        if (!UserManager.isLogin()) {
            return;
        }
        // The flag is set before the asynchronous load, so a second call made while the first is
        // still loading does not start another.
        if (!offlineLoaded && NetworkUtils.isNetworkAvailable(BaseApp.getInstance())) {
            offlineLoaded = true;
            GroupMsgPresenter.loadPendingMessages(new CustomObserver<List<GroupMessage>>() {
                @Override
                public void handleResult(List<GroupMessage> groupMessages) {
                    if (groupMessages == null || groupMessages.size() <= 0) {
                        return;
                    }
                    for (GroupMessage message : groupMessages) {
                        GroupGameManager.this.cancelMessageBattle(null, message, false, null);
                    }
                }
            });
        }
    }

    /**
     * Returns early when no timer exists or it is already disposed, so calling it repeatedly has
     * no further effect.
     */
    private void cancelCountdown() {
        if (timerDisposable == null || timerDisposable.isDisposed()) {
            return;
        }
        timerDisposable.dispose();
        timerDisposable = null;
    }

    /**
     * Restarts the interval: first tick after 2000 ms, then every 3000 ms on RxJava's default
     * interval scheduler. A foreground tick resets the timestamp; the first background tick
     * records the time, and a later tick more than 10000 ms after that cancels the current battle.
     */
    private void startBackgroundCheck() {
        cancelCountdown();

        // Example: the first background tick at T records T; ticks at T+3 s, T+6 s and T+9 s stay
        // within 10000 ms, and the tick at T+12 s calls cancelCurrentBattle. backgroundStartTime
        // is not reset after that call, so every later background tick calls it again.
        timerDisposable = Observable.interval(2000, 3000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (AppProxy.getInstance().isForeground()) {
                    backgroundStartTime = 0;
                } else {
                    if (backgroundStartTime <= 0) {
                        backgroundStartTime = System.currentTimeMillis();
                    } else {
                        if (System.currentTimeMillis() - backgroundStartTime > 10000) {
                            cancelCurrentBattle();
                        }
                    }
                }
            }
        });
    }

    /**
     * Null is ignored; removal relies on the same equals the HashSet used when adding.
     */
    public void addListener(GameInviteListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(GameInviteListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * The invite is sent only when GamePreMatch.preMatch2 reports true; false or an error leaves
     * all state untouched.
     */
    @SuppressLint("CheckResult")
    public void sendGameInvite(final long groupId, final Game game, final String teamId) {
        GamePreMatch.getInstance().preMatch2(game, new CustomObserver<Boolean>() {
            @Override
            public void handleResult(Boolean canInvite) {
                if (canInvite) {
                    doSendInvite(groupId, game, teamId);
                }
            }
        });
    }

    /**
     * 发送游戏战斗邀请。
     * 每次只能拥有一个战斗，以第一个发出或进入的为准。
     */
    private void doSendInvite(final long groupId, final Game game, final String teamId) {
        // A held battle blocks the invite; the toast goes through the main-thread scheduler so
        // this path does not depend on the thread the preMatch2 callback runs on.
        if (currentBattle != null) {
            TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_GAME_INVALID,
                    "type", "1", "groupid", "" + groupId
            );
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_game_cancel_invite));
                }
            });
            return;
        }
        
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAMEINVITE_GO,
                "type", "chatgroup", "roomid", "" + groupId, "gameid", "" + game.gameId
        );
        AdEventReporter.getInstance().onSendGameInvite();
        AdEventReporter.getInstance().onGameInviteGo();

        // Stops any running check; it is started again only after a successful send of a msgType 2
        // message.
        cancelCountdown();

        // Placeholder shown while the request runs: sendState 1 and gameStatus -1, with battle
        // data holding only the game and the local user as the single player, and no battleId
        // until the server answers.
        final GroupMessage message = new GroupMessage();
        // playMode 2 gives msgType 5, any other playMode gives 2; only msgType 2 starts the
        // background check after success.
        message.msgType = game.playMode == 2 ? 5 : 2;
        message.groupId = groupId;
        message.userId = UserManager.getUserId();
        message.sendState = 1;
        GroupBattleData mockBattleData = new GroupBattleData();
        mockBattleData.game = game;
        mockBattleData.players = new ArrayList<>();
        UserMini userMini = new UserMini();
        userMini.uid = UserManager.getUserId();
        userMini.nickName = UserManager.getNickName();
        userMini.avatarUrl = UserManager.getAvatarUrl();
        mockBattleData.players.add(userMini);
        message.gameStatus = -1;
        message.battleData = mockBattleData;
        // The id from SnowFlake is negated before use; createTime is the local clock until a
        // server time replaces it.
        message.msgId = -SnowFlake.getInstance().nextId();
        message.createTime = System.currentTimeMillis();
        // Set before listeners hear onInviteSending, so notices handled during the request can
        // already match it.
        pendingMessage = message;

        for (GameInviteListener listener : listeners) {
            listener.onInviteSending(message);
        }

        // doOnNext runs on the io thread and updates and saves the message before the main-thread
        // subscriber dispatches; success copies the server battle data and serverTime, failure
        // sets sendState 2 and keeps whatever battle data and serverTime the response carries.
        GroupMsgPresenter.sendBattleMsg(groupId, game.gameId, teamId)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<TafResponse<SendGroupBattleMsgRsp>>() {
                    @Override
                    public void accept(TafResponse<SendGroupBattleMsgRsp> sendGroupBattleMsgRsp) throws Exception {
                        if (sendGroupBattleMsgRsp.isSuccess()) {
                            message.sendState = 0;
                            message.gameStatus = -1;
                            message.createTime = sendGroupBattleMsgRsp.getData().baseRsp.serverTime;
                            message.battleData = sendGroupBattleMsgRsp.getData().groupBattleData;
                        } else {
                            message.sendState = 2;
                            if (sendGroupBattleMsgRsp.getData() != null) {
                                if (sendGroupBattleMsgRsp.getData().groupBattleData != null) {
                                    message.battleData = sendGroupBattleMsgRsp.getData().groupBattleData;
                                }
                                if (sendGroupBattleMsgRsp.getData().baseRsp != null) {
                                    message.createTime = sendGroupBattleMsgRsp.getData().baseRsp.serverTime;
                                }
                            }
                        }
                        // Rebuilt after either branch so the saved payload matches the final
                        // battleData; the returned row id is kept on the message.
                        message.payloadJson = GsonUtil.toJson(message.battleData);
                        message.id = GroupMsgDao.getInstance().saveMessage(message);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A transport error marks the message failed; it is saved unless sendMode
                        // is 2.
                        message.sendState = 2;
                        if (sendMode != 2) {
                            message.id = GroupMsgDao.getInstance().saveMessage(message);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TafResponse<SendGroupBattleMsgRsp>>() {
                    @Override
                    public void accept(TafResponse<SendGroupBattleMsgRsp> sendGroupBattleMsgRsp) throws Exception {
                        // Any non-zero code is logged first; isSuccess then chooses the branch.
                        if (sendGroupBattleMsgRsp.getCode() != 0) {
                            LogUtils.tag(TAG).e("sendGroupBattleMsg groupId=%s gameId=%s return %s",
                                    groupId, game.gameId, sendGroupBattleMsgRsp.getCode());
                        }
                        // Success starts the background check for msgType 2 messages, then
                        // addBattle may make the server's battle current and restart that check;
                        // the return skips onInviteFailed.
                        if (sendGroupBattleMsgRsp.isSuccess()) {
                            if (message.msgType == 2) {
                                startBackgroundCheck();
                            }
                            // The captured message is updated here, so this callback does not
                            // depend on pendingMessage still being set.
                            message.battleData.battleId = sendGroupBattleMsgRsp.getData().groupBattleData.battleId;

                            LogUtils.tag(TAG).i("sendGroupBattleMsg return battle=%s", message.battleData.battleId);

                            addBattle(sendGroupBattleMsgRsp.getData().getGroupBattleData());

                            for (GameInviteListener listener : listeners) {
                                listener.onInviteSent(message);
                            }
                            return;
                        } else if (sendGroupBattleMsgRsp.getCode() == 411) {
                            TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_GAME_INVALID,
                                    "type", "1", "groupid", "" + groupId
                            );
                            ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_game_cancel_invite));
                        } else if (sendGroupBattleMsgRsp.getCode() == 403) {
                            TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_GAME_INVALID,
                                    "type", "2", "groupid", "" + groupId
                            );
                            pendingMessage = null;
                            downloadGame(game, new Action() {
                                @Override
                                public void run() throws Exception {
                                    retryGameInvite(message);
                                }
                            });
                        } else if (803 == sendGroupBattleMsgRsp.getCode()) {
                            TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_GAME_INVALID,
                                    "type", "3", "groupid", "" + groupId
                            );
                            pendingMessage = null;
                            ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_chat_send_fail_forbidden));
                        } else {
                            TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_GAME_INVALID,
                                    "type", "4-" + sendGroupBattleMsgRsp.getCode(), "groupid", "" + groupId
                            );
                            pendingMessage = null;
                        }
                        // Every non-success branch ends here, after its own tracking and toasts.
                        for (GameInviteListener listener : listeners) {
                            listener.onInviteFailed(message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Transport errors reach here after doOnError has marked the message failed;
                    // the pending message is dropped and listeners are told.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).e(throwable);
                        pendingMessage = null;
                        for (GameInviteListener listener : listeners) {
                            listener.onInviteFailed(message);
                        }
                    }
                });
    }

    /**
     * Disposes a download still running, registers the game through addNewestGame and ignores
     * progress pairs. An error shows a toast with game.ename formatted in; the action runs only on
     * completion, never after an error.
     */
    private void downloadGame(final Game game, final Action action) {
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
            downloadDisposable = null;
        }

        GameInfoManager.getInstance().addNewestGame(game);

        downloadDisposable = GameInfoManager.getInstance().downloadGame(game)
                .subscribe(new Consumer<MutablePair<Long, Long>>() {
                    @Override
                    public void accept(MutablePair<Long, Long> downloadingPair) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast3(
                                String.format(
                                        BaseApp.getInstance().getString(R.string.toast_message_game_download_failed),
                                        game.ename
                                )
                        );
                    }
                }, action);
    }

    /**
     * Null battles are ignored. The event is tracked with type "1" when fromUser is true and "2"
     * otherwise, and res "2" for playMode 2, otherwise "1". A successful response goes through
     * handleCancelResult; a non-zero code or an error goes to observer.showError and leaves local
     * state unchanged.
     */
    public void cancelBattle(final Activity activity, final long groupId, final GroupBattleData battle, boolean fromUser,
                             final CustomObserver<TafResponse<JceStruct>> observer) {
        if (battle == null) {
            return;
        }
        if (fromUser) {
            TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_GAME_CANCEL,
                    "gameId", "" + battle.game.gameId, "type", "1", "groupid", "" + groupId, "res", battle.game.playMode == 2 ? "2" : "1");
        } else {
            TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_GAME_CANCEL,
                    "gameId", "" + battle.game.gameId, "type", "2", "groupid", "" + groupId, "res", battle.game.playMode == 2 ? "2" : "1");
        }
        // No server battleId means the server has no battle to cancel, so only the local cleanup
        // runs; the observer is not passed on and receives no callback on this path.
        if (TextUtils.isEmpty(battle.battleId)) {
            handleCancelResult(battle, null, null);
            return;
        }
        CancelGroupBattleReq req = new CancelGroupBattleReq();
        req.groupId = groupId;
        req.setBattleId(battle.battleId);
        req.setTId(UserManager.getUserIdModel());

        // Request carries the group, the battle id and the user id model; RxThreadComposeUtil
        // chooses the threads.
        RetrofitManager.getInstance().create(GroupChatApi.class).cancelGroupBattle(req)
                .compose(RxThreadComposeUtil.create())
                .subscribe(new Consumer<TafResponse<JceStruct>>() {
                    @Override
                    public void accept(TafResponse<JceStruct> jceStructTafResponse) throws Exception {
                        if (jceStructTafResponse.getCode() == 0) {
                            handleCancelResult(battle, observer, jceStructTafResponse);
                        } else {
                            LogUtils.tag(TAG).e("cancelGroupBattle return %s",
                                    jceStructTafResponse.getCode());
                            if (observer != null) {
                                observer.showError(new TafException(jceStructTafResponse.getCode()));
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (observer != null) {
                            observer.showError(throwable);
                        }
                    }
                });
    }

    /**
     * Applies a confirmed cancel locally. playMode 1 removes the battle and reports
     * onBattleReleased; playMode 2 keeps the battle, drops the local user from its players and
     * reports onBattleJoined with that reduced battle. The observer is called last, so its
     * callback already sees the updated currentBattle.
     */
    private void handleCancelResult(final GroupBattleData battle, CustomObserver<TafResponse<JceStruct>> observer,
                                    TafResponse<JceStruct> response) {
        if (battle == null) {
            return;
        }

        // Removed before the pending-message check; removeBattleById also recomputes
        // currentBattle.
        if (battle.game.playMode == 1) {
            removeBattleById(battle.battleId);
        }
        if (pendingMessage != null && TextUtils.equals(pendingMessage.battleData.battleId, battle.battleId)) {
            pendingMessage.sendState = 0;
            pendingMessage.gameStatus = -2;
            final GroupMessage message = pendingMessage;
            // Cleared before the scheduled save, which uses the captured message.
            pendingMessage = null;
            RxUtils.getScheduler().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    GroupMsgDao.getInstance().saveMessage(message);
                }
            });
        }

        if (battle.game.playMode == 1) {
            cancelCountdown();
            if (!CollectionUtils.isEmpty(listeners)) {
                for (GameInviteListener listener : listeners) {
                    listener.onBattleReleased(battle.battleId, battle.game);
                }
            }
        } else if (battle.game.playMode == 2) {
            // Only the first player entry with the user's uid is removed; the break ends the loop
            // before iterating the modified list.
            if (!CollectionUtils.isEmpty(battle.players)) {
                for (UserMini userMini : battle.players) {
                    if (userMini.uid == UserManager.getUserId()) {
                        battle.players.remove(userMini);
                        break;
                    }
                }
            }
            // The battle object passed in is written back to the list, and currentBattle becomes
            // null unless the user is still in another listed battle.
            updateBattle(battle);

            if (!CollectionUtils.isEmpty(listeners)) {
                for (GameInviteListener listener : listeners) {
                    listener.onBattleJoined(battle);
                }
            }
        }

        // response is null when the cancel skipped the server request, but that path passes a null
        // observer too.
        if (observer != null) {
            observer.handleResult(response);
        }
    }

    /**
     * Uses the message's own groupId instead of the current group, so messages of any group, such
     * as those from loadOfflineMessages, can be cancelled.
     */
    public void cancelMessageBattle(final Activity activity, GroupMessage message, boolean fromUser, final CustomObserver<TafResponse<JceStruct>> observer) {
        if (message == null || message.battleData == null) {
            return;
        }
        cancelBattle(activity, message.groupId, message.battleData, fromUser, observer);
    }

    /**
     * Does nothing without a current group; passes fromUser true, so cancels from the background
     * timer are also tracked with type "1".
     */
    public void cancelCurrentBattle() {
        if (groupId == 0) {
            return;
        }
        if (currentBattle != null) {
            cancelBattle(null, groupId, currentBattle, true, null);
        }
    }

    /**
     * Same as cancelCurrentBattle but for a battle chosen by the caller, which need not be
     * current.
     */
    public void cancelGivenBattle(GroupBattleData battleData) {
        if (groupId == 0) {
            return;
        }
        if (battleData != null) {
            cancelBattle(null, groupId, battleData, true, null);
        }
    }

    /**
     * Gate through GamePreMatch.preMatch2; also the re-entry point after a confirmed cancel and
     * after a finished download.
     */
    public void acceptGameInvite(final Activity activity, final long groupId, final Game game, final String battleId, final long uid) {
        GamePreMatch.getInstance().preMatch2(game, new CustomObserver<Boolean>() {
            @Override
            public void handleResult(Boolean canAccept) {
                if (canAccept) {
                    doAcceptInvite(activity, groupId, game, battleId, uid);
                }
            }
        });
    }

    /**
     * The accept event and AdEventReporter fire before the busy check, so each attempt, retries
     * included, is counted.
     */
    private void doAcceptInvite(final Activity activity, final long groupId, final Game game, final String battleId, final long uid) {
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_GAMEINVITE_ACCEPT,
                "type", "chatgroup", "gameid", "" + game.gameId, "roomid", "" + groupId);
        AdEventReporter.getInstance().onGameInviteAccepted();

        // Holding a battle asks for confirmation; choice 1 cancels the current battle as a user
        // action and, only if that cancel succeeds, restarts acceptGameInvite, which finds
        // currentBattle cleared. currentBattle is read when the choice is made, not when the
        // dialog opens.
        if (currentBattle != null) {
            DialogUtil.showConfirmDialog(activity, false, 0, "", BaseApp.getInstance().getString(R.string.group_game_cancel_join_now), new Consumer<Integer>() {
                @Override
                public void accept(Integer o) throws Exception {
                    if (o != null && o == 1) {
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_GAMEINVITE_CANCEL,
                                "type", "chatgroup", "gameid", "" + game.gameId, "groupid", "" + groupId);
                        cancelBattle(activity, groupId, currentBattle, true, new CustomObserver<TafResponse<JceStruct>>() {
                            @Override
                            public void handleResult(TafResponse<JceStruct> response) {
                                if (response == null || !response.isSuccess()) {
                                    return;
                                }
                                acceptGameInvite(activity, groupId, game, battleId, uid);
                            }
                        });
                    }
                }
            });
            return;
        }
        // The server decides the join; this callback only routes the outcome by code.
        GroupMsgPresenter.joinBattle(groupId, game.gameId, battleId, uid, new CustomObserver<TafResponse<JoinGroupBattleRsp>>() {
            @Override
            public void handleResult(TafResponse<JoinGroupBattleRsp> joinGroupBattleRspTafResponse) {
                if (joinGroupBattleRspTafResponse.getCode() != 0) {
                    LogUtils.tag(TAG).e("joinGroupBattle groupId=%s, gameId=%s, battleId=%s return %s",
                            groupId, game.gameId, battleId, joinGroupBattleRspTafResponse.getCode());
                }
                // Only playMode 2 changes local state here; a successful join in any other mode
                // leaves battleList and listeners untouched in this method.
                if (joinGroupBattleRspTafResponse.getCode() == 0) {
                    if (game.playMode == 2) {
                        handleJoinMultiGame(groupId, joinGroupBattleRspTafResponse.getData().getGroupBattleData());
                    }
                } else if (joinGroupBattleRspTafResponse.getCode() == 404) {
                    ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_invite_invalid));
                    removeBattleById(battleId);
                    for (GameInviteListener listener : listeners) {
                        listener.onBattleRemoved(battleId);
                    }
                } else if (joinGroupBattleRspTafResponse.getCode() == 403) {
                    downloadGame(game, new Action() {
                        @Override
                        public void run() throws Exception {
                            if (activity.isFinishing() || activity.isDestroyed()) {
                                return;
                            }
                            acceptGameInvite(activity, groupId, game, battleId, uid);
                        }
                    });
                } else {
                    ToastUtil.showToast2(R.string.network_error);
                }
            }

            @Override
            public void showError(Throwable e) {
                LogUtils.tag(TAG).e(e);
                ToastUtil.showToast2(R.string.network_error);
            }
        });
    }

    public boolean hasCurrentBattle() {
        return currentBattle != null;
    }

    /**
     * Returns the object held in battleList, so changes to it change the listed entry.
     */
    public GroupBattleData getCurrentBattle() {
        return currentBattle;
    }

    /**
     * Returns the first battle in list order that includes the user, or null when the list is
     * empty or holds none.
     */
    private GroupBattleData findJoinedBattle() {
        for (GroupBattleData battle : battleList) {
            if (isUserInBattle(battle)) {
                return battle;
            }
        }
        return null;
    }

    /**
     * Re-sends an existing message with its own groupId, game id and teamId. It differs from
     * doSendInvite: addBattle runs inside doOnNext on the io thread, only a successful response is
     * saved, errors are not saved, and the tracking events use the current group id field.
     */
    @SuppressLint("CheckResult")
    public void retryGameInvite(final GroupMessage message) {
        if (currentBattle != null) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_game_cancel_invite));
                }
            });
            return;
        }

        cancelCountdown();

        // sendState 3 marks a retry in progress, where a first send uses 1.
        message.sendState = 3;
        pendingMessage = message;

        for (GameInviteListener listener : listeners) {
            listener.onInviteSending(message);
        }

        GroupMsgPresenter.sendBattleMsg(message.groupId, message.battleData.game.gameId, message.battleData.teamId)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<TafResponse<SendGroupBattleMsgRsp>>() {
                    @Override
                    public void accept(TafResponse<SendGroupBattleMsgRsp> sendGroupBattleMsgRsp) throws Exception {
                        // On success the server battle is added before the message takes the new
                        // battle data, payload and status and is saved.
                        if (sendGroupBattleMsgRsp.isSuccess()) {
                            addBattle(sendGroupBattleMsgRsp.getData().getGroupBattleData());

                            message.sendState = 0;
                            message.gameStatus = -1;
                            message.battleData = sendGroupBattleMsgRsp.getData().groupBattleData;
                            message.payloadJson = GsonUtil.toJson(message.battleData);
                            GroupMsgDao.getInstance().saveMessage(message);
                        } else {
                            // A failed response is not saved here; the message keeps sendState 2
                            // only in memory, with the server's battle data when present.
                            message.sendState = 2;
                            if (sendGroupBattleMsgRsp.getData() != null
                                    && sendGroupBattleMsgRsp.getData().groupBattleData != null) {
                                message.battleData = sendGroupBattleMsgRsp.getData().groupBattleData;
                            }
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        message.sendState = 2;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TafResponse<SendGroupBattleMsgRsp>>() {
                    @Override
                    public void accept(TafResponse<SendGroupBattleMsgRsp> sendGroupBattleMsgRsp) throws Exception {
                        // Success restarts the check for msgType 2 and copies the server battleId;
                        // unlike doSendInvite, addBattle has already run in doOnNext.
                        if (sendGroupBattleMsgRsp.isSuccess()) {
                            if (message.msgType == 2) {
                                startBackgroundCheck();
                            }
                            message.battleData.battleId = sendGroupBattleMsgRsp.getData().groupBattleData.battleId;

                            LogUtils.tag(TAG).i("sendGroupBattleMsg return battle=%s", message.battleData.battleId);

                            for (GameInviteListener listener : listeners) {
                                listener.onInviteSent(message);
                            }
                            return;
                        } else if (sendGroupBattleMsgRsp.getCode() == 411) {
                            TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_GAME_INVALID,
                                    "type", "1", "groupid", "" + groupId);
                            ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_game_cancel_invite));
                        } else if (sendGroupBattleMsgRsp.getCode() == 403) {
                            TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_GAME_INVALID,
                                    "type", "2", "groupid", "" + groupId);
                            pendingMessage = null;
                            downloadGame(message.battleData.game, new Action() {
                                @Override
                                public void run() throws Exception {
                                    retryGameInvite(message);
                                }
                            });
                        } else if (803 == sendGroupBattleMsgRsp.getCode()) {
                            TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_GAME_INVALID,
                                    "type", "3", "groupid", "" + groupId);
                            pendingMessage = null;
                            ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_chat_send_fail_forbidden));
                        } else {
                            TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_GAME_INVALID,
                                    "type", "4-" + sendGroupBattleMsgRsp.getCode(), "groupid", "" + groupId);
                            pendingMessage = null;
                        }
                        // Reached by every non-success code.
                        for (GameInviteListener listener : listeners) {
                            listener.onInviteFailed(message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        pendingMessage = null;
                        for (GameInviteListener listener : listeners) {
                            listener.onInviteFailed(message);
                        }
                    }
                });
    }

    /**
     * Does nothing when groupId is not the current group, so the observer is never called.
     * Otherwise it refetches and binds the observer to the new stream until the fragment's DESTROY
     * event.
     */
    public void observeRoomListForGroup(LifecycleProvider<FragmentEvent> provider, long groupId, CustomObserver<TafResponse<GroupGameRoomListRsp>> observer) {
        if (this.groupId == groupId) {
            // 请求最新的数据
            fetchRoomList();
            // 并会同步到现有的监听，到FragmentEvent.DESTROY的时候一并销毁
            roomListObservable.compose(provider.bindUntilEvent(FragmentEvent.DESTROY))
                    .doOnNext(new Consumer<TafResponse<GroupGameRoomListRsp>>() {
                        @Override
                        public void accept(TafResponse<GroupGameRoomListRsp> response) throws Exception {
                            // Failed or empty responses are passed to the observer unchanged.
                            if (!response.isSuccess() || response.getData() == null || response.getData().list == null || response.getData().list.size() <= 0) {
                                return;
                            }
                            List<GroupBattleData> list = response.getData().list;
                            GroupBattleData myBattle = null;
                            for (GroupBattleData battle : list) {
                                if (GroupGameManager.isUserInBattle(battle)) {
                                    myBattle = battle;
                                    break;
                                }
                            }
                            if (myBattle != null) {
                                // Moves the user's battle to the front of the response list in
                                // place. Example: [A, B (mine), C] becomes [A, C] and then [B, A,
                                // C]. battleList was filled by copying this list earlier, so its
                                // order is unaffected.
                                if (list.remove(myBattle)) {
                                    list.add(0, myBattle);
                                }
                            }
                        }
                    }).subscribe(observer);
        }
    }

    /**
     * Attaches to the existing replayed stream without a new request. When no fetch has happened
     * since the instance was created it only logs and returns, and the observer is never called.
     */
    public void observeRoomList(
            LifecycleProvider<FragmentEvent> provider,
            final long groupId,
            CustomObserver<TafResponse<GroupGameRoomListRsp>> observer) {
        // The field stays null until setGroupInfo fetches a non-zero group.
        if (roomListObservable == null) {
            LogUtils.tag(TAG).e((Object) "getGameRoomListObservable == null, did you call setGroupInfo?");
            return;
        }

        roomListObservable.compose(provider.bindUntilEvent(FragmentEvent.DESTROY))
                .doOnNext(new Consumer<TafResponse<GroupGameRoomListRsp>>() {
                    @Override
                    public void accept(TafResponse<GroupGameRoomListRsp> response) throws Exception {
                        // Same reordering as observeRoomListForGroup: failed or empty responses
                        // pass through untouched, otherwise the user's battle moves to index 0.
                        if (!response.isSuccess() || response.getData() == null
                                || response.getData().list == null
                                || response.getData().list.size() <= 0) {
                            return;
                        }
                        List<GroupBattleData> list = response.getData().list;
                        GroupBattleData myBattle = null;
                        for (GroupBattleData battle : list) {
                            if (GroupGameManager.isUserInBattle(battle)) {
                                myBattle = battle;
                                break;
                            }
                        }
                        if (myBattle != null) {
                            if (list.remove(myBattle)) {
                                list.add(0, myBattle);
                            }
                        }
                    }
                }).subscribe(observer);
    }

    /**
     * Handles a successful join of a playMode 2 battle: builds a local message (msgType 5,
     * sendState 0, gameStatus -1) carrying the server battle data, writes the battle into the list
     * and reports onInviteReceived. The message is neither saved here nor stored as
     * pendingMessage.
     */
    private void handleJoinMultiGame(long groupId, GroupBattleData battleData) {
        // A match notice can arrive before the join response; its id is then in completedBattleIds
        // and the join result is dropped.
        if (completedBattleIds.contains(battleData.battleId)) {
            LogUtils.tag(TAG).w("receive match complete notice before joinMultiGameRsp, battleId=%s", battleData.battleId);
            return;
        }

        // The id from SnowFlake is negated before use, as in doSendInvite.
        GroupMessage message = new GroupMessage();
        message.msgType = 5;
        message.groupId = groupId;
        message.userId = UserManager.getUserId();
        message.sendState = 0;
        message.gameStatus = -1;
        message.msgId = -SnowFlake.getInstance().nextId();
        message.createTime = System.currentTimeMillis();
        message.battleData = battleData;
        // Only replaces an already listed battle; one not yet in battleList is not added by this
        // call.
        updateBattle(battleData);

        LogUtils.tag(TAG).i("handleJoinMultiGameRsp battle=%s", battleData.battleId);

        for (GameInviteListener listener : listeners) {
            listener.onInviteReceived(message);
        }
    }

    /**
     * Callbacks with empty defaults, so subclasses override only what they need. onInviteSending,
     * onInviteSent and onInviteFailed follow an invite send or retry; onInviteReceived follows a
     * playMode 2 join; onBattleRemoved follows a match notice or a 404 on join; onBattleReleased
     * may carry a null game; onBattleJoined receives a playMode 2 battle after the user left it.
     */
    public static abstract class GameInviteListener {
        public void onInviteSending(GroupMessage message) {}
        public void onInviteSent(GroupMessage message) {}
        public void onInviteFailed(GroupMessage message) {}
        public void onInviteReceived(GroupMessage message) {}

        public void onBattleRemoved(String battleId) {}
        public void onBattleReleased(String battleId, Game game) {}
        public void onBattleChanged(GroupBattleData battle) {}
        public void onBattleJoined(GroupBattleData battle) {}

        public void onMessageBattleChanged(String battleId, GroupMessage message) {}
    }
}
