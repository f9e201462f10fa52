/*
 * Sets up and tears down a native media library for an Android app, and answers the library's
 * requests for tasks and network data. The native libraries load when the class is first used.
 * initialize records the Context, passes it to the native audio layer, starts the task queue,
 * finds the native library directory and stores the handle that InitMediaLibrary returns.
 * getChannelSession builds one session and starts hardware codec config from the stored Context,
 * so it needs initialize to have run first. uninitialize releases the native side and clears every
 * Java field, so initialize can run again afterwards.
 */
package com.dallevex.sdk.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.HwCodecConfig;
import com.dallevex.sdk.live.utils.NetworkUtils;
import com.dallevex.sdk.live.utils.TaskQueue;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.glutils.tools.GLVersionUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * The single instance holds all state; statics only reach it through getInstance or
 * sInterfaceInstance.
 */
public class MediaInterface {
    static {
        // Runs once when the class is first initialized, loading the four libraries in this order.
        // If any is missing, class setup fails, so even getInstance or getSdkVersion cannot be
        // used.
        System.loadLibrary("hyaudioengine");
        System.loadLibrary("ffmpeg-neon");
        System.loadLibrary("hymediatrans");
        System.loadLibrary("YCloudLive");
    }

    private MediaInterface() {
    }


    /**
     * Creates the instance lazily on first call and returns the same object after that.
     */
    public static MediaInterface getInstance() {
        if (null == sInterfaceInstance) {
            sInterfaceInstance = new MediaInterface();
        }
        return sInterfaceInstance;
    }

    /**
     * Only needs the libraries from the static block, not initialize.
     */
    public static int getSdkVersion() {
        return MediaInterface.GetSdkVersion();
    }

    /**
     * Only the first call builds the session; later calls ignore their arguments and return the
     * stored one until uninitialize clears it. The GL, codec and async-load steps use mContext,
     * which initialize sets.
     */
    public ChannelSession getChannelSession(Handler msgHandle, int channelType,
                                            HYConstant.SignalClientInfo signalClientInfo, HYConstant.MonitorReportInfo monitorReportInfo, String compatibilityInfo) {
        if (null == mChannelSession) {
            mChannelSession = new ChannelSession(msgHandle, channelType, signalClientInfo, monitorReportInfo, compatibilityInfo);

            GLVersionUtils.holdGLVersion(mContext);
            HwCodecConfig.HoldChannelSession(mChannelSession);
            HwCodecConfig codecConfig = new HwCodecConfig();
            codecConfig.AsyncLoad(mContext);
        }
        return mChannelSession;
    }

    @SuppressLint("UseSparseArrays")
    public boolean initialize(Context context, byte[] config) {
        // A second call returns true without touching the new context or config; call uninitialize
        // first to re-initialize.
        if (null != mContext) {
            YCLog.info(this, "mediainterface init mContext no null");
            return true;
        }

        mContext = context;

        try {
            // Errors from the native call, such as a failed link, are caught and reported as a
            // false result, before the task queue starts.
            NativeSetAndroidAudioDeviceObjects(mContext);
        } catch (Error e) {
            return false;
        }

        // init task queue life here: launch here and release in uninitialize
        YCLog.debug(this, "InitTaskQueue");
        mTaskQueue = new TaskQueue();
        mTaskQueue.startQueue();

        String libraryPath = GetLibraryPath();
        if (null == libraryPath) {
            YCLog.info(this, "Library path is null");
        } else {
            YCLog.info(this, "Library path: %s", libraryPath);
        }

        // The native side gets the platform API level, the lib path (may be null) and the config
        // bytes. The stored handle decides the result: only a positive value counts as success.
        tryInitMediaLibrary(Build.VERSION.SDK_INT, libraryPath, config);
        if (0 == mMediaInterfaceCtx) {
            YCLog.error(this, "Init media library failed.");
        }
        return mMediaInterfaceCtx > 0;
    }

    public boolean uninitialize() {
        // Stays -1 if the native call throws, so the method then logs a failure and returns false.
        int r = -1;
        try {
            r = DeinitMediaLibrary();
            NativeSetAndroidAudioDeviceObjects(null);
        } catch (Throwable throwable) {

        }

        if (r < 0) {
            YCLog.error(this, "Deinit media library failed.");
        }
        // These fields are cleared even when the native teardown failed, so the Java side always
        // ends up uninitialized.
        mMediaInterfaceCtx = 0;
        mContext = null;
        mChannelSession = null;
        // release task queue here, launch in initialize
        if (null != mTaskQueue) {
            mTaskQueue.release();
            mTaskQueue = null;
        }
        return (0 == r);
    }

    /**
     * Reports false before getInstance has run, and also after uninitialize resets the handle to
     * 0.
     */
    public static boolean isLibraryLoaded() {
        if (null == sInterfaceInstance) {
            return false;
        }
        return sInterfaceInstance.mMediaInterfaceCtx != 0;
    }

    /**
     * A non-null path is turned into bytes with the platform default charset. Any Throwable leads
     * to exactly one identical retry. If the retry also fails, the handle is set to 0.
     */
    public void tryInitMediaLibrary(int version, String mediaPath, byte[] platform) {
        try {
            if (null == mediaPath) {
                mMediaInterfaceCtx = InitMediaLibrary(version, null, platform);
            } else {
                mMediaInterfaceCtx = InitMediaLibrary(version, mediaPath.getBytes(), platform);
            }
        } catch (Throwable throwable) {

            // retry once before giving up
            try {
                if (null == mediaPath) {
                    mMediaInterfaceCtx = InitMediaLibrary(version, null, platform);
                } else {
                    mMediaInterfaceCtx = InitMediaLibrary(version, mediaPath.getBytes(), platform);
                }
            } catch (Throwable nested) {
                mMediaInterfaceCtx = 0;
                YCLog.error(this, "InitMediaLibrary failed!");
            }
        }
    }

    public void handleAppForegroundEvent() {
        HandleAppBecomeForeground();
    }

    public void handleAppBackgroundEvent() {
        HandleAppGotoBackground();
    }

    public long getImsi() {
        return NetworkUtils.getImsi(mContext);
    }

    // -----------------------------------------------------------------
    // Internal methods for the media library interface
    // -----------------------------------------------------------------

    private String GetLibraryPath() {
        // First tries the package's native library directory, then the "lib" folder next to the
        // app's files directory; otherwise returns null. A found path always gets a trailing
        // separator, so "/x/lib" becomes "/x/lib/".
        YCLog.debug(this, "PLATFORM_VERSION = %d", Build.VERSION.SDK_INT);

        String res = getNativeLibDir();
        if (!isValidLibDir(res)) {
            res = getGlobalLibDir();
            if (!isValidLibDir(res)) {
                YCLog.error(this, "Failed to find lib dir.");
                res = null;
            }
        }
        if (null != res && !res.endsWith(File.separator)) {
            res += File.separator;
        }
        return res;
    }

    private String getNativeLibDir() {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            // Reads the public ApplicationInfo.nativeLibraryDir field by reflection. Any failure,
            // including a missing package, is logged and gives null, which sends GetLibraryPath to
            // the fallback.
            Field field = ApplicationInfo.class.getField("nativeLibraryDir");
            return (String) field.get(pi.applicationInfo);
        } catch (Exception e) {
            YCLog.error(this, "Cant get field for native lib dir", e);
            return null;
        }
    }

    private boolean isValidLibDir(String path) {
        if (null == path) {
            return false;
        }
        File dir = new File(path);
        // Only checks that the path exists; it does not check that it is a directory.
        return dir.exists();
    }


    private String getGlobalLibDir() {
        if (null == mContext) {
            return null;
        }
        File files = mContext.getFilesDir();
        if (files == null) {
            YCLog.error(this, "in getGlobalLibDir dir for context is null");
            return null;
        }

        try {
            // Builds the path as the parent of getFilesDir() plus "lib", so "<data>/files" becomes
            // "<data>/lib".
            File file = new File(files.getParent(), "lib");
            return file.getAbsolutePath();
        } catch (Exception e) {
            YCLog.error(this, "Failed to new File in getGlobalLibDir.");
        }
        return null;
    }


    /**
     * Maps levels onto YCLog under a fixed tag, with the module number in the message. Levels 4
     * and 5 both log as errors; any value outside 0–5 is dropped without logging.
     */
    private void logText(int level, int module, String msg) {
        String TAG = "YCloudLive";

        switch (level) {
            case kLogTrace:
                YCLog.verbose(TAG, "[module:%d] V: %s", module, msg);
                break;
            case kLogDebug:
                YCLog.debug(TAG, "[module:%d] D: %s", module, msg);
                break;
            case kLogInfo:
                YCLog.info(TAG, "[module:%d] I: %s", module, msg);
                break;
            case kLogWarning:
                YCLog.warn(TAG, "[module:%d] W: %s", module, msg);
                break;
            case kLogError:
            case kLogAssert:
                YCLog.error(TAG, "[module:%d] E: %s", module, msg);
                break;
            default:
                break;
        }
    }

    /**
     * These task helpers pass their arguments straight to the TaskQueue that initialize created.
     * Before initialize or after uninitialize, they only log. Here scene is passed ahead of
     * isloop.
     */
    private void putToQueue(long taskId, long timeOut, long param, int isloop, int scene) {
        if (null != mTaskQueue) {
            mTaskQueue.putToQueue(taskId, timeOut, param, scene, isloop);
        } else {
            YCLog.info(this, "[failed] failed to call MediaInterface.putToQueue");
        }
    }

    private void putToExecutor(long taskId, long timout, long param, int isloop) {
        if (null != mTaskQueue) {
            mTaskQueue.putToExecutor(taskId, timout, param, isloop);
        } else {
            YCLog.info(this, "[failed] failed to call MediaInterface.putToExecutor");
        }
    }

    private void cancelTask(long taskId) {
        if (null != mTaskQueue) {
            mTaskQueue.cancelTask(taskId);
        } else {
            YCLog.info(this, "[failed] failed to call MediaInterface.cancelTask");
        }
    }

    private int getNetworkType() {
        return NetworkUtils.getMyNetworkType(mContext);
    }

    private int packAddress(byte[] addr) {
        int packedAddr = 0;
        for (int i = 0; i < 4; i++) {
            packedAddr <<= 8;
            packedAddr |= addr[i] & 0xFF;
        }

        return packedAddr;
    }

    public synchronized int getLocalAddress(int ipv4) {
        int ipAddr = -1;
        try {
            ConnectivityManager conn = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = conn.getActiveNetworkInfo();

            if (null != activeNetwork) {
                // Wi-Fi is asked directly only when ipv4 is 1. An active mobile network returns -1
                // at once, with no interface scan.
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI && ipv4 == 1) {
                    WifiManager manger = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiinfo = manger.getConnectionInfo();
                    ipAddr = wifiinfo.getIpAddress(); //ipv4 only
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    YCLog.error(this, "Not Support yet");
                    return -1;
                }
            }

            // Falls back to scanning every interface. The inner break stops at the first
            // non-loopback address of that interface. The address is returned only if it packs to
            // a positive value; otherwise the scan moves to the next interface.
            if (ipAddr <= 0) {
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()) {
                            ipAddr = packAddress(inetAddress.getAddress());
                            break;
                        }
                    }
                    if (ipAddr > 0) {
                        return ipAddr;
                    }
                }
            }
            return ipAddr;
        } catch (Exception e) {
            // Any exception, including a null Context, leaves ipAddr at whatever it had reached,
            // -1 if nothing was found.
            e.printStackTrace();
        }
        return ipAddr;
    }

    public synchronized int getSignalLevel(int ipv4) {
        try {
            ConnectivityManager conn = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = conn.getActiveNetworkInfo();
            if (null != activeNetwork && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI && ipv4 == 1) {
                WifiManager manger = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiinfo = manger.getConnectionInfo();

                // With 5 levels the result is 0 to 4. The method returns -1 when the network isn't
                // Wi-Fi, when ipv4 isn't 1, or when an exception occurs.
                int level = WifiManager.calculateSignalLevel(wifiinfo.getRssi(), 5);
                YCLog.debug(this, "getSignalLevel %d", level);
                return level;
            } else {
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    // -----------------------------------------------------------------
    // Native functions
    // -----------------------------------------------------------------
    private static native int GetSdkVersion();

    // Params: sdkver, libpath, platform
    private native long InitMediaLibrary(int version, byte[] mediapath, byte[] platform);

    /**
     * uninitialize treats a return of 0 as success and any negative value as failure.
     */
    private native int DeinitMediaLibrary();

    private native int HandleAppGotoBackground();

    private native int HandleAppBecomeForeground();

    /**
     * Given the Context in initialize and null in uninitialize.
     */
    private native boolean NativeSetAndroidAudioDeviceObjects(Context context);

    // -----------------------------------------------------------------
    // data members
    // -----------------------------------------------------------------

    private long mMediaInterfaceCtx = 0;
    private String mMedialibraryPath = null;
    private Context mContext = null;
    private ChannelSession mChannelSession = null;
    private TaskQueue mTaskQueue = null;

    private static MediaInterface sInterfaceInstance = null;
    static final String TAG = "YCloudLive";

    /**
     * Level codes that logText switches on.
     */
    static final int kLogTrace = 0;
    static final int kLogDebug = 1;
    static final int kLogInfo = 2;
    static final int kLogWarning = 3;
    static final int kLogError = 4;
    static final int kLogAssert = 5;

}
