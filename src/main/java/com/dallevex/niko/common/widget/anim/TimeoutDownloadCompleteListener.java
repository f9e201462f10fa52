/*
 * Requests a resource from the shared download manager and reports the result to a subclass.
 * onFinish is called when the download completes, and onTimeout when the optional timer fires
 * first or fails. Both callbacks run on the main thread, and both paths unregister this path's
 * listener from the manager. cancel stops the timer and unregisters without calling either
 * callback.
 */
package com.dallevex.niko.common.widget.anim;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.manager.gift.download.NikoResourceDownloadManager;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class TimeoutDownloadCompleteListener implements NikoResourceDownloadManager.OnDownloadCompleteListener {

    private final String tag = "TimeoutDownloadCompleteListener";

    /**
     * Used by the two-argument constructor: a 3000 ms wait before onTimeout.
     */
    private final static long DEFAULT_TIMEOUT_MS = 3000;
    private long timeoutMs;
    private String path;
    private Disposable timeoutDisposable;
    private boolean timeoutEnabled;

    public TimeoutDownloadCompleteListener(String path, boolean timeoutEnabled) {
        this(path, timeoutEnabled, DEFAULT_TIMEOUT_MS);
    }

    public TimeoutDownloadCompleteListener(String path, boolean timeoutEnabled, long timeoutMs) {
        this.path = path;
        this.timeoutMs = timeoutMs;
        this.timeoutEnabled = timeoutEnabled;
    }

    /**
     * The timer is started before the request. If requestResource reports completion straight
     * away, onComplete then cancels a timer that already exists, rather than a timer being started
     * after the download has finished.
     */
    public void start() {
        startTimer();
        NikoResourceDownloadManager.getInstance().requestResource(path, this);
    }

    @Override
    public void onComplete(String localPath) {
        // Cancelling first stops a pending onTimeout; onFinish is always queued on the main
        // thread, even when this call already runs there.
        cancelTimer();
        NikoResourceDownloadManager.getInstance().removeListener(path);
        AndroidSchedulers.mainThread().scheduleDirect(this::onFinish);
    }

    private void cancelTimer() {
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
    }

    private void startTimer() {

        // Disposes of any earlier timer so that a repeated start leaves at most one running. With
        // timeouts disabled no timer is started and only completion is reported.
        cancelTimer();

        if (!timeoutEnabled) {
            return;
        }

        timeoutDisposable = Completable.timer(timeoutMs, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleTimeout, this::onTimerError);
    }

    private void handleTimeout() throws Exception {
        KLog.info(tag, "call onTimeout! path:" + path);
        notifyTimeout();
    }

    /**
     * An error from the timer is handled like a timeout, so the subclass still receives a
     * callback.
     */
    private void onTimerError(Throwable throwable) throws Exception {
        KLog.error(tag, throwable);
        KLog.info(tag, "error but call onTimeout! path:" + path);
        notifyTimeout();
    }

    private void notifyTimeout() {
        NikoResourceDownloadManager.getInstance().removeListener(path);
        onTimeout();
    }

    public void cancel() {
        cancelTimer();
        NikoResourceDownloadManager.getInstance().removeListener(path);
    }

    public abstract void onTimeout();

    public abstract void onFinish();
}
