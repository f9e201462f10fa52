/*
 * Process-wide entry point that starts the media library once and reports the outcome to a single
 * global listener on the main thread. It also keeps global int configs and replays them when the
 * library starts. init registers a main-looper handler with HYMedia that turns message 306 into
 * onInitResult, and a failed start posts a false result instead, so the listener hears back either
 * way. unInit removes that handler and clears the flags so that init can run again. The other
 * calls forward straight to HYMedia using the appId from init.
 */
package com.dallevex.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：SDK入口，负责初始化、全局配置和用户信息
 */
public class HYSDK {
    private static final String TAG = "HYSDK";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile HYSDK sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Integer> mGlobalConfigs = new HashMap<>();
    private HYLiveGlobalListenerAdapter mGlobalListener;
    private Handler mMsgHandler;
    private int mAppId;
    private boolean mInitCalled;
    /**
     * volatile because onInitResult writes it on the main thread while isUseHysdk may be called
     * from any thread.
     */
    private volatile boolean mInitSucceeded;

    public static HYSDK getInstance() {
        if (sInstance == null) {
            synchronized (HYSDK.class) {
                if (sInstance == null) {
                    sInstance = new HYSDK();
                }
            }
        }
        return sInstance;
    }

    private HYSDK() {
    }

    /**
     * 功能：初始化SDK，结果通过HYLiveGlobalListenerAdapter.onSdkInitResult异步回调（主线程）
     * @param context:  应用上下文
     * @param appId:    SDK申请的appid
     * @param logPath:  日志目录，可以为空
     */
    public synchronized void init(Context context, int appId, String logPath,
                                  HYConstant.SignalClientInfo signalClientInfo,
                                  HYConstant.MonitorReportInfo monitorReportInfo) {
        // mInitCalled is set even when the start fails, so a retry needs unInit first.
        if (mInitCalled) {
            YCLog.info(TAG, "init called again, ignored");
            return;
        }
        mInitCalled = true;
        mAppId = appId;
        mMsgHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 306 && msg.obj instanceof YCMessage.MediaSdkInitResult) {
                    onInitResult(((YCMessage.MediaSdkInitResult) msg.obj).succ);
                }
            }
        };
        HYMedia media = HYMedia.getInstance();
        // Registered before media.init so that a result message sent during startup already has a
        // receiver.
        media.addMsgHandler(mMsgHandler);
        boolean started;
        try {
            started = media.init(context, logPath, appId, signalClientInfo, monitorReportInfo);
        } catch (LinkageError e) {
            // The media library is missing (MediaInterface loads it when its class initializes).
            YCLog.error(TAG, "init: media library unavailable: " + e);
            started = false;
        }
        YCLog.info(TAG, "init appId:" + appId + " started:" + started);
        if (!started) {
            // The media library could not be started; the result is reported all the same.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onInitResult(false);
                }
            });
            return;
        }
        // Configs set before the library was ready are sent now.
        for (Map.Entry<Integer, Integer> e : mGlobalConfigs.entrySet()) {
            sendConfig(e.getKey(), e.getValue());
        }
    }

    private void onInitResult(boolean ok) {
        mInitSucceeded = ok;
        YCLog.info(TAG, "onSdkInitResult:" + ok);
        // Read once into a local so the null check and the call use the same listener even if
        // setGlobalListener runs in between.
        HYLiveGlobalListenerAdapter listener = mGlobalListener;
        if (listener != null) {
            listener.onSdkInitResult(ok);
        }
    }

    public synchronized void unInit() {
        if (!mInitCalled) {
            return;
        }
        // mGlobalConfigs is kept, so configs set before unInit are sent again on the next init.
        mInitCalled = false;
        mInitSucceeded = false;
        if (mMsgHandler != null) {
            HYMedia.getInstance().removeMsgHandler(mMsgHandler);
            mMsgHandler = null;
        }
        HYMedia.getInstance().unInit();
    }

    public void setGlobalListener(HYLiveGlobalListenerAdapter listener) {
        mGlobalListener = listener;
    }

    /**
     * 功能：设置全局配置，SDK初始化前设置的配置在初始化时下发
     */
    public synchronized void setGlobalConfig(int key, int value) {
        // A repeated key overwrites the earlier value, so the map keeps only the latest value for
        // each key.
        mGlobalConfigs.put(key, value);
        if (mInitCalled) {
            sendConfig(key, value);
        }
    }

    public synchronized int getGlobalConfig(int key, int defaultValue) {
        // Answers from the local cache, not from the media library; a key that was never set
        // returns defaultValue.
        Integer value = mGlobalConfigs.get(key);
        return value == null ? defaultValue : value;
    }

    private void sendConfig(int key, int value) {
        Map<Integer, Integer> configs = new HashMap<>();
        configs.put(key, value);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId, configs));
    }

    /**
     * 功能：设置用户信息
     * @param uid:   用户uid
     * @param token: 用户token，为空时按空串下发
     */
    public void setUserInfo(long uid, String token) {
        // String.getBytes uses the platform default charset, and a null token becomes an empty
        // array.
        byte[] tokenBytes = (token == null ? "" : token).getBytes();
        // mAppId is 0 when init has never run.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetUserInfo(mAppId, uid, 0, 0, 0, tokenBytes, 0));
    }

    /**
     * 功能：调整所有拉流的播放音量
     * @param volume: 0-100
     */
    public void adjustRenderVolume(int volume) {
        HYMedia.getInstance().SetPlaybackVirtualVolume(volume);
    }

    /**
     * 功能：媒体库是否可用（初始化成功）
     */
    public boolean isUseHysdk() {
        // True only between a successful init result and unInit.
        return mInitSucceeded;
    }
}
