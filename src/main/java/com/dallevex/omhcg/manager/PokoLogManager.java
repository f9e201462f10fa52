/*
 * Collects app log files and uploads them under server-issued feedback ids, governed by an on/off
 * switch and per-network size and interval limits. getInstance builds the singleton and runs init.
 * init picks the log directory and installs default limits. Ten seconds later it loads the server
 * setting into the shared static logConfig and asks the server which pending feedback items want
 * logs. It also listens on the websocket for type-3 notices that start uploads. User reports go
 * through sendFeedBack, and every upload passes through startUploadLogTaskWithCallback, which
 * checks isUploadOpen before creating an UploadLogTask.
 */
package com.dallevex.omhcg.manager;

import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.logupload.LogHelper;
import com.dallevex.logupload.Response.AddDeviceDetailsRsp;
import com.dallevex.logupload.Response.AddFeedBackRsp;
import com.dallevex.logupload.Response.FeedbackApi;
import com.dallevex.logupload.Response.IsNeedUploadLogRsp;
import com.dallevex.logupload.Util;
import com.dallevex.logupload.function.UploadLogTask;
import com.dallevex.omhcg.AppProxy;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.hcg.UserNotice;
import com.dallevex.omhcg.model.entity.LogConfig;
import com.dallevex.omhcg.model.entity.LogNoticeExtData;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.CmdUtil;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.PackageUtil;
import com.dallevex.omhcg.util.PokoEnv;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.ip.IpQuery;
import com.dallevex.websocket.RxWebSocket;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 日志
 */

public class PokoLogManager {
    /**
     * Lazily created singleton; init runs right after construction, while still inside the class
     * lock.
     */
    private static PokoLogManager instance;

    public static final String TAG = "OmhcgLogManager";

    /**
     * Absolute path of the log directory, set by init; the cleanup methods read it later on io
     * threads.
     */
    public static String logDir;

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_HYSDK = 1;

    /**
     * Byte limits used when logConfig is null; the config keeps sizes in kilobytes, so init
     * divides these by 1024 (4096 KB for wifi).
     */
    public static final long MAX_SIZE_WIFI = 4 * 1024 * 1024;
    public static final long MAX_SIZE_4G = 2 * 1024 * 1024;
    public static final long MAX_SIZE_3G = 1 * 1024 * 1024;

    public static final int INTERVAL_WIFI_HOURS = 12;
    public static final int INTERVAL_4G_HOURS = 24;
    public static final int INTERVAL_3G_HOURS = 24;
    /**
     * Fallback for an empty "log_upload_config" server setting; sizes are in KB, intervals in
     * hours, openUpload 1 turns uploading on, and gameIds feeds isGameNeedUploadLog.
     */
    public static final String DEFAULT_CONFIG_JSON = "{\n" +
            "  \"wifi\": {\n" +
            "    \"size\": 4096,\n" +
            "    \"interval\": 12\n" +
            "  },\n" +
            "  \"m4g\": {\n" +
            "    \"size\": 2048,\n" +
            "    \"interval\": 24\n" +
            "  },\n" +
            "  \"m3g\": {\n" +
            "    \"size\": 1024,\n" +
            "    \"interval\": 24\n" +
            "  },\n" +
            " \"openUpload\":1,\n" +
            " \"gameIds\":[1,5]\n" +
            "}";

    /**
     * Shared by all methods and replaced wholesale on an io thread about ten seconds after init,
     * so readers see either the defaults built in init or the loaded config.
     */
    private static LogConfig logConfig;

    public static PokoLogManager getInstance() {
        if (instance == null) {
            synchronized (PokoLogManager.class) {
                if (instance == null) {
                    instance = new PokoLogManager();
                    instance.init();
                }
            }
        }

        return instance;
    }

    private void init() {
        File logDirFile;

        // Non-official environments keep logs in app-specific external storage, official ones
        // under the internal files directory.
        if (!PokoEnv.isOfficial()) {
            logDirFile = BaseApp.getInstance().getExternalFilesDir("log");
        } else {
            logDirFile = new File(BaseApp.getInstance().getFilesDir(), "log");
        }

        // A null external directory skips creation, and an existing directory is left alone.
        if (logDirFile != null && !logDirFile.exists()) {
            logDirFile.mkdirs();
        }

        logDir = logDirFile.getAbsolutePath();

        // Defaults are in place before the delayed load so the size and interval getters have
        // values; openUpload is not set here, so isUploadOpen follows the LogConfig field default
        // until the config is loaded.
        logConfig = new LogConfig();
        logConfig.wifi = new LogConfig().new NetProperty(MAX_SIZE_WIFI / 1024, INTERVAL_WIFI_HOURS);
        logConfig.m4g = new LogConfig().new NetProperty(MAX_SIZE_4G / 1024, INTERVAL_4G_HOURS);
        logConfig.m3g = new LogConfig().new NetProperty(MAX_SIZE_3G / 1024, INTERVAL_3G_HOURS);

        // Runs ten seconds later on an io thread: loads the config first, then checks the server
        // for pending log requests.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    String configJson = ServerGlobalSettingManager.getInstance().getSetting("log_upload_config");
                    // An empty setting falls back to DEFAULT_CONFIG_JSON; a parse exception keeps
                    // the previous logConfig, and checkAndUploadLog runs either way.
                    logConfig = GsonUtil.fromJson(StringUtil.isEmpty(configJson) ? DEFAULT_CONFIG_JSON : configJson, new TypeToken<LogConfig>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                checkAndUploadLog();
            }
        }, 10 * DateUtils.SECOND_IN_MILLIS, TimeUnit.MILLISECONDS);

        // Type-3 notices ask this client to upload logs for a feedback id; the extData JSON
        // supplies the id and time range, and clientCmd "1" selects upload type 1 instead of 0.
        RxWebSocket.observe(UserNotice.class)
                .observeOn(Schedulers.io())
                .subscribe(new CustomObserver<UserNotice>() {
                    @Override
                    public void handleResult(UserNotice userNotice) {
                        if (userNotice == null) {
                            return;
                        }
                        if (userNotice.type == 3) {
                            LogUtils.tag(TAG).d("_LOGUPLOAD");
                            if (GsonUtil.isJsonObject2(userNotice.extData)) {
                                LogNoticeExtData logNoticeExtData = GsonUtil.fromJson(userNotice.extData, LogNoticeExtData.class);
                                if (logNoticeExtData != null && !TextUtils.isEmpty(logNoticeExtData.fbId)) {
                                    // The size limit comes from the network in use when the notice
                                    // arrives.
                                    startUploadLogTask(logNoticeExtData.fbId, logNoticeExtData.logBeginTime, logNoticeExtData.logEndTime, getMaxUploadSize(), logNoticeExtData.clientCmd != null && logNoticeExtData.clientCmd.equals("1") ? 1 : 0);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 如果是wifi，返回4M; 4G的返回2M
     */
    public long getMaxUploadSize() {
        // Every switch branch overwrites this start value. Config sizes are in KB, so they are
        // multiplied by 1024; e.g. an m4g size of 2048 gives 2097152 bytes.
        long maxSize = MAX_SIZE_WIFI;
        int netType = NetworkUtils.getNetworkType(BaseApp.getInstance());
        // 1: wifi, 4: 4G, others fall back to the 3G limit
        switch (netType) {
            case 1:
                maxSize = logConfig == null ? MAX_SIZE_WIFI : logConfig.wifi.size * 1024;
                break;

            case 4:
                maxSize = logConfig == null ? MAX_SIZE_4G : logConfig.m4g.size * 1024;
                break;

            default:
                maxSize = logConfig == null ? MAX_SIZE_3G : logConfig.m3g.size * 1024;
        }

        return maxSize;
    }

    /**
     * Minimum gap between throttled reports, from the config hours for the current network, with a
     * constant used when the config or that network's entry is null; e.g. 12 hours gives 43200000
     * ms.
     */
    private long getUploadIntervalMs() {
        long intervalHours = INTERVAL_WIFI_HOURS;
        int netType = NetworkUtils.getNetworkType(BaseApp.getInstance());
        // 1: wifi, 4: 4G, others fall back to the 3G interval
        switch (netType) {
            case 1:
                intervalHours = logConfig == null || logConfig.wifi == null ? INTERVAL_WIFI_HOURS : logConfig.wifi.interval;
                break;

            case 4:
                intervalHours = logConfig == null || logConfig.m4g == null ? INTERVAL_4G_HOURS : logConfig.m4g.interval;
                break;

            default:
                intervalHours = logConfig == null || logConfig.m3g == null ? INTERVAL_3G_HOURS : logConfig.m3g.interval;
        }

        return intervalHours * 60 * 60 * 1000;
    }

    /**
     * 主动上传日志
     */
    public void reportLog(final String feedback, final String extra, final long logBeginTime, final long logEndTime) {
        LogUtils.tag(TAG).d("reportLog");

        // Sends only when the interval since the last recorded report has passed; passing true
        // lets a successful log request reset that timestamp.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                if (isTimeLimitExceeded()) {
                    sendFeedBack(feedback, extra, logBeginTime, logEndTime, null, 0, true);
                }
            }
        });
    }

    /**
     * Same as reportLog but with no interval check, and it leaves the timestamp untouched;
     * exceptions thrown while building the request are caught and printed.
     */
    public void reportLogNoLimit(final String feedback, final String extra, final long logBeginTime, final long logEndTime) {
        LogUtils.tag(TAG).d("reportLogNoLimit");
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    sendFeedBack(feedback, extra, logBeginTime, logEndTime, null, 0, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts a feedback record with the user id and the fixed "2" and "6000" arguments. An upload
     * starts only when the response has a non-empty fbId, a non-null result and isRequireLog "1".
     */
    private void sendFeedBack(String feedback, String extra, long logBeginTime, long logEndTime, UploadLogTask.IProgressListener iProgressListener, int type, boolean needUpdateLastTime) {
        LogUtils.tag(TAG).d("addFeedBack");
        if (!isUploadOpen()) {
            return;
        }

        LogUtils.tag(TAG).d("addFeedBack req");
        RetrofitManager.getInstance().create(FeedbackApi.class).addFeedBack(feedback, extra, "" + UserManager.getUdbUserId(), "2", "6000").enqueue(new Callback<AddFeedBackRsp>() {
            @Override
            public void onResponse(@NotNull Call<AddFeedBackRsp> call, @NotNull Response<AddFeedBackRsp> response) {
                if (response.body() == null) {
                    return;
                }

                LogUtils.tag(TAG).d("AddFeedBackRsp:" + response.body());
                AddFeedBackRsp addFeedBackRsp = response.body();
                if (addFeedBackRsp == null || TextUtils.isEmpty(addFeedBackRsp.getFbId())) {
                    return;
                }


                if (addFeedBackRsp.getResult() != null && addFeedBackRsp.getIsRequireLog() != null && addFeedBackRsp.getIsRequireLog().equals("1")) {
                    LogUtils.tag(TAG).d("sendfeedback onResponse fbId:" + addFeedBackRsp.getFbId());

                    // Type 1 passes the caller's listener and the server's size through unchanged.
                    // Other types fill any time bound of 0 or less from the response and cap the
                    // size at the smaller of the local and server limits; e.g. 4 MB on wifi
                    // against a server 1 MB gives 1 MB.
                    if (1 == type) {
                        startUploadLogTaskWithCallback(addFeedBackRsp.getFbId(), logBeginTime, logEndTime, addFeedBackRsp.getMaxFileSize(), 1, iProgressListener);
                    } else {
                        long endTime = logEndTime > 0 ? logEndTime : addFeedBackRsp.getLogEndTime();
                        long beginTime = logBeginTime > 0 ? logBeginTime : addFeedBackRsp.getLogBeginTime();
                        startUploadLogTask(addFeedBackRsp.getFbId(), beginTime, endTime, Math.min(getMaxUploadSize(), addFeedBackRsp.getMaxFileSize()), 0);
                    }
                    // isTimeLimitExceeded reads this value. It is written only once the server
                    // asked for logs, so a report that needs no logs starts no new interval.
                    if (needUpdateLastTime) {
                        PrefUtil.getInstance().putLong("log_last_unload_time", System.currentTimeMillis());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddFeedBackRsp> call, Throwable t) {
                LogUtils.tag(TAG).d(t.getMessage());
                // Request failures are shown as toasts only in non-release builds.
                if (!BaseApp.getInstance().isReleaseBuild()) {
                    ToastUtil.showToast3(t.getMessage());
                }
            }
        });
    }

    /**
     * HYSDK reports pass type 1 and the caller's listener, and run on the calling thread with no
     * interval check.
     */
    public void reportHysdkLog(String feedback, String extra, long logBeginTime, long logEndTime, UploadLogTask.IProgressListener iProgressListener) {
        LogUtils.tag(TAG).i("----------reportHysdkLog-------------");
        sendFeedBack(feedback, extra,
                logBeginTime,
                logEndTime,
                iProgressListener,
                1, false);
    }

    /**
     * Supplies a default listener that only logs success and, in non-release builds, toasts a
     * failure on the main thread.
     */
    private void startUploadLogTask(String fbId, long logBeginTime, long logEndTime, long maxSize, int type) {
        LogUtils.tag(TAG).d("startUploadLogTask");

        if (!isUploadOpen()) {
            return;
        }

        startUploadLogTaskWithCallback(fbId, logBeginTime, logEndTime, maxSize, type, new UploadLogTask.IProgressListener() {
            @Override
            public void onProgress(long progress, long content_length) {
                // Progress reaching content_length counts as a finished upload.
                if (progress >= content_length) {
                    if (!BaseApp.getInstance().isReleaseBuild()) {
                        LogUtils.tag(TAG).d("upload sucess");
                    }
                }
            }

            @Override
            public void onFail() {
                if (!BaseApp.getInstance().isReleaseBuild()) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast3("upload faile");
                        }
                    });
                }
            }
        });
    }

    /**
     * Checks isUploadOpen itself, which also covers the HYSDK path that sendFeedBack routes here
     * directly.
     */
    private void startUploadLogTaskWithCallback(String fbId, long logBeginTime, long logEndTime, long maxSize, int type, UploadLogTask.IProgressListener iProgressListener) {
        LogUtils.tag(TAG).d("startUploadLogTask witch callback");
        if (!isUploadOpen()) {
            return;
        }

        final UploadLogTask uploadLogTask = new UploadLogTask(
                fbId,
                logBeginTime, logEndTime,
                maxSize,
                type,
                iProgressListener);
        uploadLogTask.start();
    }

    /**
     * Twelve seconds after the call, deletes each top-level entry of logDir that was last modified
     * more than 30 days ago.
     */
    public void clearExpiredLogs() {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                File logDir = new File(PokoLogManager.logDir);
                if (!logDir.exists()) {
                    return;
                }

                File[] files = logDir.listFiles();
                if (files == null || files.length < 1) {
                    return;
                }

                for (File file : files) {
                    if (System.currentTimeMillis() - file.lastModified() > 30 * DateUtils.DAY_IN_MILLIS) {
                        file.delete();
                    }
                }
            }
        }, 12 * DateUtils.SECOND_IN_MILLIS, TimeUnit.MILLISECONDS);
    }

    /**
     * Deletes every top-level entry of logDir on an io thread, with no delay.
     */
    public void deleteAllLogs() {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                File logDir = new File(PokoLogManager.logDir);
                if (!logDir.exists()) {
                    return;
                }

                File[] files = logDir.listFiles();
                if (files == null || files.length < 1) {
                    return;
                }

                for (File file : files) {
                    file.delete();
                }
            }
        });
    }

    /**
     * Lower bound for the next upload window: the stored file-modify time if it falls within the
     * last 24 hours, otherwise exactly 24 hours ago. E.g. a time stored 3 hours ago is returned as
     * is, and one from 2 days ago gives now minus 24 hours.
     */
    public long getUploadStartTime() {
        long result = 0;

        long lastUploadFileModifyTime = PrefUtil.getInstance().getLong("log_last_upload_file_modify_time");
        LogUtils.tag(TAG).d(StringUtils.formatString("getUploadStartTime : %d", lastUploadFileModifyTime));

        if (lastUploadFileModifyTime >= System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS && lastUploadFileModifyTime >= 0) {
            result = lastUploadFileModifyTime;
        } else {
            result = System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS;
        }

        LogUtils.tag(TAG).d(StringUtils.formatString("getUploadStartTime 1 : %d", result));
        return result;
    }

    /**
     * Persists the value that getUploadStartTime later reads back.
     */
    public void saveUploadTime(long uploadTime) {
        LogUtils.tag(TAG).d(StringUtils.formatString("saveUploadTime : %d", uploadTime));
        PrefUtil.getInstance().putLong("log_last_upload_file_modify_time", uploadTime);
    }

    /**
     * True only when the loaded config lists this game id; under DEFAULT_CONFIG_JSON those are ids
     * 1 and 5.
     */
    public boolean isGameNeedUploadLog(int gameId) {
        boolean result = false;
        if (logConfig != null && !CollectionUtils.isEmpty(logConfig.gameIds) && logConfig.gameIds.contains(gameId)) {
            result = true;
        }

        LogUtils.tag(TAG).d(StringUtils.formatString("Game %d need upload log?  %s", gameId, result ? "Yes" : "No"));

        return result;
    }

    /**
     * In-place bubble sort, newest logEndTime first, returning the same array; e.g. end times [10,
     * 30, 20] become [30, 20, 10].
     */
    private IsNeedUploadLogRsp.FeedbackData[] sortFeedbackByTime(IsNeedUploadLogRsp.FeedbackData[] feedbackDataList) {
        IsNeedUploadLogRsp.FeedbackData tempFeedbackData;

        int listLen = feedbackDataList.length;
        for (int i = 0; i < listLen - 1; i++) {
            for (int j = 0; j < listLen - 1 - i; j++) {
                if (feedbackDataList[j].getLogEndTime() < feedbackDataList[j + 1].getLogEndTime()) {
                    tempFeedbackData = feedbackDataList[j + 1];

                    feedbackDataList[j + 1] = feedbackDataList[j];
                    feedbackDataList[j] = tempFeedbackData;
                }
            }
        }

        return feedbackDataList;
    }


    /**
     * Asks the server whether pending feedback items need logs, then uploads for the newest ones:
     * up to five on wifi, one on mobile data, and none without either.
     */
    private void checkAndUploadLog() {
        LogUtils.tag(TAG).d("checkAndUploadLog");
        RetrofitManager.getInstance().create(FeedbackApi.class).isNeedUploadLog(PackageUtil.getVersionName(), "" + UserManager.getUdbUserId(), "2", "6000").enqueue(new Callback<IsNeedUploadLogRsp>() {

            @Override
            public void onResponse(Call<IsNeedUploadLogRsp> call, Response<IsNeedUploadLogRsp> response) {
                if (response.body() == null) {
                    return;
                }

                LogUtils.tag(TAG).d("res:" + response.body());

                IsNeedUploadLogRsp uploadLogRsp = response.body();

                if (uploadLogRsp != null && uploadLogRsp.isRequireLog() && uploadLogRsp.getFeedback() != null && uploadLogRsp.getFeedback().length > 0) {
                    int needUploadTasks = 0;

                    IsNeedUploadLogRsp.FeedbackData[] list = uploadLogRsp.getFeedback();
                    list = sortFeedbackByTime(list);

                    if (NetworkUtils.isWifiConnected(BaseApp.getInstance())) {
                        needUploadTasks = 5;
                    } else if (NetworkUtils.isMobileConnected(BaseApp.getInstance())) {
                        needUploadTasks = 1;
                    } else {
                        return;
                    }

                    // The cap counts entries examined, so null, id-less or stale entries still use
                    // up slots; an entry is stale when its logBeginTime is more than 30 days ago.
                    for (int i = 0; i < list.length && i < needUploadTasks; i++) {
                        IsNeedUploadLogRsp.FeedbackData feedbackData = list[i];
                        if (feedbackData == null || TextUtils.isEmpty(feedbackData.getFbId())
                                || System.currentTimeMillis() - feedbackData.getLogBeginTime() > 30 * DateUtils.DAY_IN_MILLIS) {
                            continue;
                        }

                        // When device details are requested, that entry's upload waits for
                        // addDeviceDetails to report success; a failed or unsuccessful call leaves
                        // the entry without an upload.
                        if (feedbackData.isNeedDeviceDetails()) {
                            RetrofitManager.getInstance().create(FeedbackApi.class).addDeviceDetails("" + UserManager.getUdbUserId(), feedbackData.getFbId(), Util.getAndroidId(BaseApp.getInstance()), StringUtils.formatString("%s %s", Build.BRAND, Build.MODEL)).enqueue(new Callback<AddDeviceDetailsRsp>() {

                                @Override
                                public void onResponse(Call<AddDeviceDetailsRsp> call, Response<AddDeviceDetailsRsp> response) {
                                    AddDeviceDetailsRsp rsp = response.body();
                                    if (rsp == null) {
                                        return;
                                    }

                                    if (rsp.isAddSucceed()) {
                                        LogUtils.tag(TAG).d("checkAndUploadLog :" + rsp.toString());
                                        // Uses the server's max size directly, without the local
                                        // network cap that sendFeedBack applies.
                                        startUploadLogTask(feedbackData.getFbId(), feedbackData.getLogBeginTime(), feedbackData.getLogEndTime(), uploadLogRsp.getMaxFileSize(), PokoLogManager.TYPE_NORMAL);
                                    }
                                }

                                @Override
                                public void onFailure(Call<AddDeviceDetailsRsp> call, Throwable t) {
                                }
                            });
                        } else {
                            startUploadLogTask(feedbackData.getFbId(), feedbackData.getLogBeginTime(), feedbackData.getLogEndTime(), uploadLogRsp.getMaxFileSize(), PokoLogManager.TYPE_NORMAL);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<IsNeedUploadLogRsp> call, Throwable t) {
            }
        });
    }

    /**
     * 取出需要上传的日志。
     *
     * @param logBeginTime 最早上传日志时间
     */
    public List<String> getLogFilePaths(long logBeginTime, long logEndTime, long maxUploadSize) {
        // Collects normal-type log files in the window up to the size limit, returned as absolute
        // paths; a null result becomes an empty list.
        List<File> files = LogHelper.collectLogFiles(logBeginTime, logEndTime, maxUploadSize, TYPE_NORMAL);

        if (files == null) {
            return new ArrayList<>();
        }

        List<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }

        return paths;
    }

    public void queryOuterIpAndUpload() {
        // The public IP is only logged; both success and error go on to the ping diagnostics.
        IpQuery.query(new CustomObserver<String>() {
            @Override
            public void handleResult(String outerIP) {
                LogUtils.tag(TAG).i("outerIP:" + outerIP);
                runPingCheck();
            }

            @Override
            public void showError(Throwable e) {
                LogUtils.tag(TAG).i("outerIP:" + e.getMessage());

                runPingCheck();
            }
        });
    }

    private void runPingCheck() {
        // On the main thread the ping work is moved to an io thread; otherwise it runs inline.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Schedulers.io().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    pingServers();
                }
            });
        } else {
            pingServers();
        }
    }

    /**
     * elapsedRealtime of the last diagnostic run; 0 means it has never run, so the first call
     * always proceeds.
     */
    private long lastPingTime;

    private void pingServers() {
        // Allows at most one run per 30 minutes; the time is recorded before pinging, so a ping
        // that throws still counts.
        if (lastPingTime > 0 && SystemClock.elapsedRealtime() - lastPingTime < 30 * DateUtils.MINUTE_IN_MILLIS) {
            return;
        }

        lastPingTime = SystemClock.elapsedRealtime();

        StringBuilder sb = new StringBuilder();
        try {
            sb.append(CmdUtil.ping("cf-wup.host.example")).append("\n").append(CmdUtil.ping("cf-ws.host.example"));
            LogUtils.tag("ping").i(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Traces the route to the second pinged host, then flushes the app log.
        GameServerPingManager.traceRoute("cf-ws.host.example", false);

        AppProxy.getInstance().flushLog();
    }

    /**
     * True once more than the current network's interval has passed since the time sendFeedBack
     * last recorded; e.g. with a 12-hour wifi interval and a last report 13 hours ago, it returns
     * true.
     */
    private boolean isTimeLimitExceeded() {
        long uploadIntervalMs = getUploadIntervalMs();

        long lastUnloadTime = PrefUtil.getInstance().getLong("log_last_unload_time");
        if (System.currentTimeMillis() - lastUnloadTime > uploadIntervalMs) {
            LogUtils.tag(TAG).d("exceededTimelimit true");
            return true;
        }

        LogUtils.tag(TAG).d("exceededTimelimit false");
        return false;
    }

    private boolean isUploadOpen() {
        // A null config counts as closed; only openUpload equal to 1 opens uploading.
        boolean isOpen = logConfig == null ? false : logConfig.openUpload == 1;
        LogUtils.tag(TAG).d(StringUtils.formatString("Log is %s", isOpen ? "open" : "close"));

        return isOpen;
    }
}
