/*
 * A scheduled job whose only work is to start AudioRoomDaemonService. The static running flag
 * tracks the service's life from onCreate to onDestroy, so other code can ask whether it is up.
 * Each run returns at once and asks for no reschedule on stop.
 */
package com.dallevex.deamon.job;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.deamon.AudioRoomDaemonService;

/**
 * The periodic keep-alive job: each run (re)starts the audio room daemon service, which keeps
 * the process in the foreground while the user is in a room.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class KeepJobService extends JobService {

    private static final String TAG = "KeepJobService";
    /**
     * Set in onCreate and cleared in onDestroy. It is volatile so isRunning on another thread sees
     * the latest value.
     */
    private static volatile boolean running;

    /**
     * Whether the job service is alive now.
     */
    public static boolean isRunning() {
        return running;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        LogUtils.tag(TAG).d("onStartJob");
        Intent intent = new Intent(this, AudioRoomDaemonService.class);
        try {
            // From Android O a background caller must use startForegroundService; older versions
            // use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        } catch (RuntimeException e) {
            LogUtils.tag(TAG).d("daemon start refused: " + e.getMessage());
        }
        // False tells the scheduler the work is already done, so jobFinished is never needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False asks the scheduler not to retry the job when it is stopped early.
        return false;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }
}
