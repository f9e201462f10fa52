/*
 * Connects the Java long-link networking API to native code. init loads four native libraries
 * once, initializes Config with the app context, and registers push and guid listeners that
 * forward their events to native methods. request builds a Request, enqueues it on NSLongLinkApi,
 * and stores the resulting Call under a rising integer id; removeRequestTask later uses that id to
 * cancel it. Both methods use mRequestLock to share the id counter and map. getNetworkName returns
 * real data only after a successful init, because it checks mContext, which only init sets.
 * Several public methods only write a log line.
 */
package com.dallevex.sdk.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.Call;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.Request;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.sdk.live.utils.DeviceUtils;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SignalClient {

    private static final String TAG = "SignalClient";

    /**
     * Maps each id returned by request to its Call; an entry leaves only through
     * removeRequestTask, so completed calls stay here until their id is removed.
     */
    private static Map<Integer, Call> requestCallbacks = new HashMap<>();

    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    private static final Object mRequestLock = new Object();
    /**
     * Becomes true only after all four loads succeed; a failed load leaves it false.
     */
    private static boolean mLoadLib = false;
    /**
     * Set only when the app context is non-null, so an init call with no context leaves this false
     * and a later init runs in full.
     */
    private static boolean mInit = false;
    private static boolean mAppTest = false;
    /**
     * Pre-incremented in request, so the first id is 1, then 2, and so on.
     */
    private static int mRequestId = 0;

    private static void loadLibraries() {
        if (mLoadLib) {
            return;
        }
        // Libraries load in this fixed order; if one throws, the libraries after it in the list
        // are not attempted, and the catch only logs.
        try {
            System.loadLibrary("hyaudioengine");
            System.loadLibrary("ffmpeg-neon");
            System.loadLibrary("hymediatrans");
            System.loadLibrary("YCloudLive");
            mLoadLib = true;
        } catch (UnsatisfiedLinkError e) {
            mLoadLib = false;
            String errorMsg = e.getMessage();
            YCLog.error(SignalClient.class, "SignalClient LoadLibrary failed " + errorMsg);
        }
    }

    /**
     * Of the three flags, only isAppTest is kept (in mAppTest, which enableHttpDNS logs);
     * useHttpDns and setListener appear only in the log line. loadLibraries runs before the
     * context check, so a call with a null context can still load libraries but sets nothing else.
     */
    public static void init(boolean isAppTest, boolean useHttpDns, boolean setListener) {
        if (mInit) {
            return;
        }

        loadLibraries();

        Context context = HYMedia.getInstance().getAppContext();
        if (context != null) {
            Config.init(context, new MmkvConfigImpl());

            YCLog.info(TAG, "HySignalClient init");
            mContext = context;
            // Reached only while mInit is false, so each listener is registered once per process
            // after a successful init.
            enablePushListener();
            enableGuidListener();
            mInit = true;
            mAppTest = isAppTest;
            YCLog.info(TAG, "init finish, isAppTest: " + isAppTest + ",useHttpDns = " + useHttpDns
                    + ", setListener = " + setListener);
        }
    }

    /**
     * Needs no init; returns "" when HYMedia has no app context, otherwise DeviceUtils.getImei's
     * result.
     */
    public static String getDeviceId() {
        Context context = HYMedia.getInstance().getAppContext();
        String imei = "";
        if (context != null) {
            imei = DeviceUtils.getImei(context);
        }
        return imei;
    }

    public static String getNetworkName() {
        if (mContext != null) {
            String network = NetworkUtils.getNetworkType();
            // 2G, 3G and 4G all collapse to "mobile"; "wifi" gets NetworkUtils.getWifiSsid()
            // appended, e.g. "wifi-" + that value. Other names pass through unchanged.
            if (network.equals("2G") || network.equals("3G") || network.equals("4G")) {
                network = "mobile";
            } else if (network.equals("wifi")) {
                network = "wifi-" + NetworkUtils.getWifiSsid();
            }
            return network;
        }
        // Before init, or whenever mContext is null, the result is a single space rather than
        // null.
        return " ";
    }

    /**
     * Passes 0L and false unchanged to getIpsByHost and returns its array as-is; the log is
     * written after the lookup.
     */
    public static String[] getIpListFromHttpDns(String url) {
        String[] urlsIp = null;

        urlsIp = NS.get(NSDnsApi.class).getIpsByHost(url, 0L, false);
        YCLog.info(TAG, "getIpListFromHttpDns domain:" + url);
        return urlsIp;
    }

    /**
     * Only logs; the enable value changes no state.
     */
    public static void enableHttpDNS(boolean enable) {
        Context context = HYMedia.getInstance().getAppContext();
        if (context != null) {
            YCLog.info(TAG, "init finish, isAppTest: " + mAppTest + ",enableHttpDNS: " + enable);
        }
    }

    /**
     * Each byte flag means true when non-zero. The returned id can be passed to removeRequestTask.
     * The response goes to nativeOnResponse without the id, so the native side receives data,
     * errorType and errorCode only.
     */
    public static int request(byte LbsPollingSwitch,
                              byte isPublicService,
                              byte doNotUpdateGroupId,
                              final int cmdId,
                              int maxRetry,
                              int protocol,
                              int overallTimeOutMilliseconds,
                              String host,
                              byte[] dataToSend) {

        YCLog.info(TAG, "cmdId=" + cmdId +
                ",cgi=" + host +
                ",retryCount=" + maxRetry +
                ",channelType=" + protocol +
                ",totalTimeout=" + overallTimeOutMilliseconds);


        // The lock guards mRequestId and requestCallbacks; removeRequestTask takes it too.
        synchronized (mRequestLock) {

            // For example, LbsPollingSwitch 1 becomes setLbsPolling(true), and 0 becomes false;
            // isPublicService and doNotUpdateGroupId map the same way.
            Request request =
                    new Request.Builder()
                            .setCmdId(cmdId)
                            .setHost(host)
                            .setMaxRetry(maxRetry)
                            .setData(dataToSend)
                            .setChannelType(protocol)
                            .setLbsPolling(LbsPollingSwitch != 0)
                            .setPublicService(isPublicService != 0)
                            .setTimeoutMs(overallTimeOutMilliseconds)
                            .setDoNotUpdateGroupId(doNotUpdateGroupId != 0)
                            .build();

            Call call = NS.get(NSLongLinkApi.class).newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(byte[] data, int errorType, int errorCode) {

                    // For a null payload the log shows an empty length instead of throwing.
                    YCLog.info(TAG, "[onResponse]data len: " + (data == null ? "" : data.length)
                            + " errorType = " + errorType + ",errorCode = " + errorCode);

                    try {
                        nativeOnResponse(data, errorType, errorCode);
                    } catch (UnsatisfiedLinkError error) {
                        YCLog.info(TAG, "nativeOnResponse, exception=" + error.getMessage());
                        // 失败后再调用一次
                        nativeOnResponse(data, errorType, errorCode);
                    }
                }
            });

            // The increment, map insert and return all happen under the lock, so concurrent
            // callers get distinct ids.
            mRequestId++;
            requestCallbacks.put(mRequestId, call);
            return mRequestId;
        }
    }

    /**
     * Only logs the config; nothing is stored or applied.
     */
    public static void updateFrequencyConfig(String config) {
        YCLog.info(TAG, "updateConfig finish, config: " + config);
    }

    /**
     * An unknown or already removed id is a no-op apart from the log line; call.cancel() runs before
     * the entry is dropped.
     */
    public static void removeRequestTask(int requestId) {
        synchronized (mRequestLock) {
            Call call = requestCallbacks.get(requestId);
            if (call != null) {
                call.cancel();
                requestCallbacks.remove(requestId);
            }
        }
        YCLog.info(TAG, "removeRequestTask finish, requestId: " + requestId);
    }

    private static void enablePushListener() {
        // Both callbacks pass values straight to native methods, with no Java-side state change.
        NSLongLinkApi.PushListener pushListener = new NSLongLinkApi.PushListener() {
            @Override
            public void onLinkStateChange(int state) {
                YCLog.info(TAG, "onLinkStateChange: " + state);
                nativeOnLinkStateChange(state);
            }

            @Override
            public void onPush(NSLongLinkApi.HySignalMessage message) {
                // Push payload getBody() is turned into bytes with the platform default charset.
                nativeOnPush(message.getType(), message.getUri(), message.getBody().getBytes());
            }
        };
        NS.get(NSLongLinkApi.class).addPushListener(pushListener);
        YCLog.info(TAG, "addPushListener finish, PushListener,  uri = " + pushListener);
    }

    private static void enableGuidListener() {
        NSLaunchApi.NSGuidListener guidListener = new NSLaunchApi.NSGuidListener() {
            @Override
            public void onGuid(String guid) {
                // A null or empty guid is dropped silently and does not reach native code.
                if (!TextUtils.isEmpty(guid)) {
                    YCLog.info(TAG, "onGuid: " + guid);
                    nativeOnDidGetGuid(guid);
                }
            }
        };
        NS.get(NSLaunchApi.class).addGuidListener(guidListener);
    }


    /**
     * Both arrays are ignored; only a log line is written.
     */
    public static void updateIpList(String[] setIpsArray, String[] getIpsArray) {
        YCLog.info(TAG, "updateIpList finish");
    }

    /**
     * The interval is logged and not applied.
     */
    public static void setAutoConnectInterval(long interval) {
        YCLog.info(TAG, "setAutoConnectInterval finish, interval: " + interval);
    }

    /**
     * Only logs.
     */
    public static void networkChange() {
        YCLog.info(TAG, "networkChange finish.");
    }


    /**
     * Queries NSLongLinkApi on every call; no status is cached here.
     */
    public static int getLinkStatus() {
        int status = NS.get(NSLongLinkApi.class).getLinkStatus();
        YCLog.info(TAG, "getLinkStatus finish, status: " + status);
        return status;
    }

    /**
     * Always returns a single space.
     */
    public static String getSapn() {
        return " ";
    }

    /**
     * These native methods are resolved against the libraries that loadLibraries loads; listeners
     * and request callbacks call them.
     */
    private static native void nativeOnResponse(byte[] bytes, int errorType, int errorCode);

    private static native void nativeOnPush(int type, byte[] pushUri, byte[] bytes);

    private static native void nativeOnLinkStateChange(int linkStatus);

    private static native void nativeOnDidGetGuid(String yyuuid);

    private static native void nativeOnLongLinkConnectError(int errorType, long linkStatus, int errorCode,
                                                            int errorSubCode, byte[] host, int port);

    private static native void nativeOnDns(byte[] host, long totalTime, ArrayList<byte[]> ips);

    private static native void nativeOnReport(byte[] dataJson);
}
