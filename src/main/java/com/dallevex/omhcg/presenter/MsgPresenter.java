/*
 * Static helpers behind the message screens: they read sessions, apply messages and unread state
 * from the local DAOs, sync and acknowledge friend applications with FriendApi, and change session
 * rows in the background. The session loaders share one pipeline. A DAO page query runs in
 * fromCallable, then flatMap turns the session ids into an online-status request, or into a
 * locally built response when there are no ids. A map then copies each returned status onto the
 * matching session in the same list. Most helpers run the work on the io scheduler, deliver on the
 * main thread and stop when the given activity is destroyed. The synchronized modifiers lock the
 * class only while a pipeline is built and subscribed, not while its scheduled work runs.
 */
package com.dallevex.omhcg.presenter;

import android.annotation.SuppressLint;

import com.duowan.ark.util.json.JsonUtils;
import com.duowan.taf.jce.JceStruct;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.AckApplysReq;
import com.dallevex.omhcg.hcg.OnlineStatus;
import com.dallevex.omhcg.hcg.UserRelaApply;
import com.dallevex.omhcg.hcg.UserRelaApplyListReq;
import com.dallevex.omhcg.hcg.UserRelaApplyListRsp;
import com.dallevex.omhcg.hcg.UsersOnlineStatusReq;
import com.dallevex.omhcg.hcg.UsersOnlineStatusRsp;
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.model.db.dao.GameRecordDao;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.model.db.dao.MsgSessionDao;
import com.dallevex.omhcg.model.db.table.GameResultRecord;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.db.table.MessageSession;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.FriendApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.PrefUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class MsgPresenter {

    @SuppressLint("CheckResult")
    public static synchronized Observable<List<MessageSession>> getSessionList(int page) {
        // This list is filled by the callable and later changed in place by the map and doOnNext
        // stages, which all refer to this same object.
        List<MessageSession> sessions = new ArrayList<>();
        return Observable
                .fromCallable(new Callable<List<MessageSession>>() {
                    @Override
                    public List<MessageSession> call() throws Exception {
                        List<MessageSession> querySession = MsgSessionDao.getInstance().querySessionsByPage(page);

                        if (querySession != null && querySession.size() > 0) {
                            sessions.addAll(querySession);
                        }

                        return sessions;
                    }
                })
                .flatMap(new Function<List<MessageSession>, ObservableSource<TafResponse<UsersOnlineStatusRsp>>>() {
                    @Override
                    public ObservableSource<TafResponse<UsersOnlineStatusRsp>> apply(List<MessageSession> sessions) throws Exception {
                        ArrayList<Long> friends = new ArrayList<>();
                        for (MessageSession session : sessions) {
                            // Only sessions of types 1, 2, 6, 9, 11 and 12 have their ids sent for
                            // online status; other sessions keep the status fields they were
                            // loaded with.
                            if (session.sessionType == 1 || session.sessionType == 2 || session.sessionType == 6
                                    || session.sessionType == 9 || session.sessionType == 11
                                    || session.sessionType == 12) {
                                friends.add(session.id);
                            }
                        }

                        // With no ids, a response carrying only code 0 is built locally, so no
                        // network call is made and the map stage finds no status list to copy.
                        if (friends.size() <= 0) {
                            TafResponse<UsersOnlineStatusRsp> response = new TafResponse<>();
                            response.setCode(0);
                            return Observable.just(response);
                        }

                        UsersOnlineStatusReq onlineStatusReq = new UsersOnlineStatusReq();
                        // The request carries the current user's id model and the list of session
                        // ids to look up.
                        onlineStatusReq.setTId(UserManager.getUserIdModel());
                        onlineStatusReq.setUids(friends);

                        FriendApi friendApi = RetrofitManager.getInstance().create(FriendApi.class);
                        return friendApi.usersOnlineStatus(onlineStatusReq);
                    }
                })
                .map(new Function<TafResponse<UsersOnlineStatusRsp>, List<MessageSession>>() {
                    @Override
                    public List<MessageSession> apply(TafResponse<UsersOnlineStatusRsp> response) throws Exception {
                        if (response != null && response.isSuccess()) {
                            if (response.getData() != null && response.getData().onlineStatusList != null && response.getData().onlineStatusList.size() > 0) {
                                // For each session, the status list is scanned and the first entry
                                // whose uid equals the session id is copied, then the scan stops.
                                // For example, with sessions 10 and 20 and statuses only for uid
                                // 20, session 20 is updated and session 10 keeps its old values.
                                for (MessageSession session : sessions) {
                                    for (OnlineStatus onlineStatus : response.getData().onlineStatusList) {
                                        if (onlineStatus != null && onlineStatus.userMini != null && onlineStatus.userMini.uid == session.id) {
                                            session.onlineStatus = onlineStatus.userMini.onlineStatus;
                                            // This loader also copies the living flag; the other
                                            // two loaders copy only onlineStatus.
                                            session.living = onlineStatus.userMini.living;
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        return sessions;
                    }
                })
                .doOnNext(new Consumer<List<MessageSession>>() {
                    @Override
                    public void accept(List<MessageSession> messageSessions) throws Exception {
                        // An empty list passes through unchanged. Otherwise, type 7 sessions get
                        // notificationOn from GroupDataManager, while other types are left as
                        // loaded.
                        if (CollectionUtils.isEmpty(messageSessions)) {
                            return;
                        }
                        for (MessageSession messageSession : sessions) {
                            if (messageSession.sessionType == 7) {
                                messageSession.notificationOn = GroupDataManager.getInstance().isNotificationOn(messageSession.id);
                            }
                        }
                    }
                });
    }

    /**
     * Loads one page of type 3 sessions and sends every id for online status, with no type filter.
     * The results reach the observer on the main thread unless the activity is destroyed first.
     */
    public static void loadOnlineSessions(BaseActivity activity, int page, CustomObserver<List<MessageSession>> observer) {
        List<MessageSession> sessions = new ArrayList<>();
        Observable.fromCallable(new Callable<List<MessageSession>>() {
            @Override
            public List<MessageSession> call() throws Exception {
                List<MessageSession> querySession = MsgSessionDao.getInstance().querySessionsByTypePage(3, page);
                if (querySession != null && querySession.size() > 0) {
                    sessions.addAll(querySession);
                }
                return sessions;
            }
        })
                .flatMap(new Function<List<MessageSession>, ObservableSource<TafResponse<UsersOnlineStatusRsp>>>() {
                    @Override
                    public ObservableSource<TafResponse<UsersOnlineStatusRsp>> apply(List<MessageSession> sessions) throws Exception {
                        ArrayList<Long> friends = new ArrayList<>();
                        for (MessageSession session : sessions) {
                            friends.add(session.id);
                        }

                        if (friends.size() <= 0) {
                            TafResponse<UsersOnlineStatusRsp> response = new TafResponse<>();
                            response.setCode(0);
                            return Observable.just(response);
                        }

                        UsersOnlineStatusReq onlineStatusReq = new UsersOnlineStatusReq();
                        onlineStatusReq.setTId(UserManager.getUserIdModel());
                        onlineStatusReq.setUids(friends);

                        FriendApi friendApi = RetrofitManager.getInstance().create(FriendApi.class);
                        return friendApi.usersOnlineStatus(onlineStatusReq);
                    }
                })
                .map(new Function<TafResponse<UsersOnlineStatusRsp>, List<MessageSession>>() {
                    @Override
                    public List<MessageSession> apply(TafResponse<UsersOnlineStatusRsp> response) throws Exception {
                        if (response != null && response.isSuccess()) {
                            if (response.getData() != null && response.getData().onlineStatusList != null && response.getData().onlineStatusList.size() > 0) {
                                for (MessageSession session : sessions) {
                                    for (OnlineStatus onlineStatus : response.getData().onlineStatusList) {
                                        if (onlineStatus != null && onlineStatus.userMini != null && onlineStatus.userMini.uid == session.id) {
                                            session.onlineStatus = onlineStatus.userMini.onlineStatus;
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        return sessions;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Syncs friend applications from a per-user timestamp stored under a preference key ending in
     * the user id. New applies are saved locally and their ids acknowledged, and then the server's
     * timestamp is stored for the next call. The observer receives the raw response on the main
     * thread.
     */
    public static void syncFriendApplies(CustomObserver<TafResponse<UserRelaApplyListRsp>> observer) {
        UserRelaApplyListReq req = new UserRelaApplyListReq();
        req.setUserId(UserManager.getUserIdModel());
        // The stored timestamp is read fresh on each call, so each sync only asks for applies
        // after the previous one.
        req.setTimestamp(PrefUtil.getInstance().getLong("friend_apply_last_sync_time" + UserManager.getUserId()));

        RetrofitManager.getInstance().create(FriendApi.class)
                .applyFriendList(req)
                .doOnNext(new Consumer<TafResponse<UserRelaApplyListRsp>>() {
                    @Override
                    public void accept(TafResponse<UserRelaApplyListRsp> response) throws Exception {
                        if (response != null && response.getData() != null && response.getData().userRelaApplys != null && response.getData().userRelaApplys.size() > 0) {
                            // Saving comes before the acknowledgement, so applies are stored
                            // locally before the server is told they were received.
                            MsgDao.getInstance().saveApplies(response.getData().userRelaApplys);
                            ArrayList<Long> applyIds = new ArrayList<>();
                            for (UserRelaApply msg : response.getData().userRelaApplys) {
                                // Null entries are saved with the rest but not acknowledged,
                                // because they have no applyId to send.
                                if (msg == null) {
                                    continue;
                                }
                                applyIds.add(msg.applyId);
                            }
                            // The acknowledgement's result is ignored; its observer has an empty
                            // handler.
                            ackFriendApplies(applyIds, new CustomObserver<TafResponse<JceStruct>>() {
                                @Override
                                public void handleResult(TafResponse<JceStruct> jceStructTafResponse) {

                                }
                            });
                        }
                        // The timestamp is stored even when no applies came back, so the next sync
                        // starts from the server's latest time.
                        PrefUtil.getInstance().putLong("friend_apply_last_sync_time" + UserManager.getUserId(), response.getData().timestamp);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads one page of apply messages; each message with a non-empty payloadJson gets the parsed
     * UserRelaApply in ext, and all messages are kept in page order.
     */
    public static synchronized void loadMessages(BaseActivity activity, int page, int limit, CustomObserver<List<Message>> observer) {
        List<Message> messages = new ArrayList<>();
        Observable.fromCallable(new Callable<List<Message>>() {
            @Override
            public List<Message> call() {
                List<Message> applies = MsgDao.getInstance().loadApplyPage(page, limit);
                if (applies != null && applies.size() > 0) {
                    for (Message message : applies) {
                        if (!StringUtil.isEmpty(message.payloadJson)) {
                            message.ext = JsonUtils.parseJson(message.payloadJson, UserRelaApply.class);
                        }
                        messages.add(message);
                    }
                }
                return messages;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Tells the server the given applies were received. The call is subscribed on io with no
     * observeOn, so the observer's callbacks are not moved to the main thread.
     */
    public synchronized static void ackFriendApplies(ArrayList<Long> applyIds, CustomObserver<TafResponse<JceStruct>> observer) {
        AckApplysReq req = new AckApplysReq();
        req.setTId(UserManager.getUserIdModel());
        req.setApplyIds(applyIds);

        RetrofitManager.getInstance().create(FriendApi.class)
                .ackApplys(req)
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    public synchronized static void ackFriendApply(long applyId, CustomObserver<TafResponse<JceStruct>> observer) {
        // Wraps the single id in a mutable ArrayList, as ackFriendApplies expects.
        ackFriendApplies(new ArrayList<>(Arrays.asList(applyId)), observer);
    }

    public static void removeSession(long sessionId) {
        // Deletes the session on the io scheduler without waiting; no result or error reaches the
        // caller.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                MsgSessionDao.getInstance().deleteSessionAndRefresh(sessionId);
            }
        });
    }

    /**
     * Reads the total unread count from the session DAO off the main thread and delivers it to the
     * observer on the main thread.
     */
    public synchronized static void getUnreadCount(BaseActivity activity, CustomObserver<Long> observer) {
        Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return MsgSessionDao.getInstance().getTotalUnreadCount();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    public synchronized static void hasUnread(BaseActivity activity, CustomObserver<Long> observer) {
        Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // Emits 1 if any of the five unread checks is true and 0 otherwise. The || stops
                // at the first true result, so the later queries are skipped.
                return (MsgSessionDao.getInstance().hasUnreadStrangerSession()
                            || MsgSessionDao.getInstance().hasUnvisibleUnreadType3()
                            || MsgSessionDao.getInstance().hasUnreadType8Session()
                            || MsgSessionDao.getInstance().hasUnreadType12Session()
                            || MsgSessionDao.getInstance().hasUnreadType11Session())
                            ? 1L : 0L;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    public static void updateSessionType(long sessionId) {
        // Runs in the background; a missing session is ignored, and a found one is set to type 2
        // and saved with updateSession.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                MessageSession session = MsgSessionDao.getInstance().getSessionById(sessionId);
                if (session != null) {
                    session.sessionType = 2;
                    MsgSessionDao.getInstance().updateSession(session);
                }
            }
        });
    }

    /**
     * A session becomes type 6 only once it has at least 3 game result records. A session whose
     * sessionType is 6 and sendFromMe is 1 has already been marked and is skipped.
     */
    public static void markSessionAsGameRecord(long sessionId) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // Runs on the io scheduler without a result, so callers cannot tell whether the
                // session changed.
                MessageSession session = MsgSessionDao.getInstance().getSessionById(sessionId);
                if (session == null) {
                    return;
                }
                if (session.sessionType == 6 && session.sendFromMe == 1) {
                    return;
                }

                // Only the size of the returned page matters here; fewer than three records, or a
                // null result, leaves the session unchanged.
                List<GameResultRecord> records = GameRecordDao.getInstance().getRecordPage(sessionId, 0, 3);
                if (records == null || records.size() < 3) {
                    return;
                }

                session.sessionType = 6;
                session.sendFromMe = 1;
                // The changed session is saved through addSession rather than updateSession.
                MsgSessionDao.getInstance().addSession(session);
            }
        });
    }

    /**
     * Loads one page of type 8 sessions and copies each user's onlineStatus from the same status
     * lookup as the other loaders. The result is delivered on the main thread and stops when the
     * activity is destroyed.
     */
    public static void loadSessionsWithStatus(BaseActivity activity, int page, CustomObserver<List<MessageSession>> observer) {
        List<MessageSession> sessions = new ArrayList<>();
        Observable.fromCallable(new Callable<List<MessageSession>>() {
            @Override
            public List<MessageSession> call() throws Exception {
                List<MessageSession> querySession = MsgSessionDao.getInstance().querySessionsByTypePage(8, page);

                if (querySession != null && querySession.size() > 0) {
                    sessions.addAll(querySession);
                }

                return sessions;
            }
        })
                .flatMap(new Function<List<MessageSession>, ObservableSource<TafResponse<UsersOnlineStatusRsp>>>() {
                    @Override
                    public ObservableSource<TafResponse<UsersOnlineStatusRsp>> apply(List<MessageSession> sessions) throws Exception {
                        ArrayList<Long> friends = new ArrayList<>();
                        for (MessageSession session : sessions) {
                            friends.add(session.id);
                        }

                        if (friends.size() <= 0) {
                            TafResponse<UsersOnlineStatusRsp> response = new TafResponse<>();
                            response.setCode(0);
                            return Observable.just(response);
                        }

                        UsersOnlineStatusReq onlineStatusReq = new UsersOnlineStatusReq();
                        onlineStatusReq.setTId(UserManager.getUserIdModel());
                        onlineStatusReq.setUids(friends);

                        FriendApi friendApi = RetrofitManager.getInstance().create(FriendApi.class);
                        return friendApi.usersOnlineStatus(onlineStatusReq);
                    }
                })
                .map(new Function<TafResponse<UsersOnlineStatusRsp>, List<MessageSession>>() {
                    @Override
                    public List<MessageSession> apply(TafResponse<UsersOnlineStatusRsp> response) throws Exception {
                        if (response != null && response.isSuccess()) {
                            if (response.getData() != null && response.getData().onlineStatusList != null && response.getData().onlineStatusList.size() > 0) {
                                for (MessageSession session : sessions) {
                                    for (OnlineStatus onlineStatus : response.getData().onlineStatusList) {
                                        if (onlineStatus != null && onlineStatus.userMini != null && onlineStatus.userMini.uid == session.id) {
                                            session.onlineStatus = onlineStatus.userMini.onlineStatus;
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        return sessions;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

}
