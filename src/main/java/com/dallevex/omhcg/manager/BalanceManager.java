/*
 * Keeps one shared cache of the signed-in user's coin, ticket and diamond balances and tells
 * registered listeners about every change, always passing all three values together. Values come
 * from updateBalance, from refreshBalance (coin and ticket, from a server call) or from
 * fetchBalance (coin or diamond, one currency per request). startPolling repeats
 * refreshBalance(true) on a fixed timer. refreshBalance notifies on the main thread through
 * observeOn, and updateBalance posts its notification there. formatBalance is a standalone helper
 * that shortens large amounts for display.
 */
package com.dallevex.omhcg.manager;

import android.annotation.SuppressLint;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.hcg.CommonReq;
import com.dallevex.omhcg.hcg.GetUserBalanceReq;
import com.dallevex.omhcg.hcg.GetUserBalanceRsp;
import com.dallevex.omhcg.hcg.UserBalance;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.BalanceApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class BalanceManager {

    private static final String TAG = "BalanceManager";
    /**
     * 1 * 60 * 5 * 1000 = 300,000 ms, so polling runs every five minutes.
     */
    private static final long REFRESH_INTERVAL_MS = 1 * 60 * 5 * 1000;

    private static BalanceManager instance;
    private Disposable balanceDisposable;
    /**
     * A HashSet holds each listener once, even if it is added twice; the notification loops
     * iterate it on the main thread.
     */
    private Set<BalanceListener> listeners = new HashSet<>();
    private long coinBalance;
    private long ticketBalance;
    private long diamondBalance;
    private long userId;

    public interface BalanceListener {
        void onBalanceChanged(long coinBalance, long ticketBalance, long diamondBalance);
    }

    private BalanceManager() {
    }

    /**
     * Creates the single instance on the first call only, and reads the current user id once at
     * that moment.
     */
    public static BalanceManager getInstance() {
        if (instance == null) {
            synchronized (BalanceManager.class) {
                if (instance == null) {
                    instance = new BalanceManager();
                    instance.loadUserId();
                }
            }
        }
        return instance;
    }

    private void loadUserId() {
        this.userId = UserManager.getUserId();
    }

    public void addListener(BalanceListener listener) {
        if (listener != null) {
            this.listeners.add(listener);
            // A new listener gets the cached values at once; these are still zero until a balance
            // has been set or loaded.
            listener.onBalanceChanged(coinBalance, ticketBalance, diamondBalance);
        }
    }

    public void removeListener(BalanceListener listener) {
        if (listener != null) {
            this.listeners.remove(listener);
        }
    }

    public void updateCoinBalance(long coinBalance) {
        updateBalance(1, coinBalance);
    }

    /**
     * businessId 1 sets the coin balance and 10 sets the diamond balance; any other id changes
     * nothing but still notifies. The runnable reads the fields when it runs, so a later update
     * queued before it is already reflected; e.g. updateBalance(10, 50) notifies (coin, ticket,
     * 50) with coin and ticket unchanged.
     */
    public void updateBalance(int businessId, long balance) {
        if (businessId == 1) {
            this.coinBalance = balance;
        } else if (businessId == 10) {
            this.diamondBalance = balance;
        }
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                for (BalanceListener listener : listeners) {
                    listener.onBalanceChanged(coinBalance, ticketBalance, diamondBalance);
                }
            }
        });
    }

    public long getCoinBalance() {
        return coinBalance;
    }

    public long getTicketBalance() {
        return ticketBalance;
    }

    /**
     * Becomes true after the first accepted refreshBalance response; from then on, calls with
     * withTicket false return without a request.
     */
    private boolean loaded;

    @SuppressLint("CheckResult")
    public void refreshBalance(boolean withTicket) {
        refreshBalance(withTicket, null);
    }

    @SuppressLint("CheckResult")
    public void refreshBalance(boolean withTicket, CustomObserver<GetUserBalanceRsp> customObserver) {
        if (!UserManager.isLoggedIn()) {
            return;
        }
        if (loaded && !withTicket) {
            return;
        }
        CommonReq req = new CommonReq();
        req.setTId(UserManager.getUserIdModel());
        if (balanceDisposable != null && !balanceDisposable.isDisposed()) {
            balanceDisposable.dispose();
        }
        balanceDisposable = RetrofitManager.getInstance()
                .create(BalanceApi.class)
                .getUserBalance(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(new Consumer<TafResponse<GetUserBalanceRsp>>() {
                    @Override
                    public void accept(TafResponse<GetUserBalanceRsp> rsp) throws Exception {
                        // A response is used only when it succeeded, carries data and belongs to
                        // the current user id, so a reply meant for an account that has since
                        // changed is dropped.
                        if (rsp.isSuccess() && rsp.getData() != null && rsp.getData().uid == UserManager.getUserId()) {
                            if (customObserver != null) {
                                // The caller's observer sees the data before the cached fields and
                                // the listeners are updated.
                                customObserver.handleResult(rsp.getData());
                            }
                            loaded = true;
                            coinBalance = rsp.getData().coinBalance;
                            ticketBalance = rsp.getData().ticketBalance;
                            LogUtils.tag(TAG).d("coinBalance:" + coinBalance + ", ticketBalance:" + ticketBalance);
                            for (BalanceListener listener : listeners) {
                                listener.onBalanceChanged(coinBalance, ticketBalance, diamondBalance);
                            }
                        }
                    }
                });
    }

    private Disposable fetchDisposable;

    @SuppressLint("CheckResult")
    public Observable<TafResponse<UserBalance>> fetchBalance(final int businessId) {
        RxUtils.dispose(fetchDisposable);
        GetUserBalanceReq req = new GetUserBalanceReq();
        req.setTId(UserManager.getUserIdModel());
        req.businessId = 1;            // 业务id
        req.coinId = businessId;        // 货币id
        return RetrofitManager.getInstance()
                .create(BalanceApi.class)
                .getBalance(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .map(new Function<TafResponse<UserBalance>, TafResponse<UserBalance>>() {
                    @Override
                    public TafResponse<UserBalance> apply(@NonNull TafResponse<UserBalance> rsp) throws Exception {
                        if (rsp.isSuccess()) {
                            if (businessId == 10) {
                                diamondBalance = rsp.getData().balance;
                            } else if (businessId == 1) {
                                coinBalance = rsp.getData().balance;
                            }
                        }
                        return rsp;
                    }
                });
    }

    private Disposable pollDisposable;

    /**
     * Disposes any earlier poll so only one timer runs. The first tick comes after one full
     * interval rather than at once. Each tick calls refreshBalance(true), which skips the loaded
     * shortcut, and it does so from the interval's default computation scheduler.
     */
    public void startPolling() {
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
            pollDisposable = null;
        }
        pollDisposable = Observable.interval(REFRESH_INTERVAL_MS, REFRESH_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long along) throws Exception {
                refreshBalance(true);
            }
        });
    }

    /**
     * Above 1,000,000, divides by a million and truncates with RoundingMode.DOWN (2,500,000 gives
     * 2 with an M suffix). Exactly 1,000,000 is not greater, so it falls into the K branch as
     * 1000K. From 10,000 up, it divides by a thousand: 12,345 gives 12 with a K suffix. Values of
     * 9,999 or less, including negatives, are returned as plain digits.
     */
    public static String formatBalance(long coins){
        if (coins > 1000000L) {
            DecimalFormat df = new DecimalFormat("#");
            df.setRoundingMode(RoundingMode.DOWN);
            return StringUtils.formatString("%sM", df.format(((double) coins) / 1000000));
        } else if(coins > 9999){
            DecimalFormat df = new DecimalFormat("#");
            df.setRoundingMode(RoundingMode.DOWN);
            return StringUtils.formatString("%sK", df.format(((double) coins) / 1000));
        }

        return String.valueOf(coins);
    }
}
