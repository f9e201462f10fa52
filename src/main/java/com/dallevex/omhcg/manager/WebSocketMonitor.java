/*
 * Keeps one websocket session alive for the current user and reacts when it fails. start()
 * registers for bus events, begins a 10-second retry timer, listens to the shared channel and
 * hands every incoming packet to a MessageDispatcher; if a user is logged in, it builds a tube id
 * and connects. Every attempt goes through connect(), which cancels any queued retry and then does
 * nothing without a tube id, while the socket is ready, or without a network. The tube id is the
 * shared switch: while it is null, no retry path opens a socket. Errors and heartbeat timeouts
 * drop the socket and queue one delayed retry, while a 2-second poll tracks the link so that a
 * drop can be reported on match screens.
 */
package com.dallevex.omhcg.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.NetworkUtil;
import com.dallevex.niko.common.websocket.MessageDispatcher;
import com.dallevex.omhcg.AppProxy;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.base.model.NetworkEvent;
import com.dallevex.omhcg.hcg.TubeId;
import com.dallevex.omhcg.ui.game.match.GameCupShareActivity;
import com.dallevex.omhcg.ui.game.match.GameMatchActivity;
import com.dallevex.omhcg.ui.game.match.GameResultActivity;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.UdbLoginActivity;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.login.user.thirdlogin.ThirdLoginUtil;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.TubeHelper;
import com.dallevex.websocket.RxWebSocket;
import com.dallevex.websocket.WebSocketChannel;
import com.dallevex.websocket.packet.TubePacket;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("CheckResult")
public class WebSocketMonitor implements WebSocketChannel.Listener {

    private static final String TAG = "WebSocketMonitor";
    /**
     * Pending one-shot retry from scheduleReconnect; while it is live no second retry is queued,
     * and connect() disposes it so a direct connect replaces it.
     */
    private Disposable reconnectDisposable;
    /**
     * The 2-second status poll; it is replaced on each connect attempt and disposed on a type 2
     * event.
     */
    private Disposable monitorDisposable;
    private TubeId tubeId;
    /**
     * Link state seen at the previous poll tick, so a drop is noticed only on the tick where a
     * connected socket is first found down.
     */
    private boolean wasConnected;
    /**
     * Starts true and is set again on each type 1 event; the status poll clears it once it sees
     * the socket connected.
     */
    private boolean loginPending = true;
    private MessageDispatcher messageDispatcher;

    /**
     * Each call starts another retry timer and installs a fresh dispatcher as the interceptor, so
     * one call per monitor is expected.
     */
    public void start() {
        EventBus.getDefault().register(this);
        startReconnectTimer();
        WebSocketChannel.getInstance().addListener(this);
        messageDispatcher = new MessageDispatcher();
        // The channel gets the dispatcher's boolean result as its intercept decision for each
        // packet.
        WebSocketChannel.getInstance().setInterceptor(new WebSocketChannel.Interceptor() {
            @Override
            public boolean shouldIntercept(TubePacket packet) {
                return messageDispatcher.dispatchMessage(packet);
            }
        });
        // Without a logged-in user no tube id exists, so the timer and network events stay idle
        // until a type 1 event supplies one.
        if (UserManager.isLoggedIn()) {
            LogUtils.tag(TAG).i("RxWebSocket.connect");
            tubeId = TubeHelper.buildTubeId();
            // The first connect passes false; the timer, network, type 18 and retry paths pass
            // true.
            connect(false);
        }
    }

    private void startReconnectTimer() {
        // Safety net on the main thread: a tick reconnects only with a tube id, a socket that is
        // not ready, an active app and a network, so while isActive() is false this timer never
        // connects.
        Observable.interval(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (tubeId != null && !RxWebSocket.isReady() && BaseApp.getInstance().isActive() && NetworkUtil.isNetworkAvailable(BaseApp.getInstance())) {
                            LogUtils.tag(TAG).i("RxWebSocket.connect from timer");
                            connect(true);
                        }
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Availability is re-checked rather than taken from the event; on loss the socket is
        // dropped even when no tube id is set.
        if (NetworkUtil.isNetworkAvailable(BaseApp.getInstance())) {
            if (tubeId != null) {
                LogUtils.tag(TAG).i("RxWebSocket.connect network available");
                connect(true);
            }
        } else {
            RxWebSocket.disconnect();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        // The tube id is rebuilt and the socket reopened only if the user id or token differs, so
        // a repeat event with the same credentials leaves a live socket untouched.
        if (event.type == 1) {
            loginPending = true;
            TubeId temp = TubeHelper.buildTubeId();
            if (tubeId == null || tubeId.lUserid != temp.lUserid || !TextUtils.equals(tubeId.sToken, temp.sToken)) {
                LogUtils.tag(TAG).i("RxWebSocket.connect tubeId change");
                tubeId = temp;
                // The old session must be dropped first, because connect() returns early while
                // RxWebSocket.isReady() is true.
                RxWebSocket.disconnect();
                connect(false);
            }
        } else if (event.type == 2) {
            tubeId = null;
            // Logout also forgets the channel's tube id.
            RxWebSocket.disconnect();
            stopStatusMonitor();
            // Without this reset, the first poll tick after the next connect, taken before the
            // socket is up, would count as a drop and could show the warning.
            wasConnected = false;
        } else if (event.type == 18) {
            if (tubeId != null && !RxWebSocket.isReady()) {
                connect(true);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void startStatusMonitor() {
        // Stopped first so repeated connect attempts never leave two polls running.
        stopStatusMonitor();
        monitorDisposable = Observable.interval(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (RxWebSocket.isConnected()) {
                            if (!wasConnected) {
                                if (loginPending) {
                                }
                            }
                            loginPending = false;
                            wasConnected = true;
                        } else {
                            // warn about a dropped connection while a match screen is shown
                            if (wasConnected && NetworkUtils.isConnected(BaseApp.getInstance())) {
                                // Reaching here means the device still has a network, so a drop
                                // caused by losing connectivity stays silent.
                                Activity act = ActivityStack.getInstance().getTopActivity();
                                if (act != null) {
                                    if (act instanceof GameMatchActivity || act instanceof GameResultActivity || act instanceof GameCupShareActivity) {
                                        ToastUtil.showToast(BaseApp.getInstance().getString(R.string.tips_net_shake));
                                    }
                                }
                            }
                            // Cleared on every down tick, so one drop shows the toast once, not
                            // every 2 seconds.
                            wasConnected = false;
                        }
                    }
                });
    }

    private void stopStatusMonitor() {
        if (monitorDisposable != null && !monitorDisposable.isDisposed()) {
            monitorDisposable.dispose();
            monitorDisposable = null;
        }
    }

    @Override
    public void onError(@Nullable Throwable e) {
        RxWebSocket.disconnect();
        scheduleReconnect();
    }

    @Override
    public void onLoggedIn() {

    }

    @Override
    public void onLoginFailed() {
        // Only reacts in the foreground; in the background the failure is ignored, and the tube id
        // and login state are kept.
        if (AppProxy.getInstance().isForeground()) {
            ThirdLoginUtil.getInstance().logout();
            Activity act = ActivityStack.getInstance().getTopActivity();
            if (act != null
                    && !(act instanceof UdbLoginActivity)
                    && !(act instanceof LoginActivity)) {
                LoginActivity.start(act);
            }
            UserClient.clearLoginState();
            LogUtils.tag(TAG)
                    .d("receive TLoginRsp verify fail");
        }
    }

    @Override
    public void onHeartbeatTimeout() {
        RxWebSocket.disconnect();
        scheduleReconnect();
    }

    private void scheduleReconnect() {
        // Queues at most one retry: a live pending retry, a missing tube id or no network blocks
        // it. For example, a heartbeat timeout in the foreground reconnects after 5 seconds, and a
        // second timeout within those 5 seconds adds nothing.
        if ((reconnectDisposable == null || reconnectDisposable.isDisposed()) && tubeId != null && NetworkUtil.isNetworkAvailable(BaseApp.getInstance())) {
            long delay = 10;
            if (AppProxy.getInstance().isForeground()) {
                delay = 5;
            }
            reconnectDisposable = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    // The retry runs on the main thread, the thread that the bus handlers and poll
                    // callbacks use for these fields.
                    connect(true);
                }
            }, delay, TimeUnit.SECONDS);
        }
    }

    private void connect(boolean checkConnecting) {
        // The queued retry is disposed even when this call then returns early, so any direct call
        // cancels it.
        if (reconnectDisposable != null) {
            reconnectDisposable.dispose();
        }
        if (tubeId == null) {
            return;
        }
        if (RxWebSocket.isReady()) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(BaseApp.getInstance())) {
            return;
        }
        // The poll restarts only when a subscribe is actually attempted.
        startStatusMonitor();
        RxWebSocket.subscribe(tubeId, checkConnecting);
    }
}
