/*
 * Shows the open game rooms of one group chat, keeps that list current, and launches games when
 * the server reports a match. The group id comes from the fragment arguments, which setupListeners
 * reads, or from setGroupId. The room list is fetched through GroupGameManager and then patched by
 * its invite listener and by socket notices filtered by that id. onCreate watches the socket
 * connection: on a reconnect it refreshes the list at once if the fragment is resumed, or defers
 * the refresh to onStart through pendingRefresh. Each add or remove of a room also rewrites the
 * count in the host activity's tab title.
 */
package com.dallevex.omhcg.ui.im.groupchat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.crashlytics.android.Crashlytics;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.permission.BasePermissionFragment;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GroupBattleData;
import com.dallevex.omhcg.hcg.GroupGameMatchNotice;
import com.dallevex.omhcg.hcg.GroupGameNotice;
import com.dallevex.omhcg.hcg.GroupGameRoomListRsp;
import com.dallevex.omhcg.hcg.GroupInfo;
import com.dallevex.omhcg.hcg.MatchResultNotice;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.hcg.TeamInfo;
import com.dallevex.omhcg.hcg.TeamMatchResultNotice;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.manager.TeamGameMatch;
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.model.db.table.GroupMessage;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.adapter.GroupChatGameRoomAdapter;
import com.dallevex.omhcg.ui.game.Game1v1Context;
import com.dallevex.omhcg.ui.game.GameContext;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.game.TeamGameContext;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;
import com.dallevex.omhcg.view.util.DialogUtil;
import com.dallevex.websocket.RxWebSocket;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;

import org.apache.commons.lang3.tuple.MutablePair;

/**
 * The host must be a GroupChatActivity, because updateGameTabTitle casts getActivity() to that
 * type to reach its tab layout.
 */
public class GroupGameFragment extends BasePermissionFragment {

    private static final String TAG = "GroupGameFragment";
    /**
     * Request code passed to GroupGameChooseActivity; onActivityResult acts only on a result that
     * carries this code.
     */
    public static final int REQUEST_CODE_CREATE_GAME = 1;

    @Bind(R.id.rv_game_list)
    RecyclerView rv_game_list;

    @Bind(R.id.btn_create_game)
    View btn_create_game;

    /**
     * Id of the group whose rooms are shown. It stays zero until setupListeners reads the
     * arguments or setGroupId sets it, and the socket filters and room requests below compare
     * against it or send it.
     */
    long groupId;

    /**
     * Completed in onDestroy. Nothing shown here subscribes to it; the socket streams are bound
     * through bindUntilEvent(DESTROY) or bindUntilEvent(DESTROY_VIEW).
     */
    BehaviorSubject<Boolean> lifecycleSubject = BehaviorSubject.create();

    /**
     * Created in setupListeners, so it is replaced each time the view is recreated.
     */
    GroupChatGameRoomAdapter gameRoomAdapter;

    /**
     * Kept so that onDestroyView can remove the same instance that setupListeners registered with
     * the singleton.
     */
    GroupGameManager.GameInviteListener gameInviteListener;
    /**
     * Set when the socket reconnects while the fragment is not resumed. onStart consumes it by
     * calling refreshRoomList, which clears it.
     */
    private boolean pendingRefresh = false;

    /**
     * Stores the id under the "groupId" key, which setupListeners reads back once the view exists.
     */
    public static GroupGameFragment newInstance(long groupId) {
        GroupGameFragment fragment = new GroupGameFragment();
        Bundle args = new Bundle();
        args.putLong("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the arguments with a new Bundle that holds only this id. It also sets the field
     * directly, so the reload below already requests the new group.
     */
    public void setGroupId(long id) {
        Bundle args = new Bundle();
        args.putLong("groupId", id);
        groupId = id;
        this.setArguments(args);
        loadRoomList();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_group_game, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because setupListeners dereferences btn_create_game and
        // rv_game_list.
        ButterKnife.bind(this, view);
        setupListeners();
        // Runs after setupListeners, so the adapter that the response fills already exists.
        loadRoomList();
        // Any joined group triggers a reload, because the callback does not compare groupInfo with
        // groupId. The listener is kept in groupDataListener for removal in onDestroyView.
        GroupDataManager.getInstance().addListener(groupDataListener = new GroupDataManager.Listener() {
            @Override
            public void onGroupJoined(GroupInfo groupInfo) {
                loadRoomList();
            }
        });
    }

    /**
     * The exact instance registered in onViewCreated, so that removal matches it.
     */
    GroupDataManager.Listener groupDataListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed in onDestroyView, because onViewCreated adds them again. The
        // singletons keep a reference to this fragment until then.
        GroupDataManager.getInstance().removeListener(groupDataListener);
        GroupGameManager.getInstance().removeListener(gameInviteListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Completing signals the end of the fragment to any subscriber of the subject.
        lifecycleSubject.onComplete();
    }

    @SuppressLint("CheckResult")
    protected void setupListeners() {
        // Without arguments, groupId keeps whatever value it already had, for example one set
        // earlier through setGroupId.
        if (getArguments() != null) {
            groupId = getArguments().getLong("groupId");
        }
        btn_create_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-member gets a toast and is stopped before the click is tracked or the
                // chooser opens.
                if (!GroupDataManager.getInstance().isGroupMember(groupId)) {
                    ToastUtil.show(BaseApp.getAppContext().getString(R.string.join_group_first));
                    return;
                }
                TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_GAMETAB_CREATE_CLICK, "groupid", groupId + "");
                // Opens the chooser for a result; onActivityResult then sends the invite for the
                // chosen game.
                GroupGameChooseActivity.start(GroupGameFragment.this, REQUEST_CODE_CREATE_GAME);
            }
        });
        // The list is vertical and not reversed, so the adapter's first battle is shown at the
        // top.
        rv_game_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The field is assigned inside the call so that the listeners registered below can use the
        // same adapter.
        rv_game_list.setAdapter(gameRoomAdapter = new GroupChatGameRoomAdapter(getActivity(), new GroupChatGameRoomAdapter.Listener() {
            @Override
            public void onBattleClick(GroupBattleData groupBattle) {
                // owner is true whenever the current user is among the battle's players, not only
                // when that user created it. Such a tap cancels the battle instead of joining it.
                boolean owner = false;
                for (UserMini user : groupBattle.players) {
                    if (user.uid == UserManager.getUserId()) {
                        owner = true;
                        break;
                    }
                }
                if (owner) {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_GAMEINVITE_CANCEL, "type", "chatgroup", "gameid", groupBattle.game.gameId + "", "groupid", groupId + "");
                    GroupGameManager.getInstance().cancelGivenBattle(groupBattle);
                }else{
                    if (!GroupDataManager.getInstance().isGroupMember(groupId)) {
                        ToastUtil.show(BaseApp.getAppContext().getString(R.string.join_group_first));
                        return;
                    }
                    // Joining goes through joinGame, which may download the game first.
                    joinGame(groupBattle);
                }
            }
        }));

        // Each callback patches the adapter in place. Callbacks that move or remove rows also
        // redraw the list and refresh the tab count; the ones that only call updateBattle do not
        // call notifyDataSetChanged here.
        GroupGameManager.getInstance().addListener(gameInviteListener = new GroupGameManager.GameInviteListener() {
            @Override
            public void onInviteSent(GroupMessage msg) {
                // A sent invite's battle is moved to the top, then the whole list is redrawn and
                // the count updated.
                gameRoomAdapter.moveToTop(msg.battleData);
                gameRoomAdapter.notifyDataSetChanged();
                updateGameTabTitle(gameRoomAdapter.getItemCount());
            }

            @Override
            public void onInviteFailed(GroupMessage msg) {
                gameRoomAdapter.updateBattle(msg.battleData);
            }

            @Override
            public void onBattleReleased(String battleId, Game game) {
                gameRoomAdapter.removeBattle(battleId);
                gameRoomAdapter.notifyDataSetChanged();
                updateGameTabTitle(gameRoomAdapter.getItemCount());
            }

            @Override
            public void onBattleJoined(GroupBattleData battle) {
                gameRoomAdapter.updateBattle(battle);
            }

            @Override
            public void onInviteReceived(GroupMessage msg) {
                gameRoomAdapter.updateBattle(msg.battleData);
            }

            @Override
            public void onBattleRemoved(String battleId) {
                gameRoomAdapter.removeBattle(battleId);
                gameRoomAdapter.notifyDataSetChanged();
                updateGameTabTitle(gameRoomAdapter.getItemCount());
            }

            @Override
            public void onBattleChanged(GroupBattleData battle) {
                gameRoomAdapter.updateBattle(battle);
            }

        });
        // Message id 1019 carries a battle for some group; only battles whose group matches
        // groupId are added to the list.
        RxWebSocket.observeById(1019, GroupGameNotice.class).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .filter(new Predicate<GroupGameNotice>() {
                    @Override
                    public boolean test(GroupGameNotice notice) throws Exception {
                        return notice.group.groupId == groupId;
                    }
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<GroupGameNotice>() {
                    @Override
                    public void accept(GroupGameNotice groupGameNotice) throws Exception {
                        gameRoomAdapter.addBattle(groupGameNotice.groupBattleData);
                        gameRoomAdapter.notifyDataSetChanged();
                        updateGameTabTitle(gameRoomAdapter.getItemCount());
                    }
                });

        // Message id 1020 names a battle by battleId; for this group its row is removed and the
        // count refreshed.
        RxWebSocket.observeById(1020, GroupGameMatchNotice.class).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .filter(new Predicate<GroupGameMatchNotice>() {
                    @Override
                    public boolean test(GroupGameMatchNotice groupGameMatchNotice) throws Exception {
                        return groupGameMatchNotice.group.groupId == groupId;
                    }
                })
                .subscribe(new Consumer<GroupGameMatchNotice>() {
                    @Override
                    public void accept(GroupGameMatchNotice groupGameMatchNotice) throws Exception {
                        gameRoomAdapter.removeBattle(groupGameMatchNotice.battleId);
                        gameRoomAdapter.notifyDataSetChanged();
                        updateGameTabTitle(gameRoomAdapter.getItemCount());
                    }
                });

        // 1v1 match results are not filtered by group. Every result received while this fragment
        // has its view launches the game on the top activity.
        RxWebSocket.observe(MatchResultNotice.class).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<MatchResultNotice>() {
                    @Override
                    public void accept(MatchResultNotice matchResultNotice) throws Exception {
                        // A null notice is ignored.
                        if (matchResultNotice == null) {
                            return;
                        }

                        // The game opens on whatever activity is on top, not on this fragment's
                        // host. Nothing happens when no activity is on top.
                        Activity top = ActivityStack.getInstance().getTopActivity();

                        if (top != null) {
                            String wsConnStr = "";
                            PlayerInfo otherPlayerInfo = null;
                            // Splits the players: the entry with the current user's uid supplies
                            // wsConnStr, and any other entry becomes the opponent. With three
                            // players the last non-user entry wins, and if the user is absent
                            // wsConnStr stays empty.
                            for (PlayerInfo playerInfo : matchResultNotice.players) {
                                if (playerInfo.uid == UserManager.getUserId()) {
                                    wsConnStr = playerInfo.wsConnStr;
                                } else {
                                    otherPlayerInfo = playerInfo;
                                }
                            }

                            // A connType of 2 makes the match friendly; any other value does not.
                            boolean friendly = matchResultNotice.connType == 2;
                            Game1v1Context gameContext = new Game1v1Context.Builder().setFriendly(friendly).setRoomId(matchResultNotice.roomId)
                                    .setGame(matchResultNotice.game)
                                    .setOpponentName(wsConnStr)
                                    .setMode(1)
                                    .setPlayerInfo(otherPlayerInfo)
                                    .build();
                            // Tags the launch as coming from the group chat.
                            gameContext.source = GameContext.Source.CHATGROUP.desc;
                            // Records the game id and room id in the crash log before the launch,
                            // so a crash during the launch carries them.
                            Crashlytics.log("launch game, id=" + matchResultNotice.game.gameId + " roomId=" + matchResultNotice.roomId);
                            GameLauncher.getInstance().launch(top, gameContext, GroupGameManager.getInstance());

                        }

                    }
                });

        // Message id 1029 is handled like 1019, but the group check sits inside the consumer
        // instead of in a filter.
        RxWebSocket.observeById(1029, GroupGameNotice.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<GroupGameNotice>() {
                    @Override
                    public void accept(GroupGameNotice groupGameNotice) throws Exception {
                        if (groupGameNotice.group.groupId == groupId) {
                            gameRoomAdapter.addBattle(groupGameNotice.groupBattleData);
                            gameRoomAdapter.notifyDataSetChanged();
                            updateGameTabTitle(gameRoomAdapter.getItemCount());
                        }
                    }
                });

        // Message id 1014 starts a team game. The notice is not compared with groupId, and the
        // context takes groupId as its team id.
        RxWebSocket.observeById(1014, TeamMatchResultNotice.class).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<TeamMatchResultNotice>() {
                    @Override
                    public void accept(TeamMatchResultNotice teamMatchResultNotice) throws Exception {
                        LogUtils.tag(TAG).i("teamMatchResultNotice");
                        TeamGameContext ctx = new TeamGameContext();
                        ctx.teamId = groupId;
                        ctx.matchToken = teamMatchResultNotice.battleId;
                        ctx.source = GameContext.Source.CHATGROUP.desc;
                        ctx.game = teamMatchResultNotice.game;
                        ctx.roomId = teamMatchResultNotice.roomId;
                        // Picks the current user's connection string; if the user is not listed,
                        // ctx.url keeps its default.
                        for (PlayerInfo playerInfo : teamMatchResultNotice.players) {
                            if (playerInfo.uid == UserManager.getUserId()) {
                                ctx.url = playerInfo.wsConnStr;
                                break;
                            }
                        }
                        ctx.players = teamMatchResultNotice.players;
                        // Collects the uids in player order. blockingGet returns at once, because
                        // fromIterable over a list emits synchronously and then completes.
                        ctx.uids = Observable.fromIterable(teamMatchResultNotice.players).map(new Function<PlayerInfo, Long>() {
                            @Override
                            public Long apply(PlayerInfo playerInfo) throws Exception {
                                return playerInfo.uid;
                            }
                        }).toList().blockingGet();
                        // Exit is disabled for a freshly matched game, while a resumed pending
                        // match below enables it.
                        ctx.enableExit = false;
                        ctx.guideMode = false;
                        // Launched on the host activity rather than the top one, and
                        // GroupGameManager is passed along as in the 1v1 case.
                        GameLauncher.getInstance().launch(getActivity(), ctx, GroupGameManager.getInstance());
                    }
                });

    }

    /**
     * Last known socket state, against which the reconnect check compares each emission.
     */
    boolean connected;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeded from the current state, so a connection that is already open does not count as a
        // reconnect on the first emission.
        connected = RxWebSocket.isConnected();
        // Bound until DESTROY rather than DESTROY_VIEW, so reconnects are still seen while the
        // view is gone and turn into a pending refresh.
        RxWebSocket.observeConnected().compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isConnected) throws Exception {
                        // Only a change from false to true triggers a refresh. For example, the
                        // states false, true, true cause one refresh, and false, true, false, true
                        // cause two.
                        if (!connected && isConnected) {
                            connected = true;
                            if (isResumed()) {
                                refreshRoomList();
                            }else{
                                pendingRefresh = true;
                            }
                        }
                        // Every state is stored, including drops, so the next connect counts as a
                        // change.
                        connected = isConnected;
                    }
                });

        if (connected) {
            // 只在连接成功之后，检查等待的团战，如果有就询问是否重启
            checkPendingTeamMatch();
        }
    }

    /**
     * Fetches the list again after a reconnect and checks for a pending team match again. The flag
     * is cleared first, so onStart does not repeat a refresh already started here.
     */
    private void refreshRoomList() {
        pendingRefresh = false;
        // 主动拉取一下房间列表
        GroupGameManager.getInstance().observeRoomListForGroup(this, groupId, new CustomObserver<TafResponse<GroupGameRoomListRsp>>() {

            @Override
            public void handleResult(TafResponse<GroupGameRoomListRsp> rsp) {
                // The response may arrive after the fragment was removed, and then the adapter is
                // left alone.
                if (!isAdded()) {
                    return;
                }
                // A failed or empty response keeps the current rows instead of clearing them. For
                // example, a success that lists zero rooms leaves the old rows and the old count.
                if (rsp.isSuccess() && rsp.getData() != null && rsp.getData().list != null && rsp.getData().list.size() > 0) {
                    ArrayList<GroupBattleData> battles = rsp.getData().list;
                    gameRoomAdapter.setBattles(battles);
                    gameRoomAdapter.notifyDataSetChanged();
                    updateGameTabTitle(gameRoomAdapter.getItemCount());
                }

            }

            @Override
            public void showError(Throwable e) {
                LogUtils.tag(TAG).e(e);
            }
        });
        // Runs right after the fetch is started, not after its result.
        checkPendingTeamMatch();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Performs the refresh that the reconnect handler deferred while the fragment was not
        // resumed.
        if (pendingRefresh) {
            refreshRoomList();
        }
    }

    /**
     * Asks whether the user still belongs to a team and does nothing if not. A team from another
     * group is left, a team of this group in any state other than 3 is ignored, and one in state 3
     * brings a dialog to re-enter or cancel.
     */
    private void checkPendingTeamMatch() {
        TeamGameMatch.queryPendingTeam(new Consumer<Pair<TeamInfo, Game>>() {
            @Override
            public void accept(Pair<TeamInfo, Game> pair) throws Exception {
                if (pair.first == null) {
                    return;
                }
                // A pending team tied to another group is left in the background, and both success
                // and failure are only logged.
                if (pair.first.groupId != groupId) {
                    LogUtils.tag(TAG).i("pending team.groupId(%s) != this.groupId(%s)", pair.first.groupId, groupId);
                    TeamGameMatch.leaveTeam(pair.first.teamId, new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.tag(TAG).i("leaveTeam ok");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.tag(TAG).e("leaveTeam failed: %s", throwable.getMessage());
                        }
                    });
                    return;
                }
                if (pair.first.state != 3) {
                    // 只关注开始游戏之后的状态
                    return;
                }
                // The dialog appears only while the fragment is attached and resumed; otherwise
                // this check shows nothing.
                if (isAdded() && isResumed()) {
                    DialogUtil.showDialog(getActivity(), false, 0, 0, R.string.msg_team_game_in_gaming, false, new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // Choice 2 cancels the pending team. Any other value queries the team
                            // again and re-enters its game.
                            if (integer == 2) {
                                // 取消等待
                                TeamGameMatch.cancelPendingTeam();
                            }else{
                                // Queried again instead of reusing the earlier pair, so the
                                // rebuilt context reflects the team as it is after the dialog.
                                TeamGameMatch.queryPendingTeam(new Consumer<Pair<TeamInfo, Game>>() {
                                    @Override
                                    public void accept(Pair<TeamInfo, Game> pair) throws Exception {
                                        // 重新进入房间
                                        if (pair.first != null && isAdded()) {
                                            TeamInfo teamInfo = pair.first;
                                            ArrayList<Long> uids = new ArrayList<>();
                                            // Flattens the uid list of each team into one list, in
                                            // team order.
                                            for (ArrayList<Long> arrayList : teamInfo.teams) {
                                                uids.addAll(arrayList);
                                            }
                                            TeamGameContext ctx = new TeamGameContext();
                                            // Unlike the 1014 handler, the ids come from the
                                            // pending team: teamId takes its groupId and roomId
                                            // takes its teamId.
                                            ctx.teamId = teamInfo.groupId;
                                            ctx.matchToken = teamInfo.battleId;
                                            ctx.game = pair.second;
                                            for (PlayerInfo playerInfo : teamInfo.players) {
                                                if (playerInfo.uid == UserManager.getUserId()) {
                                                    ctx.url = playerInfo.wsConnStr;
                                                    break;
                                                }
                                            }
                                            ctx.roomId = teamInfo.teamId;
                                            ctx.players = teamInfo.players;
                                            ctx.uids = uids;
                                            // Exit is enabled for a resumed match, and the launch
                                            // below omits the GroupGameManager argument used for
                                            // fresh matches.
                                            ctx.enableExit = true;
                                            ctx.guideMode = false;
                                            ctx.source = GameContext.Source.CHATGROUP.desc;
                                            GameLauncher.getInstance().launch(getActivity(), ctx);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        LogUtils.tag(TAG).e(throwable);
                                    }
                                });
                            }
                        }
                    });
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
     * Holds the one download started by joinGame, so a new join can dispose the previous one
     * first.
     */
    Disposable joinDisposable;

    private void cancelJoinDisposable() {
        // Only a live subscription is disposed and cleared; a finished one stays referenced until
        // the next assignment replaces it.
        if (joinDisposable != null && !joinDisposable.isDisposed()) {
            joinDisposable.dispose();
            joinDisposable = null;
        }
    }

    /**
     * Joins at once when the game is available locally. Otherwise it downloads the game and joins
     * when the download completes, or shows a toast naming the game if the download fails.
     */
    private void joinGame(final GroupBattleData groupBattle) {
        if (!isAdded()) {
            return;
        }
        // A playMode of 2 is reported as "2", and every other mode as "1".
        TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_GAMETAB_JOIN_GAME, "gameId", groupBattle.game.gameId + "", "groupid",groupId+"",
                "res",groupBattle.game.playMode==2?"2":"1");
        GameInfoManager gameInfoManager = GameInfoManager.getInstance();
        if (gameInfoManager.isAvailable(groupBattle.game)) {
            // A battle without an owner is joined with owner uid 0.
            long owner = 0;
            if (groupBattle.owner != null) {
                owner = groupBattle.owner.uid;
            }
            GroupGameManager.getInstance().acceptGameInvite(getActivity(), groupId, groupBattle.game, groupBattle.battleId,owner);
            return;
        }

        // Disposes a previous download, so two quick taps on different battles do not both end in
        // a join.
        cancelJoinDisposable();
        // Bound until DESTROY, so a download can finish after the view is gone; the completion
        // handler checks isAdded before joining.
        joinDisposable = gameInfoManager.downloadGame(groupBattle.game).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MutablePair<Long, Long>>() {
                    // Progress pairs are ignored; only failure and completion act.
                    @Override
                    public void accept(MutablePair<Long, Long> longLongMutablePair) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showLongToast(String.format(getString(R.string.toast_message_game_download_failed), groupBattle.game.ename));
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        if (!isAdded()) {
                            return;
                        }
                        long owner = 0;
                        if (groupBattle.owner != null) {
                            owner = groupBattle.owner.uid;
                        }
                        GroupGameManager.getInstance().acceptGameInvite(getActivity(), groupId, groupBattle.game, groupBattle.battleId, owner);
                    }
                });


    }

    /**
     * Unlike refreshRoomList, this goes through observeRoomList, does not check isAdded, and does
     * not look for a pending team match.
     */
    protected void loadRoomList() {

        GroupGameManager.getInstance().observeRoomList(this, groupId, new CustomObserver<TafResponse<GroupGameRoomListRsp>>() {
            @Override
            public void handleResult(TafResponse<GroupGameRoomListRsp> rsp) {
                // A failed or empty response keeps the rows already shown.
                if (rsp.isSuccess() && rsp.getData() != null && rsp.getData().list != null && rsp.getData().list.size() > 0) {
                    ArrayList<GroupBattleData> battles = rsp.getData().list;
                    gameRoomAdapter.setBattles(battles);
                    gameRoomAdapter.notifyDataSetChanged();
                    updateGameTabTitle(gameRoomAdapter.getItemCount());
                }
            }

            @Override
            public void showError(Throwable e) {
                LogUtils.tag(TAG).e(e);
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the chooser's successful result with data, and reads the chosen Game from
        // the "game" extra.
        if (requestCode == REQUEST_CODE_CREATE_GAME && resultCode == Activity.RESULT_OK && data != null) {
            Game game = (Game) data.getSerializableExtra("game");
            TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_GAMETAB_CREATE_GAME, "gameId", game.gameId + "", "groupid", groupId+"",
                    "res",game.playMode==2?"2":"1");
            // No row is added here; the list changes only through the manager's listener or the
            // socket notices.
            GroupGameManager.getInstance().sendGameInvite(groupId, game, "");
        }
    }


    /**
     * Writes the count into the tab at index 1 as the group game label followed by the number in
     * parentheses, so a count of 3 ends in "(3)". It returns quietly when the fragment is detached
     * or when the tab layout or title view is missing.
     */
    private void updateGameTabTitle(int roomCount) {
        if (getActivity() == null) {
            return;
        }
        SlidingTabLayout tabs = ((GroupChatActivity) getActivity()).getTabLayout();
        if (tabs == null) {
            return;
        }
        TextView textView = tabs.getTitleView(1);
        if (textView != null) {
            textView.setText(StringUtils.formatString("%s(%d)", getString(R.string.group_game), roomCount));
        }
    }
}
