/*
 * Wraps the app's friend, follow, blacklist, search, recommendation, contact-upload and
 * online-status server calls in RxJava chains, all as static methods. Most methods follow one
 * path: build a request carrying the current user id from UserManager, send it through a FriendApi
 * proxy from RetrofitManager on the io scheduler, and apply local side effects in a map or
 * doOnNext on that io thread. The result then goes to the caller's CustomObserver on the main
 * thread, usually bound to the activity's DESTROY event. Those side effects share state: UserDao,
 * MsgSessionDao and MsgDao rows, CacheManager static fields, and PrefUtil keys such as
 * "friends_last_sync_time" plus the user id and "server_current_time". Methods that call
 * bindUntilEvent use the activity without a null check; sendFriendRequest and recommendUsers are
 * the only ones that test it.
 */
package com.dallevex.omhcg.presenter;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.usersystem.bean.FollowOptionResponse;
import com.dallevex.niko.usersystem.manager.FollowMgr;
import com.dallevex.omhcg.R;
import huya.com.libcommon.presenter.AbsBasePresenter;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.hcg.CommonPageReq;
import com.dallevex.omhcg.hcg.DiscoverUsersReq;
import com.dallevex.omhcg.hcg.DiscoverUsersRsp;
import com.dallevex.omhcg.hcg.FollowAnchorRsp;
import com.dallevex.omhcg.hcg.GetUserRelaByUidRsp;
import com.dallevex.omhcg.hcg.OnlineStatus;
import com.dallevex.omhcg.hcg.OnlineStatusListRsp;
import com.dallevex.omhcg.hcg.UserAddresUploadReq;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.hcg.UserProfileRsp;
import com.dallevex.omhcg.hcg.UserRecomReq;
import com.dallevex.omhcg.hcg.UserRecomRsp;
import com.dallevex.omhcg.hcg.UserRelaApplyDeleteReq;
import com.dallevex.omhcg.hcg.UserRelaInfo;
import com.dallevex.omhcg.hcg.UserRelaListRsp;
import com.dallevex.omhcg.hcg.UserRelaReq;
import com.dallevex.omhcg.hcg.UserSearchReq;
import com.dallevex.omhcg.hcg.UserSearchRsp;
import com.dallevex.omhcg.hcg.UserSearchUser;
import com.dallevex.omhcg.hcg.UsersOnlineStatusReq;
import com.dallevex.omhcg.hcg.UsersOnlineStatusRsp;
import com.dallevex.omhcg.manager.AdEventReporter;
import com.dallevex.omhcg.manager.IMService;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.db.dao.GameRecordDao;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.model.db.dao.MsgSessionDao;
import com.dallevex.omhcg.model.db.dao.UserDao;
import com.dallevex.omhcg.model.db.table.MessageSession;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.FriendApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.adapter.SearchUserAdapter;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.util.task.UploadThirdPartFriendRunnable;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Holds no instance state; every member is static, so callers use it without creating a presenter.
 */
public class FriendPresenter extends AbsBasePresenter {

    /**
     * Runs in two io-thread stages. The first decides whether CacheManager.maxGreetCount must be
     * raised from 0. The second builds and sends the add-friend request, and the caller's observer
     * hears of it on the main thread. No error consumer is attached to the outer chain, so a
     * failure in the game-record lookup never reaches the observer.
     */
    @SuppressLint("CheckResult")
    public static void sendFriendRequest(RxAppCompatActivity activity, final long uid, CustomObserver<TafResponse<JceStruct>> observer) {
        Observable.just(uid)
                .observeOn(Schedulers.io())
                .map(new Function<Long, Boolean>() {
                    @Override
                    public Boolean apply(Long aLong) throws Exception {
                        // Example: with maxGreetCount at 0 and a stored game record against uid,
                        // this returns true and the count becomes 3. With no record, the request
                        // goes out with source 0. Any nonzero count skips the database lookup
                        // entirely.
                        if (CacheManager.maxGreetCount == 0 && GameRecordDao.getInstance().hasRecordWithOpponent(uid)) {
                            return true;
                        }
                        return false;
                    }
                }).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean hasRecord) throws Exception {
                        if (hasRecord) {
                            // This writes a static shared field, so the value 3 persists. Later
                            // calls see a nonzero count and no longer query GameRecordDao.
                            CacheManager.maxGreetCount = 3;
                        }

                        // The tracked value is the count after the adjustment above, so it matches
                        // the source field sent on the request.
                        TrackerManager.getInstance().onEvent(EventEnum.FRIENDREQUEST_SEND, "res", CacheManager.maxGreetCount + "");
                        UserRelaReq req = new UserRelaReq();
                        req.setFuid(uid);
                        req.source = CacheManager.maxGreetCount;
                        req.setUserId(UserManager.getUserIdModel());
                        // Only this inner request switches results to the main thread, so the
                        // handlers below (toast included) run on the main thread.
                        Observable<TafResponse<JceStruct>> source = RetrofitManager.getInstance().create(FriendApi.class).addFriend(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

                        Observable<TafResponse<JceStruct>> temp;
                        // A null activity leaves the request unbound, so it completes and updates
                        // the pending cache even after every screen is closed.
                        // sendFriendRequestById depends on this.
                        if (activity != null) {
                            temp = source.compose(activity.<TafResponse<JceStruct>>bindUntilEvent(ActivityEvent.DESTROY));
                        } else {
                            temp = source;
                        }

                        temp.subscribe(new CustomObserver<TafResponse<JceStruct>>() {
                            @Override
                            public void handleResult(TafResponse<JceStruct> jceStructTafResponse) {
                                // The caller's observer is told first; the pending-friend cache
                                // and the toast are updated afterwards in the same callback.
                                if (observer != null) {
                                    observer.handleResult(jceStructTafResponse);
                                }
                                // Success and codes 304 and 302 all mark uid as pending in
                                // CacheManager. Other codes, 306 included, leave the cache
                                // untouched.
                                if (jceStructTafResponse.isSuccess() || jceStructTafResponse.getCode() == 304 || jceStructTafResponse.getCode() == 302) {
                                    CacheManager.addPendingFriend(uid);
                                }
                                // Code 306 shows the label_friend_overflow string. This runs on
                                // the main thread, so the toast can be shown directly.
                                if (jceStructTafResponse.getCode() == 306) {
                                    ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.label_friend_overflow));
                                }
                            }

                            @Override
                            public void showError(Throwable e) {
                                if (observer != null) {
                                    observer.showError(e);
                                }
                            }
                        });
                    }
                });

        // Reported synchronously as soon as the chain is scheduled, before the request is sent and
        // whatever its result.
        AdEventReporter.getInstance().onSendFriendApply();
    }

    /**
     * Passes a null activity, so the request is not tied to any lifecycle.
     */
    public static void sendFriendRequestById(long uid, CustomObserver<TafResponse<JceStruct>> observer) {
        sendFriendRequest(null, uid, observer);
    }

    /**
     * A null user returns without calling the observer. Callers waiting on handleResult or
     * showError then get neither.
     */
    public static void acceptFriendRequest(final UserMini user, final int source, final CustomObserver<TafResponse<JceStruct>> observer) {
        if (user == null) {
            return;
        }

        UserRelaReq req = new UserRelaReq();
        req.fuid = user.uid;
        req.setUserId(UserManager.getUserIdModel());

        TrackerManager.getInstance().onEvent(EventEnum.FRIENDREQUEST_ACCEPT, "res", String.valueOf(source));
        RetrofitManager.getInstance().create(FriendApi.class)
                .applyFriend(req)
                .doOnNext(new Consumer<TafResponse<JceStruct>>() {
                    @Override
                    public void accept(TafResponse<JceStruct> jceStructTafResponse) throws Exception {
                        // doOnNext runs on the io thread here, because no observeOn comes before
                        // it. The user row, session type and greeting message are therefore
                        // written before the observer sees the response. The 0 passed to toUser
                        // fills the same slot that loadFriendOnlineStatus fills with the user's
                        // online status.
                        if (jceStructTafResponse.isSuccess() || jceStructTafResponse.getCode() == 304) {
                            UserInfo newUser = UserInfo.toUser(user, 0);
                            UserDao.getInstance().saveUser(newUser);
                            MsgPresenter.updateSessionType(user.uid);
                            IMService.getInstance().sendGreetingMessage(user.uid, user.nickName, user.avatarUrl);
                        } else if (jceStructTafResponse.getCode() == 306) {
                            // The toast is posted to the main thread because this callback is
                            // still on the io thread.
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.label_friend_overflow));
                                }
                            });
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        // Reported immediately, like onSendFriendApply, whatever the server answers.
        AdEventReporter.getInstance().onAcceptFriendApply();
    }

    /**
     * 关注一个主播
     */
    public static void followAnchor(final long uid, final CustomObserver<TafResponse<FollowAnchorRsp>> observer) {
        // A uid of 0 returns silently, and the observer is never called.
        if (uid == 0) {
            return;
        }

        FollowMgr.followAnchorInCurrentRoom(uid, UserManager.getUdbUserId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Issues FollowMgr.unFollowAnchor2 for uid with the udb user id and forwards its
     * FollowOptionResponse. It makes no local changes.
     */
    public static void getFollowOption(final long uid, final CustomObserver<FollowOptionResponse> observer) {
        FollowMgr.unFollowAnchor2(uid, UserManager.getUdbUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The local user row is deleted only when the response is non-null and successful, so a failed
     * call leaves the friend list as it was. The deletion runs on the io thread inside map.
     */
    public static void deleteFriend2(BaseActivity activity, final UserRelaReq req, final CustomObserver<TafResponse<JceStruct>> observer) {
        RetrofitManager.getInstance().create(FriendApi.class)
                .deleteFriend(req)
                .map(new Function<TafResponse<JceStruct>, TafResponse<JceStruct>>() {
                    @Override
                    public TafResponse<JceStruct> apply(TafResponse<JceStruct> jceStructTafResponse) throws Exception {
                        if (jceStructTafResponse != null && jceStructTafResponse.isSuccess()) {
                            UserDao.getInstance().deleteUser(req.fuid);
                        }
                        return jceStructTafResponse;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<TafResponse<JceStruct>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Performs an incremental sync. The request carries the last server timestamp saved for this
     * user id, and each returned relation is either inserted or updated locally.
     */
    public static void syncFriendList(BaseActivity activity, final CustomObserver<TafResponse<UserRelaListRsp>> observer) {
        UserRelaReq req = new UserRelaReq();
        req.setUserId(UserManager.getUserIdModel());
        req.setTimestamp(PrefUtil.getInstance().getLong("friends_last_sync_time" + UserManager.getUserId()));

        RetrofitManager.getInstance().create(FriendApi.class)
                .friendList(req)
                .map(new Function<TafResponse<UserRelaListRsp>, TafResponse<UserRelaListRsp>>() {
                    @Override
                    public TafResponse<UserRelaListRsp> apply(TafResponse<UserRelaListRsp> data) throws Exception {
                        if (data != null && data.getCode() == 0) {
                            // An empty or missing vData skips both the row writes and the
                            // timestamp update, so the next sync resends the same timestamp.
                            if (data.getData() != null && data.getData().vData != null && data.getData().vData.size() > 0) {
                                for (UserRelaInfo info : data.getData().vData) {
                                    if (info == null) {
                                        continue;
                                    }

                                    // Relations with relaType 1 go through saveUser. All other
                                    // types only update an existing row through updateUser.
                                    if (info.relaType == 1) {
                                        UserDao.getInstance().saveUser(UserInfo.toUser(info));
                                    } else {
                                        UserDao.getInstance().updateUser(UserInfo.toUser(info));
                                    }
                                }

                                // Saves the server's timestamp for the next call, keyed per user
                                // id so that different accounts on one device keep separate sync
                                // points.
                                PrefUtil.getInstance().putLong("friends_last_sync_time" + UserManager.getUserId(), data.getData().timestamp);
                            }
                        }
                        return data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<TafResponse<UserRelaListRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * 好友状态列表
     */
    public static void loadFriendOnlineStatus(BaseActivity activity, final CustomObserver<TafResponse<OnlineStatusListRsp>> observer) {
        // Replaces the locally stored online state with the server's list and records the server's
        // current time.
        UserRelaReq req = new UserRelaReq();
        req.setUserId(UserManager.getUserIdModel());

        System.currentTimeMillis();

        RetrofitManager.getInstance().create(FriendApi.class)
                .userRelaOnlineStatus(req)
                .map(new Function<TafResponse<OnlineStatusListRsp>, TafResponse<OnlineStatusListRsp>>() {
                    @Override
                    public TafResponse<OnlineStatusListRsp> apply(TafResponse<OnlineStatusListRsp> data) throws Exception {
                        // The server time is stored whenever the response carries data, before the
                        // code check below, so it also runs for failed responses that carry data.
                        if (data != null && data.getData() != null) {
                            PrefUtil.getInstance().putLong("server_current_time", data.getData().currTime);
                        }

                        // Runs before the code check, so the reset happens even for a null or
                        // failed response. Users then stay in the reset state until a later
                        // successful call.
                        UserDao.getInstance().resetOnlineStatus();

                        if (data != null && data.getCode() == 0) {
                            if (data.getData() != null && data.getData().onlineStatusList != null && data.getData().onlineStatusList.size() > 0) {
                                List<UserInfo> list = new ArrayList<>();

                                for (OnlineStatus one : data.getData().onlineStatusList) {
                                    if (one == null) {
                                        continue;
                                    }

                                    // Each user's status comes from its own userMini.onlineStatus
                                    // and is written with one batch saveUsers call below.
                                    UserInfo user = UserInfo.toUser(one.userMini, one.getUserMini().onlineStatus);
                                    list.add(user);
                                }

                                UserDao.getInstance().saveUsers(list);
                            }
                        }
                        return data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<TafResponse<OnlineStatusListRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Passes uids to the server as given and forwards the reply unchanged, with no local update.
     */
    public static void queryUsersOnlineStatus(BaseActivity activity, final ArrayList<Long> uids, final CustomObserver<TafResponse<UsersOnlineStatusRsp>> observer) {
        UsersOnlineStatusReq req = new UsersOnlineStatusReq();
        req.setTId(UserManager.getUserIdModel());
        req.setUids(uids);

        RetrofitManager.getInstance().create(FriendApi.class)
                .usersOnlineStatus(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<TafResponse<UsersOnlineStatusRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Asks the server to clear friend applications, using deleteType 1, and then clears the
     * matching local data.
     */
    public static void clearFriendApplies(BaseActivity activity, final CustomObserver<TafResponse<JceStruct>> observer) {
        UserRelaApplyDeleteReq req = new UserRelaApplyDeleteReq();
        req.setUserId(UserManager.getUserIdModel());
        req.deleteType = 1;
        RetrofitManager.getInstance().create(FriendApi.class)
                .clearApplyFriendList(req)
                .subscribeOn(Schedulers.io())
                .map(new Function<TafResponse<JceStruct>, TafResponse<JceStruct>>() {
                    @Override
                    public TafResponse<JceStruct> apply(TafResponse<JceStruct> data) throws Exception {
                        // Runs whatever the response code is. If the session with id 1 exists, its
                        // stored applications and the session itself are removed. Without that
                        // session, nothing local changes.
                        MessageSession session = MsgSessionDao.getInstance().getSessionById(1L);
                        if (session != null) {
                            MsgDao.getInstance().removeAllApplies();
                            MsgSessionDao.getInstance().removeSession(session);
                        }
                        return data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<TafResponse<JceStruct>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Sends a remark and then overwrites the stored nickName with req.remark, both on the user row
     * and on the message session. The response is not checked first, so local names change even
     * when the server rejects the request.
     */
    public static void remarkFriend2(BaseActivity activity, final UserRelaReq req, final CustomObserver<TafResponse<JceStruct>> observer) {
        RetrofitManager.getInstance().create(FriendApi.class)
                .remarkFriend(req)
                .map(new Function<TafResponse<JceStruct>, TafResponse<JceStruct>>() {
                    @Override
                    public TafResponse<JceStruct> apply(TafResponse<JceStruct> data) throws Exception {
                        UserInfo info = UserDao.getInstance().getUser(req.fuid);
                        if (info != null) {
                            info.nickName = req.remark;
                            UserDao.getInstance().saveUser(info);
                        }
                        LogUtils.tag("EventBusUtil").d("send friend_mark");
                        // Posts event code 14 even when info is null, so subscribers must accept a
                        // null payload.
                        EventBusUtil.post(14, info);

                        MessageSession session = MsgSessionDao.getInstance().getSessionById(req.fuid);
                        if (session != null) {
                            session.nickName = req.remark;
                            MsgSessionDao.getInstance().addSession(session);
                        }
                        return data;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<TafResponse<JceStruct>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * All four local removals run on the io thread and only after a successful response. On
     * failure, the friend, pending, blacklist and session state stay unchanged.
     */
    public static void addToBlackList(BaseActivity activity, final UserRelaReq req, final CustomObserver<TafResponse<JceStruct>> observer) {
        RetrofitManager.getInstance().create(FriendApi.class)
                .addBlackList(req)
                .map(new Function<TafResponse<JceStruct>, TafResponse<JceStruct>>() {
                    @Override
                    public TafResponse<JceStruct> apply(TafResponse<JceStruct> data) throws Exception {
                        if (data != null && data.isSuccess()) {
                            // 从好友列表删除
                            UserDao.getInstance().deleteUser(req.fuid);
                            // 请求中删除
                            CacheManager.removePendingFriend(req.fuid);
                            // 加入黑名单
                            CacheManager.addSpecialUid(req.fuid);
                            // 从消息列表删除
                            MsgPresenter.removeSession(req.fuid);
                        }
                        return data;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<TafResponse<JceStruct>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * On success it only drops uid from CacheManager's special uids. It does not restore the
     * friend row, pending state or message session that addToBlackList removed.
     */
    public static void removeFromBlackList(BaseActivity activity, final UserRelaReq req, final CustomObserver<TafResponse<JceStruct>> observer) {
        RetrofitManager.getInstance().create(FriendApi.class)
                .removeBlackList(req)
                .subscribeOn(Schedulers.io())
                .map(new Function<TafResponse<JceStruct>, TafResponse<JceStruct>>() {
                    @Override
                    public TafResponse<JceStruct> apply(TafResponse<JceStruct> data) throws Exception {
                        if (data != null && data.isSuccess()) {
                            // 移出黑名单
                            CacheManager.removeSpecialUid(req.fuid);
                        }
                        return data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<TafResponse<JceStruct>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Forwards the whole blacklist reply with no local caching.
     */
    public static void getBlackList(BaseActivity activity, final UserRelaReq req, final CustomObserver<TafResponse<UserRelaListRsp>> observer) {
        RetrofitManager.getInstance().create(FriendApi.class)
                .blackList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<TafResponse<UserRelaListRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Paged form of getBlackList. Paging is driven entirely by the CommonPageReq the caller
     * supplies.
     */
    public static void getBlackListPage(BaseActivity activity, final CommonPageReq req, final CustomObserver<TafResponse<UserRelaListRsp>> observer) {
        RetrofitManager.getInstance().create(FriendApi.class)
                .getUserRelaBlacks(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<TafResponse<UserRelaListRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Forwards the server's relation for req.fuid unchanged.
     */
    public static void getFriendRelation(BaseActivity activity, final UserRelaReq req, final CustomObserver<TafResponse<GetUserRelaByUidRsp>> observer) {
        RetrofitManager.getInstance().create(FriendApi.class)
                .getUserRelaType(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<TafResponse<GetUserRelaByUidRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Produces the same response shape from two sources. remote queries the server by text and
     * page. Otherwise it searches stored users through UserDao on the io thread.
     */
    public static void searchUsers(BaseActivity activity, boolean remote, final String text, final int pageIndex, final CustomObserver<TafResponse<List<SearchUserAdapter.SearchUserInfo>>> observer) {
        if (remote) {
            RetrofitManager.getInstance().create(FriendApi.class)
                    .searchUser(new UserSearchReq(UserManager.getUserIdModel(), text, pageIndex))
                    .flatMap(new Function<TafResponse<UserSearchRsp>, Observable<TafResponse<List<SearchUserAdapter.SearchUserInfo>>>>() {
                        @Override
                        public Observable<TafResponse<List<SearchUserAdapter.SearchUserInfo>>> apply(TafResponse<UserSearchRsp> jceStructTafResponse) throws Exception {
                            List<SearchUserAdapter.SearchUserInfo> list = new ArrayList<>();
                            // A null, empty or user-less response still yields an empty list.
                            // Entries with a null user are skipped.
                            if (jceStructTafResponse != null && jceStructTafResponse.getData() != null && jceStructTafResponse.getData().users != null && jceStructTafResponse.getData().users.size() > 0) {
                                for (UserSearchUser u : jceStructTafResponse.getData().users) {
                                    if (u != null && u.user != null) {
                                        // The boolean is true only when a relation exists with
                                        // relaType 1, matching the type that syncFriendList
                                        // inserts.
                                        SearchUserAdapter.SearchUserInfo info = new SearchUserAdapter.SearchUserInfo(u.user.avatarUrl, u.user.nickName, u.user.uid, (u.rela != null && u.rela.relaType == 1), u.user.faceFrame);
                                        // index carries the user's sex value for the adapter.
                                        info.index = u.user.sex;
                                        list.add(info);
                                    }
                                }
                            }
                            TafResponse<List<SearchUserAdapter.SearchUserInfo>> resp = new TafResponse<>();
                            // The server's code is copied so the observer can still tell failure
                            // from success, even though the data list may be empty.
                            resp.setCode(jceStructTafResponse.getCode());
                            resp.setData(list);
                            return Observable.just(resp);
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.<TafResponse<List<SearchUserAdapter.SearchUserInfo>>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(observer);
        } else {
            Observable.fromCallable(new Callable<List<UserInfo>>() {
                @Override
                public List<UserInfo> call() throws Exception {
                    return queryLocalUsers(text, pageIndex);
                }
            }).flatMap(new Function<List<UserInfo>, Observable<TafResponse<List<SearchUserAdapter.SearchUserInfo>>>>() {
                @Override
                public Observable<TafResponse<List<SearchUserAdapter.SearchUserInfo>>> apply(List<UserInfo> users) throws Exception {
                    TafResponse<List<SearchUserAdapter.SearchUserInfo>> resp = new TafResponse<>();
                    // With no local matches, data stays null rather than an empty list, while the
                    // code is still 0. Observers must therefore handle both a null list here and
                    // an empty list from the remote branch.
                    if (users != null && users.size() > 0) {
                        List<SearchUserAdapter.SearchUserInfo> list = new ArrayList<>();
                        for (UserInfo u : users) {
                            if (u == null) {
                                continue;
                            }
                            // Local results always pass false for the relation flag.
                            SearchUserAdapter.SearchUserInfo info = new SearchUserAdapter.SearchUserInfo(u.avatarUrl, u.nickName, u.getUid(), false, u.faceFrame);
                            list.add(info);
                        }
                        resp.setData(list);
                    }
                    resp.setCode(0);
                    return Observable.just(resp);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.<TafResponse<List<SearchUserAdapter.SearchUserInfo>>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(observer);
        }
    }

    /**
     * Runs the DAO search synchronously. It is only called from inside fromCallable, so it
     * executes on the io thread.
     */
    private static List<UserInfo> queryLocalUsers(String text, int pageIndex) throws Exception {
        return UserDao.getInstance().searchLocalUsers(text, pageIndex);
    }

    /**
     * 输入为空时返回最近用户，否则按输入搜索本地用户
     */
    public static Observable<List<UserInfo>> searchLocalUserList(final String userInputContent, final int page) {
        // Returns a cold Observable with no schedulers. The DAO query runs on whatever thread
        // subscribes, so the caller must add subscribeOn.
        return Observable.fromCallable(new Callable<List<UserInfo>>() {
            @Override
            public List<UserInfo> call() throws Exception {
                return loadUsers();
            }

            private List<UserInfo> loadUsers() throws Exception {
                // TextUtils.isEmpty treats both null and "" as empty, so either one loads the page
                // of recent users.
                return TextUtils.isEmpty(userInputContent) ? UserDao.getInstance().getRecentUsers(page) : UserDao.getInstance().searchLocalUsers(userInputContent, page);
            }
        });
    }

    /**
     * Does nothing when the activity is null or finishing, and the observer is then never called.
     */
    public static void recommendUsers(BaseActivity activity, final int pageIndex, final int showGeo, int sex, final CustomObserver<TafResponse<UserRecomRsp>> observer) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        final long startTime = System.currentTimeMillis();
        RetrofitManager.getInstance().create(FriendApi.class)
                .userRecom(new UserRecomReq(UserManager.getUserIdModel(), 1, pageIndex, showGeo, sex))
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<TafResponse<UserRecomRsp>>() {
                    @Override
                    public void accept(TafResponse<UserRecomRsp> userRecomRspTafResponse) throws Exception {
                        // Example: a reply after 300 ms sleeps for 700 ms. A reply after 1500 ms
                        // does not sleep at all.
                        final long delta = 1000;
                        long now = System.currentTimeMillis();
                        if (now - startTime < delta) {
                            Thread.sleep(delta - (now - startTime));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<TafResponse<UserRecomRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * 上传通讯录
     */
    public static void uploadAddressBook(BaseActivity activity, Map map, Map phoneMap, final CustomObserver<TafResponse<JceStruct>> observer) {
        UserAddresUploadReq req = new UserAddresUploadReq();
        req.setUserId(UserManager.getUserIdModel());

        if (map != null && !map.isEmpty()) {
            req.setFbMap(map);
        }

        if (phoneMap != null && !phoneMap.isEmpty()) {
            req.setPnMap(phoneMap);
        }

        RetrofitManager.getInstance().create(FriendApi.class)
                .userAddresUpload(req)
                .compose(activity.<TafResponse<JceStruct>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Schedules the runnable directly on the io scheduler. No lifecycle binding is added here, so
     * all the work and the observer callback come from UploadThirdPartFriendRunnable.
     */
    public static void uploadThirdPartFriends(BaseActivity activity, boolean uploadFbContacts, boolean uploadPhoneContacts, final CustomObserver<TafResponse> observer) {
        Schedulers.io().scheduleDirect(new UploadThirdPartFriendRunnable(activity, uploadFbContacts, uploadPhoneContacts, observer));
    }

    /**
     * Returns the upload chain unsubscribed, with threading from RxThreadComposeUtil.create and
     * the DESTROY binding applied. The caller subscribes and handles the result.
     */
    public static Observable<TafResponse> uploadContacts(BaseActivity activity, String fbCtactsStr, String phoneCtactsStr) {
        UserAddresUploadReq req = new UserAddresUploadReq();
        req.setUserId(UserManager.getUserIdModel());
        req.setFbAddres(fbCtactsStr);
        req.setPnAddres(phoneCtactsStr);
        return RetrofitManager.getInstance().create(FriendApi.class).userAddresUpload(req)
                .compose(RxThreadComposeUtil.<TafResponse>create())
                .compose(activity.<TafResponse>bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * Reads the phone contacts on the io thread and uploads them with an empty first string. An
     * empty result becomes an error instead of an upload.
     */
    public static void uploadPhoneContacts(final BaseActivity activity, final CustomObserver<TafResponse> observer) {
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return readPhoneContacts(activity);
            }
        }).flatMap(new Function<String, Observable<TafResponse>>() {
            @Override
            public Observable<TafResponse> apply(String contact) throws Exception {
                // readPhoneContacts catches query failures, such as a missing contacts permission,
                // and returns what it has read so far. A failure before any row is read therefore
                // shows up here as the "No contact to upload!" error.
                if (!TextUtils.isEmpty(contact)) {
                    return uploadContacts(activity, "", contact);
                } else {
                    return Observable.error(new Throwable("No contact to upload!"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<TafResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Builds one comma-separated string of phone numbers, ordered by the contacts' primary sort
     * key, with spaces removed from each number. It queries the content resolver synchronously, so
     * it must be called off the main thread.
     */
    public static String readPhoneContacts(BaseActivity activity) throws Exception {
        ContentResolver cr = activity.getContentResolver();
        final String[] PHONES_PROJECTION = new String[]{
                ContactsContract.CommonDataKinds.Phone.NUMBER,
        };
        StringBuffer sb = new StringBuffer();
        Cursor phoneCursor = null;
        try {
            phoneCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONES_PROJECTION, null, null, ContactsContract.Contacts.SORT_KEY_PRIMARY);
            if (phoneCursor != null) {
                int phoneIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                while (phoneCursor.moveToNext()) {
                    String phone = phoneCursor.getString(phoneIndex);
                    phone = phone.replace(" ", "");
                    sb.append(phone);
                    sb.append(",");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (phoneCursor != null) {
                // The cursor is closed in finally, so it is released on both the normal and the
                // exception path.
                phoneCursor.close();
            }
        }

        String contacts = sb.toString();
        if (!TextUtils.isEmpty(contacts)) {
            // Drops the trailing comma. For example, "123 45" and "678" become "12345,678,", which
            // is trimmed to "12345,678". An empty string is returned unchanged.
            contacts = contacts.substring(0, contacts.length() - 1);
        }
        return contacts;
    }

    /**
     * Forwards the server's online-friend list without touching UserDao, unlike
     * loadFriendOnlineStatus.
     */
    public static void getOnlineFriends(BaseActivity activity, final CustomObserver<TafResponse<OnlineStatusListRsp>> observer) {
        UserRelaReq req = new UserRelaReq();
        req.setUserId(UserManager.getUserIdModel());
        RetrofitManager.getInstance().create(FriendApi.class)
                .userRelaOnlineList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<TafResponse<OnlineStatusListRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Same request shape as getOnlineFriends, but it is sent to the indexUserRelaOnlineList
     * endpoint.
     */
    public static void getIndexOnlineFriends(BaseActivity activity, final CustomObserver<TafResponse<OnlineStatusListRsp>> observer) {
        UserRelaReq req = new UserRelaReq();
        req.setUserId(UserManager.getUserIdModel());
        RetrofitManager.getInstance().create(FriendApi.class)
                .indexUserRelaOnlineList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<TafResponse<OnlineStatusListRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Runs the DAO lookup synchronously on the caller's thread. checkFriendAsync performs the same
     * lookup on the io thread.
     */
    public static boolean isFriend(long uId) {
        return UserDao.getInstance().hasUser(uId);
    }

    /**
     * The lookup result is delivered on the main thread, and nothing is delivered after the
     * activity is destroyed.
     */
    public static void checkFriendAsync(RxAppCompatActivity rxAppCompatActivity, final long uId, CustomObserver<Boolean> observer) {
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return checkFriendInDb(uId);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxAppCompatActivity.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    private static Boolean checkFriendInDb(long uId) throws Exception {
        return UserDao.getInstance().hasUser(uId);
    }

    /**
     * Delegates the fetch to UserClient and only adds the threading and the lifecycle binding.
     */
    public static void getUserProfile(RxAppCompatActivity activity, long uid, final CustomObserver<TafResponse<UserProfileRsp>> observer) {
        UserClient.fetchUserProfile(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<TafResponse<UserProfileRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * The page size is fixed at 20, so pageIndex selects which block of 20 users is returned.
     */
    public static void discoverUsers2(BaseActivity activity, int pageIndex, int showGeo, int sex, final CustomObserver<TafResponse<DiscoverUsersRsp>> observer) {
        DiscoverUsersReq req = new DiscoverUsersReq();
        req.setTId(UserManager.getUserIdModel());
        req.setShowGeo(showGeo);
        req.setPageIndex(pageIndex);
        req.setPageSize(20);
        req.setShowGeo(showGeo);
        req.setSex(sex);

        RetrofitManager.getInstance().create(FriendApi.class)
                .discoverUsers(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<TafResponse<DiscoverUsersRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }
}
