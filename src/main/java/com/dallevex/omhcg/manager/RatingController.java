/*
 * Decides when a rating prompt is due. It adds up foreground time across activity resume and pause
 * pairs, saves the total under KEY_DURATION, and flags a pending prompt when a victory event
 * arrives after more than 30 minutes in all. init must run once with the Application to load the
 * saved total and register for EventBus and lifecycle callbacks. After markRated, tracking and win
 * handling stop for the life of the object.
 */
package com.dallevex.omhcg.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.model.db.table.GameResultRecord;
import com.dallevex.omhcg.util.PrefUtil;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * App评分管理。
 * 在application中初始化：RatingController.getInstance().init(application);
 */
public class RatingController {
    private static final String TAG = "RatingController";

    private static RatingController instance;

    /**
     * Foreground milliseconds accumulated so far; mResumeTime holds the elapsedRealtime of the
     * latest resume.
     */
    private long mDuration = 0;
    private long mResumeTime = 0;
    private boolean mGameWin = false;
    /**
     * Set only by markRated and kept only in memory; while true, the lifecycle callbacks and win
     * events are ignored.
     */
    private boolean mOpened = false;
    private static final String KEY_DURATION = "RatingController_duration";

    public static RatingController getInstance() {
        if (instance == null) {
            synchronized (RatingController.class) {
                if (instance == null) {
                    instance = new RatingController();
                }
            }
        }

        return instance;
    }

    public void init(Application application) {
        EventBus.getDefault().register(this);

        mDuration = PrefUtil.getInstance().getLong(KEY_DURATION);

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (mOpened) {
                    return;
                }

                mResumeTime = SystemClock.elapsedRealtime();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (mOpened) {
                    return;
                }

                long currentTime = SystemClock.elapsedRealtime();
                long elapsed = currentTime - mResumeTime;
                // Only positive spans are added; the new total is saved on an io thread at every
                // pause.
                if (elapsed > 0) {
                    mDuration += elapsed;
                }
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        PrefUtil.getInstance().putLong(KEY_DURATION, mDuration);
                    }
                });
                LogUtils.tag(TAG).d("mDuration=%d", mDuration);
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent commonEvent) {
        if (commonEvent.action == 12) {
            if (mOpened) {
                return;
            }

            // The current session counts too: e.g. 25 saved minutes plus 6 since the last resume
            // makes 31, above 30, so a win is flagged; any other result clears the flag.
            if ((int) commonEvent.data == GameResultRecord.GameResult.VICTORY.ordinal()) {
                long currentTime = SystemClock.elapsedRealtime();
                LogUtils.tag(TAG).d("Game win event, duration=%d", mDuration);

                if (mDuration + (currentTime - mResumeTime) > 30 * DateUtils.MINUTE_IN_MILLIS) {
                    mGameWin = true;
                }
            } else {
                if (mGameWin) {
                    mGameWin = false;
                }
            }
        } else if (commonEvent.action == 29) {
            // Action 29 resets the tracked time only when the country code is "IN".
            if (TextUtils.equals(LanguageUtil.getCountryCode(), "IN")) {
                mDuration = 0;
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        PrefUtil.getInstance().putLong(KEY_DURATION, 0);
                    }
                });
            }
        }
    }

    public boolean isRatingPending() {
        return mGameWin && !mOpened;
    }

    public void markRated() {
        mOpened = true;
        mGameWin = false;
        mDuration = 0;
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                PrefUtil.getInstance().putLong(KEY_DURATION, 0);
            }
        });
    }

    public boolean isWinRecorded() {
        return mGameWin;
    }

    /**
     * Clears only memory; the saved duration stays until the next pause overwrites it.
     */
    public void resetWinState() {
        mGameWin = false;
        mDuration = 0;
    }
}
