/*
 * Keeps the app's push subscriptions on the WebSocket channel, covering a user ID plus language
 * and country topics, all sent through one MessageSender. A listener added when the instance is
 * built replays the subscriptions after each successful login. The same replay publishes the
 * current language and country pair on registerSubject. A failed subscribe starts a retry every
 * two seconds on the IO scheduler, which stops on success or when an unsubscribe cancels it. All
 * retry loops share the single retryDisposable handle.
 */
package com.dallevex.niko.common.websocket;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.common.event.NikoQaRegisterLanguageAndCountry;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;
import com.dallevex.websocket.WebSocketChannel;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.Singleton;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

public class PushNoticeUtil {

    private static final String TAG = "PushNoticeUtil";

    /**
     * Builds the instance lazily; its constructor runs init, so the login listener is added once
     * per instance.
     */
    private static Singleton<PushNoticeUtil, Void> singleton = new Singleton<PushNoticeUtil, Void>() {
        @Override
        protected PushNoticeUtil newInstance(Void args) {
            return new PushNoticeUtil();
        }
    };

    private MessageSender messageSender;


    //需要重新订阅的服务
    private long subscribedId;
    private long lastSubscribedId;
    private boolean autoRetry = true;
    /**
     * Handle of the running retry loop, shared by every subscribe method. Null means no loop is
     * recorded, and a failing subscribe starts a new loop only in that case.
     */
    private Disposable retryDisposable;
    private String userLanguage = "unknown";
    /**
     * Becomes true on the first successful login and is not reset anywhere in this class.
     */
    public boolean loggedIn;

    /**
     * A BehaviorSubject, so a subscriber that arrives after a login still receives the last
     * language and country pair that resubscribeAll emitted.
     */
    private final Subject<NikoQaRegisterLanguageAndCountry> registerSubject = BehaviorSubject.create();

    private PushNoticeUtil() {
        init();
    }

    private void init() {
        LogManager.d(TAG, "init");
        messageSender = new MessageSender(EMPTY);
        WebSocketChannel.getInstance().addListener(new WebSocketChannel.Listener() {
            @Override
            public void onLoggedIn() {
                LogManager.d(TAG, "websocket login success");
                loggedIn = true;
                // Replays the remembered uid and the language topics each time the channel reports
                // a login.
                resubscribeAll();
            }

            @Override
            public void onLoginFailed() {

            }

            @Override
            public void onError(@Nullable Throwable throwable) {

            }

            @Override
            public void onHeartbeatTimeout() {

            }
        });
    }

    public static PushNoticeUtil getInstance() {
        return singleton.getInstance(null);
    }

    public void resubscribeAll() {
        // Zero means no uid is remembered, which is the value unSubscribeUid restores. Only the
        // uid goes through the retrying wrapper here; the three topic calls go straight to
        // messageSender and are not retried when they fail.
        if (subscribedId != 0) {
            subscribeUid(subscribedId);
        }
        messageSender.subscribeTopic(UserRegionLanguageMgr.getAppLanguageId());
        messageSender.subscribeCountryTopic(UserRegionLanguageMgr.getLanguage());
        messageSender.subscribeTopicPair(UserRegionLanguageMgr.getLanguage(), UserRegionLanguageMgr.getAppLanguageId());
        // Emitted after the subscribe calls, carrying the app language ID and the language, both
        // read again from UserRegionLanguageMgr.
        registerSubject.onNext(new NikoQaRegisterLanguageAndCountry(UserRegionLanguageMgr.getAppLanguageId(), UserRegionLanguageMgr.getLanguage()));
    }

    public Subject<NikoQaRegisterLanguageAndCountry> getRegisterSubject() {
        return registerSubject;
    }


    @SuppressLint("RxSubscribeOnError")
    public void subscribeUid(final long uid) {
        LogUtils.tag(TAG).i("subscribe:" + uid);
        // Stored before the attempt, so a later login replays this uid even if the attempt here
        // fails.
        subscribedId = uid;
        if (!messageSender.subscribeUid(uid)) {
            LogManager.d(TAG, "订阅系统消息失败");
            if (retryDisposable == null) {
                // interval first fires after two seconds and then every two seconds. Each tick
                // tries again, and the loop is disposed on the first success. If a loop is already
                // recorded, no new one starts for this uid.
                retryDisposable = Observable.interval(2, TimeUnit.SECONDS, Schedulers.io())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (messageSender.subscribeUid(uid)) {
                                    cancelRetry();
                                }
                            }
                        });
            }
        } else {
            LogManager.d(TAG, "订阅系统消息成功");
        }
    }

    @SuppressLint("RxSubscribeOnError")
    public void subscribeTopic(final String topic) {
        if (!messageSender.subscribeTopic(topic)) {
            if (retryDisposable == null) {
                retryDisposable = Observable.interval(2, TimeUnit.SECONDS, Schedulers.io())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (messageSender.subscribeTopic(topic)) {
                                    cancelRetry();
                                }
                            }
                        });
            }
        }
    }

    @SuppressLint("RxSubscribeOnError")
    public void subscribeCountryTopic(final String topic) {
        if (!messageSender.subscribeCountryTopic(topic)) {
            if (retryDisposable == null) {
                retryDisposable = Observable.interval(2, TimeUnit.SECONDS, Schedulers.io())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (messageSender.subscribeCountryTopic(topic)) {
                                    cancelRetry();
                                }
                            }
                        });
            }
        }
    }

    @SuppressLint("RxSubscribeOnError")
    public void subscribeTopicPair(final String topic1, final String topic2) {
        if (!messageSender.subscribeTopicPair(topic1, topic2)) {
            if (retryDisposable == null) {
                retryDisposable = Observable.interval(2, TimeUnit.SECONDS, Schedulers.io())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (messageSender.subscribeTopicPair(topic1, topic2)) {
                                    cancelRetry();
                                }
                            }
                        });
            }
        }
    }

    public void unSubscribeTopicPair(final String topic1, final String topic2) {
        // Stops whichever retry loop is running, even one started for a different subscription,
        // before sending the unsubscribe.
        cancelRetry();
        messageSender.unSubscribeTopicPair(topic1, topic2);
    }

    public void unSubscribeCountryTopic(String countryId) {
        cancelRetry();
        messageSender.unSubscribeCountryTopic(countryId);
    }

    public void unSubscribeTopic(String channel) {
        cancelRetry();
        messageSender.unSubscribeTopic(channel);
    }

    private void cancelRetry() {
        // Disposes the loop and clears the handle, so the next failing subscribe can start a new
        // loop.
        if (retryDisposable != null && !retryDisposable.isDisposed()) {
            retryDisposable.dispose();
            retryDisposable = null;
        }
    }

    public void unSubscribeUid(long uid) {
        LogUtils.tag(TAG).i("unSubscribe:" + uid);
        cancelRetry();
        messageSender.unSubscribeUid(uid);
        // Resetting to zero stops resubscribeAll from subscribing this uid again after the next
        // login.
        subscribedId = 0;
    }

    private static final String EMPTY = "";
}
