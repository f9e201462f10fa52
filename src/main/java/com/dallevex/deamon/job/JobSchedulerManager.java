/*
 * Lazily created singleton that schedules a periodic, persisted, charging-only job running
 * KeepJobService under one fixed job ID. The first getInstance call fixes the Context; later calls
 * ignore their argument.
 */
package com.dallevex.deamon.job;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public class JobSchedulerManager {
    private static final int JOB_ID = 1;
    private static JobSchedulerManager instance;
    private JobScheduler jobScheduler;
    private Context context;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private JobSchedulerManager(Context context) {
        this.context = context;
        jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    public static JobSchedulerManager getInstance(Context context) {
        if (null == instance) {
            instance = new JobSchedulerManager(context);
        }
        return instance;
    }

    public void scheduleKeepAlive() {
        // Skips scheduling while the job service reports it is already running.
        if (KeepJobService.isRunning()) {
            return;
        }

        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(context, KeepJobService.class));

        // Below Android 7.0 a 30 s period is requested; from 7.0 the platform minimum period and
        // flex are used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            builder.setPeriodic(30 * 1000);
        } else {
            builder.setPeriodic(JobInfo.getMinPeriodMillis(), JobInfo.getMinFlexMillis());
        }

        builder.setPersisted(true); // 重启仍运行
        builder.setRequiresCharging(true); // 充电状态
        JobInfo info = builder.build();
        jobScheduler.schedule(info);
    }

    public void cancelAll() {
        // Cancels every job this app scheduled, not only JOB_ID.
        jobScheduler.cancelAll();
    }
}
