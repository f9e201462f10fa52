/*
 * Keeps an in-memory list of official messages (message type 1) for the current user, sorted by
 * start time. The list is filled first from the local database, then from a server fetch each time
 * the web socket reports a connection, and also from pushed notices. reloadMessages loads the
 * cached rows and subscribes to connection state only once that load ends, whether it succeeds or
 * fails. This lets each fetch compare against cached entries and send the timestamp restored from
 * preferences. Pushes and fetches share one path: drop entries whose msgId is already listed,
 * sort, notify listeners, persist, and raise the stored per-user timestamp when the server sends a
 * larger one.
 */
package com.dallevex.omhcg.manager;

import android.util.Pair;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.json.JsonUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.GetOfficalMsgsReq;
import com.dallevex.omhcg.hcg.GetOfficalMsgsRsp;
import com.dallevex.omhcg.hcg.OfficalMsg;
import com.dallevex.omhcg.hcg.OfficalMsgNotice;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.model.db.dao.MsgSessionDao;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.db.table.MessageSession;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.MessageApi;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.websocket.RxWebSocket;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

//处理官方消息
public class OfficialMessageManager {

    private static final String TAG = "OfficialMessageManager";
    /**
     * The user id is appended to this prefix, so each user keeps a separate stored server
     * timestamp; user 42 reads and writes prefix + "42".
     */
    private static final String TIMESTAMP_KEY_PREFIX = "official_message_list_timestamp_";
    private static OfficialMessageManager instance;
    /**
     * Copy-on-write, so a listener may add or remove listeners while a notification loop is
     * running.
     */
    private List<Listener> listeners = new CopyOnWriteArrayList<>();
    private Disposable cacheSubscription;
    private Disposable fetchSubscription;
    /**
     * Shared list that cache load, fetch, push, clearMessages and the type-2 event all mutate;
     * getMessages returns this same instance.
     */
    private List<Message> messages = new ArrayList<>();
    /**
     * Largest server timestamp seen for the current user; it is sent with every fetch, raised only
     * when a response or notice carries a bigger value, and re-read from preferences on each
     * reload.
     */
    private long timestamp;
    /**
     * Id the list was last loaded for; the type-2 event sets it to 0, so the next type-1 event
     * reloads for any nonzero user id.
     */
    private long currentUserId;
    private Disposable noticeSubscription;
    private Disposable webSocketSubscription;

    private OfficialMessageManager() {

    }

    /**
     * Double-checked lazy creation; the EventBus registration and push subscription run only when
     * the instance is first built.
     */
    public static OfficialMessageManager getInstance() {
        if (instance == null) {
            synchronized (OfficialMessageManager.class) {
                if (instance == null) {
                    instance = new OfficialMessageManager();
                    instance.subscribeOfficialNotices();
                }
            }
        }
        return instance;
    }

    private void subscribeOfficialNotices() {
        EventBus.getDefault().register(this);
        this.noticeSubscription = RxWebSocket.observe(OfficalMsgNotice.class)
                .observeOn(Schedulers.io())
                .map(new Function<OfficalMsgNotice, Pair<List<Message>, Long>>() {
                    @Override
                    public Pair<List<Message>, Long> apply(OfficalMsgNotice officalMsgNotice) throws Exception {
                        TrackerManager.getInstance().onEvent(EventEnum.MSG_OFFICIAL_NOTICE_EXCEPTION, "res", "0");
                        for (Listener listener : listeners) {
                            listener.onMessageAdded(toMessage(officalMsgNotice.officalMsg));
                        }
                        List<OfficalMsg> list = new ArrayList<>();
                        list.add(officalMsgNotice.officalMsg);
                        // The single message is wrapped in a list so the result has the same Pair
                        // shape (messages, server timestamp) as a fetch response.
                        return Pair.create(toMessages(list), officalMsgNotice.timestamp);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<List<Message>, Long>>() {
                    @Override
                    public void accept(Pair<List<Message>, Long> listLongPair) throws Exception {
                        LogUtils.tag(TAG).d("receive officialMsgNotice timestamp=%s, old timestamp:%d", listLongPair.second, timestamp);
                        // The timestamp only moves forward: with 500 stored, a notice carrying 300
                        // leaves it at 500, while one carrying 700 sets and persists 700 under the
                        // current user's key.
                        if (timestamp < listLongPair.second) {
                            timestamp = listLongPair.second;
                            PrefUtil.getInstance().putLong(TIMESTAMP_KEY_PREFIX + UserManager.getUserId(), timestamp);
                        }

                        final List<Message> newMessages = new ArrayList<>();
                        for (final Message newMessage : listLongPair.first) {
                            // 跳过列表中已存在的消息
                            boolean has = false;
                            for (Message message1 : messages) {
                                if (((OfficalMsg) newMessage.ext).msgId == ((OfficalMsg) message1.ext).msgId) {
                                    has = true;
                                    break;
                                }
                            }
                            if (!has) {
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_OFFICIAL_MSG_ARRIVED, "msgid", String.valueOf(((OfficalMsg) newMessage.ext).msgId));
                                newMessages.add(newMessage);
                            } else {
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_OFFICIAL_MSG_ARRIVED_REPEAT, "msgid", String.valueOf(((OfficalMsg) newMessage.ext).msgId));
                            }
                        }
                        if (!newMessages.isEmpty()) {
                            // The in-memory list is updated and listeners notified before the
                            // database write, which is handed to the io scheduler with
                            // newMessages; that list is not touched again here.
                            messages.addAll(newMessages);
                            sortAndNotify();

                            Schedulers.io().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    MsgDao.getInstance().addMessages(newMessages);
                                }
                            });

                        }
                        // Reported with "1" after every handled notice, new or not, pairing with
                        // the "0" sent at the start of the map step.
                        TrackerManager.getInstance().onEvent(EventEnum.MSG_OFFICIAL_NOTICE_EXCEPTION, "res", "1");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // In RxJava an error ends the stream, so after this handler runs this
                        // subscriber receives no further notices.
                        TrackerManager.getInstance().onEvent(EventEnum.MSG_OFFICIAL_NOTICE_EXCEPTION, "res", "push error");
                        LogUtils.tag(TAG).e(throwable);
                    }
                });

    }

    /**
     * Any earlier connection watcher is disposed so only one exists; each true emission starts a
     * full fetch using the current timestamp, and false is ignored.
     */
    private void subscribeWebSocketState() {
        if (webSocketSubscription != null) {
            webSocketSubscription.dispose();
        }
        webSocketSubscription = RxWebSocket.observeConnected()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean connect) throws Exception {
                        if (connect) {
                            LogUtils.tag(TAG).i("websocket connected");
                            fetchFromServer();
                        }
                    }
                });
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * The live list is returned, so callers see later changes, and any change a caller makes
     * alters the manager's own state.
     */
    public List<Message> getMessages() {
        return messages;
    }


    /**
     * Runs on the io scheduler: zeroes the unread count of the first type-1 session and saves it;
     * if there is no such session nothing happens, and the in-memory list is untouched.
     */
    public void clearUnread() {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                MessageSession session = MsgSessionDao.getInstance().getFirstSessionByType(1);
                if (session != null) {
                    session.unread = 0L;
                    MsgSessionDao.getInstance().addSession(session);
                }
            }
        });
    }

    /**
     * The database deletes are only scheduled while the in-memory clear and notify happen at once,
     * so listeners see an empty list before the rows are gone; timestamp is left unchanged.
     */
    public void clearMessages() {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                MsgSessionDao.getInstance().deleteSession(1L);
                MsgDao.getInstance().removeByMessageType(1);
            }
        });
        messages.clear();
        for (Listener listener : listeners) {
            listener.onChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent commonEvent) {
        // Type 1 reloads only when the user id differs from the one already loaded, so repeated
        // type-1 events for the same user do nothing.
        if (commonEvent.type == 1) {
            long userId = UserManager.getUserId();
            if (currentUserId != userId) {
                currentUserId = userId;
                reloadMessages();
            }
        } else if (commonEvent.type == 2) {
            if (fetchSubscription != null) {
                fetchSubscription.dispose();
            }
            if (cacheSubscription != null) {
                cacheSubscription.dispose();
            }
            if (webSocketSubscription != null) {
                webSocketSubscription.dispose();
            }
            messages.clear();
            currentUserId = 0;
            for (Listener listener : listeners) {
                listener.onChanged();
            }
        }
    }

    public void reloadMessages() {

        // Clearing and notifying first, then disposing pending work, keeps a late result from an
        // earlier load or fetch from landing in the fresh list.
        messages.clear();
        for (Listener listener : listeners) {
            listener.onChanged();
        }

        if (fetchSubscription != null) {
            fetchSubscription.dispose();
        }

        if (cacheSubscription != null) {
            cacheSubscription.dispose();
        }

        if (webSocketSubscription != null) {
            webSocketSubscription.dispose();
        }

        // Restores the current user's stored timestamp, or 0 when none is stored, before any fetch
        // can be started by the connection watcher below.
        timestamp = PrefUtil.getInstance().getLongWithDefault(TIMESTAMP_KEY_PREFIX + UserManager.getUserId(), 0L);
        cacheSubscription = Observable.create(new ObservableOnSubscribe<List<Message>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Message>> emitter) throws Exception {
                // Each row's ext is rebuilt from payloadJson because sorting and the msgId checks
                // cast ext to OfficalMsg.
                List<Message> list = MsgDao.getInstance().loadByType(1, true, 0);
                for (Message message : list) {
                    message.ext = JsonUtils.parseJson(message.payloadJson, OfficalMsg.class);
                }
                // Nothing is emitted if a newer reload or the type-2 event has disposed this load
                // in the meantime.
                if (!emitter.isDisposed()) {
                    emitter.onNext(list);
                    emitter.onComplete();
                }
            }
        })
                .compose(RxThreadComposeUtil.<List<Message>>create())
                .subscribe(new Consumer<List<Message>>() {
                    @Override
                    public void accept(List<Message> messages) throws Exception {
                        // The outer field is named explicitly because the callback parameter
                        // shadows it.
                        OfficialMessageManager.this.messages.addAll(messages);
                        sortAndNotify();
                        // Connection watching starts only after cached rows are in the list, so
                        // fetched messages are checked against them; the error path starts it too,
                        // so fetching still happens.
                        subscribeWebSocketState();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).e(throwable);
                        subscribeWebSocketState();
                    }
                });
    }

    /**
     * Ascending by startTime, oldest first: start times 30, 10, 20 become 10, 20, 30;
     * Collections.sort is stable, so equal times keep their insertion order.
     */
    private void sortAndNotify() {
        Collections.sort(messages, new Comparator<Message>() {
            @Override
            public int compare(Message o1, Message o2) {
                return Long.compare(((OfficalMsg) o1.ext).startTime, ((OfficalMsg) o2.ext).startTime);
            }
        });

        for (Listener listener : listeners) {
            listener.onChanged();
        }
    }

    private void fetchFromServer() {
        // Disposing the earlier fetch means that when several connections arrive in quick
        // succession, only the latest response is handled.
        if (fetchSubscription != null) {
            fetchSubscription.dispose();
        }

        TrackerManager.getInstance().onEvent(EventEnum.MSG_OFFICIAL_ARRIVED_START);
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        MessageApi messageApi = retrofitManager.create(MessageApi.class);
        final GetOfficalMsgsReq getOfficalMsgsReq = new GetOfficalMsgsReq();
        getOfficalMsgsReq.tId = UserManager.getUserIdModel();
        // The server receives the largest timestamp stored so far for this user.
        getOfficalMsgsReq.timestamp = timestamp;
        fetchSubscription = messageApi.getOfficalMsgs(getOfficalMsgsReq).map(new Function<GetOfficalMsgsRsp, Pair<List<Message>, Long>>() {
            @Override
            public Pair<List<Message>, Long> apply(GetOfficalMsgsRsp getOfficalMsgsRsp) throws Exception {
                return Pair.create(toMessages(getOfficalMsgsRsp.msgs), getOfficalMsgsRsp.timestamp);
            }
        })
                .compose(RxThreadComposeUtil.<Pair<List<Message>, Long>>create())
                .subscribe(new Consumer<Pair<List<Message>, Long>>() {
                    @Override
                    public void accept(Pair<List<Message>, Long> listLongPair) throws Exception {
                        LogUtils.tag(TAG).d("fetch count: %s timestamp: %s", listLongPair.first.size(), listLongPair.second);
                        TrackerManager.getInstance().onEvent(EventEnum.MSG_OFFICIAL_FETCH_EXCEPTION, "res", "0");
                        // Same forward-only rule as for pushed notices: a smaller or equal server
                        // timestamp leaves the stored one unchanged.
                        if (timestamp < listLongPair.second) {
                            timestamp = listLongPair.second;
                            PrefUtil.getInstance().putLong(TIMESTAMP_KEY_PREFIX + UserManager.getUserId(), timestamp);
                        }

                        final List<Message> newMessages = new ArrayList<>();
                        for (final Message newMessage : listLongPair.first) {
                            // 跳过列表中已存在的消息
                            boolean has = false;
                            // Only the existing list is searched, not newMessages, so two entries
                            // with the same msgId in one response are both added.
                            for (Message message1 : messages) {
                                if (((OfficalMsg) newMessage.ext).msgId == ((OfficalMsg) message1.ext).msgId) {
                                    has = true;
                                    break;
                                }
                            }
                            if (!has) {
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_OFFICIAL_MSG_ARRIVED, "msgid", String.valueOf(((OfficalMsg) newMessage.ext).msgId));
                                newMessages.add(newMessage);
                            } else {
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_OFFICIAL_MSG_ARRIVED_REPEAT, "msgid", String.valueOf(((OfficalMsg) newMessage.ext).msgId));
                            }
                        }
                        // Here "1" is reported once the duplicate check ends, before the list is
                        // updated; errors report "fetch error" plus the throwable's message
                        // instead.
                        TrackerManager.getInstance().onEvent(EventEnum.MSG_OFFICIAL_FETCH_EXCEPTION, "res", "1");
                        if (!newMessages.isEmpty()) {
                            messages.addAll(newMessages);
                            sortAndNotify();
                            LogUtils.tag(TAG).i("fetch official message count: %s", newMessages.size());
                            Schedulers.io().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    MsgDao.getInstance().addMessages(newMessages);
                                }
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).e(throwable);
                        TrackerManager.getInstance().onEvent(EventEnum.MSG_OFFICIAL_FETCH_EXCEPTION, "res", "fetch error");
                        TrackerManager.getInstance().onEvent(EventEnum.MSG_OFFICIAL_FETCH_EXCEPTION_MSG, "res", throwable.getMessage());
                    }
                });
    }

    /**
     * Keeps input order and builds one Message per OfficalMsg; an empty input gives an empty list.
     */
    private List<Message> toMessages(List<OfficalMsg> list) {
        List<Message> result = new ArrayList<>();
        for (OfficalMsg officalMsg : list) {
            result.add(toMessage(officalMsg));
            LogUtils.tag(TAG).d("get offical msg:" + officalMsg.content);
        }
        return result;
    }

    /**
     * createTime comes from the device clock at conversion time, not from the server; payloadJson
     * stores the whole OfficalMsg so reloadMessages can rebuild ext later; officalMsg.user must be
     * non-null.
     */
    public Message toMessage(OfficalMsg officalMsg) {
        Message message = new Message();
        message.msgType = 1;    //1 是 官方消息
        message.msgContent = getMessageText(officalMsg);
        //赋值为当前时间戳
        message.createTime = System.currentTimeMillis();
        message.userId = officalMsg.user.uid;
        message.nickName = officalMsg.user.nickName;
        message.avatarUrl = officalMsg.user.avatarUrl;
        message.payloadJson = JsonUtils.toJson(officalMsg);
        message.ext = officalMsg;
        return message;
    }

    /**
     * Sub-type 1 uses the welcome string; sub-type 2 reads streakCount from extData JSON and maps
     * only 3, 5, 10 and 20 to strings, so a streakCount of 7, a missing key or bad JSON gives
     * null; any other sub-type uses the trimmed content.
     */
    public static String getMessageText(OfficalMsg officalMsg) {
        String text = null;
        if (officalMsg.subMsgType == 1) {
            text = BaseApp.getInstance().getString(R.string.message_welcome);
        } else if (officalMsg.subMsgType == 2) {
            try {
                JSONObject jsonObject = new JSONObject(officalMsg.extData);
                int streakCount = jsonObject.optInt("streakCount", 0);
                switch (streakCount) {
                    case 3:
                        text = BaseApp.getInstance().getString(R.string.message_streak_win_3);
                        break;
                    case 5:
                        text = BaseApp.getInstance().getString(R.string.message_streak_win_5);
                        break;
                    case 10:
                        text = BaseApp.getInstance().getString(R.string.message_streak_win_10);
                        break;
                    case 20:
                        text = BaseApp.getInstance().getString(R.string.message_streak_win_20);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // content must be non-null here, or trim throws.
            text = StringUtils.stripEnd(officalMsg.content.trim(), null);
        }

        return text;
    }

    /**
     * onChanged fires for every change to the list, including clears; onMessageAdded fires only
     * for pushed notices, from the io thread, duplicates included.
     */
    public interface Listener {
        void onChanged();

        void onMessageAdded(Message newMessage);
    }
}
