/*
 * Shows a small popup at the top of an activity with two sliders, one bound to the music stream
 * volume and one to the voice-call stream volume, and moves the music slider up or down by 10 on
 * each show call. One popup is cached per activity in a static map, created and initialised on
 * first use and then reused. A lifecycle callback, registered once for the whole app, dismisses
 * and drops an activity's popup when that activity is destroyed. Every show and every slider
 * change restarts a five-second timer that dismisses the popup, and slider positions are
 * percentages 0..100 that the listeners scale to each stream's own range.
 */
package com.dallevex.omhcg.ui.volume;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.util.ScreenUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class VolumeSettings {

    private static final String TAG = "VolumeSettings";

    /**
     * Keys are live activities, and entries are removed only in onActivityDestroyed, so each popup
     * stays in the map as long as its activity exists.
     */
    private static Map<Activity, Popup> popupMap = new HashMap<>();

    /**
     * Guards the lazy registration in show so the callbacks are added to the application once, not
     * once per call.
     */
    private static boolean callbacksRegistered = false;

    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        // Only destruction matters here: a showing popup is dismissed, which also cancels its
        // timer, and the entry is removed so a new activity always gets a fresh popup.
        @Override
        public void onActivityDestroyed(Activity activity) {
            Popup popup = popupMap.get(activity);
            if (popup != null) {
                if (popup.isShowing()) {
                    popup.dismiss();
                }
                popupMap.remove(activity);
            }
        }
    };

    /**
     * Called with up true to raise and false to lower the music volume by one step. The step is
     * applied before showAtTop, and showAtTop restarts the auto-dismiss timer even when the popup
     * is already visible, so repeated calls keep it open.
     */
    public static void show(Activity activity, boolean up) {
        // A finishing activity is skipped, so no popup is created, cached or shown for it.
        if (activity.isFinishing()) {
            return;
        }
        if (!callbacksRegistered) {
            callbacksRegistered = true;
            BaseApp.getInstance().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        Popup popup = popupMap.get(activity);
        if (popup == null) {
            popup = new Popup();
            popup.init(activity);
            popupMap.put(activity, popup);
        }
        popup.adjustVolume(up);
        popup.showAtTop(activity);
    }

    /**
     * The popup window itself; timerDisposable holds the pending auto-dismiss and is replaced on
     * each schedule.
     */
    static class Popup extends PopupWindow {

        SeekBar gameSeekBar;
        SeekBar voiceSeekBar;
        Disposable timerDisposable;

        /**
         * Must run before adjustVolume or showAtTop, since those read the seek bars and the
         * content view set here.
         */
        void init(Activity activity) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_volume_setting, null);
            gameSeekBar = contentView.findViewById(R.id.seek_game_volume);
            voiceSeekBar = contentView.findViewById(R.id.seek_voice_volume);
            AudioManager audioManager = (AudioManager) BaseApp.getInstance().
                    getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // init progress
                int current = 0;
                int max = 0;
                try {
                    current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                gameSeekBar.setProgress(current * 100 / max);

                current = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                max = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
                // A muted voice-call stream is raised to half its maximum before the slider is
                // shown; with max 5, (int) (5 * 0.5) = 2, and the slider then shows 2 * 100 / 5 =
                // 40.
                if (current == 0) {
                    current = (int) (max * 0.5);
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    LogUtils.tag(TAG).d("setVolume voice call %s", current);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                            current, 0);
                }
                voiceSeekBar.setProgress(current * 100 / max);
            }

            gameSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    AudioManager audioManager = (AudioManager) BaseApp.getInstance().
                            getSystemService(Context.AUDIO_SERVICE);
                    if (audioManager != null) {
                        try {
                            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                            audioManager.setMode(AudioManager.MODE_NORMAL);
                            // Converts percent back to the stream's range with integer division
                            // that rounds down: progress 56 with max 15 gives 56 * 15 / 100 = 8.
                            // This listener also fires for programmatic setProgress calls such as
                            // adjustVolume, so the stream follows those too.
                            int setVolume = progress * max / 100;
                            LogUtils.tag(TAG).d("setVolume music %s", setVolume);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, setVolume, 0);
                        } catch (Exception e) {
                            LogUtils.tag(TAG).e(e);
                        }
                    }
                    // Any slider movement restarts the five-second window.
                    scheduleAutoDismiss();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            // Same percent-to-range mapping as the music slider, applied to the voice-call stream.
            voiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    AudioManager audioManager = (AudioManager) BaseApp.getInstance().
                            getSystemService(Context.AUDIO_SERVICE);
                    if (audioManager != null) {
                        try {
                            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
                            audioManager.setMode(AudioManager.MODE_NORMAL);
                            int setVolume = progress * max / 100;
                            LogUtils.tag(TAG).d("setVolume voice call %s", setVolume);
                            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, setVolume, 0);
                        } catch (Exception e) {
                            LogUtils.tag(TAG).e(e);
                        }
                    }
                    scheduleAutoDismiss();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            setContentView(contentView);
            // Leaves a margin of 168 dp on each side in landscape and 40 dp in portrait; the
            // height wraps the layout.
            boolean landscape = activity.getResources().getConfiguration().orientation == Configuration
                    .ORIENTATION_LANDSCAPE;
            int screenWidth = ScreenUtil.getScreenWidth();
            if (landscape) {
                setWidth(screenWidth - ScreenUtil.dip2px(168) * 2);
            } else {
                setWidth(screenWidth - ScreenUtil.dip2px(40) * 2);
            }
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // Outside touches are allowed and the background is fully transparent.
            setOutsideTouchable(true);
            setTouchable(true);
            setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        /**
         * Restarts the timer first, so a repeated call on a visible popup only extends its life.
         * showAtLocation runs only when not already showing, placing the popup horizontally
         * centred 20 dp below the top of the decor view.
         */
        void showAtTop(Activity activity) {
            scheduleAutoDismiss();
            if (isShowing()) {
                return;
            }

            showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER,
                    0, ScreenUtil.dip2px(20));
        }

        /**
         * Steps the music slider by 10 points, clamped to 0..100: from 95 up gives 100, from 5
         * down gives 0. The stream volume changes through the slider listener, which SeekBar calls
         * only when the progress actually changes, so at a limit nothing is written.
         */
        void adjustVolume(boolean up) {
            int currentProgress = gameSeekBar.getProgress();
            currentProgress = up ? (currentProgress + 10) : (currentProgress - 10);
            currentProgress = Math.max(0, Math.min(100, currentProgress));
            gameSeekBar.setProgress(currentProgress);
        }

        /**
         * Cancels any pending timer on every dismissal, whether from the timer, an outside touch
         * or activity destruction, so no stale timer fires later.
         */
        @Override
        public void dismiss() {
            super.dismiss();
            if (timerDisposable != null) {
                timerDisposable.dispose();
            }
        }

        /**
         * Disposing the previous timer before starting a new one keeps at most one pending
         * dismissal. The timer emits off the main thread, so observeOn moves the dismiss call onto
         * the main thread where the window can be touched.
         */
        void scheduleAutoDismiss() {
            if (timerDisposable != null) {
                timerDisposable.dispose();
            }
            timerDisposable = Observable.timer(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            dismiss();
                        }
                    });
        }

    }

}
