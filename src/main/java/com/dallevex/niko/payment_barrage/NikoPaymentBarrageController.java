/*
 * Holds, as one lazily built shared instance, the free bullet message count, the paid-send status
 * and the prompt state for bullet messages, and publishes them through three BehaviorSubjects that
 * views subscribe to. A room change or requestFreeAmount fetches the free amount from
 * NikoPaymentBarrageApi. The result sets the counter, rebuilds the prompt text and decides from
 * the count and payStatus whether sending is allowed. Each prompt text update then runs
 * updatePromptType, which reads per-user show counts and timestamps from shared preferences and,
 * unless paused, emits a prompt event followed by an empty one. Most work is skipped while the
 * user id is 0, which isLoggedOut treats as logged out.
 */
package com.dallevex.niko.payment_barrage;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.SharedPreferenceManager;
import com.dallevex.omhcg.hcg.UserFreeBulletAmountRsp;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps the free bullet amount, the prompt text and the prompt events of the payment barrage.
 */
public class NikoPaymentBarrageController {
    private static String logTag = NikoPaymentBarrageController.class.getSimpleName();
    private long roomId = -1;
    private long channelId = -1;
    /**
     * Atomic because it is written both from the fetch callback and from the public setters.
     */
    private AtomicInteger freeBulletCount = new AtomicInteger();
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static NikoPaymentBarrageController instance = null;
    private static final String defaultPromptText = "1 Bullet Msg = 1 Diamonds";
    private static final String freeBulletPromptFormat = "Your have %1$d free Bullet Msg";
    private CompositeDisposable disposables;
    private BehaviorSubject<String> promptTextSubject;
    private BehaviorSubject<NikoPaymentBarragePromptEvent> promptEventSubject;
    private BehaviorSubject<Boolean> canSendSubject;
    private boolean paused;
    /**
     * Set by updatePromptType and cleared only when showPromptIfNeeded emits, so a prompt queued
     * while paused survives until resume.
     */
    private int pendingPromptType; // 0: none, 1: cost, 2: free, 3: both
    private int payStatus; // 未付费 0， 不能付费 1，能付费 2

    private NikoPaymentBarrageController() {
        payStatus = 0;
        // Starting with a value means getValue is never null, which the equals call in
        // updatePromptText relies on.
        promptTextSubject = BehaviorSubject.createDefault(defaultPromptText);
        // No default value, so showPromptIfNeeded has to handle getValue returning null before the
        // first prompt.
        promptEventSubject = BehaviorSubject.create();
        canSendSubject = BehaviorSubject.create();
    }

    public static NikoPaymentBarrageController getInstance() {
        if (instance == null) {
            synchronized (NikoPaymentBarrageController.class) {
                if (instance == null) {
                    instance = new NikoPaymentBarrageController();
                }
            }
        }
        return instance;
    }

    /**
     * payStatus resets only when the room id actually changes, so re-entering the same room keeps
     * a status set by setPaidStatus.
     */
    public void updateRoom(long roomId, long channelId) {
        if (this.roomId != roomId) {
            payStatus = 0;
        }
        this.roomId = roomId;
        this.channelId = channelId;
        if (UserManager.getUserId() == 0) {
            // With free amount 0, only the cost prompt can be queued here, and only if its 24 hour
            // and three-show limits allow it.
            updatePromptType(0);
            scheduleRefresh();
        }
        requestFreeAmount();
    }

    private void scheduleRefresh() {
        requestFreeAmount();
    }

    /**
     * Cancels in-flight fetches only; the counter and the subjects keep their last values for
     * current subscribers.
     */
    public void reset() {
        disposeRequests();
        channelId = -1;
        roomId = -1;
        payStatus = 0;
    }

    /**
     * While paused, showPromptIfNeeded leaves a queued prompt pending instead of emitting it.
     */
    public void pause() {
        if (isLoggedOut()) {
            return;
        }
        paused = true;
    }

    public void resume() {
        if (isLoggedOut()) {
            return;
        }
        paused = false;
        showPromptIfNeeded();
    }

    public BehaviorSubject<NikoPaymentBarragePromptEvent> getPromptEventSubject() {
        return promptEventSubject;
    }

    public BehaviorSubject<String> getPromptTextSubject() {
        return promptTextSubject;
    }

    public BehaviorSubject<Boolean> getCanSendSubject() {
        return canSendSubject;
    }

    /**
     * canSend rule: with free messages and payStatus 0 sending is allowed; otherwise only
     * payStatus 2 allows it. For example free 3 with payStatus 1 gives false, and free 0 with
     * payStatus 2 gives true.
     */
    public void requestFreeAmount() {
        if (isLoggedOut()) {
            return;
        }
        addDisposable(NikoPaymentBarrageApi.getInstance().fetchFreeBulletAmount()
                .subscribe(new Consumer<UserFreeBulletAmountRsp>() {
                    @Override
                    public void accept(UserFreeBulletAmountRsp rsp) throws Exception {
                        freeBulletCount.set(rsp.iFreeAmount);
                        updatePromptText(rsp.iFreeAmount);
                        if (rsp.iFreeAmount > 0) {
                            if (payStatus == 0) {
                                canSendSubject.onNext(true);
                            } else {
                                canSendSubject.onNext(payStatus == 2);
                            }
                        } else {
                            canSendSubject.onNext(payStatus == 2);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        LogUtils.e(error);
                        KLog.error(logTag, error);
                        // A failed fetch is treated like zero free messages, so the default text
                        // is shown and sending depends on payStatus alone.
                        freeBulletCount.set(0);
                        updatePromptText(0);
                        canSendSubject.onNext(payStatus == 2);
                    }
                }));
    }

    /**
     * Rebuilds the prompt only when the value changes, so repeating the same amount does not
     * re-run the prompt checks.
     */
    public void setFreeAmount(int amount) {
        if (freeBulletCount.get() != amount) {
            freeBulletCount.set(amount);
            updatePromptText(freeBulletCount.get());
        }
    }

    /**
     * amount may be negative; 1 plus -2 gives -1, which the prompt treats like zero and shows the
     * default text.
     */
    public void addFreeAmount(int amount) {
        freeBulletCount.getAndAdd(amount);
        updatePromptText(freeBulletCount.get());
    }

    public int getFreeAmount() {
        return freeBulletCount.get();
    }

    /**
     * The suppression covers String.format using the default locale to render the number.
     */
    @SuppressLint("DefaultLocale")
    public void updatePromptText(int freeAmount) {
        if (isLoggedOut()) {
            return;
        }
        String promptText = defaultPromptText;
        if (freeAmount > 0) {
            promptText = String.format(freeBulletPromptFormat, freeAmount);
        }

        // Emits only on a real change, so amount 5 reported twice reaches subscribers once;
        // updatePromptType still runs on every call.
        if (!promptTextSubject.getValue().equals(promptText)) {
            promptTextSubject.onNext(promptText);
        }

        updatePromptType(freeAmount);
    }

    /**
     * Two independent limits apply per user: at most three shows, and at least 86,400,000 ms
     * apart. Example: cost shown twice, last 25 hours ago, free amount 4 and free prompt never
     * shown gives type 3. pendingPromptType is not cleared first, so a prompt queued earlier stays
     * queued when neither check passes now.
     */
    private void updatePromptType(int freeAmount) {
        long promptTime = getPromptTime();
        int showCount = getShowCount();
        if ((promptTime == 0 || System.currentTimeMillis() - promptTime > 24 * 60 * 60 * 1000) && showCount < 3) {
            pendingPromptType = 1;
        }
        promptTime = getFreePromptTime();
        showCount = getFreeShowCount();
        if (freeAmount > 0 && (promptTime == 0 || System.currentTimeMillis() - promptTime > 24 * 60 * 60 * 1000) && showCount < 3) {
            if (pendingPromptType == 1) {
                pendingPromptType = 3;
            } else {
                pendingPromptType = 2;
            }
        }
        showPromptIfNeeded();
    }

    /**
     * Type 3 shows only the free text but records both counters. If the resource text is empty
     * nothing is recorded and the prompt stays pending.
     */
    private void showPromptIfNeeded() {
        if (pendingPromptType == 0) {
            return;
        }
        if (paused) {
            return;
        }
        String text = "";
        if (pendingPromptType == 1) {
            text = ResourceUtils.getString(R.string.niko_payment_barrage_prompt_text);
        } else if (pendingPromptType == 2 || pendingPromptType == 3) {
            text = ResourceUtils.getString(R.string.niko_free_barrage_prompt_text);
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (pendingPromptType == 1) {
            savePromptTime();
            incShowCount();
        } else if (pendingPromptType == 2) {
            saveFreePromptTime();
            incFreeShowCount();
        } else if (pendingPromptType == 3) {
            savePromptTime();
            incShowCount();
            saveFreePromptTime();
            incFreeShowCount();
        }
        // Cleared before emitting, so a subscriber that triggers another update cannot re-show
        // this prompt.
        pendingPromptType = 0;
        // Every prompt is followed by an empty event, so the last value normally has empty text
        // and a repeated prompt still passes. Late subscribers to the BehaviorSubject then replay
        // the empty event, not the old prompt.
        if (promptEventSubject.getValue() == null
                || TextUtils.isEmpty(promptEventSubject.getValue().text)
                || !promptEventSubject.getValue().text.equals(text)) {
            promptEventSubject.onNext(new NikoPaymentBarragePromptEvent(text));
            promptEventSubject.onNext(new NikoPaymentBarragePromptEvent());
        }
    }

    /**
     * Counters and timestamps live in the "payment_barrage" preferences under per-user keys, so
     * each account gets its own three-show budget.
     */
    private int getFreeShowCount() {
        return SharedPreferenceManager.getInt("payment_barrage", buildPrefKey("show_free_count"), 0);
    }

    private void incFreeShowCount() {
        int showCount = getFreeShowCount() + 1;
        SharedPreferenceManager.setInt("payment_barrage", buildPrefKey("show_free_count"), showCount);
    }

    private int getShowCount() {
        return SharedPreferenceManager.getInt("payment_barrage", buildPrefKey("show_count"), 0);
    }

    private void incShowCount() {
        int showCount = getShowCount() + 1;
        SharedPreferenceManager.setInt("payment_barrage", buildPrefKey("show_count"), showCount);
    }

    private long getFreePromptTime() {
        return SharedPreferenceManager.getLong("payment_barrage", buildPrefKey("prompt_free_time"), 0L);
    }

    private void saveFreePromptTime() {
        SharedPreferenceManager.setLong("payment_barrage", buildPrefKey("prompt_free_time"), System.currentTimeMillis());
    }

    private long getPromptTime() {
        return SharedPreferenceManager.getLong("payment_barrage", buildPrefKey("prompt_time"), 0L);
    }

    private void savePromptTime() {
        SharedPreferenceManager.setLong("payment_barrage", buildPrefKey("prompt_time"), System.currentTimeMillis());
    }

    /**
     * Appends the user id, so "show_count" for user 42 becomes "show_count42"; a null key yields
     * just the id.
     */
    private String buildPrefKey(String key) {
        if (key == null) {
            key = "";
        }
        return key + UserManager.getUserId();
    }

    /**
     * Recreated lazily because disposeRequests nulls it, and a disposed CompositeDisposable would
     * immediately dispose anything added to it.
     */
    private void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    private void disposeRequests() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    public boolean isLoggedOut() {
        return UserManager.getUserId() == 0;
    }

    /**
     * false maps to 1 and true to 2; canSendSubject is not updated here, only on the next
     * requestFreeAmount result.
     */
    public void setPaidStatus(boolean paidObs) {
        payStatus = paidObs ? 2 : 1;
    }

    public boolean isPaid() {
        return payStatus == 2;
    }
}
