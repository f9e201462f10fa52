/*
 * Routes an app's media calls to a native engine and sends engine and network events back to the
 * app. init loads the native libraries, starts one HandlerThread worker, and posts a task that
 * creates the MediaInterface and the ChannelSession. After that, most calls either post a task to
 * the worker or call the session directly on the caller's thread once it is non-null; before then
 * they are dropped or return a default. Results go out as Messages to every registered Handler.
 * Connectivity is watched through a broadcast receiver, a cellular NetworkCallback on API 23+ and
 * a self-rescheduling wifi RSSI poll, and unInit posts the teardown tasks in order with the thread
 * quit last.
 */
package com.dallevex.sdk.live;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.dallevex.sdk.api.HYCameraStatusListener;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.IHYSignalStreamReqListener;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.RenderFrameBuffer;
import com.dallevex.sdk.live.yyproto.ProtoEvent;
import com.dallevex.sdk.live.yyproto.ProtoReq;
import com.dallevex.sdk.voiceRoom.IHYVoiceRoomDownloadStreamListener;
import com.dallevex.sdk.voiceRoom.IHYVoiceRoomUploadStreamListener;

import hy.co.cyberagent.android.gpuimage.GPUImageFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.Exchanger;

/**
 * One object holds all SDK state, and it is shared through getInstance; its fields are written
 * from the caller's thread, the worker thread and the main thread. Only the handler list (this
 * monitor), the init check and the config map (class monitor) and the stream sequence (its own
 * lock) are guarded.
 */
public class HYMedia {
    private final String TAG = "HYMedia";
    /**
     * Holds the shared instance that getInstance creates lazily; it is never reset, so unInit
     * followed by init reuses the same object and its old field values.
     */
    private static HYMedia sInstall = null;

    /**
     * Assigned only on the worker thread inside the startup task. It stays null until that task
     * runs, or for good if MediaInterface.getInstance returned null; close uninitializes it but
     * keeps the reference.
     */
    private MediaInterface mMediaInterface;

    /**
     * The constructor is public, so instances besides the shared one can exist, each with its own
     * worker thread, handler list and stream sequence.
     */
    public HYMedia() {
    }

    /**
     * Turns the native numeric SDK version into a decimal string for logs and callers.
     */
    public static String getSdkVersion() {
        return Integer.toString(MediaInterface.getSdkVersion());
    }

    /**
     * Double-checked creation: the class lock is taken only while no instance exists, and the
     * inner check stops two racing first callers from each building one.
     */
    public static HYMedia getInstance() {
        // Fast path: once the instance exists, calls return it without locking.
        if (sInstall == null) {
            synchronized (HYMedia.class) {
                if (sInstall == null) {
                    sInstall = new HYMedia();
                }
            }
        }

        return sInstall;
    }

    /**
     * Returns the context stored by init. It is null before init and again once the teardown task
     * posted by unInit has run on the worker.
     */
    public Context getAppContext() {
        return mAppContext;
    }

    /**
     * Besides holding the app context, a non-null value acts as the "already initialised" flag
     * that init checks under the class lock.
     */
    private Context mAppContext;

    /**
     * The single worker thread; its looper runs every posted task one at a time, in the order
     * posted.
     */
    private HandlerThread mWorkThread;

    /**
     * Posts work to the worker. unInit sets it to null, after which submitTask and submitDelayTask
     * silently drop anything new, while tasks already queued still run.
     */
    private Handler mThreadHandler;

    /**
     * Receivers of every outgoing event; reads and writes are guarded by this object's monitor in
     * the add, remove and sendMessage methods.
     */
    private ArrayList<Handler> mMsgHandlers = new ArrayList<>();

    /**
     * Created on the worker by the startup task and set to null by the close task, yet read from
     * caller threads by the many direct getters, so each use first checks it for null.
     */
    private ChannelSession mChannelSession;//创建和管理ChannelSession

    /**
     * Created in init before the native libraries load, so the voice-room and signal-stream
     * listener setters have a target even before the session exists.
     */
    private IChannelSessionCallback mChannelSessionCallback;//处理sdk底层回调

    /**
     * Shared with the callback; startControl and stopControl are keyed by a kind and a stream id,
     * with kind 2 used around raw video publishing and kind 3 around mic publishing and encoded
     * audio live.
     */
    private CallbackFrequencyControl mFrequencyControl;//回调频率控制

    private BroadcastReceiver mNetReceiver;//网络监听广播

    /**
     * Becomes true near the end of a successful init; unInit returns at once while it is false and
     * sets it back to false at its end.
     */
    private boolean mIsInited;

    /**
     * Set true by openMic, startMicRecording and startMicPublish, and false by their stop
     * counterparts, regardless of whether the session call succeeded.
     */
    private boolean mIsUserOpenmic;

    /**
     * Uid taken from the most recent login request, stored before the login call runs.
     */
    private long mUid;

    /**
     * Stream id last opened by openMic or startMicRecording, reset to 0 by their close calls;
     * logout stops mic publishing on this id. startMicPublish does not update it.
     */
    private long mMicStreamId;

    private BroadcastReceiver mHeadsetPlugReceiver;//手机耳机插拔检查

    /**
     * Last RSSI sent to the session. It starts at 0, so the first non-zero reading taken with a
     * live session is always forwarded.
     */
    private int mLastRssi;

    /**
     * Wifi poll delays in milliseconds: 20000 while the app is in the background, 5000 in the
     * foreground.
     */
    private final int mBackgroudUpdateWifiInterval = 20000;

    private final int mForegroudUpdateWifiInterval = 5000;

    /**
     * Delay used by the next reschedule of the wifi poll; updateByAppGround switches it between
     * the two constants.
     */
    private int mUpdateWifiInterval = mForegroudUpdateWifiInterval;

    /**
     * Network code set by checkNetWorkState: 0 for wifi, 3 for slow mobile, 4 for fast mobile, 2
     * for no usable network. It is 0 before the first check.
     */
    private int mNetState;

    private final Object waitOnMe = new Object();

    /**
     * Classifies the current cellular radio type as fast (3G-class and LTE) or slow. A null
     * context, a missing TelephonyManager, or any type not listed in the switch yields false.
     */
    private static boolean isFastMobileNetwork(Context context) {
        if (context == null) {
            return false;
        }
        // getSystemService may return null, for example on a device without telephony, hence the
        // check below.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager == null) {
            return false;
        }

        // True for EVDO_0/A/B, HSDPA, HSPA, HSUPA, HSPAP, UMTS, EHRPD and LTE; false for 1xRTT,
        // CDMA, EDGE, GPRS, IDEN and UNKNOWN. So LTE gives net state 4 and EDGE gives 3.
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return false;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return false;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return false;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return true;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return true;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return false;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return true;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return true;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return true;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return true;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return true;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return true;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return true;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return true;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return false;
        }
        // Any radio type not named above ends here as slow.
        return false;
    }

    /**
     * 初始化接口，初始化结果通过消息异步抛出
     * @param context                  传递外部工程的application或者activity
     * @param logFilePath              日志文件路径，可以为空，为空时使用外部存储目录下的ycmedia/包名
     * @param appId                    SDK申请的appid
     * @return                         返回是否成功，只是调用是否成功
     */
    public boolean init(Context context, String logFilePath, int appId, HYConstant.SignalClientInfo signalClientInfo, HYConstant.MonitorReportInfo monitorReportInfo) {
        // Init runs in this order: guarded context check, log setup, callback objects, native
        // library load, worker and startup task, connectivity receiver, wifi polling, and on API
        // 23+ the cellular request. A true return only means these steps were scheduled; the
        // engine's own result arrives later as message 306 carrying a MediaSdkInitResult.
        String sdcard_path;

        // The class lock only guards the "already initialised" check. A second init returns false
        // while mAppContext is set; unInit clears it on the worker thread once teardown has run.
        synchronized(HYMedia.class) {
            // A null context is rejected before mAppContext is touched, so a later init with a
            // valid context can still go ahead.
            if (context == null) {
                YCLog.info(TAG, "context is null.");
                return false;
            }
            // Any second init while a context is held returns false, including one made before an
            // earlier unInit's teardown task has run.
            if (mAppContext != null) {
                YCLog.info(TAG, "sdk initialled.");
                return false;
            }
            // Set inside the lock so that a second caller entering the lock sees it non-null and
            // backs out.
            mAppContext = context;
        }
        // Stored before anything can fail, so getAppId reports it even if library loading fails
        // below.
        this.appId = appId;
        //1.初始化日志
        sdcard_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ycmedia";
        // The default directory is external storage plus "/ycmedia/" plus the package name, for
        // example "/storage/emulated/0/ycmedia/com.example.app".
        sdcard_path += '/';
        sdcard_path += context.getPackageName();
        String logPath = sdcard_path;
        // A caller-supplied path overrides only the log location; sdcard_path is still passed
        // unchanged to the session as its storage path.
        if (logFilePath != null) {
            logPath = logFilePath;
        }
        // Logging is configured before anything else logs, and debug-level output is turned off.
        YCLog.setFilePath(logPath);
        YCLog.setDebug(false);
        YCLog.info(TAG, "Brand:" + Build.BRAND + ", model:" + Build.MODEL + ", Sdk Version:" + Build.VERSION.SDK_INT
                + ", system Version:" + Build.VERSION.RELEASE + ", media sdk version:" + getSdkVersion());
        // The start time is used to log how long init took once the receiver and wifi poll are in
        // place.
        final long sTotalTime = System.currentTimeMillis();

        //2.初始化sdk回调监听器

        mFrequencyControl = new CallbackFrequencyControl();
        // The callback needs the frequency control, so the two are built together and later handed
        // to the session by the startup task.
        mChannelSessionCallback = new ChannelSessionCallbackImp(mFrequencyControl);

        // If the native libraries fail to load, init returns false before the worker thread,
        // receiver or network callback exist.
        if (!ChannelSession.loadLibraries()) {
            return false;
        }

        //3.启动工作线程并初始化MediaInterface
        initWorkThread();
        // The engine starts on the worker, so this returns at once and the session stays null
        // until that task has run.
        startMediaInterface(logPath, appId, signalClientInfo, monitorReportInfo, sdcard_path);

        //检查网络变化
        IntentFilter intentFilter = new IntentFilter();
        // Only connectivity-change broadcasts are handled.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // A receiver registered without a Handler runs onReceive on the app's main thread, so
        // checkNetWorkState runs there, and once on the worker from the startup task.
        mNetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The action is checked again before acting, and any other action is ignored.
                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    checkNetWorkState();
                }
            }
        };
        // Registered on the stored context; unInit unregisters the same receiver object.
        mAppContext.registerReceiver(mNetReceiver, intentFilter);

        //定时上报wifi信号强度
        submitDelayTask(mUpdateWifiInfoTask, mUpdateWifiInterval);

        // Set only after the receiver and the wifi poll exist, which are the resources unInit
        // relies on undoing.
        mIsInited = true;

        // Logs the milliseconds elapsed since sTotalTime was taken.
        YCLog.info("TAG", "sdk init done,%d", System.currentTimeMillis() - sTotalTime);

        // The cellular request needs Network.getNetworkHandle, which exists from API 23; on older
        // versions mNetworkRequest stays null and initCellNetwork does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            // Asks for a cellular network that has internet capability, independent of whichever
            // network is the default.
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

            // Kept for initCellNetwork, which returns early while it is null.
            mNetworkRequest = builder.build();

            // Stored as Object and cast back to ConnectivityManager.NetworkCallback where it is
            // registered and unregistered.
            mNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);

                    try {
                        // The native handle of the cellular network is passed to the session so
                        // the engine can use that network even when wifi is the default.
                        mNetworkHandler = network.getNetworkHandle();
                        YCLog.info(TAG, "initCellNetwork, onAvailable, handler = " + mNetworkHandler);

                        // The callback can fire before the startup task has created the session;
                        // the resulting NullPointerException is caught and logged below.
                        mChannelSession.setCellNetwork(mNetworkHandler);

                    } catch (Exception e) {
                        String exception = e.toString();
                        YCLog.info(TAG, "initCellNetwork, onAvailable, exception = " + exception);
                    }
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);

                    try {
                        // On loss the field records the lost network's handle, but the session is
                        // told 0, which clears its cellular network.
                        mNetworkHandler = network.getNetworkHandle();
                        YCLog.info(TAG, "initCellNetwork, onLost, handler = " + mNetworkHandler);

                        // Zero is the value sent to the session when no cellular network is
                        // available.
                        mChannelSession.setCellNetwork(0L);

                    } catch (Exception e) {
                        String exception = e.toString();
                        YCLog.info(TAG, "initCellNetwork, onLost, exception = " + exception);
                    }
                }
            };

            // Goes through the one-second throttle; the first call always passes because the
            // stored timestamp starts at 0.
            resetCellNetwork();
        }

        YCLog.info(TAG, "HYMedia init is end");
        // Reports that setup was scheduled, not that the engine is ready.
        return true;
    }

    //voiceRoom上下行流监听设置
    public void setVoiceRoomDownloadStreamListener(long streamId,
                                                   IHYVoiceRoomDownloadStreamListener streamListener) {
        // Delegates to the callback object, which exists only after init has run past its callback
        // creation; earlier calls would hit a null field.
        mChannelSessionCallback.setVoiceRoomDownloadStreamListener(streamId, streamListener);
    }

    public void setVoiceRoomUploadStreamListener(long streamId,
                                                 IHYVoiceRoomUploadStreamListener streamListener) {
        mChannelSessionCallback.setVoiceRoomUploadStreamListener(streamId, streamListener);
    }

    /**
     * Registers a per-stream listener on the callback object for signal stream requests.
     */
    public void setSignalStreamReqListener(long streamId, IHYSignalStreamReqListener streamListener) {
        mChannelSessionCallback.setSignalStreamReqListener(streamId, streamListener);
    }

    /**
     * The appId given to init; it is also passed to the session when it is created.
     */
    private int appId;

    public int getAppId() {
        return appId;
    }

    /**
     * Returns the last code stored by checkNetWorkState (0, 2, 3 or 4); it may be stale, because
     * the check runs only on broadcasts and once at startup.
     */
    public int getNetState() {
        return mNetState;
    }

    /**
     * Maps the active network to a code and forwards it to the session. Networks that are neither
     * mobile nor wifi (for example ethernet) are logged but leave mNetState unchanged and send
     * nothing.
     */
    private void checkNetWorkState() {
        ConnectivityManager cm = (ConnectivityManager) mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null or unavailable active network gives code 2.
        if (info != null && info.isAvailable()) {
            switch (info.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    // Example: LTE gives code 4 and EDGE gives code 3; onNetworkStateChange then
                    // posts the code to the worker if a session exists.
                    if (isFastMobileNetwork(mAppContext)) {
                        mNetState = 4;
                    } else {
                        mNetState = 3;
                    }
                    onNetworkStateChange(mNetState);
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    // On wifi the code is 0, and the cellular request is renewed through the
                    // throttle so a cellular network can be kept alongside wifi.
                    mNetState = 0;
                    onNetworkStateChange(mNetState);
                    // Repeated wifi broadcasts within one second result in only one cellular
                    // request.
                    resetCellNetwork();
                    break;
            }

            YCLog.info(TAG, "current network: " + info.getTypeName());
        } else {
            // The code is forwarded even when nothing is connected, so the engine learns about the
            // loss.
            mNetState = 2;
            onNetworkStateChange(mNetState);
        }
    }

    public void unInit() {
        // unInit undoes the receiver, the wifi polling task, the cellular callback, the native
        // interface and the work thread.
        if (!mIsInited)
            return;
        // The receiver is unregistered on the caller's thread. The cellular, close and quit tasks
        // are then posted in that order and run in that order on the worker, so the thread quits
        // only after the engine has been uninitialized.
        if (mAppContext != null) {
            // mNetReceiver is non-null here because mIsInited is set only after registration in
            // init.
            mAppContext.unregisterReceiver(mNetReceiver);
        }
        // Removes a pending wifi poll. If a poll is already running, its reschedule either is
        // dropped once the handler field is null or is discarded when the looper quits.
        mThreadHandler.removeCallbacks(mUpdateWifiInfoTask);
        unInitCellNetwork();
        close();
        // Captured into a local so the quit task stops this exact thread even if the field is
        // replaced before the task runs.
        final HandlerThread workThread = mWorkThread;
        submitTask(new Runnable() {
            @Override
            public void run() {
                // The context is cleared under the class lock on the worker, after the earlier
                // tasks that still use it, so only from this point can a new init succeed.
                synchronized (HYMedia.class) {
                    mAppContext = null;
                }
                // quit discards anything still queued after this task, such as a rescheduled wifi
                // poll.
                workThread.quit();
            }
        });
        // From here, new work posted by public methods is dropped; the three tasks above were
        // posted before this line, so they still run.
        mThreadHandler = null;
        // Resetting the throttle lets the next init's cellular request go out straight away.
        mSetCellNetTimeStamp = 0;
        mIsInited = false;
    }

    /**
     * Creates and starts the worker before any task is posted. The Handler is bound to its looper,
     * so every submitTask runs there serially.
     */
    private void initWorkThread() {
        mWorkThread = new HandlerThread("[HY]HYMedia");
        mWorkThread.start();
        // getLooper blocks until the new thread has prepared its looper, so the Handler is usable
        // right away.
        mThreadHandler = new Handler(mWorkThread.getLooper());
    }

    //通过子线程异步初始化MediaInterface
    private void startMediaInterface(final String logpath, final int appId, final HYConstant.SignalClientInfo signalClientInfo, final HYConstant.MonitorReportInfo monitorReportInfo,final String SdCardPath) {
        // Runs on the worker. Its order is interface, initialize, session, callback, result
        // message, then network check.
        submitTask(new Runnable() {
            @Override
            public void run() {//运行在子线程中
                mMediaInterface = MediaInterface.getInstance();
                // Without an interface, no session is created and no result message is sent, so
                // every session-dependent call stays a no-op or returns its default.
                if (mMediaInterface == null) {
                    YCLog.info(this, "MediaInterface to initialize failed");
                    return;
                }

                YCLog.info(this, "MediaInterface to initialize");
                // The path is converted with the platform default charset; init always passes a
                // non-null path here.
                boolean result = mMediaInterface.initialize(mAppContext, logpath != null ? logpath.getBytes() : null);

                YCLog.debug(this, "MediaInterface to get ChannelSession");

                //4.获取ChannelSession实例
                mChannelSession = mMediaInterface.getChannelSession(mThreadHandler, appId, signalClientInfo, monitorReportInfo, SdCardPath);
                YCLog.debug(this, "got ChannelSession");

                //5.设置ChannelSession中回调
                mChannelSession.setChannelSessionCallback(mChannelSessionCallback);

                // The result message is built only after the callback has been attached to the
                // session.
                YCMessage.MediaSdkInitResult mediaSdkInitResult = new YCMessage.MediaSdkInitResult();
                // succ reflects only initialize's result; the session is fetched and wired
                // whatever that result was.
                mediaSdkInitResult.succ = result;

                // Delivered only to handlers registered at this moment; one added later never sees
                // message 306.
                sendMessage(306, mediaSdkInitResult);

                // Runs once the session exists, because onNetworkStateChange drops the state while
                // the session is null; the code from the init-time broadcast is therefore re-sent
                // here.
                checkNetWorkState();
            }
        });
    }

    /**
     * Last handle reported by the cellular callback; on loss it holds the lost network's handle,
     * not 0.
     */
    private long mNetworkHandler;
    /**
     * Built only on API 23+; null otherwise, which turns initCellNetwork into a logged no-op.
     */
    private NetworkRequest mNetworkRequest = null;
    /**
     * Callback registered by initCellNetwork and unregistered by unInitCellNetwork.
     */
    private Object mNetworkCallback = null;
    /**
     * Time of the last cellular request that passed the throttle, in epoch milliseconds; 0 means
     * no request yet.
     */
    private long mSetCellNetTimeStamp = 0;

    /**
     * Lets at most one cellular request through per second. Example: with the last request at
     * 10000 ms, a call at 10800 is skipped and one at 11001 goes through, because 1001 > 1000.
     */
    private void resetCellNetwork() {//1秒内多次触发时只请求一次蜂窝网络
        long timeStamp = System.currentTimeMillis();
        YCLog.info(TAG, "resetCellNetwork, time = " + timeStamp);

        // Strictly greater than 1000 ms, so a call exactly one second later is still skipped.
        if (timeStamp - mSetCellNetTimeStamp > 1 * 1000) {
            initCellNetwork();
            // The timestamp is updated only when a request is actually issued.
            mSetCellNetTimeStamp = timeStamp;
        }
    }

    /**
     * The request is made on the worker. Any exception from requestNetwork is logged and
     * swallowed, so a failed registration leaves the session without a cellular handle.
     */
    public void initCellNetwork() {
        submitTask(new Runnable() {
            @Override
            public void run() {//运行在子线程中
                // Skipped below API 23, where the request and callback are never built.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The request is null when init has not reached the API 23 branch.
                    if (mNetworkRequest == null) {
                        YCLog.info(TAG, "initCellNetwork, mNetworkRequest == null");
                        return;
                    }

                    YCLog.info(TAG, "initCellNetwork");

                    // Uses mAppContext on the worker; a task posted before unInit's teardown task
                    // still finds it set.
                    ConnectivityManager cm = (ConnectivityManager) mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                    try {
                        // Requests are delivered to the callback's onAvailable and onLost defined
                        // in init.
                        cm.requestNetwork(mNetworkRequest, (ConnectivityManager.NetworkCallback) mNetworkCallback);
                    } catch (Exception e) {
                        YCLog.info(TAG, "initCellNetwork, exception=" + e);
                    }
                }
            }
        });
    }

    /**
     * Unregisters the callback on the worker before close and quit run, because unInit posts it
     * first.
     */
    public void unInitCellNetwork() {
        submitTask(new Runnable() {
            @Override
            public void run() {//运行在子线程中
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    YCLog.info(TAG, "unInitCellNetwork");
                    // Still non-null here, since the task that clears the context is posted after
                    // this one.
                    ConnectivityManager cm = (ConnectivityManager) mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                    try {
                        // Failures, such as a callback that was never registered, are logged and
                        // ignored.
                        cm.unregisterNetworkCallback((ConnectivityManager.NetworkCallback) mNetworkCallback);
                    } catch (Exception e) {
                        YCLog.info(TAG, "unInitCellNetwork, exception");
                    }
                }
            }
        });
    }

    /**
     * With no handler (before init or after unInit) the runnable is dropped silently, so callers
     * cannot tell it never ran.
     */
    private void submitTask(Runnable r) {
        if (mThreadHandler != null)
            mThreadHandler.post(r);
    }

    /**
     * Same null rule as submitTask, with a delay in milliseconds.
     */
    private void submitDelayTask(Runnable r, int delayMillis) {
        if (mThreadHandler != null)
            mThreadHandler.postDelayed(r, delayMillis);
    }

    /**
     * Null handlers and handlers already present are ignored, so one Handler gets each message
     * only once.
     */
    public void addMsgHandler(Handler msghandler) {
        synchronized (this) {
            if (mMsgHandlers == null) {
                mMsgHandlers = new ArrayList<>();
            }

            // contains compares with equals, which for Handler is object identity.
            if (msghandler != null && !mMsgHandlers.contains(msghandler)) {
                mMsgHandlers.add(msghandler);
                YCLog.info(this, "[call] addMsgHandler %d", mMsgHandlers.size());
            }
        }
    }

    /**
     * Removing an absent or null handler does nothing.
     */
    public void removeMsgHandler(Handler msghandler) {
        synchronized (this) {
            if (mMsgHandlers == null)
                return;

            // After removal, messages already sent to that handler stay queued on its looper.
            if (msghandler != null && mMsgHandlers.contains(msghandler)) {
                mMsgHandlers.remove(msghandler);
                YCLog.info(this, "[call] removeMsgHandler %d", mMsgHandlers.size());
            }
        }
    }

    /**
     * Each handler gets its own Message from obtainMessage, since one Message cannot be queued on
     * two handlers. The loop holds this object's monitor, and with no handlers the event is
     * dropped with a warning.
     */
    public void sendMessage(int msgid) {
        synchronized (this) {
            if (mMsgHandlers == null || mMsgHandlers.isEmpty()) {
                YCLog.warn(this, "[call] sendMessage 1 error");
                return;
            }

            Message msg = null;
            // Delivery is asynchronous: each Message runs later on its handler's own looper
            // thread.
            for (Handler h : mMsgHandlers) {
                msg = h.obtainMessage();
                msg.what = msgid;
                h.sendMessage(msg);
            }
        }
    }

    public void sendMessage(int msgid, int arg1) {
        synchronized (this) {
            if (mMsgHandlers == null || mMsgHandlers.isEmpty()) {
                YCLog.warn(this, "[call] sendMessage 2 error");
                return;
            }

            Message msg = null;
            for (Handler h : mMsgHandlers) {
                msg = h.obtainMessage();
                msg.what = msgid;
                msg.arg1 = arg1;
                h.sendMessage(msg);
            }
        }
    }

    public void sendMessage(int msgid, int arg1, int arg2) {
        synchronized (this) {
            if (mMsgHandlers == null || mMsgHandlers.isEmpty()) {
                YCLog.warn(this, "[call] sendMessage 3 error");
                return;
            }

            Message msg = null;
            for (Handler h : mMsgHandlers) {
                msg = h.obtainMessage();
                msg.what = msgid;
                msg.arg1 = arg1;
                msg.arg2 = arg2;
                h.sendMessage(msg);
            }
        }
    }

    /**
     * The same obj instance is attached to every handler's Message, so receivers share it and must
     * not change it.
     */
    public void sendMessage(int msgid, Object obj) {
        synchronized (this) {
            if (mMsgHandlers == null || mMsgHandlers.isEmpty()) {
                YCLog.warn(this, "[call] sendMessage 4 error, msgid:" + msgid);
                return;
            }

            Message msg = null;
            for (Handler h : mMsgHandlers) {
                msg = h.obtainMessage();
                msg.what = msgid;
                // obj is passed by reference, not copied.
                msg.obj = obj;
                h.sendMessage(msg);
            }
        }
    }

    /**
     * Posted so that uninitialize runs on the worker after any tasks queued earlier. The session
     * reference is dropped, and session-dependent calls then return defaults.
     */
    private void close() {
        YCLog.info(this, "[call] close");

        submitTask(new Runnable() {
            @Override
            public void run() {
                YCLog.info(this, "MediaInterface to uninitialize");
                // The interface stays referenced after uninitialize, so code that checks only
                // mMediaInterface still sees it as non-null.
                if (mMediaInterface != null) {
                    mMediaInterface.uninitialize();
                }
                // Cleared on the worker; caller-thread getters that checked the field just before
                // may still be using the old session.
                mChannelSession = null;
            }
        });
    }

    /**
     * Forwarded on the worker; if the session is null when the task runs, the event is discarded.
     */
    public void onViewPlayEventNotify(final long userGroupId, final long streamId,final int eventType, final long happenTime) {
        YCLog.info(this, "[videoPlay] onViewPlayEventNotify userGroupId %d streamId %d eventType %d", userGroupId, streamId, eventType, happenTime);
        // Posting keeps this session call on the worker thread, in order with other posted
        // requests.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if(mChannelSession!=null)
                mChannelSession.onViewPlayEventNotify(userGroupId, streamId, eventType, happenTime);
            }
        });
    }

    /**
     * Posted like the other render notifications; a null session at run time discards it.
     */
    public void onVideoRenderNotify(final long userGroupId, final long streamId, final long pts, final long renderTimeStamp) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                if( mChannelSession != null)
                    mChannelSession.onVideoRenderNotify(userGroupId, streamId, pts, renderTimeStamp);
            }
        });
    }

    /**
     * Batch form of the render notification for several streams at once.
     */
    public void onVideoRenderNotify(final ArrayList<MediaInvoke.VideoRenderNotify> datas) {
        // Shallow copy made before posting, so the caller may clear or reuse its list afterwards;
        // the element objects themselves are shared.
        final ArrayList<MediaInvoke.VideoRenderNotify> videoRenderNotifys = new ArrayList<>(datas);
        submitTask(new Runnable() {
            @Override
            public void run() {
                if( mChannelSession != null)
                    mChannelSession.onVideoRenderNotify(videoRenderNotifys);
            }
        });
    }

    /**
     * Posted to the worker; dropped if the session is null when it runs.
     */
    public void notifyPlayStatus(final long groupId, final long streamId, final int streamStatus ){
        submitTask(new Runnable() {
            @Override
            public void run() {
                if(mChannelSession!=null) {
                    mChannelSession.notifyPlayStatus(groupId, streamId, streamStatus);
                }
            }
        });
    }

    /**
     * Passes the render-interval statistic to the session on the worker.
     */
    public void onCoefficientOfVariationOfRenderInterval(final long userGroupId, final long streamId, final long getIntervalMilliTs, final double coefficientOfVariationOfRenderInterval) {
        YCLog.info(this, "[videoPlay] onCoefficientOfVariationOfRenderInterval userGroupId %d streamId %d eventType %d", userGroupId, streamId, getIntervalMilliTs, coefficientOfVariationOfRenderInterval);
        submitTask(new Runnable() {
            @Override
            public void run() {
                if( mChannelSession != null)
                    mChannelSession.onCoefficientOfVariationOfRenderInterval(userGroupId, streamId, getIntervalMilliTs, coefficientOfVariationOfRenderInterval);
            }
        });
    }

    /**
     * The getters and setters from here on call the session directly on the caller's thread, not
     * through the worker; without a session they return 0, false or -1, or do nothing.
     */
    public int getZoom() {
        if (mChannelSession != null) {
            return mChannelSession.getZoom();
        }
        return 0;
    }

    public int getMaxZoom() {
        if (mChannelSession != null) {
            return mChannelSession.getMaxZoom();
        }
        return 0;
    }

    public boolean isZoomSupported() {
        if (mChannelSession != null) {
            return mChannelSession.isZoomSupported();
        }
        return false;
    }

    public void setZoom(int zoomvalue) {
        if (mChannelSession != null) {
            mChannelSession.setZoom(zoomvalue);
        }
    }

    /**
     * -1 tells the caller that no session exists, unlike a real bitrate of 0.
     */
    public int getActuallyBitrate() {
        if (mChannelSession != null) {
            return mChannelSession.getActuallyBitrate();
        }

        return -1;
    }

    public int getActuallyFps() {
        if (mChannelSession != null) {
            return mChannelSession.getActuallyFps();
        }

        return -1;
    }

    /**
     * Returns -1 while no session exists.
     */
    public long getStreamID(int type,long appid,int streamType,Map<String,String> layerBusAttr){
        if(mChannelSession!=null){
            return mChannelSession.getStreamID(type,appid,streamType,layerBusAttr);
        }
        return -1;
    }
    /**
     * Needs both the context and the session; either one missing gives false.
     */
    public boolean detectMicPermission() {
        if (mAppContext == null) {
            YCLog.info(TAG, "detect mic permission failed, because appcontext is null.");
            return false;
        }
        if (mChannelSession != null) {
            return mChannelSession.detectMicPermission(mAppContext);
        }
        return false;
    }

    /**
     * Always passes 0 as the argument to the session's ConnectMic.
     */
    public boolean ConnectMic() {
        if (mChannelSession != null) {
            return mChannelSession.ConnectMic(0);
        }
        return false;
    }

    public boolean DisConnectMic() {
        if (mChannelSession != null) {
            return mChannelSession.DisConnectMic();
        }
        return false;
    }

    /**
     * The audio effect and volume setters below go straight to the session on the caller's thread
     * and are ignored while it is null.
     */
    public void SetPlayBackModeOn(boolean on) {
        if (mChannelSession != null) {
            mChannelSession.SetPlayBackModeOn(on);
        }
    }

    public void EnableReverb(boolean enable) {
        if (mChannelSession != null) {
            mChannelSession.EnableReverb(enable);
        }
    }

    public void EnableVoiceChanger(boolean enable) {
        if (mChannelSession != null) {
            mChannelSession.EnableVoiceChanger(enable);
        }
    }

    public void EnableAutoGainControl(boolean enable) {
        if (mChannelSession != null) {
            mChannelSession.EnableAutoGainControl(enable);
        }
    }

    public void SetPlaybackVirtualVolume(int volume) {
        if (mChannelSession != null) {
            mChannelSession.SetPlaybackVirtualVolume(volume);
        }
    }

    public void SetVirtualMicVolume(int volume) {
        if (mChannelSession != null) {
            mChannelSession.SetVirtualMicVolume(volume);
        }
    }

    public void SetVirtualSpeakerVolume(int volume) {
        if (mChannelSession != null) {
            mChannelSession.SetVirtualSpeakerVolume(volume);
        }
    }

    public void SetReverbMode(int mode) {
        if (mChannelSession != null) {
            mChannelSession.SetReverbMode(mode);
        }
    }

    public void SetAecType(int mode) {
        if (mChannelSession != null) {
            mChannelSession.SetAecType(mode);
        }
    }

    public void ReconnectOTGAudioDevice() {
        if (mChannelSession != null) {
            mChannelSession.ReconnectOTGAudioDevice();
        }
    }

    public void SetDenoise(boolean enable) {
        if (mChannelSession != null) {
            mChannelSession.SetDenoise(enable);
        }
    }

    public void SetVoiceChangeSemitone(int semitone) {
        if (mChannelSession != null) {
            mChannelSession.SetVoiceChangeSemitone(semitone);
        }
    }

    /**
     * Returns false while no session exists; otherwise returns the session's own result.
     */
    public boolean SetAudioEarBackStatus(boolean enable, int layer) {
        if (mChannelSession != null) {
            return mChannelSession.SetAudioEarBackStatus(enable, layer);
        }
        return false;
    }

    /**
     * Audio saving starts at the given path only if a session exists.
     */
    public boolean StartAudioSaver(String path) {
        if (mChannelSession != null) {
            return mChannelSession.StartAudioSaver(path);
        }
        return false;
    }

    public boolean StopAudioSaver() {
        if (mChannelSession != null) {
            return mChannelSession.StopAudioSaver();
        }
        return false;
    }


    /**
     * Same playback recording call that request ids 113 and 114 make through requestMethod.
     */
    public boolean StartPlaybackAudioRecord() {
        if (mChannelSession != null) {
            return mChannelSession.StartPlaybackAudioRecord();
        }
        return false;
    }

    public boolean StopPlaybackAudioRecord() {
        if (mChannelSession != null) {
            return mChannelSession.StopPlaybackAudioRecord();
        }
        return false;
    }

    /**
     * Direct call on the caller's thread, ignored without a session.
     */
    public void setBitrate(long streamid,int bitrate){
        if(mChannelSession!=null)
            mChannelSession.setBitrate(streamid,bitrate);
    }
    /**
     * Hands the filter to the session on the caller's thread.
     */
    public void setGPUImageFilter(GPUImageFilter filter) {
        if(mChannelSession!=null) {
            mChannelSession.setGPUImageFilter(filter);
        }
    }

    /**
     * 切换GPU渲染
     */
    public void switchGpuRender(boolean display) {
        // Toggles GPU rendering in the session; ignored without a session.
        if(mChannelSession!=null) {
            mChannelSession.switchGpuRender(display);
        }
    }

    /**
     * Blocks until another thread calls exchange on the same Exchanger and returns the value that
     * thread offered. An interrupt is rethrown unchecked.
     */
    private static <T> T exchange(Exchanger<T> exchanger, T t) {
        try {
            return exchanger.exchange(t);
        } catch (InterruptedException e) {
            // Turns InterruptedException into an unchecked exception, so the lambda-like Runnables
            // can use this helper.
            throw new RuntimeException(e);
        }
    }

    /**
     * Synchronously stops the camera on the worker: the caller and the worker swap values through
     * an Exchanger, and the caller gets the worker's value. Precondition: the worker must be
     * running and this must not be called on the worker itself, or there is no partner for the
     * exchange.
     */
    public boolean onPauseCamera() {
        // A new Exchanger per call, so concurrent callers are never paired with each other's
        // worker tasks.
        Exchanger<Boolean> exchanger = new Exchanger<>();

        // The worker offers stopCamera's result; the caller's offer of false is received by the
        // worker and ignored.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null) {
                    boolean flag = mChannelSession.stopCamera();
                    exchange(exchanger, flag);
                    return;
                }
                // Without a session the worker offers false, so the caller returns false.
                exchange(exchanger, false);
            }
        });
        // Example: stopCamera returns true on the worker, and this call returns true.
        return exchange(exchanger, false);
    }

    /**
     * Starts false; when true, requestMethod logs each request's id, tag, result and elapsed
     * milliseconds.
     */
    private boolean isMatchPerformance = false;
    /**
     * Dispatches one request by method id. Async requests are posted to the worker and return true
     * at once; sync requests run on the caller's thread. Apart from the version check and a
     * missing session on the sync path, the return value is true, and each call's own result is
     * only logged. Sync getters write their output into the request object.
     */
    public boolean requestMethod(final YCMediaRequest.YCMethodRequest req) {
        // Method 201 is rejected below API 18 (JELLY_BEAN_MR2) before any dispatch, in both async
        // and sync mode.
        if (req.getMethodId() == 201) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                YCLog.error(this, "current sdk version is too low:"+Build.VERSION.SDK_INT);
                return false;
            }
        }

        // Async requests rely on the worker running the tasks in the order they were posted.
        if (req.isAsync()) {
            submitTask(new Runnable() {
                @Override
                public void run() {
                    // Stays false for ids whose case never assigns it; it is used only in the
                    // timing log.
                    boolean result = false;

                    // The session is checked when the task runs, not when it is posted, so a
                    // request posted before startup finished is dropped with an error log.
                    if (mChannelSession == null) {
                        YCLog.error(this, "requestMethod, channel session not prepare");
                        return;
                    }

                    // Stays 0 unless timing is on, so the elapsed figure is only meaningful then.
                    long startTime = 0;
                    if (isMatchPerformance) {
                        startTime = System.currentTimeMillis();
                        YCLog.debug(this, "async method call begin, id:" + req.getMethodId() + ", tag: " + req.getTag());
                    }

                    // Ids not listed fall to default and are logged as unknown. Each case casts
                    // req to the matching request class, so an id paired with the wrong class
                    // throws ClassCastException on the worker.
                    switch (req.getMethodId()) {
                        case 1: {
                            YCMediaRequest.YCLogin loginReq = (YCMediaRequest.YCLogin) req;
                            // The uid is stored before the login call, whatever the login result.
                            mUid = loginReq.getUid();
                            result = login(loginReq);

                            //加入单播
                            joinUnicast();
                            break;
                        }
                        // Logout first stops mic publishing on mMicStreamId, then logs the session
                        // out and leaves unicast.
                        case 2:
                            result = logout();

                            //退出单播
                            leaveUnicast();
                            break;
                        case 103: {
                            YCMediaRequest.YCMuteAudio muteAudio = (YCMediaRequest.YCMuteAudio) req;
                            // The request's flag means muted, so it is inverted: enable true turns
                            // channel voice off.
                            result = mChannelSession.switchChannelVoice(!muteAudio.getEnable());
                            break;
                        }
                        case 106: {
                            YCMediaRequest.YCMuteAudioByUid muteAudioByUid = (YCMediaRequest.YCMuteAudioByUid) req;
                            // The session call returns nothing, so the result is set to true
                            // unconditionally.
                            mChannelSession.switchVoiceByUid(muteAudioByUid.getUid(), muteAudioByUid.getEnable());
                            result = true;
                            break;
                        }
                        case 107: {
                            YCMediaRequest.YCAudioDiagnose audioDiagnose = (YCMediaRequest.YCAudioDiagnose) req;
                            result = mChannelSession.diagnoseAudioIssue(audioDiagnose.getDiagnose());
                            break;
                        }
                        case 116: {
                            YCMediaRequest.YCSetUidMute uidMute = (YCMediaRequest.YCSetUidMute) req;
                            result = mChannelSession.setUidMute(uidMute.getStreamId(), uidMute.getMute());
                            break;
                        }
                        case 5: {
                            YCMediaRequest.YCUpdateToken token = (YCMediaRequest.YCUpdateToken) req;
                            result = mChannelSession.updateToken(token.getToken(), token.getTokenType());
                            break;
                        }
                        case 6: {
                            // Background changes go to the interface, not the session; result
                            // stays false for this id.
                            YCMediaRequest.YCAppBackgroud ap = (YCMediaRequest.YCAppBackgroud) req;
                            onAppBackground(ap.getToBackground());
                            break;
                        }
                        case 14: {
                            Log.i("hysdk.out", "========= YCMediaRequest.YCMethodRequest.LEAVE_ANCHOR_ROLE");
                            YCMediaRequest.YCLeaveAnchorRole anchorReq = (YCMediaRequest.YCLeaveAnchorRole) req;
                            result = mChannelSession.leaveAnchorRole(anchorReq.getAppid(), anchorReq.getStreamId(), anchorReq.getStreaName());
                            break;
                        }
                        case 101: {
                            YCMediaRequest.YCOpenMic openmic = (YCMediaRequest.YCOpenMic)req;
                            // openMic and closeMic also send message 203 with the mic state and
                            // update mMicStreamId.
                            result = openMic(openmic.getStreamId());
                            break;
                        }
                        case 102: {
                            YCMediaRequest.YCCloseMic closemic = (YCMediaRequest.YCCloseMic)req;
                            result = closeMic(closemic.getStreamId());
                            break;
                        }
                        // Unlike openMic, this path starts frequency control kind 3 and leaves
                        // mMicStreamId unchanged.
                        case 118: {
                            YCMediaRequest.YCStartMicPublish startMicPublish = (YCMediaRequest.YCStartMicPublish) req;
                            result = startMicPublish(startMicPublish.getStreamId());
                            break;
                        }
                        case 119: {
                            YCMediaRequest.YCStopMicPublish stopMicPublish = (YCMediaRequest.YCStopMicPublish) req;
                            result = stopMicPublish(stopMicPublish.getStreamId());
                            break;
                        }
                        // Mic recording start and stop follow openMic's state rules, with a test
                        // mode passed through.
                        case 331: {
                            YCMediaRequest.YCOpenMicRecording micrecording = (YCMediaRequest.YCOpenMicRecording)req;
                            result = startMicRecording(micrecording.getStreamId(),micrecording.getTestMode());
                            break;
                        }
                        case 332: {
                            YCMediaRequest.YCCloseMicRecording closemicrecording = (YCMediaRequest.YCCloseMicRecording)req;
                            result = stopMicRecording(closemicrecording.getStreamId());
                            break;
                        }
                        case 333: {
                            YCMediaRequest.YCStartAudioUpload startAudioUpload = (YCMediaRequest.YCStartAudioUpload)req;
                            result = startAudioUpload(startAudioUpload.getStreamId());
                            break;
                        }
                        case 334: {
                            YCMediaRequest.YCStopAudioUpload stopAudioUpload = (YCMediaRequest.YCStopAudioUpload)req;
                            result = stopAudioUpload(stopAudioUpload.getStreamId());
                            break;
                        }
                        // The app context is passed because starting the camera needs a Context.
                        case 201: {
                            YCMediaRequest.YCStartCamera op = (YCMediaRequest.YCStartCamera) req;
                            result = mChannelSession.startCamera(mAppContext, op.getCameraType());
                            break;
                        }
                        case 202:
                            result = mChannelSession.stopCamera();
                            break;
                        case 203: {
                            YCMediaRequest.YCSwitchCamera op = (YCMediaRequest.YCSwitchCamera) req;
                            result = mChannelSession.switchCamera(op.getCameraType());
                            break;
                        }
                        case 204:
                            result = mChannelSession.startPublishVideo();
                            break;
                        case 205:
                            result = mChannelSession.stopPublishVideo();
                            break;
                        case 206: {
                            YCMediaRequest.YCStartSubscribeVideo op = (YCMediaRequest.YCStartSubscribeVideo) req;
                            YCLog.info(TAG, "streamNotify subscribe userGroup:%d, streamId:%d",op.getUserGroupId(), op.getStreamId());
                            result = mChannelSession.startSubcribeVideo(op.getUserGroupId(), op.getStreamId());
                            break;
                        }
                        case 207: {
                            YCMediaRequest.YCStopSubscribeVideo op = (YCMediaRequest.YCStopSubscribeVideo) req;
                            result = mChannelSession.stopSubcribeVideo(op.getUserGroupId(), op.getStreamId());
                            break;
                        }
                        case 210: {
                            // Starts server-side recording with a mode, business id and set of
                            // uids to record.
                            YCMediaRequest.YCStartServerRecord serverRecord = (YCMediaRequest.YCStartServerRecord) req;
                            result = mChannelSession.startServerRecord(serverRecord.getMode(), serverRecord.getBusinessId(), serverRecord.getRecordUidSet());
                            break;
                        }
                        case 211:
                            result = mChannelSession.stopServerRecord();
                            break;
                        // Async form of setConfigs; the sync switch below has the same case.
                        case 4: {
                            YCMediaRequest.YCSetConfigs op = (YCMediaRequest.YCSetConfigs) req;
                            result = mChannelSession.setConfigs(op.getAppId(), op.getConfigs());
                            break;
                        }
                        case 11: {
                            YCMediaRequest.YCAPStates apStates = (YCMediaRequest.YCAPStates) req;
                            result = mChannelSession.setAPState(apStates.getAP(), apStates.getState());
                            break;
                        }
                        case 13: {
                            YCMediaRequest.YCSetP2PConfigs p2pConfigs = (YCMediaRequest.YCSetP2PConfigs) req;
                            result = mChannelSession.setP2PConfigs(p2pConfigs.getAppId(), p2pConfigs.getStreamId(), p2pConfigs.getConfigs());
                            break;
                        }
                        case 16: {
                            YCMediaRequest.YCSetOnUiBegin onUiBegin = (YCMediaRequest.YCSetOnUiBegin) req;
                            result = mChannelSession.setOnUiBegin(onUiBegin.getBegin(), onUiBegin.getTimestamp(), onUiBegin.getStreamid());
                            break;
                        }
                        // Recorder cache settings are keyed by stream id; id 19 then records a
                        // window around a video pts.
                        case 18:{
                            YCMediaRequest.YCSetRecorderConfigs op = (YCMediaRequest.YCSetRecorderConfigs) req;
                            result = mChannelSession.setRecorderConfigs(op.getRecorderCacheDir(),op.getCacheseconds(),op.getStreamid());
                            break;
                        }
                        case 19:{
                            YCMediaRequest.YCStartRecord op = (YCMediaRequest.YCStartRecord) req;
                            result = mChannelSession.startRecord(op.getVideo_pts(),op.getBefore_ms(),
                                    op.getAfter_ms(),op.getPath(),op.getStreamId());
                            break;
                        }

                        case 301: {
                            YCMediaRequest.YCSendChatText sendchattext = (YCMediaRequest.YCSendChatText)req;
                            result = mChannelSession.sendChatText(sendchattext.getText(), sendchattext.getColor(), sendchattext.getHeight());
                            break;
                        }
                        case 10: {
                            Log.i("hysdk.out", "========= YCMediaRequest.YCMethodRequest.SET_VP_LIST");
                            YCMediaRequest.YCSetVPList vpListReq = (YCMediaRequest.YCSetVPList)req;
                            result = mChannelSession.setVPListInfo(vpListReq.getSID(), vpListReq.getLoginType(), vpListReq.getVPList(),vpListReq.getStreamName(), vpListReq.getSeqId() , vpListReq.getExtParam());
                            break;
                        }
                        case 12: {
                            Log.i("hysdk.out", "========= YCMediaRequest.YCMethodRequest.SET_VP_STATISTICS");
                            YCMediaRequest.YCVpStatistics vpStatistics = (YCMediaRequest.YCVpStatistics) req;
                            result = mChannelSession.setVPStatistics(vpStatistics.getData());
                            break;
                        }
                        case 15: {
                            Log.i("hysdk.out", "========= YCMediaRequest.YCMethodRequest.SET_STREAMNAME");
                            YCMediaRequest.YCSetStreamName streamNameReq = (YCMediaRequest.YCSetStreamName) req;
                            result = mChannelSession.setStreamName(streamNameReq.getData(), streamNameReq.getSeqId(), streamNameReq.getExtParam());
                            break;
                        }
                        // Ids 110 and 111 push audio through helpers that return false with no
                        // session, although the session was already checked above.
                        case 111: {
                            YCMediaRequest.YCPushPcmAudioData op = (YCMediaRequest.YCPushPcmAudioData) req;
                            result = pushPcmAudioData(op);
                            break;
                        }
                        case 110: {
                            YCMediaRequest.YCPushEncodedAudioData op = (YCMediaRequest.YCPushEncodedAudioData) req;
                            result = pushEncodedAudioData(op);
                            break;
                        }
                        case 108: {
                            YCMediaRequest.YCStartEncodedAudioLive op = (YCMediaRequest.YCStartEncodedAudioLive) req;
                            result = startEncodedAudioLive(op.getStreamId(), op.getChannels(), op.getSampleRate(), op.getEncodeQuality());
                            break;
                        }
                        case 109: {
                            YCMediaRequest.YCStopEncodedAudioLive op = (YCMediaRequest.YCStopEncodedAudioLive) req;
                            result = stopEncodedAudioLive(op.getStreamId());
                            break;
                        }
                        // Forwards the stream parameters unchanged to the session.
                        case 251: {
                            YCMediaRequest.YCStartHuyaStream op = (YCMediaRequest.YCStartHuyaStream)req;
                            result = mChannelSession.startHuyaStream(op.getSid(), op.getStreamInfor(), op.getUseCase(), op.getCodeRate(), op.getClientType(), op.getAppSysName());
                            break;
                        }
                        // Encoded video live start and stop go through helpers that check the
                        // session and log.
                        case 221: {
                            YCMediaRequest.YCStartEncodedVideoLive op = (YCMediaRequest.YCStartEncodedVideoLive) req;
                            result = startEncodedVideoLive(op);
                            break;
                        }
                        case 222:{
                            YCMediaRequest.YCStopEncodedVideoLive op = (YCMediaRequest.YCStopEncodedVideoLive)req;
                            result = stopEncodedVideoLive(op.getAppid(),op.getStreamId());
                            break;
                        }
                        case 223: {
                            YCMediaRequest.YCPushEncodedVideoData op = (YCMediaRequest.YCPushEncodedVideoData) req;
                            result = pushEncodedVideoData(op);
                            break;
                        }
                        // Passes every publish field, including the URL and path, straight
                        // through.
                        case 252: {
                            YCMediaRequest.YCStartPublish startPublish = (YCMediaRequest.YCStartPublish) req;
                            result = mChannelSession.startPublish(startPublish.getSid(),startPublish.getCodeRate(), startPublish.getPureAudio(),startPublish.getIs265(), startPublish.isOpus(), startPublish.seqId, startPublish.streamName, startPublish.extParam,startPublish.getClientType(),startPublish.getStreamId(),startPublish.getAppSysName(),startPublish.getUrl(),startPublish.getPath());
                            break;
                        }
                        case 255: {
                            result = mChannelSession.stopHuyaStream();
                            break;
                        }
                        // Starts a stream by type with its URLs, IP list, P2P map and auto-bitrate
                        // flag.
                        case 243: {
                            YCMediaRequest.YCStartStream startStream = (YCMediaRequest.YCStartStream) req;
                            result = mChannelSession.startStream(startStream.getStreamType(),
                                    startStream.getPresenterUid(),
                                    startStream.getSid(),
                                    startStream.getFlvId(),
                                    startStream.getUrl(),
                                    startStream.getCoderate(),
                                    startStream.getFlvIpList(),
                                    startStream.getP2pMap(),
                                    startStream.getStreamId(),
                                    startStream.getAutoBitrate());
                            break;
                        }
                        // Id 244 stops by stream id; ids 247 to 272 control VOD pause, mode,
                        // speed, seek, cache, loop and DNS by stream id and URL.
                        case 244: {
                            YCMediaRequest.YCStopStream stopStream = (YCMediaRequest.YCStopStream) req;
                            result = mChannelSession.stopStream(stopStream.getStreamId());
                            break;
                        }
                        case 247: {
                            YCMediaRequest.YCPauseStream pauseStream = (YCMediaRequest.YCPauseStream) req;
                            result = mChannelSession.pauseVod(pauseStream.getStreamId(), pauseStream.getbPause(),pauseStream.getUrl());
                            break;
                        }
                        case 250: {
                            YCMediaRequest.YCVodSetPlaybackMode pauseStream = (YCMediaRequest.YCVodSetPlaybackMode) req;
                            result = mChannelSession.setPlaybackMode(pauseStream.getStreamId(),pauseStream.getPlayMode(),pauseStream.getUrl());
                            break;
                        }
                        case 256: {
                            YCMediaRequest.YCVodSetTrickPlaySpeed seek = (YCMediaRequest.YCVodSetTrickPlaySpeed) req;
                            result = mChannelSession.vodSetTrickPlaySpeed(seek.getStreamId(), seek.getPlaySpeed(),seek.getUrl());
                            break;
                        }
                        case 249: {
                            YCMediaRequest.YCVodSeek seek = (YCMediaRequest.YCVodSeek) req;
                            result = mChannelSession.vodSeek(seek.getStreamId(), seek.getPlaybackTime(),seek.getUrl());
                            break;
                        }
                        case 272: {
                            YCMediaRequest.YCVodSetMaxCacheTime ca = (YCMediaRequest.YCVodSetMaxCacheTime) req;
                            result = mChannelSession.vodSetMaxCacheTime(ca.getStreamId(), ca.getTime(),ca.getUrl());
                            break;
                        }
                        case 270: {
                            YCMediaRequest.YCVodSetLoopPlay ca = (YCMediaRequest.YCVodSetLoopPlay) req;
                            result = mChannelSession.vodSetLoopPlay(ca.getStreamId(), ca.getbLoop(),ca.getUrl());
                            break;
                        }
                        case 271: {
                            YCMediaRequest.YCResetHttpDnsIps dnsIps = (YCMediaRequest.YCResetHttpDnsIps) req;
                            result = mChannelSession.resetHttpDnsIps(dnsIps.getSid(), dnsIps.getUrl(), dnsIps.getFlvIpList());
                            break;
                        }
                        case 273: {
                            YCMediaRequest.YCGetAutoStaticsData staticsData = (YCMediaRequest.YCGetAutoStaticsData) req;
                            result = mChannelSession.getAutoStaticsData(staticsData.getAppid(), staticsData.getStreamId(),
                                    staticsData.getAutoFlag(), staticsData.getFpsSwitchCnt(), staticsData.getDstFps());
                            break;
                        }
                        // Sets static monitor parameters without using the session, yet still
                        // needs a non-null session because that check comes first.
                        case 253:
                            result = MonitorReport.setMonitorParams(((YCMediaRequest.YCSetMonitorParams) req).getSimCardType());
                            break;
                        // The IMSI comes from the interface and is 0 if the interface is missing;
                        // the same rule applies in login and in the sync case 245.
                        case 245: {
                            YCMediaRequest.YCSetUserInfo user = (YCMediaRequest.YCSetUserInfo)req;
                            long imsi = 0;
                            if (mMediaInterface != null) {
                                imsi = mMediaInterface.getImsi();
                            }
                            result = mChannelSession.setUserInfo(user.getAppid(), user.getUserUid(), user.getWanIp(), user.getWanIsp(), user.getAreaType(), imsi, user.getToken(), user.getTokenType());
                            break;
                        }
                        // Starts pulling a stream by name and anchor uid; id 269 stops it by
                        // stream id.
                        case 268: {//主动拉流
                            YCMediaRequest.YCStartSignalStream signalStream = (YCMediaRequest.YCStartSignalStream) req;
                            result = mChannelSession.startSignalStream(signalStream.getStreamName(), signalStream.getAnchorUid(), signalStream.getStreamId());
                            break;
                        }
                        case 269: {//停止主动拉流
                            YCMediaRequest.YCStopSignalStream stopSignalStream = (YCMediaRequest.YCStopSignalStream) req;
                            result = mChannelSession.stopSignalStream(stopSignalStream.getStreamId());
                            break;
                        }
                        // Replaces the cloud mix layout for a room with new inputs and outputs; id
                        // 267 stops mixing.
                        case 266: {
                            YCMediaRequest.YCUpdateCloudMix cloudMix = (YCMediaRequest.YCUpdateCloudMix) req;
                            result = mChannelSession.updateCloudMix(cloudMix.getRoomId(),cloudMix.getStringName(),cloudMix.getCloudMixType(),
                                    cloudMix.getMediaInputInfo(),cloudMix.getResourceInputInfo(),cloudMix.getOutputInfo());
                            break;
                        }
                        case 267: {
                            result = mChannelSession.stopCloudMix();
                            break;
                        }
                        // Ties a video stream id to an audio stream id in the session.
                        case 246:{
                            YCMediaRequest.YCTieAVStream stream = (YCMediaRequest.YCTieAVStream) req;
                            result= mChannelSession.tieAVStream(stream.getVideoStreamId(),stream.getAudioStreamId());
                            break;
                        }
                        case 258: {
                            YCMediaRequest.YCSetVoiceFadein voiceFadein = (YCMediaRequest.YCSetVoiceFadein) req;
                            result = mChannelSession.setVoiceFadein(voiceFadein.getUid(), voiceFadein.getSpeed());
                            break;
                        }

                        case 259: {
                            YCMediaRequest.YCStartCameraPublish op = (YCMediaRequest.YCStartCameraPublish) req;
                            result = mChannelSession.startCameraPublish(op.getStreamId());
                            break;
                        }
                        case 260: {
                            YCMediaRequest.YCStopCameraPublish op = (YCMediaRequest.YCStopCameraPublish) req;
                            result = mChannelSession.stopCameraPublish(op.getStreamId());
                            break;
                        }
                        // Starting raw publish also starts frequency control kind 2 for the
                        // stream, inside startRawVideoPublish.
                        case 261: {//外部采集推流
                            YCMediaRequest.YCStartRawVideoPublish op = (YCMediaRequest.YCStartRawVideoPublish) req;
                            result = startRawVideoPublish(op.mStreamId, op.mWidth, op.mHeight, op.mFps, op.mKbps, op.mIsHard, op.mIsHEVC, op.mIsTextureExt);
                            break;
                        }
                        case 262: {//外部采集推流
                            YCMediaRequest.YCStopRawVideoPublish op = (YCMediaRequest.YCStopRawVideoPublish) req;
                            result = stopRawVideoPublish(op.getStreamId());
                            break;
                        }
                        // Raw frames can be pushed async here or sync under the same id below.
                        case 263: {
                            YCMediaRequest.YCPushRawVideoData op = (YCMediaRequest.YCPushRawVideoData) req;
                            result = mChannelSession.pushRawVideoData(op.getStreamId(), op.mData, op.mTimestampInMs, op.mFmtType, op.mExtraData);
                            break;
                        }
                        case 264: {//请求关键帧
                            YCMediaRequest.YCForceKeyFrame op = (YCMediaRequest.YCForceKeyFrame) req;
                            result = mChannelSession.forceKeyFrame(op.mStreamId);
                            break;
                        }
                        case 265: {
                            YCMediaRequest.YCPushVideoTexture op = (YCMediaRequest.YCPushVideoTexture) req;
                            result = pushVideoTexture(op.streamId, op.textureId, op.width, op.height, op.rotation, op.timestamp, op.matrix, op.extraData);
                            break;
                        }
                        // Passes FLV parameters including proxy type, IP list, fast-access flag
                        // and P2P map.
                        case 228: {
                            YCMediaRequest.YCSetFlvParam  flvParam = (YCMediaRequest.YCSetFlvParam) req;
                            result = mChannelSession.setFlvParam(flvParam.getAppId(),flvParam.getUid(),flvParam.getPublishId(),flvParam.getFlvId(),
                                    flvParam.getUrl(),flvParam.getCoderate(),flvParam.getProxyType(),flvParam.getFlvIpList(),flvParam.isbHasFastAccess(),flvParam.getP2pMap());
                            break;
                        }
                        // Reuses the FLV request class but reads its FLAC URL.
                        case 240: {
                            Log.i("hysdk.out", "========= YCMediaRequest.YCMethodRequest.START_FLAC_STREAM");
                            YCMediaRequest.YCSetFlvParam flacParam = (YCMediaRequest.YCSetFlvParam) req;
                            result = mChannelSession.startFlacStream(flacParam.getAppId(), flacParam.getUid(), flacParam.getPublishId(),
                                    flacParam.getFlacUrl(), flacParam.getFlvIpList());
                            break;
                        }
                        case 229: {
                            YCMediaRequest.YCLeaveStream leaveStream = (YCMediaRequest.YCLeaveStream) req;
                            result = mChannelSession.leaveVideoStream(leaveStream.getUserGroupId(), leaveStream.getStreamId(), leaveStream.getStreamName());
                            break;
                        }
                        case 230: {
                            YCMediaRequest.YCSetHardDecoderStatus decoderStatus = (YCMediaRequest.YCSetHardDecoderStatus) req;
                            result = mChannelSession.setHardDecoderStatus(decoderStatus.getStatus(), decoderStatus.getSpeakerId(),
                                    decoderStatus.getGroupid(), decoderStatus.getStreamid());
                            break;
                        }
                        case 231: {
                            YCMediaRequest.YCSetVoiceVolume voiceVolume = (YCMediaRequest.YCSetVoiceVolume) req;
                            result = mChannelSession.setVoiceVolume(voiceVolume.getStreamId(), voiceVolume.getVolume());
                            break;
                        }
                        // The session returns nothing here, so result stays false.
                        case 351: {
                            YCMediaRequest.YCUpdateAutoBitrateStreams streams = (YCMediaRequest.YCUpdateAutoBitrateStreams) req;
                            mChannelSession.updateAllStreamParamsInAutoBitrate(streams.streamId, streams.streams);
                            break;
                        }
                        case 350: {
                            YCMediaRequest.YCSwitchStream switchStream = (YCMediaRequest.YCSwitchStream) req;
                            result = mChannelSession.switchStream(switchStream.myStreamId, switchStream.targetStreamId, switchStream.playUrl, switchStream.lineId, switchStream.codeRate, switchStream.flvIpList, switchStream.p2pMap, switchStream.autoBitrate);
                            break;
                        }
                        // The metadata call returns nothing, so the result is set to true.
                        case 220: {
                            YCMediaRequest.YCSetExtraMetaData op = (YCMediaRequest.YCSetExtraMetaData) req;
                            mChannelSession.setExtraMetaData(op.getMetaDatas());
                            result = true;
                            break;
                        }
                        // Code rate changes are fire-and-forget; result is forced true.
                        case 212: {
                            YCMediaRequest.YCChangeVideoCodeRate changeVideoCodeRate = (YCMediaRequest.YCChangeVideoCodeRate) req;
                            mChannelSession.changeCodeRate(changeVideoCodeRate.getCodeRate());
                            result = true;
                            break;
                        }
                        // Maps the boolean torch request to 1 (on) or 0 (off).
                        case 213: {
                            YCMediaRequest.YCChangeTorchMode changeTorchMode = (YCMediaRequest.YCChangeTorchMode) req;
                            if(changeTorchMode.getTorchMode()){
                                mChannelSession.setCameraTorchMode(1);
                            }else {
                                mChannelSession.setCameraTorchMode(0);
                            }
                            result = true;
                            break;
                        }
                        // Sends integer and string broadcast data from the anchor.
                        case 227: {
                            YCMediaRequest.YCExtraAnchorBroadcastData extraAnchorBroadcastData = (YCMediaRequest.YCExtraAnchorBroadcastData) req;
                            result = mChannelSession.setExtraAnchorBroadcastData(extraAnchorBroadcastData.getIntDatas(), extraAnchorBroadcastData.getStringData());
                            break;
                        }
                        case 224: {
                            YCMediaRequest.YCSetVideoWaterMark setVideoWaterMark = (YCMediaRequest.YCSetVideoWaterMark) req;
                            result = mChannelSession.setVideoWaterMark(setVideoWaterMark.getData(), setVideoWaterMark.getWidth(), setVideoWaterMark.getHeight());
                            break;
                        }
                        case 225: {
                            YCMediaRequest.YCSetVideoWaterMarkWithOrigin setVideoWaterMarkWithOrigin = (YCMediaRequest.YCSetVideoWaterMarkWithOrigin) req;
                            result = mChannelSession.setVideoWaterMarkWithOrigin(setVideoWaterMarkWithOrigin.getData(),
                                    setVideoWaterMarkWithOrigin.getWidth(), setVideoWaterMarkWithOrigin.getHeight(),
                                    setVideoWaterMarkWithOrigin.getOffsetX(), setVideoWaterMarkWithOrigin.getOffsetY(),
                                    setVideoWaterMarkWithOrigin.getOrigin());
                            break;
                        }
                        // Same argument set as start publish, but with a test parameter instead of
                        // URL and path.
                        case 323:
                        {
                            YCMediaRequest.YCStartUploadTest uploadTest = (YCMediaRequest.YCStartUploadTest)req;
                            result = mChannelSession.startUploadTest(uploadTest.getSid(),uploadTest.getCodeRate(), uploadTest.getPureAudio(),uploadTest.getIs265(), uploadTest.isOpus(), uploadTest.seqId, uploadTest.streamName, uploadTest.extParam,uploadTest.getClientType(),uploadTest.getStreamId(),uploadTest.getAppSysName(),uploadTest.getParam());
                            break;
                        }
                        case 308: {
                            YCMediaRequest.YCSetPublisherConfigs publisherConfigs = (YCMediaRequest.YCSetPublisherConfigs) req;
                            result = mChannelSession.setPublisherConfigs(publisherConfigs.getAppId(), publisherConfigs.getStreamId(), publisherConfigs.getConfigs());
                            break;
                        }
                        // Download ids 309 to 312 initialise the directory, then start, pause or
                        // delete by stream id and URL; state and progress are read through sync
                        // ids 313 and 314.
                        case 309: {
                            YCMediaRequest.YCInitDownload initDownload = (YCMediaRequest.YCInitDownload) req;
                            result = mChannelSession.initDownload(initDownload.getPath());
                            break;
                        }
                        case 310: {
                            YCMediaRequest.YCStartDownload startDownload = (YCMediaRequest.YCStartDownload) req;
                            result = mChannelSession.startDownload(startDownload.getStreamID(), startDownload.getUrl(), startDownload.getFlvIpList());
                            break;
                        }
                        case 311: {
                            YCMediaRequest.YCPauseDownload pauseDownload = (YCMediaRequest.YCPauseDownload) req;
                            result = mChannelSession.pauseDownload(pauseDownload.getStreamID(), pauseDownload.getUrl(), pauseDownload.isPause(), pauseDownload.getIps());
                            break;
                        }
                        case 312: {
                            YCMediaRequest.YCDeleteDownload deleteDownload = (YCMediaRequest.YCDeleteDownload) req;
                            result = mChannelSession.deleteDownload(deleteDownload.getStreamID(), deleteDownload.getUrl());
                            break;
                        }
                        case 315: {
                            YCMediaRequest.YCSetRealtimeCachePath cachePath = (YCMediaRequest.YCSetRealtimeCachePath) req;
                            result = mChannelSession.setRealtimeCache(cachePath.getPath());
                            break;
                        }
                        case 316: {
                            YCMediaRequest.YCSetPlayCodeRate setCodeRate = (YCMediaRequest.YCSetPlayCodeRate) req;
                            result = mChannelSession.onSetPlayCodeRate(setCodeRate.getStreamId(), setCodeRate.getUrl(), setCodeRate.getCodeRate());
                            break;
                        }
                        case 318: {
                            YCMediaRequest.YCRtmpFlowControlPolicy flowControlPolicy = (YCMediaRequest.YCRtmpFlowControlPolicy) req;
                            result = mChannelSession.setRtmpFlowControlPolicy(flowControlPolicy.streamId, flowControlPolicy.policy);
                            break;
                        }
                        case 319: {
                            YCMediaRequest.YCRtmpReconnection rtmpReconnection = (YCMediaRequest.YCRtmpReconnection) req;
                            result = mChannelSession.sendRtmpReconnection(rtmpReconnection.streamId, rtmpReconnection.getUrl());
                            break;
                        }
                        // Outer audio goes through a helper that checks the session again.
                        case 112:
                        {
                            YCMediaRequest.YCPushOuterAudioData op = (YCMediaRequest.YCPushOuterAudioData) req;
                            result = PushOuterAudioData(op);
                            break;
                        }
                        case 113:
                        {
                            result = mChannelSession.StartPlaybackAudioRecord();
                            break;
                        }
                        case 114:
                        {
                            result = mChannelSession.StopPlaybackAudioRecord();
                            break;
                        }
                        // Goes through the public SetAecType wrapper; result stays false for this
                        // id.
                        case 120: {
                            YCMediaRequest.YCSetAECType AECType = (YCMediaRequest.YCSetAECType) req;
                            SetAecType(AECType.getType());
                            break;
                        }
                        // Voice-room ids 325 to 330 configure the room, join or leave the media
                        // proxy, mute users and open the upload channel.
                        case 325:
                        {
                            YCMediaRequest.YCSetVoiceRoomConfig op = (YCMediaRequest.YCSetVoiceRoomConfig) req;
                            result = mChannelSession.setVoiceRoomConfigs(op.getVoiceRoomConfig());
                            break;
                        }
                        case 326:
                        {
                            YCMediaRequest.YCGetMediaProxy op = (YCMediaRequest.YCGetMediaProxy) req;
                            result = mChannelSession.getMediaProxy(op.getRoomId(), op.getStreamId(), op.getVoiceRoomDownStreamConfig());
                            break;
                        }
                        case 327:
                        {
                            YCMediaRequest.YCLeaveMediaProxy op = (YCMediaRequest.YCLeaveMediaProxy) req;
                            result = mChannelSession.leaveMediaProxy(op.getRoomId(), op.getStreamId());
                            break;
                        }
                        case 328: {
                            YCMediaRequest.YCVoiceRoomMuteSpecificUser op = (YCMediaRequest.YCVoiceRoomMuteSpecificUser) req;
                            result = mChannelSession.muteSpecificUser(op.getRoomId(), op.getUid(), op.getSessionId(),op.getIsMute());
                            break;
                        }
                        case 329: {
                            YCMediaRequest.YCVoiceRoomMuteAllUser op = (YCMediaRequest.YCVoiceRoomMuteAllUser) req;
                            result = mChannelSession.muteAllUser(op.getRoomId(),op.getIsMute());
                            break;
                        }
                        case 330: {
                            YCMediaRequest.YCOpenAudioUploadChannel op = (YCMediaRequest.YCOpenAudioUploadChannel) req;
                            result =mChannelSession.openAudioUploadChannel(op.getRoomId(), op.getIsStart());
                            break;
                        }
                        // Unknown ids are logged only; the caller still gets true.
                        default:
                            YCLog.warn(this, "can't find method proccess %d", req.getMethodId());
                    }

                    // Timing is logged only when isMatchPerformance is on.
                    if (isMatchPerformance) {
                        long endTime = System.currentTimeMillis();
                        YCLog.debug(this, "method call end, id:" + req.getMethodId() + ", tag: " + req.getTag()
                                + ", result: " + result + ", spend time:" + (endTime - startTime));
                    }
                }
            });
        } else {
            // The sync path checks the session up front and returns false, the only false besides
            // the version check.
            if (mChannelSession == null) {
                YCLog.error(this, "requestMethod, channel session not prepare");
                return false;
            }

            // Only logged; the method's return value does not depend on it.
            boolean result = false;
            long startTime = 0;
            if (isMatchPerformance) {
                startTime = System.currentTimeMillis();
                YCLog.debug(this, "method call begin, id:" + req.getMethodId() + ", tag: " + req.getTag());
            }
            // Sync ids run on the caller's thread at the same time as worker tasks that use the
            // same session.
            switch (req.getMethodId()) {
                case 4: {
                    YCMediaRequest.YCSetConfigs op = (YCMediaRequest.YCSetConfigs) req;
                    result = mChannelSession.setConfigs(op.getAppId(), op.getConfigs());
                    break;
                }
                case 17: {
                    YCMediaRequest.YCSetStreamConfigs op1 = (YCMediaRequest.YCSetStreamConfigs) req;
                    result = mChannelSession.setStreamConfigs(op1.getAppId(), op1.getConfigs(), op1.getStreamId());
                    break;
                }
                case 113:
                    result = mChannelSession.StartPlaybackAudioRecord();
                    break;
                case 114:
                    result = mChannelSession.StopPlaybackAudioRecord();
                    break;
                // Sync camera start; the version check above already applied.
                case 201: {
                    YCMediaRequest.YCStartCamera op2 = (YCMediaRequest.YCStartCamera) req;
                    result = mChannelSession.startCamera(mAppContext, op2.getCameraType());
                    break;
                }
                case 226: {
                    YCMediaRequest.YCStartCameraCustom op3 = (YCMediaRequest.YCStartCameraCustom) req;
                    result = mChannelSession.startCameraCustom(mAppContext, op3.getVideoWidth(), op3.getVideoHeight(),
                            op3.getFrameRate(), op3.getBitrate(), op3.getEncodePreset(), op3.getCameraType(), op3.getEncodeRotation());
                    break;
                }
                case 202:
                    result = mChannelSession.stopCamera();
                    break;
                // View add and remove run synchronously, on the caller's thread.
                case 208: {
                    YCMediaRequest.YCAddVideoView addView = (YCMediaRequest.YCAddVideoView) req;
                    result = mChannelSession.addVideoView(addView.getView());
                    break;
                }
                case 209: {
                    YCMediaRequest.YCRemoveVideoView removeView = (YCMediaRequest.YCRemoveVideoView) req;
                    result = mChannelSession.removeVideoView(removeView.getView());
                    break;
                }
                case 214: {
                    YCMediaRequest.YCAddSpVideoView op4 = (YCMediaRequest.YCAddSpVideoView) req;
                    result = mChannelSession.addSpVideoView(op4.getView());
                    break;
                }
                case 215: {
                    YCMediaRequest.YCRemoveSpVideoView op5 = (YCMediaRequest.YCRemoveSpVideoView) req;
                    result = mChannelSession.removeSpVideoView(op5.getView());
                    break;
                }
                // Ids 218 and 219 are accepted and do nothing.
                case 218:
                case 219:
                    break;
                // Same as the async case 245, but run on the caller's thread.
                case 245: {
                    YCMediaRequest.YCSetUserInfo user = (YCMediaRequest.YCSetUserInfo) req;
                    long imsi = 0;
                    if (mMediaInterface != null) {
                        imsi = mMediaInterface.getImsi();
                    }
                    result = mChannelSession.setUserInfo(user.getAppid(), user.getUserUid(), user.getWanIp(), user.getWanIsp(), user.getAreaType(), imsi, user.getToken(), user.getTokenType());
                    break;
                }
                // The getter cases write their answer into the request object, which the caller
                // reads after this returns.
                case 248: {
                    YCMediaRequest.YCVodGetParams op6 = (YCMediaRequest.YCVodGetParams) req;
                    op6.setParam(mChannelSession.vodGetParams(op6.getStreamId(), op6.getParamType(), op6.getUrl()));
                    result = true;
                    break;
                }
                case 257: {
                    YCMediaRequest.YCGetVideoRenderPts op8 = (YCMediaRequest.YCGetVideoRenderPts) req;
                    op8.setRenderPts(mChannelSession.getVideoRenderPts(op8.getStreamId()));
                    result = true;
                    break;
                }
                case 111: {
                    YCMediaRequest.YCPushPcmAudioData op = (YCMediaRequest.YCPushPcmAudioData) req;
                    result = pushPcmAudioData(op);
                    break;
                }
                case 263: {//进行外部采集推流
                    YCMediaRequest.YCPushRawVideoData op = (YCMediaRequest.YCPushRawVideoData) req;
                    result = mChannelSession.pushRawVideoData(op.getStreamId(), op.mData, op.mTimestampInMs, op.mFmtType, op.mExtraData);
                    break;
                }
                case 265: {
                    YCMediaRequest.YCPushVideoTexture op10 = (YCMediaRequest.YCPushVideoTexture) req;
                    result = pushVideoTexture(op10.streamId, op10.textureId, op10.width, op10.height, op10.rotation, op10.timestamp, op10.matrix, op10.extraData);
                    break;
                }
                // The long returned by the session is narrowed to int and stored as the version of
                // the modify request; result stays false.
                case 302: {
                    YCMediaRequest.YCCloudStreamTaskModify op11 = (YCMediaRequest.YCCloudStreamTaskModify) req;
                    long ret = mChannelSession.cloudStreamTaskModify(op11.getCloudStreamTaskModifyReq());
                    // Narrowing keeps only the low 32 bits, so a value above Integer.MAX_VALUE
                    // would wrap.
                    op11.getCloudStreamTaskModifyReq().setVersion((int) ret);
                    break;
                }
                // Download state and progress are read back through the request's setters.
                case 313: {
                    YCMediaRequest.YCDownloadGetState op12 = (YCMediaRequest.YCDownloadGetState) req;
                    op12.setState(mChannelSession.onDownloadGetState(op12.getStreamId(), op12.getUrl()));
                    result = true;
                    break;
                }
                case 314: {
                    YCMediaRequest.YCDownloadGetSchedule op13 = (YCMediaRequest.YCDownloadGetSchedule) req;
                    op13.setPercent(mChannelSession.onDownloadGetSchedule(op13.getStreamId(), op13.getUrl()));
                    result = true;

                    break;
                }
                case 317: {
                    YCMediaRequest.YCGetPlayCodeRate getCodeRate = (YCMediaRequest.YCGetPlayCodeRate) req;
                    getCodeRate.setCodeRate(mChannelSession.onGetPlayCodeRate(getCodeRate.getStreamId(), getCodeRate.getUrl()));
                    result = true;
                    break;
                }
                case 322: {
                    YCMediaRequest.YCGetRecordParams recode = (YCMediaRequest.YCGetRecordParams) req;
                    recode.setParam(mChannelSession.getRecordParams(recode.getStreamId(), recode.getParamType()));
                    result = true;
                    break;
                }

                // Unknown sync ids are logged, and the caller still gets true.
                default:
                    YCLog.warn(this, "can't find method proccess %d", req.getMethodId());
            }
            if (isMatchPerformance) {
                long endTime = System.currentTimeMillis();
                YCLog.debug(this, "method call end, id:" + req.getMethodId() + ", tag: " + req.getTag()
                        + ", result: " + result + ", spend time:" + (endTime - startTime));
            }
        }

        // Reached for both paths; the boolean reports that the request was accepted, not that it
        // worked.
        return true;
    }

    /**
     * 获取Wifi网络信息的实例，该对象中有网络名称、网络速度、IP 地址等信息
     * @return  返回网络信息的实体
     */
    public WifiInfo getWifiInfo() {
        // Needs init to have stored a context; returns null without one, when WifiManager is
        // missing, or when any exception occurs.
        try {
            Context context = getAppContext();
            // Null once unInit's teardown task has run.
            if (context == null) {
                return null;
            }
            WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (mWifiManager == null) {
                return null;
            }
            // The connection info is returned as WifiManager gives it, even when wifi is not
            // connected.
            return mWifiManager.getConnectionInfo();
        } catch (Exception e) {
            YCLog.info(this, "[call] getWifiInfo exception %s", e.getMessage());
            return null;
        }
    }

    /**
     * Polls wifi signal strength on the worker and reschedules itself after each run. The first
     * run comes 5000 ms after init, and a null WifiInfo ends the chain because the reschedule is
     * skipped.
     */
    private Runnable mUpdateWifiInfoTask = new Runnable() {
        @Override
        public void run() {
            WifiInfo info = getWifiInfo();
            // Returning here skips the reschedule below, so polling stops until a new init posts
            // it again.
            if (info == null) {
                return;
            }

            int rssi = info.getRssi();
            // Only a changed RSSI is sent. Example: readings -60, -60, -62 send -60, skip, then
            // send -62.
            if (mLastRssi != rssi && mChannelSession != null) {
                mChannelSession.updateWifiInfo(rssi);
                // Updated only after a successful send, so readings taken while the session is
                // null are re-compared once it exists.
                mLastRssi = rssi;

                mLastRssi = rssi;
            } else if (mChannelSession == null) {
                YCLog.info(this, "[call] mUpdateWifiInfoTask mChannelSession is null");
            } else {
                YCLog.info(this, "[call] mUpdateWifiInfoTask lastrssi = rssi(%d)", rssi);
            }

            // Uses the current interval, so a foreground or background change takes effect from
            // the next reschedule; after unInit the handler is null and this is dropped.
            submitDelayTask(this, mUpdateWifiInterval);
        }
    };

    /**
     * 通知sdk应用前后台状态，后台时降低wifi信息的更新频率
     * @param applicationInBackground   app当前是否处于后台
     */
    public void updateByAppGround(boolean applicationInBackground) {
        // Only the delay of later reschedules changes; a poll already scheduled keeps its old
        // delay.
        if (applicationInBackground) {
            mUpdateWifiInterval = mBackgroudUpdateWifiInterval;
        } else {
            mUpdateWifiInterval = mForegroudUpdateWifiInterval;
        }
    }

    /**
     * Static pass-through to the session's long tick counter, usable without an instance.
     */
    public static long getTickCount() {
        return ChannelSession.getTickCountLong();
    }

    /**
     * Static pass-through to the session's other tick counter.
     */
    public static long getSdkTickCount() {
        return ChannelSession.getTickCount();
    }

    /**
     * 获取sdk内部运行数据
     * @param flag   数据类型
     */
    public int getRunningData(int flag) {
        // Returns 0 without a session, which cannot be told apart from a real 0 value.
        if (mChannelSession == null) {
            return 0;
        }
        return mChannelSession.getRunningData(flag);
    }

    /**
     * Per-stream received frame counts; 0 without a session.
     */
    public int getReceivedVideoCount(long streamid) {
        if(mChannelSession!=null){
            return mChannelSession.getReceivedVideoCount(streamid);
        }
        return 0;
    }

    public int getReceivedAudioCount(long streamid) {
        if(mChannelSession!=null){
            return mChannelSession.getReceivedAudioCount(streamid);
        }
        return 0;
    }

    /**
     * Sends message 119 with the current encode rate to every registered handler.
     */
    public void notifyEncodeSlow(float curRate) {
        YCMessage.EncodeSlowInfo encodeSlowInfo = new YCMessage.EncodeSlowInfo();
        encodeSlowInfo.encodeRate = curRate;

        sendMessage(119, encodeSlowInfo);
    }

    /**
     * Sends message 120 with the four hardware codec flags as passed in.
     */
    public void notifyHardwareCodecConfigured(boolean h264DecoderOn, boolean h264EncoderOn,
                                              boolean h265DecoderOn, boolean h265EncoderOn) {
        YCMessage.HardwareCodecConfig HardwareCodecConfig = new YCMessage.HardwareCodecConfig();
        HardwareCodecConfig.h264DecodeOn = h264DecoderOn;
        HardwareCodecConfig.h264EncodeOn = h264EncoderOn;
        HardwareCodecConfig.h265DecodeOn = h265DecoderOn;
        HardwareCodecConfig.h265EncodeOn = h265EncoderOn;

        sendMessage(120, HardwareCodecConfig);
    }

    /**
     * Packs the first-frame timing into message 126 for every registered handler.
     */
    public void onFirstFrameRenderNotify(long userGroupId, long streamId, long happenTime, long firstFrameToRenderInMilliSec, int eatenFrames) {
        YCMessage.FirstFrameRenderNotify firstFrameRenderNotify = new YCMessage.FirstFrameRenderNotify();
        firstFrameRenderNotify.userGroupId = userGroupId;
        firstFrameRenderNotify.streamId = streamId;
        firstFrameRenderNotify.happenTime = happenTime;
        firstFrameRenderNotify.eatenFrames = eatenFrames;
        firstFrameRenderNotify.firstFrameToRenderInMilliSec = firstFrameToRenderInMilliSec;

        sendMessage(126, firstFrameRenderNotify);
    }

    public boolean isAudioMuted() {
        if (mChannelSession == null) {
            return true;
        }

        // With no session the result is true, meaning muted. Otherwise the session's voice-enabled
        // flag is returned inverted.
        return !mChannelSession.isChannelVoiceEnabled();
    }

    /**
     * Runs on the worker from request id 1 after the session check. The IMSI is 0 if the interface
     * is missing.
     */
    private boolean login(YCMediaRequest.YCLogin info) {
        YCLog.info(this, "HYMedia login, appId:" + info.getAppid() + ", sid:" + info.getSid() + ", uid:" + info.getUid());

        long imsi = 0;
        if (mMediaInterface != null) {
            imsi = mMediaInterface.getImsi();
        }
        // The session's login result becomes the request's result.
        return mChannelSession.login(info.getAppid(), info.getSid(), info.getUid(), info.getWanIp(), info.getWanIsp(), info.getAreaType(), imsi, info.getToken(), info.getGroupId(), info.getSponsorUid());
    }

    /**
     * Returns true without a session, so logout never reports failure in that case.
     */
    private boolean logout() {
        YCLog.info(this, "HYMedia loginout");
        if (mChannelSession != null) {
            // Stops the mic stream stored by openMic or startMicRecording; when none was opened
            // this passes 0.
            mChannelSession.stopMicPublish(mMicStreamId);
            return mChannelSession.logout();
        }
        return true;
    }

    /**
     * Starts mic publishing and reports it through message 203. The flags and stream id are stored
     * whether or not the start succeeded.
     */
    private boolean openMic(long streamId) {
        boolean result = mChannelSession.startMicPublish(streamId);
        // Success gives state 1 and failure gives state 2.
        int micState = result ? 1 : 2;
        sendMessage(203, new YCMessage.MicStateInfo(micState));

        // The stored id is the one logout later stops.
        mIsUserOpenmic = true;
        mMicStreamId = streamId;
        return result;
    }

    /**
     * Inverse mapping: a successful stop reports 2 and a failed stop reports 1, so a failed stop
     * still shows the mic as open.
     */
    private boolean closeMic(long streamId) {
        boolean result = mChannelSession.stopMicPublish(streamId);
        // Example: stopMicPublish returns false, and handlers receive state 1.
        int micState = result ? 2 : 1;
        sendMessage(203, new YCMessage.MicStateInfo(micState));

        mIsUserOpenmic = false;
        mMicStreamId = 0;
        return result;
    }

    /**
     * Same state reporting and stored id as openMic, using the recording call with a test mode.
     */
    private boolean startMicRecording(long streamId,int testMode) {
        boolean result = mChannelSession.startMicRecording(streamId,testMode);
        int micState = result ? 1 : 2;
        sendMessage(203, new YCMessage.MicStateInfo(micState));

        mIsUserOpenmic = true;
        mMicStreamId = streamId;
        return result;
    }

    private boolean stopMicRecording(long streamId) {
        boolean result = mChannelSession.stopMicRecording(streamId);
        int micState = result ? 2 : 1;
        sendMessage(203, new YCMessage.MicStateInfo(micState));

        mIsUserOpenmic = false;
        mMicStreamId = 0;
        return result;
    }

    /**
     * Upload start and stop return the session's result with no state message.
     */
    private boolean startAudioUpload(long streamId) {
        return mChannelSession.startAudioUpload(streamId);

    }

    private boolean stopAudioUpload(long streamId) {
        return mChannelSession.stopAudioUpload(streamId);
    }

    /**
     * Reports state 1 or 2 like openMic, and starts frequency control kind 3 for the stream even
     * when publishing fails.
     */
    private boolean startMicPublish(long streamId) {
        boolean result = mChannelSession.startMicPublish(streamId);
        int micState = result ? 1 : 2;
        sendMessage(203, new YCMessage.MicStateInfo(micState));

        mIsUserOpenmic = true;
        // Started after the publish attempt, whatever its result.
        mFrequencyControl.startControl(3, streamId);
        return result;
    }

    /**
     * Reports the mic state from the session's result, but returns true either way.
     */
    private boolean stopMicPublish(long streamId) {
        boolean result = mChannelSession.stopMicPublish(streamId);
        int micState = result ? 2 : 1;
        sendMessage(203, new YCMessage.MicStateInfo(micState));

        mIsUserOpenmic = false;
        mFrequencyControl.stopControl(3, streamId);
        // The session's result shows only in the mic state message, not in the return value.
        return true;
    }

    /**
     * Returns without posting while no session exists, so no message 203 is sent in that case.
     */
    public void queryMicState() {
        if (mChannelSession == null) {
            return;
        }
        submitTask(new Runnable() {
            @Override
            public void run() {
                // The session is checked again on the worker thread, because close can null it
                // after posting.
                if (mChannelSession == null) {
                    return;
                }
                // 1 when the microphone is open and 2 otherwise, the same codes the mic helpers
                // send.
                int micState = mChannelSession.isMicphoneOpened() ? 1 : 2;
                sendMessage(203, new YCMessage.MicStateInfo(micState));
            }
        });
    }

    /**
     * Sets the system-wide AudioManager mode, which affects other apps' audio routing. It needs a
     * non-null context, so it works only between init and teardown.
     */
    @Deprecated
    public void setAudioMode(boolean normalmode) {
        // getSystemService is called on mAppContext without a null check.
        AudioManager am = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
        if (normalmode) {
            am.setMode(AudioManager.MODE_NORMAL);
            YCLog.info(this, "setAudioMode %b", normalmode);
        } else {
            am.setMode(AudioManager.MODE_IN_CALL);
            YCLog.info(this, "setAudioMode %b", normalmode);
        }
    }

    /**
     * Replaces the callback attached at startup. If the session does not exist yet the call is
     * dropped rather than queued, and the startup task later attaches the original callback.
     */
    public void setChannelSessionCallback(final IChannelSessionCallback channelSessionCallback) {
        if (mChannelSession == null) {
            return;
        }

        submitTask(new Runnable() {
            @Override
            public void run() {
                // Checked again on the worker because close may have cleared the session in the
                // meantime.
                if (mChannelSession != null)
                    mChannelSession.setChannelSessionCallback(channelSessionCallback);
            }
        });
    }

    /**
     * Set directly on the caller's thread; ignored while no session exists.
     */
    public void setCameraStatusListener(HYCameraStatusListener listener) {
        if (mChannelSession == null) {
            return;
        }

        mChannelSession.setCameraStatusListener(listener);
    }

    /**
     * Posted, so it runs after worker tasks already queued. Mixing it with the sync variants can
     * reorder add and remove.
     */
    public void addRenderFrameBuffer(final RenderFrameBuffer buf) {
        if (mChannelSession == null) {
            return;
        }

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null)
                    mChannelSession.addRenderFrameBuffer(buf);
            }
        });
    }

    /**
     * Helper for request id 221: forwards the op's fields, with a constant 2 as the fourth
     * argument.
     */
    private boolean startEncodedVideoLive(YCMediaRequest.YCStartEncodedVideoLive op){
        YCLog.info(this, "HYMedia start encoded video live.");
        if (mChannelSession == null) {
            return false;
        }
        // Returns the session's start result unchanged.
        return mChannelSession.encodedVideoLiveStart(op.getStreamId(),op.getAppid(),op.getEncodeType(),
                2,op.getVideoWidth(),op.getVideoHeight(),op.getFrameRate(),op.getBitrate());
    }

    /**
     * Helper for request id 222; note that the session takes the stream id first and the app id
     * second.
     */
    private boolean stopEncodedVideoLive(int appid,long streamId) {
        YCLog.info(this, "HYMedia stop encoded video live.");
        if (mChannelSession == null) {
            return false;
        }
        return mChannelSession.encodedVideoLiveStop(streamId,appid);

    }

    /**
     * Passes the encoded frame with its pts, dts, frame type and per-frame timestamp info.
     */
    private boolean pushEncodedVideoData(YCMediaRequest.YCPushEncodedVideoData op){
        if (mChannelSession == null) {
            return false;
        }
        return mChannelSession.pushEncodedVideoData(op.getStreamId(),op.getVideoData(), op.getDataLen(), op.getPts(),
                op.getDts(), op.getFrameType(), op.getEncodeType(), op.getArrTsInfo());
    }

    /**
     * Starts frequency control kind 3 before starting encoded audio, so control is active even if
     * the start fails.
     */
    private boolean startEncodedAudioLive(long streamId, int audioChannels, int audioSampleRate, int encodeQuality) {
        YCLog.info(this, "HYMedia start encoded audio live.");
        if (mChannelSession == null) {
            return false;
        }
        // Matches the stopControl in stopEncodedAudioLive and in stopMicPublish for the same kind.
        mFrequencyControl.startControl(3, streamId);
        return mChannelSession.encodedAudioLiveStart(streamId, audioChannels, audioSampleRate, encodeQuality);
    }

    /**
     * Stops frequency control for the stream before stopping encoded audio.
     */
    private boolean stopEncodedAudioLive(long streamId) {
        YCLog.info(this, "HYMedia stop encoded audio live.");
        if (mChannelSession == null) {
            return false;
        }
        mFrequencyControl.stopControl(3, streamId);
        return mChannelSession.encodedAudioLiveStop(streamId);
    }

    /**
     * Returns false without a session; otherwise returns the session's push result.
     */
    private boolean pushEncodedAudioData(YCMediaRequest.YCPushEncodedAudioData op) {
        if (mChannelSession == null) {
            return false;
        }
        return mChannelSession.pushEncodedAudioData(op.getStreamId(),op.getAudioData(), op.getDataLen(), op.getRawCodecId(), op.getTimeStamp());
    }

    /**
     * Forwards PCM data with path number, timestamp, denoise flag and duration.
     */
    private boolean pushPcmAudioData(YCMediaRequest.YCPushPcmAudioData op) {
        if (mChannelSession == null) {
            return false;
        }
        return mChannelSession.pushPcmAudioData(op.getStreamId(),op.getAudioData(), op.getDataLen(),op.getPathNum(), op.getTimeStamp(),op.getDenoiseEnable(),op.getDurationInMs());
    }

    /**
     * Outer audio carries its own sample rate and channel count, with no stream id.
     */
    private boolean PushOuterAudioData(YCMediaRequest.YCPushOuterAudioData op) {
        if (mChannelSession == null) {
            return false;
        }
        return mChannelSession.PushOuterAudioData(op.getAudioData(), op.getLength(),op.getSampleRate(), op.getChannel(),op.getEnable());
    }

    /**
     * Posted counterpart of addRenderFrameBuffer; it waits behind queued worker tasks.
     */
    public void removeRenderFrameBuffer(final RenderFrameBuffer buf) {
        if (mChannelSession == null) {
            return;
        }

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null)
                    mChannelSession.removeRenderFrameBuffer(buf);
            }
        });
    }

    //同步调用, 不进行线程切换
    public void addRenderFrameBufferSync(final RenderFrameBuffer buf) {
        // Runs on the caller's thread at once, unlike addRenderFrameBuffer, which waits in the
        // worker queue.
        if (mChannelSession == null) {
            return;
        }

        mChannelSession.addRenderFrameBuffer(buf);
    }

    //同步调用, 不进行线程切换
    public void removeRenderFrameBufferSync(final RenderFrameBuffer buf) {
        // Removes immediately on the caller's thread; ignored while no session exists.
        if (mChannelSession == null) {
            return;
        }

        mChannelSession.removeRenderFrameBuffer(buf);
    }

    /**
     * Builds a 64-bit stream id: the high 32 bits hold the bizId hash, and the low bits hold a
     * per-instance sequence when streamType is 0, or the streamType value otherwise.
     */
    public long generateStreamId(String bizId,int streamType)
    {
        // Example: bizId "a" hashes to 97, so with sequence 0 the id is 97 << 32 = 416611827712,
        // and the next call gives 416611827713.
        if(streamType == 0) {
            return ((long)generateBKDRHashCode(bizId))<<32 | getStreamSeq();
        } else {
            // Example: bizId "a" with streamType 2 gives 416611827714 on every call. The int
            // streamType is sign-extended, so a negative value would set the high bits too.
            return streamType |((long)generateBKDRHashCode(bizId)<<32);
        }
    }

    /**
     * Polynomial hash with base 31 over the UTF-16 chars, using int arithmetic that wraps on
     * overflow. Example: "ab" gives 97*31 + 98 = 3105, an empty string gives 0, and a null bizId
     * throws.
     */
    private int generateBKDRHashCode(String bizId) {
        int seed = 31;
        int hash = 0;
        // The length is widened to long and narrowed back to int, which gives the same value.
        long longRange = bizId.length();
        int range = (int)longRange;
        for (int i = 0; i < range; i++) {
            // Overflow wraps silently, so long bizIds can yield negative hashes; the later << 32
            // then puts the sign bit at the top of the id.
            hash = hash * seed + bizId.charAt(i);
        }

        // Logs the hash together with this instance's identity hash.
        YCLog.info(this, "generateBKDRHashCode, Code: " + hash + " this:" + hashCode());
        return hash;
    }

    /**
     * Guards mStreamSeq so that concurrent generateStreamId calls never get the same sequence
     * number.
     */
    private final Object streamSeqObj = new Object();
    /**
     * Counts from 0 per instance and is not reset by unInit; values reaching 2^32 would spill into
     * the hash half of the id.
     */
    private long mStreamSeq = 0;
    /**
     * Returns the current value, then increments it, so the first id uses sequence 0.
     */
    private long getStreamSeq() {
        synchronized (streamSeqObj) {
            YCLog.info(this, "getStreamSeq, StreamSeq: " + mStreamSeq + " this:" + hashCode());
            // Post-increment inside the lock makes the read and the update one step.
            return mStreamSeq++;
        }
    }

    /**
     * Returns before posting when no session exists, so the code is dropped rather than queued;
     * the startup task's own network check covers that window.
     */
    private void onNetworkStateChange(final int netState){
        if (mChannelSession == null) {
            return;
        }
        YCLog.info(this, "onNetworkStateChange, status: " + netState);
        // The value is captured as final, so the worker sends the code from the moment of the
        // call.
        submitTask(new Runnable() {
            @Override
            public void run() {
                if (mChannelSession != null)
                    mChannelSession.onNetworkStateChange(netState);
            }
        });
    }

    /**
     * Sets the session's speaker volume; false without a session.
     */
    public boolean adjustSystemVol(int volume){
        if (mChannelSession == null) {
            return false;
        }
        return mChannelSession.setSpeakerVolume(volume);

    }

    /**
     * Returns 0 without a session, which also reads as an empty range.
     */
    public int getSpeakerVolumeRange() {
        if (mChannelSession == null) {
            return 0;
        }
        return mChannelSession.getSpeakerVolumeRange();
    }

    /**
     * Camera state queries return false while no session exists.
     */
    public boolean getTorchMode(){
        if (mChannelSession == null) {
            return false;
        }
        return mChannelSession.getCameraTorchMode();
    }

    public boolean isCameraStarted(){
        if (mChannelSession == null) {
            return false;
        }
        return mChannelSession.isCameraStarted();
    }

    /**
     * Passes the strategy's integer value to the session; false without a session.
     */
    public boolean setLoudspeakerStatus(HYConstant.AudioLoudspeakerStatusStrategy strategy){
        if (mChannelSession == null) {
            return false;
        }
        return mChannelSession.setLoudspeakerStatus(strategy.getValue());
    }

    public boolean getLoudspeakerStatus(){
        if (mChannelSession == null) {
            return false;
        }
        return mChannelSession.getLoudspeakerStatus();
    }

    /**
     * Static native switch that needs no instance or session, but does need the native code to be
     * loaded.
     */
    public static void setNewEngineOn(boolean on){
        NativeSetNewAecOn(on);
    }

    /**
     * Calls into native code directly, with no session check.
     */
    public void audioEngineReset(){
        NativeAudioEngineReset();
    }

    /**
     * Calling a native method before its library is loaded throws UnsatisfiedLinkError.
     */
    native static void NativeSetNewAecOn(boolean on);

    /**
     * Instance native method used by audioEngineReset.
     */
    native void NativeAudioEngineReset();

    // ==============================ANCHOR START==============================

    private void onLoginRes(byte[] data) {
        // Decodes the login response bytes and only logs the result code and inner uid.
        ProtoEvent.ProtoEvtLoginRes res = new ProtoEvent.ProtoEvtLoginRes();
        res.unmarshal(data);

        YCLog.info(this, "[applogin] loginRes:" + res.res + " innerUid:" + res.uid);
    }

    /**
     * Called on the worker right after the login request, whatever the login result.
     */
    private void joinUnicast() {
        YCLog.info(this, "[call] media joinUnicast");
        new ProtoReq.SubSvcType(1).context = "for unicast";
    }

    private void leaveUnicast() {
        YCLog.info(this, "[call] media leaveUnicast");
        new ProtoReq.UnSubSvcType(1).context = "for unicast";
    }

    // ==============================ANCHOR END==============================

    private void onAppBackground(boolean inBackground) {
        // Needs both the interface and the session; with either missing the change is only logged.
        YCLog.info(this, "[call] HYMedia.onAppBackground %b", inBackground);
        // The session is not used here, but its presence is a precondition.
        if (mMediaInterface != null && mChannelSession != null) {
            try {
                if (inBackground) {
                    mMediaInterface.handleAppBackgroundEvent();

                } else {
                    mMediaInterface.handleAppForegroundEvent();

                }
            } catch (UnsatisfiedLinkError e) {
                // A missing native method is caught and logged instead of crashing the worker.
                YCLog.info(this, "[call] HYMedia.onAppBackground UnsatisfiedLinkError msg %s", e.getMessage());
            }
            return;
        }

        YCLog.info(this, "[call] HYMedia.onAppBackground mMediaInterface is null");
    }


    /**
     * Reads a common config value from the session; -1 without a session.
     */
    public int getConfig(int key) {
        if (mChannelSession != null) {
            return mChannelSession.getCommonConfig(key);
        }

        YCLog.info(this, "[call] HYMedia.getConfig channelSession is null");
        return -1;
    }

    /**
     * Returns 0 without a session, the same value sync request id 257 writes into its request.
     */
    public long getVideoRenderPts(long streamid) {
        if (mChannelSession != null) {
            return mChannelSession.getVideoRenderPts(streamid);
        }

        YCLog.info(this, "[call] HYMedia.getVideoRenderPts channelSession is null");
        return 0;
    }

    // ============================= raw video 外部采集推流接口======================
    private boolean startRawVideoPublish(long streamId, int width, int height, int fps,int bitdrate, boolean isHD, boolean isHEVC, boolean textureInput) {
        // Starts frequency control kind 2 before the publish call, so control is active even if
        // publishing fails.
        mFrequencyControl.startControl(2, streamId);
        return mChannelSession.startRawVideoPublish(streamId, width, height, fps, bitdrate, isHD, isHEVC, textureInput);
    }

    /**
     * Stops frequency control kind 2 before stopping the raw publish.
     */
    private boolean stopRawVideoPublish(long streamId) {
        mFrequencyControl.stopControl(2, streamId);
        return mChannelSession.stopRawVideoPublish(streamId);
    }

    /**
     * Has no null check; both callers in requestMethod have already confirmed the session exists.
     */
    private boolean pushVideoTexture(long streamId, int textureId, int width, int height, int rotation, long timestamp, float[] matrix, byte[] extraData) {
        return mChannelSession.pushVideoTexture(streamId, textureId, width, height, rotation, timestamp, matrix, extraData);
    }

    // ============================ raw video 外部采集推流接口======================


    //==============================SDK config start==============================

    public Map<String, String> mConfig = new HashMap<>();

    /**
     * Merges the new entries over the old ones and sends message 307, all under the class lock.
     * Since sendMessage then takes this object's monitor, the lock order is class first, then
     * instance.
     */
    public void updateSdkConfig(Map<String, String> map) {
        synchronized (HYMedia.class) {
            // Existing keys are overwritten, and a null map throws.
            mConfig.putAll(map);
            // Handlers receive only the id; they read values back through getSdkConfig.
            sendMessage(307);
        }
    }

    /**
     * Returns null for an absent key; reads take the class lock used by updateSdkConfig.
     */
    public String getSdkConfig(String key) {
        synchronized (HYMedia.class) {
            return mConfig.get(key);
        }
    }

    //==============================SDK config end==============================



    private TimerTask mLogTimerTask = new TimerTask() {
        @Override
        public void run() {

            // Builds one diagnostic log line: open file-descriptor count, system and heap memory
            // in MB, and thread counts grouped by name prefix. Any exception is logged instead of
            // being thrown.
            StringBuilder strLog = new StringBuilder();

            try {
                // Each entry under /proc/<pid>/fd is one open descriptor, so the entry count is
                // the number of open files.
                String suserDir = "/proc/" + android.os.Process.myPid() + "/fd";
                final File kernelLogFilePath = new File(suserDir);
                File[] files = kernelLogFilePath.listFiles();
                if (files != null) {
                    strLog.append("open files number :").append(files.length);
                }

                if (mAppContext != null) {
                    ActivityManager activityManager = (ActivityManager) mAppContext.getSystemService(Context.ACTIVITY_SERVICE);
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    if (activityManager != null) {
                        activityManager.getMemoryInfo(memoryInfo);
                        // Bytes shifted right by 20 give whole MB. Example: 536870912 bytes >> 20
                        // = 512.
                        strLog.append("\n System remaining memory : ").append((memoryInfo.availMem >> 20)).append("MB");
                        strLog.append(", is system running in low memory : ").append(memoryInfo.lowMemory);
                    }
                }

                //上层内存情况
                long dalvikMax   = Runtime.getRuntime().maxMemory();
                // These are the Java heap figures; the three values below are the native heap.
                long dalvikTotal = Runtime.getRuntime().totalMemory();
                long dalvikFree  = Runtime.getRuntime().freeMemory();

                // maxMemory is the heap limit, totalMemory is what has been reserved so far, and
                // freeMemory is the unused part of that reservation.
                strLog.append("\n Dalvik can alloc memory size : ").append((dalvikMax >> 20)).append("MB");
                strLog.append(", dalvik has already alloc memory size : ").append((dalvikTotal >> 20)).append("MB");
                strLog.append(", dalvik free memory size : ").append((dalvikFree >> 20)).append("MB");

                //c++层内存情况
                long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize();
                // Native heap figures come from android.os.Debug and are also reported in MB.
                long nativeHeapFreeSize      = Debug.getNativeHeapFreeSize();
                long nativeHeapSize          = Debug.getNativeHeapSize();

                // Same MB conversion as for the Java heap.
                strLog.append("\n Native total heap memory size : ").append((nativeHeapSize >> 20)).append("MB");
                strLog.append(", native used heap memory : ").append((nativeHeapAllocatedSize >> 20)).append("MB");
                strLog.append(", native available heap memory : ").append((nativeHeapFreeSize >> 20)).append("MB");

                // Maps each name prefix to the number of threads that share it.
                Map<String, Integer> map = new HashMap<>();
                Set<Thread> threadSet = Thread.getAllStackTraces().keySet();

                // The set from getAllStackTraces includes the calling thread, so it is never
                // empty.
                for (Thread t : threadSet) {
                    String name = t.getName();
                    // The prefix is cut at the first '-', then at the first ':'. Example:
                    // "pool-3-thread-1" becomes "pool" and "Binder:123_4" becomes "Binder".
                    int separateIndex = name.indexOf("-");
                    if (separateIndex != -1){
                        name = name.substring(0, separateIndex);
                    }

                    // The second cut applies to what is left after the first.
                    separateIndex = name.indexOf(":");
                    if (separateIndex != -1){
                        name = name.substring(0, separateIndex);
                    }

                    // Counts one per thread. Example: five "pool-N-thread-M" threads give pool=5.
                    if (map.containsKey(name)){
                        int count = map.get(name);
                        map.put(name, ++count);
                    } else {
                        map.put(name, 1);
                    }
                }

                // Sorted so the largest groups come first; null is returned only for an empty map.
                map = sortMapByValue(map);
                if (map == null){
                    return;
                }

                strLog.append("All thread number : ").append(threadSet.size());
                for (Map.Entry<String, Integer> entry : map.entrySet()) {
                    // Only groups of five or more are listed, each followed by the names of its
                    // threads.
                    if (entry.getValue() >= 5) {
                        strLog.append(", number : ").append(entry.getValue()).append(" = ");
                        for (Thread t: threadSet) {
                            // A thread belongs to a group when its name starts with key + ":" or
                            // key + "-", or equals key exactly, which mirrors the cutting above.
                            boolean equal = t.getName().indexOf(entry.getKey() + ":") == 0 || t.getName().indexOf(entry.getKey() + "-") == 0 || t.getName().equals(entry.getKey());
                            if (equal) {
                                strLog.append(t.getName()).append(" + ");
                            }
                        }
                    }
                }

                // Everything goes out as one info entry.
                YCLog.info(TAG, "mLogTimerTask : " + strLog.toString());
            } catch (Exception e) {
                YCLog.error(TAG, YCLog.getExceptionString(e));
            }
        }
    };

    /**
     * Returns a LinkedHashMap ordered by count, largest first, or null for a null or empty input.
     */
    private Map<String, Integer> sortMapByValue(Map<String, Integer> map) {
        if (map == null || map.isEmpty()) {
            return null;
        } else {
            Map<String, Integer> sortedMap = new LinkedHashMap<>();

            List<Map.Entry<String, Integer>> entryList = new ArrayList<>(map.entrySet());
            // Collections.sort is stable, so groups with equal counts keep the HashMap's iteration
            // order.
            Collections.sort(entryList, new Comparator<Map.Entry<String, Integer>>() {
                @Override
                public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                    Integer n1 = o1.getValue();
                    Integer n2 = o2.getValue();
                    // Comparing n2 to n1 reverses the natural order, which gives descending
                    // counts.
                    return n2.compareTo(n1);
                }
            });

            // Insertion into the LinkedHashMap preserves the sorted order for iteration.
            for (Map.Entry<String, Integer> entry : entryList) {
                sortedMap.put(entry.getKey(), entry.getValue());
            }

            return sortedMap;
        }
    }
}
