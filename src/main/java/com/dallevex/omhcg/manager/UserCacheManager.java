/*
 * Supplies UserMini profiles by uid as Observables. A profile comes from the signed-in user's
 * stored details, from an in-memory LRU cache, or from one shared server request per uid. Callers
 * can also seed the cache from PlayerInfo or UserMini objects they already hold. Concurrent
 * callers for an uncached uid get the same connected request, whose result is written into the
 * cache entry. A failed request is cleared so that the next call retries.
 */
package com.dallevex.omhcg.manager;

import android.support.v4.util.LruCache;

import com.dallevex.omhcg.hcg.GetUsersByUidsReq;
import com.dallevex.omhcg.hcg.GetUsersByUidsRsp;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.UserApi;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observables.ConnectableObservable;

import java.util.ArrayList;

/**
 * title :userCache
 * describe:用户个人信息管理器
 */
public class UserCacheManager {
    /**
     * Holds at most 20 users; an evicted user's running request still answers the callers waiting
     * on it, and its result is stored only if the user is in the cache again.
     */
    private LruCache<Long, User> userCache = new LruCache<Long, User>(20);

    private static UserCacheManager instance;

    public static UserCacheManager getInstance() {
        if (instance == null) {
            synchronized (UserCacheManager.class) {
                if (instance == null) {
                    instance = new UserCacheManager();
                    instance.init();
                }
            }
        }
        return instance;
    }

    private void init() {
    }

    public void loadUser(long uid) {
        // Starts a fetch on a cache miss without subscribing; getUser connects the request itself,
        // so the result still lands in the cache.
        getUser(uid);
    }

    public void cachePlayerInfo(PlayerInfo playerInfo) {
        User user = new User();
        user.info = new UserMini();
        user.info.sex = playerInfo.sex;
        user.info.nickName = playerInfo.nickName;
        user.info.uid = playerInfo.uid;
        user.info.udbId = playerInfo.udbId;
        user.info.avatarUrl = playerInfo.avatarUrl;
        user.info.faceFrame = playerInfo.faceFrame;
        // Replaces any existing entry, so a request still running for this uid will write its
        // result over this info when it returns.
        userCache.put(playerInfo.uid, user);
    }

    public void cacheUser(UserMini userMini) {
        User user = new User();
        user.info = userMini;
        userCache.put(userMini.uid, user);
    }

    public Observable<UserMini> getUser(final long uid) {
        //如果是本人，则直接获取本人信息
        if (uid == UserManager.getUserId()) {
            User user = new User();
            user.info = new UserMini();
            user.info.uid = uid;
            user.info.udbId = UserManager.getUdbUserId();
            user.info.avatarUrl = UserManager.getAvatarUrl();
            user.info.faceFrame = UserManager.getFaceFrame();
            user.info.nickName = UserManager.getNickName();
            user.info.sex = UserManager.getSex();
            user.info.faceFrame = UserManager.getFaceFrame();
            return Observable.just(user.info);
        }


        User user = userCache.get(uid);
        // A miss stores an empty placeholder first, so the request has an entry to fill and later
        // callers find the pending stream.
        if (user == null) {
            user = new User();
            userCache.put(uid, user);
        }

        if (user.info != null) {
            return Observable.just(user.info);
        }

        // Only the first caller for a uid builds and connects the request; later callers get the
        // same pending stream until info is filled.
        if (user.pending == null) {
            user.pending = requestUser(uid);
            user.connection = user.pending.connect();
        }
        return user.pending;
    }

    private ConnectableObservable<UserMini> requestUser(final long uid) {
        ArrayList<Long> uids = new ArrayList<>();
        uids.add(uid);
        UserApi api = RetrofitManager.getInstance().create(UserApi.class);
        // The chain ends with publish, making it one shared stream that stays idle until getUser
        // calls connect.
        return api.getUsersByUids(new GetUsersByUidsReq(uids)).map(new Function<GetUsersByUidsRsp, UserMini>() {
            @Override
            public UserMini apply(GetUsersByUidsRsp response) throws Exception {
                // Takes the first user in the reply; an empty list throws here, which arrives as
                // an error and runs the doOnError step.
                return response.user.get(0);
            }
        }).compose(RxThreadComposeUtil.<UserMini>create())
                .doOnNext(new Consumer<UserMini>() {
                    @Override
                    public void accept(UserMini userMini) throws Exception {
                        // Looks the entry up again because it may have been evicted or replaced
                        // since the request began.
                        User user = userCache.get(uid);
                        if (user != null) {
                            user.info = userMini;
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        User user = userCache.get(uid);
                        if (user != null) {
                            // Disconnecting and clearing pending lets the next getUser for this
                            // uid start a new request.
                            RxUtils.dispose(user.connection);
                            user.pending = null;
                        }
                    }
                }).publish();
    }


    /**
     * Cache entry holding info once known, and until then the shared pending request and its
     * connection.
     */
    private class User {
        UserMini info;

        ConnectableObservable<UserMini> pending;
        Disposable connection;
    }
}
