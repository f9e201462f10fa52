/*
 * Modal dialog that shows a game's cover and name with a progress bar driven mostly by a timer.
 * show starts a timed ticker stepping the bar from 1 to 90 every 100 ms; setProgress ignores
 * values below 90 or below the bar, a larger one stops that ticker, and one reaching 100 starts a
 * fast ticker climbing from the bar's value to 100 every 25 ms. Both tickers write the same
 * fakeProgress field on the main thread, and refreshProgressBar reports onFinish and dismisses at
 * 100. Cancel reports onCancel and dismisses; dismiss disposes both tickers.
 */
package com.dallevex.omhcg.ui.common;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.view.util.ImageCardView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class DownloadDialog extends Dialog {

    /**
     * Ceiling for the timed ticker; real progress below this value is ignored by setProgress.
     */
    private static final int MAX_FAKE_PROGRESS = 90;
    private static final int MAX_PROGRESS = 100;
    /**
     * Delay between completion steps, so from 90 the last ten steps take about 250 ms.
     */
    private static final int COMPLETE_INTERVAL_MS = 25;

    /**
     * Value actually drawn on the bar; written by both tickers.
     */
    private int fakeProgress = 0;
    /**
     * Last accepted real progress; only used so the completion ticker starts the first time a
     * value reaches 100.
     */
    private int progress;
    private Callback callback;

    private Disposable fakeProgressDisposable;
    private Disposable completeProgressDisposable;
    private ProgressBar progressBar;

    public DownloadDialog(@NonNull Context context, Game game) {
        super(context, R.style.dialogTransparent);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_match_game_downloading, null);

        progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        ImageCardView cardView = (ImageCardView) inflate.findViewById(R.id.item_game_image);
        cardView.setImageView(game.coverImage);
        ((TextView) inflate.findViewById(R.id.tv_game_name)).setText(game.ename);

        View tv_cancel = inflate.findViewById(R.id.btn_cancel);
        UIUtil.addPressScaleEffect(tv_cancel);
        tv_cancel.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });

        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        setContentView(inflate);
        // Fixes the width at 164 dp while the height follows the content.
        getWindow().setLayout(ScreenUtil.dpToPx(164.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Example: a call with 50 is ignored; a call with 95 while the bar shows 40 stops the timed
     * ticker there, and a later 100 starts the completion ticker at 41, reaching 100 after 60
     * steps of 25 ms.
     */
    public synchronized void setProgress(int progress) {
        if (progress < fakeProgress || progress < MAX_FAKE_PROGRESS) {
            return;
        }

        stopFakeProgress();

        if (progress >= MAX_PROGRESS && this.progress < MAX_PROGRESS) {
            startCompleteProgress();
        }

        this.progress = progress;
        LogUtils.tag("devlog").d("setProgress : " + progress);
    }

    private void refreshProgressBar() {
        if (progressBar != null) {
            // Only values from 0 to 100 are drawn.
            if (fakeProgress >= 0 && fakeProgress <= 100) {
                progressBar.setProgress(fakeProgress);
            }
            // The timed ticker stops at 90, so the completion ticker is what brings the bar here.
            if (fakeProgress >= 100) {
                if (callback != null) {
                    callback.onFinish();
                }
                dismiss();
            }
            LogUtils.tag("devlog").d("setFakeProgress : " + fakeProgress);
        }
    }

    @Override
    public void show() {
        super.show();
        // The timed ticker starts only once the dialog is on screen.
        startFakeProgress();
    }

    @SuppressLint("CheckResult")
    private void startFakeProgress() {
        stopFakeProgress();
        // Emits 1 to 100 with no initial delay, 100 ms apart, on RxJava's computation scheduler;
        // observeOn moves each tick to the main thread so the bar is updated there.
        fakeProgressDisposable = Observable.intervalRange(1, 100, 0, 100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) throws Exception {
                        onFakeProgressTick(value);
                    }

                    public void onFakeProgressTick(Long l) throws Exception {
                        fakeProgress = l.intValue();
                        refreshProgressBar();
                        // Stops itself at 90 so the bar waits there for real progress.
                        if (fakeProgress >= MAX_FAKE_PROGRESS) {
                            stopFakeProgress();
                        }
                    }
                });
    }

    private void stopFakeProgress() {
        if (fakeProgressDisposable != null && !fakeProgressDisposable.isDisposed()) {
            fakeProgressDisposable.dispose();
            // Cleared so a later check sees no active ticker.
            fakeProgressDisposable = null;
        }
    }

    @Override
    public void dismiss() {
        // Disposes both tickers so they stop stepping the bar once the dialog is closed.
        super.dismiss();
        stopFakeProgress();
        stopCompleteProgress();
    }

    @SuppressLint("CheckResult")
    private void startCompleteProgress() {
        stopCompleteProgress();
        // Starts at fakeProgress + 1 and emits 100 - fakeProgress values, so it ends at 100; from
        // 90 that is 91 through 100.
        completeProgressDisposable = Observable.intervalRange(fakeProgress +1, MAX_PROGRESS - fakeProgress, 0, COMPLETE_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) throws Exception {
                        onCompleteProgressTick(value);
                    }

                    public void onCompleteProgressTick(Long l) throws Exception {
                        fakeProgress = l.intValue();
                        refreshProgressBar();
                        if (fakeProgress >= MAX_PROGRESS) {
                            stopCompleteProgress();
                        }
                    }
                });
    }

    private void stopCompleteProgress() {
        if (completeProgressDisposable != null && !completeProgressDisposable.isDisposed()) {
            completeProgressDisposable.dispose();
            completeProgressDisposable = null;
        }
    }

    /**
     * onCancel follows the cancel button; onFinish follows the bar reaching 100, just before the
     * dialog dismisses itself.
     */
    public interface Callback {
        void onCancel();

        void onFinish();
    }

}
