/*
 * Keeps the signed-in user's group and chat-room messages, message sessions and group list in step
 * across the server, the local database and the open chat screen. A single instance registers on
 * EventBus and on the websocket in init. Two paths then feed the same handling: pushed notices
 * from subscribeNotices and paged pulls from syncDataFromServer. They share the cursor fields
 * syncMsgId, pushStartMsgId, latestPushMsgId and syncCompleted, so pulling hands over to pushes
 * once it has caught up. The send methods show a message at once through the ChatListener, then
 * save it and update its session when the server replies. The open screen is known only through
 * chatListener together with currentGroupId and currentChatType.
 */
package com.dallevex.omhcg.manager.groupchat;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.PatternUtil;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.base.model.NetworkEvent;
import com.dallevex.omhcg.hcg.GetGroupConfigRsp;
import com.dallevex.omhcg.hcg.GetUserGroupsRsp;
import com.dallevex.omhcg.hcg.GroupComInfo;
import com.dallevex.omhcg.hcg.GroupData;
import com.dallevex.omhcg.hcg.GroupGameNotice;
import com.dallevex.omhcg.hcg.GroupMsgNotice;
import com.dallevex.omhcg.hcg.GroupSystemNotice;
import com.dallevex.omhcg.hcg.JoinGroupRsp;
import com.dallevex.omhcg.hcg.SendGroupTextMsgRsp;
import com.dallevex.omhcg.hcg.SubChatRoomRsp;
import com.dallevex.omhcg.hcg.UserHistoryMsgListRsp;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.manager.CompetitionManager;
import com.dallevex.omhcg.manager.GroupConfigManager;
import com.dallevex.omhcg.model.db.dao.GroupInfoDao;
import com.dallevex.omhcg.model.db.dao.GroupMsgDao;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.model.db.dao.MsgSessionDao;
import com.dallevex.omhcg.model.db.dao.UserDao;
import com.dallevex.omhcg.model.db.table.GroupInfo;
import com.dallevex.omhcg.model.db.table.GroupMessage;
import com.dallevex.omhcg.model.db.table.MessageSession;
import com.dallevex.omhcg.model.entity.CompetitionShareInfo;
import com.dallevex.omhcg.model.entity.LivingRoomInfoShare;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.GroupMsgPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.im.groupchat.GroupGameManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.uimanager.NotificationManager;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.SnowFlake;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.noble.NoblePref;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.websocket.RxWebSocket;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupDataManager {
    private static final long SYNC_TIMEOUT_MS = 300;
    private static GroupDataManager instance;

    /**
     * Minimum gap between sends, in seconds, taken from the server group config. scheduleTimer
     * does nothing while this is zero or negative, so isTimerIdle stays true until a config with a
     * positive value has arrived.
     */
    public static long messageIntervalSeconds;
    /**
     * Value from the group config. It starts at -99, so onConnectNetwork fetches the config; once
     * the server sends -1, reconnects stop fetching it again.
     */
    public long managerAtTimes = -99L;

    /**
     * Non-null only while a chat screen is attached. Together with currentGroupId it decides two
     * things: whether incoming messages are forwarded to the UI, and whether a session's unread
     * count is reset or incremented.
     */
    private ChatListener chatListener;
    /**
     * Set by setChatRoomId. isInGroup counts the user as a member of this room while it is the
     * current group with chat type 2. clearChatRoomId sets it to -1.
     */
    private long chatRoomId;

    private boolean groupsFetched;// 是否成功调用过拉取群聊列表接口
    private boolean groupsLoaded;// 是否读取过本地群组列表缓存

    /**
     * In-memory copy of the local group table. handleUserGroups fills it from GroupInfoDao, and so
     * does findGroupInfo on first use. It is replaced wholesale when a non-empty server list is
     * applied.
     */
    private final List<GroupInfo> groupInfos = new ArrayList<>();

    /**
     * Running send-interval timer. Null or disposed means the interval has passed.
     */
    private Disposable timerDisposable;
    /**
     * Group shown on screen, set by setCurrentGroup and reset to -1. Chat type 2 is treated as a
     * chat room by the reconnect path and by isInGroup.
     */
    private long currentGroupId;

    private int currentChatType;

    /**
     * Observers of group-level events. It is a HashSet, so adding an equal listener twice
     * registers it once.
     */
    private Set<Listener> listeners;

    private static final String TAG = "GroupDataManager";
    /**
     * Set by syncDataFromServer when a page had nothing for the open screen or when the pull
     * reached pushStartMsgId. Cleared on websocket disconnect. While it is true, every pushed
     * notice moves syncMsgId straight to its newest id.
     */
    private boolean syncCompleted;
    /**
     * Persisted cursor: the newest group message id already pulled or covered by pushes. It is
     * sent with each getUserUnreadMsgs call and saved per user under
     * group_chat_last_sync_msgid_<userId>. Zero means this user has no cursor yet.
     */
    private long syncMsgId;
    private List<GroupMessage> messageList;
    /**
     * msgId of the last entry in the first push notice received since start or since the last
     * disconnect. Zero or -1 means no push yet. When a pull reaches this id, the gap between
     * pulled and pushed messages is closed.
     */
    private long pushStartMsgId;
    /**
     * Current pull chain. It is disposed before a new pull starts, so only one chain runs at a
     * time.
     */
    private Disposable syncDisposable;
    /**
     * msgId of the last entry in the newest push notice. syncMsgId jumps to it once pulling has
     * caught up with pushStartMsgId.
     */
    private long latestPushMsgId;

    /**
     * Account whose cursor is loaded. The login handler replaces it when it differs from
     * UserManager.getUserId().
     */
    private long userId;

    /**
     * Mention-everyone marker stored in a message's at field. sendTextMsg sends it alone when the
     * chosen uid list contains it, and isAtMe matches it as a substring of extData2.
     */
    public static final long AT_ALL_UID = -999L;
    public static final long NO_GROUP_ID = -99L;

    public static final int MAX_PAGE_SIZE = 100;

    /**
     * All setup runs in init, so the EventBus registration, the websocket subscriptions and the
     * first requests happen once, when the singleton is first created.
     */
    private GroupDataManager() {
        init();
    }

    /**
     * Lazily creates the singleton with double-checked locking. The first call runs init, which
     * starts network requests, so the first caller decides when syncing begins.
     */
    public static GroupDataManager getInstance() {
        if (instance == null) {
            synchronized (GroupDataManager.class) {
                if (instance == null) {
                    instance = new GroupDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Routing follows this only while a ChatListener is also set. Pushed and pulled messages for
     * groupId then go to the screen instead of raising its unread count.
     */
    public void setCurrentGroup(long groupId, int chatType) {
        this.currentGroupId = groupId;
        this.currentChatType = chatType;
    }

    /**
     * -1 matches no group id, so afterwards no message is treated as belonging to the open screen.
     */
    public void resetCurrentGroup() {
        currentChatType = -1;
        currentGroupId = -1;
    }

    /**
     * Order matters here. The user id comes first because the cursor key is built from it; the
     * push streams are subscribed before the first pull; the pull, config and group list requests
     * run only when a user is signed in.
     */
    @SuppressLint("CheckResult")
    private void init() {
        userId = UserManager.getUserId();
        // Registers the two onEventMainThread handlers below, for network changes and for login.
        EventBus.getDefault().register(this);
        listeners = new HashSet<>();
        // Zero when this user has never synced. The first pull then only moves the cursor and
        // stores nothing (see syncDataFromServer).
        syncMsgId = PrefUtil.getInstance().getLong(StringUtils.formatString("group_chat_last_sync_msgid_%d", userId), 0L);
        // skip(1) drops the first emitted connection state, so only later changes trigger a resync
        // or a reset.
        RxWebSocket.observeConnected()
                .skip(1)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isConnected) throws Exception {
                        if (isConnected) {
                            // Resync on reconnect happens only while a chat screen is attached.
                            // Otherwise nothing is pulled here.
                            if (chatListener != null) {
                                LogUtils.tag(TAG).d("websocket connected sync from server");
                                // A chat room must be resubscribed before pulling. Success or code
                                // 806 both lead to the pull; any other reply tells listeners that
                                // the current group was exited; an error is ignored.
                                if (currentChatType == 2) {
                                    GroupMsgPresenter.subChatRoom2(currentGroupId, 1, new CustomObserver<TafResponse<SubChatRoomRsp>>() {
                                        @Override
                                        public void handleResult(TafResponse<SubChatRoomRsp> tafResponse) {
                                            LogUtils.tag(TAG).d("subChatRoom " + tafResponse.getCode());
                                            if (tafResponse.isSuccess() || tafResponse.getCode() == 806) {// 806 同样按订阅成功处理
                                                syncDataFromServer();
                                            } else {
                                                LogUtils.tag(TAG).d("subChatRoom exit");
                                                for (Listener listener : listeners) {
                                                    listener.onChatRoomExit(currentGroupId);
                                                }

                                            }
                                        }

                                        @Override
                                        public void showError(Throwable e) {

                                        }
                                    });

                                } else {
                                    syncDataFromServer();
                                }
                            }

                        } else {
                            LogUtils.tag(TAG).d("websocket disconnected------");
                            // The push markers are cleared so the first push after reconnect
                            // starts a new gap. syncCompleted is cleared so pushes stop moving the
                            // cursor until a pull catches up again.
                            pushStartMsgId = -1;
                            latestPushMsgId = -1;
                            syncCompleted = false;
                        }

                    }
                });
        // Pushes are subscribed before the first pull below, so notices arriving while that pull
        // runs already set pushStartMsgId.
        subscribeNotices();

        // The returned instance is discarded. The call only makes sure the game manager singleton
        // exists.
        GroupGameManager.getInstance();
        // A stored chat room id above zero is resubscribed with type 2. The reply is ignored.
        long chatroomId = PrefUtil.getInstance().getLong("chatroom_id", 0L);
        if (chatroomId > 0) {
            GroupMsgPresenter.subChatRoom2(chatroomId, 2, new CustomObserver<TafResponse<SubChatRoomRsp>>() {
                @Override
                public void handleResult(TafResponse<SubChatRoomRsp> tafResponse) {

                }
            });
        }


        // Zero means nobody is signed in. The login CommonEvent handler runs the same three
        // requests later.
        if (userId != 0) {
            syncDataFromServer();
            fetchGroupConfig();
            fetchUserGroups(new CustomObserver<TafResponse<GetUserGroupsRsp>>() {
                @Override
                public void handleResult(TafResponse<GetUserGroupsRsp> tafResponse) {
                    LogUtils.tag(TAG).i("getUserGroups return %s", tafResponse.getCode());
                }

                @Override
                public void showError(Throwable e) {
                    LogUtils.tag(TAG).e(e);
                }
            });
        }
    }

    /**
     * If customObserver is null, a default observer is used. It treats success or code 806 as
     * subscribed and pulls from the server. Otherwise it calls onChatRoomExit with currentGroupId,
     * which is not necessarily the groupId passed here.
     */
    public void subChatRoom(long groupId, int chatType, CustomObserver<TafResponse<SubChatRoomRsp>> customObserver) {
        if (customObserver == null) {
            customObserver = new CustomObserver<TafResponse<SubChatRoomRsp>>() {
                @Override
                public void handleResult(TafResponse<SubChatRoomRsp> tafResponse) {
                    LogUtils.tag(TAG).d("subChatRoom " + tafResponse.getCode());
                    if (tafResponse.isSuccess() || tafResponse.getCode() == 806) {// 806 同样按订阅成功处理
                        syncDataFromServer();
                    } else {
                        LogUtils.tag(TAG).d("subChatRoom exit");
                        for (Listener listener : listeners) {
                            listener.onChatRoomExit(currentGroupId);
                        }

                    }
                }

                @Override
                public void showError(Throwable e) {

                }
            };
        }
        GroupMsgPresenter.subChatRoom2(groupId, chatType, customObserver);
    }


    /**
     * The reply fills messageIntervalSeconds and managerAtTimes. A null reply leaves both
     * unchanged.
     */
    private void fetchGroupConfig() {
        GroupConfigManager.getInstance().fetchGroupConfig(null, new TafDataObserver() {
            @Override
            public void onData(Object rsp) {
                handleGroupConfig((GetGroupConfigRsp) rsp);
            }

            public void handleGroupConfig(GetGroupConfigRsp rsp) {
                if (rsp != null) {
                    LogUtils.tag(TAG).d("getGroupConfig msgIntervalSeconds:" + rsp.msgIntervalSeconds);
                    messageIntervalSeconds = rsp.msgIntervalSeconds;
                    managerAtTimes = rsp.managerAtTimes;
                }
            }
        });
    }

    /**
     * Sets up four websocket streams. New-message and system notices become stored rows on an io
     * thread and are then delivered to the chat screen on the main thread. The two game notice ids
     * are handled without a thread switch, and only for the group on screen.
     */
    @SuppressLint("CheckResult")
    private void subscribeNotices() {
        LogUtils.tag(TAG).d("subscribe");
        RxWebSocket.observe(GroupMsgNotice.class)
                .observeOn(Schedulers.io())
                .map(new Function<GroupMsgNotice, List<GroupMessage>>() {
                    @Override
                    public List<GroupMessage> apply(GroupMsgNotice notice) throws Exception {
                        LogUtils.tag(TAG).d("receive EUriGroupNewMsgNotice");
                        // A notice with no data yields an empty list, which the main-thread
                        // consumer ignores.
                        if (notice != null && notice.groupDataList != null && notice.groupDataList.size() >= 1) {
                            LogUtils.tag(TAG).d("receive EUriGroupNewMsgNotice : " + notice.groupDataList.get(notice.groupDataList.size() - 1).msgId);
                            // The newest id in the first notice after start or disconnect becomes
                            // pushStartMsgId; later notices move only latestPushMsgId. Example: a
                            // first notice ending at 120 and a later one at 130 leave
                            // pushStartMsgId 120 and latestPushMsgId 130.
                            if (pushStartMsgId <= 0) {
                                pushStartMsgId = notice.groupDataList.get(notice.groupDataList.size() - 1).msgId;
                                latestPushMsgId = pushStartMsgId;
                            } else {
                                latestPushMsgId = notice.groupDataList.get(notice.groupDataList.size() - 1).msgId;
                            }

                            LogUtils.tag(TAG).d("syncMsgId:" + syncMsgId + ", syncCompete:" + syncCompleted);

                            // The cursor follows pushes only when no gap is left: either the pull
                            // already reached the first pushed id, or a pull has completed.
                            // Example: syncMsgId 90, pushStartMsgId 120 and syncCompleted false
                            // keep the cursor at 90, so messages 91 to 119 are still pulled.
                            if (syncMsgId >= pushStartMsgId || syncCompleted) {
                                syncMsgId = latestPushMsgId;
                                PrefUtil.getInstance().putLong(StringUtils.formatString("group_chat_last_sync_msgid_%d", userId), syncMsgId);
                                LogUtils.tag(TAG).d("after receive _EUriGroupNewMsgNotice syncMsgId :" + syncMsgId);
                            }

                            List<GroupMessage> allDatas = new ArrayList<>();
                            List<GroupMessage> muiltyCastMessages = new ArrayList<>();
                            // Keyed by group id, so several messages for one group in the same
                            // notice update a single session. buildSessionFromData reads back the
                            // entry already built here, so the unread counts add up.
                            Map<Long, MessageSession> modifySessions = new HashMap<>();

                            for (GroupData data : notice.groupDataList) {
                                if (data.group == null) {
                                    continue;
                                }
                                int msgType = toMsgType(data);
                                // Only data types 1, 6 and 7 map to a message type. Everything
                                // else is dropped before it is stored or counted.
                                if (msgType <= 0) {
                                    continue;
                                }
                                // Chat room messages (group typeId 2) are passed to the open
                                // screen only. They are never saved and never touch a session.
                                if (data.group.typeId == 2) {
                                    if (null != chatListener && currentGroupId == data.group.groupId) {
                                        muiltyCastMessages.add(toGroupMessage(data, msgType));// 聊天室的消息只做通知，不存本地
                                    }
                                    continue;
                                }
                                // Competition shares are dropped until CompetitionManager reports
                                // hasRecommended. Live room shares are dropped while the live tab
                                // is hidden. Neither reaches the database, the session list or the
                                // screen.
                                if ((msgType == 6 && !CompetitionManager.getInstance().hasRecommended())
                                        || (msgType == 7 && !UIUtil.isLiveTabShown())) {
                                    continue;
                                }
                                GroupMessage groupMessage = toGroupMessage(data, msgType);
                                allDatas.add(groupMessage);

                                if (null != chatListener && currentGroupId == data.group.groupId) {
                                    muiltyCastMessages.add(groupMessage);
                                }
                                modifySessions.put(data.group.groupId, buildSessionFromData(modifySessions, data));
                                // Every stored pushed message is handed to NotificationManager
                                // with the group and sender details. Chat room and filtered
                                // messages are not.
                                NotificationManager.getInstance().showGroupNotification(data.group.groupId, data.group.ename, data.group.iconUrl, data.group.typeId, data.uid, data.nickName, data.avatarUrl, data.value);
                            }
                            // Sessions and messages are both written on the io thread, before the
                            // list for the UI is returned.
                            MsgSessionDao.getInstance().saveSessions(modifySessions.values());
                            GroupMsgDao.getInstance().saveMessages(allDatas);
                            return muiltyCastMessages;
                        }
                        return new ArrayList<>();

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<List<GroupMessage>>() {
                            @Override
                            public void accept(List<GroupMessage> muiltyCastMessages) throws Exception {
                                LogUtils.tag(TAG).d("receive EUriGroupNewMsgNotice");
                                // Delivered on the main thread, and only while a chat screen is
                                // still attached.
                                if (null != chatListener && muiltyCastMessages != null && muiltyCastMessages.size() > 0) {
                                    chatListener.onMessagesReceived(currentGroupId, muiltyCastMessages);
                                }
                            }
                        }
                );

        // Game notices with id 1026, like those with id 1036 below, are handled only for the group
        // on screen. Notices for other groups are dropped without being stored.
        RxWebSocket.observeById(1026, GroupGameNotice.class)
                .filter(new Predicate<GroupGameNotice>() {
                    @Override
                    public boolean test(GroupGameNotice groupGameNotice) throws Exception {
                        return groupGameNotice.group.groupId == currentGroupId;
                    }
                })
                .subscribe(new Consumer<GroupGameNotice>() {
                    @Override
                    public void accept(GroupGameNotice notice) throws Exception {
                        handleGameResult(notice);
                    }
                });

        RxWebSocket.observe(GroupSystemNotice.class)
                .observeOn(Schedulers.io())
                .map(new Function<GroupSystemNotice, List<GroupMessage>>() {
                    @Override
                    public List<GroupMessage> apply(GroupSystemNotice notice) throws Exception {
                        LogUtils.tag(TAG).d("receive _EUriGroupSystemNotice notice：" + notice.type);
                        List<GroupMessage> muiltyCastMessages = new ArrayList<>();
                        GroupMessage message = new GroupMessage();

                        // Every system notice reaches the listeners first, on the main thread,
                        // whatever its type.
                        if (null != listeners) {
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    for (Listener listener : listeners) {
                                        listener.onSystemNotice(notice);
                                    }
                                }
                            });
                        }
                        // Each listed type sets a text from a string resource. Type 22 sets one
                        // only for group typeId 1 or 3. Unlisted types fall through with a null
                        // value and are still stored as a message below.
                        switch (notice.type) {
                            case 22:
                                if (notice.group.typeId == 1) {
                                    message.value = BaseApp.getInstance().getString(R.string.group_chat_x_enter, notice.member.nickName);
                                } else if (notice.group.typeId == 3) {
                                    // For typeId 3 the text depends on who invited whom: the
                                    // current user invited someone, was invited, or was neither.
                                    if (notice.operator.uid == UserManager.getUserId()) {
                                        message.value = BaseApp.getInstance().getString(R.string.group_chat_you_invite_x_enter,
                                                notice.member.nickName);
                                    } else if (notice.member.uid == UserManager.getUserId()) {
                                        message.value = BaseApp.getInstance().getString(R.string.group_chat_x_invite_you_enter,
                                                notice.operator.nickName);
                                    } else {
                                        message.value = BaseApp.getInstance().getString(R.string.group_chat_x_invite_x_enter,
                                                notice.operator.nickName, notice.member.nickName);
                                    }
                                }
                                break;
                            case 23:
                                message.value = BaseApp.getInstance().getString(R.string.group_chat_leave, notice.member.nickName);
                                break;
                            case 24:
                                message.value = BaseApp.getInstance().getString(R.string.group_chat_forbid_word, notice.member.nickName);
                                break;
                            case 25:
                                message.value = BaseApp.getInstance().getString(R.string.group_chat_tickout, notice.member.nickName);
                                break;
                            case 26:
                                message.value = BaseApp.getInstance().getString(R.string.group_chat_put_blacklist, notice.member.nickName);
                                break;
                            case 27:
                                message.value = BaseApp.getInstance().getString(R.string.group_chat_upgrade_owner, notice.member.nickName);
                                break;
                            case 21:
                                message.value = BaseApp.getInstance().getString(R.string.group_chat_upgrade_admin, notice.member.nickName);
                                break;
                            case 30:
                                message.value = BaseApp.getInstance().getString(R.string.group_chat_name_modify, notice.group.ename);
                                break;
                            case 31:
                                message.value = BaseApp.getInstance().getString(R.string.group_chat_brief_modify, notice.group.brief);
                                break;
                            // Types 29 and 28 only report presence to listeners, and only for the
                            // open group. They return before anything is stored; type 28 also
                            // saves the member to the user table.
                            case 29:
                                LogUtils.tag(TAG).d("receive system notice USER_OFFLINE");
                                if (null != chatListener && notice.group.groupId == currentGroupId) {
                                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (Listener listener : listeners) {
                                                listener.onUserOffline(notice.member);
                                            }
                                        }
                                    });
                                }
                                return muiltyCastMessages;
                            case 28:
                                LogUtils.tag(TAG).d("receive system notice USER_ONLINE");
                                if (null != chatListener && notice.group.groupId == currentGroupId) {
                                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (Listener listener : listeners) {
                                                listener.onUserOnline(notice.member);
                                            }
                                        }
                                    });
                                    UserDao.getInstance().saveUser(notice.member);
                                }
                                return muiltyCastMessages;

                        }
                        LogUtils.tag(TAG).d(StringUtils.formatString("receive system notice type:%d, msg:%s", notice.type, message.value));
                        //是否是自己被踢出
                        if (notice.member.uid == UserManager.getUserId() && (notice.type == 23 || notice.type == 25 || notice.type == 26)) {
                            removeGroup(notice.group.groupId);
                            EventBusUtil.postEvent(37);
                        } else {
                            message.groupId = notice.group.groupId;
                            message.createTime = notice.serverTime;
                            message.msgType = 4;
                            // Local rows get a negated snowflake id. The system text is saved as
                            // message type 4 and also becomes the session preview.
                            message.msgId = -SnowFlake.getInstance().nextId();
                            GroupMsgDao.getInstance().saveMessage(message);
                            MessageSession session = buildGroupSession(notice.group.groupId, notice.group.iconUrl, notice.group.ename, notice.serverTime, message.value);
                            MsgSessionDao.getInstance().saveSession(session);

                            // The stored notice reaches the screen only when it belongs to the
                            // open group.
                            if (null != chatListener && notice.group.groupId == currentGroupId) {
                                // 群聊通知时，存数据库且通知ui
                                muiltyCastMessages.add(message);

                            }
                        }
                        return muiltyCastMessages;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GroupMessage>>() {
                    @Override
                    public void accept(List<GroupMessage> muiltyCastMessages) throws Exception {
                        if (null != chatListener && muiltyCastMessages != null && muiltyCastMessages.size() > 0) {
                            chatListener.onMessagesReceived(currentGroupId, muiltyCastMessages);
                        }
                    }
                });

        RxWebSocket.observeById(1036, GroupGameNotice.class)
                .filter(new Predicate<GroupGameNotice>() {
                    @Override
                    public boolean test(GroupGameNotice groupGameNotice) throws Exception {
                        return groupGameNotice.group.groupId == currentGroupId;
                    }
                })
                .subscribe(new Consumer<GroupGameNotice>() {
                    @Override
                    public void accept(GroupGameNotice notice) throws Exception {
                        LogUtils.tag(TAG).d(notice);
                        handleGameResult(notice);
                    }
                });
    }

    /**
     * Returns early when the notice carries no result. Listeners get onGameOver only when the
     * current user is among the winners or, failing that, among the losers; other members get only
     * the message. The tracked res value is "2" for playMode 2 and "1" otherwise.
     */
    private void handleGameResult(GroupGameNotice notice) {
        if (notice.gameResult == null) {
            return;
        }
        boolean isWin = false;
        if (notice.gameResult.winners != null) {
            for (UserMini mini : notice.gameResult.winners) {
                if (mini != null && mini.uid == UserManager.getUserId()) {
                    isWin = true;
                    for (Listener listener : listeners) {
                        listener.onGameOver();
                    }
                    TrackerManager.getInstance().onEvent(EventEnum.GROUP_GAME_OVER_SHOW, "gameId", notice.game.gameId + "", "groupid", notice.group.groupId + "", "res", notice.game.playMode == 2 ? "2" : "1");

                    break;
                }
            }
        }
        // isWin keeps a user listed as both winner and loser from firing onGameOver twice.
        if (!isWin && notice.gameResult.losers != null) {
            for (UserMini mini : notice.gameResult.losers) {
                if (mini != null && mini.uid == UserManager.getUserId()) {
                    for (Listener listener : listeners) {
                        listener.onGameOver();
                    }
                    TrackerManager.getInstance().onEvent(EventEnum.GROUP_GAME_OVER_SHOW, "gameId", notice.game.gameId + "", "groupid", notice.group.groupId + "", "res", notice.game.playMode == 2 ? "2" : "1");
                    break;
                }
            }


        }
        // Every result becomes a type 3 message with the whole notice as JSON payload. It is saved
        // on the RxUtils scheduler, except for chat rooms (typeId 2).
        final GroupMessage message = new GroupMessage();
        message.groupId = notice.group.groupId;
        message.createTime = notice.gameResult.endTime;
        message.msgType = 3;
        message.payloadJson = GsonUtil.toJson(notice);
        message.gameNotice = notice;
        message.msgId = -SnowFlake.getInstance().nextId();
        if (notice.group.typeId != 2) {
            RxUtils.getScheduler().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    GroupMsgDao.getInstance().saveMessage(message);
                }
            });
        }

        // Passed to the attached screen on whatever thread delivered the notice, since these
        // streams have no observeOn.
        if (null != chatListener) {
            List<GroupMessage> muiltyCastMessages = new ArrayList<>();
            muiltyCastMessages.add(message);
            chatListener.onMessagesReceived(currentGroupId, muiltyCastMessages);
        }
    }

    /**
     * Loads or creates the session for groupId. The icon and name come from the arguments, falling
     * back to the cached GroupInfo when an argument is empty. Unread is zeroed while the group is
     * open and otherwise incremented; for example, 4 becomes 5. The caller must save the returned
     * session.
     */
    public MessageSession buildGroupSession(long groupId, String iconUrl, String ename, long createTime, String msgContent) {
        MessageSession session = MsgSessionDao.getInstance().getSessionById(groupId);
        if (session == null) {
            session = new MessageSession();
            session.sessionType = 7;
            session.id = groupId;
        }

        GroupInfo groupInfo = findGroupInfo(groupId);
        if (!TextUtils.isEmpty(iconUrl)) {
            session.avatarUrl = iconUrl;
        } else if (groupInfo != null) {
            session.avatarUrl = groupInfo.iconUrl;
        }

        if (!TextUtils.isEmpty(ename)) {
            session.nickName = ename;
        } else if (groupInfo != null) {
            session.nickName = groupInfo.ename;
        }


        if (chatListener != null && currentGroupId == session.id) {
            session.unread = 0;
        } else {
            session.unread++;
        }
        session.createTime = createTime;
        session.msgContent = msgContent;
        return session;
    }

    /**
     * Looks for the session in the batch map first, then in the database, and creates one only if
     * both miss. This way several messages in one batch share one object: unread 2 in the database
     * plus three messages for a closed group gives 5. Empty icon or name values keep the earlier
     * ones.
     */
    public MessageSession buildSessionFromData(Map<Long, MessageSession> sessions, GroupData data) {
        MessageSession session = null;
        if (null != sessions) {
            session = sessions.get(data.group.groupId);
        }
        if (session == null) {
            session = MsgSessionDao.getInstance().getSessionById(data.group.groupId);
        }
        if (session == null) {
            session = new MessageSession();
            session.sessionType = 7;
            session.id = data.group.groupId;
        }

        if (!TextUtils.isEmpty(data.group.iconUrl)) {
            session.avatarUrl = data.group.iconUrl;
        }

        if (!TextUtils.isEmpty(data.group.ename)) {
            session.nickName = data.group.ename;
        }
        // This method only ever sets isAtMe and never clears it, so one mention keeps the session
        // flagged through later messages.
        session.isAtMe = session.isAtMe || isAtMe(data);
        if (chatListener != null && currentGroupId == session.id) {
            session.unread = 0;
        } else {
            session.unread++;
        }
        session.createTime = data.sendTime;
        // The preview is "nickname: value" of the message most recently applied.
        session.msgContent = StringUtils.formatString("%s: %s", data.nickName, data.value);
        return session;
    }

    /**
     * Never true for the group open on screen. Only data type 1 with a non-empty extData2 counts.
     * The everyone marker is matched as a substring; otherwise each comma-separated, all-digit
     * entry is compared with the user id. Example: "12,34" is true for user 34 and false for user
     * 5.
     */
    public boolean isAtMe(GroupData data) {
        if (currentGroupId == data.group.groupId) {// 当前打开的群不标记@
            return false;
        }
        if (data.type == 1 && !TextUtils.isEmpty(data.extData2)) {
            if (data.extData2.contains(String.valueOf(GroupDataManager.AT_ALL_UID))) {
                return true;
            } else if (data.extData2.contains(",")) {
                String[] uids = data.extData2.split(",");
                for (String uid : uids) {
                    if (PatternUtil.isDigits(uid) && Long.valueOf(uid) == UserManager.getUserId().longValue()) {
                        return true;
                    }
                }
            } else {
                if (PatternUtil.isDigits(data.extData2) && Long.valueOf(data.extData2) == UserManager.getUserId().longValue()) {
                    return true;
                }

            }

        }
        return false;
    }

    /**
     * Data types 1, 6 and 7 map to the same message type. Everything else becomes -1, which
     * callers treat as skip.
     */
    public static int toMsgType(GroupData data) {
        if (data.type == 1) {
            return 1;
        } else if (data.type == 6) {
            return 6;
        } else if (data.type == 7) {
            return 7;
        } else {
            return -1;
        }
    }

    /**
     * Copies the server data into a message row and computes the mention flag with isAtMe. For
     * types 6 and 7, extData is also parsed as JSON into the matching share class.
     */
    public GroupMessage toGroupMessage(GroupData data, int msgType) {
        GroupMessage message = new GroupMessage();
        message.groupId = data.group.groupId;
        message.msgId = data.msgId;
        message.createTime = data.sendTime;
        message.value = data.value;
        message.userId = data.uid;
        message.avatarUrl = data.avatarUrl;
        message.faceFrame = data.faceFrame;
        message.memberType = data.memberType;
        message.sex = data.sex;
        message.nickName = data.nickName;
        message.msgType = msgType;
        message.payloadJson = data.extData;
        message.isAtMe = isAtMe(data);
        message.nobleLevel = data.iVipLev;
        if (msgType == 6) {
            message.ext = GsonUtil.fromJson(data.extData, CompetitionShareInfo.class);
        } else if (msgType == 7) {
            message.ext = GsonUtil.fromJson(data.extData, LivingRoomInfoShare.class);
        }

        return message;
    }

    public void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * Restarts the send-interval timer. When it fires on RxJava's computation scheduler it
     * disposes itself, which is what makes isTimerIdle true again. Example: with an interval of 5,
     * isTimerIdle is false for about five seconds after a send.
     */
    public void scheduleTimer() {
        cancelTimer();
        if (messageIntervalSeconds <= 0) {
            return;
        }
        timerDisposable = Observable.timer(messageIntervalSeconds, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                cancelTimer();
            }
        });
    }

    public boolean isTimerIdle() {
        return timerDisposable == null || timerDisposable.isDisposed();
    }

    /**
     * Only one screen can be attached. A later call replaces the earlier listener.
     */
    public void setChatListener(ChatListener listener) {
        this.chatListener = listener;
    }

    /**
     * Afterwards no pulled or pushed message is forwarded, and unread counts for the current group
     * grow again.
     */
    public void clearChatListener() {
        this.chatListener = null;
    }

    public synchronized void setChatRoomId(long chatroomId) {
        this.chatRoomId = chatroomId;
    }

    /**
     * Sets -1 whatever argument is passed, which turns off isInGroup's chat room check.
     */
    public synchronized void clearChatRoomId(long chatroomId) {
        this.chatRoomId = -1;
    }

    private void disposeSync() {
        if (syncDisposable != null && !syncDisposable.isDisposed()) {
            syncDisposable.dispose();
        }
    }

    /**
     * Pulls unread group messages after syncMsgId one page at a time. After each page the
     * main-thread consumer persists the cursor and calls this method again. Example: a cursor of
     * 100 and a page ending at 150 move the cursor to 150 and start another pull; an empty page
     * ends the loop.
     */
    @SuppressLint("CheckResult")
    public void syncDataFromServer() {
        LogUtils.tag(TAG).d(StringUtils.formatString("----syncDataFromServer syncMsgId:%d", syncMsgId));
        disposeSync();
        // A one-element array lets the mapper, which runs off the main thread, tell the consumer
        // whether the page had data.
        final boolean[] hasData = new boolean[1];
        syncDisposable = GroupMsgPresenter.getUserUnreadMsgs(syncMsgId)
                .subscribeOn(Schedulers.io())
                .map(new Function<TafResponse<UserHistoryMsgListRsp>, List<GroupMessage>>() {
                    @Override
                    public List<GroupMessage> apply(TafResponse<UserHistoryMsgListRsp> tafResponse) throws Exception {
                        List<GroupMessage> uiMessageList = new ArrayList<>();
                        List<GroupMessage> allDatas = new ArrayList<>();
                        if (tafResponse.isSuccess() && tafResponse.getData() != null && tafResponse.getData().list != null && tafResponse.getData().list.size() > 0) {
                            hasData[0] = true;
                            List<GroupData> list = tafResponse.getData().list;
                            // With a zero cursor nothing is stored; only the cursor moves to the
                            // newest id. A first sync therefore skips older history.
                            if (syncMsgId > 0) {
                                LogUtils.tag(TAG).d(StringUtils.formatString("sync count:%d, after sync syncMsgId :%d", list == null ? 0 : list.size(), syncMsgId));
                                Map<Long, MessageSession> sessions = new HashMap<>();
                                for (int i = 0; i < list.size(); i++) {
                                    GroupData data = list.get(i);
                                    if (data.group == null) {
                                        continue;
                                    }
                                    // Same filtering as for pushes, except that pulled messages
                                    // raise no notification.
                                    if (data.group.typeId == 2) {
                                        int msgType = toMsgType(data);
                                        if (msgType <= 0) {
                                            continue;
                                        }
                                        if (null != chatListener && currentGroupId == data.group.groupId) {
                                            uiMessageList.add(toGroupMessage(data, msgType));
                                        }

                                    } else {
                                        int msgType = toMsgType(data);
                                        if (msgType <= 0) {
                                            continue;
                                        }
                                        if ((msgType == 6 && !CompetitionManager.getInstance().hasRecommended()) || (msgType == 7 && !UIUtil.isLiveTabShown())) {
                                            continue;
                                        }
                                        GroupMessage message = toGroupMessage(data, msgType);
                                        allDatas.add(message);
                                        if (null != chatListener && currentGroupId == data.group.groupId) {
                                            uiMessageList.add(message);
                                        }
                                        sessions.put(data.group.groupId, buildSessionFromData(sessions, data));
                                    }

                                }

                                GroupMsgDao.getInstance().saveMessages(allDatas);
                                MsgSessionDao.getInstance().saveSessions(sessions.values());
                            }
                            // The cursor takes the msgId of the list's last entry.
                            syncMsgId = list.get(list.size() - 1).msgId;
                            LogUtils.tag(TAG).d(StringUtils.formatString("after syncDataFromServer syncMsgId:%d", syncMsgId));
                        } else {
                            hasData[0] = false;
                            LogUtils.tag(TAG).d(StringUtils.formatString("after syncDataFromServer sync none syncMsgId:%d", syncMsgId));
                        }

                        return uiMessageList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GroupMessage>>() {
                    @Override
                    public void accept(List<GroupMessage> muiltyCastMessages) throws Exception {
                        if (muiltyCastMessages != null && muiltyCastMessages.size() > 0) {
                            LogUtils.tag(TAG).d(StringUtils.formatString("sync %d msg, syncMsgId:%d, pushStartFlag:%d", muiltyCastMessages.size(), syncMsgId, pushStartMsgId));
                            // Once the pulled cursor reaches the first pushed id, the gap is
                            // closed: the cursor jumps to latestPushMsgId and pushes take over.
                            // Example: reaching 125 with pushStartMsgId 120 and latestPushMsgId
                            // 130 sets the cursor to 130.
                            if (syncMsgId >= pushStartMsgId && pushStartMsgId > 0) {
                                LogUtils.tag(TAG).d("syncMsgId >= pushStartFlag");
                                syncMsgId = latestPushMsgId;
                                syncCompleted = true;
                            }
                            if (null != chatListener) {
                                chatListener.onMessagesReceived(currentGroupId, muiltyCastMessages);
                            }
                        } else {
                            // A page with nothing for the open screen also marks the sync
                            // complete, even when it stored messages for other groups.
                            syncCompleted = true;
                            if (syncMsgId >= pushStartMsgId && pushStartMsgId > 0) {
                                LogUtils.tag(TAG).d("syncMsgId >= pushStartFlag");
                                syncMsgId = latestPushMsgId;
                            }
                        }
                        PrefUtil.getInstance().putLong(StringUtils.formatString("group_chat_last_sync_msgid_%d", userId), syncMsgId);
                        // A page with data always leads to another pull. An empty page always ends
                        // the loop, because the branch above has just set syncCompleted.
                        if (!hasData[0] && syncCompleted) {
                            syncCompleted = true;
                        } else {

                            syncDataFromServer();
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A failed pull is only logged. The loop stops there and the persisted
                        // cursor keeps its last value.
                        LogUtils.tag(TAG).e(e);
                    }
                });
    }


    /**
     * Shows the message at once with a negated snowflake id and sendState 1. The state becomes 0
     * on success and 2 on failure. Non-chat-room messages are saved with their session once the
     * reply arrives, and the screen is told through onMessageStatusChanged.
     */
    @SuppressLint("CheckResult")
    public void sendTextMsg(final long groupId, final int chatType, String value, Collection<Long> uidList) {
        final GroupMessage message = new GroupMessage();
        message.msgType = 1;
        message.groupId = groupId;
        message.value = value;
        message.msgId = -SnowFlake.getInstance().nextId();
        message.userId = UserManager.getUserId();
        message.sendState = 1;
        message.createTime = System.currentTimeMillis();
        message.nobleLevel = NoblePref.getNobleInfo() != null ? NoblePref.getNobleInfo().getMaxNobleLevel() : 0;
        // Mentions are sent as a comma list of uids, or as the everyone marker alone whenever it
        // is in the list.
        if (!CollectionUtils.isEmpty(uidList)) {
            if (uidList.contains(GroupDataManager.AT_ALL_UID)) {
                message.at = String.valueOf(AT_ALL_UID);
            } else {
                StringBuilder sb = new StringBuilder();
                for (Long uid : uidList) {
                    sb.append(uid);
                    sb.append(",");
                }
                // Drops the trailing comma, so [12, 34] becomes "12,34".
                if (sb.indexOf(",") > 0) {
                    sb.setLength(sb.length() - 1);
                }
                message.at = sb.toString();
            }
        }

        // The screen sees the message before the request is made.
        if (null != chatListener) {
            chatListener.onMessageSending(groupId, message);
        }

        // SendGroupTextMsgRsp
        GroupMsgPresenter.sendTextMsg(groupId, value, message.at)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<TafResponse<SendGroupTextMsgRsp>>() {
                    @Override
                    public void accept(TafResponse<SendGroupTextMsgRsp> tafResponse) throws Exception {
                        // doOnNext runs on the io thread before the main-thread consumer, so state
                        // and time are final when the screen is told. A successful send clears at.
                        if (tafResponse.isSuccess()) {
                            message.sendState = 0;
                            message.at = null;
                        } else {
                            message.sendState = 2;
                        }
                        long createTime = 0;
                        if (tafResponse.getData() != null && tafResponse.getData().serverTime > 0) {
                            createTime = tafResponse.getData().serverTime;
                            message.createTime = createTime;
                        }
                        // The server time, when present, replaces createTime. Otherwise the local
                        // clock is used only for the session time, and the message keeps its
                        // creation time.
                        if (createTime == 0) {
                            createTime = System.currentTimeMillis();
                        }

                        // Chat type 2 messages are never saved and never touch a session.
                        if (chatType != 2) {
                            GroupMsgDao.getInstance().saveMessage(message);
                            MessageSession session = buildGroupSession(groupId, null, null, createTime, StringUtils.formatString("%s: %s", UserManager.getNickName(), value));
                            MsgSessionDao.getInstance().saveSession(session);
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A request error also saves the message with state 2, except in chat
                        // rooms.
                        message.sendState = 2;
                        if (chatType != 2) {
                            GroupMsgDao.getInstance().saveMessage(message);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<TafResponse<SendGroupTextMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendGroupTextMsgRsp> tafResponse) throws Exception {
                                if (tafResponse.getCode() != 0) {
                                    LogUtils.tag(TAG).e("sendGroupTextMsg failed, groupId=%s, code=%s", groupId, tafResponse.getCode());
                                }
                                // Only a successful send starts the interval timer. Codes 803 and
                                // 815 show their own toasts, and 815 is the one failure not sent
                                // to the tracker here.
                                if (tafResponse.isSuccess()) {
                                    scheduleTimer();
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                            "res", "success",
                                            "type", "chatgroup",
                                            "roomId", groupId + ""
                                            );
                                } else if (803 == tafResponse.getCode()) {
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                            "res", "failed",
                                            "type", "chatgroup",
                                            "roomId", groupId + ""
                                    );
                                    ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_chat_send_fail_forbidden));
                                } else if (815 == tafResponse.getCode()) {
                                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_sensitive_word_sendtxt));
                                        }
                                    });
                                } else {
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                            "res", "failed",
                                            "type", "chatgroup",
                                            "roomId", groupId + ""
                                    );
                                }

                                // The status change is reported on success and failure alike.
                                if (null != chatListener) {
                                    chatListener.onMessageStatusChanged(groupId, message);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                LogUtils.tag(TAG).e(e);
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                        "res", "failed",
                                        "type", "chatgroup",
                                        "roomId", groupId + ""
                                );
                                if (null != chatListener) {
                                    chatListener.onMessageStatusChanged(groupId, message);
                                }
                            }
                        }
                );


    }

    /**
     * Works like sendTextMsg but builds a type 6 message that carries the sender's avatar and
     * nickname and no mentions. It is sent with sendShareMsg. Before saving, the payload is parsed
     * into CompetitionShareInfo, so the stored row carries ext.
     */
    @SuppressLint("CheckResult")
    public void sendCompetitionShare(final long groupId, final int chatType, String value, String payload) {
        final GroupMessage message = new GroupMessage();
        message.msgType = 6;
        message.groupId = groupId;
        message.value = value;
        message.msgId = -SnowFlake.getInstance().nextId();
        message.userId = UserManager.getUserId();
        message.avatarUrl = UserManager.getAvatarUrl();
        message.nickName = UserManager.getNickName();
        message.sendState = 1;
        message.createTime = System.currentTimeMillis();
        message.payloadJson = payload;

        if (null != chatListener) {
            chatListener.onMessageSending(groupId, message);
        }
        GroupMsgPresenter.sendShareMsg(groupId, payload)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<TafResponse<SendGroupTextMsgRsp>>() {
                    @Override
                    public void accept(TafResponse<SendGroupTextMsgRsp> tafResponse) throws Exception {
                        if (tafResponse.isSuccess()) {
                            message.sendState = 0;
                        } else {
                            message.sendState = 2;
                        }
                        long createTime = 0;
                        if (tafResponse.getData() != null && tafResponse.getData().serverTime > 0) {
                            createTime = tafResponse.getData().serverTime;
                            message.createTime = createTime;
                        }
                        if (createTime == 0) {
                            createTime = System.currentTimeMillis();
                        }

                        if (chatType != 2) {
                            if (message.msgType == 6) {
                                message.ext = GsonUtil.fromJson(payload, CompetitionShareInfo.class);
                            }
                            GroupMsgDao.getInstance().saveMessage(message);
                            MessageSession session = buildGroupSession(groupId, null, null, createTime, StringUtils.formatString("%s: %s", UserManager.getNickName(), value));
                            MsgSessionDao.getInstance().saveSession(session);
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        message.sendState = 2;
                        if (chatType != 2) {
                            GroupMsgDao.getInstance().saveMessage(message);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<TafResponse<SendGroupTextMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendGroupTextMsgRsp> tafResponse) throws Exception {
                                if (tafResponse.getCode() != 0) {
                                    LogUtils.tag(TAG).e("sendGroupTextMsg failed, groupId=%s, code=%s", groupId, tafResponse.getCode());
                                }
                                if (tafResponse.isSuccess()) {
                                    scheduleTimer();
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                            "res", "success",
                                            "type", "chatgroup",
                                            "roomId", groupId + ""
                                            );
                                } else if (803 == tafResponse.getCode()) {
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                            "res", "failed",
                                            "type", "chatgroup",
                                            "roomId", groupId + ""
                                    );
                                    ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_chat_send_fail_forbidden));
                                } else if (815 == tafResponse.getCode()) {
                                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_sensitive_word_sendtxt));
                                        }
                                    });
                                } else {
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                            "res", "failed",
                                            "type", "chatgroup",
                                            "roomId", groupId + ""
                                    );
                                }

                                if (null != chatListener) {
                                    chatListener.onMessageStatusChanged(groupId, message);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                LogUtils.tag(TAG).e(e);
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                        "res", "failed",
                                        "type", "chatgroup",
                                        "roomId", groupId + ""
                                );
                                if (null != chatListener) {
                                    chatListener.onMessageStatusChanged(groupId, message);
                                }
                            }
                        }
                );
    }

    /**
     * Sets state 3 and retries with the stored value and at. On success it clears at and saves
     * with state 0, except for chat rooms. On failure state 2 is set in memory only. createTime,
     * the session and the interval timer are left alone. Code 815 is tracked as a failure here,
     * unlike in sendTextMsg.
     */
    @SuppressLint("CheckResult")
    public void resendMsg(final GroupMessage message, final int chatType) {
        message.sendState = 3;

        if (null != chatListener) {
            chatListener.onMessageStatusChanged(message.groupId, message);
        }

        // SendGroupTextMsgRsp
        GroupMsgPresenter.sendTextMsg(message.groupId, message.value, message.at)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<TafResponse<SendGroupTextMsgRsp>>() {
                    @Override
                    public void accept(TafResponse<SendGroupTextMsgRsp> tafResponse) throws Exception {
                        if (tafResponse.isSuccess()) {
                            message.sendState = 0;
                            message.at = null;
                            if (chatType != 2) {
                                GroupMsgDao.getInstance().saveMessage(message);
                            }
                        } else {
                            message.sendState = 2;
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
                .subscribe(
                        new Consumer<TafResponse<SendGroupTextMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendGroupTextMsgRsp> tafResponse) throws Exception {
                                if (tafResponse.isSuccess()) {
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                            "res", "success",
                                            "type", "chatgroup",
                                            "roomId", message.groupId + ""
                                            );
                                } else if (803 == tafResponse.getCode()) {
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                            "res", "failed",
                                            "type", "chatgroup",
                                            "roomId", message.groupId + ""
                                    );
                                    ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_chat_send_fail_forbidden));
                                } else if (815 == tafResponse.getCode()) {
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                            "res", "failed",
                                            "type", "chatgroup",
                                            "roomId", message.groupId + ""
                                    );
                                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_sensitive_word_sendtxt));
                                        }
                                    });
                                } else {
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                            "res", "failed",
                                            "type", "chatgroup",
                                            "roomId", message.groupId + ""
                                    );
                                }

                                if (null != chatListener) {
                                    chatListener.onMessageStatusChanged(message.groupId, message);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // A request error only reports the state 2 set in doOnError to the
                                // screen.
                                if (null != chatListener) {
                                    chatListener.onMessageStatusChanged(message.groupId, message);
                                }
                            }
                        }
                );
    }

    /**
     * Works like sendCompetitionShare but with message type 7, sendTypedTextMsg and
     * LivingRoomInfoShare as the parsed payload.
     */
    public void sendLivingRoomShare(final long groupId, final int chatType, String value, String payload) {
        final GroupMessage message = new GroupMessage();
        message.msgType = 7;
        message.groupId = groupId;
        message.value = value;
        message.msgId = -SnowFlake.getInstance().nextId();
        message.userId = UserManager.getUserId();
        message.avatarUrl = UserManager.getAvatarUrl();
        message.nickName = UserManager.getNickName();
        message.sendState = 1;
        message.createTime = System.currentTimeMillis();
        message.payloadJson = payload;
        if (null != chatListener) {
            chatListener.onMessageSending(groupId, message);
        }

        GroupMsgPresenter.sendTypedTextMsg(groupId, value, payload)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<TafResponse<SendGroupTextMsgRsp>>() {
                    @Override
                    public void accept(TafResponse<SendGroupTextMsgRsp> tafResponse) throws Exception {
                        if (tafResponse.isSuccess()) {
                            message.sendState = 0;
                        } else {
                            message.sendState = 2;
                        }
                        long createTime = 0;
                        if (tafResponse.getData() != null && tafResponse.getData().serverTime > 0) {
                            createTime = tafResponse.getData().serverTime;
                            message.createTime = createTime;
                        }
                        if (createTime == 0) {
                            createTime = System.currentTimeMillis();
                        }

                        if (chatType != 2) {
                            if (message.msgType == 7) {
                                message.ext = GsonUtil.fromJson(payload, LivingRoomInfoShare.class);
                            }
                            GroupMsgDao.getInstance().saveMessage(message);
                            MessageSession session = buildGroupSession(groupId, null, null, createTime, StringUtils.formatString("%s: %s", UserManager.getNickName(), value));
                            MsgSessionDao.getInstance().saveSession(session);
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        message.sendState = 2;
                        if (chatType != 2) {
                            GroupMsgDao.getInstance().saveMessage(message);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<TafResponse<SendGroupTextMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendGroupTextMsgRsp> tafResponse) throws Exception {
                                if (tafResponse.getCode() != 0) {
                                    LogUtils.tag(TAG).e("sendGroupTextMsg failed, groupId=%s, code=%s", groupId, tafResponse.getCode());
                                }
                                if (tafResponse.isSuccess()) {
                                    // Here the interval timer starts only for chat rooms, whereas
                                    // text and competition sends start it for any chat type.
                                    if (chatType == 2) {
                                        scheduleTimer();
                                    }
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                            "res", "success",
                                            "type", "chatgroup",
                                            "roomId", groupId + ""
                                            );
                                } else if (803 == tafResponse.getCode()) {
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                            "res", "failed",
                                            "type", "chatgroup",
                                            "roomId", groupId + ""
                                    );
                                    ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_chat_send_fail_forbidden));
                                } else if (815 == tafResponse.getCode()) {
                                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.group_sensitive_word_sendtxt));
                                        }
                                    });
                                } else {
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                            "res", "failed",
                                            "type", "chatgroup",
                                            "roomId", groupId + ""
                                    );
                                }

                                if (null != chatListener) {
                                    chatListener.onMessageStatusChanged(groupId, message);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                LogUtils.tag(TAG).e(e);
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                        "res", "failed",
                                        "type", "chatgroup",
                                        "roomId", groupId + ""
                                );
                                if (null != chatListener) {
                                    chatListener.onMessageStatusChanged(groupId, message);
                                }
                            }
                        }
                );
    }


    /**
     * Callbacks for the attached chat screen. onMessageSending fires before a send request.
     * onMessageStatusChanged fires after the reply or error, and when a resend starts.
     * onMessagesReceived always gets currentGroupId as its group.
     */
    public abstract static class ChatListener {

        public abstract void onMessagesReceived(long groupId, List<GroupMessage> messages);

        public abstract void onMessageStatusChanged(long groupId, GroupMessage message);

        public abstract void onMessageSending(long groupId, GroupMessage message);

    }

    /**
     * Empty defaults, so subclasses override only what they use. onGameOver comes from
     * handleGameResult, onChatRoomExit from a failed resubscribe, onGroupJoined from onJoinGroup.
     * onSystemNotice fires for every system notice, and onUserOnline or onUserOffline for presence
     * in the open group.
     */
    public abstract static class Listener {
        public void onGameOver() {
        }

        public void onChatRoomExit(long groupId) {
        }

        public void onGroupJoined(com.dallevex.omhcg.hcg.GroupInfo groupInfo) {
        }

        public void onSystemNotice(GroupSystemNotice notice) {
        }

        public void onUserOnline(UserMini uid) {
        }

        public void onMessage(GroupMessage groupMessage) {
        }

        public void onUserOffline(UserMini member) {
        }
    }

    /**
     * Null is ignored.
     */
    public void addListener(Listener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * State 0 is ignored, states 1 to 5 call onConnectNetwork, and any other state does nothing.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkEvent event) {
        switch (event.state) {
            case 0:
                break;
            case 1:
            case 2:
            case 4:
            case 5:
            case 3:
                onConnectNetwork();
                break;

        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {

        switch (event.type) {
            case 1:
                LogUtils.tag(TAG).d("EventBusUtil.LOGIN_SUCESS_EVENT");
                // Runs only when the signed-in account changed. It reloads that user's cursor and
                // starts the pull after the group list reply, whether that reply succeeded or
                // failed. If UserManager reports not logged in, fetchUserGroups never calls back
                // and no pull runs.
                if (userId <= 0 || userId != UserManager.getUserId()) {
                    userId = UserManager.getUserId();
                    syncMsgId = PrefUtil.getInstance().getLong(StringUtils.formatString("group_chat_last_sync_msgid_%d", userId), 0L);
                    fetchUserGroups(new CustomObserver<TafResponse<GetUserGroupsRsp>>() {
                        @Override
                        public void handleResult(TafResponse<GetUserGroupsRsp> tafResponse) {
                            syncDataFromServer();
                        }

                        @Override
                        public void showError(Throwable e) {
                            syncDataFromServer();
                        }
                    });

                    fetchGroupConfig();
                    GroupGameManager.getInstance().loadOfflineMessages();
                }
                break;
        }
    }

    /**
     * Needs a signed-in user. The group list is refetched only until one fetch has succeeded, and
     * the config unless managerAtTimes is -1; offline game messages load every time. Message
     * pulling is left to the websocket reconnect path.
     */
    protected void onConnectNetwork() {
        LogUtils.tag(TAG).d("onConnectNetwork");
        if (!UserManager.isLoggedIn()) {
            return;
        }
        if (!groupsFetched) {
            fetchUserGroups(new CustomObserver<TafResponse<GetUserGroupsRsp>>() {
                @Override
                public void handleResult(TafResponse<GetUserGroupsRsp> tafResponse) {

                }
            });
        }
        if (managerAtTimes != -1) {
            fetchGroupConfig();
        }
        GroupGameManager.getInstance().loadOfflineMessages();

    }

    /**
     * handleUserGroups runs in doOnNext, before customObserver sees the reply, so the observer
     * already sees the updated group list. When not logged in, nothing is requested and
     * customObserver is never called.
     */
    @SuppressLint("CheckResult")
    public void fetchUserGroups(final CustomObserver<TafResponse<GetUserGroupsRsp>> customObserver) {
        if (!UserManager.isLoggedIn()) {
            return;
        }
        LogUtils.tag(TAG).d("getUserGroups");
        GroupMsgPresenter.getUserGroups2()
                .doOnNext(new Consumer<TafResponse<GetUserGroupsRsp>>() {
                    @Override
                    public void accept(TafResponse<GetUserGroupsRsp> tafResponse) throws Exception {
                        handleUserGroups(tafResponse);
                    }
                })
                .subscribe(customObserver);
    }

    public void handleUserGroups(TafResponse<GetUserGroupsRsp> tafResponse) {
        if (!UserManager.isLoggedIn()) {
            return;
        }
        List<GroupInfo> groupInfoList = GroupInfoDao.getInstance().getAll();
        // An empty local table leaves groupInfos as it was.
        if (groupInfoList != null && groupInfoList.size() > 0) {
            groupInfos.clear();
            groupInfos.addAll(groupInfoList);
        }
        if (tafResponse.isSuccess()) {
            //移除需要退出的群聊
            groupsFetched = true;
            // With a non-empty server list, every local group missing from it loses its messages,
            // its session and its table row.
            if (tafResponse.getData() != null && tafResponse.getData().list != null && tafResponse.getData().list.size() > 0) {
                List<GroupInfo> deletedGroups = new ArrayList<>();
                List<GroupInfo> addGroups = new ArrayList<>();
                for (GroupInfo localGroupInfo : groupInfos) {
                    boolean found = false;
                    for (GroupComInfo remote : tafResponse.getData().list) {
                        if (localGroupInfo.id == remote.groupInfo.groupId) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        LogUtils.tag(TAG).d("remove group :" + localGroupInfo.ename);
                        deletedGroups.add(localGroupInfo);
                        GroupMsgDao.getInstance().deleteByGroupId(localGroupInfo.id);
                        MsgSessionDao.getInstance().deleteSessionWithoutReset(localGroupInfo.id);
                    }
                }
                if (deletedGroups.size() > 0) {
                    GroupInfoDao.getInstance().deleteAll(deletedGroups);
                }

                // The conversion happens while groupInfos still holds the old entries, so
                // toLocalGroupInfo keeps each group's notification switch. Clearing the list first
                // would reset every switch to on.
                for (GroupComInfo group : tafResponse.getData().list) {
                    addGroups.add(toLocalGroupInfo(group.groupInfo));
                }
                groupInfos.clear();
                groupInfos.addAll(addGroups);
                GroupInfoDao.getInstance().saveAll(addGroups);

            } else {
                // An empty server list deletes the messages of every known group and clears both
                // the list and the table. A failed reply changes nothing beyond the reload above.
                for (GroupInfo groupInfo : groupInfos) {
                    GroupMsgDao.getInstance().deleteByGroupId(groupInfo.id);
                }
                groupInfos.clear();
                GroupInfoDao.getInstance().clearAll();
                LogUtils.tag(TAG).d("remove all group");
            }

        }
    }


    /**
     * On success the joined group is added through onJoinGroup before customObserver receives the
     * reply.
     */
    @SuppressLint("CheckResult")
    public void joinGroup(long groupId, final CustomObserver<TafResponse<JoinGroupRsp>> customObserver) {
        GroupMsgPresenter.joinGroup2(groupId)
                .doOnNext(new Consumer<TafResponse<JoinGroupRsp>>() {
                    @Override
                    public void accept(TafResponse<JoinGroupRsp> tafResponse) throws Exception {
                        if (tafResponse.isSuccess()) {
                            onJoinGroup(tafResponse.getData().group);
                        }
                    }
                })
                .subscribe(customObserver);
    }

    /**
     * Notifications default to on. If groupInfos already holds the same id, its switch is carried
     * over, and the last match wins.
     */
    private GroupInfo toLocalGroupInfo(com.dallevex.omhcg.hcg.GroupInfo group) {
        boolean notificationOn = true;
        if (!CollectionUtils.isEmpty(groupInfos)) {
            for (GroupInfo info : groupInfos) {
                if (info.id == group.groupId) {
                    notificationOn = info.notificationOn;
                }
            }
        }

        GroupInfo info = new GroupInfo();
        info.id = group.groupId;
        info.ename = group.ename;
        info.iconUrl = group.iconUrl;
        info.typeId = group.typeId;
        info.brief = group.brief;
        info.allowMemInvite = group.allowMemInvite;
        info.creator = group.creator;
        info.masterId = group.masterId;
        info.recom = group.recom;
        info.notificationOn = notificationOn;

        return info;
    }

    //进入聊天室或者加入群聊
    public synchronized void onJoinGroup(final com.dallevex.omhcg.hcg.GroupInfo group) {
        // Null is ignored. The group is added and saved only when the user is not already a
        // member, but listeners are told on the main thread either way.
        LogUtils.tag(TAG).d("onJoinGroup " + group);
        if (group == null) {
            return;
        }
        if (!isInGroup(group.groupId)) {
            GroupInfo groupInfo = toLocalGroupInfo(group);
            groupInfos.add(groupInfo);
            GroupInfoDao.getInstance().saveInfo(groupInfo);
        }
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onGroupJoined(group);
                }
            }
        });

    }

    /**
     * The loop breaks right after remove, because continuing to iterate a list changed by remove
     * would throw ConcurrentModificationException. Only the first entry with that id leaves the
     * list. The session, messages, group row and group invites are then deleted.
     */
    public synchronized void removeGroup(long groupId) {
        for (GroupInfo info : groupInfos) {
            if (info.id == groupId) {
                groupInfos.remove(info);
                break;
            }
        }
        MsgSessionDao.getInstance().deleteSessionWithoutReset(groupId);
        GroupMsgDao.getInstance().deleteByGroupId(groupId);
        GroupInfoDao.getInstance().deleteById(groupId);
        MsgDao.getInstance().removeGroupInvites(groupId);

    }

    /**
     * Checks the cached list and then the open chat room. Example: with chatRoomId 50, current
     * group 50 and chat type 2 this is true even without a list entry. Unlike findGroupInfo it
     * does not load the table.
     */
    public boolean isInGroup(long groupId) {
        for (GroupInfo info : groupInfos) {
            if (info.id == groupId) {
                return true;
            }
        }

        if (chatRoomId > 0 && currentGroupId == chatRoomId && currentChatType == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The first call since start or reset appends the whole table to groupInfos. Lookups are then
     * linear scans by id.
     */
    private GroupInfo findGroupInfo(long groupId) {
        if (!groupsLoaded) {
            List<GroupInfo> groupInfoList = GroupInfoDao.getInstance().getAll();
            if (groupInfoList != null && groupInfoList.size() > 0) {
                groupInfos.addAll(groupInfoList);
            }
            groupsLoaded = true;
        }

        for (GroupInfo groupInfo : groupInfos) {
            if (groupId == groupInfo.id) {
                return groupInfo;
            }
        }
        return null;
    }

    /**
     * Groups not found count as on.
     */
    public boolean isNotificationOn(long groupId) {
        GroupInfo groupInfo = findGroupInfo(groupId);
        if (groupInfo != null) {
            return groupInfo.notificationOn;
        }
        return true;
    }

    /**
     * Groups not found are ignored. The change applies in memory at once and is saved on an io
     * thread.
     */
    public void setNotificationOn(long groupId, boolean on) {
        final GroupInfo groupInfo = findGroupInfo(groupId);
        if (groupInfo != null) {
            groupInfo.notificationOn = on;
            Schedulers.io().scheduleDirect(() -> saveGroupInfo(groupInfo));
        }
    }

    /** Whether the user is a member of the group; see {@link #isInGroup(long)}. */
    public boolean isGroupMember(long groupId) {
        return isInGroup(groupId);
    }

    /** The group's message notification switch; see {@link #isNotificationOn(long)}. */
    public boolean isMsgNotifyOpen(long groupId) {
        return isNotificationOn(groupId);
    }

    /** Turns the group's message notifications on or off; see {@link #setNotificationOn}. */
    public void setMsgNotifyOpen(long groupId, boolean open) {
        setNotificationOn(groupId, open);
    }

    private static void saveGroupInfo(final GroupInfo groupInfo) {
        GroupInfoDao.getInstance().saveInfo(groupInfo);
    }

    /**
     * The reported group count is the cached list size, which is zero until the list has been
     * loaded.
     */
    public void trackChatSquareEntrance(int from) {
        TrackerManager.getInstance().onEvent(EventEnum.CHAT_SQUARE_ENTRANCE_CLICK, "from", String.valueOf(from), "groups", String.valueOf(groupInfos.size()));
    }

    /**
     * Afterwards onConnectNetwork refetches the group list and findGroupInfo reloads from the
     * database. The cursor, the listeners and the timer are not touched.
     */
    public void reset() {
        groupsFetched = false;
        groupsLoaded = false;
        groupInfos.clear();
    }

    /**
     * Runs on an io thread. Event 53 is posted even when no session exists for the group.
     */
    public void markSessionRead(final long groupId) {
        Schedulers.io().scheduleDirect(() -> clearUnread(groupId));
    }

    private static void clearUnread(final long groupId) {
        MessageSession session = MsgSessionDao.getInstance().getSessionById(groupId);
        if (session != null) {
            session.unread = 0;
            MsgSessionDao.getInstance().saveSession(session);
        }
        EventBusUtil.postEvent(53);
    }

}
